/*
 * Holds two optional string slots, category and room, and reads or writes them key by key against
 * a Jackson JSON object through IntentUtils.readSlot and writeSlot. Missing keys stay empty, and
 * empty slots are left out of the output. The entity type is a new general from resolveEntityType.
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

public class SmartDevice<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> category = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();

    /**
     * The cast to T is unchecked, and every call builds a new general instance.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    /**
     * fieldName is ignored. For example, {"room": ...} alone yields an instance whose category
     * stays empty and whose room holds the parsed slot.
     */
    public static SmartDevice read(JsonNode root, Optional<String> fieldName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        JsonNode node;
        SmartDevice intent = new SmartDevice();
        if (root.has("category")) {
            node = root.get("category");
            intent.setCategory(IntentUtils.readSlot(node, String.class));
        }
        if (root.has("room")) {
            node = root.get("room");
            intent.setRoom(IntentUtils.readSlot(node, String.class));
        }
        return intent;
    }

    /**
     * Writes category before room when both are set, and returns {} when neither is.
     */
    public static JsonNode write(SmartDevice intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (intent.category.isPresent()) {
            node.set("category", IntentUtils.writeSlot((Slot) intent.category.get()));
        }
        if (intent.room.isPresent()) {
            node.set("room", IntentUtils.writeSlot((Slot) intent.room.get()));
        }
        return node;
    }

    public Optional<Slot<String>> getCategory() {
        return this.category;
    }

    public Optional<Slot<String>> getRoom() {
        return this.room;
    }

    /**
     * Wraps the value in a present Optional, replacing any earlier one, and returns this for
     * chaining.
     */
    public SmartDevice setCategory(Slot<String> value) {
        this.category = Optional.of(value);
        return this;
    }

    public SmartDevice setRoom(Slot<String> value) {
        this.room = Optional.of(value);
        return this;
    }
}
