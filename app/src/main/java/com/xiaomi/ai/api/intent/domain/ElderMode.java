/*
 * Represents an intent with no fields. read ignores its JSON and returns a new instance, write
 * always yields an empty JSON object, and the entity type is a fresh general.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class ElderMode<T extends EntityType> extends IntentionEntity<T, general> {


     public static ElderMode read(final JsonNode json, final Optional<String> domainParam) {
        return new ElderMode();
     }
     public static JsonNode write(final ElderMode intention) {
        return IntentUtils.objectMapper.createObjectNode();
     }
     @Override
     protected T resolveEntityType() {
        // Builds a new general on each call and casts it to T unchecked.
        return (T)new general();
     }


}
