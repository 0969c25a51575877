/*
 * Marker entity type with no fields: read ignores its JSON input and write always returns a new
 * empty object node.
 */
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class general implements EntityType {
    public static general read(JsonNode obj) {
        return new general();
    }

    public static ObjectNode write(general type) {
        ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
        return obj;
    }
}
