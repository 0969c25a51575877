package com.xiaomi.ai.api.intent.domain;

import app.config3.m_2;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class TourismTicket<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Node and variant are both ignored. Every input reads as the same empty instance.
     */
    public static TourismTicket read(m_2 node, Optional<String> variant) {
        return new TourismTicket();
    }

    /**
     * Writes nothing from value. The node holds no keys of its own.
     */
    public static m_2 write(TourismTicket value) {
        m_2 node = IntentUtils.objectMapper.t();
        return node;
    }

    // Has no entity types of its own, so the general type is used.
    @Override
    protected T resolveEntityType() {
        // The cast is unchecked. If T is not general, the failure surfaces only where the result
        // is used as T.
        return (T) new general();
    }
}
