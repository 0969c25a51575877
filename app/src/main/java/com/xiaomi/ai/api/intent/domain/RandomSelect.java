/*
 * Models an entity that carries no data: read disregards the node and the type name and returns a
 * new instance, while write always produces a new empty JSON object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class RandomSelect<T extends EntityType> extends IntentionEntity<T, general> {

    public static RandomSelect read(JsonNode jsonNode, Optional<String> entityTypeName) {
        return new RandomSelect();
    }

    public static JsonNode write(RandomSelect entity) {
        return IntentUtils.objectMapper.createObjectNode();
    }


    @Override
    protected T resolveEntityType() {
        // Each call creates a separate general rather than reusing one.
        return (T) new general();
    }
}
