/*
 * Maps a select-all intent to and from JSON. It carries no slots, so read ignores its inputs and
 * write always returns a new empty object node.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class SelectAllIntent<T extends EntityType> extends IntentionEntity<T, general> {
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    /**
     * The same empty intent results whatever the node contains and whether or not an id is given.
     */
    public static SelectAllIntent read(JsonNode jsonNode, Optional<String> id) {
        SelectAllIntent<?> _i =
                new SelectAllIntent<>();

        return _i;
    }

    public static JsonNode write(SelectAllIntent<?> intent) {
        JsonNode _r = IntentUtils.objectMapper.createObjectNode();

        return _r;
    }
}
