/*
 * Intent entity with no slots. read discards both arguments and returns a new instance, and write
 * gives back a new empty ObjectNode. resolveEntityType makes a new general on every call instead
 * of keeping one per instance.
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
 * FocusMode
 */
public class FocusMode<T extends EntityType>
        extends IntentionEntity<T, general> {
    public static FocusMode read(JsonNode entity, Optional<String>
            name) {
        FocusMode intent = new FocusMode();
        return intent;
    }

    public static JsonNode write(FocusMode vo) {
        ObjectNode map = IntentUtils.objectMapper.createObjectNode();
        return map;
    }

    /**
     * constructor
     */
    public FocusMode() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected T resolveEntityType() {
        return (T) new general();
    }

}
