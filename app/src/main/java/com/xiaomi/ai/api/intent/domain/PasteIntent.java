/*
 * Represents an intent entity that carries no data. read ignores its node and path, and write
 * always returns a new empty JSON object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class PasteIntent<T extends EntityType> extends IntentionEntity<T, general> {
    public static PasteIntent read(JsonNode jsonNode, Optional<String> path) {
        return new PasteIntent();
    }

    public static JsonNode write(PasteIntent pasteIntent) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    protected T resolveEntityType() {
        // Builds a new general on every call. Because of erasure the cast to T is unchecked here,
        // so a mismatched T fails only where the result is used.
        return (T) new general();
    }
}
