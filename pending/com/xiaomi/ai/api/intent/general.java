package com.xiaomi.ai.api.intent;

import app.config3.m_2;

import n1.r_2;

public class general implements EntityType {
    /**
     * Read ignores obj and always returns a new instance, while write never reads type.
     */
    public static general read(m_2 obj) {
        return new general();
    }

    public static r_2 write(general type) {
        r_2 obj = IntentUtils.objectMapper.t();
        return obj;
    }
}
