/*
 * Represents an intent with no fields of its own. read ignores both its JSON and its trace id and
 * returns an empty instance, and write returns a new empty object node on every call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class AudioEffects<T extends EntityType> extends IntentionEntity<T, general> {

    public AudioEffects() {

    }

    // No entity types of its own; reports the general one.
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public static AudioEffects read(JsonNode jsonData, Optional<String> traceId) {

        AudioEffects<EntityType> result = new AudioEffects<>();
        return result;
    }

    /**
     * Nothing is serialized, so reading back the output of write yields another empty instance.
     */
    public static JsonNode write(AudioEffects data) {
        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
        return result;
    }

}
