/*
 * Models an electric-blanket intent entity whose JSON form is an entity-type object plus up to
 * seven optional slots, converted in both directions by the static read and write methods. read
 * builds the instance from the entity type returned by IntentUtils.readEntityType, then fills each
 * slot only when its key is present. write starts from the node IntentUtils.writeEntityType
 * returns and adds only the slots that are set, so an absent key stays absent across a
 * read-then-write round trip. The nested temperature and __switch classes are entity types with
 * their own read and write pair, and temperature carries one optional number slot.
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

public class ElectricBlanket<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Entity type holding an optional numeric value; JSON with no "value" key reads back with the
     * slot empty, and write then emits an empty object.
     */
    public static class temperature implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        /**
         * Builds a new object on each call and puts the slot under "value" only when it is set; an
         * unset slot is left out rather than written as null.
         */
        public static ObjectNode write(temperature self) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            if (self.value.isPresent()) {
                ret.put("value", IntentUtils.writeSlot(self.value.get()));
            }
            return ret;
        }

        public static temperature read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            temperature ret = new temperature();
            // The has() check keeps a missing key from reaching readSlot, so the slot simply stays
            // empty.
            if (json.has("value")) ret.setValue(IntentUtils.readSlot(json.get("value"), Miai.Number.class));
            return ret;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        /**
         * Wraps the slot as present; nothing in this class resets it to empty, so once set a value
         * stays set on this instance.
         */
        public temperature setValue(Slot<Miai.Number> value) {
            this.value = Optional.of(value);
            return this;
        }

    }

    /**
     * Entity type with no fields: write always returns a fresh empty object and read ignores its
     * input entirely, so any JSON, including JSON with extra keys, reads to the same blank
     * instance.
     */
    public static class __switch implements EntityType {

        public static ObjectNode write(__switch self) {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            return ret;
        }

        public static __switch read(JsonNode json) {
            __switch ret = new __switch();
            return ret;
        }

    }

    /**
     * Each slot starts empty, so write omits its key until a setter or read fills it.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
    /**
     * Marked required and, unlike the slots, not wrapped in Optional; the no-argument constructor
     * leaves it null.
     */
    @Required
    private T entity_type;

    public ElectricBlanket() {
    }

    public static ElectricBlanket read(JsonNode json, Optional<String> entityTypeMode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is resolved first because the constructor needs it; readEntityType
        // receives the literal type name "ElectricBlanket" together with the caller's mode.
        ElectricBlanket ret = new ElectricBlanket(IntentUtils.readEntityType(json, "ElectricBlanket", entityTypeMode));
        // Each optional slot is read only when its key exists, so a missing key leaves the field
        // empty instead of handing readSlot the null that JsonNode.get returns for an absent
        // field.
        if (json.has("device")) ret.setDevice(IntentUtils.readSlot(json.get("device"), String.class));
        if (json.has("room")) ret.setRoom(IntentUtils.readSlot(json.get("room"), String.class));
        if (json.has("is_all_to_operate")) ret.setIsAllToOperate(IntentUtils.readSlot(json.get("is_all_to_operate"), Boolean.class));
        if (json.has("sub_category")) ret.setSubCategory(IntentUtils.readSlot(json.get("sub_category"), String.class));
        if (json.has("service_entity")) ret.setServiceEntity(IntentUtils.readSlot(json.get("service_entity"), String.class));
        if (json.has("description")) ret.setDescription(IntentUtils.readSlot(json.get("description"), String.class));
        if (json.has("timing")) ret.setTiming(IntentUtils.readSlot(json.get("timing"), Miai.Datetime.class));
        return ret;
    }

    public static JsonNode write(ElectricBlanket self) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The result is the entity-type node itself, so slot keys are added next to its entries;
        // writeEntityType must return an ObjectNode here or the cast throws ClassCastException.
        ObjectNode ret = (ObjectNode) IntentUtils.writeEntityType(self.entity_type);
        if (self.device.isPresent()) {
            // self is a raw ElectricBlanket, so get() returns Object and needs the (Slot) cast
            // before it can go to writeSlot; the same applies to every slot below.
            ret.put("device", IntentUtils.writeSlot((Slot) self.device.get()));
        }
        if (self.room.isPresent()) {
            ret.put("room", IntentUtils.writeSlot((Slot) self.room.get()));
        }
        if (self.is_all_to_operate.isPresent()) {
            ret.put("is_all_to_operate", IntentUtils.writeSlot((Slot) self.is_all_to_operate.get()));
        }
        if (self.sub_category.isPresent()) {
            ret.put("sub_category", IntentUtils.writeSlot((Slot) self.sub_category.get()));
        }
        if (self.service_entity.isPresent()) {
            ret.put("service_entity", IntentUtils.writeSlot((Slot) self.service_entity.get()));
        }
        if (self.description.isPresent()) {
            ret.put("description", IntentUtils.writeSlot((Slot) self.description.get()));
        }
        if (self.timing.isPresent()) {
            ret.put("timing", IntentUtils.writeSlot((Slot) self.timing.get()));
        }
        return ret;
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

    public ElectricBlanket setDescription(Slot<String> description) {
        this.description = Optional.of(description);
        return this;
    }

    public ElectricBlanket setDevice(Slot<String> device) {
        this.device = Optional.of(device);
        return this;
    }

    @Required
    public ElectricBlanket setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public ElectricBlanket setIsAllToOperate(Slot<Boolean> isAllToOperate) {
        this.is_all_to_operate = Optional.of(isAllToOperate);
        return this;
    }

    public ElectricBlanket setRoom(Slot<String> room) {
        this.room = Optional.of(room);
        return this;
    }

    public ElectricBlanket setServiceEntity(Slot<String> serviceEntity) {
        this.service_entity = Optional.of(serviceEntity);
        return this;
    }

    public ElectricBlanket setSubCategory(Slot<String> subCategory) {
        this.sub_category = Optional.of(subCategory);
        return this;
    }

    public ElectricBlanket setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.of(timing);
        return this;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    /**
     * Leaves every slot empty; read uses this constructor and then applies the setters one key at
     * a time.
     */
    public ElectricBlanket(T entityType) {
        this.entity_type = entityType;
    }

}
