/*
 * Maps a deny intent that carries no slots. read returns a fresh instance whatever the node holds,
 * and write always returns an empty object. The entity type is a new general instance.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.xiaomi.common.Optional;

public class DenyIntent<T extends EntityType> extends IntentionEntity<T, general> {

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public static DenyIntent read(JsonNode node, Optional<String> toCutName) {
        DenyIntent denyIntent = new DenyIntent();
        return denyIntent;
    }

    public static JsonNode write(DenyIntent denyIntent) {
        // The JSON form is always {}, so nothing distinguishes one DenyIntent from another.
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        return node;
    }
}
