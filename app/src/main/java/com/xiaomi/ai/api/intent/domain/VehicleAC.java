/*
 * Models a vehicle air-conditioning intention as an entity-type payload plus an optional
 * "position" slot, converted to and from Jackson JSON trees through IntentUtils. The static read
 * builds the instance from the payload returned by readEntityType and then adds the position only
 * when the "position" key exists. The static write does the reverse: it starts from the object
 * that writeEntityType returns and adds "position" only when one is set. The four nested
 * EntityType classes each have their own static read/write pair, and AirConditioningMode is the
 * enum carried in the mode slot.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public class VehicleAC<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    /**
     * Not null after either constructor runs, since both set Optional.empty(); write relies on
     * this when it calls isPresent, and setPosition is the only way to fill it.
     */
    private Optional<Slot<VehiclePosition>> position;

    public static VehicleAC read(JsonNode root, Optional<String> name) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        VehicleAC intention = new VehicleAC<>(IntentUtils.readEntityType(root, "VehicleAC", name));
        // The has check means a missing key leaves the Optional empty instead of handing a null
        // node to readSlot.
        if (root.has("position")) {
            Slot<VehiclePosition> fon = IntentUtils.readSlot(root.get("position"), VehiclePosition.class);
            intention.setPosition(fon);
        }
        return intention;
    }

    public static JsonNode write(VehicleAC intention) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // The cast needs the entity type to serialize to a JSON object, and any other node kind
        // throws ClassCastException here; "position" is then added as an extra key of that same
        // object.
        ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(intention.entity_type);
        if (intention.position.isPresent()) {
            // The raw Slot cast is needed because intention is a raw VehicleAC, so position.get()
            // is typed as Object.
            root.set("position", IntentUtils.writeSlot((Slot) intention.position.get()));
        }
        return root;
    }

    public VehicleAC() {
        this.position = Optional.empty();
    }

    public VehicleAC(T entity_type) {
        this.position = Optional.empty();
        this.entity_type = entity_type;
    }

    /**
     * Returns the same field as getEntityType, supplying the entity type to the IntentionEntity
     * base class.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<VehiclePosition>> getPosition() {
        return position;
    }

    @Required
    public VehicleAC setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Wraps the slot in Optional.of and returns this, so calls chain, as in new
     * VehicleAC<>(t).setPosition(p).
     */
    public VehicleAC setPosition(Slot<VehiclePosition> position) {
        this.position = Optional.of(position);
        return this;
    }

    public enum AirConditioningMode {
        @JsonEnumDefaultValue
        UNKNOWN(-1, "UNKNOWN"),
        REFRIGERATION(0, "REFRIGERATION"),
        HEATING(1, "HEATING"),
        INNER_RECIRCULATION(2, "INNER_RECIRCULATION"),
        OUTER_RECIRCULATION(3, "OUTER_RECIRCULATION"),
        AUTOMATIC_RECIRCULATION(4, "AUTOMATIC_RECIRCULATION"),
        BLOW_FACE(5, "BLOW_FACE"),
        BLOW_FOOT(6, "BLOW_FOOT"),
        DEFROST(7, "DEFROST"),
        AUTO(8, "AUTO"),
        COMFORTABLE(9, "COMFORTABLE"),
        VENTILATION(10, "VENTILATION"),
        ENERGY_SAVING(11, "ENERGY_SAVING"),
        BLOW_WINDOW(12, "BLOW_WINDOW");

        private int id;
        private String name;

        AirConditioningMode(int id, String name) {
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
         * Scans the constants and compares the name field with equals, so the match is
         * case-sensitive; with no match, including a null argument, it returns the first constant,
         * UNKNOWN. For example, find("HEATING") gives HEATING, but find("heating") gives UNKNOWN.
         */
        public static AirConditioningMode find(String name) {
            for (AirConditioningMode value : values()) {
                if (value.name.equals(name)) {
                    return value;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        /**
         * Delegates to find, so for this enum it never returns null.
         */
        public static AirConditioningMode read(String name) {
            return find(name);
        }

        /**
         * A null type throws NullPointerException at getName.
         */
        public static String write(AirConditioningMode type) {
            return type.getName();
        }
    }


    /**
     * Holds no fields: read ignores root and write emits an empty object, so the round trip is
     * always {} to cold to {}.
     */
    public static class cold
            implements EntityType {
        public static cold read(JsonNode root) {
            cold s = new cold();
            return s;
        }

        public static ObjectNode write(cold s) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }
    }


    /**
     * Payload with one required Integer slot stored under the "value" key.
     */
    public static class fanLevel
            implements EntityType {
        @Required
        private Slot<Integer> value;

        public static fanLevel read(JsonNode root) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
            fanLevel s = new fanLevel();
            // Jackson's get returns null when "value" is absent, and that null is passed to
            // readSlot as it is.
            s.setValue(IntentUtils.readSlot(root.get("value"), Integer.class));
            return s;
        }

        public static ObjectNode write(fanLevel s) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            // Unlike position in the outer class, value is written without any presence check.
            root.set("value", IntentUtils.writeSlot(s.value));
            return root;
        }

        public fanLevel() {
        }

        public fanLevel(Slot<Integer> value) {
            this.value = value;
        }

        @Required
        public Slot<Integer> getValue() {
            return this.value;
        }

        @Required
        public fanLevel setValue(Slot<Integer> value) {
            this.value = value;
            return this;
        }
    }


    /**
     * Payload whose required "name" slot holds an AirConditioningMode.
     */
    public static class mode
            implements EntityType {
        @Required
        private Slot<AirConditioningMode> name;

        public static mode read(JsonNode root) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
            mode s = new mode();
            // readSlot receives the enum class, so the slot's value is typed as
            // AirConditioningMode.
            s.setName(IntentUtils.readSlot(root.get("name"), AirConditioningMode.class));
            return s;
        }

        public static ObjectNode write(mode s) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            root.set("name", IntentUtils.writeSlot(s.name));
            return root;
        }

        public mode() {
        }

        public mode(Slot<AirConditioningMode> name) {
            this.name = name;
        }

        @Required
        public Slot<AirConditioningMode> getName() {
            return this.name;
        }

        @Required
        public mode setName(Slot<AirConditioningMode> name) {
            this.name = name;
            return this;
        }
    }


    /**
     * Payload with one required Double slot under "value"; its read and write follow the same
     * shape as fanLevel's.
     */
    public static class temperature
            implements EntityType {
        @Required
        private Slot<Double> value;

        public static temperature read(JsonNode root) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
            temperature s = new temperature();
            s.setValue(IntentUtils.readSlot(root.get("value"), Double.class));
            return s;
        }

        public static ObjectNode write(temperature s) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            root.set("value", IntentUtils.writeSlot(s.value));
            return root;
        }

        public temperature() {
        }

        public temperature(Slot<Double> value) {
            this.value = value;
        }

        @Required
        public Slot<Double> getValue() {
            return this.value;
        }

        @Required
        public temperature setValue(Slot<Double> value) {
            this.value = value;
            return this;
        }
    }
}
