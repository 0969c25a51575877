/*
 * Models a smart bed intent whose entity type is kept per instance, plus seven optional slots:
 * device, room, is_all_to_operate, sub_category, service_entity, description and timing. read
 * first obtains the entity type from IntentUtils.readEntityType and then fills each slot whose key
 * is present. write starts from the node that IntentUtils.writeEntityType returns for that type
 * and adds the present slots to it. Nested EntityType classes each pair a static read and write
 * over at most one slot. The mode and hardness classes hold values of the SmartBedMode and
 * SmartBedHardness enums, which map to and from their string names.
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

public class SmartBed<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Set only through the one-argument constructor, setEntityType or read. Unlike the slots it is
     * a bare T rather than an Optional, so it is null until one of those runs.
     */
    @Required
    private T entity_type;
    /**
     * Slot fields start empty. A key absent from the input stays empty and is skipped by write.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Has no fields. read ignores the root node, and write always returns a new empty object.
     */
    public static class childLock implements EntityType {
        public static childLock read(JsonNode root) {
            return new childLock();
        }

        public static ObjectNode write(childLock entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Carries one optional Miai.Number slot under the key "value". read leaves it empty when the
     * key is missing, and write then returns an empty object.
     */
    public static class backrestAngle implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static backrestAngle read(JsonNode root) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonNode node;
            backrestAngle entity = new backrestAngle();
            if (root.has("value")) {
                node = root.get("value");
                entity.setValue(IntentUtils.readSlot(node, Miai.Number.class));
            }
            return entity;
        }

        public static ObjectNode write(backrestAngle entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.value.isPresent()) {
                node.set("value", IntentUtils.writeSlot((Slot) entity.value.get()));
            }
            return node;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        public backrestAngle setValue(Slot<Miai.Number> value) {
            this.value = Optional.of(value);
            return this;
        }
    }

    /**
     * A separate class with the same shape as backrestAngle: one optional Miai.Number slot under
     * "value", read and written the same way.
     */
    public static class legRestAngle implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static legRestAngle read(JsonNode root) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonNode node;
            legRestAngle entity = new legRestAngle();
            if (root.has("value")) {
                node = root.get("value");
                entity.setValue(IntentUtils.readSlot(node, Miai.Number.class));
            }
            return entity;
        }

        public static ObjectNode write(legRestAngle entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.value.isPresent()) {
                node.set("value", IntentUtils.writeSlot((Slot) entity.value.get()));
            }
            return node;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        public legRestAngle setValue(Slot<Miai.Number> value) {
            this.value = Optional.of(value);
            return this;
        }
    }

    /**
     * Holds one optional slot under the key "name" whose value type is SmartBedMode; hardness
     * below has the same shape with SmartBedHardness.
     */
    public static class mode implements EntityType {
        private Optional<Slot<SmartBedMode>> name = Optional.empty();

        public static mode read(JsonNode root) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonNode node;
            mode entity = new mode();
            if (root.has("name")) {
                node = root.get("name");
                // SmartBedMode.class is passed as the slot's value type, which is all that
                // separates this from hardness.read.
                entity.setName(IntentUtils.readSlot(node, SmartBedMode.class));
            }
            return entity;
        }

        public static ObjectNode write(mode entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.name.isPresent()) {
                node.set("name", IntentUtils.writeSlot((Slot) entity.name.get()));
            }
            return node;
        }

        public Optional<Slot<SmartBedMode>> getName() {
            return this.name;
        }

        public mode setName(Slot<SmartBedMode> value) {
            this.name = Optional.of(value);
            return this;
        }
    }

    public static class hardness implements EntityType {
        private Optional<Slot<SmartBedHardness>> name = Optional.empty();

        public static hardness read(JsonNode root) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonNode node;
            hardness entity = new hardness();
            if (root.has("name")) {
                node = root.get("name");
                entity.setName(IntentUtils.readSlot(node, SmartBedHardness.class));
            }
            return entity;
        }

        public static ObjectNode write(hardness entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.name.isPresent()) {
                node.set("name", IntentUtils.writeSlot((Slot) entity.name.get()));
            }
            return node;
        }

        public Optional<Slot<SmartBedHardness>> getName() {
            return this.name;
        }

        public hardness setName(Slot<SmartBedHardness> value) {
            this.name = Optional.of(value);
            return this;
        }
    }

    /**
     * Each constant pairs a numeric id with the string used by find and write. Each string equals
     * its constant name, and find, read and write never look at the id.
     */
    public enum SmartBedMode {
        /**
         * Jackson maps unknown values to this constant when its
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature is on. That is the same constant
         * find falls back to, since Reading is first.
         */
        @JsonEnumDefaultValue
        Reading(1, "Reading"),
        Tv(2, "Tv"),
        ZeroGravity(3, "ZeroGravity"),
        LieFlat(4, "LieFlat"),
        AntiSnoring(5, "AntiSnoring"),
        Idle(6, "Idle"),
        Smart(7, "Smart"),
        Yoga(8, "Yoga");
        
        private int id;
        private String name;

        private SmartBedMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        // Falls back to the first constant when no name matches.
        public static SmartBedMode find(String name) {
            // Linear scan using equals on the stored name, so matching is case-sensitive:
            // "reading" does not match Reading. A null argument matches nothing because
            // equals(null) is false.
            for (SmartBedMode x : values()) {
                if (x.name.equals(name)) {
                    return x;
                }
            }
            // With eight constants values() is never empty, so this returns values()[0]; for
            // example find("Sofa") or find(null) gives Reading.
            return values().length > 0 ? values()[0] : null;
        }

        /**
         * Delegates to find, so an unknown string becomes Reading instead of throwing.
         */
        public static SmartBedMode read(String name) {
            return find(name);
        }

        /**
         * Returns the stored name; for example ZeroGravity gives "ZeroGravity". A null argument
         * throws NullPointerException at x.getName().
         */
        public static String write(SmartBedMode x) {
            return x.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Same scheme as SmartBedMode with three constants. find("Firm") falls back to Soft, which is
     * both the first constant and the Jackson default.
     */
    public enum SmartBedHardness {
        @JsonEnumDefaultValue
        Soft(1, "Soft"),
        Medium(2, "Medium"),
        Hard(3, "Hard");
        
        private int id;
        private String name;

        private SmartBedHardness(int id, String name) {
            this.id = id;
            this.name = name;
        }

        // Falls back to the first constant when no name matches.
        public static SmartBedHardness find(String name) {
            for (SmartBedHardness x : values()) {
                if (x.name.equals(name)) {
                    return x;
                }
            }
            // values() holds three constants here, so this yields Soft for any name that does not
            // match, including null.
            return values().length > 0 ? values()[0] : null;
        }

        public static SmartBedHardness read(String name) {
            return find(name);
        }

        /**
         * Returns the stored name, such as "Medium" for Medium; null input throws
         * NullPointerException.
         */
        public static String write(SmartBedHardness x) {
            return x.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Leaves entity_type null. Until setEntityType is called, resolveEntityType returns null and
     * write hands null to IntentUtils.writeEntityType.
     */
    public SmartBed() {
    }

    public SmartBed(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Returns the stored entity_type rather than building one, so it reflects whatever read, the
     * constructor or setEntityType supplied.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public static SmartBed read(JsonNode root, Optional<String> fieldName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        JsonNode node;
        // The entity type is resolved first, from the root node, the literal "SmartBed" and
        // fieldName, and goes into the constructor. The slot keys are then read from that same
        // root node.
        SmartBed intent = new SmartBed<>(IntentUtils.readEntityType(root, "SmartBed", fieldName));
        if (root.has("device")) {
            node = root.get("device");
            intent.setDevice(IntentUtils.readSlot(node, String.class));
        }
        if (root.has("room")) {
            node = root.get("room");
            intent.setRoom(IntentUtils.readSlot(node, String.class));
        }
        // is_all_to_operate is the only slot read as Boolean, and timing the only one read as
        // Miai.Datetime; the rest are String.
        if (root.has("is_all_to_operate")) {
            node = root.get("is_all_to_operate");
            intent.setIsAllToOperate(IntentUtils.readSlot(node, Boolean.class));
        }
        if (root.has("sub_category")) {
            node = root.get("sub_category");
            intent.setSubCategory(IntentUtils.readSlot(node, String.class));
        }
        if (root.has("service_entity")) {
            node = root.get("service_entity");
            intent.setServiceEntity(IntentUtils.readSlot(node, String.class));
        }
        if (root.has("description")) {
            node = root.get("description");
            intent.setDescription(IntentUtils.readSlot(node, String.class));
        }
        if (root.has("timing")) {
            node = root.get("timing");
            intent.setTiming(IntentUtils.readSlot(node, Miai.Datetime.class));
        }
        return intent;
    }

    public static JsonNode write(SmartBed intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Slot keys are added onto the node returned for the entity type, so both share one JSON
        // object. The cast needs that node to be an ObjectNode, and ObjectNode.set replaces any
        // key of the same name already there.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(intent.entity_type);
        // Only present slots are written, in the fixed order device, room, is_all_to_operate,
        // sub_category, service_entity, description, timing.
        if (intent.device.isPresent()) {
            node.set("device", IntentUtils.writeSlot((Slot) intent.device.get()));
        }
        if (intent.room.isPresent()) {
            node.set("room", IntentUtils.writeSlot((Slot) intent.room.get()));
        }
        if (intent.is_all_to_operate.isPresent()) {
            node.set("is_all_to_operate", IntentUtils.writeSlot((Slot) intent.is_all_to_operate.get()));
        }
        if (intent.sub_category.isPresent()) {
            node.set("sub_category", IntentUtils.writeSlot((Slot) intent.sub_category.get()));
        }
        if (intent.service_entity.isPresent()) {
            node.set("service_entity", IntentUtils.writeSlot((Slot) intent.service_entity.get()));
        }
        if (intent.description.isPresent()) {
            node.set("description", IntentUtils.writeSlot((Slot) intent.description.get()));
        }
        if (intent.timing.isPresent()) {
            node.set("timing", IntentUtils.writeSlot((Slot) intent.timing.get()));
        }
        return node;
    }

    public Optional<Slot<String>> getDescription() {
        return this.description;
    }

    public Optional<Slot<String>> getDevice() {
        return this.device;
    }

    /**
     * Returns the bare T, which is null after the no-argument constructor until setEntityType
     * runs.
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
     * Each slot setter wraps the value in a present Optional, replaces any earlier value and
     * returns this. None of them turns a slot back to empty.
     */
    public SmartBed setDescription(Slot<String> value) {
        this.description = Optional.of(value);
        return this;
    }

    public SmartBed setDevice(Slot<String> value) {
        this.device = Optional.of(value);
        return this;
    }

    /**
     * Assigns directly without wrapping and returns this, so it can be chained like the slot
     * setters.
     */
    @Required
    public SmartBed setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public SmartBed setIsAllToOperate(Slot<Boolean> value) {
        this.is_all_to_operate = Optional.of(value);
        return this;
    }

    public SmartBed setRoom(Slot<String> value) {
        this.room = Optional.of(value);
        return this;
    }

    public SmartBed setServiceEntity(Slot<String> value) {
        this.service_entity = Optional.of(value);
        return this;
    }

    public SmartBed setSubCategory(Slot<String> value) {
        this.sub_category = Optional.of(value);
        return this;
    }

    public SmartBed setTiming(Slot<Miai.Datetime> value) {
        this.timing = Optional.of(value);
        return this;
    }
}
