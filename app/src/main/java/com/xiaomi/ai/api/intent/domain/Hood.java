/*
 * Maps a range-hood intent entity to and from Jackson JSON trees. read first builds the entity
 * from the required entity type via IntentUtils.readEntityType with the domain name "Hood". It
 * then fills up to seven optional slots, each only when its key is present. write starts from the
 * node for the entity type and adds each present slot under the same key. The nested classes are
 * the entity types: __switch and childLock are empty markers, and fanLevel carries an optional
 * number slot and an optional named level from HoodFanLevel.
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
 * The second type argument is fixed to general; T is the nested entity type chosen at read time.
 */
public class Hood<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Null after the no-arg constructor until setEntityType is called; write and resolveEntityType
     * both use it as is.
     */
    @Required()
    private T entity_type;
    /**
     * Each slot field starts empty and is filled only by its setter. No method here resets a slot
     * to empty, so once set it is always written.
     */
    private Optional<Slot<String>> device = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> description = Optional.empty();

    /**
     * Slot of the shared Miai.Datetime type, read and written through IntentUtils.readSlot and
     * writeSlot like the other slots.
     */
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    public Hood() {
    }

    public Hood(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Each key is tested with has before reading, so a missing key leaves its slot empty rather
     * than failing. The key strings must match those in write for a round trip. Example: JSON
     * holding only the entity type and "room" yields a Hood whose other six slots are empty.
     */
    public static Hood read(JsonNode json, Optional<String> intentPrefix)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        Hood entity = new Hood(IntentUtils.readEntityType(json, "Hood", intentPrefix));
        if (json.has("device")) {
            entity.setDevice(IntentUtils.readSlot(json.get("device"), String.class));
        }
        if (json.has("room")) {
            entity.setRoom(IntentUtils.readSlot(json.get("room"), String.class));
        }
        if (json.has("is_all_to_operate")) {
            entity.setIsAllToOperate(IntentUtils.readSlot(json.get("is_all_to_operate"), Boolean.class));
        }
        if (json.has("sub_category")) {
            entity.setSubCategory(IntentUtils.readSlot(json.get("sub_category"), String.class));
        }
        if (json.has("service_entity")) {
            entity.setServiceEntity(IntentUtils.readSlot(json.get("service_entity"), String.class));
        }
        if (json.has("description")) {
            entity.setDescription(IntentUtils.readSlot(json.get("description"), String.class));
        }
        if (json.has("timing")) {
            entity.setTiming(IntentUtils.readSlot(json.get("timing"), Miai.Datetime.class));
        }
        return entity;
    }

    /**
     * Because the parameter is the raw Hood type, each field's get() yields Object, so every slot
     * is cast back to its declared Slot type before writeSlot. The cast of the base node to
     * ObjectNode requires writeEntityType to return an object node; any other kind throws
     * ClassCastException.
     */
    public static JsonNode write(Hood entity)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        // Slot keys are set on the same node that holds the entity-type output. ObjectNode.set
        // replaces an existing field, so a slot key equal to one already written there would
        // overwrite it.
        if (entity.device.isPresent()) {
            json.set("device", IntentUtils.writeSlot((Slot<String>) entity.device.get()));
        }
        if (entity.room.isPresent()) {
            json.set("room", IntentUtils.writeSlot((Slot<String>) entity.room.get()));
        }
        if (entity.is_all_to_operate.isPresent()) {
            json.set("is_all_to_operate", IntentUtils.writeSlot((Slot<Boolean>) entity.is_all_to_operate.get()));
        }
        if (entity.sub_category.isPresent()) {
            json.set("sub_category", IntentUtils.writeSlot((Slot<String>) entity.sub_category.get()));
        }
        if (entity.service_entity.isPresent()) {
            json.set("service_entity", IntentUtils.writeSlot((Slot<String>) entity.service_entity.get()));
        }
        if (entity.description.isPresent()) {
            json.set("description", IntentUtils.writeSlot((Slot<String>) entity.description.get()));
        }
        if (entity.timing.isPresent()) {
            json.set("timing", IntentUtils.writeSlot((Slot<Miai.Datetime>) entity.timing.get()));
        }
        return json;
    }

    /**
     * Returns the stored entity type, which is null if the no-arg constructor was used and
     * setEntityType was never called.
     */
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

    @Required()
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

    public Hood setDescription(Slot<String> t) {
        this.description = Optional.of(t);
        return this;
    }

    public Hood setDevice(Slot<String> t) {
        this.device = Optional.of(t);
        return this;
    }

    /**
     * Returns this for chaining, like the other setters; no null check is made.
     */
    @Required()
    public Hood setEntityType(T e) {
        this.entity_type = e;
        return this;
    }

    public Hood setIsAllToOperate(Slot<Boolean> t) {
        this.is_all_to_operate = Optional.of(t);
        return this;
    }

    public Hood setRoom(Slot<String> t) {
        this.room = Optional.of(t);
        return this;
    }

    public Hood setServiceEntity(Slot<String> t) {
        this.service_entity = Optional.of(t);
        return this;
    }

    public Hood setSubCategory(Slot<String> t) {
        this.sub_category = Optional.of(t);
        return this;
    }

    public Hood setTiming(Slot<Miai.Datetime> t) {
        this.timing = Optional.of(t);
        return this;
    }

    /**
     * Marker types such as __switch and childLock carry no fields: read ignores its json and write
     * yields a fresh empty object.
     */
    public static class __switch implements EntityType {

        public __switch() {
        }

        public static __switch read(JsonNode json) {

            return new __switch();
        }

        public static ObjectNode write(__switch entity) {

            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    public static class childLock implements EntityType {

        public childLock() {
        }

        public static childLock read(JsonNode json) {

            return new childLock();
        }

        public static ObjectNode write(childLock entity) {

            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    /**
     * Holds two independent optional slots. Nothing ties number to name, so both, either or
     * neither may be present.
     */
    public static class fanLevel implements EntityType {

        private Optional<Slot<Miai.Number>> number = Optional.empty();

        private Optional<Slot<HoodFanLevel>> name = Optional.empty();

        public fanLevel() {
        }

        /**
         * Each key is read only when present. An absent key leaves the matching slot empty, and
         * write then omits it.
         */
        public static fanLevel read(JsonNode json)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            fanLevel entity = new fanLevel();
            if (json.has("number")) {
                entity.setNumber(IntentUtils.readSlot(json.get("number"), Miai.Number.class));
            }
            if (json.has("name")) {
                entity.setName(IntentUtils.readSlot(json.get("name"), HoodFanLevel.class));
            }
            return entity;
        }

        public static ObjectNode write(fanLevel entity)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if (entity.number.isPresent()) {
                json.set("number", IntentUtils.writeSlot(entity.number.get()));
            }
            if (entity.name.isPresent()) {
                json.set("name", IntentUtils.writeSlot(entity.name.get()));
            }
            return json;
        }

        public Optional<Slot<HoodFanLevel>> getName() {
            return name;
        }

        public Optional<Slot<Miai.Number>> getNumber() {
            return number;
        }

        public fanLevel setName(Slot<HoodFanLevel> t) {
            this.name = Optional.of(t);
            return this;
        }

        public fanLevel setNumber(Slot<Miai.Number> t) {
            this.number = Optional.of(t);
            return this;
        }

    }

    /**
     * Ids run from 0 to 6 but play no part in read or write, which go by name only.
     */
    public enum HoodFanLevel {
        /**
         * Auto is the first constant, so it is both the Jackson default and the fallback for find.
         * Its stored name is not the plain string "Auto", so find("Auto") matches nothing and
         * still returns Auto through the fallback.
         */
        @JsonEnumDefaultValue()
        Auto(0, "Auto\uff08value=0\uff09"),

        Low(1, "Low"),

        Medium(2, "Medium"),

        High(3, "High"),

        Quiet(4, "Quiet"),

        Turbo(5, "Turbo"),

        Stirfry(6, "Stirfry");

        private int id;
        private String name;

        HoodFanLevel(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Case-sensitive linear scan. A null or unknown name returns values()[0], Auto, and the
         * null result is unreachable because the enum has constants. Example: find("High") gives
         * High, while find("high") gives Auto.
         */
        public static HoodFanLevel find(String name) {
            for (HoodFanLevel type : HoodFanLevel.values()) {
                if (type.name.equals(name)) {
                    return type;
                }
            }
            return HoodFanLevel.values().length > 0 ? HoodFanLevel.values()[0] : null;
        }

        public static HoodFanLevel read(String name) {
            return find(name);
        }

        /**
         * v must not be null, since getName is called on it. The output is the stored name, which
         * for Auto differs from the constant name.
         */
        public static String write(HoodFanLevel v) {
            return v.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

    }

}
