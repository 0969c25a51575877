/*
 * RetractIntent is a slotless entity. read ignores both its JSON input and slotTypes and returns a
 * new instance, and write always yields an empty JSON object, so a round trip loses nothing.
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
 * 撤回
 */
public class RetractIntent<T extends EntityType>
        extends IntentionEntity<T, general> {

    public static RetractIntent read(JsonNode input, Optional<String> slotTypes) {
        RetractIntent ret = new RetractIntent();
        return ret;
    }

    public static JsonNode write(final RetractIntent entity) {
        ObjectNode ret = IntentUtils.objectMapper.createObjectNode();

        return ret;
    }

    /**
     * Creates a new general on every call and casts it to T unchecked.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

}
