/*
 * Maps a screen saver intent to and from JSON with no slots. read returns a new empty instance and
 * write returns a new empty object node.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class ScreenSaver<T extends EntityType> extends IntentionEntity<T, general> {
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public static ScreenSaver read(JsonNode jsonNode, Optional<String> id) {
        ScreenSaver<?> _i =
                new ScreenSaver<>();

        return _i;
    }

    /**
     * The intent argument is not read, so every call gives the same empty JSON object.
     */
    public static JsonNode write(ScreenSaver<?> intent) {
        JsonNode _r = IntentUtils.objectMapper.createObjectNode();

        return _r;
    }
}
