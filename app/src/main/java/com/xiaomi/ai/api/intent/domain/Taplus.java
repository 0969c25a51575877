/*
 * Represents the Taplus intent, which carries no slots. read ignores both of its arguments and
 * returns a new instance, write returns an empty ObjectNode, and resolveEntityType builds a new
 * general on every call and casts it to T.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class Taplus<T extends EntityType> extends IntentionEntity<T, general> {
    public Taplus() {
    }

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public static Taplus read(JsonNode node, Optional<String> entity_type) {
        Taplus<?> entity = new Taplus();
        return entity;
    }

    public static JsonNode write(Taplus entity) {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        return node;
    }
}
