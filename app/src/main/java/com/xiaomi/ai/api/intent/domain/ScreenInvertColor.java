/*
 * Maps a screen color inversion intent to and from JSON. It carries no fields of its own, so read
 * ignores both the node and the id, and write always returns a new empty object node.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class ScreenInvertColor<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Each call builds a new general and casts it to T. The cast is unchecked, so the object is a
     * general whatever T is bound to.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public static ScreenInvertColor read(JsonNode jsonNode, Optional<String> id) {
        ScreenInvertColor<?> _i =
                new ScreenInvertColor<>();

        return _i;
    }

    public static JsonNode write(ScreenInvertColor<?> intent) {
        JsonNode _r = IntentUtils.objectMapper.createObjectNode();

        return _r;
    }
}
