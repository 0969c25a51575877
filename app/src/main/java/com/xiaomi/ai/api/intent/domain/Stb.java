/*
 * Converts a set-top-box intent entity to and from Jackson trees, with four nested entity types
 * (channel, __switch, mode, volume) and the StbMode enum used by mode. Each entity read starts
 * from an empty object and sets a slot only when its key is present. Each write adds a key only
 * when its slot is present, so optional data round-trips without gaining keys. The outer entity
 * stores a required entity_type from IntentUtils.readEntityType and writes its seven slots onto
 * the node that IntentUtils.writeEntityType returns.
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

public class Stb<T extends EntityType> extends IntentionEntity<T, general> {

    public static class channel implements EntityType {
        public channel() {
        }

        /**
         * Channel number is read as Miai.Number and channel name as a plain String; either may be
         * missing, so a node holding only "name" yields a channel whose number stays empty.
         */
        public static channel read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            channel value = new channel();
            if (node.has("number")) {
                value.setNumber(IntentUtils.readSlot(node.get("number"), Miai.Number.class));
            }
            if (node.has("name")) {
                value.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }
            return value;
        }

        public static ObjectNode write(channel value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (value.number.isPresent()) {
                node.set("number", IntentUtils.writeSlot(value.number.get()));
            }
            if (value.name.isPresent()) {
                node.set("name", IntentUtils.writeSlot(value.name.get()));
            }
            return node;
        }

        private Optional<Slot<Miai.Number>> number = Optional.empty();
        private Optional<Slot<String>> name = Optional.empty();

        public Optional<Slot<Miai.Number>> getNumber() {
            return number;
        }

        public channel setNumber(Slot<Miai.Number> number) {
            this.number = Optional.of(number);
            return this;
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        public channel setName(Slot<String> name) {
            this.name = Optional.of(name);
            return this;
        }
    }

    /**
     * Field-less entity type; read ignores its node and write always returns an empty object.
     */
    public static class __switch implements EntityType {
        public __switch() {
        }

        public static __switch read(JsonNode node) {
            return new __switch();
        }

        public static ObjectNode write(__switch value) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class mode implements EntityType {
        public mode() {
        }

        /**
         * The name slot is typed StbMode, so readSlot is given StbMode.class; a node without
         * "name" gives a mode whose name stays empty.
         */
        public static mode read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode value = new mode();
            if (node.has("name")) {
                value.setName(IntentUtils.readSlot(node.get("name"), StbMode.class));
            }
            return value;
        }

        public static ObjectNode write(mode value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (value.name.isPresent()) {
                node.set("name", IntentUtils.writeSlot(value.name.get()));
            }
            return node;
        }

        /**
         * Starts empty so write can test isPresent on a freshly constructed mode.
         */
        private Optional<Slot<StbMode>> name = Optional.empty();

        public Optional<Slot<StbMode>> getName() {
            return name;
        }

        public mode setName(Slot<StbMode> name) {
            this.name = Optional.of(name);
            return this;
        }
    }

    public static class volume implements EntityType {
        public volume() {
        }

        /**
         * The key is "value", and its slot is read as Miai.Number, the same slot class channel
         * uses for its number.
         */
        public static volume read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            volume value = new volume();
            if (node.has("value")) {
                value.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
            }
            return value;
        }

        public static ObjectNode write(volume value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (value.value.isPresent()) {
                node.set("value", IntentUtils.writeSlot(value.value.get()));
            }
            return node;
        }

        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }

        public volume setValue(Slot<Miai.Number> value) {
            this.value = Optional.of(value);
            return this;
        }
    }

    /**
     * Reads seven optional keys after the entity type: device, room, sub_category, service_entity
     * and description as String, is_all_to_operate as Boolean, and timing as Miai.Datetime; any
     * other keys are ignored.
     */
    public static Stb read(JsonNode node, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Stb value = new Stb<>(IntentUtils.readEntityType(node, "Stb", entityType));
        if (node.has("device")) {
            value.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            value.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            value.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            value.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            value.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            value.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
            value.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return value;
    }

    /**
     * Writes keys in the same order read checks them, each only if set. The raw Stb parameter
     * erases the field generics, hence the Slot casts. The ObjectNode cast throws
     * ClassCastException if writeEntityType returns another node kind.
     */
    public static JsonNode write(Stb value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        if (value.device.isPresent()) {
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
     * All seven slots start empty, and each setter replaces its slot with Optional.of of the
     * argument, so once set a slot cannot be cleared through this class.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Set only through the one-argument constructor or setEntityType; the no-argument constructor
     * leaves it null.
     */
    @Required
    private T entity_type;

    public Stb() {
    }

    public Stb(T entityType) {
        this.entity_type = entityType;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public Stb setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public Optional<Slot<String>> getDevice() {
        return device;
    }

    public Stb setDevice(Slot<String> device) {
        this.device = Optional.of(device);
        return this;
    }

    public Optional<Slot<String>> getRoom() {
        return room;
    }

    public Stb setRoom(Slot<String> room) {
        this.room = Optional.of(room);
        return this;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    public Stb setIsAllToOperate(Slot<Boolean> isAllToOperate) {
        this.is_all_to_operate = Optional.of(isAllToOperate);
        return this;
    }

    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }

    public Stb setSubCategory(Slot<String> subCategory) {
        this.sub_category = Optional.of(subCategory);
        return this;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }

    public Stb setServiceEntity(Slot<String> serviceEntity) {
        this.service_entity = Optional.of(serviceEntity);
        return this;
    }

    public Optional<Slot<String>> getDescription() {
        return description;
    }

    public Stb setDescription(Slot<String> description) {
        this.description = Optional.of(description);
        return this;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }

    public Stb setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.of(timing);
        return this;
    }

    /**
     * Maps wire names to constants; id is a numeric code that read and write never use, since both
     * go through name.
     */
    public enum StbMode {
        /**
         * Besides find's own fallback, this annotation names Silent as the constant Jackson uses
         * for unknown values when its read-unknown-as-default feature is enabled.
         */
        @JsonEnumDefaultValue Silent(1, "Silent")
        ;

        private int id;
        private String name;

        StbMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Delegates to find, so any string, null included, yields a constant: "Silent" matches
         * directly and anything else falls back to Silent.
         */
        public static StbMode read(String value) {
            return StbMode.find(value);
        }

        /**
         * Returns the constant's name, so write(read("Silent")) gives "Silent" back; a name that
         * fell back does not survive, e.g. read("Loud") followed by write gives "Silent".
         */
        public static String write(StbMode value) {
            return value.getName();
        }

        /**
         * Matching uses equals and is case-sensitive, so "silent" takes the fallback path; the
         * null branch is never reached because the enum declares a constant.
         */
        public static StbMode find(String name) {
            StbMode[] values = StbMode.values();
            for (StbMode value : values) {
                if (value.name.equals(name)) {
                    return value;
                }
            }
            // Unknown names fall back to the first constant.
            return StbMode.values().length > 0 ? StbMode.values()[0] : null;
        }
    }
}
