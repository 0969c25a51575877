/*
 * Represents a navigate-button intent that carries no slots: read returns an empty instance, write
 * returns an empty JSON object, and the entity type is a new general on each request.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class NavigateButton<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * No key of entityNode is consulted, so any node, including an empty one, produces an
     * equivalent instance.
     */
    public static NavigateButton read(JsonNode entityNode, Optional<String> entityTypeDomain) {
        NavigateButton intentEntity = new NavigateButton();

        return intentEntity;
    }

    public static JsonNode write(NavigateButton intentEntity) {
        ObjectNode entityNode = IntentUtils.objectMapper.createObjectNode();

        return entityNode;
    }

    @Override
    protected T resolveEntityType() {
        return (T)new general();
    }

}
