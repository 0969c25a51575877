/*
 * Describes a cinema by an optional name slot and an optional location slot, with no entity_type
 * and no required fields. read copies each slot only when its key is in the node, and write emits
 * only the present slots, so absent keys stay absent across a round trip. resolveEntityType
 * returns a new general instance.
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

public class Cinema<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Both slots start empty. No constructor is declared, so the implicit no-argument one leaves
     * them empty until a setter runs.
     */
    private Optional<Slot<String>> name = Optional.empty();

    private Optional<Slot<Miai.Location>> location = Optional.empty();

    public static Cinema read(JsonNode node, Optional<String> name) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Cinema entity = new Cinema();

        if (node.has("name")) {
            // The local is called nameSlot because name is already the method's Optional<String>
            // parameter.
            Slot<String> nameSlot = IntentUtils.readSlot(node.get("name"), String.class);
            entity.setName(nameSlot);
        }

        if (node.has("location")) {
            Slot<Miai.Location> location = IntentUtils.readSlot(node.get("location"), Miai.Location.class);
            entity.setLocation(location);
        }

        return entity;
    }

    public static JsonNode write(Cinema entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (entity.name.isPresent()) {
            // The cast is required because entity is the raw Cinema type, which makes get() return
            // Object. The same applies to location below.
            node.put("name", IntentUtils.writeSlot((Slot) entity.name.get()));
        }

        if (entity.location.isPresent()) {
            node.put("location", IntentUtils.writeSlot((Slot) entity.location.get()));
        }

        return node;
    }

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public Optional<Slot<Miai.Location>> getLocation() {
        return location;
    }

    public Optional<Slot<String>> getName() {
        return name;
    }

    public Cinema setLocation(Slot<Miai.Location> location) {
        this.location = Optional.of(location);
        return this;
    }

    public Cinema setName(Slot<String> name) {
        this.name = Optional.of(name);
        return this;
    }
}
