/*
 * Models a pet drinking fountain command whose entity type T is supplied at read time and whose
 * seven slots are all optional: device, room, is_all_to_operate, sub_category, service_entity,
 * description and timing. read resolves T through IntentUtils.readEntityType with the name
 * "PetDrinkingFountain" and fullDomain, constructs the instance with it, then sets each slot whose
 * key is present. write starts from the node built for the entity type and adds the present slots
 * in that same order. The nested classes __switch, mode and filterLife implement EntityType. Only
 * mode carries data, an optional DrinkingMode name, which the DrinkingMode enum maps to and from
 * its string names.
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
 * 饮水机
 */
public class PetDrinkingFountain<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Every slot is optional; only entity_type is required. Each key is read only when node.has
     * reports it and written only when c() holds, so an absent key round-trips as absent.
     */
    private Optional<Slot<String>> device = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> description = Optional.empty();

    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    @Required
    private T entity_type;

    public PetDrinkingFountain() {
    }


    /**
     * 反序列化
     */
    public static PetDrinkingFountain read(JsonNode node, Optional<String> fullDomain)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is read first because the constructor needs it. A key present with JSON
        // null still counts for node.has, which only checks that the key exists, so its value goes
        // to readSlot.
        PetDrinkingFountain ret = new PetDrinkingFountain(IntentUtils.readEntityType(node, "PetDrinkingFountain", fullDomain));
        if (node.has("device")) {
            ret.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            ret.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            ret.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            ret.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            ret.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            ret.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
            ret.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return ret;
    }

    /**
     * 序列化
     */
    public static JsonNode write(PetDrinkingFountain f)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The slot keys are added onto the node built for the entity type. Class.cast throws
        // ClassCastException if that node is not an ObjectNode.
        ObjectNode ret = ObjectNode.class.cast(IntentUtils.writeEntityType(f.entity_type));
        {
            if (f.device.isPresent()) {
                // The raw Slot cast drops the String type argument before writeSlot. If no slot is
                // set, the result holds only what writeEntityType produced.
                ret.set("device", IntentUtils.writeSlot((Slot) f.device.get()));
            }
        }
        {
            if (f.room.isPresent()) {
                ret.set("room", IntentUtils.writeSlot((Slot) f.room.get()));
            }
        }
        {
            if (f.is_all_to_operate.isPresent()) {
                // Same presence rule as device; the Boolean type argument is dropped by the raw
                // cast.
                ret.set("is_all_to_operate", IntentUtils.writeSlot((Slot) f.is_all_to_operate.get()));
            }
        }
        {
            if (f.sub_category.isPresent()) {
                ret.set("sub_category", IntentUtils.writeSlot((Slot) f.sub_category.get()));
            }
        }
        {
            if (f.service_entity.isPresent()) {
                ret.set("service_entity", IntentUtils.writeSlot((Slot) f.service_entity.get()));
            }
        }
        {
            if (f.description.isPresent()) {
                ret.set("description", IntentUtils.writeSlot((Slot) f.description.get()));
            }
        }
        {
            if (f.timing.isPresent()) {
                // timing is written last, matching its place in read; its Miai.Datetime type
                // argument is dropped by the raw cast like the others.
                ret.set("timing", IntentUtils.writeSlot((Slot) f.timing.get()));
            }
        }
        return ret;
    }

    /**
     * Sets only the entity type; all slots keep their Optional.empty() starting value.
     */
    public PetDrinkingFountain(T entity_type) {
        this.entity_type = entity_type;

    }

    @Override
    protected T resolveEntityType() {
        // Returns the stored field, which is null after the no-arg constructor until setEntityType
        // runs.
        return this.entity_type;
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

    public PetDrinkingFountain setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public PetDrinkingFountain setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    @Required
    public PetDrinkingFountain setEntityType(T entity_type) {
        // Replaces the type that write uses as its base node; the slot fields are left untouched.
        this.entity_type = entity_type;
        return this;
    }

    public PetDrinkingFountain setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        // Replaces the whole wrapper, so a second call discards the earlier slot; the same holds
        // for every optional setter here.
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public PetDrinkingFountain setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public PetDrinkingFountain setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public PetDrinkingFountain setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public PetDrinkingFountain setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }


    /**
     * A field-less EntityType: read ignores the node and write returns a new empty ObjectNode.
     */
    public static class __switch implements EntityType {


        public static __switch read(JsonNode node) {
            __switch ret = new __switch();

            return ret;
        }

        public static ObjectNode write(__switch f) {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            return ret;
        }

    }

    public static class mode implements EntityType {
        /**
         * Starts empty and is filled only by read or setName.
         */
        private Optional<Slot<DrinkingMode>> name = Optional.empty();

        /**
         * A missing name key leaves name empty; otherwise readSlot converts the value with
         * DrinkingMode as its target class.
         */
        public static mode read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode ret = new mode();
            if (node.has("name")) {
                ret.setName(IntentUtils.readSlot(node.get("name"), DrinkingMode.class));
            }
            return ret;
        }

        public static ObjectNode write(mode f) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            {
                if (f.name.isPresent()) {
                    // An empty name produces an empty ObjectNode, and reading that node back gives
                    // a mode whose name is still empty.
                    ret.set("name", IntentUtils.writeSlot(f.name.get()));
                }
            }
            return ret;
        }

        public Optional<Slot<DrinkingMode>> getName() {
            return name;
        }

        public mode setName(Slot<DrinkingMode> name) {
            // Replaces the whole wrapper and returns this for chaining.
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    /**
     * Same field-less shape as __switch: read ignores the node and write returns a new empty
     * ObjectNode.
     */
    public static class filterLife implements EntityType {


        public static filterLife read(JsonNode node) {
            filterLife ret = new filterLife();

            return ret;
        }

        public static ObjectNode write(filterLife f) {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            return ret;
        }

    }

    public enum DrinkingMode {
        /**
         * 智能
         */
        @JsonEnumDefaultValue
        Smart(1, "Smart"),
        /**
         * 普通
         */
        Common(2, "Common"),
        /**
         * 循环
         */
        Circle(3, "Circle");

        /**
         * Ids run from 1 to 3 in declaration order and are exposed only through getId.
         */
        private int id;

        private String name;

        DrinkingMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Scans the constants in declaration order and returns the first whose name equals the
         * argument exactly. Matching is case-sensitive, so find("Circle") gives Circle, but
         * find("circle") matches nothing and falls back. A null argument also falls back, since
         * equals(null) is false for every name.
         */
        public static DrinkingMode find(String name) {
            for ( PetDrinkingFountain.DrinkingMode e : DrinkingMode.values()) {
                if (e.name.equals(name)) {
                    return e;
                }
            }
            // With three constants the length check always passes, so the fallback is values()[0],
            // Smart, and never null.
            return DrinkingMode.values().length > 0 ? DrinkingMode.values()[0] : null;
        }

        public static DrinkingMode read(String name) {
            // Delegates to find, so an unknown string never throws and becomes Smart.
            return find(name);
        }

        public static String write(DrinkingMode theEnum) {
            // Returns the constant's string name, so Common gives "Common"; a null argument throws
            // NullPointerException on the getName call.
            return theEnum.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
