/*
 * Holds a ceiling-fan intent entity and converts it to and from Jackson JSON. The entity has a
 * required entity type and seven optional slots. read builds the entity around the type that
 * IntentUtils.readEntityType resolves, then copies each slot key found in the node. write starts
 * from the node that IntentUtils.writeEntityType produces for the stored type and adds only the
 * slots that are present, so a key absent on read stays absent on write. The nested fanLevel,
 * __switch, horizontalSwing and verticalSwing classes are entity types with their own read and
 * write pairs, and CeilingFanFanLevel maps fan-level names to constants.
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

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * T is the entity type kept in entity_type, and resolveEntityType hands that same value to the
 * base class.
 */
public class CeilingFan<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * The no-argument constructor leaves this null until setEntityType is called. getEntityType
     * and resolveEntityType both return this field as it stands.
     */
    @Required
    private T entity_type;

    /**
     * Each optional slot starts empty, and that emptiness is how read and write tell an absent key
     * from a present one. Only the matching setter makes a slot present.
     */
    private Optional<Slot<String>> device = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> description = Optional.empty();

    /**
     * Parsed as a Miai.Datetime slot, where the other slots here are strings, apart from
     * is_all_to_operate, which is a Boolean.
     */
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    public CeilingFan() {
    }

    public CeilingFan(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Each slot key is handled on its own: a key missing from node is skipped and its field stays
     * empty. For a node holding only entity-type data and "room", only room becomes present. Keys
     * other than these seven are not looked at here. The name argument only travels to
     * readEntityType along with the tag "CeilingFan".
     */
    public static CeilingFan read(JsonNode node, Optional<String> name) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        CeilingFan entity = new CeilingFan<>(IntentUtils.readEntityType(node, "CeilingFan", name));

        if (node.has("device")) {
            Slot<String> device = IntentUtils.readSlot(node.get("device"), String.class);
            entity.setDevice(device);
        }

        if (node.has("room")) {
            Slot<String> room = IntentUtils.readSlot(node.get("room"), String.class);
            entity.setRoom(room);
        }

        if (node.has("is_all_to_operate")) {
            Slot<Boolean> is_all_to_operate = IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class);
            entity.setIsAllToOperate(is_all_to_operate);
        }

        if (node.has("sub_category")) {
            Slot<String> sub_category = IntentUtils.readSlot(node.get("sub_category"), String.class);
            entity.setSubCategory(sub_category);
        }

        if (node.has("service_entity")) {
            Slot<String> service_entity = IntentUtils.readSlot(node.get("service_entity"), String.class);
            entity.setServiceEntity(service_entity);
        }

        if (node.has("description")) {
            Slot<String> description = IntentUtils.readSlot(node.get("description"), String.class);
            entity.setDescription(description);
        }

        if (node.has("timing")) {
            Slot<Miai.Datetime> timing = IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class);
            entity.setTiming(timing);
        }

        return entity;
    }

    public static JsonNode write(CeilingFan entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Slot keys are added onto the node returned for the entity type, so both share one
        // object. The cast throws ClassCastException if writeEntityType returns anything other
        // than a ObjectNode. entity_type is required, and writing with it unset hands null to
        // writeEntityType.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.device.isPresent()) {
            // The cast is needed because entity has the raw CeilingFan type, so device.get() is
            // typed Object, and the same holds for every slot below. put replaces any value
            // already under that key in the entity-type node.
            node.put("device", IntentUtils.writeSlot((Slot) entity.device.get()));
        }

        if (entity.room.isPresent()) {
            node.put("room", IntentUtils.writeSlot((Slot) entity.room.get()));
        }

        if (entity.is_all_to_operate.isPresent()) {
            node.put("is_all_to_operate", IntentUtils.writeSlot((Slot) entity.is_all_to_operate.get()));
        }

        if (entity.sub_category.isPresent()) {
            node.put("sub_category", IntentUtils.writeSlot((Slot) entity.sub_category.get()));
        }

        if (entity.service_entity.isPresent()) {
            node.put("service_entity", IntentUtils.writeSlot((Slot) entity.service_entity.get()));
        }

        if (entity.description.isPresent()) {
            node.put("description", IntentUtils.writeSlot((Slot) entity.description.get()));
        }

        if (entity.timing.isPresent()) {
            node.put("timing", IntentUtils.writeSlot((Slot) entity.timing.get()));
        }

        return node;
    }

    /**
     * Getters return the stored Optional itself, which is empty when the slot was never set.
     */
    public Optional<Slot<String>> getDescription() {
        return description;
    }

    public Optional<Slot<String>> getDevice() {
        return device;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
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

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    /**
     * Setters wrap the slot with Optional.of and return this, so calls can be chained. No setter
     * here turns a slot back to empty.
     */
    public CeilingFan setDescription(Slot<String> description) {
        this.description = Optional.of(description);
        return this;
    }

    public CeilingFan setDevice(Slot<String> device) {
        this.device = Optional.of(device);
        return this;
    }

    /**
     * Replaces the type that write serializes and that resolveEntityType reports.
     */
    @Required
    public CeilingFan setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public CeilingFan setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.of(is_all_to_operate);
        return this;
    }

    public CeilingFan setRoom(Slot<String> room) {
        this.room = Optional.of(room);
        return this;
    }

    public CeilingFan setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.of(service_entity);
        return this;
    }

    public CeilingFan setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.of(sub_category);
        return this;
    }

    public CeilingFan setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.of(timing);
        return this;
    }

    /**
     * Entity type giving a fan level as a number, as a named CeilingFanFanLevel, or both. Neither
     * slot is required, so reading an empty node gives a fanLevel with both slots empty.
     */
    public static class fanLevel implements EntityType {
        private Optional<Slot<Miai.Number>> number = Optional.empty();

        private Optional<Slot<CeilingFanFanLevel>> name = Optional.empty();

        public static fanLevel read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            fanLevel entity = new fanLevel();

            if (node.has("number")) {
                Slot<Miai.Number> number = IntentUtils.readSlot(node.get("number"), Miai.Number.class);
                entity.setNumber(number);
            }

            if (node.has("name")) {
                Slot<CeilingFanFanLevel> name = IntentUtils.readSlot(node.get("name"), CeilingFanFanLevel.class);
                entity.setName(name);
            }

            return entity;
        }

        /**
         * Unlike CeilingFan.write, this starts from a fresh object node. entity is typed, so get()
         * already yields a Slot and needs no cast. With both slots empty the result is {}.
         */
        public static ObjectNode write(fanLevel entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.number.isPresent()) {
                node.put("number", IntentUtils.writeSlot(entity.number.get()));
            }

            if (entity.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(entity.name.get()));
            }

            return node;
        }

        public Optional<Slot<CeilingFanFanLevel>> getName() {
            return name;
        }

        public Optional<Slot<Miai.Number>> getNumber() {
            return number;
        }

        public fanLevel setName(Slot<CeilingFanFanLevel> name) {
            this.name = Optional.of(name);
            return this;
        }

        public fanLevel setNumber(Slot<Miai.Number> number) {
            this.number = Optional.of(number);
            return this;
        }
    }

    /**
     * Like horizontalSwing and verticalSwing below, this type has no fields. read ignores node and
     * write returns a new empty object node, so the choice of class is the only information it
     * carries.
     */
    public static class __switch implements EntityType {

        public static __switch read(JsonNode node) {
            __switch entity = new __switch();
            return entity;
        }

        public static ObjectNode write(__switch entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Same data-free shape as __switch: nothing is read and {} is written.
     */
    public static class horizontalSwing implements EntityType {

        public static horizontalSwing read(JsonNode node) {
            horizontalSwing entity = new horizontalSwing();
            return entity;
        }

        public static ObjectNode write(horizontalSwing entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Same data-free shape as __switch: nothing is read and {} is written.
     */
    public static class verticalSwing implements EntityType {

        public static verticalSwing read(JsonNode node) {
            verticalSwing entity = new verticalSwing();
            return entity;
        }

        public static ObjectNode write(verticalSwing entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public enum CeilingFanFanLevel {
        @JsonEnumDefaultValue
        Auto(0, "Auto（value=0）"), Low(1, "Low"), Medium(2, "Medium"), High(3, "High"), Quiet(4, "Quiet"), Turbo(5, "Turbo");

        private int id;

        private String name;

        /**
         * Does a linear, case-sensitive match on the stored display name, not on the constant's
         * name(). find("Medium") returns Medium. find("medium"), find("Auto") and find(null) all
         * miss, since Auto's stored name is the longer string, and they fall back to values()[0],
         * which is Auto. With six constants the fallback never yields null.
         */
        public static CeilingFanFanLevel find(String name) {
            for (CeilingFanFanLevel value : CeilingFanFanLevel.values()) {
                if (value.name.equals(name)) {
                    return value;
                }
            }

            return values().length > 0 ? values()[0] : null;
        }

        public static CeilingFanFanLevel read(String value) {
            return find(value);
        }

        /**
         * Writes the display name, so Auto is written as its full stored string and reads back to
         * Auto through find. A null value throws NullPointerException.
         */
        public static String write(CeilingFanFanLevel value) {
            return value.getName();
        }

        CeilingFanFanLevel(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Returns the number given in the constant's declaration, for example 3 for High.
         */
        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
