/*
 * Holds a projector command as an entity made of several optional slots plus a required entity
 * type of generic type T, and converts it to and from Jackson JSON trees. The static read first
 * gets the entity type from IntentUtils.readEntityType for the "Projector" domain, then copies in
 * only the slot keys present in the node. The static write starts from the node
 * IntentUtils.writeEntityType returns and adds only the slots that are present, under the same key
 * names, so an absent key stays absent across a round trip. The nested classes are entity types
 * with their own static read/write pairs following the same has-key / isPresent pattern.
 * ProjectorMode is the enum carried by the mode entity type's slot.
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
 * T is bounded only by EntityType, so any of the nested classes below can fill entity_type; the
 * second type argument of IntentionEntity is fixed to general.
 */
public class Projector<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Both constructors set each slot field to Optional.empty(), so a present value means a setter
     * or read filled it; getters return the field itself.
     */
    private Optional<Slot<String>> device;
    private Optional<Slot<String>> room;
    private Optional<Slot<Boolean>> is_all_to_operate;
    private Optional<Slot<String>> sub_category;
    private Optional<Slot<String>> service_entity;
    private Optional<Slot<String>> description;
    private Optional<Slot<Miai.Datetime>> timing;

    /**
     * Unlike the slots, this is not wrapped in Optional. It stays null after the no-arg
     * constructor until setEntityType is called.
     */
    @Required
    private T entity_type;

    /**
     * Entity type with a single optional numeric value slot; an instance with nothing set is valid
     * and writes as an empty object.
     */
    public static class volume implements EntityType {
        private Optional<Slot<Miai.Number>> value;

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        public volume setValue(Slot<Miai.Number> value) {
            this.value = Optional.of(value);
            return this;
        }

        public volume() {
            this.value = Optional.empty();
        }

        /**
         * Reads the slot only when the key exists, so an input of {} yields a volume whose
         * getValue() is empty; write mirrors this by omitting the key, keeping the two symmetric.
         */
        public static volume read(JsonNode value)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            volume volume = new volume();
            if (value.has("value")) {
                volume.setValue(IntentUtils.readSlot(value.get("value"), Miai.Number.class));
            }
            return volume;
        }

        public static ObjectNode write(volume volume)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode write = IntentUtils.objectMapper.createObjectNode();
            if (volume.value.isPresent()) {
                write.set("value", IntentUtils.writeSlot(volume.value.get()));
            }
            return write;
        }
    }

    /**
     * Unlike the other entity types, query is a bare required slot rather than an Optional, so the
     * no-arg constructor leaves it null until setQuery or read fills it.
     */
    public static class request implements EntityType {
        @Required
        private Slot<String> query;

        @Required
        public Slot<String> getQuery() {
            return this.query;
        }

        @Required
        public request setQuery(Slot<String> query) {
            this.query = query;
            return this;
        }

        public request(Slot<String> query) {
            this.query = query;
        }

        public request() {
        }

        /**
         * There is no has("query") check here: for a node without that key, Jackson's get returns
         * null, and that null is what gets handed to readSlot.
         */
        public static request read(JsonNode value)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            request request = new request();
            request.setQuery(IntentUtils.readSlot(value.get("query"), String.class));
            return request;
        }

        /**
         * The query is written unconditionally, so a request built with the no-arg constructor and
         * never given a query passes null to writeSlot.
         */
        public static ObjectNode write(request request)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode write = IntentUtils.objectMapper.createObjectNode();
            write.set("query", IntentUtils.writeSlot(request.query));
            return write;
        }
    }

    public enum ProjectorMode {
        @JsonEnumDefaultValue Silent(1, "Silent")
        ;
        private String name;
        private int id;

        ProjectorMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        // Falls back to the first constant when no name matches.
        public static ProjectorMode find(String name) {
            // Matching is exact and case-sensitive on the stored name, and equals is called on the
            // constant, so a null argument just fails to match. For example, find("Silent")
            // matches directly, while find("silent") and find(null) also return Silent through the
            // fallback, since it is the only constant.
            for (ProjectorMode item : ProjectorMode.values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }
            // The length guard yields null only for an enum with no constants; with Silent
            // declared, this branch always returns Silent.
            return ProjectorMode.values().length > 0 ? ProjectorMode.values()[0] : null;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Because find always returns a constant while one exists, an unknown wire name is coerced
         * to Silent rather than rejected.
         */
        public static ProjectorMode read(String name) {
            return ProjectorMode.find(name);
        }

        /**
         * Emits the name field rather than Enum.name(); both are "Silent" here, but a constant
         * whose string differed from its identifier would serialise as the string.
         */
        public static String write(ProjectorMode object) {
            return object.getName();
        }
    }

    /**
     * Entity type whose optional name slot holds a ProjectorMode; readSlot is given
     * ProjectorMode.class as the target type.
     */
    public static class mode implements EntityType {

        private Optional<Slot<ProjectorMode>> name;

        public Optional<Slot<ProjectorMode>> getName() {
            return this.name;
        }

        public mode setName(Slot<ProjectorMode> name) {
            this.name = Optional.of(name);
            return this;
        }

        public mode() {
            this.name = Optional.empty();
        }

        public static mode read(JsonNode value)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode mode = new mode();
            if (value.has("name")) {
                mode.setName(IntentUtils.readSlot(value.get("name"), ProjectorMode.class));
            }
            return mode;
        }

        public static ObjectNode write(mode mode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode write = IntentUtils.objectMapper.createObjectNode();
            if (mode.name.isPresent()) {
                write.set("name", IntentUtils.writeSlot(mode.name.get()));
            }
            return write;
        }
    }

    /**
     * Same shape as mode, but the name slot is typed as a plain String rather than the enum.
     */
    public static class inputSource implements EntityType {
        private Optional<Slot<String>> name;

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public inputSource setName(Slot<String> name) {
            this.name = Optional.of(name);
            return this;
        }

        public inputSource() {
            this.name = Optional.empty();
        }

        public static inputSource read(JsonNode value)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            inputSource inputSource = new inputSource();
            if (value.has("name")) {
                inputSource.setName(IntentUtils.readSlot(value.get("name"), String.class));
            }
            return inputSource;
        }

        public static ObjectNode write(inputSource inputSource)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode write = IntentUtils.objectMapper.createObjectNode();
            if (inputSource.name.isPresent()) {
                write.set("name", IntentUtils.writeSlot(inputSource.name.get()));
            }
            return write;
        }
    }

    /**
     * Marker entity type with no slots: read ignores its input and write always returns an empty
     * object node.
     */
    public static class autoFocus implements EntityType {

        public autoFocus() {
        }

        public static autoFocus read(JsonNode value) {
            return new autoFocus();
        }

        public static ObjectNode write(autoFocus autoFocus) {
            ObjectNode write = IntentUtils.objectMapper.createObjectNode();
            return write;
        }
    }

    public Optional<Slot<String>> getDescription() {
        return this.description;
    }

    /**
     * Each setter wraps the slot in Optional.of, replacing any earlier value, and returns this as
     * a raw Projector so calls can be chained, though the chain loses the type argument T.
     */
    public Projector setDescription(Slot<String> description) {
        this.description = Optional.of(description);
        return this;
    }

    public Optional<Slot<String>> getDevice() {
        return this.device;
    }

    public Projector setDevice(Slot<String> device) {
        this.device = Optional.of(device);
        return this;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Projector setEntityType(T value) {
        this.entity_type = value;
        return this;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return this.is_all_to_operate;
    }

    public Projector setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.of(is_all_to_operate);
        return this;
    }

    public Optional<Slot<String>> getRoom() {
        return this.room;
    }

    public Projector setRoom(Slot<String> room) {
        this.room = Optional.of(room);
        return this;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return this.service_entity;
    }

    public Projector setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.of(service_entity);
        return this;
    }

    public Optional<Slot<String>> getSubCategory() {
        return this.sub_category;
    }

    public Projector setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.of(sub_category);
        return this;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return this.timing;
    }

    public Projector setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.of(timing);
        return this;
    }

    /**
     * All seven slots start empty, so getters on an untouched field return an empty Optional
     * rather than null. Only entity_type comes from the argument.
     */
    public Projector(T entity_type) {
        this.device = Optional.empty();
        this.room = Optional.empty();
        this.is_all_to_operate = Optional.empty();
        this.sub_category = Optional.empty();
        this.service_entity = Optional.empty();
        this.description = Optional.empty();
        this.timing = Optional.empty();
        this.entity_type = entity_type;
    }

    /**
     * Overrides the IntentionEntity hook by returning the stored field directly, so it reflects
     * the latest setEntityType call.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    /**
     * Leaves entity_type null, so setEntityType has to be called before resolveEntityType or write
     * can rely on the entity type.
     */
    public Projector() {
        this.device = Optional.empty();
        this.room = Optional.empty();
        this.is_all_to_operate = Optional.empty();
        this.sub_category = Optional.empty();
        this.service_entity = Optional.empty();
        this.description = Optional.empty();
        this.timing = Optional.empty();
    }

    public static Projector read(JsonNode value, Optional<String> entityType)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is resolved first from the node, the domain name "Projector" and the
        // caller's optional type name; the slots are then filled independently of it.
        Projector entity = new Projector(IntentUtils.readEntityType(value, "Projector", entityType));
        // Each key is checked with has before reading, so a missing key leaves its slot empty
        // instead of passing null to readSlot; keys not listed here are ignored.
        if (value.has("device")) {
            entity.setDevice(IntentUtils.readSlot(value.get("device"), String.class));
        }
        if (value.has("room")) {
            entity.setRoom(IntentUtils.readSlot(value.get("room"), String.class));
        }
        if (value.has("is_all_to_operate")) {
            // is_all_to_operate is the only Boolean slot and timing the only Miai.Datetime slot;
            // each readSlot call names its target class explicitly.
            entity.setIsAllToOperate(IntentUtils.readSlot(value.get("is_all_to_operate"), Boolean.class));
        }
        if (value.has("sub_category")) {
            entity.setSubCategory(IntentUtils.readSlot(value.get("sub_category"), String.class));
        }
        if (value.has("service_entity")) {
            entity.setServiceEntity(IntentUtils.readSlot(value.get("service_entity"), String.class));
        }
        if (value.has("description")) {
            entity.setDescription(IntentUtils.readSlot(value.get("description"), String.class));
        }
        if (value.has("timing")) {
            entity.setTiming(IntentUtils.readSlot(value.get("timing"), Miai.Datetime.class));
        }
        return entity;
    }

    public static JsonNode write(Projector entity)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Starts from the entity-type node rather than a fresh object, so slot keys are added
        // alongside whatever that node holds; the cast needs writeEntityType to return an
        // ObjectNode, or a ClassCastException is thrown.
        ObjectNode write = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.device.isPresent()) {
            // The raw Slot cast drops the generic type for writeSlot. ObjectNode.set replaces any
            // key of the same name already in the entity-type node, and the key names match those
            // read looks up.
            write.set("device", IntentUtils.writeSlot((Slot) entity.device.get()));
        }
        if (entity.room.isPresent()) {
            write.set("room", IntentUtils.writeSlot((Slot) entity.room.get()));
        }
        if (entity.is_all_to_operate.isPresent()) {
            write.set("is_all_to_operate", IntentUtils.writeSlot((Slot) entity.is_all_to_operate.get()));
        }
        if (entity.sub_category.isPresent()) {
            write.set("sub_category", IntentUtils.writeSlot((Slot) entity.sub_category.get()));
        }
        if (entity.service_entity.isPresent()) {
            write.set("service_entity", IntentUtils.writeSlot((Slot) entity.service_entity.get()));
        }
        if (entity.description.isPresent()) {
            write.set("description", IntentUtils.writeSlot((Slot) entity.description.get()));
        }
        if (entity.timing.isPresent()) {
            write.set("timing", IntentUtils.writeSlot((Slot) entity.timing.get()));
        }
        return write;
    }
}
