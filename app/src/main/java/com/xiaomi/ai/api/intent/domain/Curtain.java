/*
 * Models a curtain-control intent entity: seven optional slots plus a required entity type chosen
 * at read time, with JSON conversion in both directions. read asks IntentUtils.readEntityType for
 * the type under the name "Curtain" and sets each slot whose key appears. write starts from the
 * node IntentUtils.writeEntityType gives for that type and adds each present slot. Of the three
 * nested entity types, only targetPosition carries data, an optional Miai.Number value; __switch
 * and battery are empty markers.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;

import java.lang.reflect.InvocationTargetException;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.xiaomi.common.Optional;

public class Curtain<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Entity type with its own optional value slot. read sets it only when a value key exists, and
     * write omits the key while the slot is empty, so {} reads back as an object with no value.
     */
    public static class targetPosition implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static targetPosition read(JsonNode json) throws
                IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            targetPosition obj = new targetPosition();
            if (json.has("value")) {
                obj.setValue(IntentUtils.readSlot(json.path("value"), Miai.Number.class));
            }
            return obj;
        }

        public static ObjectNode write(targetPosition obj) throws
                IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if (obj.getValue().isPresent()) {
                // obj is a typed targetPosition, so getValue().get() is already a Slot and needs
                // no cast, unlike the raw-type writes in the outer class.
                json.put("value", IntentUtils.writeSlot(obj.getValue().get()));
            }
            return json;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }

        /**
         * Returns this so calls can chain; there is no setter that empties the slot again.
         */
        public targetPosition setValue(Slot<Miai.Number> value) {
            this.value = Optional.of(value);
            return this;
        }
    }

    /**
     * Empty marker type: read ignores the JSON and write returns a new empty object. battery below
     * is built the same way.
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode json) { return new __switch(); }

        public static ObjectNode write(__switch obj) { return IntentUtils.objectMapper.createObjectNode(); }
    }

    public static class battery implements EntityType {
        public static battery read(JsonNode json) { return new battery(); }

        public static ObjectNode write(battery obj) { return IntentUtils.objectMapper.createObjectNode(); }
    }

    /**
     * All seven slots start empty and change only through their setters, which is how write tells
     * a missing key from a present one.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    /**
     * The only Boolean slot; timing is the only Miai.Datetime slot and the others hold text.
     */
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
    /**
     * Null after the no-argument constructor until setEntityType runs; resolveEntityType and
     * getEntityType both return it unchanged.
     */
    @Required private T entity_type;

    public static Curtain read(JsonNode json, Optional<String> required_type) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The type is resolved before any slot because it is the constructor argument. The slot
        // checks that follow each touch a different field, so their order does not change the
        // result.
        Curtain obj = new Curtain(IntentUtils.readEntityType(json, "Curtain", required_type));
        // has is true for a key holding JSON null, so that case reaches readSlot too.
        if (json.has("device")) {
            obj.setDevice(IntentUtils.readSlot(json.path("device"), String.class));
        }
        if (json.has("room")) {
            obj.setRoom(IntentUtils.readSlot(json.path("room"), String.class));
        }
        if (json.has("is_all_to_operate")) {
            obj.setIsAllToOperate(IntentUtils.readSlot(json.path("is_all_to_operate"), Boolean.class));
        }
        if (json.has("sub_category")) {
            obj.setSubCategory(IntentUtils.readSlot(json.path("sub_category"), String.class));
        }
        if (json.has("service_entity")) {
            obj.setServiceEntity(IntentUtils.readSlot(json.path("service_entity"), String.class));
        }
        if (json.has("description")) {
            obj.setDescription(IntentUtils.readSlot(json.path("description"), String.class));
        }
        if (json.has("timing")) {
            obj.setTiming(IntentUtils.readSlot(json.path("timing"), Miai.Datetime.class));
        }
        return obj;
    }

    public static JsonNode write(Curtain obj) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Slot keys are added onto the entity type's node after any fields it already holds.
        // ObjectNode keeps insertion order, so output keys follow this method's order. The cast
        // fails with ClassCastException if the node is not an object.
        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(obj.getEntityType());
        if (obj.getDevice().isPresent()) {
            // obj is raw, so get() returns Object and the cast to Slot is needed for writeSlot.
            json.put("device", IntentUtils.writeSlot((Slot) obj.getDevice().get()));
        }
        if (obj.getRoom().isPresent()) {
            json.put("room", IntentUtils.writeSlot((Slot) obj.getRoom().get()));
        }
        if (obj.getIsAllToOperate().isPresent()) {
            json.put("is_all_to_operate", IntentUtils.writeSlot((Slot) obj.getIsAllToOperate().get()));
        }
        if (obj.getSubCategory().isPresent()) {
            json.put("sub_category", IntentUtils.writeSlot((Slot) obj.getSubCategory().get()));
        }
        if (obj.getServiceEntity().isPresent()) {
            json.put("service_entity", IntentUtils.writeSlot((Slot) obj.getServiceEntity().get()));
        }
        if (obj.getDescription().isPresent()) {
            json.put("description", IntentUtils.writeSlot((Slot) obj.getDescription().get()));
        }
        if (obj.getTiming().isPresent()) {
            json.put("timing", IntentUtils.writeSlot((Slot) obj.getTiming().get()));
        }
        return json;
    }

    public Curtain() {
    }

    public Curtain(T entity_type) {
        this.entity_type = entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public Curtain setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Optional<Slot<String>> getDevice() {
        return device;
    }

    public Curtain setDevice(Slot<String> device) {
        this.device = Optional.of(device);
        return this;
    }

    public Optional<Slot<String>> getRoom() {
        return room;
    }

    public Curtain setRoom(Slot<String> room) {
        this.room = Optional.of(room);
        return this;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    public Curtain setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.of(is_all_to_operate);
        return this;
    }

    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }

    public Curtain setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.of(sub_category);
        return this;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }

    public Curtain setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.of(service_entity);
        return this;
    }

    public Optional<Slot<String>> getDescription() {
        return description;
    }

    public Curtain setDescription(Slot<String> description) {
        this.description = Optional.of(description);
        return this;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }

    public Curtain setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.of(timing);
        return this;
    }
}
