/*
 * Models a blacklist intent entity with no slots. read ignores both arguments and returns a new
 * instance, and write always produces an empty object node.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class BlackList<T extends EntityType> extends IntentionEntity<T, general> {


    public static BlackList read(JsonNode data, Optional<String> entityType) {
        BlackList intentionEntity = new BlackList();
        return intentionEntity;
    }
    public static JsonNode write(BlackList value) {
        ObjectNode data = IntentUtils.objectMapper.createObjectNode();
        return data;
    }

    @Override
    protected T resolveEntityType() {
        // Builds a fresh general on every call; the class keeps no entity-type field.
        return (T)new general();
    }

}
