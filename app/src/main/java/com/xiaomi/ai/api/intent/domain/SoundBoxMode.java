/*
 * Keeps no state of its own and reports a freshly made general as its entity type whenever one is
 * asked for.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Carries no slots: read ignores both arguments, and write always returns an empty object.
 */
public class SoundBoxMode<T extends EntityType> extends IntentionEntity<T, general> {

    public static SoundBoxMode read(JsonNode root, Optional<String> name) {
        return new SoundBoxMode<>();
    }

    public static JsonNode write(SoundBoxMode field) {
        // Each call makes a new node, so a caller that adds keys to the result does not change any
        // other result.
        ObjectNode root = IntentUtils.objectMapper.createObjectNode();
        return root;
    }

    public SoundBoxMode() {
    }

    @Override
    protected T resolveEntityType() {
        // The cast to T is unchecked, so it holds only when T is general or a supertype of it.
        return (T) new general();
    }
}
