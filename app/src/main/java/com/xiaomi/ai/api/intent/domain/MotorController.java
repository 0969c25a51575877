/*
 * Models one parsed request for the "MotorController" domain. It holds a required entity type of
 * generic type T and seven optional slots: device, room, an all-devices flag, sub category,
 * service entity, description and timing. The static read passes the JSON node, the domain name
 * and an optional identifier to IntentUtils to get the entity type, then sets each slot whose key
 * is present. The static write produces the entity type's node and adds the present slots to it,
 * so a round trip keeps absent slots absent. The only nested entity type, __switch, carries no
 * data.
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

public class MotorController<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Slots begin as empty Optionals. Only the setters fill them, and nothing here resets them to
     * empty.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
    /**
     * Remains null after the no-arg constructor until setEntityType is called. read always
     * supplies it through the one-argument constructor.
     */
    @Required
    private T entity_type;

    public MotorController() {
    }

    public MotorController(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Returns the stored entity type to the IntentionEntity base class, which may be null as noted
     * on the field.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getDescription() {
        return this.description;
    }

    public Optional<Slot<String>> getDevice() {
        return this.device;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return this.is_all_to_operate;
    }

    public Optional<Slot<String>> getRoom() {
        return this.room;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return this.service_entity;
    }

    public Optional<Slot<String>> getSubCategory() {
        return this.sub_category;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return this.timing;
    }

    /**
     * Each setter replaces the previous slot and returns this. The return type is the raw
     * MotorController, so chaining drops the type argument T.
     */
    public MotorController setDescription(Slot<String> slot) {
        this.description = Optional.of(slot);
        return this;
    }

    public MotorController setDevice(Slot<String> slot) {
        this.device = Optional.of(slot);
        return this;
    }

    @Required
    public MotorController setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public MotorController setIsAllToOperate(Slot<Boolean> slot) {
        this.is_all_to_operate = Optional.of(slot);
        return this;
    }

    public MotorController setRoom(Slot<String> slot) {
        this.room = Optional.of(slot);
        return this;
    }

    public MotorController setServiceEntity(Slot<String> slot) {
        this.service_entity = Optional.of(slot);
        return this;
    }

    public MotorController setSubCategory(Slot<String> slot) {
        this.sub_category = Optional.of(slot);
        return this;
    }

    public MotorController setTiming(Slot<Miai.Datetime> slot) {
        this.timing = Optional.of(slot);
        return this;
    }

    /**
     * The entity type is read from the whole node before any slot, because the constructor needs
     * it. Slot keys are then checked individually, and unlisted keys are skipped. For example,
     * {"is_all_to_operate": ...} gives an instance with only that Boolean slot filled.
     */
    public static MotorController read(JsonNode jsonNode, Optional<String> entityTypeIdentifier) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        MotorController instance = new MotorController(IntentUtils.readEntityType(jsonNode, "MotorController", entityTypeIdentifier));
        if (jsonNode.has("device")) {
            instance.setDevice(IntentUtils.readSlot(jsonNode.get("device"), String.class));
        }
        if (jsonNode.has("room")) {
            instance.setRoom(IntentUtils.readSlot(jsonNode.get("room"), String.class));
        }
        if (jsonNode.has("is_all_to_operate")) {
            instance.setIsAllToOperate(IntentUtils.readSlot(jsonNode.get("is_all_to_operate"), Boolean.class));
        }
        if (jsonNode.has("sub_category")) {
            instance.setSubCategory(IntentUtils.readSlot(jsonNode.get("sub_category"), String.class));
        }
        if (jsonNode.has("service_entity")) {
            instance.setServiceEntity(IntentUtils.readSlot(jsonNode.get("service_entity"), String.class));
        }
        if (jsonNode.has("description")) {
            instance.setDescription(IntentUtils.readSlot(jsonNode.get("description"), String.class));
        }
        if (jsonNode.has("timing")) {
            instance.setTiming(IntentUtils.readSlot(jsonNode.get("timing"), Miai.Datetime.class));
        }
        return instance;
    }

    /**
     * Present slots are added to the entity type's own object node, giving one flat JSON object.
     * Because ObjectNode.set overwrites, a slot key replaces an entity-type field with the same
     * name. The cast throws ClassCastException if the entity type is not written as an object
     * node.
     */
    public static JsonNode write(MotorController instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);
        if (instance.device.isPresent()) {
            objectNode.set("device", IntentUtils.writeSlot((Slot) instance.device.get()));
        }
        if (instance.room.isPresent()) {
            objectNode.set("room", IntentUtils.writeSlot((Slot) instance.room.get()));
        }
        if (instance.is_all_to_operate.isPresent()) {
            objectNode.set("is_all_to_operate", IntentUtils.writeSlot((Slot) instance.is_all_to_operate.get()));
        }
        if (instance.sub_category.isPresent()) {
            objectNode.set("sub_category", IntentUtils.writeSlot((Slot) instance.sub_category.get()));
        }
        if (instance.service_entity.isPresent()) {
            objectNode.set("service_entity", IntentUtils.writeSlot((Slot) instance.service_entity.get()));
        }
        if (instance.description.isPresent()) {
            objectNode.set("description", IntentUtils.writeSlot((Slot) instance.description.get()));
        }
        if (instance.timing.isPresent()) {
            objectNode.set("timing", IntentUtils.writeSlot((Slot) instance.timing.get()));
        }
        return objectNode;
    }

    /**
     * Entity type without fields. read ignores its input, and write always returns a new empty
     * JSON object.
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode jsonNode) {
            return new __switch();
        }

        public static ObjectNode write(__switch instance) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

}
