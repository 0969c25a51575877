/*
 * Maps a vacuum intent between JSON and objects. The entity type T comes from
 * IntentUtils.readEntityType under the name "Vacuum". It is joined by slots such as device, room,
 * is_all_to_operate and timing, each turned into a typed Slot by IntentUtils.readSlot. write
 * reverses this: it asks IntentUtils.writeEntityType for the entity type's node, then adds each
 * present slot through IntentUtils.writeSlot. The nested classes are entity types. Most carry
 * nothing, while sweep, mopWaterLevel, mode and level each hold one optional slot, handled with
 * the same has/readSlot and isPresent/writeSlot pattern. VacuumMode gives the values for the mode
 * slot.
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
 * Entity type T plus seven optional slots. Each slot starts absent and is written only when
 * present, so absent keys stay absent after a read/write round trip.
 */
public class Vacuum<T extends EntityType> extends IntentionEntity<T, general> {
    public enum VacuumMode {
        @JsonEnumDefaultValue Silent(1, "Silent"),
        Basic(2, "Basic"),
        Strong(3, "Strong"),
        FullSpeed(4, "FullSpeed"),
        Sweep(5, "Sweep"),
        Mop(6, "Mop"),
        SweepMop(7, "SweepMop");

        /**
         * name is what find matches and write emits; id plays no part in matching and is only
         * exposed through getId.
         */
        private String name;
        private int id;

        private VacuumMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Matching is exact and case-sensitive. Any other name, null included, returns Silent, the
         * first declared constant, and never null. Reordering the constants changes that fallback.
         */
        public static VacuumMode find(String name) {
            // values() returns a fresh copy of the constants in declaration order on each call.
            // Example: find("Mop") fails on the first five and returns Mop at the sixth;
            // find("Sweep") stops at Sweep and never reaches SweepMop, since equals compares whole
            // strings.
            for (VacuumMode e : values()){
                if (e.name.equals(name)) {
                    return e;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        /**
         * read adds nothing to find, so it shares the Silent fallback; an unknown name is not
         * reported as an error.
         */
        static public VacuumMode read(String name) {
            return find(name);
        }

        /**
         * value must not be null, or getName throws NullPointerException.
         */
        static public String write(VacuumMode value) {
            // Because every name is distinct, read(write(x)) returns x for each constant, e.g.
            // write(Mop) is "Mop" and read("Mop") is Mop.
            return value.getName();
        }

        public String getName() {
            return this.name;
        }

        /**
         * The ids run 1 to 7 in declaration order and are separate from ordinal(), which runs 0 to
         * 6.
         */
        public int getId() {
            return this.id;
        }
    }

    /**
     * Like the other field-less entity types here, read ignores its node and write returns a new
     * empty object.
     */
    public static class __switch implements EntityType {
        static public __switch read(JsonNode __switchNode) {
            return new __switch();
        }

        /**
         * __switch2 is unused, so the result is the same for any argument, null included.
         */
        static public ObjectNode write(__switch __switch2) {
            ObjectNode __switchNode = IntentUtils.objectMapper.createObjectNode();
            return __switchNode;
        }
    }

    /**
     * This room slot belongs to the sweep entity type and is separate from Vacuum's top-level
     * room. It is set only when the node has a "room" key.
     */
    public static class sweep implements EntityType {
        /**
         * sweepNode must not be null, since has is called on it directly.
         */
        static public sweep read(JsonNode sweepNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            sweep targetSweep = new sweep();
            JsonNode jsonNode = sweepNode;
            // In Jackson, has is true for a key whose value is JSON null, so {"room": null} still
            // calls readSlot, with a NullNode; only a missing key leaves room absent.
            if (sweepNode.has("room")) {
                targetSweep.setRoom(IntentUtils.readSlot(jsonNode.get("room"), String.class));
            }
            return targetSweep;
        }

        /**
         * An unset room yields an empty object, which read turns back into an unset room.
         */
        static public ObjectNode write(sweep sourceSweep) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode resultNode = IntentUtils.objectMapper.createObjectNode();
            // sourceSweep must not be null; its room field is read directly.
            if (sourceSweep.room.isPresent()) {
                resultNode.set("room", IntentUtils.writeSlot(sourceSweep.room.get()));
            }
            return resultNode;
        }

        /**
         * Returns the stored Optional itself, which stays absent until setRoom or read fills it.
         */
        public Optional<Slot<String>> getRoom() { return room; }

        public sweep setRoom(Slot<String> value) { this.room = Optional.of(value); return this; }

        /**
         * Starting absent is what lets read skip a missing key and write leave it out.
         */
        private Optional<Slot<String>> room = Optional.absent();
    }

    /**
     * Same shape as level: an optional numeric slot under the key "value".
     */
    public static class mopWaterLevel implements EntityType {
        static public mopWaterLevel read(JsonNode mopWaterLevelNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mopWaterLevel targetMopWaterLevel = new mopWaterLevel();
            JsonNode jsonNode = mopWaterLevelNode;
            // Example: {"value": x} sets value to the slot readSlot builds for Miai.Number from x;
            // {} leaves it absent, and write then returns {}.
            if (mopWaterLevelNode.has("value")) {
                targetMopWaterLevel.setValue(IntentUtils.readSlot(jsonNode.get("value"), Miai.Number.class));
            }
            return targetMopWaterLevel;
        }

        static public ObjectNode write(mopWaterLevel sourceMopWaterLevel) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode resultNode = IntentUtils.objectMapper.createObjectNode();
            if (sourceMopWaterLevel.value.isPresent()) {
                resultNode.set("value", IntentUtils.writeSlot(sourceMopWaterLevel.value.get()));
            }
            return resultNode;
        }

        public Optional<Slot<Miai.Number>> getValue() { return value; }

        public mopWaterLevel setValue(Slot<Miai.Number> value) { this.value = Optional.of(value); return this; }

        private Optional<Slot<Miai.Number>> value = Optional.absent();
    }

    public static class mopWash implements EntityType {
        /**
         * Like the other field-less types, mopWash does not override equals, so instances compare
         * by reference only.
         */
        static public mopWash read(JsonNode mopWashNode) {
            return new mopWash();
        }

        static public ObjectNode write(mopWash mopWash2) {
            ObjectNode mopWashNode = IntentUtils.objectMapper.createObjectNode();
            return mopWashNode;
        }
    }

    public static class mopDry implements EntityType {
        static public mopDry read(JsonNode mopDryNode) {
            return new mopDry();
        }

        static public ObjectNode write(mopDry mopDry2) {
            ObjectNode mopDryNode = IntentUtils.objectMapper.createObjectNode();
            return mopDryNode;
        }
    }

    /**
     * The slot value is a VacuumMode. Turning the slot's JSON into a constant is left to
     * IntentUtils.readSlot.
     */
    public static class mode implements EntityType {
        static public mode read(JsonNode modeNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode targetMode = new mode();
            JsonNode jsonNode = modeNode;
            if (modeNode.has("value")) {
                // VacuumMode.class is passed as the slot's value type, and the key is "value", not
                // "mode".
                targetMode.setValue(IntentUtils.readSlot(jsonNode.get("value"), VacuumMode.class));
            }
            return targetMode;
        }

        static public ObjectNode write(mode sourceMode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode resultNode = IntentUtils.objectMapper.createObjectNode();
            if (sourceMode.value.isPresent()) {
                // VacuumMode.write is not called here; the whole Slot goes to writeSlot, which
                // decides how the constant becomes JSON.
                resultNode.set("value", IntentUtils.writeSlot(sourceMode.value.get()));
            }
            return resultNode;
        }

        public Optional<Slot<VacuumMode>> getValue() { return value; }

        public mode setValue(Slot<VacuumMode> value) { this.value = Optional.of(value); return this; }

        private Optional<Slot<VacuumMode>> value = Optional.absent();
    }

    /**
     * level and mopWaterLevel differ only in type name; both read and write one Miai.Number slot
     * under "value".
     */
    public static class level implements EntityType {
        static public level read(JsonNode levelNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            level targetLevel = new level();
            JsonNode jsonNode = levelNode;
            if (levelNode.has("value")) {
                targetLevel.setValue(IntentUtils.readSlot(jsonNode.get("value"), Miai.Number.class));
            }
            return targetLevel;
        }

        static public ObjectNode write(level sourceLevel) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode resultNode = IntentUtils.objectMapper.createObjectNode();
            if (sourceLevel.value.isPresent()) {
                resultNode.set("value", IntentUtils.writeSlot(sourceLevel.value.get()));
            }
            return resultNode;
        }

        public Optional<Slot<Miai.Number>> getValue() { return value; }

        public level setValue(Slot<Miai.Number> value) { this.value = Optional.of(value); return this; }

        private Optional<Slot<Miai.Number>> value = Optional.absent();
    }

    public static class identify implements EntityType {
        static public identify read(JsonNode identifyNode) {
            return new identify();
        }

        static public ObjectNode write(identify identify2) {
            ObjectNode identifyNode = IntentUtils.objectMapper.createObjectNode();
            return identifyNode;
        }
    }

    public static class eject implements EntityType {
        static public eject read(JsonNode ejectNode) {
            return new eject();
        }

        static public ObjectNode write(eject eject2) {
            ObjectNode ejectNode = IntentUtils.objectMapper.createObjectNode();
            return ejectNode;
        }
    }

    public static class dustArrest implements EntityType {
        static public dustArrest read(JsonNode dustArrestNode) {
            return new dustArrest();
        }

        static public ObjectNode write(dustArrest dustArrest2) {
            ObjectNode dustArrestNode = IntentUtils.objectMapper.createObjectNode();
            return dustArrestNode;
        }
    }

    public static class charge implements EntityType {
        /**
         * No slot is read here, so this read and write declare no checked exceptions, unlike the
         * slot-bearing types.
         */
        static public charge read(JsonNode chargeNode) {
            return new charge();
        }

        static public ObjectNode write(charge charge2) {
            ObjectNode chargeNode = IntentUtils.objectMapper.createObjectNode();
            return chargeNode;
        }
    }

    public static class callClean implements EntityType {
        static public callClean read(JsonNode callCleanNode) {
            return new callClean();
        }

        static public ObjectNode write(callClean callClean2) {
            ObjectNode callCleanNode = IntentUtils.objectMapper.createObjectNode();
            return callCleanNode;
        }
    }

    public static class buildMap implements EntityType {
        static public buildMap read(JsonNode buildMapNode) {
            return new buildMap();
        }

        static public ObjectNode write(buildMap buildMap2) {
            ObjectNode buildMapNode = IntentUtils.objectMapper.createObjectNode();
            return buildMapNode;
        }
    }

    public static class battery implements EntityType {
        static public battery read(JsonNode batteryNode) {
            return new battery();
        }

        static public ObjectNode write(battery battery2) {
            ObjectNode batteryNode = IntentUtils.objectMapper.createObjectNode();
            return batteryNode;
        }
    }

    /**
     * entity_type stays null until setEntityType is called. write then passes null to
     * IntentUtils.writeEntityType.
     */
    public Vacuum() {
    }

    /**
     * Stores t without a check; read builds every Vacuum through this constructor before filling
     * any slot.
     */
    public Vacuum(T t) {
        this.entity_type = t;
    }

    /**
     * The entity type is resolved first, then each slot is read only if its key exists. Missing
     * keys leave the slot absent rather than set to an empty slot. The keys are snake_case and
     * differ from setter names, for example "is_all_to_operate" feeds setIsAllToOperate.
     */
    static public Vacuum read(JsonNode vacuumNode, Optional<String> optional) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // readEntityType runs first; if it throws one of the declared reflection exceptions, no
        // slot is read. The raw constructor accepts its result without a compile-time check
        // against T.
        Vacuum targetVacuum = new Vacuum(IntentUtils.readEntityType(vacuumNode, "Vacuum", optional));
        // jsonNode is the same object as vacuumNode, so the has checks and get calls below look at
        // one node.
        JsonNode jsonNode = vacuumNode;
        // As in sweep, a key holding JSON null still passes has and reaches readSlot; vacuumNode
        // itself must not be null.
        if (vacuumNode.has("device")) {
            targetVacuum.setDevice(IntentUtils.readSlot(jsonNode.get("device"), String.class));
        }
        if (vacuumNode.has("room")) {
            targetVacuum.setRoom(IntentUtils.readSlot(jsonNode.get("room"), String.class));
        }
        // is_all_to_operate is the only Boolean slot; timing is a Miai.Datetime and the remaining
        // five are String.
        if (vacuumNode.has("is_all_to_operate")) {
            targetVacuum.setIsAllToOperate(IntentUtils.readSlot(jsonNode.get("is_all_to_operate"), Boolean.class));
        }
        if (vacuumNode.has("sub_category")) {
            targetVacuum.setSubCategory(IntentUtils.readSlot(jsonNode.get("sub_category"), String.class));
        }
        if (vacuumNode.has("service_entity")) {
            targetVacuum.setServiceEntity(IntentUtils.readSlot(jsonNode.get("service_entity"), String.class));
        }
        if (vacuumNode.has("description")) {
            targetVacuum.setDescription(IntentUtils.readSlot(jsonNode.get("description"), String.class));
        }
        if (vacuumNode.has("timing")) {
            targetVacuum.setTiming(IntentUtils.readSlot(jsonNode.get("timing"), Miai.Datetime.class));
        }
        // Keys not checked above go into no slot of the returned Vacuum.
        return targetVacuum;
    }

    /**
     * Slots are added into the node returned for the entity type, which must be an ObjectNode or
     * the cast throws ClassCastException. vacuum is a raw Vacuum, so get() returns Object and has
     * to be cast to Slot. Keys are added in the same order that read checks them.
     */
    static public JsonNode write(Vacuum vacuum) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type's node is the base object, so its own keys and the slot keys sit at one
        // level of the same node.
        ObjectNode vacuumNode = (ObjectNode)IntentUtils.writeEntityType(vacuum.entity_type);
        if (vacuum.device.isPresent()) {
            vacuumNode.set("device", IntentUtils.writeSlot((Slot) vacuum.device.get()));
        }
        // Example: with only room and timing set, the result is the entity node plus "room" and
        // then "timing", since Jackson's ObjectNode keeps insertion order.
        if (vacuum.room.isPresent()) {
            vacuumNode.set("room", IntentUtils.writeSlot((Slot) vacuum.room.get()));
        }
        if (vacuum.is_all_to_operate.isPresent()) {
            vacuumNode.set("is_all_to_operate", IntentUtils.writeSlot((Slot) vacuum.is_all_to_operate.get()));
        }
        if (vacuum.sub_category.isPresent()) {
            vacuumNode.set("sub_category", IntentUtils.writeSlot((Slot) vacuum.sub_category.get()));
        }
        if (vacuum.service_entity.isPresent()) {
            vacuumNode.set("service_entity", IntentUtils.writeSlot((Slot) vacuum.service_entity.get()));
        }
        if (vacuum.description.isPresent()) {
            vacuumNode.set("description", IntentUtils.writeSlot((Slot) vacuum.description.get()));
        }
        if (vacuum.timing.isPresent()) {
            vacuumNode.set("timing", IntentUtils.writeSlot((Slot) vacuum.timing.get()));
        }
        // The same ObjectNode that writeEntityType returned comes back, now holding the slot keys.
        return vacuumNode;
    }

    /**
     * Getters return the stored Optional, not a copy; absent means the key was missing on read or
     * the setter was never called.
     */
    public Optional<Slot<String>> getDescription() { return description; }

    public Optional<Slot<String>> getDevice() { return device; }

    /**
     * Returns the field that the one-argument constructor or setEntityType set, and null before
     * either has run.
     */
    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() { return is_all_to_operate; }

    public Optional<Slot<String>> getRoom() { return room; }

    public Optional<Slot<String>> getServiceEntity() { return service_entity; }

    public Optional<Slot<String>> getSubCategory() { return sub_category; }

    public Optional<Slot<Miai.Datetime>> getTiming() { return timing; }

    /**
     * Every setter wraps its slot in Optional.of and returns this for chaining. No method here
     * sets a slot back to absent.
     */
    public Vacuum setDescription(Slot<String> value) { this.description = Optional.of(value); return this; }

    public Vacuum setDevice(Slot<String> value) { this.device = Optional.of(value); return this; }

    /**
     * Replaces only the entity type; slots already set keep their values.
     */
    @Required
    public Vacuum setEntityType(T t) {
        this.entity_type = t;
        return this;
    }

    public Vacuum setIsAllToOperate(Slot<Boolean> value) { this.is_all_to_operate = Optional.of(value); return this; }

    public Vacuum setRoom(Slot<String> value) { this.room = Optional.of(value); return this; }

    public Vacuum setServiceEntity(Slot<String> value) { this.service_entity = Optional.of(value); return this; }

    public Vacuum setSubCategory(Slot<String> value) { this.sub_category = Optional.of(value); return this; }

    public Vacuum setTiming(Slot<Miai.Datetime> value) { this.timing = Optional.of(value); return this; }

    /**
     * Reads the same field as getEntityType, so both see a setEntityType change at once.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    /**
     * All slots start absent. read fills only the keys present in the input, and write skips
     * absent slots.
     */
    private Optional<Slot<String>> device = Optional.absent();

    /**
     * The top-level room, written under "room" into the entity type's node; sweep keeps a separate
     * room of its own.
     */
    private Optional<Slot<String>> room = Optional.absent();

    private Optional<Slot<Boolean>> is_all_to_operate = Optional.absent();

    private Optional<Slot<String>> sub_category = Optional.absent();

    private Optional<Slot<String>> service_entity = Optional.absent();

    private Optional<Slot<String>> description = Optional.absent();

    private Optional<Slot<Miai.Datetime>> timing = Optional.absent();

    /**
     * Only the one-argument constructor and setEntityType assign this field; read sets it through
     * the constructor.
     */
    @Required
    private T entity_type;
}
