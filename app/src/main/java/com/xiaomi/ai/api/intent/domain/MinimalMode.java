/*
 * Stateless intent entity with no fields. read ignores both the tree and entityField and returns a
 * fresh instance, write always emits an empty object, and resolveEntityType builds a new general
 * instance on each call, cast unchecked to T.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class MinimalMode<T extends EntityType> extends IntentionEntity<T, general> {
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public static MinimalMode read(JsonNode tree, Optional<String> entityField) {

        MinimalMode ins = new MinimalMode();
        return ins;
    }

    public static JsonNode write(MinimalMode value) {

        ObjectNode root = IntentUtils.objectMapper.createObjectNode();
        return root;
    }
}
