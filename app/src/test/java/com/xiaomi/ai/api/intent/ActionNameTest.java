package com.xiaomi.ai.api.intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ActionNameTest {
    @Test
    public void actionNameIsParsedIntoItsParts() {
        action.ActionName name = action.ActionName.newInstance("music.player.PlayAction<object@Song[plt], target@Device>");

        assertEquals("music", name.getCategory());
        assertEquals("player", name.getSubCategory());
        assertEquals("PlayAction", name.getAction());
        assertEquals(2, name.getEntities().size());
        assertEquals("object", name.getEntities().get(0).getKey());
        assertEquals("Song", name.getEntities().get(0).getValue().getName());
        assertEquals("plt", name.getEntities().get(0).getValue().getProp().get());
        assertEquals("target", name.getEntities().get(1).getKey());
        assertFalse(name.getEntities().get(1).getValue().getProp().isPresent());
        assertEquals("PlayAction<object@Song[plt],target@Device>", name.intentName());
        assertEquals("music.player.PlayAction<object@Song[plt],target@Device>", name.toString());
    }

    @Test
    public void malformedActionNamesAreRejected() {
        // no entity list, and a name of two parts instead of three
        assertThrows(IllegalArgumentException.class, () -> action.ActionName.newInstance("music.player.PlayAction"));
        assertThrows(IllegalArgumentException.class, () -> action.ActionName.newInstance("music.PlayAction<object@Song>"));
        // an entity without its @Type
        assertThrows(IllegalStateException.class, () -> action.ActionName.newInstance("music.player.PlayAction<object>"));
    }
}
