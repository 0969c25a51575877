/*
 * Carries no data: read returns a new empty instance whatever the node or builtin_namespace holds,
 * write always produces an empty JSON object from the shared IntentUtils.objectMapper, and
 * resolveEntityType returns a fresh general each time.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class AppLock<T extends EntityType> extends IntentionEntity<T, general> {
    public AppLock() {
    }

    public static AppLock read(final JsonNode json, final Optional<String> builtin_namespace) {
        AppLock result = new AppLock();
        return result;
    }

    public static JsonNode write(final AppLock value) {
        ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
        return obj;
    }

    @Override
    protected T resolveEntityType() {
        return (T)new general();
    }
}
