/*
 * An entity with no data and no entity type field: read ignores both the node and the intent, and
 * write emits an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class TvMode<T extends EntityType> extends IntentionEntity<T, general> {
    public static TvMode read(JsonNode node, Optional<String> intent) {
        return new TvMode();
    }

    public static JsonNode write(TvMode tvMode) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    protected T resolveEntityType() {
        // Builds a fresh general on every call and casts it to T unchecked, so a wrong T surfaces
        // only where the value is used.
        return (T) new general();
    }
}
