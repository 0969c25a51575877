/*
 * Maps a screen refresh rate intent to and from JSON. No data is carried, so read discards its
 * inputs and write emits an empty object node.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class ScreenRefreshRate<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Every call returns a fresh general through an unchecked cast to T, independent of any
     * instance state.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public static ScreenRefreshRate read(JsonNode jsonNode, Optional<String> id) {
        ScreenRefreshRate<?> _i =
                new ScreenRefreshRate<>();

        return _i;
    }

    public static JsonNode write(ScreenRefreshRate<?> intent) {
        JsonNode _r = IntentUtils.objectMapper.createObjectNode();

        return _r;
    }
}
