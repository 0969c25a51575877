/*
 * Models a place entity holding one optional location slot, with read and write converting it to
 * and from a Jackson object node. No entity type is stored; resolveEntityType builds a general on
 * each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class Place<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<Miai.Location>> name = Optional.empty();

    /**
     * Starts from the no-argument constructor and sets name only when the key exists, so the
     * returned Place holds at most that one slot.
     */
    public static Place read(JsonNode jsonNode, Optional<String> entityTypeNames) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Place obj = new Place<>();
        if (jsonNode.has("name")) {
            obj.setName(IntentUtils.readSlot(jsonNode.get("name"), Miai.Location.class));
        }
        return obj;
    }

    public static JsonNode write(Place obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Starts from a fresh empty ObjectNode, so a Place without a name writes as {}.
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (obj.name.isPresent()) {
            node.set("name", IntentUtils.writeSlot((Slot) obj.name.get()));
        }
        return node;
    }

    /**
     * 未能找到entity_type的定义
     */
    @Override
    protected T resolveEntityType() {
        // Returns a new general on every call. The unchecked cast compiles, and does not fail
        // here, because T is erased at runtime.
        return (T) new general();
    }

    public Optional<Slot<Miai.Location>> getName() {
        return this.name;
    }

    public Place setName(Slot<Miai.Location> value) {
        this.name = Optional.ofNullable(value);
        return this;
    }
}
