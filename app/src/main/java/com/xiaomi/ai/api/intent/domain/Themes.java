/*
 * Represents a Themes intent with no slots and no stored entity type: read ignores both arguments
 * and returns a new instance, and write always returns an empty object node.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class Themes<T extends com.xiaomi.ai.api.intent.EntityType> extends com.xiaomi.ai.api.intent.IntentionEntity<T, com.xiaomi.ai.api.intent.general> {

    @Override
    protected T resolveEntityType() {
        // Creates a new general on each call and casts it to T without a check.
        return (T)new general();
    }

    public static Themes read(JsonNode node, Optional<String> entityType) {
        Themes entity = new Themes();
        return entity;
    }

    public static JsonNode write(Themes value) {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        return node;
    }
}
