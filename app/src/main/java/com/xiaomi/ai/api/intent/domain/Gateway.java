/*
 * Converts a gateway intent entity between Jackson JSON and an object holding a required entity
 * type T and seven optional slots. read gets the type through IntentUtils.readEntityType with the
 * literal "Gateway", then sets a slot only for each key the node has. write begins with the node
 * IntentUtils.writeEntityType returns for the type and appends each present slot in the order read
 * checks them. Getters expose the Optional fields directly, and setters return this so calls can
 * be chained.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class Gateway<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Optional fields start empty and become present only through their setters; nothing here
     * empties them again.
     */
    private Optional<Slot<String>> description = Optional.empty();

    private Optional<Slot<String>> device = Optional.empty();

    @Required
    private T entity_type;

    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    public static Gateway read(JsonNode node, Optional<String> unknownEntityType)
            throws IllegalAccessException,
                   NoSuchMethodException,
                   InvocationTargetException {
        // The type is resolved before any slot because the constructor takes it, and it is the
        // value resolveEntityType later returns.
        Gateway entity = new Gateway<>(
                IntentUtils.readEntityType(node, "Gateway", unknownEntityType));
        // A missing key keeps its field empty. For example, a node with only "device" and
        // "is_all_to_operate" yields an entity whose room, sub_category, service_entity,
        // description and timing stay empty.
        if (node.has("device")) {
            entity.setDevice(IntentUtils.<String>readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            entity.setRoom(IntentUtils.<String>readSlot(node.get("room"), String.class));
        }
        // This slot is read with Boolean.class and timing with Miai.Datetime.class; the remaining
        // five are String slots.
        if (node.has("is_all_to_operate")) {
            entity.setIsAllToOperate(
                    IntentUtils.<Boolean>readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            entity.setSubCategory(IntentUtils.<String>readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            entity.setServiceEntity(
                    IntentUtils.<String>readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            entity.setDescription(IntentUtils.<String>readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
            entity.setTiming(
                    IntentUtils.<Miai.Datetime>readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return entity;
    }

    public static JsonNode write(Gateway entity)
            throws IllegalAccessException,
                   NoSuchMethodException,
                   InvocationTargetException {
        // The cast demands an ObjectNode from writeEntityType, else it throws ClassCastException.
        // Slot keys are set afterwards, so they overwrite any key of the same name that
        // writeEntityType produced.
        ObjectNode node =
                (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.device.isPresent()) {
            // The raw Gateway parameter erases the Optional type argument, so get() returns
            // Object and needs the (Slot) cast.
            node.set("device", IntentUtils.writeSlot((Slot) entity.device.get()));
        }
        // Absent fields add no key, so the device-and-is_all_to_operate example writes back only
        // the type content plus those two slots.
        if (entity.room.isPresent()) {
            node.set("room", IntentUtils.writeSlot((Slot) entity.room.get()));
        }
        if (entity.is_all_to_operate.isPresent()) {
            node.set("is_all_to_operate", IntentUtils.writeSlot((Slot) entity.is_all_to_operate.get()));
        }
        if (entity.sub_category.isPresent()) {
            node.set("sub_category", IntentUtils.writeSlot((Slot) entity.sub_category.get()));
        }
        if (entity.service_entity.isPresent()) {
            node.set("service_entity", IntentUtils.writeSlot((Slot) entity.service_entity.get()));
        }
        if (entity.description.isPresent()) {
            node.set("description", IntentUtils.writeSlot((Slot) entity.description.get()));
        }
        if (entity.timing.isPresent()) {
            node.set("timing", IntentUtils.writeSlot((Slot) entity.timing.get()));
        }
        return node;
    }

    /**
     * With this constructor entity_type stays null until setEntityType runs, and both write and
     * resolveEntityType use that field as it is.
     */
    public Gateway() {
    }

    public Gateway(T entityType) {
        this.entity_type = entityType;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    /**
     * Returns the stored Optional itself, so callers must check isPresent before get, as write
     * does.
     */
    public Optional<Slot<String>> getDescription() {
        return description;
    }
    public Optional<Slot<String>> getDevice() {
        return device;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }
    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }
    public Optional<Slot<String>> getRoom() {
        return room;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }

    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }

    /**
     * Optional.of wraps the given slot; a second call replaces the slot stored earlier.
     */
    public Gateway setDescription(Slot<String> value) {
        this.description = Optional.of(value);
        return this;
    }
    public Gateway setDevice(Slot<String> value) {
        this.device = Optional.of(value);
        return this;
    }

    /**
     * Unlike the optional setters, this stores the value directly instead of wrapping it.
     */
    @Required
    public Gateway setEntityType(T value) {
        this.entity_type = value;
        return this;
    }
    public Gateway setIsAllToOperate(
            Slot<Boolean> value) {
        this.is_all_to_operate = Optional.of(value);
        return this;
    }
    public Gateway setRoom(Slot<String> value) {
        this.room = Optional.of(value);
        return this;
    }

    public Gateway setServiceEntity(
            Slot<String> value) {
        this.service_entity = Optional.of(value);
        return this;
    }

    public Gateway setSubCategory(Slot<String> value) {
        this.sub_category = Optional.of(value);
        return this;
    }

    public Gateway setTiming(Slot<Miai.Datetime> value) {
        this.timing = Optional.of(value);
        return this;
    }

}
