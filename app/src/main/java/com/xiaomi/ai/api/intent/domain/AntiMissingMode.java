/*
 * Represents an intent with no slots. read ignores its node and debugInfo and returns a blank
 * instance, and write always produces an empty JSON object. The entity type resolves to a new
 * general.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class AntiMissingMode<T extends EntityType> extends IntentionEntity<T, general> {

    public AntiMissingMode() {
    }

    public static AntiMissingMode read(JsonNode node, Optional<String> debugInfo) {
        AntiMissingMode intent = new AntiMissingMode();
        return intent;
    }

    public static JsonNode write(AntiMissingMode antiMissingMode) {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        return node;
    }

    @Override
    protected T resolveEntityType() {
        // Unchecked cast; each call builds a new general.
        return (T) new general();
    }
    

}
