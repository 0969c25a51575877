/*
 * Holds the slots of an induction cooker intent and converts them to and from Jackson JSON trees.
 * read builds the object from a map by first resolving its entity type through IntentUtils and
 * then filling each optional slot whose key is in the map. write starts from the node IntentUtils
 * builds for the entity type and adds one key for each present slot. Both use the same seven slot
 * keys, so a slot read from a key is written back under that key. The entity type is the one
 * required member, and resolveEntityType hands it to the base class.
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

/**
 * 电磁炉
 */
public class InductionCooker<T extends EntityType> extends
        IntentionEntity<T, general> {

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
     * entity_type stays null until setEntityType is called, and resolveEntityType and write both
     * use the field as it is.
     */
    public InductionCooker() {
        super();
    }

    /**
     * read uses this constructor with the type that IntentUtils.readEntityType resolved, so the
     * entity type is set before any slot.
     */
    public InductionCooker(T entity_type) {
        super();
        this.entity_type = entity_type;

    }

    /**
     * Returns the stored entity type rather than building one, so it reflects the constructor
     * argument or the latest setEntityType call.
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
    public InductionCooker setDescription(Slot<String> description) {
        // Each setter wraps its slot with Optional.of and returns this, so calls chain, e.g. new
        // InductionCooker<>(t).setRoom(r).setDevice(d). No setter puts a slot back to empty once
        // it is set.
        this.description = Optional.of(description);
        return this;
    }

    /**
     * 设备
     */
    public InductionCooker setDevice(Slot<String> device) {
        this.device = Optional.of(device);
        return this;
    }

    /**
     * 实体类型
     */
    @Required
    public InductionCooker setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * 是否全部操作
     */
    public InductionCooker setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.of(is_all_to_operate);
        return this;
    }

    /**
     * 房间
     */
    public InductionCooker setRoom(Slot<String> room) {
        this.room = Optional.of(room);
        return this;
    }

    /**
     * 服务实体
     */
    public InductionCooker setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.of(service_entity);
        return this;
    }

    /**
     * 子类
     */
    public InductionCooker setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.of(sub_category);
        return this;
    }

    /**
     * 定时
     */
    public InductionCooker setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.of(timing);
        return this;
    }

    /**
     * 剩余时间
     */
    public static class leftTime
            implements
            EntityType {

        /**
         * Builds a leftTime without reading anything from map, so every input gives the same
         * value, which has no fields.
         */
        public static leftTime read(JsonNode map) {
            leftTime value = new leftTime();
            return value;
        }

        /**
         * Yields an empty object node every time, matching read, since leftTime keeps no fields.
         */
        public static ObjectNode write(leftTime value) {
            ObjectNode map = IntentUtils.objectMapper.createObjectNode();
            return map;
        }

    }

    /**
     * Rebuilds an induction cooker from the map. The entity type is resolved first under the name
     * "InductionCooker" with nlu_parts. Then each slot key that passes map.has is read into its
     * setter, and every other slot stays empty.
     */
    public static InductionCooker read(JsonNode map, Optional<String> nlu_parts)
            throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        InductionCooker value = new InductionCooker<>(
                IntentUtils.readEntityType(map, "InductionCooker",
                        nlu_parts));
        // map.has is true for a key whose value is an explicit JSON null, so such a key still goes
        // through readSlot instead of leaving the slot empty.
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
        // timing is the one slot read as Miai.Datetime and is_all_to_operate the one read as
        // Boolean; the other five slots are read as String.
        if (map.has("timing")) {
            JsonNode inner_map = map.get("timing");
            value.setTiming(IntentUtils.readSlot(inner_map,
                    Miai.Datetime.class));
        }
        return value;
    }

    public static JsonNode write(InductionCooker value)
            throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // The cast assumes writeEntityType hands back an ObjectNode; any other map type fails here with
        // ClassCastException.
        ObjectNode typed_map = (ObjectNode) IntentUtils.writeEntityType(
                value.entity_type);
        // Only present slots become keys, so an object read from a map without, say, room writes
        // no room key. Keys come out in the order these blocks run, because ObjectNode keeps
        // insertion order.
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
        // The returned node is the one writeEntityType produced, now also carrying the slot keys.
        return typed_map;
    }

}
