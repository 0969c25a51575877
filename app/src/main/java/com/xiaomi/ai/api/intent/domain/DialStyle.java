/*
 * Represents a dial-style intent entity with no fields: read ignores both arguments, and write
 * always returns an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class DialStyle<T extends EntityType> extends IntentionEntity<T, general> {
    public static DialStyle read(JsonNode node, Optional<String> tokenPrefix) {
        DialStyle t = new DialStyle();
        return t;
    }

    public static JsonNode write(DialStyle t) {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        return node;
    }

    @Override
    protected T resolveEntityType() {
        // Builds a new general on each call; the cast to T is unchecked, so a mismatch would
        // surface only where a caller uses the result as T.
        return (T) new general();
    }
}
