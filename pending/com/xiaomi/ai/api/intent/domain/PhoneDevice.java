package com.xiaomi.ai.api.intent.domain;

import app.config3.m_2;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

/**
 * Carries no slots. read ignores its input, and the entity type is always a new general cast to T.
 */
public class PhoneDevice<T extends EntityType> extends IntentionEntity<T, general> {
    public static PhoneDevice read(m_2 o,
            Optional<String> entityType) {
        return new PhoneDevice();
    }

    public static m_2 write(PhoneDevice o) {
        return IntentUtils.objectMapper.t();
    }

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }
}
