/*
 * Represents an intent with no slots and no stored entity type. read ignores both the node and the
 * prefix, and write ignores the instance and returns an empty JSON object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class FreeWindow<T extends EntityType> extends IntentionEntity<T, general> {

    public static FreeWindow read(JsonNode node, Optional<String> namePrefix) {
        return new FreeWindow<EntityType>();
    }

    public static JsonNode write(FreeWindow instance) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    public FreeWindow() {
        super();
    }

    @Override
    protected T resolveEntityType() {
        // Builds a fresh general on every call, since the class keeps no entity-type field to
        // return.
        return (T) new general();
    }
}
