/*
 * WorkCard entity with no fields: read returns a fresh WorkCard, write returns an empty JSON
 * object, and resolveEntityType supplies a new general instance.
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
 * 意图实体类：workCard。
 */
public class WorkCard<T extends EntityType> extends IntentionEntity<T, general> {
    public static WorkCard read(JsonNode json, Optional<String> jdbcPerfix) {
        WorkCard entity = new WorkCard();
        return entity;
    }

    public static JsonNode write(WorkCard entity) {
        ObjectNode json = IntentUtils.objectMapper.createObjectNode();
        return json;
    }

    /**
     * Creates a new general on each call, since this class keeps no entity type field.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }
}
