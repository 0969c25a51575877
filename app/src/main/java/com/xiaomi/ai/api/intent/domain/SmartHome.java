/*
 * Converts between a JSON object and a SmartHome intent. read starts from an intent whose slots
 * are all empty and fills each slot whose key appears, using IntentUtils.readSlot for the element
 * type. write starts from a new ObjectNode and adds a key for each present slot, using
 * IntentUtils.writeSlot. The two methods use the same nine key names, so a key written by write is
 * read back into the same slot. The nested auth class is a separate entity type that carries no
 * fields.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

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
 * Nine optional slots, including action and timing. The entity type is a fresh general on each
 * call, and unlike SmartBed no type information goes into the JSON.
 */
public class SmartHome<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Every slot field starts as an empty Optional rather than null, so write can call isPresent
     * on each one without a null check.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> category = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    /**
     * The only Boolean slot. read passes Boolean.class for it.
     */
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<String>> action = Optional.empty();
    /**
     * The only slot that is not a plain string or Boolean. Both read and write handle it as
     * Miai.Datetime.
     */
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Entity type with no fields. read ignores root, and write always returns an empty object.
     */
    public static class auth implements EntityType {
        /**
         * root is never dereferenced, so even a null root gives a new auth.
         */
        public static auth read(JsonNode root) {
            return new auth();
        }

        public static ObjectNode write(auth entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * The cast is unchecked. A T other than general only surfaces as an error where the result is
     * used.
     */
    @Override
    protected T resolveEntityType() {
        // Each call builds another general object, so two results from the same intent are not the
        // same reference.
        return (T) new general();
    }

    /**
     * Each of the nine keys is read on its own. A missing key leaves that slot empty, and unlisted
     * keys are dropped. timing is read as Miai.Datetime, is_all_to_operate as Boolean, and the
     * rest as String.
     */
    public static SmartHome read(JsonNode root, Optional<String> fieldName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // One variable is reused for every key. Each branch assigns it before it is passed to
        // readSlot, so no value leaks from one key to the next.
        JsonNode node;
        SmartHome intent = new SmartHome();
        // Jackson's has is true for a key whose value is an explicit JSON null, so that NullNode
        // still goes to readSlot. If root is not an object, every has call is false and the intent
        // comes back empty.
        if (root.has("device")) {
            node = root.get("device");
            intent.setDevice(IntentUtils.readSlot(node, String.class));
        }
        if (root.has("category")) {
            node = root.get("category");
            intent.setCategory(IntentUtils.readSlot(node, String.class));
        }
        if (root.has("room")) {
            node = root.get("room");
            intent.setRoom(IntentUtils.readSlot(node, String.class));
        }
        if (root.has("is_all_to_operate")) {
            node = root.get("is_all_to_operate");
            // is_all_to_operate is the only key read as Boolean. Every other key except timing is
            // read as String.
            intent.setIsAllToOperate(IntentUtils.readSlot(node, Boolean.class));
        }
        if (root.has("sub_category")) {
            node = root.get("sub_category");
            intent.setSubCategory(IntentUtils.readSlot(node, String.class));
        }
        if (root.has("service_entity")) {
            node = root.get("service_entity");
            intent.setServiceEntity(IntentUtils.readSlot(node, String.class));
        }
        if (root.has("description")) {
            node = root.get("description");
            intent.setDescription(IntentUtils.readSlot(node, String.class));
        }
        if (root.has("action")) {
            node = root.get("action");
            // action is read the same way as the other string slots. It has no enum or type check
            // of its own here.
            intent.setAction(IntentUtils.readSlot(node, String.class));
        }
        if (root.has("timing")) {
            node = root.get("timing");
            // timing is read as Miai.Datetime, not as a plain string.
            intent.setTiming(IntentUtils.readSlot(node, Miai.Datetime.class));
        }
        return intent;
    }

    /**
     * Writes a key only for a present slot, so an intent with nothing set becomes an empty object.
     * Reading that object back gives the same empty intent.
     */
    public static JsonNode write(SmartHome intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Each call starts from a new, empty node from the shared mapper, so nodes from earlier
        // writes are not touched.
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        // ObjectNode keeps keys in insertion order, so present keys come out in the order of these
        // checks, from device to timing.
        if (intent.device.isPresent()) {
            // Each slot is cast to the raw Slot type before it is passed to writeSlot.
            node.set("device", IntentUtils.writeSlot((Slot) intent.device.get()));
        }
        if (intent.category.isPresent()) {
            node.set("category", IntentUtils.writeSlot((Slot) intent.category.get()));
        }
        if (intent.room.isPresent()) {
            node.set("room", IntentUtils.writeSlot((Slot) intent.room.get()));
        }
        if (intent.is_all_to_operate.isPresent()) {
            node.set("is_all_to_operate", IntentUtils.writeSlot((Slot) intent.is_all_to_operate.get()));
        }
        if (intent.sub_category.isPresent()) {
            node.set("sub_category", IntentUtils.writeSlot((Slot) intent.sub_category.get()));
        }
        if (intent.service_entity.isPresent()) {
            node.set("service_entity", IntentUtils.writeSlot((Slot) intent.service_entity.get()));
        }
        if (intent.description.isPresent()) {
            node.set("description", IntentUtils.writeSlot((Slot) intent.description.get()));
        }
        if (intent.action.isPresent()) {
            node.set("action", IntentUtils.writeSlot((Slot) intent.action.get()));
        }
        if (intent.timing.isPresent()) {
            node.set("timing", IntentUtils.writeSlot((Slot) intent.timing.get()));
        }
        return node;
    }

    /**
     * Getters return the stored Optional itself. It is empty when the slot was never set or its
     * key was missing from the JSON that read was given.
     */
    public Optional<Slot<String>> getAction() {
        return this.action;
    }

    public Optional<Slot<String>> getCategory() {
        return this.category;
    }

    public Optional<Slot<String>> getDescription() {
        return this.description;
    }

    public Optional<Slot<String>> getDevice() {
        return this.device;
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
     * Setters replace any earlier value and return this, so calls can be chained.
     */
    public SmartHome setAction(Slot<String> value) {
        // No method in this class sets a slot back to empty, so once a value is set it can only be
        // replaced.
        this.action = Optional.of(value);
        return this;
    }

    public SmartHome setCategory(Slot<String> value) {
        this.category = Optional.of(value);
        return this;
    }

    public SmartHome setDescription(Slot<String> value) {
        this.description = Optional.of(value);
        return this;
    }

    public SmartHome setDevice(Slot<String> value) {
        this.device = Optional.of(value);
        return this;
    }

    public SmartHome setIsAllToOperate(Slot<Boolean> value) {
        this.is_all_to_operate = Optional.of(value);
        return this;
    }

    public SmartHome setRoom(Slot<String> value) {
        this.room = Optional.of(value);
        return this;
    }

    public SmartHome setServiceEntity(Slot<String> value) {
        this.service_entity = Optional.of(value);
        return this;
    }

    public SmartHome setSubCategory(Slot<String> value) {
        this.sub_category = Optional.of(value);
        return this;
    }

    /**
     * timing is the one setter that takes a Slot of Miai.Datetime. write later writes that slot
     * under the "timing" key.
     */
    public SmartHome setTiming(Slot<Miai.Datetime> value) {
        this.timing = Optional.of(value);
        return this;
    }
}
