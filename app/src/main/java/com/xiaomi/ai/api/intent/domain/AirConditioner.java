/*
 * Holds an intent entity made of seven optional slots plus a required entity type, and converts it
 * to and from Jackson JSON trees. The outer read gets the entity type from
 * IntentUtils.readEntityType, then copies each slot whose key is present. The outer write starts
 * from the node IntentUtils.writeEntityType returns and adds only the slots that are present. Each
 * nested entity type has its own static read and write for its own slots, or for none. Each enum
 * maps wire names to constants through find, which falls back to its first constant.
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
 * 智能家居-空调
 */
public class AirConditioner<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Every slot field starts empty. Only read or a setter makes one present, and write emits a
     * key only for a present slot.
     */
    private Optional<Slot<String>> device = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    /**
     * The only Boolean slot. The class token passed to readSlot for it is Boolean.class, where
     * most other slots pass String.class.
     */
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> description = Optional.empty();

    /**
     * The only slot typed as Miai.Datetime, so read passes Miai.Datetime.class to readSlot for it.
     */
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();


    /**
     * Chooses which nested entity type this intent carries. Its fields are written by
     * writeEntityType, not by the slot code below.
     */
    @Required
    private T entity_type;


    /**
     * Leaves entity_type null until setEntityType is called. read never uses this constructor.
     */
    public AirConditioner() {}

    /**
     * Builds an instance from JSON. Reflection exceptions raised while reading slots are passed on
     * to the caller, not caught here.
     */
    public static AirConditioner read(JsonNode jsonNode, Optional<String> name)
        throws IllegalAccessException, NoSuchMethodException,
        InvocationTargetException {
        // The entity type is read first because the instance is built around it. Each slot is then
        // filled only when its key is present. An absent key leaves the slot empty, and write
        // skips empty slots, so an absent key stays absent after a read/write round trip.
        AirConditioner result = new AirConditioner<>(IntentUtils.readEntityType(jsonNode, "AirConditioner", name));

        // Jackson's has is true for a key whose value is JSON null, so "device": null still
        // reaches readSlot, with a null node.
        if (jsonNode.has("device")) {
            result.setDevice(IntentUtils.readSlot(jsonNode.get("device"), String.class));
        }
        if (jsonNode.has("room")) {
            result.setRoom(IntentUtils.readSlot(jsonNode.get("room"), String.class));
        }
        if (jsonNode.has("is_all_to_operate")) {
            // The slot's element type comes from the class token given to readSlot, so the token
            // must match the setter's Slot type argument.
            result.setIsAllToOperate(IntentUtils.readSlot(jsonNode.get("is_all_to_operate"), Boolean.class));
        }
        if (jsonNode.has("sub_category")) {
            result.setSubCategory(IntentUtils.readSlot(jsonNode.get("sub_category"), String.class));
        }
        if (jsonNode.has("service_entity")) {
            result.setServiceEntity(IntentUtils.readSlot(jsonNode.get("service_entity"), String.class));
        }
        if (jsonNode.has("description")) {
            result.setDescription(IntentUtils.readSlot(jsonNode.get("description"), String.class));
        }
        if (jsonNode.has("timing")) {
            // Read last, but slots are independent, so the order of these checks does not change
            // the result.
            result.setTiming(IntentUtils.readSlot(jsonNode.get("timing"), Miai.Datetime.class));
        }

        // Slots whose keys were absent are still empty here.
        return result;
    }

    public static JsonNode write(AirConditioner val)
        throws IllegalAccessException, NoSuchMethodException,
        InvocationTargetException {
        // The cast expects writeEntityType to return an object node. The slot keys below are added
        // to that same node, next to the entity type's own fields.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(val.entity_type);

        // Keys are inserted in the order device, room, is_all_to_operate, sub_category,
        // service_entity, description, timing. Jackson's ObjectNode keeps insertion order, so they
        // follow the entity type's own keys in that order.
        if (val.device.isPresent()) {
            // The raw Slot cast removes the type argument so that writeSlot accepts the value. The
            // element type is not checked here.
            objectNode.set("device", IntentUtils.writeSlot((Slot) val.device.get()));
        }
        if (val.room.isPresent()) {
            // ObjectNode.set replaces an existing key of the same name, so a slot key here would
            // win over an entity-type field with that name.
            objectNode.set("room", IntentUtils.writeSlot((Slot) val.room.get()));
        }
        if (val.is_all_to_operate.isPresent()) {
            objectNode.set("is_all_to_operate", IntentUtils.writeSlot((Slot) val.is_all_to_operate.get()));
        }
        if (val.sub_category.isPresent()) {
            objectNode.set("sub_category", IntentUtils.writeSlot((Slot) val.sub_category.get()));
        }
        if (val.service_entity.isPresent()) {
            objectNode.set("service_entity", IntentUtils.writeSlot((Slot) val.service_entity.get()));
        }
        if (val.description.isPresent()) {
            objectNode.set("description", IntentUtils.writeSlot((Slot) val.description.get()));
        }
        if (val.timing.isPresent()) {
            // An empty timing leaves no "timing" key at all, not a null value.
            objectNode.set("timing", IntentUtils.writeSlot((Slot) val.timing.get()));
        }

        // The same node that writeEntityType produced, now extended with the present slots.
        return objectNode;
    }



    /**
     * The usual constructor. It is the one used by read.
     */
    public AirConditioner(T entity_type) {
        // Sets only the entity type. All seven slots stay empty until a setter or read fills them.
        this.entity_type = entity_type;
    }


    @Override
    protected T resolveEntityType() {
        // Returns the same field as getEntityType.
        return entity_type;
    }


    public Optional<Slot<String>> getDescription() {
        // Returns the stored Optional. Empty means the slot was neither read from JSON nor set.
        return description;
    }

    public Optional<Slot<String>> getDevice() {
        return device;
    }

    @Required
    public T getEntityType() {
        // Null only when the no-argument constructor was used and setEntityType was never called.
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
     * Every slot setter wraps its value as present and returns this for chaining. No setter puts a
     * slot back to empty.
     */
    public AirConditioner setDescription(Slot<String> val) {
        description = Optional.of(val);
        return this;
    }

    public AirConditioner setDevice(Slot<String> val) {
        device = Optional.of(val);
        return this;
    }

    @Required
    public AirConditioner setEntityType(T val) {
        // Replaces the entity type and leaves all slots as they are, so switching the type does
        // not clear slots set for the old one.
        entity_type = val;
        return this;
    }

    public AirConditioner setIsAllToOperate(Slot<Boolean> val) {
        is_all_to_operate = Optional.of(val);
        return this;
    }

    public AirConditioner setRoom(Slot<String> val) {
        room = Optional.of(val);
        return this;
    }

    public AirConditioner setServiceEntity(Slot<String> val) {
        service_entity = Optional.of(val);
        return this;
    }

    public AirConditioner setSubCategory(Slot<String> val) {
        sub_category = Optional.of(val);
        return this;
    }

    public AirConditioner setTiming(Slot<Miai.Datetime> val) {
        timing = Optional.of(val);
        return this;
    }



    /**
     * 摇头打开
     */
    public static class verticalSwing implements EntityType {

        /**
         * This entity type carries no slots. read ignores the node's contents, and write always
         * returns an empty object.
         */
        public static verticalSwing read(JsonNode jsonNode) {
            // The node is never inspected, so any JSON input, including an empty object, gives the
            // same empty instance.
            verticalSwing result = new verticalSwing();


            return result;
        }

        public static ObjectNode write(verticalSwing val) {
            // A new empty node is made on each call from the shared IntentUtils.objectMapper, so
            // callers get separate nodes.
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

            return objectNode;
        }



        public verticalSwing() {}



    }

    /**
     * 上下扫风定位
     */
    public static class verticalPosition implements EntityType {
        /**
         * A single optional slot whose value is one of the ACVerticalPosition constants.
         */
        private Optional<Slot<ACVerticalPosition>> name = Optional.empty();

        public static verticalPosition read(JsonNode jsonNode)
            throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
            verticalPosition result = new verticalPosition();

            // A missing "name" leaves the slot empty. write then leaves the key out.
            if (jsonNode.has("name")) {
                // The class token ACVerticalPosition.class sets the slot's element type.
                result.setName(IntentUtils.readSlot(jsonNode.get("name"), ACVerticalPosition.class));
            }

            return result;
        }

        public static ObjectNode write(verticalPosition val)
            throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

            if (val.name.isPresent()) {
                // The slot is already typed here, so unlike the outer write no raw Slot cast is
                // used.
                objectNode.set("name", IntentUtils.writeSlot(val.name.get()));
            }

            return objectNode;
        }



        public verticalPosition() {}

        public Optional<Slot<ACVerticalPosition>> getName() {
            return name;
        }

        public verticalPosition setName(Slot<ACVerticalPosition> val) {
            name = Optional.of(val);
            return this;
        }

    }

    /**
     * 温度调节
     */
    public static class temperature implements EntityType {

        /**
         * Optional number slot. Neither read nor write limits its value.
         */
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static temperature read(JsonNode jsonNode)
            throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
            temperature result = new temperature();

            // A missing "value" leaves the temperature empty. No range is checked here.
            if (jsonNode.has("value")) {
                // A key holding JSON null still counts as present, because has is true for it.
                result.setValue(IntentUtils.readSlot(jsonNode.get("value"), Miai.Number.class));
            }

            return result;
        }

        public static ObjectNode write(temperature val)
            throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

            if (val.value.isPresent()) {
                objectNode.set("value", IntentUtils.writeSlot(val.value.get()));
            }

            return objectNode;
        }



        public temperature() {}

        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }

        public temperature setValue(Slot<Miai.Number> val) {
            value = Optional.of(val);
            return this;
        }

    }

    /**
     * 开关控制
     */
    public static class __switch implements EntityType {

        /**
         * Like the other slot-less types, reading ignores the node and writing yields an empty
         * object.
         */
        public static __switch read(JsonNode jsonNode) {
            __switch result = new __switch();


            return result;
        }

        public static ObjectNode write(__switch val) {
            // Identical in shape to the other slot-less writers: a fresh, empty object node.
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

            return objectNode;
        }



        public __switch() {}



    }

    /**
     * 模式
     */
    public static class mode implements EntityType {
        /**
         * Optional slot holding one ACMode constant.
         */
        private Optional<Slot<ACMode>> name = Optional.empty();

        public static mode read(JsonNode jsonNode) throws IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException {
            mode result = new mode();

            if (jsonNode.has("name")) {
                // Only the "name" key is looked at. Any other keys in the node are ignored.
                result.setName(IntentUtils.readSlot(jsonNode.get("name"), ACMode.class));
            }

            return result;
        }

        public static ObjectNode write(mode val) throws IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

            if (val.name.isPresent()) {
                // The key is left out when the slot is empty, so read on that output leaves name
                // empty again.
                objectNode.set("name", IntentUtils.writeSlot(val.name.get()));
            }

            return objectNode;
        }



        public mode() {}

        public Optional<Slot<ACMode>> getName() {
            return name;
        }

        public mode setName(Slot<ACMode> val) {
            name = Optional.of(val);
            return this;
        }

    }

    /**
     * 左右摇头打开
     */
    public static class horizontalSwing implements EntityType {

        /**
         * No slots: reading ignores the node and writing yields an empty object.
         */
        public static horizontalSwing read(JsonNode jsonNode) {
            horizontalSwing result = new horizontalSwing();


            return result;
        }

        public static ObjectNode write(horizontalSwing val) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

            return objectNode;
        }



        public horizontalSwing() {}



    }

    /**
     * 左右扫描定位
     */
    public static class horizontalPosition implements EntityType {
        /**
         * Optional slot holding one ACHorizontalPosition constant.
         */
        private Optional<Slot<ACHorizontalPosition>> name = Optional.empty();

        public static horizontalPosition read(JsonNode jsonNode)
            throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
            horizontalPosition result = new horizontalPosition();

            if (jsonNode.has("name")) {
                // Uses ACHorizontalPosition.class, not ACVerticalPosition.class, so the two
                // position types cannot share values.
                result.setName(IntentUtils.readSlot(jsonNode.get("name"), ACHorizontalPosition.class));
            }

            return result;
        }

        public static ObjectNode write(horizontalPosition val)
            throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

            if (val.name.isPresent()) {
                objectNode.set("name", IntentUtils.writeSlot(val.name.get()));
            }

            return objectNode;
        }



        public horizontalPosition() {}

        public Optional<Slot<ACHorizontalPosition>> getName() {
            return name;
        }

        public horizontalPosition setName(Slot<ACHorizontalPosition> val) {
            name = Optional.of(val);
            return this;
        }

    }

    /**
     * 取暖
     */
    public static class heater implements EntityType {

        /**
         * No slots: reading ignores the node and writing yields an empty object.
         */
        public static heater read(JsonNode jsonNode) {
            heater result = new heater();


            return result;
        }

        public static ObjectNode write(heater val) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

            return objectNode;
        }



        public heater() {}



    }

    /**
     * 风速调整
     */
    public static class fanLevel implements EntityType {
        /**
         * Numeric form of the level, as a Miai.Number slot.
         */
        private Optional<Slot<Miai.Number>> number = Optional.empty();
        /**
         * Named form of the level, as an ACFanLevel slot.
         */
        private Optional<Slot<ACFanLevel>> name = Optional.empty();

        /**
         * number and name are read on their own. Either, both or neither may be present, and
         * nothing here makes them agree with each other.
         */
        public static fanLevel read(JsonNode jsonNode) throws IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException {
            fanLevel result = new fanLevel();

            if (jsonNode.has("number")) {
                result.setNumber(IntentUtils.readSlot(jsonNode.get("number"), Miai.Number.class));
            }
            if (jsonNode.has("name")) {
                result.setName(IntentUtils.readSlot(jsonNode.get("name"), ACFanLevel.class));
            }

            return result;
        }

        public static ObjectNode write(fanLevel val)
            throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

            // Written in the order number, then name. Empty slots are left out.
            if (val.number.isPresent()) {
                // With both slots set, the output has two keys, for example {"number": …, "name":
                // …}.
                objectNode.set("number", IntentUtils.writeSlot(val.number.get()));
            }
            if (val.name.isPresent()) {
                objectNode.set("name", IntentUtils.writeSlot(val.name.get()));
            }

            return objectNode;
        }



        public fanLevel() {}

        public Optional<Slot<ACFanLevel>> getName() {
            return name;
        }

        public Optional<Slot<Miai.Number>> getNumber() {
            return number;
        }

        public fanLevel setName(Slot<ACFanLevel> val) {
            name = Optional.of(val);
            return this;
        }

        public fanLevel setNumber(Slot<Miai.Number> val) {
            number = Optional.of(val);
            return this;
        }

    }

    public enum ACVerticalPosition {
        /**
         * Jackson maps unknown enum text to the constant marked here only when its
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature is on. It is the same constant find
         * falls back to.
         */
        @JsonEnumDefaultValue()
        TopRating(0, "TopRating"),
        FreezeTop(1, "FreezeTop"),
        MiddleTop(2, "MiddleTop"),
        /**
         * This MiddlePosition has id 3, while ACHorizontalPosition.MiddlePosition has id 2. Ids
         * are numbered per enum, so they cannot be compared across enums.
         */
        MiddlePosition(3, "MiddlePosition"),
        MiddleDown(4, "MiddleDown"),
        FreezeDown(5, "FreezeDown"),
        LowerRating(6, "LowerRating");


        /**
         * Each id equals the constant's position in the declaration, running 0 to 6.
         */
        private int id;
        /**
         * The wire string that find matches and write returns.
         */
        private String name;

        private ACVerticalPosition(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Matches by exact wire name only. Any unknown or null name falls back to the first
         * constant, TopRating, so bad input is not reported.
         */
        public static ACVerticalPosition find(String name) {
            for (ACVerticalPosition val : values()) {
                // The constant's own name is never null, so calling equals on it is fine even when
                // the argument is null.
                if (val.name.equals(name)) {
                    return val;
                }
            }
            // Every enum here declares constants, so this fallback gives the first one and never
            // null.
            return values().length > 0 ? values()[0] : null;
        }

        public static ACVerticalPosition read(String val) {
            // Same result as find, including the fallback for unknown names.
            return ACVerticalPosition.find(val);
        }

        /**
         * A null argument throws NullPointerException here, unlike read, which maps null to the
         * default.
         */
        public static String write(ACVerticalPosition val) {
            return val.getName();
        }

        public int getId() {
            // Ids are numbered separately in each enum, starting at 0.
            return id;
        }

        public String getName() {
            return name;
        }

    }

    /**
     * Ids run 0 to 9 in declaration order. Auto's wire name carries extra text after "Auto".
     */
    public enum ACMode {
        @JsonEnumDefaultValue()
        Auto(0, "Auto（value=0）"),
        Heat(1, "Heat"),
        Cool(2, "Cool"),
        Dry(3, "Dry"),
        Fan(4, "Fan"),
        EnergySaving(5, "EnergySaving"),
        SoftWind(6, "SoftWind"),
        Sleep(7, "Sleep"),
        UnStraightBlowing(8, "UnStraightBlowing"),
        /**
         * ACFanLevel also has a Strong constant (id 6). It is a separate type, so the two cannot
         * be used in place of each other.
         */
        Strong(9, "Strong");


        private int id;
        private String name;

        private ACMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Worked example: find("Cool") returns Cool. find("Auto") matches nothing, because Auto's
         * name has the suffix, so it falls back to values()[0], which is Auto anyway.
         */
        public static ACMode find(String name) {
            for (ACMode val : values()) {
                if (val.name.equals(name)) {
                    return val;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        public static ACMode read(String val) {
            // An unknown mode string quietly becomes Auto, with no error.
            return ACMode.find(val);
        }

        public static String write(ACMode val) {
            // write(Auto) returns "Auto（value=0）", so the input "Auto" comes out as that longer
            // string after a read and a write.
            return val.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

    }

    /**
     * Ids run 0 to 4 in declaration order. MiddlePosition is here id 2.
     */
    public enum ACHorizontalPosition {
        @JsonEnumDefaultValue()
        LeftSweep(0, "LeftSweep"),
        FreezeLeft(1, "FreezeLeft"),
        MiddlePosition(2, "MiddlePosition"),
        FreezeRight(3, "FreezeRight"),
        RightSweep(4, "RightSweep");


        private int id;
        private String name;

        private ACHorizontalPosition(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Matches by exact wire name only. Any unknown or null name falls back to LeftSweep, the
         * first constant.
         */
        public static ACHorizontalPosition find(String name) {
            for (ACHorizontalPosition val : values()) {
                if (val.name.equals(name)) {
                    return val;
                }
            }
            // For example, find("Center") matches nothing and returns LeftSweep.
            return values().length > 0 ? values()[0] : null;
        }

        public static ACHorizontalPosition read(String val) {
            return ACHorizontalPosition.find(val);
        }

        public static String write(ACHorizontalPosition val) {
            // Returns the exact wire name, so reading it back gives the same constant.
            return val.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

    }

    /**
     * Ids run 0 to 6 in declaration order. Its first constant has the same wire name as
     * ACMode.Auto.
     */
    public enum ACFanLevel {
        @JsonEnumDefaultValue()
        Auto(0, "Auto（value=0）"),
        Low(1, "Low"),
        Medium(2, "Medium"),
        High(3, "High"),
        Quiet(4, "Quiet"),
        Turbo(5, "Turbo"),
        Strong(6, "Strong");


        private int id;
        private String name;

        private ACFanLevel(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Matches by exact wire name only. Any unknown or null name falls back to Auto, the first
         * constant.
         */
        public static ACFanLevel find(String name) {
            for (ACFanLevel val : values()) {
                // Worked example: find("Turbo") returns Turbo, id 5. find("Fast") matches nothing
                // and returns Auto, id 0.
                if (val.name.equals(name)) {
                    return val;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        public static ACFanLevel read(String val) {
            return ACFanLevel.find(val);
        }

        public static String write(ACFanLevel val) {
            // Throws NullPointerException for a null argument, since getName is called on it.
            return val.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            // Same string that write returns and that find compares against.
            return name;
        }

    }

}
