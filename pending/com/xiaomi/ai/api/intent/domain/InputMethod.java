package com.xiaomi.ai.api.intent.domain;

import app.config3.m_2;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import n1.r_2;

/**
 * 输入方式
 */
public class InputMethod<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * InputMethod has no entity_type field, so each call builds a new general instance.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    /**
     * There are no slots: map and nlu_parts are ignored.
     */
    public static InputMethod read(m_2 map, Optional<String> nlu_parts) {
        InputMethod value = new InputMethod<>();
        return value;
    }

    public static m_2 write(InputMethod value) {
        r_2 typed_map = IntentUtils.objectMapper.t();
        return typed_map;
    }

}
