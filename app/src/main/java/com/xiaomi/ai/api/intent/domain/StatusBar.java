/*
 * Represents a status-bar entity with no slots and no stored entity type: read ignores both
 * arguments and returns a new instance, write ignores its value and returns an empty object, and
 * resolveEntityType builds a fresh general on each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class StatusBar<T extends EntityType> extends IntentionEntity<T, general> {

    public static StatusBar read(JsonNode node, Optional<String> entityType) {
        return new StatusBar<>();
    }

    public static JsonNode write(StatusBar value) {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        return node;
    }


    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }
}
