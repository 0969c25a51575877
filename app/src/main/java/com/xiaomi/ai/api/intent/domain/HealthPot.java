/*
 * Models a HealthPot intent entity as a set of typed slots that convert to and from Jackson JSON
 * trees. The static read gets the entity type T through IntentUtils.readEntityType, then parses
 * each of seven optional slot keys found in the node with IntentUtils.readSlot and stores it
 * through its setter. The static write reverses this: it starts from the node written for
 * entity_type and adds only the slots that are present, so absent keys stay absent across a round
 * trip. The nested cooking, mode and leftTime classes are entity types that can fill T, and
 * HealthPotMode is the enum their slots hold.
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

public class HealthPot<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     *  Enum "HealthPotMode"
     */

    public enum HealthPotMode {

        /**
         * As the only constant, KeepWarm is what find returns for every input, matched or not;
         * JsonEnumDefaultValue also makes it Jackson's fallback for unknown names when that
         * deserialization feature is enabled.
         */
        @JsonEnumDefaultValue KeepWarm(1, "KeepWarm");

        private int id;

        /**
         * The text that find matches and write emits; it is a separate field from the enum's own
         * name(), though both read KeepWarm here.
         */
        private String name;

        HealthPotMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        // Falls back to the first constant when no name matches
        public static HealthPotMode find(String value) {
            // Matching uses name.equals(value), so it is case-sensitive and a null value matches
            // nothing: find("keepwarm") and find(null) both fall through to the fallback below.
            for (HealthPotMode item : HealthPotMode.values()) {
                if (item.name.equals(value)) {
                    return item;
                }
            }
            // The length check yields null only for an enum with no constants; with KeepWarm alone
            // this line always returns KeepWarm.
            return HealthPotMode.values().length > 0 ? HealthPotMode.values()[0] : null;
        }

        public static HealthPotMode read(String json) {
            return HealthPotMode.find(json);
        }

        /**
         * Emits the name field, so read(write(KeepWarm)) gives back KeepWarm; a null instance
         * throws NullPointerException at getName.
         */
        public static String write(HealthPotMode instance) {
            return instance.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

    }

    /**
     * Each of the seven optional slots starts empty and stays empty unless read finds its key or a
     * setter fills it; write skips the empty ones.
     */
    private Optional<Slot<String>> device = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    /**
     * The one Boolean slot, parsed with Boolean.class where five of its neighbours use
     * String.class.
     */
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> description = Optional.empty();

    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     *  "cooking" entity type in "HealthPot"
     */

    public static class cooking implements EntityType {

        /**
         * Reads the mode key only when present, typed as HealthPotMode; a node without it gives a
         * cooking whose mode is empty.
         */
        public static cooking read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            cooking instance = new cooking();
            if (node.has("mode")) {
                instance.setMode(IntentUtils.readSlot(node.get("mode"), HealthPot.HealthPotMode.class));
            }
            return instance;
        }

        /**
         * Mirrors read: an empty mode produces an empty object, so a read of that output again
         * leaves mode empty.
         */
        public static ObjectNode write(cooking instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (instance.mode.isPresent()) {
                node.put("mode", IntentUtils.writeSlot(instance.mode.get()));
            }
            return node;
        }

        /**
         * This field shares its name with the nested class mode; inside cooking, instance.mode
         * refers to this field.
         */
        private Optional<Slot<HealthPot.HealthPotMode>> mode = Optional.empty();

        public Optional<Slot<HealthPot.HealthPotMode>> getMode() {
            return mode;
        }

        public cooking setMode(Slot<HealthPot.HealthPotMode> mode) {
            this.mode = Optional.of(mode);
            return this;
        }
    }

    /**
     *  "mode" entity type in "HealthPot"
     */

    public static class mode implements EntityType {

        public static mode read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode instance = new mode();
            if (node.has("name")) {
                instance.setName(IntentUtils.readSlot(node.get("name"), HealthPot.HealthPotMode.class));
            }
            return instance;
        }

        public static ObjectNode write(mode instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (instance.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(instance.name.get()));
            }
            return node;
        }

        private Optional<Slot<HealthPot.HealthPotMode>> name = Optional.empty();

        public Optional<Slot<HealthPot.HealthPotMode>> getName() {
            return name;
        }

        public mode setName(Slot<HealthPot.HealthPotMode> name) {
            this.name = Optional.of(name);
            return this;
        }

    }

    /**
     *  "leftTime" entity type in "HealthPot"
     */

    public static class leftTime implements EntityType {

        /**
         * leftTime carries no slots: read ignores the node and write always returns an empty
         * object.
         */
        public static leftTime read(JsonNode node) {
            leftTime instance = new leftTime();
            return instance;
        }

        public static ObjectNode write(leftTime instance) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }

    /**
     * Set by the constructor, setEntityType or read, and never wrapped in Optional; write hands it
     * to writeEntityType before adding any slot.
     */
    @Required
    private T entity_type;

    public HealthPot() {}

    /**
     * Passes the domain name HealthPot and the caller's key to readEntityType to obtain T, then
     * copies each slot whose key exists; keys other than the seven are not read here. Example: a
     * node with only device and room keys sets those two slots and leaves the other five empty.
     */
    public static HealthPot read(JsonNode node, Optional<String> key) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        HealthPot instance = new HealthPot(IntentUtils.readEntityType(node, "HealthPot", key));
        if (node.has("device")) {
            instance.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            instance.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            instance.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            instance.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            instance.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            instance.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
            instance.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return instance;
    }

    public static JsonNode write(HealthPot<?> instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast throws ClassCastException if writeEntityType returns some other kind of
        // JsonNode; the slot keys are then added onto that same node, so entity type output and
        // slots share one object.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);
        if (instance.device.isPresent()) {
            node.put("device", IntentUtils.writeSlot(instance.device.get()));
        }
        if (instance.room.isPresent()) {
            node.put("room", IntentUtils.writeSlot(instance.room.get()));
        }
        if (instance.is_all_to_operate.isPresent()) {
            node.put("is_all_to_operate", IntentUtils.writeSlot(instance.is_all_to_operate.get()));
        }
        if (instance.sub_category.isPresent()) {
            node.put("sub_category", IntentUtils.writeSlot(instance.sub_category.get()));
        }
        if (instance.service_entity.isPresent()) {
            node.put("service_entity", IntentUtils.writeSlot(instance.service_entity.get()));
        }
        if (instance.description.isPresent()) {
            node.put("description", IntentUtils.writeSlot(instance.description.get()));
        }
        if (instance.timing.isPresent()) {
            node.put("timing", IntentUtils.writeSlot(instance.timing.get()));
        }
        return node;
    }

    public HealthPot(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Supplies the stored entity type to IntentionEntity through this override; it returns the
     * same field as getEntityType.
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
     * Each setter wraps its slot in Optional.of and returns this for chaining, e.g. new
     * HealthPot<>(t).setDevice(d).setRoom(r); no setter here resets a slot to empty.
     */
    public HealthPot setDescription(Slot<String> description) {
        this.description = Optional.of(description);
        return this;
    }

    public HealthPot setDevice(Slot<String> device) {
        this.device = Optional.of(device);
        return this;
    }
    @Required
    public HealthPot setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public HealthPot setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.of(is_all_to_operate);
        return this;
    }

    public HealthPot setRoom(Slot<String> room) {
        this.room = Optional.of(room);
        return this;
    }

    public HealthPot setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.of(service_entity);
        return this;
    }

    public HealthPot setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.of(sub_category);
        return this;
    }

    public HealthPot setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.of(timing);
        return this;
    }

}
