/*
 * Maps a Television intent between Jackson JSON trees and typed objects. The static read takes the
 * entity type from IntentUtils.readEntityType, then copies each of seven slot keys that the node
 * has. The static write reverses this: it starts from IntentUtils.writeEntityType and adds each
 * slot that is present. Slots are Optional fields that start absent, so an unset slot is left out
 * of the output. The nested classes are the entity types T can take, each with its own static read
 * and write, and TelevisionMode lists the values a mode name slot can hold.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.slots.Miai;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * T fixes which nested entity type this intent carries, and resolveEntityType reports the stored
 * entity_type. The second type argument is always general.
 */
public class Television<T extends com.xiaomi.ai.api.intent.EntityType> extends com.xiaomi.ai.api.intent.IntentionEntity<T, com.xiaomi.ai.api.intent.general> {

    /**
     * Every slot field starts as Optional.absent(). Because write checks isPresent on each, a
     * field never set by its setter or by read produces no key in the output.
     */
    private Optional<com.xiaomi.ai.api.intent.Slot<String>> device = Optional.absent();

    private Optional<com.xiaomi.ai.api.intent.Slot<String>> room = Optional.absent();

    private Optional<com.xiaomi.ai.api.intent.Slot<Boolean>> is_all_to_operate = Optional.absent();

    private Optional<com.xiaomi.ai.api.intent.Slot<String>> sub_category = Optional.absent();

    private Optional<com.xiaomi.ai.api.intent.Slot<String>> service_entity = Optional.absent();

    private Optional<com.xiaomi.ai.api.intent.Slot<String>> description = Optional.absent();

    private Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Datetime>> timing = Optional.absent();

    /**
     * entity_type is marked required but nothing in this class checks it. The no-argument
     * constructor leaves it null, and read and write pass it straight to IntentUtils.
     */
    @Required
    private T entity_type;

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    /**
     * Reads the entity type first, from the node, the name Television and the caller's optional
     * type name, then checks each slot key with has. A missing key leaves that slot absent, and
     * keys other than these seven are not copied. For a node with only device and room, only
     * setDevice and setRoom run, and write later emits just those two slot keys.
     */
    public static Television read(JsonNode node, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Built as a raw Television, so the entity type from readEntityType is accepted without a
        // compile-time check against T.
        Television entity = new Television(IntentUtils.readEntityType(node, "Television", entityType));
        if (node.has("device")) {
            entity.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            entity.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            // is_all_to_operate is read as a Boolean slot, unlike the String slots around it.
            entity.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            entity.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            entity.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            entity.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
            // timing is typed with Miai.Datetime rather than String, so readSlot is given that
            // class.
            entity.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return entity;
    }

    public static JsonNode write(Television value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast assumes writeEntityType returns an ObjectNode. The slot keys are then set on
        // that same node, so they share one object with whatever the entity-type writer put there.
        ObjectNode node = ((ObjectNode)IntentUtils.writeEntityType(value.entity_type));
        if (value.device.isPresent()) {
            // The raw Slot cast is needed because value is a raw Television: its fields have lost
            // their generic types, so get() returns Object.
            node.set("device", IntentUtils.writeSlot((Slot) value.device.get()));
        }
        if (value.room.isPresent()) {
            node.set("room", IntentUtils.writeSlot((Slot) value.room.get()));
        }
        if (value.is_all_to_operate.isPresent()) {
            node.set("is_all_to_operate", IntentUtils.writeSlot((Slot) value.is_all_to_operate.get()));
        }
        if (value.sub_category.isPresent()) {
            node.set("sub_category", IntentUtils.writeSlot((Slot) value.sub_category.get()));
        }
        if (value.service_entity.isPresent()) {
            node.set("service_entity", IntentUtils.writeSlot((Slot) value.service_entity.get()));
        }
        if (value.description.isPresent()) {
            node.set("description", IntentUtils.writeSlot((Slot) value.description.get()));
        }
        if (value.timing.isPresent()) {
            node.set("timing", IntentUtils.writeSlot((Slot) value.timing.get()));
        }
        return node;
    }

    /**
     * Stores the entity type directly; read builds each instance through this constructor.
     */
    public Television(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Leaves entity_type null until setEntityType is called, and write would pass that null on to
     * writeEntityType.
     */
    public Television() {
    }

    /**
     * Returns this, like every setter here, so the entity type and slots can be set in one chained
     * expression.
     */
    @Required
    public Television setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Optional<com.xiaomi.ai.api.intent.Slot<String>> getDevice() {
        return device;
    }

    /**
     * Every setter wraps its argument in Optional.of. No method in this class turns a slot back
     * to absent once it has been set.
     */
    public Television setDevice(com.xiaomi.ai.api.intent.Slot<String> device) {
        this.device = Optional.of(device);
        return this;
    }

    public Optional<com.xiaomi.ai.api.intent.Slot<String>> getRoom() {
        return room;
    }

    public Television setRoom(com.xiaomi.ai.api.intent.Slot<String> room) {
        this.room = Optional.of(room);
        return this;
    }

    public Optional<com.xiaomi.ai.api.intent.Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    public Television setIsAllToOperate(com.xiaomi.ai.api.intent.Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.of(is_all_to_operate);
        return this;
    }

    public Optional<com.xiaomi.ai.api.intent.Slot<String>> getSubCategory() {
        return sub_category;
    }

    public Television setSubCategory(com.xiaomi.ai.api.intent.Slot<String> sub_category) {
        this.sub_category = Optional.of(sub_category);
        return this;
    }

    public Optional<com.xiaomi.ai.api.intent.Slot<String>> getServiceEntity() {
        return service_entity;
    }

    public Television setServiceEntity(com.xiaomi.ai.api.intent.Slot<String> service_entity) {
        this.service_entity = Optional.of(service_entity);
        return this;
    }

    public Optional<com.xiaomi.ai.api.intent.Slot<String>> getDescription() {
        return description;
    }

    public Television setDescription(com.xiaomi.ai.api.intent.Slot<String> description) {
        this.description = Optional.of(description);
        return this;
    }

    public Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Datetime>> getTiming() {
        return timing;
    }

    public Television setTiming(com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Datetime> timing) {
        this.timing = Optional.of(timing);
        return this;
    }

    /**
     * A channel entity type with up to two optional slots: a name as text and a number as
     * Miai.Number. Its read and write follow the outer class's has and isPresent pattern, but
     * write starts from an empty object node instead of entity-type data.
     */
    public static class channel implements com.xiaomi.ai.api.intent.EntityType {

        private Optional<com.xiaomi.ai.api.intent.Slot<String>> name = Optional.absent();

        private Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Number>> number = Optional.absent();

        public Optional<com.xiaomi.ai.api.intent.Slot<String>> getName() {
            return name;
        }

        public Television.channel setName(com.xiaomi.ai.api.intent.Slot<String> name) {
            this.name = Optional.of(name);
            return this;
        }

        public Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Number>> getNumber() {
            return number;
        }

        public Television.channel setNumber(com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Number> number) {
            this.number = Optional.of(number);
            return this;
        }

        public static channel read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            channel entity = new channel();
            if (node.has("name")) {
                entity.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }
            if (node.has("number")) {
                entity.setNumber(IntentUtils.readSlot(node.get("number"), Miai.Number.class));
            }
            return entity;
        }

        /**
         * Here the fields keep their generic types, so writeSlot takes value.name.get() without
         * the raw cast that Television.write needs.
         */
        public static ObjectNode write(channel value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (value.name.isPresent()) {
                node.set("name", IntentUtils.writeSlot(value.name.get()));
            }
            if (value.number.isPresent()) {
                node.set("number", IntentUtils.writeSlot(value.number.get()));
            }
            return node;
        }
    }

    /**
     * The mode name slot holds a TelevisionMode rather than text, so read asks readSlot for that
     * enum class.
     */
    public static class mode implements com.xiaomi.ai.api.intent.EntityType {

        private Optional<com.xiaomi.ai.api.intent.Slot<Television.TelevisionMode>> name = Optional.absent();

        public Optional<com.xiaomi.ai.api.intent.Slot<Television.TelevisionMode>> getName() {
            return name;
        }

        public Television.mode setName(com.xiaomi.ai.api.intent.Slot<Television.TelevisionMode> name) {
            this.name = Optional.of(name);
            return this;
        }

        public static mode read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode entity = new mode();
            if (node.has("name")) {
                entity.setName(IntentUtils.readSlot(node.get("name"), Television.TelevisionMode.class));
            }
            return entity;
        }

        public static ObjectNode write(mode value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (value.name.isPresent()) {
                node.set("name", IntentUtils.writeSlot(value.name.get()));
            }
            return node;
        }
    }

    /**
     * Holds the volume level as a Miai.Number slot under the key value.
     */
    public static class volume implements com.xiaomi.ai.api.intent.EntityType {

        private Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Number>> value = Optional.absent();

        public Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Number>> getValue() {
            return value;
        }

        public Television.volume setValue(com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Number> value) {
            this.value = Optional.of(value);
            return this;
        }

        public static volume read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            volume entity = new volume();
            if (node.has("value")) {
                entity.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
            }
            return entity;
        }

        public static ObjectNode write(volume value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (value.value.isPresent()) {
                node.set("value", IntentUtils.writeSlot(value.value.get()));
            }
            return node;
        }
    }

    /**
     * Each constant pairs a numeric id with the name used for reading and writing. Silent is the
     * only constant. It is marked with JsonEnumDefaultValue, which Jackson uses for unrecognized
     * values when that deserialization feature is enabled.
     */
    public static enum TelevisionMode {

        @JsonEnumDefaultValue Silent(1, "Silent");
        private int id;
        private String name;

        private TelevisionMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Matches by exact, case-sensitive name and falls back to the first declared constant
         * instead of null. With only Silent declared, find("Silent"), find("silent") and
         * find(null) all return Silent, because equals(null) is false and the loop falls through
         * to values()[0]. The null return is reached only for an enum with no constants.
         */
        public static TelevisionMode find(String name) {
            for (TelevisionMode i : TelevisionMode.values()) {
                if (i.getName().equals(name)) {
                    return i;
                }
            }
            if (TelevisionMode.values().length > 0) {
                return TelevisionMode.values()[0];
            }
            return null;
        }

        public static TelevisionMode read(String value) {
            return TelevisionMode.find(value);
        }

        /**
         * Writes the name field rather than name(), though both are Silent here. A null value
         * throws NullPointerException when getName is called.
         */
        public static String write(TelevisionMode value) {
            return value.getName();
        }
    }

    /**
     * An entity type with no slots: read ignores the node, and write returns a new empty object
     * node on every call.
     */
    public static class keystoneEffect implements com.xiaomi.ai.api.intent.EntityType {

        public static Television.keystoneEffect read(JsonNode node) {
            return new keystoneEffect();
        }

        public static ObjectNode write(Television.keystoneEffect value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Same shape as keystoneEffect: with no fields, read discards its input and write yields an
     * empty object.
     */
    public static class camera implements com.xiaomi.ai.api.intent.EntityType {

        public static Television.camera read(JsonNode node) {
            return new camera();
        }

        public static ObjectNode write(Television.camera value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * query is required, so it is held as a plain Slot rather than an Optional.
     */
    public static class request implements com.xiaomi.ai.api.intent.EntityType {

        /**
         * query has no absent state and stays null until the constructor, the setter or read
         * assigns it.
         */
        @Required
        private com.xiaomi.ai.api.intent.Slot<String> query;

        @Required
        public com.xiaomi.ai.api.intent.Slot<String> getQuery() {
            return query;
        }

        @Required
        public Television.request setQuery(com.xiaomi.ai.api.intent.Slot<String> query) {
            this.query = query;
            return this;
        }

        public static request read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            request entity = new request();
            // There is no has check here. If the node lacks query, node.get returns null and that
            // null goes to readSlot, unlike the guarded reads elsewhere in this file.
            entity.setQuery(IntentUtils.readSlot(node.get("query"), String.class));
            return entity;
        }

        public static ObjectNode write(request value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // query is written unconditionally, so for a request whose query was never set,
            // writeSlot receives null.
            node.set("query", IntentUtils.writeSlot(value.query));
            return node;
        }

        /**
         * Builds a request with its query in one step, while the no-argument form leaves query
         * null.
         */
        public request(com.xiaomi.ai.api.intent.Slot<String> query) {
            this.query = query;
        }

        public request() {
        }
    }

    /**
     * Holds one optional text slot, name, read and written with the same has and isPresent checks
     * as channel.
     */
    public static class inputSource implements com.xiaomi.ai.api.intent.EntityType {

        private Optional<com.xiaomi.ai.api.intent.Slot<String>> name = Optional.absent();

        public Optional<com.xiaomi.ai.api.intent.Slot<String>> getName() {
            return name;
        }

        public Television.inputSource setName(com.xiaomi.ai.api.intent.Slot<String> name) {
            this.name = Optional.of(name);
            return this;
        }

        public static inputSource read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            inputSource entity = new inputSource();
            if (node.has("name")) {
                entity.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }
            return entity;
        }

        public static ObjectNode write(inputSource value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (value.name.isPresent()) {
                node.set("name", IntentUtils.writeSlot(value.name.get()));
            }
            return node;
        }
    }
}
