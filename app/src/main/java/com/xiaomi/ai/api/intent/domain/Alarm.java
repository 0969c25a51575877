/*
 * Alarm intent with no slots: read ignores both the tree and record_id and returns a new Alarm,
 * and write always yields an empty object node. The entity type is a new general created on each
 * resolveEntityType call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class Alarm<T extends EntityType> extends IntentionEntity<T, general> {
    public Alarm() {
    }

    public static Alarm read(JsonNode root, Optional<String> record_id) {
        return new Alarm();
    }

    public static JsonNode write(Alarm obj) {
        ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
        return ret;
    }

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }
}
