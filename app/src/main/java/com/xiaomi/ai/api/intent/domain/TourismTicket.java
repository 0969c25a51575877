/*
 * Represents a tourism-ticket intent that carries no slots: read ignores both the node and the
 * variant and returns a new instance, and write yields an empty object node, so only the class
 * itself survives a round trip.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class TourismTicket<T extends EntityType> extends IntentionEntity<T, general> {
    public static TourismTicket read(JsonNode node, Optional<String> variant) {
        return new TourismTicket();
    }

    public static JsonNode write(TourismTicket value) {
        JsonNode node = IntentUtils.objectMapper.createObjectNode();
        return node;
    }

    // Has no entity types of its own, so the general type is used.
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }
}
