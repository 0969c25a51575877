/*
 * RotateOff carries no data. read ignores the JSON input and slotTypes and returns a new instance,
 * and write always returns an empty object node, so serialization is the same for every instance.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class RotateOff<T extends EntityType>
        extends IntentionEntity<T, general> {

    public static RotateOff read(JsonNode input, Optional<String> slotTypes) {
        RotateOff ret = new RotateOff();
        return ret;
    }

    public static JsonNode write(final RotateOff entity) {
        ObjectNode ret = IntentUtils.objectMapper.createObjectNode();

        return ret;
    }

    /**
     * Each call constructs a new general, cast unchecked to T.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

}
