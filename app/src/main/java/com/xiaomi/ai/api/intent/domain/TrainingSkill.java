/*
 * Converts this intent between a Jackson tree and an object holding an entity type plus five
 * optional slots: two hold the nested enums IntentType and LocationType, and three hold strings.
 * read builds the entity type from the node and then fills each slot whose key exists. write
 * starts from the entity type's JSON object and adds only the slots that are present. The three
 * nested entity types carry no data. Each enum matches names exactly and falls back to its first
 * constant.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.Slot;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public class TrainingSkill<T extends com.xiaomi.ai.api.intent.EntityType> extends com.xiaomi.ai.api.intent.IntentionEntity<T, com.xiaomi.ai.api.intent.general> {

    public enum IntentType {

        /**
         * Open has id 1 but ordinal 0, so for both constants getId() equals ordinal() + 1.
         */
        @JsonEnumDefaultValue
        Open(1, "Open"),                          //打开

        Inform(2, "Inform"),

        ;

        private int id;

        private String name;

        IntentType(int _id, String _name) {
            this.id = _id;
            this.name = _name;
        }

        /**
         * Matches the name exactly and case-sensitively; any other input, null included, returns
         * Open, the first constant. For example, find("Inform") gives Inform, while find("inform")
         * gives Open.
         */
        public static IntentType find(String name) {
            for (IntentType t : IntentType.values()) {
                if (t.name.equals(name))
                    return t;
            }
            return IntentType.values().length > 0 ? IntentType.values()[0] : null;
        }

        public static IntentType read(String name) {
            return find(name);
        }

        public static String write(IntentType _t) {
            return _t.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return this.name;
        }

    }

    public enum LocationType {

        /**
         * Default is the first constant, so both find's fallback and Jackson's default for unknown
         * names land on it; ids here equal ordinals (0 to 2).
         */
        @JsonEnumDefaultValue
        Default(0, "Default"),                    //默认

        Home(1, "Home"),                          //家里

        Car(2, "Car"),                            //车上

        ;

        private int id;

        private String name;

        LocationType(int _id, String _name) {
            this.id = _id;
            this.name = _name;
        }

        /**
         * Uses the same lookup as IntentType.find: find("Car") returns Car, while find("car") or
         * find(null) returns Default.
         */
        public static LocationType find(String name) {
            for (LocationType t : LocationType.values()) {
                if (t.name.equals(name))
                    return t;
            }
            return LocationType.values().length > 0 ? LocationType.values()[0] : null;
        }

        public static LocationType read(String name) {
            return find(name);
        }

        /**
         * Throws NullPointerException for a null argument, since it calls getName on it.
         */
        public static String write(LocationType _t) {
            return _t.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return this.name;
        }

    }

    @com.xiaomi.ai.api.common.Required
    private T entity_type;

    /**
     * Carries no data: read ignores the node and write returns a new empty object; __public and
     * scene have the same shape.
     */
    public static class personal implements com.xiaomi.ai.api.intent.EntityType {

        public static personal read(JsonNode node) {

            personal entityType = new personal();

            return entityType;
        }

        public static ObjectNode write(personal entityType) {

            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
    }

    public static class __public implements com.xiaomi.ai.api.intent.EntityType {

        public static __public read(JsonNode node) {

            __public entityType = new __public();

            return entityType;
        }

        public static ObjectNode write(__public entityType) {

            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
    }

    public static class scene implements com.xiaomi.ai.api.intent.EntityType {

        public static scene read(JsonNode node) {

            scene entityType = new scene();

            return entityType;
        }

        public static ObjectNode write(scene entityType) {

            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
    }

    /**
     * Slots start empty and only setters fill them; intent_type and location_type hold enum
     * constants, and the other three hold strings.
     */
    private Optional<Slot<IntentType>> intent_type = Optional.empty();
    private Optional<Slot<String>> skill_id = Optional.empty();
    private Optional<Slot<String>> skill_name = Optional.empty();
    private Optional<Slot<LocationType>> location_type = Optional.empty();
    private Optional<Slot<String>> location_name = Optional.empty();

    /**
     * Leaves entity_type null; read uses the other constructor.
     */
    public TrainingSkill() {
    }

    public TrainingSkill(T _entityType){
        this.entity_type = _entityType;
    }
    /**
     * Returns the stored entity type, which is null until a constructor argument or setEntityType
     * supplies one.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    /**
     * The entity type comes from IntentUtils.readEntityType with the type name "TrainingSkill".
     * The enum slots are read with their enum class, such as IntentType.class, and the rest with
     * String.class. A key holding JSON null still passes has and reaches readSlot.
     */
    public static TrainingSkill read(JsonNode node, Optional<String> slotKeySet) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        TrainingSkill trainingSkill = new TrainingSkill(IntentUtils.readEntityType(node, "TrainingSkill", slotKeySet));

        if(node.has("intent_type")) {
            trainingSkill.setIntentType(IntentUtils.readSlot(node.get("intent_type"), IntentType.class));
        }
        if(node.has("skill_id")) {
            trainingSkill.setSkillId(IntentUtils.readSlot(node.get("skill_id"), String.class));
        }
        if(node.has("skill_name")) {
            trainingSkill.setSkillName(IntentUtils.readSlot(node.get("skill_name"), String.class));
        }
        if(node.has("location_type")) {
            trainingSkill.setLocationType(IntentUtils.readSlot(node.get("location_type"), LocationType.class));
        }
        if(node.has("location_name")) {
            trainingSkill.setLocationName(IntentUtils.readSlot(node.get("location_name"), String.class));
        }
        return trainingSkill;
    }

    /**
     * Only present slots are written, in the fixed order below, after whatever keys
     * writeEntityType produced. The cast fails with ClassCastException if that result is not an
     * object node.
     */
    public static JsonNode write(TrainingSkill trainingSkill) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(trainingSkill.entity_type);

        // trainingSkill is raw, so its fields' generics are erased and get() returns Object; the
        // (Slot) cast lets writeSlot accept it.
        if(trainingSkill.intent_type.isPresent()) {
            node.set("intent_type", IntentUtils.writeSlot((Slot) trainingSkill.intent_type.get()));
        }
        if(trainingSkill.skill_id.isPresent()) {
            node.set("skill_id", IntentUtils.writeSlot((Slot) trainingSkill.skill_id.get()));
        }
        if(trainingSkill.skill_name.isPresent()) {
            node.set("skill_name", IntentUtils.writeSlot((Slot) trainingSkill.skill_name.get()));
        }
        if(trainingSkill.location_type.isPresent()) {
            node.set("location_type", IntentUtils.writeSlot((Slot) trainingSkill.location_type.get()));
        }
        if(trainingSkill.location_name.isPresent()) {
            node.set("location_name", IntentUtils.writeSlot((Slot) trainingSkill.location_name.get()));
        }
        return node;
    }

    @com.xiaomi.ai.api.common.Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<IntentType>> getIntentType() {
        return intent_type;
    }

    public Optional<Slot<String>> getLocationName() {
        return location_name;
    }

    public Optional<Slot<LocationType>> getLocationType() {
        return location_type;
    }

    public Optional<Slot<String>> getSkillId() {
        return skill_id;
    }

    public Optional<Slot<String>> getSkillName() {
        return skill_name;
    }

    /**
     * write and resolveEntityType both read this field, so set it before either runs on an
     * instance from the no-arg constructor.
     */
    @com.xiaomi.ai.api.common.Required
    public TrainingSkill setEntityType (T _entityType) {
        this.entity_type = _entityType;
        return this;
    }

    /**
     * Setters replace the slot through Optional.of and return this for chaining; none puts a slot
     * back to empty.
     */
    public TrainingSkill setIntentType(Slot<IntentType> _intentType) {
        this.intent_type = Optional.of(_intentType);
        return this;
    }

    public TrainingSkill setLocationName(Slot<String> _locationName) {
        this.location_name = Optional.of(_locationName);
        return this;
    }

    public TrainingSkill setLocationType(Slot<LocationType> _locationType) {
        this.location_type = Optional.of(_locationType);
        return this;
    }

    public TrainingSkill setSkillId(Slot<String> _skillId) {
        this.skill_id = Optional.of(_skillId);
        return this;
    }

    public TrainingSkill setSkillName(Slot<String> _skillName) {
        this.skill_name = Optional.of(_skillName);
        return this;
    }

}
