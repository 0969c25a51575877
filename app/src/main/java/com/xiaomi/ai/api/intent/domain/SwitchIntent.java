/*
 * Models an entity with one optional string slot, keyword, held in an Optional wrapper. read sets
 * it only when the node has that key, and write emits it only when the wrapper is present. No
 * entity type is serialized, and resolveEntityType builds a new general each time.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class SwitchIntent<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> keyword = Optional.empty();

    public SwitchIntent() {
    }

    /**
     * __eName is unused. keyword is set only when node.has("keyword") holds; otherwise it keeps its
     * initial Optional.empty() value.
     */
    public static SwitchIntent read(JsonNode node, Optional<String> __eName) throws IllegalAccessException, NoSuchMethodException,
            java.lang.reflect.InvocationTargetException {
        SwitchIntent __instance = new SwitchIntent();
        if (node.has("keyword"))
            __instance.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
        return __instance;
    }

    /**
     * Only the keyword key is emitted, so any other keys in a node passed to read are not carried
     * through, and a fresh instance writes {}.
     */
    public static JsonNode write(SwitchIntent value) throws IllegalAccessException, NoSuchMethodException,
            java.lang.reflect.InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (value.keyword.isPresent())
            node.set("keyword", IntentUtils.writeSlot((Slot) value.keyword.get()));
        return node;
    }

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public Optional<Slot<String>> getKeyword() {
        return this.keyword;
    }

    /**
     * Wraps the slot with Optional.ofNullable and returns this for chaining.
     */
    public SwitchIntent setKeyword(Slot<String> keyword) {
        this.keyword = Optional.ofNullable(keyword);
        return this;
    }
}
