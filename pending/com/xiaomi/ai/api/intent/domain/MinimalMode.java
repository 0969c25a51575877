package com.xiaomi.ai.api.intent.domain;

import tree.TreeValue;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import node.ObjectValue;

/**
 * Carries no fields: read ignores tree and entityField, write emits an empty object, and the
 * entity type is always a new general.
 */
public class MinimalMode<T extends EntityType> extends IntentionEntity<T, general> {
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public static MinimalMode read(TreeValue tree, Optional<String> entityField) {

        MinimalMode ins = new MinimalMode();
        return ins;
    }

    public static TreeValue write(MinimalMode value) {

        ObjectValue root = IntentUtils.objectMapper.createObjectNode();
        return root;
    }
}
