/*
 * Defines an intent entity with no data. read discards its JSON and type name, write returns an
 * empty object node, and every resolveEntityType call creates a new general instance.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class AutomaticTask<T extends EntityType> extends IntentionEntity<T, general> {
    public static AutomaticTask read(JsonNode json, Optional<String> typeName) {
        return new AutomaticTask();
    }

    public static JsonNode write(AutomaticTask task) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    protected T resolveEntityType() {
        // The unchecked cast passes general off as T, so a mismatch surfaces only at the caller.
        return (T) new general();
    }
}
