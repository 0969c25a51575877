/*
 * Represents a NormalMode intention that carries no data. read ignores both arguments and returns
 * a new instance, write returns a new empty JSON object, and the entity type is a fresh general on
 * each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class NormalMode<T extends EntityType> extends IntentionEntity<T, general> {

    public static NormalMode read(JsonNode input, Optional<String> intentName) {
        NormalMode intention = new NormalMode();
        return intention;
    }

    public static JsonNode write(NormalMode output) {
        ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
        return objectNode;
    }

    /**
     * The cast is unchecked because T is erased, so nothing here verifies that general fits the
     * caller's T.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }


}
