/*
 * Models a TV-box intent whose only mandatory part is the entity type, while all seven device
 * attributes are Optional slots, and converts it to and from Jackson JSON. read pulls a slot key
 * only when it is present, and write emits a key only when its Optional holds a value, so an
 * absent key stays absent across a round trip. The nested classes supply the entity types. request
 * has a required query slot, while mode and volume each have one optional slot. The TvBoxMode enum
 * is the value type of the slot in mode.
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
 * Same slot layout and read/write order as the other device entities. Only the entity type is
 * required; the seven slots start as Optional.empty().
 */
public class TvBox<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Because these fields are never null after construction, write can call isPresent on them
     * directly. The getters return the wrapper itself, not the slot inside it.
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

    public TvBox() {
    }

    /**
     * Each slot key is read only when node.has passes for it. Otherwise the field keeps its
     * initializer and no setter runs.
     */
    public static TvBox read(JsonNode node, Optional<String> intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is resolved under the name "TvBox" before any slot, because the
        // constructor needs it.
        TvBox tvBox = new TvBox(IntentUtils.readEntityType(node, "TvBox", intent));
        if (node.has("device")) {
            tvBox.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            tvBox.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            tvBox.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            tvBox.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            tvBox.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            tvBox.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
            tvBox.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return tvBox;
    }

    /**
     * Keys are written in the order device, room, is_all_to_operate, sub_category, service_entity,
     * description, timing, the same order read checks them, after the fields writeEntityType
     * produced. Example: a TvBox read from JSON holding only room writes back the entity-type
     * fields plus room alone.
     */
    public static JsonNode write(TvBox tvBox) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // writeEntityType must return an ObjectNode, or this cast throws ClassCastException before
        // any slot key is added.
        ObjectNode entityType = (ObjectNode) IntentUtils.writeEntityType(tvBox.entity_type);
        if (tvBox.device.isPresent()) {
            // The raw Slot cast drops the element type so the Optional's content can be handed to
            // writeSlot. The same cast repeats for every key below.
            entityType.set("device", IntentUtils.writeSlot((Slot) tvBox.device.get()));
        }
        if (tvBox.room.isPresent()) {
            entityType.set("room", IntentUtils.writeSlot((Slot) tvBox.room.get()));
        }
        if (tvBox.is_all_to_operate.isPresent()) {
            entityType.set("is_all_to_operate", IntentUtils.writeSlot((Slot) tvBox.is_all_to_operate.get()));
        }
        if (tvBox.sub_category.isPresent()) {
            entityType.set("sub_category", IntentUtils.writeSlot((Slot) tvBox.sub_category.get()));
        }
        if (tvBox.service_entity.isPresent()) {
            entityType.set("service_entity", IntentUtils.writeSlot((Slot) tvBox.service_entity.get()));
        }
        if (tvBox.description.isPresent()) {
            entityType.set("description", IntentUtils.writeSlot((Slot) tvBox.description.get()));
        }
        if (tvBox.timing.isPresent()) {
            entityType.set("timing", IntentUtils.writeSlot((Slot) tvBox.timing.get()));
        }
        return entityType;
    }

    public TvBox(T entity_type) {
        this.entity_type = entity_type;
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

    /**
     * Each optional setter replaces the previous wrapper with Optional.ofNullable(slot) and returns this
     * for chaining.
     */
    public TvBox setDescription(Slot<String> slot) {
        this.description = Optional.ofNullable(slot);
        return this;
    }

    public TvBox setDevice(Slot<String> slot) {
        this.device = Optional.ofNullable(slot);
        return this;
    }

    @Required
    public TvBox setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public TvBox setIsAllToOperate(Slot<Boolean> slot) {
        this.is_all_to_operate = Optional.ofNullable(slot);
        return this;
    }

    public TvBox setRoom(Slot<String> slot) {
        this.room = Optional.ofNullable(slot);
        return this;
    }

    public TvBox setServiceEntity(Slot<String> slot) {
        this.service_entity = Optional.ofNullable(slot);
        return this;
    }

    public TvBox setSubCategory(Slot<String> slot) {
        this.sub_category = Optional.ofNullable(slot);
        return this;
    }

    public TvBox setTiming(Slot<Miai.Datetime> slot) {
        this.timing = Optional.ofNullable(slot);
        return this;
    }

    /**
     * Constants are matched by their name string. The single constant, Silent, carries id 1.
     */
    public enum TvBoxMode {

        /**
         * Jackson uses the constant marked with this annotation for unrecognized enum text when
         * its READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature is enabled.
         */
        @JsonEnumDefaultValue
        Silent(1, "Silent");

        private String name;
        private int id;

        TvBoxMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * A linear scan compares each stored name with equals, so matching is case-sensitive, and
         * an unmatched name, null included, falls back to the first constant. Example:
         * find("Silent") and find("silent") both return Silent, the second through the fallback.
         * The null result is reached only if the enum has no constants.
         */
        public static TvBoxMode find(String name) {
            for (TvBoxMode tvBoxMode: TvBoxMode.values()) {
                if (tvBoxMode.name.equals(name)) {
                    return tvBoxMode;
                }
            }
            return TvBoxMode.values().length > 0 ? TvBoxMode.values()[0] : null;
        }

        /**
         * read is just find, so it never rejects input while the enum has at least one constant.
         */
        public static TvBoxMode read(String name) {
            return find(name);
        }

        /**
         * Writes the name string, which find maps back to the same constant. The argument must be
         * non-null, since getName is called on it.
         */
        public static String write(TvBoxMode mode) {
            return mode.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Entity type for a free-text request. Its query slot is read and written unconditionally.
     */
    public static class request implements EntityType {
        @Required
        private Slot<String> query;

        public request(Slot<String> slot) {
            this.query = slot;
        }

        /**
         * query is read without a node.has check, so a missing key passes null from node.get to
         * readSlot.
         */
        public static request read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            request request = new request();
            request.setQuery(IntentUtils.<String>readSlot(node.get("query"), String.class));
            return request;
        }

        public static ObjectNode write(request request) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.set("query", IntentUtils.writeSlot(request.query));
            return objectNode;
        }

        public request() {
        }

        @Required
        public Slot<String> getQuery() {
            return this.query;
        }

        @Required
        public request setQuery(Slot<String> slot) {
            this.query = slot;
            return this;
        }
    }

    /**
     * name is read only when node.has passes and written only when c() passes. A mode read without a
     * name key writes back without one.
     */
    public static class mode implements EntityType {
        /**
         * Holds a slot whose value type is TvBoxMode, which is why read passes TvBoxMode.class to
         * readSlot.
         */
        private Optional<Slot<TvBoxMode>> name = Optional.empty();

        public static mode read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode mode = new mode();
            if (node.has("name")) {
                mode.setName(IntentUtils.readSlot(node.get("name"), TvBoxMode.class));
            }
            return mode;
        }

        public static ObjectNode write(mode mode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (mode.name.isPresent()) {
                objectNode.set("name", IntentUtils.writeSlot(mode.name.get()));
            }
            return objectNode;
        }

        public Optional<Slot<TvBoxMode>> getName() {
            return this.name;
        }

        public mode setName(Slot<TvBoxMode> slot) {
            this.name = Optional.ofNullable(slot);
            return this;
        }
    }

    /**
     * Same optional-slot pattern as mode, with a Miai.Number value under the key value. A key
     * absent from the input is also absent from the output.
     */
    public static class volume implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static volume read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            volume volume = new volume();
            if (node.has("value")) {
                volume.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
            }
            return volume;
        }

        public static ObjectNode write(volume volume) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (volume.value.isPresent()) {
                objectNode.set("value", IntentUtils.writeSlot(volume.value.get()));
            }
            return objectNode;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        /**
         * A chaining setter like the TvBox setters; it replaces any earlier value.
         */
        public volume setValue(Slot<Miai.Number> slot) {
            this.value = Optional.ofNullable(slot);
            return this;
        }
    }
}
