package com.xiaomi.ai.api.intent.domain;

import app.config3.m_2;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

/**
 * Carries no data: read ignores both arguments, write ignores the entity, and the entity type is
 * always a new general.
 */
public class RandomSelect<T extends EntityType> extends IntentionEntity<T, general> {

    public static RandomSelect read(m_2 jsonNode, Optional<String> entityTypeName) {
        return new RandomSelect();
    }

    public static m_2 write(RandomSelect entity) {
        return IntentUtils.objectMapper.t();
    }


    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }
}
