/*
 * Defines the vehicle-control intent. Vehicle holds one entity-type value T and converts it to and
 * from Jackson JSON, while the nested classes are the possible entity types and the enums are the
 * values their slots carry. Vehicle.read passes the JSON node and an optional name to
 * IntentUtils.readEntityType under the fixed label "Vehicle", and Vehicle.write passes the held
 * value to IntentUtils.writeEntityType. Each nested type has a static read that builds an instance
 * from a JsonNode and a static write that returns a fresh ObjectNode. Slot fields go through
 * IntentUtils.readSlot and IntentUtils.writeSlot under the same key on both sides. Every enum
 * pairs each constant with an int id and a string name, and its find falls back to the first
 * declared constant when no name matches.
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
 *  汽车控制。
 *
 */
public class Vehicle<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Entity type with one required slot holding a DrivingMode, stored under the JSON key "name".
     * Because read and write use the same key, an object written here reads back into the same
     * field.
     */
    public static class mode implements EntityType {
        /**
         * The field is null after the no-argument constructor. read always calls setName, even
         * when the JSON has no "name" key.
         */
        @Required
        private Slot<Vehicle.DrivingMode> name;

        public mode() {
        }

        public mode(final Slot<Vehicle.DrivingMode> name) {
            this.name = name;
        }

        /**
         * Builds the instance through the empty constructor, then the chaining setter.
         * jsonNode.get returns null when "name" is absent, and that null goes straight to
         * IntentUtils.readSlot with DrivingMode.class as the target. A null jsonNode throws
         * NullPointerException here before readSlot is reached.
         */
        public static Vehicle.mode read(final JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            Vehicle.mode mode = new Vehicle.mode();

            mode.setName(
                    IntentUtils.readSlot(jsonNode.get("name"), Vehicle.DrivingMode.class)
            );
            return mode;
        }

        /**
         * Sets the "name" key on every call, whatever the field holds, using the node
         * IntentUtils.writeSlot builds. Exceptions raised inside IntentUtils are not caught here
         * and reach the caller.
         */
        public static ObjectNode write(final Vehicle.mode mode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.set("name", IntentUtils.writeSlot(mode.name));
            return objectNode;
        }

        /**
         * 汽车行驶模式
         *
         */
        @Required
        public Slot<Vehicle.DrivingMode> getName() {
            return this.name;
        }

        /**
         * 汽车行驶模式
         *
         */
        @Required
        public Vehicle.mode setName(final Slot<Vehicle.DrivingMode> name) {
            this.name = name;
            // Returning this is what lets read build and fill the instance in one expression. The
            // other setters in this file use the same fluent style.
            return this;
        }
    }

    /**
     * Driving-mode values carried by mode's slot. Each constant's string name is spelled exactly
     * like its identifier, so write(SPORT) gives "SPORT" and read("SPORT") gives SPORT back.
     */
    public enum DrivingMode {
        /**
         * Jackson uses this constant for unrecognised input when its read-unknown-as-default
         * feature is on. find's own fallback also lands here, because UNKNOWN is declared first.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1, "UNKNOWN"),
        NORMAL(0, "NORMAL"),
        ECONOMICAL(1, "ECONOMICAL"),
        DEFAULT(2, "DEFAULT"),
        HYBRID_FIRST(3, "HYBRID_FIRST"),
        ELECTRIC_FIRST(4, "ELECTRIC_FIRST"),
        DRIVING_CHARGE(5, "DRIVING_CHARGE"),
        SPORT(6, "SPORT"),
        PERFORMANCE(7, "PERFORMANCE"),
        CUSTOM(8, "CUSTOM");

        /**
         * The ids are -1 for UNKNOWN, then 0 to 8 in declaration order. find, read and write never
         * consult them; only getId exposes them.
         */
        private int id;
        private String name;

        DrivingMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * 找枚举
         *
         */
        public static Vehicle.DrivingMode find(String name) {
            // Scans the constants in declaration order using exact, case-sensitive String.equals,
            // so "sport" matches nothing. A null argument never matches either, since equals(null)
            // is false, and so it reaches the fallback.
            for (Vehicle.DrivingMode item : Vehicle.DrivingMode.values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }
            // An unmatched name yields the first declared constant, UNKNOWN, rather than null or
            // an exception: find("TURBO") returns UNKNOWN. The length test is always true here,
            // because the enum declares ten constants.
            return values().length > 0 ? values()[0] : null;
        }

        /**
         * 读取枚举
         *
         */
        public static Vehicle.DrivingMode read(String context) {
            // Plain alias of find, so a string this enum does not know is read as UNKNOWN.
            return find(context);
        }

        /**
         * 写入枚举
         *
         */
        public static String write(Vehicle.DrivingMode context) {
            // Dereferences the argument, so passing null throws NullPointerException instead of
            // producing a string.
            return context.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * The vehicle-condition items that the condition entity type can name. ids are -1 for UNKNOWN,
     * then 0 to 15, and every string name matches its identifier.
     */
    public enum VehicleConditionType {
        @JsonEnumDefaultValue
        UNKNOWN(-1, "UNKNOWN"),
        COMPREHENSIVE_ENDURANCE(0, "COMPREHENSIVE_ENDURANCE"),
        TOTAL_ENDURANCE(1, "TOTAL_ENDURANCE"),
        EV_ENDURANCE(2, "EV_ENDURANCE"),
        FUEL_ENDURANCE(3, "FUEL_ENDURANCE"),
        TYRE_PRESSURE(4, "TYRE_PRESSURE"),
        TYRE_TEMPERATURE(5, "TYRE_TEMPERATURE"),
        TYRE_CONDITION(6, "TYRE_CONDITION"),
        MILEAGE(7, "MILEAGE"),
        TOTAL_ENERGY_CONSUMPTION(8, "TOTAL_ENERGY_CONSUMPTION"),
        AVERAGE_ENERGY_CONSUMPTION(9, "AVERAGE_ENERGY_CONSUMPTION"),
        TRAVEL_TIME(10, "TRAVEL_TIME"),
        SERVICE_CYCLE(11, "SERVICE_CYCLE"),
        ECU_AND_SENSOR_FAULT(12, "ECU_AND_SENSOR_FAULT"),
        BATTERY(13, "BATTERY"),
        VEHICLE_CONFIGURATION(14, "VEHICLE_CONFIGURATION"),
        ENERGY(15, "ENERGY");

        private int id;
        private String name;

        VehicleConditionType(final int id, final String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * 找枚举
         *
         */
        public static Vehicle.VehicleConditionType find(String name) {
            // Uses the same exact-match scan as the other enums. For example, find("MILEAGE")
            // succeeds on the ninth comparison: UNKNOWN and seven other constants come before it.
            for (Vehicle.VehicleConditionType item : Vehicle.VehicleConditionType.values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }
            // When no name matches, returns UNKNOWN, the first of the seventeen constants.
            return values().length > 0 ? values()[0] : null;
        }

        /**
         * 读取枚举
         *
         */
        public static Vehicle.VehicleConditionType read(String context) {
            // Delegates to find, so unknown condition names read as UNKNOWN.
            return find(context);
        }

        /**
         * 写入枚举
         *
         */
        public static String write(Vehicle.VehicleConditionType context) {
            // Returns the stored name, which is the same text find compares against, so write
            // followed by read returns the original constant.
            return context.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Field-less entity type. read ignores the node it is given, and write returns a new empty
     * ObjectNode, so the type alone carries the meaning.
     */
    public static class bsd implements EntityType {

        public static Vehicle.bsd read(final JsonNode jsonNode) {
            return new Vehicle.bsd();
        }

        public static ObjectNode write(Vehicle.bsd bsd) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    /**
     * Same field-less pattern as bsd: nothing is read from the node, and the written object is
     * always {}.
     */
    public static class adas implements EntityType {

        public static Vehicle.adas read(final JsonNode jsonNode) {
            return new Vehicle.adas();
        }

        public static ObjectNode write(Vehicle.adas adas) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    /**
     * Field-less as well. Its JSON form is an empty object, and any keys present on input are
     * dropped.
     */
    public static class syncTemperatureControl implements EntityType {

        public static Vehicle.syncTemperatureControl read(final JsonNode jsonNode) {
            return new Vehicle.syncTemperatureControl();
        }

        public static ObjectNode write(Vehicle.syncTemperatureControl syncTemperatureControl) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    /**
     * Another entity type with no fields. read and write do not look at their arguments.
     */
    public static class hdc implements EntityType {

        public static Vehicle.hdc read(final JsonNode jsonNode) {
            return new Vehicle.hdc();
        }

        public static ObjectNode write(Vehicle.hdc hdc) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    /**
     * Entity type with one required slot holding a VehiclePosition under the JSON key "position".
     */
    public static class acSweepWind implements EntityType {

        @Required
        private Slot<VehiclePosition> position;

        public acSweepWind() {
        }

        public acSweepWind(final Slot<VehiclePosition> position) {
            this.position = position;
        }

        /**
         * There is no has() check before the lookup, unlike screen and energyRecovery. A missing
         * "position" key therefore passes null into IntentUtils.readSlot instead of leaving the
         * field unset.
         */
        public static Vehicle.acSweepWind read(final JsonNode jsonNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Vehicle.acSweepWind acSweepWind = new Vehicle.acSweepWind();

            acSweepWind.setPosition(
                    IntentUtils.readSlot(jsonNode.get("position"), VehiclePosition.class)
            );
            return acSweepWind;
        }

        /**
         * Writes the "position" key on every call. It must keep the same spelling read uses, or a
         * write followed by a read would lose the slot.
         */
        public static ObjectNode write(final Vehicle.acSweepWind acSweepWind)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.set(
                    "position",
                    IntentUtils.writeSlot(acSweepWind.position)
            );
            return objectNode;
        }

        /**
         * 位置
         *
         */
        @Required
        public Slot<VehiclePosition> getPosition() {
            return this.position;
        }

        /**
         * 位置
         *
         */
        @Required
        public Vehicle.acSweepWind setPosition(final Slot<VehiclePosition> position) {
            this.position = position;
            return this;
        }
    }

    /**
     * Same single-position shape as acSweepWind. The slot is required, read without a presence
     * check, and written under "position" on every call.
     */
    public static class greetingSeat implements EntityType {

        @Required
        private Slot<VehiclePosition> position;

        public greetingSeat() {
        }

        public greetingSeat(final Slot<VehiclePosition> position) {
            this.position = position;
        }

        /**
         * jsonNode.get yields null for an absent key, and that null is handed to readSlot with
         * VehiclePosition.class.
         */
        public static Vehicle.greetingSeat read(final JsonNode jsonNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Vehicle.greetingSeat greetingSeat = new Vehicle.greetingSeat();

            greetingSeat.setPosition(
                    IntentUtils.readSlot(jsonNode.get("position"), VehiclePosition.class)
            );
            return greetingSeat;
        }

        /**
         * Emits one "position" entry built by IntentUtils.writeSlot from the current field.
         */
        public static ObjectNode write(final Vehicle.greetingSeat greetingSeat)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.set(
                    "position",
                    IntentUtils.writeSlot(greetingSeat.position)
            );
            return objectNode;
        }

        /**
         * 座位
         *
         */
        @Required
        public Slot<VehiclePosition> getPosition() {
            return this.position;
        }

        /**
         * 座位
         *
         */
        @Required
        public Vehicle.greetingSeat setPosition(final Slot<VehiclePosition> position) {
            this.position = position;
            return this;
        }
    }

    /**
     * Another entity type holding one VehiclePosition slot under "position", with the same read
     * and write pairing as greetingSeat.
     */
    public static class doorHandle implements EntityType {

        @Required
        private Slot<VehiclePosition> position;

        public doorHandle() {
        }

        public doorHandle(final Slot<VehiclePosition> position) {
            this.position = position;
        }

        /**
         * Builds an empty instance, then fills position from the node's "position" child through
         * readSlot.
         */
        public static Vehicle.doorHandle read(final JsonNode jsonNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Vehicle.doorHandle doorHandle = new Vehicle.doorHandle();

            doorHandle.setPosition(
                    IntentUtils.readSlot(jsonNode.get("position"), VehiclePosition.class)
            );
            return doorHandle;
        }

        /**
         * The key written here must match the "position" key read looks up.
         */
        public static ObjectNode write(final Vehicle.doorHandle doorHandle)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.set(
                    "position",
                    IntentUtils.writeSlot(doorHandle.position)
            );
            return objectNode;
        }

        /**
         * 车门方位
         *
         */
        @Required
        public Slot<VehiclePosition> getPosition() {
            return this.position;
        }

        @Required
        public Vehicle.doorHandle setPosition(final Slot<VehiclePosition> position) {
            this.position = position;
            return this;
        }
    }

    /**
     * Field-less entity type. It serialises to an empty object and ignores its input node.
     */
    public static class screensaver implements EntityType {

        public static Vehicle.screensaver read(final JsonNode jsonNode) {
            return new Vehicle.screensaver();
        }

        public static ObjectNode write(Vehicle.screensaver screensaver) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * One required VehiclePosition slot under "position", handled like the other position-bearing
     * types in this file.
     */
    public static class autoArea implements EntityType {

        @Required
        private Slot<VehiclePosition> position;

        public autoArea() {
        }

        public autoArea(final Slot<VehiclePosition> position) {
            this.position = position;
        }

        /**
         * Reads "position" without checking whether it exists, so the outcome for a missing key is
         * whatever readSlot does with null.
         */
        public static Vehicle.autoArea read(final JsonNode jsonNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Vehicle.autoArea autoArea = new Vehicle.autoArea();

            autoArea.setPosition(
                    IntentUtils.readSlot(jsonNode.get("position"), VehiclePosition.class)
            );
            return autoArea;
        }

        public static ObjectNode write(final Vehicle.autoArea autoArea)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.set(
                    "position",
                    IntentUtils.writeSlot(autoArea.position)
            );
            return objectNode;
        }

        /**
         * 方位
         */
        @Required
        public Slot<VehiclePosition> getPosition() {
            return this.position;
        }

        /**
         * 方位
         *
         */
        @Required
        public Vehicle.autoArea setPosition(final Slot<VehiclePosition> position) {
            this.position = position;
            return this;
        }
    }

    /**
     * No fields. read returns a fresh instance, and write returns {}.
     */
    public static class rainAndSnowMode implements EntityType {

        public static Vehicle.rainAndSnowMode read(final JsonNode jsonNode) {
            return new Vehicle.rainAndSnowMode();
        }

        public static ObjectNode write(Vehicle.rainAndSnowMode rainAndSnowMode) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Entity type whose only required slot is a VehiclePosition under the key "position".
     */
    public static class wiperMaintenance implements EntityType {

        @Required
        private Slot<VehiclePosition> position;

        public wiperMaintenance() {
        }

        public wiperMaintenance(final Slot<VehiclePosition> position) {
            this.position = position;
        }

        /**
         * Same read sequence as the other position types: construct, look up "position", convert
         * through readSlot, store through setPosition.
         */
        public static Vehicle.wiperMaintenance read(final JsonNode jsonNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Vehicle.wiperMaintenance wiperMaintenance = new Vehicle.wiperMaintenance();

            wiperMaintenance.setPosition(
                    IntentUtils.readSlot(jsonNode.get("position"), VehiclePosition.class)
            );
            return wiperMaintenance;
        }

        public static ObjectNode write(final Vehicle.wiperMaintenance wiperMaintenance)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.set("position", IntentUtils.writeSlot(wiperMaintenance.position));
            return objectNode;
        }

        /**
         * 雨刮器位置
         *
         */
        @Required
        public Slot<VehiclePosition> getPosition() {
            return this.position;
        }

        /**
         * 雨刮器位置
         *
         */
        @Required
        public Vehicle.wiperMaintenance setPosition(final Slot<VehiclePosition> position) {
            this.position = position;
            return this;
        }
    }

    /**
     * Field-less entity type with the usual empty read and write.
     */
    public static class energyManagement implements EntityType {

        public static Vehicle.energyManagement read(final JsonNode jsonNode) {
            return new Vehicle.energyManagement();
        }

        public static ObjectNode write(Vehicle.energyManagement energyManagement) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Also field-less: it carries no data beyond its own type.
     */
    public static class pullMode implements EntityType {

        public static Vehicle.pullMode read(final JsonNode jsonNode) {
            return new Vehicle.pullMode();
        }

        public static ObjectNode write(Vehicle.pullMode pullMode) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Entity type whose one required slot carries a CameraDirective under the JSON key
     * "directive", not "position".
     */
    public static class camera implements EntityType {

        @Required
        private Slot<Vehicle.CameraDirective> directive;

        public camera() {
        }

        public camera(final Slot<Vehicle.CameraDirective> directive) {
            this.directive = directive;
        }

        /**
         * Looks up "directive" and converts it with CameraDirective.class. As elsewhere, a missing
         * key passes null into readSlot.
         */
        public static Vehicle.camera read(final JsonNode jsonNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Vehicle.camera camera = new Vehicle.camera();

            camera.setDirective(
                    IntentUtils.readSlot(jsonNode.get("directive"), Vehicle.CameraDirective.class)
            );
            return camera;
        }

        /**
         * Always sets "directive", using the same key that read looks up.
         */
        public static ObjectNode write(final Vehicle.camera camera)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.set("directive", IntentUtils.writeSlot(camera.directive));
            return objectNode;
        }

        /**
         * 拍摄命令
         *
         */
        @Required
        public Slot<Vehicle.CameraDirective> getDirective() {
            return this.directive;
        }

        @Required
        public Vehicle.camera setDirective(final Slot<Vehicle.CameraDirective> directive) {
            this.directive = directive;
            return this;
        }
    }

    /**
     * Camera commands for the camera entity. There are five constants: UNKNOWN with id -1, then
     * ids 0 to 3.
     */
    public enum CameraDirective {
        @JsonEnumDefaultValue
        UNKNOWN(-1, "UNKNOWN"),
        SELFIE_PHOTO(0, "SELFIE_PHOTO"),
        SELFIE_VIDEO(1, "SELFIE_VIDEO"),
        PHOTO_IN_CAR(2, "PHOTO_IN_CAR"),
        VIDEO_IN_CAR(3, "VIDEO_IN_CAR");

        private int id;
        private String name;

        CameraDirective(final int id, final String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * 找枚举
         *
         */
        public static Vehicle.CameraDirective find(String name) {
            for (Vehicle.CameraDirective item : Vehicle.CameraDirective.values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }
            // A directive name that is not listed, such as "PANORAMA", falls back to UNKNOWN.
            return values().length > 0 ? values()[0] : null;
        }

        /**
         * 读取枚举
         *
         */
        public static Vehicle.CameraDirective read(String context) {
            return find(context);
        }

        /**
         * 写入枚举
         *
         */
        public static String write(Vehicle.CameraDirective context) {
            return context.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Field-less entity type. Its JSON form is {}.
     */
    public static class totalEndurance implements EntityType {

        public static Vehicle.totalEndurance read(final JsonNode jsonNode) {
            return new Vehicle.totalEndurance();
        }

        public static ObjectNode write(Vehicle.totalEndurance totalEndurance) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * No fields. The input node is ignored, and the output is a new empty ObjectNode.
     */
    public static class negativeOxygenIon implements EntityType {

        public static Vehicle.negativeOxygenIon read(final JsonNode jsonNode) {
            return new Vehicle.negativeOxygenIon();
        }

        public static ObjectNode write(Vehicle.negativeOxygenIon negativeOxygenIon) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Entity type with one required VehiclePosition slot under "position", built like acSweepWind.
     */
    public static class ventilationMode implements EntityType {

        @Required
        private Slot<VehiclePosition> position;

        public ventilationMode() {
        }

        public ventilationMode(final Slot<VehiclePosition> position) {
            this.position = position;
        }

        /**
         * Fills position from the node's "position" child through readSlot, with no presence
         * check.
         */
        public static Vehicle.ventilationMode read(final JsonNode jsonNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Vehicle.ventilationMode ventilationMode = new Vehicle.ventilationMode();

            ventilationMode.setPosition(
                    IntentUtils.readSlot(jsonNode.get("position"), VehiclePosition.class)
            );
            return ventilationMode;
        }

        public static ObjectNode write(final Vehicle.ventilationMode ventilationMode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.set("position", IntentUtils.writeSlot(ventilationMode.position));
            return objectNode;
        }

        /**
         * 座位
         *
         */
        @Required
        public Slot<VehiclePosition> getPosition() {
            return this.position;
        }

        /**
         * 座位
         *
         */
        @Required
        public Vehicle.ventilationMode setPosition(final Slot<VehiclePosition> position) {
            this.position = position;
            return this;
        }
    }

    /**
     * Field-less entity type with empty read and write.
     */
    public static class cellularData implements EntityType {

        public static Vehicle.cellularData read(final JsonNode jsonNode) {
            return new Vehicle.cellularData();
        }

        public static ObjectNode write(Vehicle.cellularData cellularData) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    /**
     * Field-less. write ignores its parameter, here named alarmControl, and returns {}.
     */
    public static class centralLock implements EntityType {

        public static Vehicle.centralLock read(final JsonNode jsonNode) {
            return new Vehicle.centralLock();
        }

        public static ObjectNode write(Vehicle.centralLock alarmControl) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    /**
     * Another entity type with no fields and an empty JSON form.
     */
    public static class evEndurance implements EntityType {

        public static Vehicle.evEndurance read(final JsonNode jsonNode) {
            return new Vehicle.evEndurance();
        }

        public static ObjectNode write(Vehicle.evEndurance evEndurance) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    /**
     * No fields. read discards the node, and write returns a fresh empty object.
     */
    public static class rearArea implements EntityType {

        public static Vehicle.rearArea read(final JsonNode jsonNode) {
            return new Vehicle.rearArea();
        }

        public static ObjectNode write(Vehicle.rearArea rearArea) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Field-less entity type following the bsd pattern.
     */
    public static class radarWarning implements EntityType {

        public static Vehicle.radarWarning read(final JsonNode jsonNode) {
            return new Vehicle.radarWarning();
        }

        public static ObjectNode write(Vehicle.radarWarning radarWarning) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    /**
     * Field-less. Each write call creates a new empty ObjectNode, so callers can add to it without
     * affecting other results.
     */
    public static class tailGate implements EntityType {

        public static Vehicle.tailGate read(final JsonNode jsonNode) {
            return new Vehicle.tailGate();
        }

        public static ObjectNode write(Vehicle.tailGate tailGate) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    /**
     * No fields. It serialises to {} and deserialises by ignoring its input.
     */
    public static class fuelEndurance implements EntityType {

        public static Vehicle.fuelEndurance read(final JsonNode jsonNode) {
            return new Vehicle.fuelEndurance();
        }

        public static ObjectNode write(Vehicle.fuelEndurance fuelEndurance) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    /**
     * Field-less entity type.
     */
    public static class acc implements EntityType {

        public static Vehicle.acc read(final JsonNode jsonNode) {
            return new Vehicle.acc();
        }

        public static ObjectNode write(Vehicle.acc acc) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    /**
     * Field-less entity type with empty read and write.
     */
    public static class scentSystem implements EntityType {

        public static Vehicle.scentSystem read(final JsonNode jsonNode) {
            return new Vehicle.scentSystem();
        }

        public static ObjectNode write(Vehicle.scentSystem scentSystem) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    /**
     * No fields. read and write do not touch their arguments.
     */
    public static class esp implements EntityType {

        public static Vehicle.esp read(final JsonNode jsonNode) {
            return new Vehicle.esp();
        }

        public static ObjectNode write(Vehicle.esp esp) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    /**
     * Field-less entity type following the same empty pattern.
     */
    public static class autoDefogDefrost implements EntityType {

        public static Vehicle.autoDefogDefrost read(final JsonNode jsonNode) {
            return new Vehicle.autoDefogDefrost();
        }

        public static ObjectNode write(Vehicle.autoDefogDefrost autoDefogDefrost) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    /**
     * Field-less. Its JSON form is always an empty object.
     */
    public static class fm implements EntityType {

        public static Vehicle.fm read(final JsonNode jsonNode) {
            return new Vehicle.fm();
        }

        public static ObjectNode write(Vehicle.fm fm) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    /**
     * The only optional field in this class besides screen's mode. level starts as
     * Optional.empty(), so a new instance writes no "level" key.
     */
    public static class energyRecovery implements EntityType {

        /**
         * Starts empty, so an instance built by the no-argument constructor or by read from JSON
         * without "level" reports no level.
         */
        private Optional<Slot<EnergyLevel>> level = Optional.empty();

        public energyRecovery() {
        }

        /**
         * Checks has("level") first, so a missing key leaves level empty and a later write omits
         * the key again. With Jackson, a key present with an explicit JSON null still counts as
         * present, so its NullNode is handed to readSlot.
         */
        public static Vehicle.energyRecovery read(final JsonNode jsonNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Vehicle.energyRecovery energyRecovery = new Vehicle.energyRecovery();

            if (jsonNode.has("level")) {
                energyRecovery.setLevel(
                        IntentUtils
                                .readSlot(jsonNode.get("level"), Vehicle.EnergyLevel.class)
                );
            }
            return energyRecovery;
        }

        /**
         * Adds "level" only when the Optional is present. A fresh instance writes {}, and one with
         * a level writes a single "level" entry built by writeSlot.
         */
        public static ObjectNode write(final Vehicle.energyRecovery energyRecovery)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

            if (energyRecovery.level.isPresent()) {
                objectNode.set(
                        "level",
                        IntentUtils
                                .writeSlot(energyRecovery.level.get())
                );
            }
            return objectNode;
        }

        /**
         * 档位
         *
         */
        public Optional<Slot<Vehicle.EnergyLevel>> getLevel() {
            // Returns the Optional wrapper, not the slot itself, so callers test isPresent before
            // calling get.
            return this.level;
        }

        /**
         * 档位
         *
         */
        public Vehicle.energyRecovery setLevel(final Slot<Vehicle.EnergyLevel> level) {
            // Wraps the slot in Optional.of. No method here clears level back to empty once it
            // has been set.
            this.level = Optional.of(level);
            return this;
        }
    }

    /**
     * Unlike the other enums here, this one has no UNKNOWN constant. ids start at 1, and the
     * default-value annotation sits on Standard.
     */
    public enum EnergyLevel {
        @JsonEnumDefaultValue
        Standard(1, "Standard"),
        Strong(2, "Strong");

        private int id;
        private String name;

        EnergyLevel(final int id, final String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * 找枚举
         *
         */
        public static Vehicle.EnergyLevel find(String name) {
            for (Vehicle.EnergyLevel item : Vehicle.EnergyLevel.values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }
            // An unmatched or null name falls back to Standard, the first constant. Because
            // matching is case-sensitive, "standard" also ends up as Standard, but only through
            // this fallback, as does "Weak".
            return values().length > 0 ? values()[0] : null;
        }

        /**
         * 读取枚举
         *
         */
        public static Vehicle.EnergyLevel read(String context) {
            return find(context);
        }

        /**
         * 写入枚举
         *
         */
        public static String write(Vehicle.EnergyLevel context) {
            // Produces "Standard" or "Strong" in mixed case, exactly as the constants spell them.
            return context.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Field-less entity type. It serialises to {}.
     */
    public static class comprehensiveEndurance implements EntityType {

        public static Vehicle.comprehensiveEndurance read(final JsonNode jsonNode) {
            return new Vehicle.comprehensiveEndurance();
        }

        public static ObjectNode write(Vehicle.comprehensiveEndurance comprehensiveEndurance) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    /**
     * Entity type naming one vehicle-condition item: a required VehicleConditionType slot under
     * the JSON key "name".
     */
    public static class condition implements EntityType {

        @Required
        private Slot<Vehicle.VehicleConditionType> name;

        public condition() {
        }

        public condition(final Slot<Vehicle.VehicleConditionType> name) {
            this.name = name;
        }

        /**
         * Reads "name" with VehicleConditionType.class as the target. There is no presence check,
         * so an absent key passes null to readSlot.
         */
        public static Vehicle.condition read(final JsonNode jsonNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Vehicle.condition condition = new Vehicle.condition();

            condition.setName(
                    IntentUtils.readSlot(jsonNode.get("name"), Vehicle.VehicleConditionType.class)
            );
            return condition;
        }

        /**
         * Always writes the "name" key from the current slot, matching the key read uses.
         */
        public static ObjectNode write(final Vehicle.condition condition)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

            objectNode.set("name", IntentUtils.writeSlot(condition.name));
            return objectNode;
        }

        /**
         * 获取车况时，此参数为需要获取的车况项
         *
         */
        @Required
        public Slot<Vehicle.VehicleConditionType> getName() {
            return this.name;
        }

        /**
         * 获取车况时，此参数为需要获取的车况项
         *
         */
        @Required
        public Vehicle.condition setName(final Slot<Vehicle.VehicleConditionType> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Field-less entity type with empty read and write.
     */
    public static class lka implements EntityType {

        public static Vehicle.lka read(final JsonNode jsonNode) {
            return new Vehicle.lka();
        }

        public static ObjectNode write(Vehicle.lka lka) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    /**
     * Entity type with an optional ScreenMode slot under "mode". It works like energyRecovery:
     * empty by default, read only when the key exists, and written only when present.
     */
    public static class screen implements EntityType {

        /**
         * Starts empty, so write emits {} until setMode has been called.
         */
        private Optional<Slot<ScreenMode>> mode = Optional.empty();

        public screen() {
        }

        /**
         * The has("mode") guard keeps mode empty when the key is absent, so JSON without "mode"
         * reads back and writes out unchanged as {}.
         */
        public static Vehicle.screen read(final JsonNode jsonNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Vehicle.screen screen = new Vehicle.screen();

            if (jsonNode.has("mode")) {
                screen.setMode(
                        IntentUtils
                                .readSlot(jsonNode.get("mode"), Vehicle.ScreenMode.class)
                );
            }
            return screen;
        }

        /**
         * Skips the "mode" key entirely when mode is empty, rather than writing a null value.
         */
        public static ObjectNode write(final Vehicle.screen screen)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

            if (screen.mode.isPresent()) {
                objectNode.set(
                        "mode",
                        IntentUtils
                                .writeSlot(screen.mode.get())
                );
            }
            return objectNode;
        }

        /**
         * 模式
         *
         */
        public Optional<Slot<Vehicle.ScreenMode>> getMode() {
            // Returns the Optional wrapper, so an unset mode shows as an empty Optional rather
            // than null.
            return this.mode;
        }

        /**
         * 模式
         *
         */
        public Vehicle.screen setMode(final Slot<Vehicle.ScreenMode> mode) {
            // Wraps the slot in Optional.of. No method here resets mode to empty once it is set.
            this.mode = Optional.of(mode);
            return this;
        }
    }

    /**
     * Screen layouts for the screen entity: UNKNOWN with id -1, then ids 0 to 2.
     */
    public enum ScreenMode {
        @JsonEnumDefaultValue
        UNKNOWN(-1, "UNKNOWN"),
        LANDSCAPE(0, "LANDSCAPE"),
        PORTRAIT(1, "PORTRAIT"),
        CINEMA(2, "CINEMA");

        private int id;
        private String name;

        ScreenMode(final int id, final String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * 找枚举
         *
         */
        public static Vehicle.ScreenMode find(String name) {
            for (Vehicle.ScreenMode item : Vehicle.ScreenMode.values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }
            // Names outside the four listed, such as "SPLIT", fall back to UNKNOWN.
            return values().length > 0 ? values()[0] : null;
        }

        /**
         * 读取枚举
         *
         */
        public static Vehicle.ScreenMode read(String context) {
            return find(context);
        }

        /**
         * 写入枚举
         *
         */
        public static String write(Vehicle.ScreenMode context) {
            return context.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Field-less entity type. Its JSON form is {}.
     */
    public static class fuelLock implements EntityType {

        public static Vehicle.fuelLock read(final JsonNode jsonNode) {
            return new Vehicle.fuelLock();
        }

        public static ObjectNode write(Vehicle.fuelLock fuelLock) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    /**
     * No fields. read and write ignore their arguments.
     */
    public static class ldw implements EntityType {

        public static Vehicle.ldw read(final JsonNode jsonNode) {
            return new Vehicle.ldw();
        }

        public static ObjectNode write(Vehicle.ldw ldw) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    /**
     * Field-less entity type following the bsd pattern.
     */
    public static class frontArea implements EntityType {

        public static Vehicle.frontArea read(final JsonNode jsonNode) {
            return new Vehicle.frontArea();
        }

        public static ObjectNode write(Vehicle.frontArea frontArea) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    /**
     * Field-less. It serialises to a new empty ObjectNode on each call.
     */
    public static class wirelessPower implements EntityType {

        public static Vehicle.wirelessPower read(final JsonNode jsonNode) {
            return new Vehicle.wirelessPower();
        }

        public static ObjectNode write(Vehicle.wirelessPower wirelessPower) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Field-less entity type with the usual empty read and write.
     */
    public static class fullView implements EntityType {

        public static Vehicle.fullView read(final JsonNode jsonNode) {
            return new Vehicle.fullView();
        }

        public static ObjectNode write(Vehicle.fullView fullView) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    /**
     * No fields. Its input is ignored, and its output is {}.
     */
    public static class scanRadio implements EntityType {

        public static Vehicle.scanRadio read(final JsonNode jsonNode) {
            return new Vehicle.scanRadio();
        }

        public static ObjectNode write(Vehicle.scanRadio scanRadio) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    /**
     * Air-conditioning modes: UNKNOWN with id -1, then ids 0 to 2. find, read and write follow the
     * shared enum pattern.
     */
    public enum ACGeneralMode {
        @JsonEnumDefaultValue
        UNKNOWN(-1, "UNKNOWN"),
        BLOW_MODE(0, "BLOW_MODE"),
        RECIRCULATION_MODE(1, "RECIRCULATION_MODE"),
        AC_MODE(2, "AC_MODE");

        private int id;
        private String name;

        ACGeneralMode(final int id, final String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * 找枚举
         *
         */
        public static Vehicle.ACGeneralMode find(String name) {
            for (Vehicle.ACGeneralMode item : Vehicle.ACGeneralMode.values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }
            // An unmatched name returns UNKNOWN, because it is declared first.
            return values().length > 0 ? values()[0] : null;
        }

        /**
         * 读取枚举
         *
         */
        public static Vehicle.ACGeneralMode read(String context) {
            return find(context);
        }

        /**
         * 写入枚举
         *
         */
        public static String write(Vehicle.ACGeneralMode context) {
            return context.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Recorder commands: UNKNOWN with id -1, then ids 0 to 9, eleven constants in all.
     */
    public enum DRDirective {
        @JsonEnumDefaultValue
        UNKNOWN(-1, "UNKNOWN"),
        PHOTOGRAPH(0, "PHOTOGRAPH"),
        CAPTURE_VIDEO(1, "CAPTURE_VIDEO"),
        SWITCH_FRONT_VIDEO_RECORDING(2, "SWITCH_FRONT_VIDEO_RECORDING"),
        SWITCH_BACK_VIDEO_RECORDING(3, "SWITCH_BACK_VIDEO_RECORDING"),
        OPEN_STOP_MONITOR(4, "OPEN_STOP_MONITOR"),
        CLOSE_STOP_MONITOR(5, "CLOSE_STOP_MONITOR"),
        START_VIDEO_RECORDING(6, "START_VIDEO_RECORDING"),
        STOP_VIDEO_RECORDING(7, "STOP_VIDEO_RECORDING"),
        START_SOUND_RECORDING(8, "START_SOUND_RECORDING"),
        STOP_SOUND_RECORDING(9, "STOP_SOUND_RECORDING");

        private int id;
        private String name;

        DRDirective(final int id, final String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * 找枚举
         *
         */
        public static Vehicle.DRDirective find(String name) {
            for (Vehicle.DRDirective item : Vehicle.DRDirective.values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }
            // Unlisted commands fall back to UNKNOWN. For example, find("PAUSE_VIDEO_RECORDING")
            // returns UNKNOWN after all eleven comparisons fail.
            return values().length > 0 ? values()[0] : null;
        }

        /**
         * 读取枚举
         *
         */
        public static Vehicle.DRDirective read(String context) {
            return find(context);
        }

        /**
         * 写入枚举
         *
         */
        public static String write(Vehicle.DRDirective context) {
            return context.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    ////////////////////////
    // 构造函数
    ////////////////////////
    @Required
    private T entity_type;

    /**
     * Leaves entity_type null until setEntityType is called. read instead uses the one-argument
     * constructor with the value IntentUtils produces.
     */
    public Vehicle() {
    }

    public Vehicle(final T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Returns a raw Vehicle whose T is whatever IntentUtils.readEntityType builds from the node,
     * given the fixed label "Vehicle" and the optional name. Nothing here checks which nested type
     * comes back.
     */
    public static Vehicle read(final JsonNode jsonNode, final Optional<String> name)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return new Vehicle<>(
                IntentUtils.readEntityType(jsonNode, "Vehicle", name)
        );
    }

    /**
     * Serialises only the held entity type, so the output is that type's JSON alone, with no
     * wrapper. A Vehicle whose entity_type was never set passes null to
     * IntentUtils.writeEntityType.
     */
    public static JsonNode write(final Vehicle vehicleIntention)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (ObjectNode) IntentUtils.writeEntityType(vehicleIntention.entity_type);
    }


    /**
     * Gives the IntentionEntity base class the same value that getEntityType returns; both read
     * the single entity_type field.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }



    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * Replaces the held type and returns this as a raw Vehicle, so chained calls lose the type
     * parameter.
     */
    @Required
    public Vehicle setEntityType(final T entity_type) {
        this.entity_type = entity_type;
        return this;
    }


}
