package com.xiaomi.ai.api.intent.domain;

import app.config3.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import node.ObjectNode;

/**
 * Carries no slots: read ignores both arguments, and write always returns an empty object.
 */
public class SoundBoxMode<T extends EntityType> extends IntentionEntity<T, general> {

    public static SoundBoxMode read(JsonNode root, Optional<String> name) {
        return new SoundBoxMode<>();
    }

    public static JsonNode write(SoundBoxMode field) {
        ObjectNode root = IntentUtils.objectMapper.createObjectNode();
        return root;
    }

    public SoundBoxMode() {
    }

    @Override
    protected T getEntity() {
        return (T) new general();
    }
}
