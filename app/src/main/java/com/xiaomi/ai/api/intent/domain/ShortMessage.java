/*
 * Intent entity with no slots: read ignores both the JSON and the type and returns a bare
 * instance, write always yields an empty object, and the entity type is resolved as a new general
 * instance.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class ShortMessage<T extends EntityType> extends IntentionEntity<T, general> {

    public static ShortMessage read(JsonNode jsonNode, Optional<String> type) {
        ShortMessage entity = new ShortMessage();
        return entity;
    }

    public static JsonNode write(ShortMessage entity) {
        ObjectNode json = IntentUtils.objectMapper.createObjectNode();
        return json;
    }

    public ShortMessage() {
    }

    /**
     * Builds a fresh general on every call; the cast to T is unchecked, so nothing compares it
     * with T at runtime.
     */
    @Override
    protected T resolveEntityType() {
        return (T)new general();
    }
}
