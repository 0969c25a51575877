/*
 * Stateless intent entity. read ignores the tree and entityField and returns a new instance, write
 * always gives an empty object node, and resolveEntityType creates a fresh general instance per
 * call, cast unchecked to T.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class MobileNetwork<T extends EntityType> extends IntentionEntity<T, general> {
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public static MobileNetwork read(JsonNode tree, Optional<String> entityField) {

        MobileNetwork ins = new MobileNetwork();
        return ins;
    }

    public static JsonNode write(MobileNetwork value) {

        ObjectNode root = IntentUtils.objectMapper.createObjectNode();
        return root;
    }
}
