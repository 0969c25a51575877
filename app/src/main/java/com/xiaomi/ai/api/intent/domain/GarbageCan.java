/*
 * Converts a garbage-can intent entity between Jackson JSON and a typed object whose only required
 * member is the entity type T; the other seven members are optional slots. read obtains the type
 * from IntentUtils.readEntityType, then sets each slot only when its key is present in the node.
 * write starts from the node IntentUtils.writeEntityType builds for the type and adds only the
 * slots that are present, checking them in the same order read does. The four nested types
 * battery, childLock, garbagePackage and lid hold no data and serialize as an empty object.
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

public class GarbageCan<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Each optional slot starts empty, and only its setter makes it present. No method here turns
     * a slot back to empty, so a field that has been set once stays set.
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

    public static GarbageCan read(JsonNode node, Optional<String> unknownEntityType)
            throws IllegalAccessException,
                   NoSuchMethodException,
                   InvocationTargetException {
        // The entity type comes first because it is the constructor argument. unknownEntityType is
        // passed through unchanged along with the literal "GarbageCan".
        GarbageCan entity = new GarbageCan<>(
                IntentUtils.readEntityType(node, "GarbageCan", unknownEntityType));
        // A key absent from the node leaves the matching field empty. Example: a node with only
        // "room" and "timing" sets just those two fields, and the other five getters return empty
        // Optionals.
        if (node.has("device")) {
            entity.setDevice(IntentUtils.<String>readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            entity.setRoom(IntentUtils.<String>readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            // is_all_to_operate is read as a Boolean slot and timing as a Miai.Datetime slot; the
            // remaining five fields use String slots.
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

    public static JsonNode write(GarbageCan entity)
            throws IllegalAccessException,
                   NoSuchMethodException,
                   InvocationTargetException {
        // The node from writeEntityType must be an ObjectNode, or the cast throws
        // ClassCastException. Slots set afterwards replace any same-named key that node already
        // holds.
        ObjectNode node =
                (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        // entity is a raw GarbageCan, so each Optional.get() yields Object and is cast back to
        // Slot before writeSlot. Empty fields emit no key, so the room-and-timing example writes
        // the type content followed by room and timing only.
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
     * This constructor leaves entity_type null until setEntityType is called. resolveEntityType
     * and write both use that field as it stands.
     */
    public GarbageCan() {
    }

    public GarbageCan(T entityType) {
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
     * Each setter wraps the slot with Optional.of and returns this for chaining. Calling a setter
     * again replaces the slot stored earlier.
     */
    public GarbageCan setDescription(
            Slot<String> value) {
        this.description = Optional.of(value);
        return this;
    }
    public GarbageCan setDevice(Slot<String> value) {
        this.device = Optional.of(value);
        return this;
    }

    @Required
    public GarbageCan setEntityType(T value) {
        this.entity_type = value;
        return this;
    }
    public GarbageCan setIsAllToOperate(
            Slot<Boolean> value) {
        this.is_all_to_operate = Optional.of(value);
        return this;
    }
    public GarbageCan setRoom(Slot<String> value) {
        this.room = Optional.of(value);
        return this;
    }

    public GarbageCan setServiceEntity(
            Slot<String> value) {
        this.service_entity = Optional.of(value);
        return this;
    }

    public GarbageCan setSubCategory(
            Slot<String> value) {
        this.sub_category = Optional.of(value);
        return this;
    }

    public GarbageCan setTiming(Slot<Miai.Datetime> value) {
        this.timing = Optional.of(value);
        return this;
    }

    /**
     * Entity-type markers: read ignores its node and returns a new instance, and write returns an
     * empty ObjectNode, so no state survives a round trip.
     */
    public static class battery implements EntityType {

        public static battery read(JsonNode node) {
            return new battery();
        }

        public static ObjectNode write(battery entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public battery() {
        }
    }

    public static class childLock implements EntityType {

        public static childLock read(JsonNode node) {
            return new childLock();
        }

        public static ObjectNode write(childLock entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public childLock() {
        }
    }

    public static class garbagePackage implements EntityType {

        public static garbagePackage read(JsonNode node) {
            return new garbagePackage();
        }

        public static ObjectNode write(garbagePackage entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public garbagePackage() {
        }
    }

    public static class lid implements EntityType {

        public static lid read(JsonNode node) {
            return new lid();
        }

        public static ObjectNode write(lid entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public lid() {
        }
    }

}
