/*
 * Maps the default intent, which carries no slots, to and from JSON. read returns a fresh instance
 * whatever the node contains, and write always returns an empty object. The entity type is a new
 * general.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.xiaomi.common.Optional;

public class DefaultIntent<T extends EntityType> extends IntentionEntity<T, general> {

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public static DefaultIntent read(JsonNode node, Optional<String> toCutName) {
        DefaultIntent defaultIntent = new DefaultIntent();
        return defaultIntent;
    }

    public static JsonNode write(DefaultIntent defaultIntent) {
        // Empty object, so the JSON form of every DefaultIntent is {}.
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        return node;
    }
}
