/*
 * Represents an intent with no slots and no stored entity type. read returns an empty instance
 * without looking at its arguments, and write gives back an empty JSON object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class GameTurbo<T extends EntityType> extends IntentionEntity<T, general> {

    public static GameTurbo read(JsonNode node, Optional<String> namePrefix) {
        return new GameTurbo<EntityType>();
    }

    public static JsonNode write(GameTurbo instance) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    public GameTurbo() {
        super();
    }

    @Override
    protected T resolveEntityType() {
        // Since no entity type is stored, each call returns a newly created general cast to T.
        return (T) new general();
    }
}
