/*
 * Converts a clothes-airer intent between a Jackson JSON tree and a typed object. read gets the
 * entity type from IntentUtils.readEntityType under the name "Airer", then copies each slot key
 * present in the tree into its Optional field. write starts from the node
 * IntentUtils.writeEntityType makes for the held entity type and adds the present slots under the
 * same keys. The nested mode class is one kind T can take, and its slot holds an AirerMode value.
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
 * 晾衣机：智能控制晾衣机
 */
public class Airer<T extends EntityType> extends IntentionEntity<T, general> {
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
     * Airer
     */
    @Required
    private T entity_type;

    /**
     * Leaves every slot empty and entity_type null until setEntityType is called; read uses the
     * other constructor.
     */
    public Airer() {
    }

    /**
     * Keys missing from root leave their Optional empty, so a tree holding only "timing" gives an
     * object with six empty slots. Every present value is decoded by IntentUtils.readSlot with the
     * class named here, and the reflective exceptions are passed on uncaught.
     */
    public static Airer read(JsonNode root, Optional<String> record_id) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Airer ret = new Airer(IntentUtils.readEntityType(root, "Airer", record_id));
        if (root.has("device")) {
            ret.setDevice(IntentUtils.readSlot(root.get("device"), String.class));
        }
        if (root.has("room")) {
            ret.setRoom(IntentUtils.readSlot(root.get("room"), String.class));
        }
        if (root.has("is_all_to_operate")) {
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
            ret.setTiming(IntentUtils.readSlot(root.get("timing"), Miai.Datetime.class));
        }
        return ret;
    }

    /**
     * Writes only the slots whose Optional is present, under the same literal keys read checks, so
     * renaming a key means changing it in both methods.
     */
    public static JsonNode write(Airer<?> obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast expects an object node from writeEntityType; any other node type throws
        // ClassCastException here. put then adds the slots onto it, replacing any key with the
        // same name.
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
     * Used by read; it stores the entity type as given, with null kept as null.
     */
    public Airer(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Returns the held entity type to the base class, so it tracks setEntityType and is null after
     * the no-arg constructor alone.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    /**
     * 描述词
     */
    public Optional<Slot<String>> getDescription() {
        // Getters return the field's Optional as held. It is empty unless the key was read or a
        // setter was called.
        return this.description;
    }

    /**
     * 设备
     */
    public Optional<Slot<String>> getDevice() {
        return this.device;
    }

    /**
     * Airer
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
    public Airer setDescription(Slot<String> value) {
        // Slot setters store a present Optional and return this for chaining. None can make a
        // slot empty again.
        this.description = Optional.of(value);
        return this;
    }

    /**
     * 设备
     */
    public Airer setDevice(Slot<String> value) {
        this.device = Optional.of(value);
        return this;
    }

    /**
     * Airer
     */
    @Required
    public Airer setEntityType(T value) {
        // Assigns value directly rather than wrapping it in an Optional like the slot setters do.
        this.entity_type = value;
        return this;
    }

    /**
     * 是否操作所有设备
     */
    public Airer setIsAllToOperate(Slot<Boolean> value) {
        this.is_all_to_operate = Optional.of(value);
        return this;
    }

    /**
     * 房间
     */
    public Airer setRoom(Slot<String> value) {
        this.room = Optional.of(value);
        return this;
    }

    /**
     * 设备实例
     */
    public Airer setServiceEntity(Slot<String> value) {
        this.service_entity = Optional.of(value);
        return this;
    }

    /**
     * 细分品类
     */
    public Airer setSubCategory(Slot<String> value) {
        this.sub_category = Optional.of(value);
        return this;
    }

    /**
     * 定时
     */
    public Airer setTiming(Slot<Miai.Datetime> value) {
        this.timing = Optional.of(value);
        return this;
    }

    /**
     * Entity type with one optional work-mode slot decoded as AirerMode. A tree without "name"
     * reads to an empty mode and writes back as an empty object node.
     */
    public static class mode implements EntityType {
        /**
         * 工作模式
         */
        private Optional<Slot<AirerMode>> name = Optional.empty();

        public static mode read(JsonNode root) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Airer.mode ret = new Airer.mode();
            if (root.has("name")) {
                ret.setName(IntentUtils.readSlot(root.get("name"), AirerMode.class));
            }
            return ret;
        }

        public static ObjectNode write(Airer.mode obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            if (obj.name.isPresent()) {
                ret.put("name", IntentUtils.writeSlot(obj.name.get()));
            }
            return ret;
        }

        /**
         * 工作模式
         */
        public Optional<Slot<AirerMode>> getName() {
            return this.name;
        }

        /**
         * 工作模式
         */
        public Airer.mode setName(Slot<AirerMode> value) {
            this.name = Optional.of(value);
            return this;
        }
    }

    /**
     * 工作模式
     */
    public enum AirerMode {
        /**
         * Jackson uses this constant for an unknown value when its
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature is on. Being first, it is also the
         * fallback of find.
         */
        @JsonEnumDefaultValue
        Dry(1, "Dry"),
        Disinfecting(2, "Disinfecting"),
        ;
        private int id;
        private String name;

        AirerMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Exact, case-sensitive scan of the name field in declaration order: "Disinfecting" gives
         * Disinfecting, while "dry", null or any other string gives Dry, the first of the two
         * constants.
         */
        public static AirerMode find(String name) {
            for (AirerMode en : AirerMode.values()) {
                if (en.name.equals(name))
                    return en;
            }
            return AirerMode.values().length > 0 ? AirerMode.values()[0] : null;
        }

        /**
         * Delegates to find, so it never returns null and unknown input becomes Dry.
         */
        public static AirerMode read(String name) {
            return AirerMode.find(name);
        }

        /**
         * Writes the name field, not the id, so Disinfecting writes "Disinfecting" and reads back
         * as Disinfecting. A null en throws NullPointerException.
         */
        public static String write(AirerMode en) {
            return en.getName();
        }

        /**
         * Ids are 1 for Dry and 2 for Disinfecting.
         */
        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }
}
