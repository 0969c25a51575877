/*
 * SaveIntent holds no slots. read throws away its JSON input and slotTypes and returns a new
 * instance, while write always emits an empty object node, so every instance serializes
 * identically.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * 保存
 */
public class SaveIntent<T extends EntityType>
        extends IntentionEntity<T, general> {

    public static SaveIntent read(JsonNode input, Optional<String> slotTypes) {
        SaveIntent ret = new SaveIntent();
        return ret;
    }

    public static JsonNode write(final SaveIntent entity) {
        ObjectNode ret = IntentUtils.objectMapper.createObjectNode();

        return ret;
    }

    /**
     * Builds a new general each time and casts it to T without a check.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

}
