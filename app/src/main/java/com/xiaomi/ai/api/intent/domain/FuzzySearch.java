/*
 * Represents an intent with no slots and no stored entity type. read neither inspects the node nor
 * uses the prefix, and write produces an empty JSON object for any instance.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class FuzzySearch<T extends EntityType> extends IntentionEntity<T, general> {

    public static FuzzySearch read(JsonNode node, Optional<String> namePrefix) {
        return new FuzzySearch<EntityType>();
    }

    public static JsonNode write(FuzzySearch instance) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    public FuzzySearch() {
        super();
    }

    @Override
    protected T resolveEntityType() {
        // The class has no entity-type field, so this builds a new general and casts it to T on
        // every call.
        return (T) new general();
    }
}
