/*
 * Models one parsed request for the "MosquitoDispeller" domain. It holds a required entity type of
 * generic type T and the same seven optional slots as the other domain classes: device, room, an
 * all-devices flag, sub category, service entity, description and timing. The static read asks
 * IntentUtils to pick the entity type from the JSON node and then fills each slot whose key
 * exists; the static write puts the entity type's node and the present slots into one object.
 * Three nested entity types can fill T. __switch and repellentLeftLevel carry no data. mode
 * carries an optional name slot typed by the nested MosquitoDispellerMode enum, which maps to and
 * from its name string.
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

public class MosquitoDispeller<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Slots start empty. Only the setters fill them, and no shown method clears one back to empty.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
    /**
     * Stays null after the no-arg constructor until setEntityType runs. read always sets it
     * through the other constructor.
     */
    @Required
    private T entity_type;

    public MosquitoDispeller() {
    }

    public MosquitoDispeller(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Supplies the base class with the stored entity type, which may be null as noted on the
     * field.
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
     * Setters overwrite any earlier value and return this for chaining. The declared return type
     * is raw, so the type argument T is lost on chained calls.
     */
    public MosquitoDispeller setDescription(Slot<String> slot) {
        this.description = Optional.of(slot);
        return this;
    }

    public MosquitoDispeller setDevice(Slot<String> slot) {
        this.device = Optional.of(slot);
        return this;
    }

    @Required
    public MosquitoDispeller setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public MosquitoDispeller setIsAllToOperate(Slot<Boolean> slot) {
        this.is_all_to_operate = Optional.of(slot);
        return this;
    }

    public MosquitoDispeller setRoom(Slot<String> slot) {
        this.room = Optional.of(slot);
        return this;
    }

    public MosquitoDispeller setServiceEntity(Slot<String> slot) {
        this.service_entity = Optional.of(slot);
        return this;
    }

    public MosquitoDispeller setSubCategory(Slot<String> slot) {
        this.sub_category = Optional.of(slot);
        return this;
    }

    public MosquitoDispeller setTiming(Slot<Miai.Datetime> slot) {
        this.timing = Optional.of(slot);
        return this;
    }

    /**
     * The entity type is read first, from the whole node, and passed to the constructor. Each slot
     * key is then tested with has, and keys not listed here are ignored. A node with only "device"
     * gives an instance whose device slot is filled and whose other six slots stay empty.
     */
    public static MosquitoDispeller read(JsonNode jsonNode, Optional<String> entityTypeIdentifier) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        MosquitoDispeller instance = new MosquitoDispeller(IntentUtils.readEntityType(jsonNode, "MosquitoDispeller", entityTypeIdentifier));
        if (jsonNode.has("device")) {
            instance.setDevice(IntentUtils.readSlot(jsonNode.get("device"), String.class));
        }
        if (jsonNode.has("room")) {
            instance.setRoom(IntentUtils.readSlot(jsonNode.get("room"), String.class));
        }
        if (jsonNode.has("is_all_to_operate")) {
            instance.setIsAllToOperate(IntentUtils.readSlot(jsonNode.get("is_all_to_operate"), Boolean.class));
        }
        if (jsonNode.has("sub_category")) {
            instance.setSubCategory(IntentUtils.readSlot(jsonNode.get("sub_category"), String.class));
        }
        if (jsonNode.has("service_entity")) {
            instance.setServiceEntity(IntentUtils.readSlot(jsonNode.get("service_entity"), String.class));
        }
        if (jsonNode.has("description")) {
            instance.setDescription(IntentUtils.readSlot(jsonNode.get("description"), String.class));
        }
        if (jsonNode.has("timing")) {
            instance.setTiming(IntentUtils.readSlot(jsonNode.get("timing"), Miai.Datetime.class));
        }
        return instance;
    }

    /**
     * Slots are added to the object produced for the entity type, so for a mode entity the output
     * can hold "name" next to "device" and the other slot keys. A slot key replaces any
     * entity-type field with the same name, because ObjectNode.set overwrites. The cast throws
     * ClassCastException if the entity type's node is not an object.
     */
    public static JsonNode write(MosquitoDispeller instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);
        if (instance.device.isPresent()) {
            objectNode.set("device", IntentUtils.writeSlot((Slot) instance.device.get()));
        }
        if (instance.room.isPresent()) {
            objectNode.set("room", IntentUtils.writeSlot((Slot) instance.room.get()));
        }
        if (instance.is_all_to_operate.isPresent()) {
            objectNode.set("is_all_to_operate", IntentUtils.writeSlot((Slot) instance.is_all_to_operate.get()));
        }
        if (instance.sub_category.isPresent()) {
            objectNode.set("sub_category", IntentUtils.writeSlot((Slot) instance.sub_category.get()));
        }
        if (instance.service_entity.isPresent()) {
            objectNode.set("service_entity", IntentUtils.writeSlot((Slot) instance.service_entity.get()));
        }
        if (instance.description.isPresent()) {
            objectNode.set("description", IntentUtils.writeSlot((Slot) instance.description.get()));
        }
        if (instance.timing.isPresent()) {
            objectNode.set("timing", IntentUtils.writeSlot((Slot) instance.timing.get()));
        }
        return objectNode;
    }

    /**
     * Entity type with no fields. read ignores its input, and write returns a new empty object
     * node.
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode jsonNode) {
            return new __switch();
        }

        public static ObjectNode write(__switch instance) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Also carries no data, so it serialises to an empty object, just like __switch.
     */
    public static class repellentLeftLevel implements EntityType {
        public static repellentLeftLevel read(JsonNode jsonNode) {
            return new repellentLeftLevel();
        }

        public static ObjectNode write(repellentLeftLevel instance) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Entity type whose only content is an optional mode-name slot. Its JSON form is either {} or
     * {"name": ...}.
     */
    public static class mode implements EntityType {
        private Optional<Slot<MosquitoDispellerMode>> name = Optional.empty();

        public Optional<Slot<MosquitoDispellerMode>> getName() {
            return this.name;
        }

        public mode setName(Slot<MosquitoDispellerMode> slot) {
            this.name = Optional.of(slot);
            return this;
        }

        /**
         * Sets name only when the key exists. Any other key is ignored, so {} reads back as a mode
         * whose name is empty.
         */
        public static mode read(JsonNode jsonNode) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            mode instance = new mode();
            if (jsonNode.has("name")) {
                instance.setName(IntentUtils.readSlot(jsonNode.get("name"), MosquitoDispellerMode.class));
            }
            return instance;
        }

        /**
         * Starts from a new empty object rather than an entity-type node, so the output holds at
         * most the "name" key.
         */
        public static ObjectNode write(mode instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (instance.name.isPresent()) {
                objectNode.set("name", IntentUtils.writeSlot(instance.name.get()));
            }
            return objectNode;
        }
    }

    /**
     * Maps each mode to an id and a name string. Sleep has id 0 and Strong has id 1.
     */
    public enum MosquitoDispellerMode
    {
        /**
         * The Jackson annotation marks Sleep as the constant to use for unknown names when that
         * deserialisation feature is enabled, which matches the fallback in find.
         */
        @JsonEnumDefaultValue
        Sleep(0, "Sleep"),
        Strong(1, "Strong");

        private int id;
        private String name;

        // Falls back to the first constant when no name matches
        public static MosquitoDispellerMode find(final String s) {
            for (MosquitoDispellerMode mosquitoDispellerMode : values())
            {
                // The match is case-sensitive and exact. find("Strong") returns Strong, but
                // find("strong") matches nothing. A null argument also matches nothing, because
                // equals(null) is false.
                if (mosquitoDispellerMode.name.equals(s)) {
                    return mosquitoDispellerMode;
                }
            }
            // With two constants declared, the length test is always true, so an unmatched input
            // such as "strong" returns Sleep rather than null.
            return (MosquitoDispellerMode.values().length > 0) ? MosquitoDispellerMode.values()[0] : null;
        }
        MosquitoDispellerMode(final int n, final String name) {
            this.id = n;
            this.name = name;
        }
        public int getId() {
            return this.id;
        }
        public String getName() {
            return this.name;
        }
        /**
         * Unlike Enum.valueOf, this read never throws for an unknown string; it returns the
         * fallback from find instead.
         */
        public static MosquitoDispellerMode read(String string) {
            return MosquitoDispellerMode.find(string);
        }
        /**
         * Emits the name string, so read(write(x)) returns x for both constants. A null instance
         * throws NullPointerException.
         */
        public static String write(MosquitoDispellerMode instance) {
            return instance.getName();
        }
    }

}
