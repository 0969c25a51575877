/*
 * Models a flowerpot intent with a required entity type and seven optional string, boolean and
 * date-time slots. read gets the entity type from IntentUtils.readEntityType, then reads each slot
 * only when its key is present. write starts from the node IntentUtils.writeEntityType builds for
 * the stored type and adds only the slots whose Optional is present. Since no slot is required, an
 * instance with nothing but its type writes out as the type node alone. The nested watering class
 * is an EntityType with no fields.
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
 * Flowerpot
 */
public class Flowerpot<T extends EntityType>
        extends IntentionEntity<T, general> {
    public static Flowerpot read(JsonNode entity, Optional<String>
            name)
            throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // The entity type comes first, via the one-argument constructor. Every slot below is
        // guarded by has(), so an object with none of the keys yields an instance whose slots are
        // all empty.
        Flowerpot intent = new Flowerpot(IntentUtils.readEntityType(entity, "Flowerpot", name));
        if (entity.has("device")) {
            intent.setDevice(IntentUtils.readSlot(entity.get("device"), String.class));
        }
        if (entity.has("room")) {
            intent.setRoom(IntentUtils.readSlot(entity.get("room"), String.class));
        }
        if (entity.has("is_all_to_operate")) {
            // Read as Boolean, unlike the string slots around it.
            intent.setIsAllToOperate(IntentUtils.readSlot(entity.get("is_all_to_operate"), Boolean.class));
        }
        if (entity.has("sub_category")) {
            intent.setSubCategory(IntentUtils.readSlot(entity.get("sub_category"), String.class));
        }
        if (entity.has("service_entity")) {
            intent.setServiceEntity(IntentUtils.readSlot(entity.get("service_entity"), String.class));
        }
        if (entity.has("description")) {
            intent.setDescription(IntentUtils.readSlot(entity.get("description"), String.class));
        }
        if (entity.has("timing")) {
            // timing uses Miai.Datetime as its value class rather than a plain type.
            intent.setTiming(IntentUtils.readSlot(entity.get("timing"), Miai.Datetime.class));
        }
        return intent;
    }

    public static JsonNode write(Flowerpot vo)
            throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Keys are written onto the entity-type node itself. The cast throws ClassCastException if
        // writeEntityType returns a JsonNode that is not an ObjectNode.
        ObjectNode map = (ObjectNode) IntentUtils.writeEntityType(vo.entity_type);
        {
            // add device;
            if (vo.device.isPresent()) {
                // vo is the raw Flowerpot, so device.get() is typed Object and needs the Slot
                // cast; each block below relies on the same cast.
                map.set("device", IntentUtils.writeSlot((Slot) vo.device.get()));
            }
        }
        {
            // add room;
            if (vo.room.isPresent()) {
                map.set("room", IntentUtils.writeSlot((Slot) vo.room.get()));
            }
        }
        {
            // add is_all_to_operate;
            if (vo.is_all_to_operate.isPresent()) {
                map.set("is_all_to_operate", IntentUtils.writeSlot((Slot) vo.is_all_to_operate.get()));
            }
        }
        {
            // add sub_category;
            if (vo.sub_category.isPresent()) {
                map.set("sub_category", IntentUtils.writeSlot((Slot) vo.sub_category.get()));
            }
        }
        {
            // add service_entity;
            if (vo.service_entity.isPresent()) {
                map.set("service_entity", IntentUtils.writeSlot((Slot) vo.service_entity.get()));
            }
        }
        {
            // add description;
            if (vo.description.isPresent()) {
                map.set("description", IntentUtils.writeSlot((Slot) vo.description.get()));
            }
        }
        {
            // add timing;
            if (vo.timing.isPresent()) {
                // Keys go into the node in the order of these blocks, not in the order the setters
                // were called.
                map.set("timing", IntentUtils.writeSlot((Slot) vo.timing.get()));
            }
        }
        return map;
    }

    /**
     * constructor
     */
    public Flowerpot() {
    }

    /**
     * required field constructor
     */
    public Flowerpot(T entity_type) {
        // Sets only the entity type; all seven slots keep their empty defaults.
        this.entity_type = entity_type;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected T resolveEntityType() {
        // Returns the stored type unchanged; it is null after the no-arg constructor until
        // setEntityType runs.
        return this.entity_type;
    }

    /**
     * getter for description
     * <p>
     * 种植描述
     */
    public Optional<Slot<String>> getDescription() {
        return this.description;
    }

    /**
     * getter for device
     * <p>
     * 设备名称
     */
    public Optional<Slot<String>> getDevice() {
        return this.device;
    }

    /**
     * getter for entity_type
     * <p>
     * 实体类型
     */
    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * getter for is_all_to_operate
     * <p>
     * 是否为全部操作
     */
    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return this.is_all_to_operate;
    }

    /**
     * getter for room
     * <p>
     * 房间
     */
    public Optional<Slot<String>> getRoom() {
        return this.room;
    }

    /**
     * getter for service_entity
     * <p>
     * 服务实体
     */
    public Optional<Slot<String>> getServiceEntity() {
        return this.service_entity;
    }

    /**
     * getter for sub_category
     * <p>
     * 植物类别
     */
    public Optional<Slot<String>> getSubCategory() {
        return this.sub_category;
    }

    /**
     * getter for timing
     * <p>
     * 时间
     */
    public Optional<Slot<Miai.Datetime>> getTiming() {
        return this.timing;
    }

    /**
     * setter for description
     * <p>
     * 种植描述
     */
    public Flowerpot setDescription(Slot<String> description) {
        // Each setter wraps the slot in Optional.of and returns this, so calls chain, as in new
        // Flowerpot(type).setRoom(r).setDevice(d). A repeat call replaces the earlier slot.
        this.description = Optional.of(description);
        return this;
    }

    /**
     * setter for device
     * <p>
     * 设备名称
     */
    public Flowerpot setDevice(Slot<String> device) {
        this.device = Optional.of(device);
        return this;
    }

    /**
     * setter for entity_type
     * <p>
     * 实体类型
     */
    @Required
    public Flowerpot setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * setter for is_all_to_operate
     * <p>
     * 是否为全部操作
     */
    public Flowerpot setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.of(is_all_to_operate);
        return this;
    }

    /**
     * setter for room
     * <p>
     * 房间
     */
    public Flowerpot setRoom(Slot<String> room) {
        this.room = Optional.of(room);
        return this;
    }

    /**
     * setter for service_entity
     * <p>
     * 服务实体
     */
    public Flowerpot setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.of(service_entity);
        return this;
    }

    /**
     * setter for sub_category
     * <p>
     * 植物类别
     */
    public Flowerpot setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.of(sub_category);
        return this;
    }

    /**
     * setter for timing
     * <p>
     * 时间
     */
    public Flowerpot setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.of(timing);
        return this;
    }

    /**
     * Every optional field starts empty, which write's isPresent checks rely on to omit the key.
     */
    private Optional<Slot<String>> device = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> description = Optional.empty();

    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * No initializer: stays null unless a constructor or setEntityType supplies it.
     */
    @Required
    private T entity_type;

    /**
     * Entity type with no fields. read ignores its input and write always returns an empty
     * ObjectNode, so a round trip loses nothing.
     */
    public static class watering
            implements EntityType {
        public static watering read(JsonNode o) {
            watering vo = new watering();
            return vo;
        }

        public static ObjectNode write(watering vo) {
            ObjectNode map = IntentUtils.objectMapper.createObjectNode();
            return map;
        }

        /**
         * constructor
         */
        public watering() {
        }
    }

}
