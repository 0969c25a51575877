package com.xiaomi.ai.api.intent.domain;

import app.config3.m_2;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import n1.r_2;

public class Taplus<T extends EntityType> extends IntentionEntity<T, general> {
    public Taplus() {
    }

    @Override
    protected T __1() {
        return (T) new general();
    }

    /**
     * There are no fields. Both the node and entity_type are ignored, and write returns a node
     * with nothing added.
     */
    public static Taplus read(m_2 node, Optional<String> entity_type) {
        Taplus<?> entity = new Taplus();
        return entity;
    }

    public static m_2 write(Taplus entity) {
        r_2 node = IntentUtils.objectMapper.t();
        return node;
    }
}
