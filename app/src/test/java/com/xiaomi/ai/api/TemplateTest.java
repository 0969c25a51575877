package com.xiaomi.ai.api;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.xiaomi.ai.api.intent.IntentUtils;

import org.junit.Test;

public class TemplateTest {
    /** A payload from a newer server: its unknown hint type reads as the default, and writes back so. */
    @Test
    public void unknownEnumValueReadsAsTheDefaultAndWritesBack() throws Exception {
        String json = "{\"title\":{\"main_title\":\"登录\",\"sub_title\":\"同步记忆\"},"
                + "\"query\":\"记住我\",\"hint_type\":\"FACE_ID\"}";

        Template.LoginHint hint = IntentUtils.fromJsonString(json, Template.LoginHint.class);
        assertEquals(Template.HintType.DEFAULT, hint.getHintType());
        assertEquals("记住我", hint.getQuery().get());

        ObjectMapper plain = new ObjectMapper();
        assertEquals(plain.readTree(json.replace("FACE_ID", "DEFAULT")),
                plain.readTree(IntentUtils.toJsonString(hint)));
    }
}
