/*
 * Converts a germicidal-lamp intent entity between Jackson JSON and an object with a required
 * entity type T and seven optional slots. Each slot is read and written only when present. read
 * obtains the type from IntentUtils.readEntityType with the literal "GermicidalLamp", and write
 * starts from the node IntentUtils.writeEntityType returns for that type. Two nested entity types
 * are defined: __switch carries no data, while targetTime holds one optional numeric slot that its
 * own read and write pass through under the key "value".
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

public class GermicidalLamp<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Optional slots start empty; only a setter makes one present, and no method clears it again.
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

    public static GermicidalLamp read(JsonNode node, Optional<String> unknownEntityType)
            throws IllegalAccessException,
                   NoSuchMethodException,
                   InvocationTargetException {
        // The type is read before any slot because it is the constructor argument and later the
        // value of resolveEntityType.
        GermicidalLamp entity = new GermicidalLamp<>(
                IntentUtils.readEntityType(node, "GermicidalLamp", unknownEntityType));
        // Each optional key is tested with has(). A node holding just "room" therefore produces an
        // entity where only getRoom() is present.
        if (node.has("device")) {
            entity.setDevice(IntentUtils.<String>readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            entity.setRoom(IntentUtils.<String>readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            // Slot element types differ per key: Boolean here, Miai.Datetime for timing, and
            // String for the other five.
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

    public static JsonNode write(GermicidalLamp entity)
            throws IllegalAccessException,
                   NoSuchMethodException,
                   InvocationTargetException {
        // The writeEntityType result must be an ObjectNode, or the cast throws. Slot keys added
        // after it overwrite any identical key already in that node.
        ObjectNode node =
                (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        // entity is a raw GermicidalLamp, so each get() returns Object and is cast to Slot. Absent
        // fields emit nothing, so the room-only example writes the type content plus room.
        if (entity.device.isPresent()) {
            node.set("device", IntentUtils.writeSlot((Slot) entity.device.get()));
        }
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
     * entity_type stays null after this constructor until setEntityType is called.
     */
    public GermicidalLamp() {
    }

    public GermicidalLamp(T entityType) {
        this.entity_type = entityType;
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

    /**
     * Setters wrap the slot with Optional.of and return this for chaining; a repeat call replaces
     * the previous slot.
     */
    public GermicidalLamp setDescription(
            Slot<String> value) {
        this.description = Optional.of(value);
        return this;
    }
    public GermicidalLamp setDevice(Slot<String> value) {
        this.device = Optional.of(value);
        return this;
    }

    @Required
    public GermicidalLamp setEntityType(T value) {
        this.entity_type = value;
        return this;
    }
    public GermicidalLamp setIsAllToOperate(
            Slot<Boolean> value) {
        this.is_all_to_operate = Optional.of(value);
        return this;
    }
    public GermicidalLamp setRoom(Slot<String> value) {
        this.room = Optional.of(value);
        return this;
    }

    public GermicidalLamp setServiceEntity(
            Slot<String> value) {
        this.service_entity = Optional.of(value);
        return this;
    }

    public GermicidalLamp setSubCategory(
            Slot<String> value) {
        this.sub_category = Optional.of(value);
        return this;
    }

    public GermicidalLamp setTiming(Slot<Miai.Datetime> value) {
        this.timing = Optional.of(value);
        return this;
    }

    /**
     * Data-free entity type: read ignores the node, and write always returns a new empty
     * ObjectNode.
     */
    public static class __switch implements EntityType {

        public static __switch read(JsonNode node) {
            return new __switch();
        }

        public static ObjectNode write(__switch entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public __switch() {
        }
    }

    public static class targetTime implements EntityType {

        /**
         * Empty unless the node that was read had a "value" key or setValue was called.
         */
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static targetTime read(JsonNode node)
                throws IllegalAccessException,
                       NoSuchMethodException,
                       InvocationTargetException {
            targetTime entity = new targetTime();
            // Without a "value" key the instance keeps an empty value, and write then returns an
            // empty object. With the key present, read and write carry it as a Miai.Number slot.
            if (node.has("value")) {
                entity.setValue(
                        IntentUtils.<Miai.Number>readSlot(node.get("value"), Miai.Number.class));
            }
            return entity;
        }

        public static ObjectNode write(targetTime entity)
                throws IllegalAccessException,
                       NoSuchMethodException,
                       InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.value.isPresent()) {
                // No (Slot) cast is needed because entity is typed targetTime, a non-generic
                // class, so get() keeps its Slot<Miai.Number> type.
                node.set("value", IntentUtils.writeSlot(entity.value.get()));
            }
            return node;
        }

        public targetTime() {
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }

        /**
         * Returns this so setValue can be chained. The parameter shadows the field, which is why
         * the assignment uses this.value.
         */
        public targetTime setValue(Slot<Miai.Number> value) {
            this.value = Optional.of(value);
            return this;
        }
    }

}
