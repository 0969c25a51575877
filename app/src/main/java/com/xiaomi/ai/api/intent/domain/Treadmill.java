/*
 * Converts a Treadmill intent entity between a JSON node and a typed object. read passes the node
 * and intent to IntentUtils.readEntityType under the name "Treadmill", wraps the result in a new
 * instance, then fills each optional slot whose key the node has. write serializes the entity type
 * to an ObjectNode and adds a key for each present slot. The nested classes implement EntityType,
 * and each has static read and write methods of the same shape. All state lives in per-instance
 * fields, and no call order is needed beyond building an instance before writing it.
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
 * Intent entity whose only required field is the entity type. The seven slots are optional and
 * start as Optional.empty().
 */
public class Treadmill<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * An optional field left at Optional.empty() produces no key in write. A setter given null
     * puts it back in that state, so a null slot and a missing key serialize the same way.
     */
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<String>> device = Optional.empty();
    /**
     * The entity type is held unwrapped, with no presence check anywhere in this class. write
     * passes it to writeEntityType even when it is null.
     */
    @Required
    private T entity_type;
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Leaves entity_type null; read uses the one-argument constructor instead.
     */
    public Treadmill() {
    }

    /**
     * Each slot key is read only when node.has passes for it. Otherwise the setter is not called and
     * the field keeps its initializer.
     */
    public static Treadmill read(JsonNode node, Optional<String> intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Which entity type comes back is decided inside readEntityType from the node, the literal
        // "Treadmill" and the intent. The slot checks below never affect it.
        Treadmill treadmill = new Treadmill(IntentUtils.readEntityType(node, "Treadmill", intent));
        // Jackson's has returns true for a key whose value is an explicit JSON null, so such a key
        // still reaches readSlot. If readSlot then returns null, ofNullable in the setter leaves
        // the field empty.
        if (node.has("device")) {
            treadmill.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            treadmill.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            // Only this slot and timing use a non-String type: Boolean here and Miai.Datetime for
            // timing.
            treadmill.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            treadmill.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            treadmill.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            treadmill.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
            treadmill.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return treadmill;
    }

    /**
     * Slots are added in the same order read takes them, and each only when its c() check passes.
     * A field still at its initializer produces no key. The Slot casts are raw and drop the type
     * argument before writeSlot.
     */
    public static JsonNode write(Treadmill treadmill) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast throws ClassCastException if writeEntityType returns a JsonNode that is not an
        // ObjectNode.
        ObjectNode entityType = (ObjectNode) IntentUtils.writeEntityType(treadmill.entity_type);
        // ObjectNode.set replaces any existing value under the same key. So if writeEntityType
        // already put a "device" key in the node, the slot value wins.
        if (treadmill.device.isPresent()) {
            entityType.set("device", IntentUtils.writeSlot((Slot) treadmill.device.get()));
        }
        if (treadmill.room.isPresent()) {
            entityType.set("room", IntentUtils.writeSlot((Slot) treadmill.room.get()));
        }
        if (treadmill.is_all_to_operate.isPresent()) {
            entityType.set("is_all_to_operate", IntentUtils.writeSlot((Slot) treadmill.is_all_to_operate.get()));
        }
        if (treadmill.sub_category.isPresent()) {
            entityType.set("sub_category", IntentUtils.writeSlot((Slot) treadmill.sub_category.get()));
        }
        if (treadmill.service_entity.isPresent()) {
            entityType.set("service_entity", IntentUtils.writeSlot((Slot) treadmill.service_entity.get()));
        }
        if (treadmill.description.isPresent()) {
            entityType.set("description", IntentUtils.writeSlot((Slot) treadmill.description.get()));
        }
        if (treadmill.timing.isPresent()) {
            entityType.set("timing", IntentUtils.writeSlot((Slot) treadmill.timing.get()));
        }
        // The returned node is the same object writeEntityType produced, with the slot keys added
        // to it in place.
        return entityType;
    }

    /**
     * read builds every instance through this constructor, so only entity_type is set before the
     * slot setters run.
     */
    public Treadmill(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Returns the stored entity type directly. For an instance built with the no-argument
     * constructor and never given one, this is null.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    /**
     * Getters hand back the stored wrapper itself rather than the slot, so callers must test
     * presence before calling get.
     */
    public Optional<Slot<String>> getDescription() {
        return this.description;
    }

    public Optional<Slot<String>> getDevice() {
        return this.device;
    }

    /**
     * Unlike the slot getters, this returns the bare value, with no wrapper to signal absence.
     */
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
     * Each optional setter wraps the slot with Optional.ofNullable and replaces the previous wrapper. It
     * returns this for chaining, not the old value.
     */
    public Treadmill setDescription(Slot<String> slot) {
        this.description = Optional.ofNullable(slot);
        return this;
    }

    public Treadmill setDevice(Slot<String> slot) {
        this.device = Optional.ofNullable(slot);
        return this;
    }

    /**
     * Stores the value as given, null included. Unlike the slot setters, it does not wrap in an
     * Optional.
     */
    @Required
    public Treadmill setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Treadmill setIsAllToOperate(Slot<Boolean> slot) {
        this.is_all_to_operate = Optional.ofNullable(slot);
        return this;
    }

    public Treadmill setRoom(Slot<String> slot) {
        this.room = Optional.ofNullable(slot);
        return this;
    }

    public Treadmill setServiceEntity(Slot<String> slot) {
        this.service_entity = Optional.ofNullable(slot);
        return this;
    }

    public Treadmill setSubCategory(Slot<String> slot) {
        this.sub_category = Optional.ofNullable(slot);
        return this;
    }

    public Treadmill setTiming(Slot<Miai.Datetime> slot) {
        this.timing = Optional.ofNullable(slot);
        return this;
    }

    /**
     * This and the other field-less entity types here ignore the node in read and add no keys in
     * write.
     */
    public static class currentDistance implements EntityType {
        public static currentDistance read(JsonNode node) {
            return new currentDistance();
        }

        public static ObjectNode write(currentDistance currentDistance) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * value follows the same read and write checks as the outer slots. A speedLevel read without a
     * value key writes back without one.
     */
    public static class speedLevel implements EntityType {
        /**
         * Starts empty, so a freshly constructed speedLevel writes an empty object.
         */
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static speedLevel read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            speedLevel speedLevel = new speedLevel();
            if (node.has("value")) {
                // The value is read as Miai.Number, the same type volume uses in TvBox.
                speedLevel.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
            }
            return speedLevel;
        }

        public static ObjectNode write(speedLevel speedLevel) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (speedLevel.value.isPresent()) {
                // The field is already typed Slot<Miai.Number>, so this call needs none of the raw
                // Slot casts the outer write uses.
                objectNode.set("value", IntentUtils.writeSlot(speedLevel.value.get()));
            }
            return objectNode;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        public speedLevel setValue(Slot<Miai.Number> slot) {
            this.value = Optional.ofNullable(slot);
            return this;
        }
    }

    /**
     * Like currentDistance, this reads nothing from the node and writes an empty object. Any keys
     * under this entity type are lost on a round trip.
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode node) {
            return new __switch();
        }

        public static ObjectNode write(__switch __switch) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class currentStepCount implements EntityType {
        public static currentStepCount read(JsonNode node) {
            return new currentStepCount();
        }

        public static ObjectNode write(currentStepCount currentStepCount) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class currentCalorieConsumption implements EntityType {
        public static currentCalorieConsumption read(JsonNode node) {
            return new currentCalorieConsumption();
        }

        public static ObjectNode write(currentCalorieConsumption currentCalorieConsumption) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class workingTime implements EntityType {
        public static workingTime read(JsonNode node) {
            return new workingTime();
        }

        /**
         * createObjectNode returns a new node on every call, so adding keys to one result does not
         * affect what other writes return.
         */
        public static ObjectNode write(workingTime workingTime) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
