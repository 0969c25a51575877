/*
 * Window entity with no fields of its own: read returns a fresh Window, write returns an empty
 * JSON object, and its entity type is a new general instance.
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
 * 意图实体类：window。
 */
public class Window<T extends EntityType> extends IntentionEntity<T, general> {
    public static Window read(JsonNode json, Optional<String> jdbcPerfix) {
        Window entity = new Window();
        return entity;
    }

    public static JsonNode write(Window entity) {
        ObjectNode json = IntentUtils.objectMapper.createObjectNode();
        return json;
    }

    /**
     * Creates a new general on each call, because this class stores no entity type.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }
}
