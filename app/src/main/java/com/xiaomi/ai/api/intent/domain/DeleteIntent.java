/*
 * Carries two independent optional slots, a Boolean complete and a String keyword, and maps them
 * to and from JSON. read sets each slot only when its own key is present. write emits each key
 * only for a set slot, so {"keyword": ...} alone round-trips without gaining a "complete" key. The
 * entity type is always a new general instance.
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

public class DeleteIntent<T extends EntityType> extends IntentionEntity<T, general> {

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    /**
     * Both slots start empty; an intent with neither set writes as {}.
     */
    private Optional<Slot<Boolean>> complete = Optional.empty();

    private Optional<Slot<String>> keyword = Optional.empty();

    public DeleteIntent() {}

    public static DeleteIntent read(JsonNode node, Optional<String> toCutName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        DeleteIntent deleteIntent = new DeleteIntent();
        // Keys are checked one by one, so either slot may be set without the other.
        if (node.has("complete")) {
            deleteIntent.setComplete(IntentUtils.readSlot(node.get("complete"), Boolean.class));
        }
        if (node.has("keyword")) {
            deleteIntent.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
        }
        return deleteIntent;
    }

    public static JsonNode write(DeleteIntent deleteIntent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (deleteIntent.complete.isPresent()) {
            // deleteIntent is raw, so the fields' types are erased and get() returns Object; each
            // Slot cast restores a type writeSlot takes.
            node.set("complete", IntentUtils.writeSlot((Slot) deleteIntent.complete.get()));
        }
        if (deleteIntent.keyword.isPresent()) {
            node.set("keyword", IntentUtils.writeSlot((Slot) deleteIntent.keyword.get()));
        }
        return node;
    }

    public Optional<Slot<Boolean>> getComplete() {
        return complete;
    }

    public Optional<Slot<String>> getKeyword() {
        return keyword;
    }

    /**
     * Setters wrap the slot and return this for chaining; a slot cannot be reset to empty once
     * set.
     */
    public DeleteIntent setComplete(Slot<Boolean> complete) {
        this.complete = Optional.of(complete);
        return this;
    }

    public DeleteIntent setKeyword(Slot<String> keyword) {
        this.keyword = Optional.of(keyword);
        return this;
    }
}
