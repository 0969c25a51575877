/*
 * Models a light-control intent: a required entity type plus seven optional slots, each held as an
 * Optional that starts absent. read builds an instance by first resolving the entity type through
 * IntentUtils.readEntityType with the label "Light", then filling each slot whose key the JSON
 * node has. write goes the other way, starting from the node written for the entity type and
 * adding one key per present slot. Four nested entity types (mode, colorTemperature, color,
 * brightness) each carry one optional slot with the same read/write pattern, and LightMode
 * supplies the constants for mode's slot. Setters return this so calls can be chained.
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
 * T is the entity type kind kept in entity_type and handed back by resolveEntityType; the general
 * type argument is fixed for this intent.
 */
public class Light<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> device = Optional.absent();
    private Optional<Slot<String>> room = Optional.absent();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.absent();
    private Optional<Slot<String>> sub_category = Optional.absent();
    private Optional<Slot<String>> service_entity = Optional.absent();
    private Optional<Slot<String>> description = Optional.absent();
    private Optional<Slot<Miai.Datetime>> timing = Optional.absent();
    /**
     * Unlike the slots, this field is not wrapped in Optional. The no-argument constructor leaves
     * it null, so an instance built that way needs setEntityType before write reads it.
     */
    @Required
    private T entity_type;

    public Light() {
    }

    /**
     * Each key is tested with has, so a missing key leaves its slot absent, while a key present
     * with a JSON null value is still handed to readSlot. For example, a node holding only device
     * and timing keys yields an instance with those two slots present and the other five absent.
     * Reflection exceptions from IntentUtils propagate unchanged.
     */
    public static Light read(JsonNode json, Optional<String> name) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is resolved before any slot, so a failure here stops reading before any
        // slot is parsed; name is passed through untouched.
        Light light = new Light<>(IntentUtils.readEntityType(json, "Light", name));
        if (json.has("device")) {
            light.setDevice(IntentUtils.readSlot(json.get("device"), String.class));
        }
        if (json.has("room")) {
            light.setRoom(IntentUtils.readSlot(json.get("room"), String.class));
        }
        if (json.has("is_all_to_operate")) {
            light.setIsAllToOperate(IntentUtils.readSlot(json.get("is_all_to_operate"), Boolean.class));
        }
        if (json.has("sub_category")) {
            light.setSubCategory(IntentUtils.readSlot(json.get("sub_category"), String.class));
        }
        if (json.has("service_entity")) {
            light.setServiceEntity(IntentUtils.readSlot(json.get("service_entity"), String.class));
        }
        if (json.has("description")) {
            light.setDescription(IntentUtils.readSlot(json.get("description"), String.class));
        }
        if (json.has("timing")) {
            light.setTiming(IntentUtils.readSlot(json.get("timing"), Miai.Datetime.class));
        }
        return light;
    }

    /**
     * Starts from the node that writeEntityType returns. That node must be a ObjectNode, or
     * the cast throws ClassCastException. Absent slots add no key, so reading this output back
     * gives the same set of present slots.
     */
    public static JsonNode write(Light light) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(light.entity_type);
        if (light.device.isPresent()) {
            // ObjectNode.put replaces any key of the same name already written for the entity
            // type, so slot keys win on a clash; keys are added in field order from device to
            // timing.
            json.put("device", IntentUtils.writeSlot((Slot) light.device.get()));
        }
        if (light.room.isPresent()) {
            json.put("room", IntentUtils.writeSlot((Slot) light.room.get()));
        }
        if (light.is_all_to_operate.isPresent()) {
            json.put("is_all_to_operate", IntentUtils.writeSlot((Slot) light.is_all_to_operate.get()));
        }
        if (light.sub_category.isPresent()) {
            json.put("sub_category", IntentUtils.writeSlot((Slot) light.sub_category.get()));
        }
        if (light.service_entity.isPresent()) {
            json.put("service_entity", IntentUtils.writeSlot((Slot) light.service_entity.get()));
        }
        if (light.description.isPresent()) {
            json.put("description", IntentUtils.writeSlot((Slot) light.description.get()));
        }
        if (light.timing.isPresent()) {
            json.put("timing", IntentUtils.writeSlot((Slot) light.timing.get()));
        }
        return json;
    }

    /**
     * Used by read; the given entity type is stored as is, including null.
     */
    public Light(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Returns the stored field, whereas LivingPayment and LocateIntent build a new general on each
     * call.
     */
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

    /**
     * Returns null when the instance came from the no-argument constructor and setEntityType was
     * never called.
     */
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
     * Setters wrap the value in Optional.of. None of the shown setters can make a slot absent
     * again.
     */
    public Light setDescription(Slot<String> value) {
        this.description = Optional.of(value);
        return this;
    }

    public Light setDevice(Slot<String> value) {
        this.device = Optional.of(value);
        return this;
    }

    /**
     * Assigns directly with no Optional wrapping, so a later call replaces the entity type that
     * read resolved.
     */
    @Required
    public Light setEntityType(T value) {
        this.entity_type = value;
        return this;
    }

    public Light setIsAllToOperate(Slot<Boolean> value) {
        this.is_all_to_operate = Optional.of(value);
        return this;
    }

    public Light setRoom(Slot<String> value) {
        this.room = Optional.of(value);
        return this;
    }

    public Light setServiceEntity(Slot<String> value) {
        this.service_entity = Optional.of(value);
        return this;
    }

    public Light setSubCategory(Slot<String> value) {
        this.sub_category = Optional.of(value);
        return this;
    }

    public Light setTiming(Slot<Miai.Datetime> value) {
        this.timing = Optional.of(value);
        return this;
    }

    /**
     * Entity type with one optional name slot of LightMode; unlike Light.read, its read has no
     * entity-type step and takes no name argument.
     */
    public static class mode implements EntityType {
        private Optional<Slot<LightMode>> name = Optional.absent();

        public static Light.mode read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode slotType = new mode();
            if (json.has("name")) {
                // The slot value is parsed as a LightMode; an absent name key leaves the slot
                // absent rather than defaulting to Day.
                slotType.setName(IntentUtils.readSlot(json.get("name"), LightMode.class));
            }
            return slotType;
        }

        public static ObjectNode write(Light.mode object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Starts from a fresh empty node, so an instance with no name writes {}.
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if (object.name.isPresent()) {
                json.put("name", IntentUtils.writeSlot(object.name.get()));
            }
            return json;
        }

        public Optional<Slot<LightMode>> getName() {
            return this.name;
        }

        public Light.mode setName(Slot<LightMode> value) {
            this.name = Optional.of(value);
            return this;
        }
    }

    /**
     * 色温 Slot Type. 定义由于记录颜色温度的Slot
     */
    public static class colorTemperature implements EntityType {

        /**
         * Absent until setValue or read stores a slot; write omits the value key while it is
         * absent.
         */
        private Optional<Slot<Miai.Number>> value = Optional.absent();

        public colorTemperature() {
        }

        public static Light.colorTemperature read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            colorTemperature slotType = new colorTemperature();
            if (json.has("value")) {
                slotType.setValue(IntentUtils.readSlot(json.get("value"), Miai.Number.class));
            }
            return slotType;
        }

        public static ObjectNode write(Light.colorTemperature object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if (object.value.isPresent()) {
                json.put("value", IntentUtils.writeSlot(object.value.get()));
            }
            return json;
        }

        /**
         * 获取具体的值
         *
         * @return Optional<Slot<Miai.Number>>
         */
        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        /**
         * 设置对应的值
         *
         * @return colorTemperature
         */
        public Light.colorTemperature setValue(Slot<Miai.Number> value) {
            this.value = Optional.of(value);
            return this;
        }
    }

    /**
     * Same shape as mode, but the name slot holds a String, so no enum lookup or default applies.
     */
    public static class color implements EntityType {
        private Optional<Slot<String>> name = Optional.absent();

        public static Light.color read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            color slotType = new color();
            if (json.has("name")) {
                slotType.setName(IntentUtils.readSlot(json.get("name"), String.class));
            }
            return slotType;
        }

        public static ObjectNode write(Light.color object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if (object.name.isPresent()) {
                json.put("name", IntentUtils.writeSlot(object.name.get()));
            }
            return json;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public Light.color setName(Slot<String> value) {
            this.name = Optional.of(value);
            return this;
        }
    }

    /**
     * Same shape as colorTemperature: one optional value slot of Miai.Number, read only when the
     * value key exists and written only when present.
     */
    public static class brightness implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.absent();

        public static Light.brightness read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            brightness slotType = new brightness();
            if (json.has("value")) {
                slotType.setValue(IntentUtils.readSlot(json.get("value"), Miai.Number.class));
            }
            return slotType;
        }

        public static ObjectNode write(Light.brightness object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if (object.value.isPresent()) {
                json.put("value", IntentUtils.writeSlot(object.value.get()));
            }
            return json;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        public Light.brightness setValue(Slot<Miai.Number> value) {
            this.value = Optional.of(value);
            return this;
        }
    }

    /**
     * Each constant carries an id from 1 to 13 in declaration order and a name string equal to its
     * constant name, which find matches and write emits.
     */
    public enum LightMode {
        /**
         * Day is both the annotated enum default and the first constant, so find's fallback and
         * this annotation both land on Day.
         */
        @JsonEnumDefaultValue
        Day(1, "Day"),
        Night(2, "Night"),
        Color(3, "Color"),
        Warmth(4, "Warmth"),
        Tv(5, "Tv"),
        Reading(6, "Reading"),
        Computer(7, "Computer"),
        Hospitality(8, "Hospitality"),
        Entertainment(9, "Entertainment"),
        Lighting(10, "Lighting"),
        NightLight(11, "NightLight"),
        Flow(12, "Flow"),
        WaterGrass(13, "WaterGrass");
        private int id;
        private String name;

        private LightMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Scans the constants in order and compares names with case-sensitive equals. find("Flow")
         * returns Flow with id 12; find("flow") or null matches nothing and returns values()[0],
         * which is Day. With thirteen constants the null branch is not taken.
         */
        public static Light.LightMode find(String n) {
            for (LightMode el : LightMode.values()) {
                if (el.name.equals(n)) {
                    return el;
                }
            }
            return LightMode.values().length > 0 ? LightMode.values()[0] : null;
        }

        public static Light.LightMode read(String value) {
            return LightMode.find(value);
        }

        /**
         * Emits the name string; since names are distinct, read(write(x)) returns x for every
         * constant. A null value throws NullPointerException.
         */
        public static String write(LightMode value) {
            return value.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }
}
