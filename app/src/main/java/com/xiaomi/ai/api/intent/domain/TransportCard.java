/*
 * Models a transport-card intent with no slots: read ignores both its arguments and write always
 * returns an empty Jackson object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class TransportCard<T extends EntityType> extends IntentionEntity<T, general> {

    public TransportCard() {
    }

    public static TransportCard read(JsonNode node, Optional<String> entityTypeName) {
        return new TransportCard<>();
    }

    public static JsonNode write(TransportCard card) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    protected T resolveEntityType() {
        // Builds a new general on each call and returns it through an unchecked cast to T, since
        // no entity type is stored.
        return (T)new general();
    }

}
