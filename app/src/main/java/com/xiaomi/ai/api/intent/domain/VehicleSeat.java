/*
 * Converts an intent entity, made of a required entity type and two required enum-valued slots,
 * position and unit, to and from Jackson JSON trees. read takes the entity type from
 * IntentUtils.readEntityType and then reads both slots without checking that their keys exist.
 * write adds both keys, without condition, to the node IntentUtils.writeEntityType returns. Of the
 * nested entity types, fanLevel, mode, reclineDegree and temperature treat their single slot as
 * required, heating treats it as optional and ventilation has none. SeatMode and SeatUnit supply
 * enum payloads, each with a name lookup that falls back to its first constant.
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

/**
 * Seat entity whose position and unit are plain required slots rather than Optional. They stay
 * null until the three-argument constructor or the setters supply them.
 */
@SuppressWarnings({
        "WeakerAccess", "unused"
})
public class VehicleSeat<T extends EntityType> extends IntentionEntity<T, general> {
    // Plays the same role as in VehicleModule: it is set by the one- or three-argument constructor
    // or by setEntityType, and it is null after the no-arg constructor.
    @Required
    private T entity_type;

    // The payload is the VehiclePosition enum; read passes VehiclePosition.class to readSlot for
    // it.
    @Required
    private Slot<VehiclePosition> position;

    // The payload is the nested SeatUnit enum, which read requests with SeatUnit.class.
    @Required
    private Slot<SeatUnit> unit;

    // Leaves entity_type, position and unit all null, and write passes those nulls on to
    // IntentUtils.
    public VehicleSeat() {
    }

    // The constructor read uses; the setters fill position and unit straight after it.
    public VehicleSeat(T entity_type) {
        this.entity_type = entity_type;
    }

    // The only constructor that sets all three required values at once.
    public VehicleSeat(T entity_type, Slot<VehiclePosition> position, Slot<SeatUnit> unit) {
        this.entity_type = entity_type;
        this.position = position;
        this.unit = unit;
    }

    // Returns the stored entity_type as is, or null if none was ever set.
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    // Reads the entity type first, labelled "VehicleSeat", then both slots. Neither slot read is
    // guarded by has, so for an input object without "unit", JsonNode.get returns null and
    // readSlot receives that null.
    public static VehicleSeat read(JsonNode intentionEntityNode, Optional<String> intentionEntityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        VehicleSeat object = new VehicleSeat(IntentUtils.readEntityType(intentionEntityNode, "VehicleSeat", intentionEntityType));
        // position is read before unit, but the two reads do not depend on each other, so either
        // order gives the same object.
        object.setPosition(IntentUtils.readSlot(intentionEntityNode.get("position"), VehiclePosition.class));
        object.setUnit(IntentUtils.readSlot(intentionEntityNode.get("unit"), SeatUnit.class));
        return object;
    }

    // Unlike the optional slots in VehicleModule, position and unit are written on every call. If
    // writeSlot returns null, ObjectNode.set stores a JSON null, so both keys are present in the
    // output either way.
    public static JsonNode write(VehicleSeat intentionEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Throws ClassCastException if the entity-type node is not an ObjectNode.
        ObjectNode object = (ObjectNode) IntentUtils.writeEntityType(intentionEntity.entity_type);
        object.set("position", IntentUtils.writeSlot(intentionEntity.position));
        object.set("unit", IntentUtils.writeSlot(intentionEntity.unit));
        return object;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public VehicleSeat setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    // Returns the slot directly; it is null until read, the three-argument constructor or
    // setPosition supplies it.
    @Required
    public Slot<VehiclePosition> getPosition() {
        return position;
    }

    // Replaces position without wrapping it, so null is accepted and stored as is.
    @Required
    public VehicleSeat setPosition(Slot<VehiclePosition> position) {
        this.position = position;
        return this;
    }

    @Required
    public Slot<SeatUnit> getUnit() {
        return unit;
    }

    // Like setPosition, it stores the slot without an Optional and returns this for chaining.
    @Required
    public VehicleSeat setUnit(Slot<SeatUnit> unit) {
        this.unit = unit;
        return this;
    }

    // Entity type with one required Integer slot under the key "value"; read does not check for
    // the key, and write always emits it.
    public static class fanLevel implements EntityType {
        @Required
        private Slot<Integer> value;

        public fanLevel() {
        }

        /**
         * Sets the value directly; the no-arg constructor leaves it null instead.
         */
        public fanLevel(Slot<Integer> value) {
            this.value = value;
        }

        public static fanLevel read(JsonNode entityTypeNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            fanLevel entityType = new fanLevel();
            // JsonNode.get returns null when "value" is absent, and readSlot receives that null
            // unchanged.
            JsonNode valueNode = entityTypeNode.get("value");
            entityType.setValue(IntentUtils.readSlot(valueNode, Integer.class));
            return entityType;
        }

        public static ObjectNode write(fanLevel entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode entityTypeNode = IntentUtils.objectMapper.createObjectNode();
            // The "value" key is added on every call, even when the field is null.
            entityTypeNode.set("value", IntentUtils.writeSlot(entityType.value));
            return entityTypeNode;
        }

        @Required
        public Slot<Integer> getValue() {
            return value;
        }

        @Required
        public fanLevel setValue(Slot<Integer> value) {
            this.value = value;
            return this;
        }
    }

    // Same shape as fanLevel but with the value optional: an absent key leaves it empty and write
    // then adds no key, so a heating without a value serializes to an empty object.
    public static class heating implements EntityType {
        private Optional<Slot<Integer>> value = Optional.empty();

        public heating() {
        }

        public static heating read(JsonNode entityTypeNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            heating entityType = new heating();
            if (entityTypeNode.has("value")) {
                JsonNode valueNode = entityTypeNode.get("value");
                entityType.setValue(IntentUtils.readSlot(valueNode, Integer.class));
            }
            return entityType;
        }

        public static ObjectNode write(heating entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode entityTypeNode = IntentUtils.objectMapper.createObjectNode();
            if (entityType.value.isPresent()) {
                entityTypeNode.set("value", IntentUtils.writeSlot(entityType.value.get()));
            }
            return entityTypeNode;
        }

        public Optional<Slot<Integer>> getValue() {
            return value;
        }

        public heating setValue(Slot<Integer> value) {
            this.value = Optional.of(value);
            return this;
        }
    }

    // A separate class from VehicleModule.mode even though the simple name is shared; this one
    // holds a required name slot whose payload is the SeatMode enum.
    public static class mode implements EntityType {
        @Required
        private Slot<SeatMode> name;

        public mode() {
        }

        public mode(Slot<SeatMode> name) {
            this.name = name;
        }

        /**
         * Reads "name" without a has check and passes SeatMode.class to readSlot.
         */
        public static mode read(JsonNode entityTypeNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode entityType = new mode();
            JsonNode nameNode = entityTypeNode.get("name");
            entityType.setName(IntentUtils.readSlot(nameNode, SeatMode.class));
            return entityType;
        }

        public static ObjectNode write(mode entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode entityTypeNode = IntentUtils.objectMapper.createObjectNode();
            entityTypeNode.set("name", IntentUtils.writeSlot(entityType.name));
            return entityTypeNode;
        }

        @Required
        public Slot<SeatMode> getName() {
            return name;
        }

        @Required
        public mode setName(Slot<SeatMode> name) {
            this.name = name;
            return this;
        }
    }

    // Same shape as fanLevel: one required Integer slot under "value", read without a key check
    // and written on every call.
    public static class reclineDegree implements EntityType {
        @Required
        private Slot<Integer> value;

        public reclineDegree() {
        }

        public reclineDegree(Slot<Integer> value) {
            this.value = value;
        }

        public static reclineDegree read(JsonNode entityTypeNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            reclineDegree entityType = new reclineDegree();
            JsonNode valueNode = entityTypeNode.get("value");
            entityType.setValue(IntentUtils.readSlot(valueNode, Integer.class));
            return entityType;
        }

        public static ObjectNode write(reclineDegree entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode entityTypeNode = IntentUtils.objectMapper.createObjectNode();
            entityTypeNode.set("value", IntentUtils.writeSlot(entityType.value));
            return entityTypeNode;
        }

        @Required
        public Slot<Integer> getValue() {
            return value;
        }

        @Required
        public reclineDegree setValue(Slot<Integer> value) {
            this.value = value;
            return this;
        }
    }

    // Like fanLevel, except the slot payload is Double and is read with Double.class.
    public static class temperature implements EntityType {
        @Required
        private Slot<Double> value;

        public temperature() {
        }

        public temperature(Slot<Double> value) {
            this.value = value;
        }

        public static temperature read(JsonNode entityTypeNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            temperature entityType = new temperature();
            JsonNode valueNode = entityTypeNode.get("value");
            entityType.setValue(IntentUtils.readSlot(valueNode, Double.class));
            return entityType;
        }

        public static ObjectNode write(temperature entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode entityTypeNode = IntentUtils.objectMapper.createObjectNode();
            entityTypeNode.set("value", IntentUtils.writeSlot(entityType.value));
            return entityTypeNode;
        }

        @Required
        public Slot<Double> getValue() {
            return value;
        }

        @Required
        public temperature setValue(Slot<Double> value) {
            this.value = value;
            return this;
        }
    }

    // Entity type without slots: read ignores its node and write returns a new empty ObjectNode,
    // so every ventilation serializes the same way.
    public static class ventilation implements EntityType {

        public ventilation() {
        }

        public static ventilation read(JsonNode entityTypeNode) {
            return new ventilation();
        }

        public static ObjectNode write(ventilation entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    // Has a single constant, so find returns DEFAULT for every input: either the name matches it
    // or the fallback to values()[0] picks it.
    public enum SeatMode {
        @JsonEnumDefaultValue DEFAULT(0, "DEFAULT");
        
        private int id;
        private String name;

        private SeatMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * For example, find("ECO"), find("DEFAULT") and find(null) all return DEFAULT.
         */
        public static SeatMode find(String name) {
            for (SeatMode ele : values()) {
                if (ele.name.equals(name)) {
                    return ele;
                }
            }
            if (values().length > 0) {
                return values()[0];
            }
            return null;
        }

        public static SeatMode read(String value) {
            return SeatMode.find(value);
        }

        /**
         * Dereferences data, so a null argument throws NullPointerException; otherwise it returns
         * the name field, which equals the constant name.
         */
        public static String write(SeatMode data) {
            return data.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }
    
    // Seat units with ids from -1 to 2; UNKNOWN is declared first, so it is both the Jackson
    // default value and the fallback for find.
    public enum SeatUnit {
        @JsonEnumDefaultValue UNKNOWN(-1, "UNKNOWN"),
        BACK(0, "BACK"),
        LUMBAR(1, "LUMBAR"),
        FRONT_BACK(2, "FRONT_BACK");
        
        private int id;
        private String name;

        private SeatUnit(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Matching is exact and case-sensitive, so find("back") returns UNKNOWN, because only
         * "BACK" matches BACK.
         */
        public static SeatUnit find(String name) {
            for (SeatUnit ele : values()) {
                if (ele.name.equals(name)) {
                    return ele;
                }
            }
            if (values().length > 0) {
                return values()[0];
            }
            return null;
        }

        public static SeatUnit read(String value) {
            return SeatUnit.find(value);
        }

        public static String write(SeatUnit data) {
            return data.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }
}
