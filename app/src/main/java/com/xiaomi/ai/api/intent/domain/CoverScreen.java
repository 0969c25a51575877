/*
 * Represents an intent entity with no slots and a fixed general entity type: read ignores both its
 * JSON and required_type, and write always yields an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.xiaomi.common.Optional;

public class CoverScreen<T extends EntityType> extends IntentionEntity<T, general> {
    public static CoverScreen read(JsonNode json, Optional<String> required_type) {
        CoverScreen obj = new CoverScreen();
        return obj;
    }

    public static JsonNode write(CoverScreen obj) {
        ObjectNode json = IntentUtils.objectMapper.createObjectNode();
        return json;
    }

    public CoverScreen() {
    }

    @Override
    protected T resolveEntityType() {
        // Creates a new general on each call; the cast to T is unchecked.
        return (T) new general();
    }
}
