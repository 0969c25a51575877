/*
 * Represents a child-mode intent entity that holds no data. read returns a new instance without
 * reading the node, write always produces {}, and resolveEntityType returns a fresh general
 * instance on each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class ChildMode<T extends EntityType> extends IntentionEntity<T, general> {
    public ChildMode() {
    }

    public static ChildMode read(JsonNode node, Optional<String> name) {
        ChildMode entity = new ChildMode();
        return entity;
    }

    public static JsonNode write(ChildMode entity) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }
}
