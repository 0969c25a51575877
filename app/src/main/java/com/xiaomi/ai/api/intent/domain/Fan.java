/*
 * Models a fan command made of a stored entity type T plus optional slots for device, room,
 * sub-category, service entity, description, timing and whether to act on all matching devices.
 * read gets the entity type from IntentUtils.readEntityType under the name "Fan", then copies each
 * optional slot whose key exists. write starts from the node produced for the entity type and adds
 * the present slots to that same node, so both share one JSON object. The nested classes implement
 * EntityType with their own read and write, and the two enums supply the values held by the mode
 * and fanLevel slots.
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
 * @domain 电风扇
 **/
public class Fan<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * All optional slots start empty; a setter is the only way to make one present, and none can
     * be reset to empty afterwards.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    // 指在该房间下的该品类设备
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    // 设备描述，"第一台","第二台","里面"，"外面"
    private Optional<Slot<String>> description = Optional.empty();
    // 设备定时意图中的时间
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Unlike the slots, entity_type is a plain field that stays null after the no-arg constructor
     * until setEntityType or the one-argument constructor supplies it; resolveEntityType and write
     * both read it directly.
     */
    @Required
    private T entity_type;

    /**
     * Leaves entity_type null; read uses the one-argument constructor instead.
     */
    public Fan() {}

    public Fan(T entity_type) {
        this.entity_type = entity_type;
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

    public Fan setDescription(Slot<String> description) {
        this.description = Optional.of(description);
        return this;
    }

    public Fan setDevice(Slot<String> device) {
        this.device = Optional.of(device);
        return this;
    }

    @Required
    public Fan setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Fan setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.of(is_all_to_operate);
        return this;
    }

    public Fan setRoom(Slot<String> room) {
        this.room = Optional.of(room);
        return this;
    }

    public Fan setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.of(service_entity);
        return this;
    }

    public Fan setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.of(sub_category);
        return this;
    }

    public Fan setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.of(timing);
        return this;
    }

    public static Fan read(JsonNode root, Optional<String> domainName)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        // The entity type is taken from the whole root node, not from a sub-key, together with the
        // name "Fan" and the caller's domainName; the slot keys below are then read from that same
        // root.
        Fan value = new Fan(IntentUtils.readEntityType(root, "Fan", domainName));
        // Each slot key is guarded by has(), so a missing key leaves its field empty; given only
        // "room" and "timing", just those two become present.
        if (root.has("device")) value.setDevice(IntentUtils.readSlot(root.get("device"), String.class));
        if (root.has("room")) value.setRoom(IntentUtils.readSlot(root.get("room"), String.class));
        if (root.has("is_all_to_operate")) value.setIsAllToOperate(IntentUtils.readSlot(root.get("is_all_to_operate"), Boolean.class));
        if (root.has("sub_category")) value.setSubCategory(IntentUtils.readSlot(root.get("sub_category"), String.class));
        if (root.has("service_entity")) value.setServiceEntity(IntentUtils.readSlot(root.get("service_entity"), String.class));
        if (root.has("description")) value.setDescription(IntentUtils.readSlot(root.get("description"), String.class));
        if (root.has("timing")) value.setTiming(IntentUtils.readSlot(root.get("timing"), Miai.Datetime.class));
        return value;
    }

    public static JsonNode write(Fan<?> obj)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        // The cast needs writeEntityType to return an ObjectNode, otherwise a ClassCastException
        // is thrown; the slot keys are then put into that node, so a slot key equal to one the
        // entity type wrote would replace it.
        ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        if (obj.device.isPresent()) root.put("device", IntentUtils.writeSlot(obj.device.get()));
        if (obj.room.isPresent()) root.put("room", IntentUtils.writeSlot(obj.room.get()));
        if (obj.is_all_to_operate.isPresent()) root.put("is_all_to_operate", IntentUtils.writeSlot(obj.is_all_to_operate.get()));
        if (obj.sub_category.isPresent()) root.put("sub_category", IntentUtils.writeSlot(obj.sub_category.get()));
        if (obj.service_entity.isPresent()) root.put("service_entity", IntentUtils.writeSlot(obj.service_entity.get()));
        if (obj.description.isPresent()) root.put("description", IntentUtils.writeSlot(obj.description.get()));
        if (obj.timing.isPresent()) root.put("timing", IntentUtils.writeSlot(obj.timing.get()));
        return root;
    }

    /**
     * 模式
     */
    public static enum FanMode {
        @JsonEnumDefaultValue
        Basic(1, "Basic"),
        NaturalWind(2, "NaturalWind"),
        StraightWind(3, "StraightWind"),
        EnergySaving(4, "EnergySaving"),
        None(5, "None"),
        Sleep(6, "Sleep"),
        Strong(7, "Strong"),
        Baby(8, "Baby"),
        CircularWind(9, "CircularWind"),
        Smart(10, "Smart");

        /**
         * Linear scan comparing the name field; an unmatched or null name falls through to
         * values()[0], so find("Turbo") returns Basic rather than null.
         */
        public static FanMode find(String name) {
            for (FanMode e : values()) {
                if (e.name.equals(name)) return e;
            }

            return values().length > 0 ? values()[0] : null;
        }

        /**
         * read goes through find with its Basic fallback and write returns the name field, so
         * write(read(x)) gives back x only when x is one of the listed names.
         */
        public static FanMode read(String name) {
            return find(name);
        }

        public static String write(FanMode e) {
            return e.getName();
        }

        /**
         * ids run 1 to 10 in declaration order and are exposed only through getId; find and write
         * match on name alone.
         */
        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        private FanMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        private String name;

        private int id;
    }


    /**
     * 风速
     */
    public static enum FanFanLevel {
        /**
         * Auto is the Jackson default constant and also what find falls back to, being
         * values()[0].
         */
        @JsonEnumDefaultValue
        Auto(0, "Auto（value=0）"),
        Low(1, "Low"),
        Medium(2, "Medium"),
        High(3, "High"),
        Quiet(4, "Quiet"),
        Turbo(5, "Turbo");

        /**
         * Matches on the name field, which for Auto is "Auto（value=0）" rather than "Auto";
         * find("Auto") matches nothing, runs the whole loop and still returns Auto through the
         * values()[0] fallback, as does any unknown name.
         */
        public static FanFanLevel find(String name) {
            for (FanFanLevel e : values()) {
                if (e.name.equals(name)) return e;
            }

            return values().length > 0 ? values()[0] : null;
        }

        public static FanFanLevel read(String name) {
            return find(name);
        }

        /**
         * Returns the name field, so Auto is written as "Auto（value=0）", and reading that string
         * back matches Auto directly.
         */
        public static String write(FanFanLevel e) {
            return e.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        private FanFanLevel(int id, String name) {
            this.id = id;
            this.name = name;
        }

        private String name;

        private int id;
    }


    /**
     * 设置模式
     */
    public static class mode implements EntityType {
        /**
         * The only slot holds a FanMode; read fills it from "name" when present and write emits it
         * only when present, so an empty mode writes {}.
         */
        private Optional<Slot<FanMode>> name = Optional.empty();

        public mode() {}

        public Optional<Slot<FanMode>> getName() {
            return this.name;
        }

        public mode setName(Slot<FanMode> name) {
            this.name = Optional.of(name);
            return this;
        }

        public static mode read(JsonNode root)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            mode value = new mode();
            if (root.has("name")) value.setName(IntentUtils.readSlot(root.get("name"), FanMode.class));
            return value;
        }

        public static ObjectNode write(mode obj)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            if (obj.name.isPresent()) root.put("name", IntentUtils.writeSlot(obj.name.get()));
            return root;
        }
    }


    /**
     * 风速调节
     */
    public static class fanLevel implements EntityType {
        /**
         * A level can arrive as a numeric slot, a named FanFanLevel slot, both or neither; each is
         * read and written independently under its own key.
         */
        private Optional<Slot<Miai.Number>> number = Optional.empty();
        private Optional<Slot<FanFanLevel>> name = Optional.empty();

        public fanLevel() {}

        public Optional<Slot<FanFanLevel>> getName() {
            return this.name;
        }

        public Optional<Slot<Miai.Number>> getNumber() {
            return this.number;
        }

        public fanLevel setName(Slot<FanFanLevel> name) {
            this.name = Optional.of(name);
            return this;
        }

        public fanLevel setNumber(Slot<Miai.Number> number) {
            this.number = Optional.of(number);
            return this;
        }

        public static fanLevel read(JsonNode root)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            fanLevel value = new fanLevel();
            // number is read and written before name, so when both exist the output lists number
            // first.
            if (root.has("number")) value.setNumber(IntentUtils.readSlot(root.get("number"), Miai.Number.class));
            if (root.has("name")) value.setName(IntentUtils.readSlot(root.get("name"), FanFanLevel.class));
            return value;
        }

        public static ObjectNode write(fanLevel obj)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            if (obj.number.isPresent()) root.put("number", IntentUtils.writeSlot(obj.number.get()));
            if (obj.name.isPresent()) root.put("name", IntentUtils.writeSlot(obj.name.get()));
            return root;
        }
    }


    /**
     * 闹钟
     */
    public static class alarm implements EntityType {
        /**
         * alarm and the five classes below it carry no slots: read ignores root and returns a new
         * instance, and write returns a new empty ObjectNode.
         */
        public alarm() {}

        public static alarm read(JsonNode root)
        {
            alarm value = new alarm();
            return value;
        }

        public static ObjectNode write(alarm obj)
        {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }
    }


    /**
     * 开关机
     */
    public static class __switch implements EntityType {
        public __switch() {}

        /**
         * Whatever JSON is passed, the result holds no data, so writing it back always yields {}.
         */
        public static __switch read(JsonNode root)
        {
            __switch value = new __switch();
            return value;
        }

        public static ObjectNode write(__switch obj)
        {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }
    }


    /**
     * 童锁
     */
    public static class childLock implements EntityType {
        public childLock() {}

        public static childLock read(JsonNode root)
        {
            childLock value = new childLock();
            return value;
        }

        public static ObjectNode write(childLock obj)
        {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }
    }


    /**
     * 垂直摇摆
     */
    public static class verticalSwing implements EntityType {
        public verticalSwing() {}

        public static verticalSwing read(JsonNode root)
        {
            verticalSwing value = new verticalSwing();
            return value;
        }

        public static ObjectNode write(verticalSwing obj)
        {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }
    }


    /**
     * 水平摇摆
     */
    public static class horizontalSwing implements EntityType {
        public horizontalSwing() {}

        public static horizontalSwing read(JsonNode root)
        {
            horizontalSwing value = new horizontalSwing();
            return value;
        }

        public static ObjectNode write(horizontalSwing obj)
        {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }
    }


    /**
     * 风向
     */
    public static class windDirection implements EntityType {
        public windDirection() {}

        public static windDirection read(JsonNode root)
        {
            windDirection value = new windDirection();
            return value;
        }

        /**
         * obj is never used, so even a null argument returns {}.
         */
        public static ObjectNode write(windDirection obj)
        {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }
    }
}
