/*
 * Converts a doorbell intent between a Jackson JSON tree and a typed object that holds a required
 * entity type and seven optional slots. The static read builds the object from the entity type
 * first, then fills only the slots whose keys appear in the JSON, using the fluent setters. The
 * static write does the reverse: it starts from the serialized entity type and adds each present
 * slot under the key that read looks for. The nested battery entity type carries no data.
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
 * T is the concrete entity type stored in entity_type; read and write use the raw type, so nothing
 * at compile time ties the stored value to T.
 */
public class Doorbell<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * The only field a constructor sets; after the no-argument constructor it stays null until
     * setEntityType is called.
     */
    @Required
    private T entity_type;
    /**
     * Each slot starts as an empty Optional rather than null, so write can test isPresent
     * directly; a slot becomes present only through its setter.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * The entity type is read first with the domain name "Doorbell" and domainParam, and each slot
     * key is then copied only if it exists. A missing key leaves its slot empty, while a key whose
     * value is JSON null still passes has and reaches readSlot as a null node. For example, JSON
     * with only "room" and "timing" gives those two slots present and the other five empty.
     */
    public static Doorbell read(final JsonNode json, final Optional<String> domainParam) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
       final Doorbell intention = new Doorbell(
            IntentUtils.readEntityType(json, "Doorbell", domainParam)
        );

        if (json.has("device")) {
            intention.setDevice(
                IntentUtils.readSlot(json.get("device"),
                String.class)
            );
        }
        if (json.has("room")) {
            intention.setRoom(
                IntentUtils.readSlot(json.get("room"),
                String.class)
            );
        }
        // The one Boolean slot; timing is read as Miai.Datetime and every other slot as String.
        if (json.has("is_all_to_operate")) {
            intention.setIsAllToOperate(
                IntentUtils.readSlot(json.get("is_all_to_operate"),
                Boolean.class)
            );
        }
        if (json.has("sub_category")) {
            intention.setSubCategory(
                IntentUtils.readSlot(json.get("sub_category"),
                String.class)
            );
        }
        if (json.has("service_entity")) {
            intention.setServiceEntity(
                IntentUtils.readSlot(json.get("service_entity"),
                String.class)
            );
        }
        if (json.has("description")) {
            intention.setDescription(
                IntentUtils.readSlot(json.get("description"),
                String.class)
            );
        }
        if (json.has("timing")) {
            intention.setTiming(
                IntentUtils.readSlot(json.get("timing"),
                Miai.Datetime.class)
            );
        }
        return intention;
    }
    /**
     * The node from writeEntityType must be an ObjectNode, or the cast throws ClassCastException.
     * Slots are added in field order under the same key names read uses, and an empty slot adds no
     * key at all rather than a null value.
     */
    public static JsonNode write(final Doorbell intention) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      
        final ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(intention.entity_type);
        if (intention.device.isPresent()) {
            json.set("device",
                IntentUtils.writeSlot((Slot) intention.device.get())
            );
        }

        if (intention.room.isPresent()) {
            json.set("room",
                IntentUtils.writeSlot((Slot) intention.room.get())
            );
        }

        if (intention.is_all_to_operate.isPresent()) {
            json.set("is_all_to_operate",
                IntentUtils.writeSlot((Slot) intention.is_all_to_operate.get())
            );
        }

        if (intention.sub_category.isPresent()) {
            json.set("sub_category",
                IntentUtils.writeSlot((Slot) intention.sub_category.get())
            );
        }

        if (intention.service_entity.isPresent()) {
            json.set("service_entity",
                IntentUtils.writeSlot((Slot) intention.service_entity.get())
            );
        }

        if (intention.description.isPresent()) {
            json.set("description",
                IntentUtils.writeSlot((Slot) intention.description.get())
            );
        }

        if (intention.timing.isPresent()) {
            json.set("timing",
                IntentUtils.writeSlot((Slot) intention.timing.get())
            );
        }

        return json;
    }
    
    /**
     * Leaves entity_type null, so setEntityType must come before write; otherwise writeEntityType
     * receives null.
     */
    public Doorbell() {}

    public Doorbell(final T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Gives IntentionEntity the entity type stored in this instance.
     */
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

    /**
     * Each setter marks its slot present and returns this for chaining. No setter takes an empty
     * value, so once a slot is set it cannot be cleared back to empty.
     */
    public Doorbell setDescription(Slot<String> description) {
        this.description = Optional.of(description);
        return this;
    }

    public Doorbell setDevice(Slot<String> device) {
        this.device = Optional.of(device);
        return this;
    }

    @Required
    public Doorbell setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public Doorbell setIsAllToOperate(Slot<Boolean> isAllToOperate) {
        this.is_all_to_operate = Optional.of(isAllToOperate);
        return this;
    }

    public Doorbell setRoom(Slot<String> room) {
        this.room = Optional.of(room);
        return this;
    }

    public Doorbell setServiceEntity(Slot<String> serviceEntity) {
        this.service_entity = Optional.of(serviceEntity);
        return this;
    }

    public Doorbell setSubCategory(Slot<String> subCategory) {
        this.sub_category = Optional.of(subCategory);
        return this;
    }

    public Doorbell setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.of(timing);
        return this;
    }

     /**
      * An entity type with no fields: read ignores its JSON and write always returns a new empty
      * object.
      */
     public static class battery implements EntityType {
        

        public static battery read(final JsonNode json) {
           final battery intention = new battery();
           
           return intention;
        }
        public static ObjectNode write(final battery intention) {
           final ObjectNode json = IntentUtils.objectMapper.createObjectNode();
           
           
           return json;
        }
        public battery() {}
    }
}
