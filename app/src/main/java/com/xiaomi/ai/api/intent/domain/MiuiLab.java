/*
 * Field-less intent entity. read discards the tree and entityField, write returns an empty object
 * node, and resolveEntityType returns a new general instance on every call through an unchecked
 * cast to T.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class MiuiLab<T extends EntityType> extends IntentionEntity<T, general> {
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public static MiuiLab read(JsonNode tree, Optional<String> entityField) {

        MiuiLab ins = new MiuiLab();
        return ins;
    }

    public static JsonNode write(MiuiLab value) {

        ObjectNode root = IntentUtils.objectMapper.createObjectNode();
        return root;
    }
}
