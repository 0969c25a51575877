/*
 * Models a water-purifier intent as a required entity type T plus seven optional slots, with
 * static read and write converting it to and from Jackson JSON trees. read resolves T through
 * IntentUtils under the domain name "WaterPurifier" and then sets only the slots whose keys exist.
 * write starts from the entity type's object node and appends one key per present slot. The nested
 * tdsOut, tdsIn and filterLife classes are entity types with their own read and write, and the
 * type slot of filterLife takes values from WaterPurifierFilterType.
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

public class WaterPurifier<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<String>> device = Optional.empty();
    @Required
    private T entity_type;
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    public enum WaterPurifierFilterType {
        @JsonEnumDefaultValue Ro(1, "Ro"),
        Ppc(2, "Ppc"),
        Composite(3, "Composite"),
        Ro800(4, "Ro800"),
        Ro400(5, "Ro400"),
        Pp(6, "Pp"),
        ThreeInOne(7, "ThreeInOne");

        private int id;
        private String name;

        private WaterPurifierFilterType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        // Falls back to the first constant when no name matches
        public static WaterPurifierFilterType find(String name) {
            for (WaterPurifierFilterType item : values()) {
                // Comparison covers the whole string and is case-sensitive: "Ro800" matches Ro800
                // and not Ro, while "RO" or "Ro200" match nothing and fall back.
                if (item.name.equals(name)) {
                    return item;
                }
            }
            // Seven constants keep values() non-empty, so the fallback here is Ro, never null.
            return values().length > 0 ? values()[0] : null;
        }

        public static WaterPurifierFilterType read(String name) {
            return find(name);
        }

        /**
         * The emitted name is accepted by find and leads back to the same constant; passing null
         * throws at getName.
         */
        public static String write(WaterPurifierFilterType value) {
            return value.getName();
        }
    }

    /**
     * Leaves entity_type null, so setEntityType must run before write, which hands entity_type
     * straight to writeEntityType.
     */
    public WaterPurifier() {
    }

    public WaterPurifier(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Resolves the entity type first, then copies each slot whose key exists. Absent keys keep
     * Optional.empty(), while a key holding explicit JSON null still reaches readSlot because
     * JsonNode.has counts it.
     */
    public static WaterPurifier read(JsonNode node, Optional<String> first) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        WaterPurifier intent = new WaterPurifier(IntentUtils.readEntityType(node, "WaterPurifier", first));
        if (node.has("device")) {
            intent.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            intent.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            intent.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            intent.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            intent.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            intent.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
            intent.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return intent;
    }

    public static JsonNode write(WaterPurifier baseModel) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The result of writeEntityType is cast to ObjectNode and extended in place, so slot keys
        // sit alongside the entity-type fields and overwrite any with the same name.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(baseModel.entity_type);
        // Emitting only present slots keeps write symmetric with read. For example, a JSON object
        // with only timing reads to a model with only timing set, and writes back with only that
        // key.
        if (baseModel.device.isPresent()) {
            node.put("device", IntentUtils.writeSlot((Slot) baseModel.device.get()));
        }
        if (baseModel.room.isPresent()) {
            node.put("room", IntentUtils.writeSlot((Slot) baseModel.room.get()));
        }
        if (baseModel.is_all_to_operate.isPresent()) {
            node.put("is_all_to_operate", IntentUtils.writeSlot((Slot) baseModel.is_all_to_operate.get()));
        }
        if (baseModel.sub_category.isPresent()) {
            node.put("sub_category", IntentUtils.writeSlot((Slot) baseModel.sub_category.get()));
        }
        if (baseModel.service_entity.isPresent()) {
            node.put("service_entity", IntentUtils.writeSlot((Slot) baseModel.service_entity.get()));
        }
        if (baseModel.description.isPresent()) {
            node.put("description", IntentUtils.writeSlot((Slot) baseModel.description.get()));
        }
        if (baseModel.timing.isPresent()) {
            node.put("timing", IntentUtils.writeSlot((Slot) baseModel.timing.get()));
        }
        return node;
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

    public WaterPurifier setDescription(Slot<String> description) {
        // Optional.of marks the slot present. No setter empties a slot again, and each setter
        // returns this for chaining.
        this.description = Optional.of(description);
        return this;
    }

    public WaterPurifier setDevice(Slot<String> device) {
        this.device = Optional.of(device);
        return this;
    }

    @Required
    public WaterPurifier setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public WaterPurifier setIsAllToOperate(Slot<Boolean> isAllToOperate) {
        this.is_all_to_operate = Optional.of(isAllToOperate);
        return this;
    }

    public WaterPurifier setRoom(Slot<String> room) {
        this.room = Optional.of(room);
        return this;
    }

    public WaterPurifier setServiceEntity(Slot<String> serviceEntity) {
        this.service_entity = Optional.of(serviceEntity);
        return this;
    }

    public WaterPurifier setSubCategory(Slot<String> subCategory) {
        this.sub_category = Optional.of(subCategory);
        return this;
    }

    public WaterPurifier setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.of(timing);
        return this;
    }

    /**
     * Has no fields: read discards the node and write gives an empty object, so only the class
     * identifies this entity type. tdsIn below behaves the same way.
     */
    public static class tdsOut implements EntityType {
        public static tdsOut read(JsonNode node) {
            return new tdsOut();
        }

        public static ObjectNode write(tdsOut value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class tdsIn implements EntityType {
        public static tdsIn read(JsonNode node) {
            return new tdsIn();
        }

        public static ObjectNode write(tdsIn value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Its one optional type slot is read from and written to the key "type"; without that slot the
     * instance writes as an empty object.
     */
    public static class filterLife implements EntityType {
        private Optional<Slot<WaterPurifierFilterType>> type = Optional.empty();

        public static filterLife read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            filterLife result = new filterLife();
            if (node.has("type")) {
                result.setType(IntentUtils.readSlot(node.get("type"), WaterPurifierFilterType.class));
            }
            return result;
        }

        public static ObjectNode write(filterLife obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            if (obj.type.isPresent()) {
                result.put("type", IntentUtils.writeSlot(obj.type.get()));
            }
            return result;
        }

        public Optional<Slot<WaterPurifierFilterType>> getType() {
            return this.type;
        }

        /**
         * Replaces any earlier type slot; like the other setters it returns this.
         */
        public filterLife setType(Slot<WaterPurifierFilterType> type) {
            this.type = Optional.of(type);
            return this;
        }
    }
}
