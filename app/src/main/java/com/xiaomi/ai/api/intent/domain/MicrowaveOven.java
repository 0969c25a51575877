/*
 * Models an intent entity with a required entity type and seven optional slots. The entity type is
 * childLock or leftTime, and neither has fields. The slots are String slots, a Boolean
 * is_all_to_operate slot and a Miai.Datetime timing slot. read builds the entity type first
 * through IntentUtils.readEntityType, then sets each optional slot only when its key is in the
 * tree. write starts from the object node that writeEntityType produces and adds only the present
 * slots, using the same key names that read looks for, so the JSON shape survives a round trip.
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

public class MicrowaveOven<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;
    /**
     * Optional slots stay Optional.empty() until a setter runs; write skips empty ones, so absence
     * survives a read and write round trip.
     */
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Field-less kind: read ignores the tree and write returns an empty object, so only the type
     * itself is carried.
     */
    public static class childLock implements EntityType {
        public static childLock read(JsonNode tree) {

            return new childLock();
        }

        public static ObjectNode write(childLock value) {

            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }
    }

    /**
     * Field-less like childLock, so its read and write never look inside the tree.
     */
    public static class leftTime implements EntityType {
        public static leftTime read(JsonNode tree) {

            return new leftTime();
        }

        public static ObjectNode write(leftTime value) {

            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }
    }

    public MicrowaveOven() {
    }

    public MicrowaveOven(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Returns a raw MicrowaveOven, and the type parameter is not checked against whatever
     * readEntityType returns.
     */
    public static MicrowaveOven read(JsonNode tree, Optional<String> entityField)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // The entity type is resolved before the optional slots because the instance is
        // constructed with it, and each later step only calls a setter on that instance.
        MicrowaveOven ins =
                new MicrowaveOven(IntentUtils.readEntityType(tree, "MicrowaveOven", entityField));
        // Each optional key is guarded by tree.has; for example, input holding only "room" leaves
        // the other six slots at Optional.empty().
        if (tree.has("device")) {
            ins.setDevice(IntentUtils.readSlot(tree.get("device"), String.class));
        }
        if (tree.has("room")) {
            ins.setRoom(IntentUtils.readSlot(tree.get("room"), String.class));
        }
        if (tree.has("is_all_to_operate")) {
            // The Boolean class token tells readSlot the slot's value type, and the String and
            // Miai.Datetime reads around it pass their own tokens the same way.
            ins.setIsAllToOperate(IntentUtils.readSlot(tree.get("is_all_to_operate"), Boolean.class));
        }
        if (tree.has("sub_category")) {
            ins.setSubCategory(IntentUtils.readSlot(tree.get("sub_category"), String.class));
        }
        if (tree.has("service_entity")) {
            ins.setServiceEntity(IntentUtils.readSlot(tree.get("service_entity"), String.class));
        }
        if (tree.has("description")) {
            ins.setDescription(IntentUtils.readSlot(tree.get("description"), String.class));
        }
        if (tree.has("timing")) {
            ins.setTiming(IntentUtils.readSlot(tree.get("timing"), Miai.Datetime.class));
        }
        return ins;
    }

    public static JsonNode write(MicrowaveOven value)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // Optional slots are appended onto the entity type's node, so the output mixes the type's
        // own fields with these keys, and the cast needs writeEntityType to return an ObjectNode.
        ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        if (value.device.isPresent()) {
            // The raw Slot cast drops the generic parameter before writeSlot. Keys are added in a
            // fixed order: device, room, is_all_to_operate, sub_category, service_entity,
            // description, timing.
            root.set("device", IntentUtils.writeSlot((Slot) value.device.get()));
        }
        if (value.room.isPresent()) {
            root.set("room", IntentUtils.writeSlot((Slot) value.room.get()));
        }
        if (value.is_all_to_operate.isPresent()) {
            root.set("is_all_to_operate", IntentUtils.writeSlot((Slot) value.is_all_to_operate.get()));
        }
        if (value.sub_category.isPresent()) {
            root.set("sub_category", IntentUtils.writeSlot((Slot) value.sub_category.get()));
        }
        if (value.service_entity.isPresent()) {
            root.set("service_entity", IntentUtils.writeSlot((Slot) value.service_entity.get()));
        }
        if (value.description.isPresent()) {
            root.set("description", IntentUtils.writeSlot((Slot) value.description.get()));
        }
        if (value.timing.isPresent()) {
            root.set("timing", IntentUtils.writeSlot((Slot) value.timing.get()));
        }
        return root;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    /**
     * Getters return the stored Optional itself, so callers test isPresent rather than check for
     * null.
     */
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
     * Setters wrap the slot in Optional.of and return this for chaining; no setter here clears a slot
     * back to empty.
     */
    public MicrowaveOven setDescription(Slot<String> description) {
        this.description = Optional.of(description);
        return this;
    }

    public MicrowaveOven setDevice(Slot<String> device) {
        this.device = Optional.of(device);
        return this;
    }

    /**
     * The type is stored as given, without wrapping, since entity_type is a required plain field
     * rather than an Optional.
     */
    @Required
    public MicrowaveOven setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public MicrowaveOven setIsAllToOperate(Slot<Boolean> isAllToOperate) {
        this.is_all_to_operate = Optional.of(isAllToOperate);
        return this;
    }

    public MicrowaveOven setRoom(Slot<String> room) {
        this.room = Optional.of(room);
        return this;
    }

    public MicrowaveOven setServiceEntity(Slot<String> serviceEntity) {
        this.service_entity = Optional.of(serviceEntity);
        return this;
    }

    public MicrowaveOven setSubCategory(Slot<String> subCategory) {
        this.sub_category = Optional.of(subCategory);
        return this;
    }

    public MicrowaveOven setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.of(timing);
        return this;
    }
}
