/*
 * Models an air-fryer intent as a required entity type T plus seven optional slots, and converts
 * it to and from Jackson JSON trees. read takes the entity type from IntentUtils.readEntityType
 * under the domain name "AirFryer" and then sets each slot whose key is present. write starts from
 * the node that IntentUtils.writeEntityType returns and adds only the slots that are set. The
 * nested classes __switch, cooking and leftTime carry no data, read any node as a new empty
 * instance and write an empty object.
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

/**
 * A generic intent entity bound to the general type argument of IntentionEntity. Its setters
 * return this so that calls can be chained.
 */
public class AirFryer<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Each slot stays empty until its setter wraps a value with Optional.of. The shown API cannot
     * make a slot empty again.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

        /**
         * This marker entity type keeps no fields, so reading it ignores the node and writing it
         * always yields an empty object. The same holds for cooking and leftTime.
         */
        public static class __switch implements EntityType {
        public static __switch read(JsonNode objectNode) {
            return new __switch();
        }
        public static ObjectNode write(__switch entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
        public static class cooking implements EntityType {
        public static cooking read(JsonNode objectNode) {
            return new cooking();
        }
        public static ObjectNode write(cooking entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
        public static class leftTime implements EntityType {
        public static leftTime read(JsonNode objectNode) {
            return new leftTime();
        }
        public static ObjectNode write(leftTime entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
        
    /**
     * This field stays null after the no-argument constructor until setEntityType is called. It is
     * the value that resolveEntityType and getEntityType both return.
     */
    @Required
    private T entity_type;

    public AirFryer() {
    }

    public AirFryer(T entity_type) {
        this.entity_type = entity_type;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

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

    public AirFryer setDescription(Slot<String> description) {
        this.description = Optional.of(description);
        return this;
    }
    public AirFryer setDevice(Slot<String> device) {
        this.device = Optional.of(device);
        return this;
    }
    @Required
    public AirFryer setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }
    public AirFryer setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.of(is_all_to_operate);
        return this;
    }
    public AirFryer setRoom(Slot<String> room) {
        this.room = Optional.of(room);
        return this;
    }
    public AirFryer setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.of(service_entity);
        return this;
    }
    public AirFryer setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.of(sub_category);
        return this;
    }
    public AirFryer setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.of(timing);
        return this;
    }

    /**
     * Builds the entity type first, passing expectedEntityType on to IntentUtils.readEntityType.
     * It then reads only the keys that are present: is_all_to_operate as Boolean, timing as
     * Miai.Datetime and the rest as String. Reflection exceptions from IntentUtils propagate to
     * the caller.
     */
    public static AirFryer read(JsonNode objectNode, Optional<String> expectedEntityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        AirFryer entity = new AirFryer(IntentUtils.readEntityType(objectNode, "AirFryer", expectedEntityType));
        if(objectNode.has("device")) {
            entity.setDevice(IntentUtils.readSlot(objectNode.get("device"), String.class));
        }
        if(objectNode.has("room")) {
            entity.setRoom(IntentUtils.readSlot(objectNode.get("room"), String.class));
        }
        if(objectNode.has("is_all_to_operate")) {
            entity.setIsAllToOperate(IntentUtils.readSlot(objectNode.get("is_all_to_operate"), Boolean.class));
        }
        if(objectNode.has("sub_category")) {
            entity.setSubCategory(IntentUtils.readSlot(objectNode.get("sub_category"), String.class));
        }
        if(objectNode.has("service_entity")) {
            entity.setServiceEntity(IntentUtils.readSlot(objectNode.get("service_entity"), String.class));
        }
        if(objectNode.has("description")) {
            entity.setDescription(IntentUtils.readSlot(objectNode.get("description"), String.class));
        }
        if(objectNode.has("timing")) {
            entity.setTiming(IntentUtils.readSlot(objectNode.get("timing"), Miai.Datetime.class));
        }
        return entity;
    }

    /**
     * The cast requires IntentUtils.writeEntityType to return an ObjectNode; otherwise it throws a
     * ClassCastException. Unset slots are left out, so the keys written match the keys that read
     * would accept, in the same order.
     */
    public static JsonNode write(AirFryer entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if(entity.device.isPresent()) {
            objectNode.set("device", IntentUtils.writeSlot((Slot) entity.device.get()));
        }
        if(entity.room.isPresent()) {
            objectNode.set("room", IntentUtils.writeSlot((Slot) entity.room.get()));
        }
        if(entity.is_all_to_operate.isPresent()) {
            objectNode.set("is_all_to_operate", IntentUtils.writeSlot((Slot) entity.is_all_to_operate.get()));
        }
        if(entity.sub_category.isPresent()) {
            objectNode.set("sub_category", IntentUtils.writeSlot((Slot) entity.sub_category.get()));
        }
        if(entity.service_entity.isPresent()) {
            objectNode.set("service_entity", IntentUtils.writeSlot((Slot) entity.service_entity.get()));
        }
        if(entity.description.isPresent()) {
            objectNode.set("description", IntentUtils.writeSlot((Slot) entity.description.get()));
        }
        if(entity.timing.isPresent()) {
            objectNode.set("timing", IntentUtils.writeSlot((Slot) entity.timing.get()));
        }
        return objectNode;
    }
}
