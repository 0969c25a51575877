package com.xiaomi.ai.api.intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.xiaomi.ai.api.intent.domain.OpenSkill;

import org.junit.Test;

public class IntentionJsonTest {
    @Test
    public void intentReadIntoItsClassesIsWrittenBackEqual() throws Exception {
        // the test's "intents" resource lists skill.open.OpenAction<object@OpenSkill[llm]>;
        // info has no dialog_round and the skill no is_direct_wakeup slot (both optional)
        String json = "{\"id\":\"4f1c\",\"name\":\"OpenAction<object@OpenSkill[llm]>\","
                + "\"category\":\"skill\",\"sub_category\":\"open\","
                + "\"info\":{\"domain\":\"skill\",\"query\":\"open the music skill\",\"score\":0.9,"
                + "\"dialog_status\":\"FINISH\",\"experiment\":\"exp-1\"},"
                + "\"slots\":{\"object.type\":{\"values\":[\"Builtin\"],\"name\":\"object.type\"},"
                + "\"object.app_id\":{\"values\":[\"music\"],\"expression\":\"music\",\"name\":\"object.app_id\"}}}";

        Intention<Object> intention = IntentUtils.readIntention(json);
        actions.OpenAction<OpenSkill<?>> action = intention.slotAs();
        intention.setSlots(action);

        assertEquals("skill.open.OpenAction<object@OpenSkill[llm]>", intention.signature());
        assertEquals(DialogStatus.FINISH, intention.getInfo().getDialogStatus());
        assertFalse(intention.getInfo().getDialogRound().isPresent());
        OpenSkill<?> skill = action.getObject();
        assertEquals(OpenSkill.llm.class, skill.getEntityType().getClass());
        assertEquals(OpenSkill.SkillType.Builtin, skill.getType().value());
        assertEquals("music", skill.getAppId().get().value());
        assertEquals("music", skill.getAppId().get().getExpression().get());
        assertFalse(skill.getIsDirectWakeup().isPresent());
        assertEquals("skill.open.OpenAction<object@OpenSkill[llm]>", action.actionName().toString());

        ObjectMapper mapper = new ObjectMapper();
        assertEquals(mapper.readTree(json), mapper.readTree(intention.toString()));
        assertEquals(mapper.readTree(json), mapper.readTree(intention.toJsonString()));
        assertEquals(mapper.readTree(json), mapper.readTree(IntentUtils.fromJsonString(json, Intention.class).toString()));
    }
}
