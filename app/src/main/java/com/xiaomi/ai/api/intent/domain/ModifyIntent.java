/*
 * Intent entity with one optional keyword string slot and no stored entity type. read ignores
 * entityField and sets keyword only when the tree has that key. write starts from a fresh empty
 * node rather than an entity type node and adds keyword only when it is present.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class ModifyIntent<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> keyword = Optional.empty();

    public ModifyIntent() {
    }

    public static ModifyIntent read(JsonNode tree, Optional<String> entityField)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        ModifyIntent ins = new ModifyIntent();
        if (tree.has("keyword")) {
            ins.setKeyword(IntentUtils.readSlot(tree.get("keyword"), String.class));
        }
        return ins;
    }

    public static JsonNode write(ModifyIntent value)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        ObjectNode root = IntentUtils.objectMapper.createObjectNode();
        if (value.keyword.isPresent()) {
            // An instance with no keyword writes as an empty object; with one, the output holds
            // just the keyword key.
            root.set("keyword", IntentUtils.writeSlot((Slot) value.keyword.get()));
        }
        return root;
    }

    @Override
    protected T resolveEntityType() {
        // With no entity_type field, the type is always a new general instance, cast unchecked to
        // T, whatever was read.
        return (T) new general();
    }

    public Optional<Slot<String>> getKeyword() {
        return keyword;
    }

    public ModifyIntent setKeyword(Slot<String> keyword) {
        this.keyword = Optional.of(keyword);
        return this;
    }
}
