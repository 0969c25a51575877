package com.xiaomi.ai.api.intent.domain;

import tree.TreeValue;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import node.ObjectValue;

/**
 * Entity without fields: the tree is not consulted on read, write yields an empty object, and the
 * entity type is always general.
 */
public class MobileNetwork<T extends EntityType> extends IntentionEntity<T, general> {
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public static MobileNetwork read(TreeValue tree, Optional<String> entityField) {

        MobileNetwork ins = new MobileNetwork();
        return ins;
    }

    public static TreeValue write(MobileNetwork value) {

        ObjectValue root = IntentUtils.objectMapper.createObjectNode();
        return root;
    }
}
