package com.xiaomi.ai.api.intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.xiaomi.ai.api.intent.domain.AlarmAnswer;
import com.xiaomi.ai.api.intent.domain.UserDialogAct;
import com.xiaomi.ai.api.intent.slots.Miai;

import org.junit.Test;

public class AIApiNameMappingTest {
    @Test
    public void findsTheClassEachKindOfNameStandsFor() {
        ApiNameMapping mapping = new AIApiNameMapping();
        assertEquals(Miai.Datetime.class, mapping.findClass("Miai.Datetime"));
        assertEquals(UserDialogAct.class, mapping.findClass("Enum.UserDialogAct"));
        assertEquals(AlarmAnswer.QuestionType.class, mapping.findClass("Enum.QuestionType"));
        // readSlot tries Miai, then Enum, before it treats the value class otherwise
        assertNull(mapping.findClass("Miai.String"));
        assertNull(mapping.findClass("Enum.String"));
        assertNull(mapping.findClass("NoSuchAction"));
    }

    @Test
    public void unknownNamesReadAsTheDefault() {
        assertEquals(DialogStatus.FINISH, DialogStatus.read("FINISH"));
        assertEquals(DialogStatus.UNKNOWN, DialogStatus.read("PENDING"));
        assertEquals(ValueRelation.or, ValueRelation.find("|"));
        assertNull(ValueRelation.find("or"));
    }
}
