/*
 * Holds the slots of an integrated stove intent and converts them to and from Jackson trees. read
 * resolves the entity type through IntentUtils, then fills each of seven optional slots whose key
 * is in the map. write adds a key for each present slot to the node built for that entity type.
 * The file also defines fanLevel, an entity type that can carry a numeric level, a named level, or
 * both. Its named level is read into and written from the IntegratedStoveFanLevel enum, which maps
 * unmatched names to its first constant.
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
 * 集成灶
 */
public class IntegratedStove<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * 设备
     */
    private Optional<Slot<String>> device = Optional.empty();

    /**
     * 房间
     */
    private Optional<Slot<String>> room = Optional.empty();

    /**
     * 是否全部操作
     */
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    /**
     * 子类
     */
    private Optional<Slot<String>> sub_category = Optional.empty();

    /**
     * 服务实体
     */
    private Optional<Slot<String>> service_entity = Optional.empty();

    /**
     * 描述
     */
    private Optional<Slot<String>> description = Optional.empty();

    /**
     * 定时
     */
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * 实体类型
     */
    @Required
    private T entity_type;

    /**
     * entity_type stays null until setEntityType is called; write passes it to
     * IntentUtils.writeEntityType as it is.
     */
    public IntegratedStove() {
        super();
    }

    /**
     * read calls this constructor with the resolved entity type.
     */
    public IntegratedStove(T entity_type) {
        super();
        this.entity_type = entity_type;

    }

    /**
     * Hands the base class the stored entity type, whichever constructor or setter set it last.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    /**
     * 描述
     */
    public Optional<Slot<String>> getDescription() {
        return description;
    }

    /**
     * 设备
     */
    public Optional<Slot<String>> getDevice() {
        return device;
    }

    /**
     * 实体类型
     */
    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * 是否全部操作
     */
    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    /**
     * 房间
     */
    public Optional<Slot<String>> getRoom() {
        return room;
    }

    /**
     * 服务实体
     */
    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }

    /**
     * 子类
     */
    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }

    /**
     * 定时
     */
    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }

    /**
     * 描述
     */
    public IntegratedStove setDescription(Slot<String> description) {
        // Setters wrap the slot with Optional.of and return this so calls chain; nothing resets a
        // slot to empty once it is set.
        this.description = Optional.of(description);
        return this;
    }

    /**
     * 设备
     */
    public IntegratedStove setDevice(Slot<String> device) {
        this.device = Optional.of(device);
        return this;
    }

    /**
     * 实体类型
     */
    @Required
    public IntegratedStove setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * 是否全部操作
     */
    public IntegratedStove setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.of(is_all_to_operate);
        return this;
    }

    /**
     * 房间
     */
    public IntegratedStove setRoom(Slot<String> room) {
        this.room = Optional.of(room);
        return this;
    }

    /**
     * 服务实体
     */
    public IntegratedStove setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.of(service_entity);
        return this;
    }

    /**
     * 子类
     */
    public IntegratedStove setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.of(sub_category);
        return this;
    }

    /**
     * 定时
     */
    public IntegratedStove setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.of(timing);
        return this;
    }

    /**
     * 风力等级
     */
    public static class fanLevel implements EntityType {

        /**
         * Reads number and name independently, so a map can give either, both or neither. For
         * example, a map with only a name key yields a fanLevel whose number stays empty. The name
         * slot's element type is the IntegratedStoveFanLevel enum below.
         */
        public static fanLevel read(JsonNode map) throws
                IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            fanLevel value = new fanLevel();
            if (map.has("number")) {
                JsonNode inner_map = map.get("number");
                value.setNumber(IntentUtils.readSlot(inner_map,
                        Miai.Number.class));
            }
            if (map.has("name")) {
                JsonNode inner_map = map.get("name");
                value.setName(
                        IntentUtils.readSlot(inner_map,
                                IntegratedStove.IntegratedStoveFanLevel.class));
            }
            return value;
        }

        /**
         * Mirrors read key for key and writes only present slots, so writing what read produced
         * gives back the same set of keys.
         */
        public static ObjectNode write(fanLevel value) throws
                IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            ObjectNode map = IntentUtils.objectMapper.createObjectNode();
            if (value.number.isPresent()) {
                map.set("number",
                        IntentUtils.writeSlot(value.number.get()));
            }
            if (value.name.isPresent()) {
                map.set("name",
                        IntentUtils.writeSlot(value.name.get()));
            }
            return map;
        }

        /**
         * 数字
         */
        private Optional<Slot<Miai.Number>> number = Optional.empty();

        /**
         * 关键字
         */
        private Optional<Slot<IntegratedStove.IntegratedStoveFanLevel>> name = Optional.empty();

        /**
         * 关键字
         */
        public Optional<Slot<IntegratedStove.IntegratedStoveFanLevel>> getName() {
            return name;
        }

        /**
         * 数字
         */
        public Optional<Slot<Miai.Number>> getNumber() {
            return number;
        }

        /**
         * 关键字
         */
        public IntegratedStove.fanLevel setName(Slot<IntegratedStove.IntegratedStoveFanLevel> name) {
            this.name = Optional.of(name);
            return this;
        }

        /**
         * 数字
         */
        public IntegratedStove.fanLevel setNumber(Slot<Miai.Number> number) {
            this.number = Optional.of(number);
            return this;
        }

    }

    /**
     * 风力等级
     */
    public enum IntegratedStoveFanLevel {
        /**
         * When Jackson's READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature is on, an unknown
         * string deserializes to Low instead of failing.
         */
        @JsonEnumDefaultValue
        Low(0, "Low"),
        High(1, "High");

        /**
         * id is the numeric code passed to each constant, 0 for Low and 1 for High, returned by
         * getId. name is the string that find matches and write returns.
         */
        private int id;

        private String name;

        IntegratedStoveFanLevel(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Scans the constants for an exact, case-sensitive name match and otherwise falls back to
         * the first constant. find("High") gives High, while find("high"), find("Medium") and
         * find(null) give Low, since equals is false for null or a different string. With two
         * constants declared, this method never returns null.
         */
        public static IntegratedStove.IntegratedStoveFanLevel find(String name) {
            for (IntegratedStove.IntegratedStoveFanLevel value : values()) {
                if (value.name.equals(name)) {
                    return value;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        /**
         * Delegates to find, so an unknown name yields Low rather than an error.
         */
        public static IntegratedStove.IntegratedStoveFanLevel read(String name) {
            return find(name);
        }

        /**
         * Returns the name field, which for both constants matches the constant's identifier, so
         * read(write(x)) gives back x.
         */
        public static String write(IntegratedStove.IntegratedStoveFanLevel value) {
            return value.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

    }

    /**
     * Resolves the entity type first under the name "IntegratedStove", then reads each slot whose
     * key passes map.has; the others stay empty.
     */
    public static IntegratedStove read(JsonNode map, Optional<String> nlu_parts) throws
            IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException {
        IntegratedStove value = new IntegratedStove<>(
                IntentUtils.readEntityType(map, "IntegratedStove",
                        nlu_parts));
        if (map.has("device")) {
            JsonNode inner_map = map.get("device");
            value.setDevice(IntentUtils.readSlot(inner_map, String.class));
        }
        if (map.has("room")) {
            JsonNode inner_map = map.get("room");
            value.setRoom(IntentUtils.readSlot(inner_map, String.class));
        }
        if (map.has("is_all_to_operate")) {
            JsonNode inner_map = map.get("is_all_to_operate");
            value.setIsAllToOperate(
                    IntentUtils.readSlot(inner_map, Boolean.class));
        }
        if (map.has("sub_category")) {
            JsonNode inner_map = map.get("sub_category");
            value.setSubCategory(
                    IntentUtils.readSlot(inner_map, String.class));
        }
        if (map.has("service_entity")) {
            JsonNode inner_map = map.get("service_entity");
            value.setServiceEntity(
                    IntentUtils.readSlot(inner_map, String.class));
        }
        if (map.has("description")) {
            JsonNode inner_map = map.get("description");
            value.setDescription(
                    IntentUtils.readSlot(inner_map, String.class));
        }
        // timing alone is read as Miai.Datetime and is_all_to_operate as Boolean; the other five
        // slots are String.
        if (map.has("timing")) {
            JsonNode inner_map = map.get("timing");
            value.setTiming(IntentUtils.readSlot(inner_map,
                    Miai.Datetime.class));
        }
        return value;
    }

    public static JsonNode write(IntegratedStove value) throws
            IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException {
        // The cast assumes writeEntityType returns an ObjectNode; anything else throws
        // ClassCastException.
        ObjectNode typed_map = (ObjectNode) IntentUtils.writeEntityType(
                value.entity_type);
        // Each block adds a key only when its slot is present. The order is device, room,
        // is_all_to_operate, sub_category, service_entity, description, timing, and ObjectNode
        // keeps that insertion order.
        if (value.device.isPresent()) {
            typed_map.set("device",
                    IntentUtils.writeSlot((Slot) value.device.get()));
        }
        if (value.room.isPresent()) {
            typed_map.set("room",
                    IntentUtils.writeSlot((Slot) value.room.get()));
        }
        if (value.is_all_to_operate.isPresent()) {
            typed_map.set("is_all_to_operate",
                    IntentUtils.writeSlot((Slot) value.is_all_to_operate.get()));
        }
        if (value.sub_category.isPresent()) {
            typed_map.set("sub_category",
                    IntentUtils.writeSlot((Slot) value.sub_category.get()));
        }
        if (value.service_entity.isPresent()) {
            typed_map.set("service_entity",
                    IntentUtils.writeSlot((Slot) value.service_entity.get()));
        }
        if (value.description.isPresent()) {
            typed_map.set("description",
                    IntentUtils.writeSlot((Slot) value.description.get()));
        }
        if (value.timing.isPresent()) {
            typed_map.set("timing",
                    IntentUtils.writeSlot((Slot) value.timing.get()));
        }
        // The returned node is the one writeEntityType produced, now also holding the slot keys.
        return typed_map;
    }

}
