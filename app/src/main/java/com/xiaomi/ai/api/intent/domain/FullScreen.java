/*
 * Represents an intent with no slots and no stored entity type. read returns a bare instance
 * without inspecting the node, and write returns an empty JSON object regardless of the instance.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class FullScreen<T extends EntityType> extends IntentionEntity<T, general> {

    public static FullScreen read(JsonNode node, Optional<String> namePrefix) {
        return new FullScreen<EntityType>();
    }

    public static JsonNode write(FullScreen instance) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    public FullScreen() {
        super();
    }

    @Override
    protected T resolveEntityType() {
        // Nothing is stored, so a new general instance is returned on each call, with an unchecked
        // cast to T.
        return (T) new general();
    }
}
