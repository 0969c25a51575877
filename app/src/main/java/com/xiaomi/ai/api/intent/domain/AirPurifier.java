/*
 * Converts an air-purifier intent between a Jackson JSON tree and a typed object. The static read
 * gets its entity type from IntentUtils.readEntityType under the name "AirPurifier", then copies
 * each slot key the tree has into the matching Optional field. write starts from the node
 * IntentUtils.writeEntityType builds for the held entity type and adds only the slots that are
 * present, under the same keys. The nested EntityType classes are the kinds T can take, each with
 * its own read and write, and the two enums give the named values that the mode and fanLevel slots
 * hold.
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
 * 空气净化器：智能控制空气净化器
 */
public class AirPurifier<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * 设备
     */
    private Optional<Slot<String>> device = Optional.empty();

    /**
     * 房间
     */
    private Optional<Slot<String>> room = Optional.empty();

    /**
     * 是否操作所有设备
     */
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    /**
     * 细分品类
     */
    private Optional<Slot<String>> sub_category = Optional.empty();

    /**
     * 设备实例
     */
    private Optional<Slot<String>> service_entity = Optional.empty();

    /**
     * 描述词
     */
    private Optional<Slot<String>> description = Optional.empty();

    /**
     * 定时
     */
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * AirPurifier
     */
    @Required
    private T entity_type;

    /**
     * Leaves all seven slots empty and entity_type null until setEntityType is called; read does
     * not use this constructor.
     */
    public AirPurifier() {
    }

    /**
     * Each key is checked with has before decoding, so an absent key leaves its Optional empty: a
     * tree with only "room" gives an object whose other six slots are empty. Every present value
     * goes through IntentUtils.readSlot with the class named here. The reflective exceptions in
     * the signature are not caught, so they reach the caller.
     */
    public static AirPurifier read(JsonNode root, Optional<String> record_id) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is decoded first because the only constructor that sets it takes it as
        // an argument. The raw AirPurifier type lets the result be stored without a cast.
        AirPurifier ret = new AirPurifier(IntentUtils.readEntityType(root, "AirPurifier", record_id));
        if (root.has("device")) {
            ret.setDevice(IntentUtils.readSlot(root.get("device"), String.class));
        }
        if (root.has("room")) {
            ret.setRoom(IntentUtils.readSlot(root.get("room"), String.class));
        }
        if (root.has("is_all_to_operate")) {
            // is_all_to_operate is the one slot here decoded as Boolean.
            ret.setIsAllToOperate(IntentUtils.readSlot(root.get("is_all_to_operate"), Boolean.class));
        }
        if (root.has("sub_category")) {
            ret.setSubCategory(IntentUtils.readSlot(root.get("sub_category"), String.class));
        }
        if (root.has("service_entity")) {
            ret.setServiceEntity(IntentUtils.readSlot(root.get("service_entity"), String.class));
        }
        if (root.has("description")) {
            ret.setDescription(IntentUtils.readSlot(root.get("description"), String.class));
        }
        if (root.has("timing")) {
            // timing is the one slot here decoded as a Miai.Datetime instead of a plain String or
            // Boolean.
            ret.setTiming(IntentUtils.readSlot(root.get("timing"), Miai.Datetime.class));
        }
        return ret;
    }

    /**
     * Emits the keys read looks for, each only when its Optional is present, so an object read
     * from a tree writes back without keys the tree lacked. Key names are written out literally
     * both here and in read, so a rename must change both.
     */
    public static JsonNode write(AirPurifier<?> obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast expects writeEntityType to return an object node; any other node type throws
        // ClassCastException here. Slots are then added onto that same node, and put replaces any
        // key of the same name already in it.
        ObjectNode ret = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        if (obj.device.isPresent()) {
            ret.put("device", IntentUtils.writeSlot(obj.device.get()));
        }
        if (obj.room.isPresent()) {
            ret.put("room", IntentUtils.writeSlot(obj.room.get()));
        }
        if (obj.is_all_to_operate.isPresent()) {
            ret.put("is_all_to_operate", IntentUtils.writeSlot(obj.is_all_to_operate.get()));
        }
        if (obj.sub_category.isPresent()) {
            ret.put("sub_category", IntentUtils.writeSlot(obj.sub_category.get()));
        }
        if (obj.service_entity.isPresent()) {
            ret.put("service_entity", IntentUtils.writeSlot(obj.service_entity.get()));
        }
        if (obj.description.isPresent()) {
            ret.put("description", IntentUtils.writeSlot(obj.description.get()));
        }
        if (obj.timing.isPresent()) {
            ret.put("timing", IntentUtils.writeSlot(obj.timing.get()));
        }
        return ret;
    }

    /**
     * Used by read; it stores the entity type as given, so a null argument is kept.
     */
    public AirPurifier(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Gives the base class the entity type held in this object. It follows the latest
     * setEntityType call and is null after the no-arg constructor alone.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    /**
     * 描述词
     */
    public Optional<Slot<String>> getDescription() {
        // Each getter returns the field's Optional as held. It is empty when the key was absent
        // on read and no setter was called since.
        return this.description;
    }

    /**
     * 设备
     */
    public Optional<Slot<String>> getDevice() {
        return this.device;
    }

    /**
     * AirPurifier
     */
    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * 是否操作所有设备
     */
    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return this.is_all_to_operate;
    }

    /**
     * 房间
     */
    public Optional<Slot<String>> getRoom() {
        return this.room;
    }

    /**
     * 设备实例
     */
    public Optional<Slot<String>> getServiceEntity() {
        return this.service_entity;
    }

    /**
     * 细分品类
     */
    public Optional<Slot<String>> getSubCategory() {
        return this.sub_category;
    }

    /**
     * 定时
     */
    public Optional<Slot<Miai.Datetime>> getTiming() {
        return this.timing;
    }

    /**
     * 描述词
     */
    public AirPurifier setDescription(Slot<String> value) {
        // Each slot setter stores the value as a present Optional and returns this for chaining.
        // No setter turns a slot back to empty.
        this.description = Optional.of(value);
        return this;
    }

    /**
     * 设备
     */
    public AirPurifier setDevice(Slot<String> value) {
        this.device = Optional.of(value);
        return this;
    }

    /**
     * AirPurifier
     */
    @Required
    public AirPurifier setEntityType(T value) {
        // Unlike the slot setters, this assigns value directly without an Optional, so a later
        // call replaces the earlier type and null is stored as null.
        this.entity_type = value;
        return this;
    }

    /**
     * 是否操作所有设备
     */
    public AirPurifier setIsAllToOperate(Slot<Boolean> value) {
        this.is_all_to_operate = Optional.of(value);
        return this;
    }

    /**
     * 房间
     */
    public AirPurifier setRoom(Slot<String> value) {
        this.room = Optional.of(value);
        return this;
    }

    /**
     * 设备实例
     */
    public AirPurifier setServiceEntity(Slot<String> value) {
        this.service_entity = Optional.of(value);
        return this;
    }

    /**
     * 细分品类
     */
    public AirPurifier setSubCategory(Slot<String> value) {
        this.sub_category = Optional.of(value);
        return this;
    }

    /**
     * 定时
     */
    public AirPurifier setTiming(Slot<Miai.Datetime> value) {
        this.timing = Optional.of(value);
        return this;
    }

    /**
     * Entity type with no slots of its own: read ignores root entirely and write returns a new
     * empty object node, so any keys the tree held under this type are not carried over.
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode root) {
            return new AirPurifier.__switch();
        }

        public static ObjectNode write(AirPurifier.__switch obj) {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            return ret;
        }
    }

    /**
     * Entity type carrying one optional work-mode slot decoded as AirPurifierMode. A tree without
     * "name" reads to an empty mode, which writes back as an empty object.
     */
    public static class mode implements EntityType {
        /**
         * 工作模式
         */
        private Optional<Slot<AirPurifierMode>> name = Optional.empty();

        public static mode read(JsonNode root) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            AirPurifier.mode ret = new AirPurifier.mode();
            if (root.has("name")) {
                ret.setName(IntentUtils.readSlot(root.get("name"), AirPurifierMode.class));
            }
            return ret;
        }

        public static ObjectNode write(AirPurifier.mode obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            if (obj.name.isPresent()) {
                ret.put("name", IntentUtils.writeSlot(obj.name.get()));
            }
            return ret;
        }

        /**
         * 工作模式
         */
        public Optional<Slot<AirPurifierMode>> getName() {
            return this.name;
        }

        /**
         * 工作模式
         */
        public AirPurifier.mode setName(Slot<AirPurifierMode> value) {
            this.name = Optional.of(value);
            return this;
        }
    }

    /**
     * Slotless like __switch: read ignores root and write gives an empty object node.
     */
    public static class horizontalSwing implements EntityType {
        public static horizontalSwing read(JsonNode root) {
            return new AirPurifier.horizontalSwing();
        }

        public static ObjectNode write(AirPurifier.horizontalSwing obj) {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            return ret;
        }
    }

    /**
     * Slotless as well: read ignores root and write gives an empty object node.
     */
    public static class filterLife implements EntityType {
        public static filterLife read(JsonNode root) {
            return new AirPurifier.filterLife();
        }

        public static ObjectNode write(AirPurifier.filterLife obj) {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            return ret;
        }
    }

    /**
     * Entity type whose level may be given as a number slot, a named slot, both or neither. read
     * and write handle the two keys independently, so nothing here chooses between them when both
     * are present.
     */
    public static class fanLevel implements EntityType {
        /**
         * 档位数字
         */
        private Optional<Slot<Miai.Number>> number = Optional.empty();

        /**
         * 档位枚举
         */
        private Optional<Slot<AirPurifierFanLevel>> name = Optional.empty();

        public static fanLevel read(JsonNode root) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            AirPurifier.fanLevel ret = new AirPurifier.fanLevel();
            if (root.has("number")) {
                ret.setNumber(IntentUtils.readSlot(root.get("number"), Miai.Number.class));
            }
            if (root.has("name")) {
                ret.setName(IntentUtils.readSlot(root.get("name"), AirPurifierFanLevel.class));
            }
            return ret;
        }

        public static ObjectNode write(AirPurifier.fanLevel obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            if (obj.number.isPresent()) {
                ret.put("number", IntentUtils.writeSlot(obj.number.get()));
            }
            if (obj.name.isPresent()) {
                ret.put("name", IntentUtils.writeSlot(obj.name.get()));
            }
            return ret;
        }

        /**
         * 档位枚举
         */
        public Optional<Slot<AirPurifierFanLevel>> getName() {
            return this.name;
        }

        /**
         * 档位数字
         */
        public Optional<Slot<Miai.Number>> getNumber() {
            return this.number;
        }

        /**
         * 档位枚举
         */
        public AirPurifier.fanLevel setName(Slot<AirPurifierFanLevel> value) {
            this.name = Optional.of(value);
            return this;
        }

        /**
         * 档位数字
         */
        public AirPurifier.fanLevel setNumber(Slot<Miai.Number> value) {
            this.number = Optional.of(value);
            return this;
        }
    }

    /**
     * Slotless: read ignores root and write gives an empty object node.
     */
    public static class childLock implements EntityType {
        public static childLock read(JsonNode root) {
            return new AirPurifier.childLock();
        }

        public static ObjectNode write(AirPurifier.childLock obj) {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            return ret;
        }
    }

    /**
     * Slotless: read ignores root and write gives an empty object node.
     */
    public static class alarm implements EntityType {
        public static alarm read(JsonNode root) {
            return new AirPurifier.alarm();
        }

        public static ObjectNode write(AirPurifier.alarm obj) {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            return ret;
        }
    }

    /**
     * 工作模式
     */
    public enum AirPurifierMode {
        /**
         * Jackson falls back to this constant for an unknown value when its
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature is on. As the first constant, it is
         * also what find returns when nothing matches.
         */
        @JsonEnumDefaultValue
        Smart(1, "Smart"),
        Silent(2, "Silent"),
        Strong(3, "Strong"),
        None(4, "None"),
        Sleep(5, "Sleep"),
        Favorite(6, "Favorite"),
        Auto(7, "Auto"),
        Fan(8, "Fan"),
        Purification(9, "Purification"),
        ;
        private int id;
        private String name;

        AirPurifierMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Scans the constants in declaration order, comparing the name field with equals, so
         * matching is exact and case-sensitive. For example, "Sleep" gives Sleep, while "sleep" or
         * null match nothing and give Smart, the first constant. With nine constants, the null
         * branch of the length check is never reached.
         */
        public static AirPurifierMode find(String name) {
            for (AirPurifierMode en : AirPurifierMode.values()) {
                if (en.name.equals(name))
                    return en;
            }
            return AirPurifierMode.values().length > 0 ? AirPurifierMode.values()[0] : null;
        }

        /**
         * Delegates to find, so read never returns null here and an unknown string becomes Smart.
         */
        public static AirPurifierMode read(String name) {
            return AirPurifierMode.find(name);
        }

        /**
         * Writes the name field, not the numeric id, so write then read gives back the same
         * constant: Purification becomes "Purification" and reads back as Purification. A null en
         * throws NullPointerException.
         */
        public static String write(AirPurifierMode en) {
            return en.getName();
        }

        /**
         * Ids run 1 to 9 in declaration order, and nothing in this enum maps an id back to a
         * constant.
         */
        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * 档位枚举
     */
    public enum AirPurifierFanLevel {
        /**
         * Auto's stored name is longer than the constant name, so find("Auto") matches nothing and
         * returns Auto only because Auto is first. write(Auto) emits the full stored name, which
         * find then matches exactly.
         */
        @JsonEnumDefaultValue
        Auto(0, "Auto（value=0）"),
        Low(1, "Low"),
        Medium(2, "Medium"),
        High(3, "High"),
        Quiet(4, "Quiet"),
        Turbo(5, "Turbo"),
        ;
        private int id;
        private String name;

        AirPurifierFanLevel(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Same exact, case-sensitive scan as AirPurifierMode.find; unmatched input falls back to
         * Auto, so find("Max") gives Auto.
         */
        public static AirPurifierFanLevel find(String name) {
            for (AirPurifierFanLevel en : AirPurifierFanLevel.values()) {
                if (en.name.equals(name))
                    return en;
            }
            return AirPurifierFanLevel.values().length > 0 ? AirPurifierFanLevel.values()[0] : null;
        }

        public static AirPurifierFanLevel read(String name) {
            return AirPurifierFanLevel.find(name);
        }

        public static String write(AirPurifierFanLevel en) {
            return en.getName();
        }

        /**
         * Ids run 0 to 5, with Auto at 0.
         */
        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }
}
