/*
 * Models an oven intent entity: one required entity-type object of type T plus seven optional
 * slots (device, room, is_all_to_operate, sub_category, service_entity, description, timing). The
 * file also holds the nested entity types an oven intent can carry and the OvenMode enum. The
 * static read resolves the entity type through IntentUtils, passes it to the constructor, then
 * copies each slot whose key is present. write starts from the entity type's JSON object and adds
 * back only the slots that are present. resolveEntityType exposes entity_type to the
 * IntentionEntity base class.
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

public class Oven<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Each optional slot starts as Optional.empty() rather than null, so read and write can test
     * isPresent() directly. A slot becomes present only through its setter.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
    @Required private T entity_type;

    public static Oven read(JsonNode jsonNode, Optional<String> path) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Oven oven = new Oven(IntentUtils.readEntityType(jsonNode, "Oven", path));
        // Each optional key is checked with has() before reading, so missing keys leave their
        // fields empty. For example, input with "room" and "timing" but no "device" gives present
        // getRoom() and getTiming() and an empty getDevice().
        if (jsonNode.has("device")) {
            oven.setDevice(IntentUtils.readSlot(jsonNode.get("device"), String.class));
        }
        if (jsonNode.has("room")) {
            oven.setRoom(IntentUtils.readSlot(jsonNode.get("room"), String.class));
        }
        if (jsonNode.has("is_all_to_operate")) {
            oven.setIsAllToOperate(IntentUtils.readSlot(jsonNode.get("is_all_to_operate"), Boolean.class));
        }
        if (jsonNode.has("sub_category")) {
            oven.setSubCategory(IntentUtils.readSlot(jsonNode.get("sub_category"), String.class));
        }
        if (jsonNode.has("service_entity")) {
            oven.setServiceEntity(IntentUtils.readSlot(jsonNode.get("service_entity"), String.class));
        }
        if (jsonNode.has("description")) {
            oven.setDescription(IntentUtils.readSlot(jsonNode.get("description"), String.class));
        }
        if (jsonNode.has("timing")) {
            // timing is the only slot here parsed as Miai.Datetime; the others are String, except
            // is_all_to_operate, which is Boolean.
            oven.setTiming(IntentUtils.readSlot(jsonNode.get("timing"), Miai.Datetime.class));
        }
        return oven;
    }

    public static JsonNode write(Oven oven) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Slot keys go into the same object the entity type produced, so they sit beside its
        // fields. Because ObjectNode.set replaces an existing key, a slot such as "room" would
        // overwrite a same-named key from the entity type's JSON.
        ObjectNode jsonNodes = (ObjectNode) IntentUtils.writeEntityType(oven.entity_type);
        // Only present slots are written, which mirrors read. A read followed by a write keeps the
        // same set of slot keys.
        if (oven.device.isPresent()) {
            // oven is a raw Oven, so its fields lose their generic types and get() yields Object.
            // The cast to raw Slot is what lets writeSlot accept it.
            jsonNodes.set("device", IntentUtils.writeSlot((Slot) oven.device.get()));
        }
        if (oven.room.isPresent()) {
            jsonNodes.set("room", IntentUtils.writeSlot((Slot) oven.room.get()));
        }
        if (oven.is_all_to_operate.isPresent()) {
            jsonNodes.set("is_all_to_operate", IntentUtils.writeSlot((Slot) oven.is_all_to_operate.get()));
        }
        if (oven.sub_category.isPresent()) {
            jsonNodes.set("sub_category", IntentUtils.writeSlot((Slot) oven.sub_category.get()));
        }
        if (oven.service_entity.isPresent()) {
            jsonNodes.set("service_entity", IntentUtils.writeSlot((Slot) oven.service_entity.get()));
        }
        if (oven.description.isPresent()) {
            jsonNodes.set("description", IntentUtils.writeSlot((Slot) oven.description.get()));
        }
        if (oven.timing.isPresent()) {
            jsonNodes.set("timing", IntentUtils.writeSlot((Slot) oven.timing.get()));
        }
        return jsonNodes;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public Oven() {
    }

    public Oven(T entityType) {
        this.entity_type = entityType;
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
     * Each optional setter wraps its slot in Optional.of and returns this for chaining. No setter
     * puts a field back to empty.
     */
    public Oven setDescription(Slot<String> slot) {
        this.description = Optional.of(slot);
        return this;
    }

    public Oven setDevice(Slot<String> slot) {
        this.device = Optional.of(slot);
        return this;
    }

    @Required
    public Oven setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public Oven setIsAllToOperate(Slot<Boolean> slot) {
        this.is_all_to_operate = Optional.of(slot);
        return this;
    }

    public Oven setRoom(Slot<String> slot) {
        this.room = Optional.of(slot);
        return this;
    }

    public Oven setServiceEntity(Slot<String> slot) {
        this.service_entity = Optional.of(slot);
        return this;
    }

    public Oven setSubCategory(Slot<String> slot) {
        this.sub_category = Optional.of(slot);
        return this;
    }

    public Oven setTiming(Slot<Miai.Datetime> slot) {
        this.timing = Optional.of(slot);
        return this;
    }

    /**
     * Field-less entity type: read ignores its input and write always returns a new empty JSON
     * object.
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode jsonNode) {
            return new __switch();
        }

        public static ObjectNode write(__switch __switch) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Field-less entity type following the same pattern as __switch.
     */
    public static class childLock implements EntityType {
        public static childLock read(JsonNode jsonNode) {
            return new childLock();
        }

        public static ObjectNode write(childLock childLock) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class cookTime implements EntityType {
        /**
         * Unlike brightness in OutlineMarkerLamp, this value is optional: read guards it with
         * has(), and write leaves out the "value" key when it is empty.
         */
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static cookTime read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            cookTime cookTime = new cookTime();
            if (jsonNode.has("value")) {
                cookTime.setValue(IntentUtils.readSlot(jsonNode.get("value"), Miai.Number.class));
            }
            return cookTime;
        }

        public static ObjectNode write(cookTime cookTime) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (cookTime.value.isPresent()) {
                objectNode.set("value", IntentUtils.<Miai.Number>writeSlot(cookTime.value.get()));
            }
            return objectNode;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        public cookTime setValue(Slot<Miai.Number> slot) {
            this.value = Optional.of(slot);
            return this;
        }
    }

    public static class cooking implements EntityType {
        private Optional<Slot<OvenMode>> mode = Optional.empty();

        public static cooking read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            cooking cooking = new cooking();
            if (jsonNode.has("mode")) {
                // The slot's value class is OvenMode, so the mode is parsed as one of the enum
                // constants below.
                cooking.setMode(IntentUtils.readSlot(jsonNode.get("mode"), OvenMode.class));
            }
            return cooking;
        }

        public static ObjectNode write(cooking cooking) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (cooking.mode.isPresent()) {
                objectNode.set("mode", IntentUtils.<OvenMode>writeSlot(cooking.mode.get()));
            }
            return objectNode;
        }

        public Optional<Slot<OvenMode>> getMode() {
            return this.mode;
        }

        public cooking setMode(Slot<OvenMode> slot) {
            this.mode = Optional.of(slot);
            return this;
        }
    }

    /**
     * Field-less entity type following the same pattern as __switch.
     */
    public static class filterLife implements EntityType {
        public static filterLife read(JsonNode jsonNode) {
            return new filterLife();
        }

        public static ObjectNode write(filterLife filterLife) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Field-less entity type following the same pattern as __switch.
     */
    public static class leftTime implements EntityType {
        public static leftTime read(JsonNode jsonNode) {
            return new leftTime();
        }

        public static ObjectNode write(leftTime leftTime) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class temperature implements EntityType {
        /**
         * Same optional numeric "value" handling as cookTime: it is read only when present and
         * written only when present.
         */
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static temperature read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            temperature temperature = new temperature();
            if (jsonNode.has("value")) {
                temperature.setValue(IntentUtils.readSlot(jsonNode.get("value"), Miai.Number.class));
            }
            return temperature;
        }

        public static ObjectNode write(temperature temperature) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (temperature.value.isPresent()) {
                objectNode.set("value", IntentUtils.<Miai.Number>writeSlot(temperature.value.get()));
            }
            return objectNode;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        public temperature setValue(Slot<Miai.Number> slot) {
            this.value = Optional.of(slot);
            return this;
        }
    }

    /**
     * Each constant carries an id from 1 to 8 and a name string identical to its identifier. JSON
     * conversion goes by that name string, not by the id.
     */
    public enum OvenMode {
        @JsonEnumDefaultValue AirFry(1, "AirFry"),
        Bake(2, "Bake"),
        Roast(3, "Roast"),
        AirDrying(4, "AirDrying"),
        Ferment(5, "Ferment"),
        KeepWarm(6, "KeepWarm"),
        Defrost(7, "Defrost"),
        CavitySterilize(8, "CavitySterilize");
        
        private int id;
        private String name;

        /**
         * Matching is exact and case-sensitive: "Bake" gives Bake, while "bake" or "Grill" both
         * give AirFry.
         */
        public static OvenMode read(String name) {
            return find(name);
        }

        public static String write(OvenMode ovenMode) {
            // Returns the same string find matches on, so write followed by read gives back the
            // same constant.
            return ovenMode.getName();
        }

        OvenMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        // Falls back to the first constant when no name matches.
        public static OvenMode find(String name) {
            for (OvenMode ovenMode : values()) {
                // equals is called on the constant's own name, so a null argument throws nothing;
                // it matches no constant and falls through to the fallback.
                if (ovenMode.name.equals(name)) {
                    return ovenMode;
                }
            }
            if (values().length > 0) {
                return values()[0];
            }
            return null;
        }
    }
}
