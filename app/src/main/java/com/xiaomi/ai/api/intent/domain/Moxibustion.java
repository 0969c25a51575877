/*
 * Converts one intent of this domain to and from Jackson JSON trees, pairing a required entity
 * type with seven optional slots (device, room, is_all_to_operate, sub_category, service_entity,
 * description, timing). read gets the entity type from IntentUtils, then fills only the slots
 * whose keys appear in the node. write starts from the node IntentUtils builds for the entity type
 * and adds only the slots that are present, so absent keys stay absent. The nested classes are the
 * entity-type variants: leftTime and __switch carry no data, while targetTime and temperature each
 * hold one optional number slot under "value".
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
 * T is the entity-type variant, such as the nested classes below; the second type argument of
 * IntentionEntity is fixed to general.
 */
public class Moxibustion<T extends EntityType>
        extends IntentionEntity<T, general> {

    /**
     * Unlike the slots it is not wrapped in Optional, so write passes it straight to
     * IntentUtils.writeEntityType without a presence check.
     */
    @Required
    private T entity_type;

    /**
     * Every slot field starts as an empty Optional rather than null, and setters only store
     * Optional.of values, so isPresent is the only test needed before get.
     */
    private Optional<Slot<String>> device = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    /**
     * The one Boolean slot; read passes Boolean.class as the target type to IntentUtils.readSlot
     * instead of String.class.
     */
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> description = Optional.empty();

    /**
     * The only slot whose value type is Miai.Datetime, read and written under the key "timing".
     */
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Returns the field itself, so the type seen by IntentionEntity changes whenever setEntityType
     * replaces it.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    /**
     * The entity type is read first, with the domain name "Moxibustion" and typeName handed to
     * IntentUtils.readEntityType. Each slot is then read only when node.has(key) is true, so a
     * missing key leaves that field empty instead of failing. Reflection errors from IntentUtils
     * propagate unchanged.
     */
    public static Moxibustion read(JsonNode node,
                                Optional<String> typeName)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The raw constructor accepts whichever EntityType readEntityType returns; the local uses
        // a wildcard because the concrete variant is only known at run time.
        Moxibustion<?> entity = new Moxibustion(
                IntentUtils.readEntityType(node, "Moxibustion", typeName));
        // Jackson's has() is also true for a key holding JSON null, so such a key still reaches
        // readSlot; only a key missing from the node is skipped.
        if (node.has("device")) {
            entity.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            entity.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            entity.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            entity.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            entity.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            entity.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
            entity.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }

        return entity;
    }

    public static JsonNode write(Moxibustion<?> entity)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast assumes writeEntityType returns an ObjectNode; any other JsonNode throws ClassCastException
        // here.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        // Keys here mirror the ones read checks; ObjectNode.set overwrites any field of the same
        // name that writeEntityType already put in the node.
        if (entity.device.isPresent()) {
            node.set("device", IntentUtils.writeSlot(entity.device.get()));
        }
        if (entity.room.isPresent()) {
            node.set("room", IntentUtils.writeSlot(entity.room.get()));
        }
        if (entity.is_all_to_operate.isPresent()) {
            node.set("is_all_to_operate", IntentUtils.writeSlot(entity.is_all_to_operate.get()));
        }
        if (entity.sub_category.isPresent()) {
            node.set("sub_category", IntentUtils.writeSlot(entity.sub_category.get()));
        }
        if (entity.service_entity.isPresent()) {
            node.set("service_entity", IntentUtils.writeSlot(entity.service_entity.get()));
        }
        if (entity.description.isPresent()) {
            node.set("description", IntentUtils.writeSlot(entity.description.get()));
        }
        if (entity.timing.isPresent()) {
            node.set("timing", IntentUtils.writeSlot(entity.timing.get()));
        }

        // The result is one flat object holding the entity-type fields plus the present slots.
        return node;
    }

    /**
     * entity_type stays null until setEntityType is called.
     */
    public Moxibustion() {
    }

    public Moxibustion(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Getters return the stored Optional itself; an empty result means the slot was never set,
     * since no method here resets a slot to empty.
     */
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
     * Each slot setter wraps its argument in Optional.of and returns this so calls chain; the raw
     * return type drops the type argument T from a chained call.
     */
    public Moxibustion setDescription(Slot<String> description) {
        this.description = Optional.of(description);

        return this;
    }

    public Moxibustion setDevice(Slot<String> device) {
        this.device = Optional.of(device);

        return this;
    }

    /**
     * Replaces the entity type in place and returns this, so it can start a chain of slot setters.
     */
    @Required
    public Moxibustion setEntityType(T entity_type) {
        this.entity_type = entity_type;

        return this;
    }

    public Moxibustion setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.of(is_all_to_operate);

        return this;
    }

    public Moxibustion setRoom(Slot<String> room) {
        this.room = Optional.of(room);

        return this;
    }

    public Moxibustion setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.of(service_entity);

        return this;
    }

    public Moxibustion setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.of(sub_category);

        return this;
    }

    public Moxibustion setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.of(timing);

        return this;
    }

    /**
     * Entity-type variant with no fields: read ignores the node and write always yields an empty
     * JSON object.
     */
    public static class leftTime implements EntityType {

        public static leftTime read(JsonNode node) {
            leftTime entity = new leftTime();

            return entity;
        }

        public static ObjectNode write(leftTime entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }

        public leftTime() {
        }
    }


    /**
     * Entity-type variant holding one optional Miai.Number slot, stored under the key "value".
     */
    public static class targetTime implements EntityType {

        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static targetTime read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            targetTime entity = new targetTime();
            // Without a "value" key the variant is still created, with value left empty.
            if (node.has("value")) {
                entity.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
            }

            return entity;
        }

        public static ObjectNode write(targetTime entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // An empty value produces {} rather than a null "value" field.
            if (entity.value.isPresent()) {
                node.set("value", IntentUtils.writeSlot(entity.value.get()));
            }

            return node;
        }

        public targetTime() {
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        public targetTime setValue(Slot<Miai.Number> value) {
            this.value = Optional.of(value);

            return this;
        }
    }


    /**
     * Same shape as targetTime: one optional Miai.Number slot under "value", read and written only
     * when present.
     */
    public static class temperature implements EntityType {

        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static temperature read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            temperature entity = new temperature();
            if (node.has("value")) {
                entity.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
            }

            return entity;
        }

        public static ObjectNode write(temperature entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.value.isPresent()) {
                node.set("value", IntentUtils.writeSlot(entity.value.get()));
            }

            return node;
        }

        public temperature() {
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        public temperature setValue(Slot<Miai.Number> value) {
            this.value = Optional.of(value);

            return this;
        }
    }


    /**
     * Data-free variant like leftTime; read ignores the node and write returns a new empty object
     * on each call.
     */
    public static class __switch implements EntityType {

        public static __switch read(JsonNode node) {
            __switch entity = new __switch();

            return entity;
        }

        public static ObjectNode write(__switch entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }

        public __switch() {
        }
    }
}
