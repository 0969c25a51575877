/*
 * Converts a field-less intention to and from JSON: read ignores both the node and the optional
 * type and returns a new empty instance, while write ignores its argument and returns a new empty
 * object node from the shared IntentUtils mapper.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class Bookmark<T extends EntityType> extends IntentionEntity<T, general> {
    // A bookmark carries no entity type of its own, so a general one is reported.
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }
    
    public static Bookmark read(JsonNode root, Optional<String> type) {
        Bookmark result = new Bookmark<>();
        return result;
    }

    public static JsonNode write(Bookmark intention) {
        JsonNode root = IntentUtils.objectMapper.createObjectNode();
        return root;
    }

}
