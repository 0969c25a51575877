/*
 * Maps a screen page intent to and from JSON with no fields of its own. read ignores the node and
 * the id, and write always returns a new empty object node.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class ScreenPage<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * A new general is built on every call.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public static ScreenPage read(JsonNode jsonNode, Optional<String> id) {
        ScreenPage<?> _i =
                new ScreenPage<>();

        return _i;
    }

    public static JsonNode write(ScreenPage<?> intent) {
        JsonNode _r = IntentUtils.objectMapper.createObjectNode();

        return _r;
    }
}
