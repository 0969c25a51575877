package com.xiaomi.ai.api.intent.domain;

import app.config3.m_2;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import n1.r_2;

/**
 * Entity with no slots. read ignores both arguments, write emits a bare node, and the entity type
 * is always a new general.
 */
public class SunShineMode<T extends EntityType> extends IntentionEntity<T, general> {
    public static SunShineMode read(m_2 node, Optional<String> __eName) {
        SunShineMode __instance = new SunShineMode();
        return __instance;
    }

    public static m_2 write(SunShineMode value) {
        r_2 node = IntentUtils.objectMapper.t();
        return node;
    }

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }
}
