/*
 * Models one parsed request for a device domain. It holds a required entity-type value of generic
 * type T and seven optional slots: device, room, an all-devices flag, sub category, service
 * entity, description and a datetime timing. The static read builds an instance from a JSON
 * object: it passes the domain name "MoppingMachine" and an optional identifier to IntentUtils to
 * pick the entity type, then fills each slot whose key is present. The static write does the
 * reverse. Only present slots travel in either direction, so an absent key stays absent after a
 * round trip. The nested fillHotWater is an entity type that carries no data.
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

public class MoppingMachine<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Each slot starts as an empty Optional. The setters below are the only code that fills a
     * slot, and nothing in this class empties it again.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
    /**
     * Holds the entity type that read chose or that a caller passed in. It stays null after the
     * no-arg constructor until setEntityType is called.
     */
    @Required
    private T entity_type;

    public MoppingMachine() {
    }

    public MoppingMachine(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Gives the IntentionEntity base class the stored entity type, which may still be null as
     * noted on the field.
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
     * Each setter replaces any earlier slot and returns this so calls can be chained. The return
     * type is the raw MoppingMachine, so a chained call loses the type argument T.
     */
    public MoppingMachine setDescription(Slot<String> slot) {
        this.description = Optional.of(slot);
        return this;
    }

    public MoppingMachine setDevice(Slot<String> slot) {
        this.device = Optional.of(slot);
        return this;
    }

    @Required
    public MoppingMachine setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public MoppingMachine setIsAllToOperate(Slot<Boolean> slot) {
        this.is_all_to_operate = Optional.of(slot);
        return this;
    }

    public MoppingMachine setRoom(Slot<String> slot) {
        this.room = Optional.of(slot);
        return this;
    }

    public MoppingMachine setServiceEntity(Slot<String> slot) {
        this.service_entity = Optional.of(slot);
        return this;
    }

    public MoppingMachine setSubCategory(Slot<String> slot) {
        this.sub_category = Optional.of(slot);
        return this;
    }

    public MoppingMachine setTiming(Slot<Miai.Datetime> slot) {
        this.timing = Optional.of(slot);
        return this;
    }

    /**
     * The entity type is resolved from the whole node before any slot is read, so the constructor
     * always receives it. Slot keys are then checked one at a time, and any other key in the node
     * is ignored. For example, {"room": ..., "timing": ...} yields an instance with room and
     * timing filled and the other five slots empty.
     */
    public static MoppingMachine read(JsonNode jsonNode, Optional<String> entityTypeIdentifier) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        MoppingMachine instance = new MoppingMachine(IntentUtils.readEntityType(jsonNode, "MoppingMachine", entityTypeIdentifier));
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
     * Starts from the node written for the entity type and adds the present slots to that same
     * object, so entity-type fields and slot keys share one flat JSON object. ObjectNode.set
     * replaces an existing field, so a slot key overwrites an entity-type field of the same name.
     * The cast throws ClassCastException if the entity type is written as anything other than an
     * object node.
     */
    public static JsonNode write(MoppingMachine instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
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
     * Entity type without fields. Its read ignores the input node, and its write always returns a
     * new empty JSON object.
     */
    public static class fillHotWater implements EntityType {
        public static fillHotWater read(JsonNode jsonNode) {
            return new fillHotWater();
        }

        public static ObjectNode write(fillHotWater instance) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

}
