/*
 * Models a water-heater intent as a required entity type T plus seven optional slots, and converts
 * it to and from Jackson JSON trees. The static read first resolves T through IntentUtils, then
 * fills each slot whose key is present. The static write reverses this: it starts from the entity
 * type's JSON object and adds one key per present slot. Each nested EntityType class has its own
 * static read and write for the entity-type part, and the name slot of mode takes its values from
 * the WaterHeaterMode enum. The setters return this, so calls can be chained.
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

public class WaterHeater<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Every slot field starts as Optional.empty(), and write emits a key only for present slots,
     * so an empty slot and a missing JSON key correspond one to one.
     */
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<String>> device = Optional.empty();
    @Required
    private T entity_type;
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    public enum WaterHeaterMode {
        @JsonEnumDefaultValue Auto(1, "Auto"),
        BabyCare(2, "BabyCare"),
        Comfortable(3, "Comfortable"),
        PetWashing(4, "PetWashing"),
        Kitchen(5, "Kitchen"),
        Smart(6, "Smart"),
        Single(7, "Single"),
        LargeWaterVolume(8, "LargeWaterVolume");
        
        private int id;
        private String name;

        private WaterHeaterMode(int id, String name) {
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
        public static WaterHeaterMode find(String name) {
            for (WaterHeaterMode item : values()) {
                // Matching is exact and case-sensitive through String.equals: find("Kitchen")
                // returns Kitchen, but find("kitchen") or find(null) matches nothing and yields
                // the fallback.
                if (item.name.equals(name)) {
                    return item;
                }
            }
            // With eight constants the array is never empty, so this returns Auto rather than
            // null.
            return values().length > 0 ? values()[0] : null;
        }

        /**
         * Delegates to find, so an unknown name still yields a constant instead of an exception.
         */
        public static WaterHeaterMode read(String name) {
            return find(name);
        }

        /**
         * Emits the name string, which find maps back to the same constant, so write followed by
         * read round-trips every constant; a null value throws NullPointerException at getName.
         */
        public static String write(WaterHeaterMode value) {
            return value.getName();
        }
    }

    public WaterHeater() {
    }

    public WaterHeater(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Resolves the entity type first, under the domain name "WaterHeater" and the given first.
     * After that, a slot is set only when its key is present. Absent keys leave the slot as
     * Optional.empty().
     */
    public static WaterHeater read(JsonNode node, Optional<String> first) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        WaterHeater intent = new WaterHeater(IntentUtils.readEntityType(node, "WaterHeater", first));
        // JsonNode.has is true even for a key holding explicit JSON null, so such a key is still
        // passed to readSlot; only an absent key is skipped. The slots are independent, so the
        // order of these checks does not change the result.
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

    public static JsonNode write(WaterHeater baseModel) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast expects writeEntityType to return an object node. Slot keys are then added onto
        // that same node, and ObjectNode.put replaces any key of the same name already written for
        // the entity type.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(baseModel.entity_type);
        if (baseModel.device.isPresent()) {
            // Only present slots are emitted. For example, a model read from JSON holding just
            // device and room writes back exactly those two keys plus the entity-type fields.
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

    public WaterHeater setDescription(Slot<String> description) {
        // Wrapping in Optional.of marks the slot present so write will emit it. No setter empties
        // a slot again, and chains such as setDevice(d).setRoom(r) work because each setter
        // returns this.
        this.description = Optional.of(description);
        return this;
    }

    public WaterHeater setDevice(Slot<String> device) {
        this.device = Optional.of(device);
        return this;
    }

    @Required
    public WaterHeater setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public WaterHeater setIsAllToOperate(Slot<Boolean> isAllToOperate) {
        this.is_all_to_operate = Optional.of(isAllToOperate);
        return this;
    }

    public WaterHeater setRoom(Slot<String> room) {
        this.room = Optional.of(room);
        return this;
    }

    public WaterHeater setServiceEntity(Slot<String> serviceEntity) {
        this.service_entity = Optional.of(serviceEntity);
        return this;
    }

    public WaterHeater setSubCategory(Slot<String> subCategory) {
        this.sub_category = Optional.of(subCategory);
        return this;
    }

    public WaterHeater setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.of(timing);
        return this;
    }

    /**
     * Carries no data: read ignores the node and write yields an empty object, so the entity type
     * is identified by the class alone. childLock and alarm below follow the same pattern.
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode node) {
            return new __switch();
        }

        public static ObjectNode write(__switch value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Holds one optional name slot whose value is a WaterHeaterMode, read and written under the
     * key "name". A node without that key gives a mode with an empty name, which then writes as an
     * empty object.
     */
    public static class mode implements EntityType {
        private Optional<Slot<WaterHeaterMode>> name = Optional.empty();

        public static mode read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode result = new mode();
            if (node.has("name")) {
                result.setName(IntentUtils.readSlot(node.get("name"), WaterHeaterMode.class));
            }
            return result;
        }

        public static ObjectNode write(mode obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            if (obj.name.isPresent()) {
                result.put("name", IntentUtils.writeSlot(obj.name.get()));
            }
            return result;
        }

        public Optional<Slot<WaterHeaterMode>> getName() {
            return this.name;
        }

        public mode setName(Slot<WaterHeaterMode> name) {
            this.name = Optional.of(name);
            return this;
        }
    }

    /**
     * Same shape as mode, but its single slot holds a Miai.Number under the key "value".
     */
    public static class temperature implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static temperature read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            temperature result = new temperature();
            if (node.has("value")) {
                result.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
            }
            return result;
        }

        public static ObjectNode write(temperature obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            if (obj.value.isPresent()) {
                result.put("value", IntentUtils.writeSlot(obj.value.get()));
            }
            return result;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        public temperature setValue(Slot<Miai.Number> value) {
            this.value = Optional.of(value);
            return this;
        }
    }

    public static class childLock implements EntityType {
        public static childLock read(JsonNode node) {
            return new childLock();
        }

        public static ObjectNode write(childLock value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Data-free as well: its static read and write never look at the node or the instance passed
     * in.
     */
    public static class alarm implements EntityType {
        public static alarm read(JsonNode node) {
            return new alarm();
        }

        public static ObjectNode write(alarm value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
