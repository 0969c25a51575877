/*
 * Models a humidifier intent entity as a required entity type plus seven optional slots describing
 * the device, room, scope, category, service entity, description and timing, and converts it to
 * and from a Jackson JSON object. read creates the entity from the node's entity type and then
 * fills only the slots whose keys appear; write starts from the node produced for the entity type
 * and adds a key for each present slot. Three nested entity types carry their own optional slots
 * (fanLevel, mode, relativeHumidity), and the rest carry none. The two enums map the fan-level and
 * mode names to constants, with exact name matching and a fallback to the first constant.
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
 * Generic over the entity type, so the same wrapper holds any of the nested types below, or
 * another EntityType, as its type tag.
 */
public class Humidifier<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Stored directly, not in an Optional, and null after the no-arg constructor until
     * setEntityType is called.
     */
    @Required
    private T entity_type;
    /**
     * Every slot starts as an empty Optional and is replaced only by its setter, so the getters
     * never return null.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    /**
     * Boolean slot, read with Boolean.class; the JSON key is snake_case while its accessors are
     * getIsAllToOperate and setIsAllToOperate.
     */
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    /**
     * The only slot here typed as Miai.Datetime, so it is read with that class rather than String.
     */
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Leaves entity_type null; set it before write, which passes entity_type on without checking
     * it.
     */
    public Humidifier() {
    }

    /**
     * The entity type is read before any slot so the object exists to receive them. Each slot key
     * is tested with has, so a node holding only device and room yields five empty slots instead
     * of an error. Order among the slot reads does not matter, since each writes its own field.
     */
    public static Humidifier read(JsonNode jsonNode, Optional<String> optional2) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Humidifier humidifier = new Humidifier(IntentUtils.readEntityType(jsonNode, "Humidifier", optional2));
        if (jsonNode.has("device")) {
            humidifier.setDevice(IntentUtils.readSlot(jsonNode.get("device"), String.class));
        }
        if (jsonNode.has("room")) {
            humidifier.setRoom(IntentUtils.readSlot(jsonNode.get("room"), String.class));
        }
        if (jsonNode.has("is_all_to_operate")) {
            humidifier.setIsAllToOperate(IntentUtils.readSlot(jsonNode.get("is_all_to_operate"), Boolean.class));
        }
        if (jsonNode.has("sub_category")) {
            humidifier.setSubCategory(IntentUtils.readSlot(jsonNode.get("sub_category"), String.class));
        }
        if (jsonNode.has("service_entity")) {
            humidifier.setServiceEntity(IntentUtils.readSlot(jsonNode.get("service_entity"), String.class));
        }
        if (jsonNode.has("description")) {
            humidifier.setDescription(IntentUtils.readSlot(jsonNode.get("description"), String.class));
        }
        if (jsonNode.has("timing")) {
            humidifier.setTiming(IntentUtils.readSlot(jsonNode.get("timing"), Miai.Datetime.class));
        }
        return humidifier;
    }

    public static JsonNode write(Humidifier humidifier) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The slot keys are set on the node built for the entity type, so both share one JSON
        // object; the cast throws ClassCastException if that node is not an object node, and set
        // overwrites an existing key of the same name.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(humidifier.entity_type);
        // The raw parameter type makes each field a raw Optional whose get() returns Object, which
        // is why every slot is cast to Slot before writeSlot.
        if (humidifier.device.isPresent()) {
            objectNode.set("device", IntentUtils.writeSlot((Slot) humidifier.device.get()));
        }
        if (humidifier.room.isPresent()) {
            objectNode.set("room", IntentUtils.writeSlot((Slot) humidifier.room.get()));
        }
        if (humidifier.is_all_to_operate.isPresent()) {
            objectNode.set("is_all_to_operate", IntentUtils.writeSlot((Slot) humidifier.is_all_to_operate.get()));
        }
        if (humidifier.sub_category.isPresent()) {
            objectNode.set("sub_category", IntentUtils.writeSlot((Slot) humidifier.sub_category.get()));
        }
        if (humidifier.service_entity.isPresent()) {
            objectNode.set("service_entity", IntentUtils.writeSlot((Slot) humidifier.service_entity.get()));
        }
        if (humidifier.description.isPresent()) {
            objectNode.set("description", IntentUtils.writeSlot((Slot) humidifier.description.get()));
        }
        if (humidifier.timing.isPresent()) {
            objectNode.set("timing", IntentUtils.writeSlot((Slot) humidifier.timing.get()));
        }
        return objectNode;
    }

    public Humidifier(T t) {
        this.entity_type = t;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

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
     * Slot setters wrap their argument in Optional.of and return this for chaining, and they never
     * revert a slot to empty.
     */
    public Humidifier setDescription(Slot<String> slot) {
        this.description = Optional.of(slot);
        return this;
    }

    public Humidifier setDevice(Slot<String> slot) {
        this.device = Optional.of(slot);
        return this;
    }

    @Required
    public Humidifier setEntityType(T t) {
        this.entity_type = t;
        return this;
    }

    public Humidifier setIsAllToOperate(Slot<Boolean> slot) {
        this.is_all_to_operate = Optional.of(slot);
        return this;
    }

    public Humidifier setRoom(Slot<String> slot) {
        this.room = Optional.of(slot);
        return this;
    }

    public Humidifier setServiceEntity(Slot<String> slot) {
        this.service_entity = Optional.of(slot);
        return this;
    }

    public Humidifier setSubCategory(Slot<String> slot) {
        this.sub_category = Optional.of(slot);
        return this;
    }

    public Humidifier setTiming(Slot<Miai.Datetime> slot) {
        this.timing = Optional.of(slot);
        return this;
    }

    /**
     * Marker entity type with no fields: read ignores the node and write returns a new empty
     * object, so only the class itself carries meaning.
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode jsonNode) {
            return new __switch();
        }

        public static ObjectNode write(__switch switchEntity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class alarm implements EntityType {
        public static alarm read(JsonNode jsonNode) {
            return new alarm();
        }

        public static ObjectNode write(alarm alarmEntity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class childLock implements EntityType {
        public static childLock read(JsonNode jsonNode) {
            return new childLock();
        }

        public static ObjectNode write(childLock childLock) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Entity type with two independent optional slots, a numeric level and a named level, so
     * either, both or neither may be set. With neither set, write returns {}.
     */
    public static class fanLevel implements EntityType {
        private Optional<Slot<Miai.Number>> number = Optional.empty();
        private Optional<Slot<HumidifierFanLevel>> name = Optional.empty();

        /**
         * Each key is read only when present, so a node such as {"name": ...} leaves number empty.
         * The name slot is decoded with HumidifierFanLevel.class.
         */
        public static fanLevel read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            fanLevel fanlevel = new fanLevel();
            if (jsonNode.has("number")) {
                fanlevel.setNumber(IntentUtils.readSlot(jsonNode.get("number"), Miai.Number.class));
            }
            if (jsonNode.has("name")) {
                fanlevel.setName(IntentUtils.readSlot(jsonNode.get("name"), HumidifierFanLevel.class));
            }
            return fanlevel;
        }

        /**
         * Starts from a fresh empty object, not an entity-type node, because this class is itself
         * the entity type. The parameter is the concrete class, so the fields keep their generic
         * types and need no cast.
         */
        public static ObjectNode write(fanLevel fanlevel) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (fanlevel.number.isPresent()) {
                objectNode.set("number", IntentUtils.writeSlot(fanlevel.number.get()));
            }
            if (fanlevel.name.isPresent()) {
                objectNode.set("name", IntentUtils.writeSlot(fanlevel.name.get()));
            }
            return objectNode;
        }

        public Optional<Slot<HumidifierFanLevel>> getName() {
            return this.name;
        }

        public Optional<Slot<Miai.Number>> getNumber() {
            return this.number;
        }

        public fanLevel setName(Slot<HumidifierFanLevel> slot) {
            this.name = Optional.of(slot);
            return this;
        }

        public fanLevel setNumber(Slot<Miai.Number> slot) {
            this.number = Optional.of(slot);
            return this;
        }
    }

    /**
     * Entity type holding one optional slot whose value is a HumidifierMode constant.
     */
    public static class mode implements EntityType {
        private Optional<Slot<HumidifierMode>> name = Optional.empty();

        public static mode read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode modeEntity = new mode();
            if (jsonNode.has("name")) {
                modeEntity.setName(IntentUtils.readSlot(jsonNode.get("name"), HumidifierMode.class));
            }
            return modeEntity;
        }

        /**
         * Writes {} when name is empty; otherwise a single "name" key holding the written slot.
         */
        public static ObjectNode write(mode modeEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (modeEntity.name.isPresent()) {
                objectNode.set("name", IntentUtils.writeSlot(modeEntity.name.get()));
            }
            return objectNode;
        }

        public Optional<Slot<HumidifierMode>> getName() {
            return this.name;
        }

        public mode setName(Slot<HumidifierMode> slot) {
            this.name = Optional.of(slot);
            return this;
        }
    }

    /**
     * Entity type holding one optional numeric slot under the key "value"; no range is checked
     * here.
     */
    public static class relativeHumidity implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        /**
         * A node without a "value" key gives an instance whose value stays empty.
         */
        public static relativeHumidity read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            relativeHumidity relativehumidity = new relativeHumidity();
            if (jsonNode.has("value")) {
                relativehumidity.setValue(IntentUtils.readSlot(jsonNode.get("value"), Miai.Number.class));
            }
            return relativehumidity;
        }

        public static ObjectNode write(relativeHumidity relativehumidity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (relativehumidity.value.isPresent()) {
                objectNode.set("value", IntentUtils.writeSlot(relativehumidity.value.get()));
            }
            return objectNode;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        public relativeHumidity setValue(Slot<Miai.Number> slot) {
            this.value = Optional.of(slot);
            return this;
        }
    }

    public enum HumidifierFanLevel {
        @JsonEnumDefaultValue
        Auto(0, "Auto（value=0）"),
        Low(1, "Low"),
        Medium(2, "Medium"),
        High(3, "High"),
        Quiet(4, "Quiet"),
        Turbo(5, "Turbo");

        /**
         * The ids run 0 to 5 in declaration order, but nothing in this enum looks up by id; find
         * compares names only.
         */
        private int id;
        private String name;

        public static HumidifierFanLevel read(String name) {
            return find(name);
        }

        // Falls back to the first constant when no name matches.
        public static HumidifierFanLevel find(String name) {
            // Matching is exact and case-sensitive against the display name. A null argument equals no
            // name and, like any unknown string, yields the first constant. For example,
            // find("low") gives Auto and find("Low") gives Low.
            for (HumidifierFanLevel humidifierFanLevel : values()) {
                if (humidifierFanLevel.name.equals(name)) {
                    return humidifierFanLevel;
                }
            }
            if (values().length > 0) {
                return values()[0];
            }
            return null;
        }

        /**
         * Emits the display name, not the constant name, so Low becomes "Low" while Auto becomes
         * its longer label. A null argument throws NullPointerException.
         */
        public static String write(HumidifierFanLevel humidifierFanLevel) {
            return humidifierFanLevel.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        HumidifierFanLevel(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /**
     * Humidifier modes with an id and a display name; ConstHumidity is both the Jackson default
     * and the first constant that find falls back to.
     */
    public enum HumidifierMode {
        @JsonEnumDefaultValue
        ConstHumidity(0, "ConstHumidity"),
        Strong(1, "Strong"),
        Sleep(2, "Sleep");

        private int id;
        private String name;

        public static HumidifierMode read(String name) {
            return find(name);
        }

        // Falls back to the first constant when no name matches.
        public static HumidifierMode find(String name) {
            for (HumidifierMode humidifierMode : values()) {
                if (humidifierMode.name.equals(name)) {
                    return humidifierMode;
                }
            }
            if (values().length > 0) {
                return values()[0];
            }
            return null;
        }

        /**
         * Here each display name equals its constant name, so write(Strong) returns "Strong". A
         * null argument throws NullPointerException.
         */
        public static String write(HumidifierMode humidifierMode) {
            return humidifierMode.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        HumidifierMode(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
