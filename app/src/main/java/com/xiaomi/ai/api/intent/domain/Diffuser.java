/*
 * Models a diffuser intent entity as a required entity type plus seven optional slots, and
 * converts it to and from Jackson JSON trees. The nested EntityType classes are the possible
 * values of T, and each has its own static read/write pair over its own slots. The two enums give
 * named values through a lookup that falls back to the first constant. The static read resolves
 * the entity type through IntentUtils.readEntityType and then fills each slot whose key is
 * present. The static write starts from the node that IntentUtils.writeEntityType returns and then
 * appends the slot keys under the same names that read looks for.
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
 * T is the concrete entity-type class held below, and resolveEntityType hands it to the
 * IntentionEntity base, whose second type argument is fixed to general.
 */
public class Diffuser<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Required: the static read always sets it through the constructor, and write passes it to
     * IntentUtils.writeEntityType with no null check first.
     */
    @Required
    private T entity_type;
    /**
     * Every optional slot starts as Optional.empty(). The setters replace it with Optional.ofNullable(slot), and write emits
     * the key only when c() holds for that field.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    /**
     * timing is the only slot here typed as Miai.Datetime, and read passes Miai.Datetime.class to
     * readSlot for it.
     */
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
    /**
     * The no-arg constructor leaves entity_type null, so setEntityType must be called before the
     * static write uses the entity.
     */
    public Diffuser() {}
    public Diffuser(T entity_type) {
        this.entity_type = entity_type;
    }
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }
    /**
     * Entity type with no slots. read ignores its JSON, and write adds no keys to the node it gets
     * from IntentUtils.objectMapper.createObjectNode().
     */
    public static class anion implements EntityType {
        public static anion read(JsonNode json) {
            anion entityType = new anion();
            return entityType;
        }

        public static ObjectNode write(anion entityType) {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            return data;
        }

    }
    /**
     * Has the same shape as anion: no slots, so read discards its JSON and write returns a fresh
     * empty object.
     */
    public static class battery implements EntityType {
        public static battery read(JsonNode json) {
            battery entityType = new battery();
            return entityType;
        }

        public static ObjectNode write(battery entityType) {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            return data;
        }

    }
    /**
     * Has a single constant, so find returns Auto for every input, whether it matches or not.
     */
    public enum DiffuserMode {
        /**
         * Jackson maps unknown strings to Auto only when
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled, while find applies its own
         * fallback whatever that setting is.
         */
        @JsonEnumDefaultValue
        Auto(1, "Auto");
        private int id;
        private String name;
        DiffuserMode(int id, String name) {
            this.id = id;
            this.name = name;
        }
        public int getId() {
            return id;
        }
        public String getName() {
            return name;
        }
        // Falls back to the first constant when no name matches
        public static DiffuserMode find(String name) {
            for (DiffuserMode type : values()) {
                if (type.name.equals(name)) {
                    return type;
                }
            }
            // For example, find(null) or find("Manual") matches no constant, since equals(null) is
            // false, and returns values()[0], which is Auto. The null result needs an enum with no
            // constants.
            return values().length > 0 ? values()[0] : null;
        }
        public static DiffuserMode read(final String name) {
            return DiffuserMode.find(name);
        }
        /**
         * Returns the display name field rather than the constant's name() or its id, and a null
         * argument throws NullPointerException.
         */
        public static String write(final DiffuserMode diffusermode) {
            return diffusermode.getName();
        }
    }
    /**
     * Wraps one optional DiffuserMode slot stored under the JSON key "name".
     */
    public static class mode implements EntityType {
        private Optional<Slot<DiffuserMode>> name = Optional.empty();
        public Optional<Slot<DiffuserMode>> getName() {
            return name;
        }
        /**
         * Returns this so that calls can be chained after new mode().
         */
        public mode setName(Slot<DiffuserMode> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
        /**
         * The "name" slot is read only when json.has("name") holds. Otherwise name keeps its initial
         * Optional.empty() value, and write then omits the key.
         */
        public static mode read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode entityType = new mode();
            if (json.has("name")) {
                entityType.setName(IntentUtils.readSlot(json.get("name"), DiffuserMode.class));
            }
            return entityType;
        }

        public static ObjectNode write(mode entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            if (entityType.name.isPresent()) {
                data.set("name", IntentUtils.writeSlot(entityType.name.get()));
            }
            return data;
        }

    }
    /**
     * The ids 0 to 5 follow declaration order, so here each id equals its ordinal. read and write
     * use the name strings, not the ids.
     */
    public enum DiffuserFanLevel {
        @JsonEnumDefaultValue
        Auto(0, "Auto（value=0）"),
        Low(1, "Low"),
        Medium(2, "Medium"),
        High(3, "High"),
        Quiet(4, "Quiet"),
        Turbo(5, "Turbo");
        private int id;
        private String name;
        DiffuserFanLevel(int id, String name) {
            this.id = id;
            this.name = name;
        }
        public int getId() {
            return id;
        }
        public String getName() {
            return name;
        }
        // Falls back to the first constant when no name matches
        public static DiffuserFanLevel find(String name) {
            for (DiffuserFanLevel type : values()) {
                if (type.name.equals(name)) {
                    return type;
                }
            }
            // For example, find("Medium") returns Medium with id 2, while find("Max") falls
            // through and returns Auto with id 0.
            return values().length > 0 ? values()[0] : null;
        }
        public static DiffuserFanLevel read(final String name) {
            return DiffuserFanLevel.find(name);
        }
        public static String write(final DiffuserFanLevel diffuserfanlevel) {
            return diffuserfanlevel.getName();
        }
    }
    /**
     * Holds two independent optional slots, a numeric level and a named level, and either, both or
     * neither may be present in the JSON.
     */
    public static class fanLevel implements EntityType {
        private Optional<Slot<Miai.Number>> number = Optional.empty();
        private Optional<Slot<DiffuserFanLevel>> name = Optional.empty();
        public Optional<Slot<DiffuserFanLevel>> getName() {
            return name;
        }
        public Optional<Slot<Miai.Number>> getNumber() {
            return number;
        }
        public fanLevel setName(Slot<DiffuserFanLevel> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
        public fanLevel setNumber(Slot<Miai.Number> number) {
            this.number = Optional.ofNullable(number);
            return this;
        }
        public static fanLevel read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            fanLevel entityType = new fanLevel();
            // Each key is checked on its own, so a JSON object with only "name" leaves number
            // empty.
            if (json.has("number")) {
                entityType.setNumber(IntentUtils.readSlot(json.get("number"), Miai.Number.class));
            }
            if (json.has("name")) {
                entityType.setName(IntentUtils.readSlot(json.get("name"), DiffuserFanLevel.class));
            }
            return entityType;
        }

        public static ObjectNode write(fanLevel entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            // number is set before name, and ObjectNode keeps insertion order, so the output lists
            // "number" first whenever both are present.
            if (entityType.number.isPresent()) {
                data.set("number", IntentUtils.writeSlot(entityType.number.get()));
            }
            if (entityType.name.isPresent()) {
                data.set("name", IntentUtils.writeSlot(entityType.name.get()));
            }
            return data;
        }

    }
    /**
     * Holds one optional Miai.Number slot under the key "value". relativeHumidity and temperature
     * below have exactly the same shape.
     */
    public static class fragranceOutTime implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();
        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }
        public fragranceOutTime setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
        public static fragranceOutTime read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            fragranceOutTime entityType = new fragranceOutTime();
            if (json.has("value")) {
                entityType.setValue(IntentUtils.readSlot(json.get("value"), Miai.Number.class));
            }
            return entityType;
        }

        public static ObjectNode write(fragranceOutTime entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            if (entityType.value.isPresent()) {
                data.set("value", IntentUtils.writeSlot(entityType.value.get()));
            }
            return data;
        }

    }
    /**
     * Has the same single optional "value" number slot as fragranceOutTime.
     */
    public static class relativeHumidity implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();
        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }
        public relativeHumidity setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
        public static relativeHumidity read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            relativeHumidity entityType = new relativeHumidity();
            if (json.has("value")) {
                entityType.setValue(IntentUtils.readSlot(json.get("value"), Miai.Number.class));
            }
            return entityType;
        }

        public static ObjectNode write(relativeHumidity entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            if (entityType.value.isPresent()) {
                data.set("value", IntentUtils.writeSlot(entityType.value.get()));
            }
            return data;
        }

    }
    /**
     * Has the same single optional "value" number slot as fragranceOutTime.
     */
    public static class temperature implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();
        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }
        public temperature setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
        public static temperature read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            temperature entityType = new temperature();
            if (json.has("value")) {
                entityType.setValue(IntentUtils.readSlot(json.get("value"), Miai.Number.class));
            }
            return entityType;
        }

        public static ObjectNode write(temperature entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            if (entityType.value.isPresent()) {
                data.set("value", IntentUtils.writeSlot(entityType.value.get()));
            }
            return data;
        }

    }
    /**
     * Has no slots, like anion, so its read ignores the JSON and its write yields an empty object.
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode json) {
            __switch entityType = new __switch();
            return entityType;
        }

        public static ObjectNode write(__switch entityType) {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            return data;
        }

    }
    /**
     * Each getter returns the stored Optional itself. After read, an empty one means the key was
     * absent from the input.
     */
    public Optional<Slot<String>> getDescription() {
        return description;
    }
    public Optional<Slot<String>> getDevice() {
        return device;
    }
    @Required
    public T getEntityType() {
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
     * Each setter returns the raw Diffuser type, so a chained call after one setter loses the type
     * argument T.
     */
    public Diffuser setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }
    public Diffuser setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }
    /**
     * Replaces the required type, and is the only way to give it a value after the no-arg
     * constructor.
     */
    @Required
    public Diffuser setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }
    public Diffuser setIsAllToOperate(Slot<Boolean> isAllToOperate) {
        this.is_all_to_operate = Optional.ofNullable(isAllToOperate);
        return this;
    }
    public Diffuser setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }
    public Diffuser setServiceEntity(Slot<String> serviceEntity) {
        this.service_entity = Optional.ofNullable(serviceEntity);
        return this;
    }
    public Diffuser setSubCategory(Slot<String> subCategory) {
        this.sub_category = Optional.ofNullable(subCategory);
        return this;
    }
    public Diffuser setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    /**
     * The entity type is resolved first under the label "Diffuser". Each optional slot is then
     * copied only when json.has reports its key, and absent keys keep the field's initial value.
     */
    public static Diffuser read(JsonNode json, Optional<String> text) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // readEntityType receives the whole JSON, the label and the optional text. Its result goes
        // into the raw constructor, so T is not checked here.
        Diffuser entity = new Diffuser(IntentUtils.readEntityType(json, "Diffuser", text));
        // JsonNode.has is true even when the key holds an explicit JSON null, so readSlot then
        // receives a NullNode rather than being skipped.
        if (json.has("device")) {
            entity.setDevice(IntentUtils.readSlot(json.get("device"), String.class));
        }
        if (json.has("room")) {
            entity.setRoom(IntentUtils.readSlot(json.get("room"), String.class));
        }
        if (json.has("is_all_to_operate")) {
            entity.setIsAllToOperate(IntentUtils.readSlot(json.get("is_all_to_operate"), Boolean.class));
        }
        if (json.has("sub_category")) {
            entity.setSubCategory(IntentUtils.readSlot(json.get("sub_category"), String.class));
        }
        if (json.has("service_entity")) {
            entity.setServiceEntity(IntentUtils.readSlot(json.get("service_entity"), String.class));
        }
        if (json.has("description")) {
            entity.setDescription(IntentUtils.readSlot(json.get("description"), String.class));
        }
        if (json.has("timing")) {
            // timing is the last key read, and write emits it last too.
            entity.setTiming(IntentUtils.readSlot(json.get("timing"), Miai.Datetime.class));
        }
        return entity;
    }

    public static JsonNode write(Diffuser entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast assumes writeEntityType returns an ObjectNode, and any other JsonNode fails here with
        // ClassCastException. The slot keys are then added onto that same node, beside whatever
        // the entity type wrote.
        ObjectNode json = (ObjectNode)IntentUtils.writeEntityType(entity.entity_type);
        // The raw (Slot) casts let writeSlot take each typed slot. Keys are written in the same
        // order read checks them, and an empty field leaves its key out.
        if (entity.device.isPresent()) {
            json.set("device", IntentUtils.writeSlot((Slot) entity.device.get()));
        }
        if (entity.room.isPresent()) {
            json.set("room", IntentUtils.writeSlot((Slot) entity.room.get()));
        }
        if (entity.is_all_to_operate.isPresent()) {
            json.set("is_all_to_operate", IntentUtils.writeSlot((Slot) entity.is_all_to_operate.get()));
        }
        if (entity.sub_category.isPresent()) {
            json.set("sub_category", IntentUtils.writeSlot((Slot) entity.sub_category.get()));
        }
        if (entity.service_entity.isPresent()) {
            json.set("service_entity", IntentUtils.writeSlot((Slot) entity.service_entity.get()));
        }
        if (entity.description.isPresent()) {
            json.set("description", IntentUtils.writeSlot((Slot) entity.description.get()));
        }
        if (entity.timing.isPresent()) {
            json.set("timing", IntentUtils.writeSlot((Slot) entity.timing.get()));
        }
        // For example, an entity read from JSON with only "device" among the slot keys writes back
        // only "device" next to the entity type's own keys.
        return json;
    }

}
