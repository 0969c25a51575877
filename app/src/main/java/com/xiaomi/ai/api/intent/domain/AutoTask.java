/*
 * Defines an intent entity with no slots. read ignores both the JSON and the type name, write
 * returns an empty object node, and resolveEntityType builds a fresh general on each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class AutoTask<T extends EntityType> extends IntentionEntity<T, general> {
    public static AutoTask read(JsonNode json, Optional<String> typeName) {
        return new AutoTask();
    }

    public static JsonNode write(AutoTask task) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    protected T resolveEntityType() {
        // The unchecked cast means T is not checked here; a T other than general fails only where
        // the result is used as T.
        return (T) new general();
    }
}
