/*
 * Represents an intent with no slots and no stored entity type. read disregards its node and
 * prefix, and write always yields an empty JSON object whatever the instance holds.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class FullDuplex<T extends EntityType> extends IntentionEntity<T, general> {

    public static FullDuplex read(JsonNode node, Optional<String> namePrefix) {
        return new FullDuplex<EntityType>();
    }

    public static JsonNode write(FullDuplex instance) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    public FullDuplex() {
        super();
    }

    @Override
    protected T resolveEntityType() {
        // Without a stored field, a new general is created and cast to T each time this is called.
        return (T) new general();
    }
}
