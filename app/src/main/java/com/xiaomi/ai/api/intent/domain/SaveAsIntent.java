/*
 * SaveAsIntent is a slotless entity. read pays no attention to its input node or slotTypes and
 * returns a new instance, and write always returns an empty JSON object, so nothing is lost on a
 * round trip.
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
 * 另存
 */
public class SaveAsIntent<T extends EntityType>
        extends IntentionEntity<T, general> {

    public static SaveAsIntent read(JsonNode input, Optional<String> slotTypes) {
        SaveAsIntent ret = new SaveAsIntent();
        return ret;
    }

    public static JsonNode write(final SaveAsIntent entity) {
        ObjectNode ret = IntentUtils.objectMapper.createObjectNode();

        return ret;
    }

    /**
     * Returns a freshly built general on each call, cast to T unchecked.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

}
