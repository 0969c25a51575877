/*
 * Converts the SplitTv intent domain between a Jackson JsonNode tree and typed objects. read first
 * gets the entity type from IntentUtils.readEntityType under the domain name "SplitTv" and builds
 * a new instance around it. It then fills each of the seven slots whose key is present. write does
 * the reverse: it takes the node produced for the entity type and adds one key per present slot.
 * Each nested entity type has its own static read and write that map its keys into and out of a
 * fresh ObjectNode, and SplitTvMode converts between a wire name and a constant.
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
 * Same seven optional slots, keys and order as Soundbox, plus four nested entity types: mode,
 * request, volume and inputSource.
 */
public class SplitTv<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Each slot field starts as Optional.empty(), so a freshly built instance writes no slot keys
     * until read or a setter fills it.
     */
    private Optional<Slot<String>> device = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    /**
     * read decodes this key with Boolean.class, while the slots around it use String.class.
     */
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> description = Optional.empty();

    /**
     * timing is the only slot decoded with Miai.Datetime as its target type.
     */
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Set by the one-argument constructor or setEntityType. write passes it straight to
     * IntentUtils.writeEntityType, and resolveEntityType returns it.
     */
    @Required
    private T entity_type;

    /**
     * Holds one optional slot typed by SplitTvMode, whose only constant is Silent.
     */
    public static class mode implements EntityType {

        /**
         * Decoded with SplitTvMode.class as its target type, not as plain text like inputSource's
         * name.
         */
        private Optional<Slot<SplitTvMode>> name = Optional.empty();

        public static mode read(JsonNode v) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode entity = new mode();
            // A missing "name" key leaves the slot empty and still returns a new mode.
            if (v.has("name")) {
                entity.setName(IntentUtils.readSlot(v.get("name"), SplitTvMode.class));
            }
            return entity;
        }

        public static ObjectNode write(mode entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode entityNode = IntentUtils.objectMapper.createObjectNode();
            // An empty slot adds no "name" key, so a mode with no name writes an empty object.
            if (entityType.name.isPresent()) {
                entityNode.set("name", IntentUtils.writeSlot(entityType.name.get()));
            }
            return entityNode;
        }

        public Optional<Slot<SplitTvMode>> getName() {
            return name;
        }

        public mode setName(Slot<SplitTvMode> _name) {
            name = Optional.ofNullable(_name);
            return this;
        }
    }

    /**
     * Unlike the other entity types, query is held as a bare Slot rather than wrapped, and it is
     * required.
     */
    public static class request implements EntityType {

        /**
         * There is no Optional wrapper, so getQuery returns null after the no-argument constructor
         * until read or setQuery stores a value.
         */
        @Required
        private Slot<String> query;

        public request(Slot<String> _query) {
            query = _query;
        }

        /**
         * Leaves query null until read or setQuery fills it.
         */
        public request() {
        }

        /**
         * query is read with no guard, unlike every optional slot in these files, so the input is
         * expected to carry a "query" key.
         */
        public static request read(JsonNode v) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            request entity = new request();
            // Jackson's get returns null when "query" is absent, and that null is what readSlot
            // receives.
            entity.setQuery(IntentUtils.readSlot(v.get("query"), String.class));
            return entity;
        }

        /**
         * query is written unconditionally, even when it is null.
         */
        public static ObjectNode write(request entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode entityNode = IntentUtils.objectMapper.createObjectNode();
            entityNode.set("query", IntentUtils.writeSlot(entityType.query));
            return entityNode;
        }

        @Required
        public Slot<String> getQuery() {
            return query;
        }

        @Required
        public request setQuery(Slot<String> _query) {
            // Stores the argument as is, with no Optional wrapping, unlike the setters of the
            // other entity types.
            query = _query;
            return this;
        }
    }

    /**
     * Entity type with one optional Miai.Number slot under "value". read and write share that key.
     */
    public static class volume implements EntityType {

        /**
         * Decoded as Miai.Number, the same slot type that SoundVolume uses for its value and
         * numeric keys.
         */
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static volume read(JsonNode v) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            volume entity = new volume();
            // An absent "value" key leaves the slot empty, and a new volume is returned either
            // way.
            if (v.has("value")) {
                entity.setValue(IntentUtils.readSlot(v.get("value"), Miai.Number.class));
            }
            return entity;
        }

        public static ObjectNode write(volume entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode entityNode = IntentUtils.objectMapper.createObjectNode();
            if (entityType.value.isPresent()) {
                entityNode.set("value", IntentUtils.writeSlot(entityType.value.get()));
            }
            return entityNode;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }

        public volume setValue(Slot<Miai.Number> _value) {
            value = Optional.ofNullable(_value);
            return this;
        }
    }

    /**
     * name is a plain String slot here, unlike mode, whose name slot is typed by SplitTvMode.
     */
    public static class inputSource implements EntityType {

        /**
         * Decoded with String.class as its target type.
         */
        private Optional<Slot<String>> name = Optional.empty();

        public static inputSource read(JsonNode v) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            inputSource entity = new inputSource();
            if (v.has("name")) {
                entity.setName(IntentUtils.readSlot(v.get("name"), String.class));
            }
            return entity;
        }

        public static ObjectNode write(inputSource entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode entityNode = IntentUtils.objectMapper.createObjectNode();
            if (entityType.name.isPresent()) {
                entityNode.set("name", IntentUtils.writeSlot(entityType.name.get()));
            }
            return entityNode;
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        public inputSource setName(Slot<String> _name) {
            name = Optional.ofNullable(_name);
            return this;
        }
    }

    /**
     * The entity type is read first under the "SplitTv" domain name. Slots then follow in the same
     * key order that write uses.
     */
    public static SplitTv read(JsonNode v, Optional<String> entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is resolved before any slot, so the instance is built around it. The
        // optional entity argument goes to readEntityType unchanged.
        SplitTv domain = new SplitTv(IntentUtils.readEntityType(v, "SplitTv", entity));
        // Each key is tested with has: an absent key leaves its Optional empty, and a present key
        // sets it. Keys not listed here are not read by this method.
        if (v.has("device")) {
            domain.setDevice(IntentUtils.readSlot(v.get("device"), String.class));
        }
        if (v.has("room")) {
            domain.setRoom(IntentUtils.readSlot(v.get("room"), String.class));
        }
        if (v.has("is_all_to_operate")) {
            domain.setIsAllToOperate(IntentUtils.readSlot(v.get("is_all_to_operate"), Boolean.class));
        }
        if (v.has("sub_category")) {
            domain.setSubCategory(IntentUtils.readSlot(v.get("sub_category"), String.class));
        }
        if (v.has("service_entity")) {
            domain.setServiceEntity(IntentUtils.readSlot(v.get("service_entity"), String.class));
        }
        if (v.has("description")) {
            domain.setDescription(IntentUtils.readSlot(v.get("description"), String.class));
        }
        if (v.has("timing")) {
            domain.setTiming(IntentUtils.readSlot(v.get("timing"), Miai.Datetime.class));
        }
        return domain;
    }

    /**
     * Slots are added onto the node returned for the entity type. Keys must match read exactly to
     * round-trip.
     */
    public static JsonNode write(SplitTv domain) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast needs writeEntityType to return an ObjectNode; any other JsonNode subtype
        // throws ClassCastException here. Slots are then set on that same node, so a slot key
        // equal to one the entity type wrote replaces it.
        ObjectNode domainNode = (ObjectNode) IntentUtils.writeEntityType(domain.entity_type);
        if (domain.device.isPresent()) {
            // The raw Slot cast drops the generic type, so a single writeSlot call fits every slot
            // type.
            domainNode.set("device", IntentUtils.writeSlot((Slot) domain.device.get()));
        }
        if (domain.room.isPresent()) {
            domainNode.set("room", IntentUtils.writeSlot((Slot) domain.room.get()));
        }
        if (domain.is_all_to_operate.isPresent()) {
            domainNode.set("is_all_to_operate", IntentUtils.writeSlot((Slot) domain.is_all_to_operate.get()));
        }
        if (domain.sub_category.isPresent()) {
            domainNode.set("sub_category", IntentUtils.writeSlot((Slot) domain.sub_category.get()));
        }
        if (domain.service_entity.isPresent()) {
            domainNode.set("service_entity", IntentUtils.writeSlot((Slot) domain.service_entity.get()));
        }
        if (domain.description.isPresent()) {
            domainNode.set("description", IntentUtils.writeSlot((Slot) domain.description.get()));
        }
        if (domain.timing.isPresent()) {
            domainNode.set("timing", IntentUtils.writeSlot((Slot) domain.timing.get()));
        }
        return domainNode;
    }

    /**
     * There is only one constant, so find returns Silent for every input, whether known, unknown
     * or null. Adding a constant ahead of it changes the fallback.
     */
    public enum SplitTvMode {
        @JsonEnumDefaultValue Silent(1, "Silent");

        /**
         * id and name are fixed for each constant. name is the wire string that find matches and
         * write returns.
         */
        SplitTvMode(int _id, String _name) {
            this.id = _id;
            this.name = _name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        private int id;
        private String name;

        // Unknown names fall back to the first constant.
        public static SplitTvMode find(String enumString) {
            // equals(null) is false, so a null name also falls through to Silent.
            for (SplitTvMode enumValue : SplitTvMode.values()) {
                // The match is case-sensitive: "silent" does not match here, yet it still ends at
                // Silent through the fallback below.
                if (enumValue.name.equals(enumString)) {
                    return enumValue;
                }
            }
            // Because Silent is declared, this check is true and the null return below is not
            // reached.
            if (SplitTvMode.values().length > 0) {
                return SplitTvMode.values()[0];
            }
            return null;
        }

        public static SplitTvMode read(String v) {
            return find(v);
        }

        /**
         * A null argument throws NullPointerException here.
         */
        public static String write(SplitTvMode v) {
            return v.getName();
        }
    }

    /**
     * read uses this constructor. The argument is stored without a null check.
     */
    public SplitTv(T entity) {
        entity_type = entity;
    }

    /**
     * Leaves entity_type null until setEntityType is called, though the field is marked required.
     */
    public SplitTv() {
    }

    /**
     * Gives IntentionEntity the stored entity_type, which stays null after the no-argument
     * constructor until setEntityType runs.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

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
     * Each setter returns this so calls can chain, as in new SplitTv(e).setDevice(d).setRoom(r).
     */
    public SplitTv setDescription(Slot<String> _description) {
        description = Optional.ofNullable(_description);
        return this;
    }

    public SplitTv setDevice(Slot<String> _device) {
        device = Optional.ofNullable(_device);
        return this;
    }

    /**
     * Replaces the entity type that write starts from. Slots that are already set are left
     * untouched.
     */
    @Required
    public SplitTv setEntityType(T _entity_type) {
        entity_type = _entity_type;
        return this;
    }

    public SplitTv setIsAllToOperate(Slot<Boolean> _is_all_to_operate) {
        is_all_to_operate = Optional.ofNullable(_is_all_to_operate);
        return this;
    }

    public SplitTv setRoom(Slot<String> _room) {
        room = Optional.ofNullable(_room);
        return this;
    }

    public SplitTv setServiceEntity(Slot<String> _service_entity) {
        service_entity = Optional.ofNullable(_service_entity);
        return this;
    }

    public SplitTv setSubCategory(Slot<String> _sub_category) {
        sub_category = Optional.ofNullable(_sub_category);
        return this;
    }

    /**
     * timing is last in both read and write order. A new slot needs a has check in read and an
     * isPresent check in write, both with the same key string.
     */
    public SplitTv setTiming(Slot<Miai.Datetime> _timing) {
        timing = Optional.ofNullable(_timing);
        return this;
    }
}
