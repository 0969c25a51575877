/*
 * Models commands for the Robot domain as a generic wrapper around one action payload. It has a
 * nested payload class per action and string-backed enums for their parameters. Robot holds a
 * single entity_type of type T. read fills it through IntentUtils.readEntityType with the label
 * "Robot", and write turns it back into JSON through IntentUtils.writeEntityType. Every payload
 * class has a static read that builds an instance from a JsonNode and a static write that builds a
 * fresh ObjectNode from an instance. Payloads with Optional slots only copy keys that are present,
 * in both directions. Enum lookups map wire names to constants, and an unmatched name becomes the
 * first constant.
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
 * Entity for the Robot domain, typed by its payload T. The second type argument of IntentionEntity
 * is fixed to general. An instance is built either empty, with T supplied later through
 * setEntityType, or directly around a payload.
 */
public class Robot<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Leaves entity_type null, so getEntityType, resolveEntityType and write all see null until
     * setEntityType is called.
     */
    public Robot() {
    }

    /**
     * Stores the payload as given, with no null check.
     */
    public Robot(T t) {
        entity_type = t;
    }

    /**
     * The return type is raw, so callers that need the concrete payload type must cast. The
     * payload class is whatever readEntityType produces from the node, the fixed domain label
     * "Robot" and the optional name. The reflection exceptions can only come from that helper,
     * since the Robot constructor throws none, and they propagate unchanged.
     */
    public static Robot read(JsonNode jsonNode, Optional<String> name) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return new Robot(IntentUtils.readEntityType(jsonNode, "Robot", name));
    }

    /**
     * Only the payload is serialised; the Robot wrapper adds no fields of its own. data must be
     * non-null because its field is read directly. The helper result is cast to ObjectNode and
     * then widened back to JsonNode, so a result of any other node kind raises ClassCastException
     * here.
     */
    public static JsonNode write(Robot data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (ObjectNode) IntentUtils.writeEntityType(data.entity_type);
    }

    /**
     * Hook required by IntentionEntity. It returns the same field as getEntityType, so the two
     * accessors always agree.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * Replaces any previous payload and returns this so calls can be chained after construction.
     */
    @Required
    public Robot setEntityType(T t) {
        this.entity_type = t;
        return this;
    }

    /**
     * The single payload slot, shared by getEntityType, resolveEntityType and the static write.
     */
    @Required
    private T entity_type;

    /**
     * Payload with three independent optional slots. read and write handle "ways", "direction" and
     * "step" in that order. Jackson's ObjectNode keeps insertion order, so written keys appear in
     * that order too.
     */
    public static class walk implements EntityType {

        /**
         * Each key is read only when present, so a missing key leaves its slot absent instead of
         * holding an empty slot. For example, input {"step": ...} alone yields a walk whose
         * getStep() is present while getWays() and getDirection() stay absent. JsonNode.has
         * returns true for an explicit JSON null, so such a value still reaches readSlot.
         */
        public static walk read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            walk data = new walk();
            if (jsonNode.has("ways")) {
                // The walking style is typed as WalkWays; turning the slot value into a constant
                // is left to readSlot with that class.
                data.setWays(IntentUtils.readSlot(jsonNode.get("ways"), WalkWays.class));
            }
            if (jsonNode.has("direction")) {
                // Uses Robot.WhichDirec, the same direction enum that turnDirection uses, so both
                // payloads accept the same set of direction names.
                data.setDirection(IntentUtils.readSlot(jsonNode.get("direction"), Robot.WhichDirec.class));
            }
            if (jsonNode.has("step")) {
                // The step count is typed only as Integer; no range or sign check is applied here.
                data.setStep(IntentUtils.readSlot(jsonNode.get("step"), Integer.class));
            }
            return data;
        }

        /**
         * Mirror of read: an absent slot produces no key. Writing and then reading back restores
         * the same pattern of present and absent slots. A walk with nothing set writes {}.
         */
        public static ObjectNode write(walk data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (data.ways.isPresent()) {
                objectNode.set("ways", IntentUtils.writeSlot(data.ways.get()));
            }
            if (data.direction.isPresent()) {
                objectNode.set("direction", IntentUtils.writeSlot(data.direction.get()));
            }
            if (data.step.isPresent()) {
                objectNode.set("step", IntentUtils.writeSlot(data.step.get()));
            }
            return objectNode;
        }

        /**
         * Returns the Optional itself. Absent means the key was not in the input and no setter was
         * called since.
         */
        public Optional<Slot<WhichDirec>> getDirection(){
            return direction;
        }

        public Optional<Slot<Integer>> getStep(){
            return step;
        }

        public Optional<Slot<WalkWays>> getWays(){
            return ways;
        }

        /**
         * Each setter wraps its slot in Optional.of and returns this for chaining. No method here
         * turns a slot back to absent once it is set.
         */
        public walk setDirection(Slot<WhichDirec> direction){
            this.direction = Optional.of(direction);
            return this;
        }

        public walk setStep(Slot<Integer> step){
            this.step = Optional.of(step);
            return this;
        }

        public walk setWays(Slot<WalkWays> ways){
            this.ways = Optional.of(ways);
            return this;
        }

        /**
         * All slots start absent, so a freshly constructed walk serialises to an empty object.
         */
        private Optional<Slot<WhichDirec>> direction = Optional.absent();
        private Optional<Slot<Integer>> step = Optional.absent();
        private Optional<Slot<WalkWays>> ways = Optional.absent();
    }

    /**
     * Payload with a single optional slot stored under the key "WagPart" with a capital W. The
     * other payloads use lowercase keys, and the input key must match exactly for the slot to be
     * read.
     */
    public static class wag implements EntityType {

        public static wag read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            wag data = new wag();
            // A lowercase "wagPart" key fails this check and leaves the slot absent.
            if (jsonNode.has("WagPart")) {
                data.setWagPart(IntentUtils.readSlot(jsonNode.get("WagPart"), WagPart.class));
            }
            return data;
        }

        /**
         * Writes {} when the slot is absent and {"WagPart": ...} otherwise.
         */
        public static ObjectNode write(wag data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (data.WagPart.isPresent()) {
                objectNode.set("WagPart", IntentUtils.writeSlot(data.WagPart.get()));
            }
            return objectNode;
        }

        public Optional<Slot<WagPart>> getWagPart(){
            return WagPart;
        }

        public wag setWagPart(Slot<WagPart> WagPart){
            this.WagPart = Optional.of(WagPart);
            return this;
        }

        /**
         * The field has the same name as the enum WagPart. Java resolves the name by context:
         * Slot<WagPart> and WagPart.class mean the enum, while data.WagPart and this.WagPart mean
         * this field.
         */
        private Optional<Slot<WagPart>> WagPart = Optional.absent();
    }

    /**
     * Payload with one optional "direction" slot typed by WhichDirec, read and written the same
     * way as the direction slot of walk.
     */
    public static class turnDirection implements EntityType {

        /**
         * A node without "direction" yields a turnDirection whose slot is absent; the slot is
         * never filled with a default direction here.
         */
        public static turnDirection read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            turnDirection data = new turnDirection();
            if (jsonNode.has("direction")) {
                data.setDirection(IntentUtils.readSlot(jsonNode.get("direction"), Robot.WhichDirec.class));
            }
            return data;
        }

        public static ObjectNode write(turnDirection data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (data.direction.isPresent()) {
                objectNode.set("direction", IntentUtils.writeSlot(data.direction.get()));
            }
            return objectNode;
        }

        public Optional<Slot<WhichDirec>> getDirection(){
            return direction;
        }

        public turnDirection setDirection(Slot<WhichDirec> direction){
            this.direction = Optional.of(direction);
            return this;
        }

        private Optional<Slot<WhichDirec>> direction = Optional.absent();
    }

    /**
     * Carries no parameters. read ignores the node, so any keys in it are dropped, and write
     * always returns a new empty object. Neither method declares checked exceptions.
     */
    public static class touch implements EntityType {

        public static touch read(JsonNode jsonNode) {
            touch data = new touch();
            return data;
        }

        public static ObjectNode write(touch data) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }

    }

    /**
     * Parameterless payload following the same pattern as touch: input keys are ignored and output
     * is always {}.
     */
    public static class standUp implements EntityType {

        public static standUp read(JsonNode jsonNode) {
            standUp data = new standUp();
            return data;
        }

        public static ObjectNode write(standUp data) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }

    }

    /**
     * Payload with one optional "ways" slot typed by StandWays.
     */
    public static class stand implements EntityType {

        public static stand read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            stand data = new stand();
            // Only the "ways" key is consulted; any other key in the node is ignored.
            if (jsonNode.has("ways")) {
                data.setWays(IntentUtils.readSlot(jsonNode.get("ways"), StandWays.class));
            }
            return data;
        }

        public static ObjectNode write(stand data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (data.ways.isPresent()) {
                objectNode.set("ways", IntentUtils.writeSlot(data.ways.get()));
            }
            return objectNode;
        }

        public Optional<Slot<StandWays>> getWays(){
            return ways;
        }

        public stand setWays(Slot<StandWays> ways){
            this.ways = Optional.of(ways);
            return this;
        }

        private Optional<Slot<StandWays>> ways = Optional.absent();
    }

    /**
     * Payload with one optional "ways" slot typed by SitWays, handled exactly like stand but with
     * a different enum.
     */
    public static class sit implements EntityType {

        public static sit read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            sit data = new sit();
            if (jsonNode.has("ways")) {
                data.setWays(IntentUtils.readSlot(jsonNode.get("ways"), SitWays.class));
            }
            return data;
        }

        public static ObjectNode write(sit data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (data.ways.isPresent()) {
                objectNode.set("ways", IntentUtils.writeSlot(data.ways.get()));
            }
            return objectNode;
        }

        public Optional<Slot<SitWays>> getWays(){
            return ways;
        }

        public sit setWays(Slot<SitWays> ways){
            this.ways = Optional.of(ways);
            return this;
        }

        private Optional<Slot<SitWays>> ways = Optional.absent();
    }

    /**
     * Payload with one optional "times" slot typed as Integer. No bound is enforced here, so zero
     * or negative counts pass through unchanged.
     */
    public static class shakeHand implements EntityType {

        public static shakeHand read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            shakeHand data = new shakeHand();
            if (jsonNode.has("times")) {
                data.setTimes(IntentUtils.readSlot(jsonNode.get("times"), Integer.class));
            }
            return data;
        }

        public static ObjectNode write(shakeHand data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (data.times.isPresent()) {
                objectNode.set("times", IntentUtils.writeSlot(data.times.get()));
            }
            return objectNode;
        }

        public Optional<Slot<Integer>> getTimes(){
            return times;
        }

        public shakeHand setTimes(Slot<Integer> times){
            this.times = Optional.of(times);
            return this;
        }

        private Optional<Slot<Integer>> times = Optional.absent();
    }

    /**
     * Payload with an optional "times" count and an optional "ways" style. Both are read and
     * written independently in that order, so either can be present without the other.
     */
    public static class roll implements EntityType {

        public static roll read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            roll data = new roll();
            if (jsonNode.has("times")) {
                data.setTimes(IntentUtils.readSlot(jsonNode.get("times"), Integer.class));
            }
            if (jsonNode.has("ways")) {
                data.setWays(IntentUtils.readSlot(jsonNode.get("ways"), RollWays.class));
            }
            return data;
        }

        /**
         * Emits "times" before "ways" when both are set, for example {"times": ..., "ways": ...};
         * with only ways set the output has just that key.
         */
        public static ObjectNode write(roll data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (data.times.isPresent()) {
                objectNode.set("times", IntentUtils.writeSlot(data.times.get()));
            }
            if (data.ways.isPresent()) {
                objectNode.set("ways", IntentUtils.writeSlot(data.ways.get()));
            }
            return objectNode;
        }

        public Optional<Slot<Integer>> getTimes(){
            return times;
        }

        public Optional<Slot<RollWays>> getWays(){
            return ways;
        }

        public roll setTimes(Slot<Integer> times){
            this.times = Optional.of(times);
            return this;
        }

        public roll setWays(Slot<RollWays> ways){
            this.ways = Optional.of(ways);
            return this;
        }

        private Optional<Slot<Integer>> times = Optional.absent();
        private Optional<Slot<RollWays>> ways = Optional.absent();
    }

    /**
     * Payload with one optional "name" slot typed by NickName, an enum that declares a single
     * constant.
     */
    public static class robotName implements EntityType {

        public static robotName read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            robotName data = new robotName();
            if (jsonNode.has("name")) {
                data.setName(IntentUtils.readSlot(jsonNode.get("name"), NickName.class));
            }
            return data;
        }

        public static ObjectNode write(robotName data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (data.name.isPresent()) {
                objectNode.set("name", IntentUtils.writeSlot(data.name.get()));
            }
            return objectNode;
        }

        public Optional<Slot<NickName>> getName(){
            return name;
        }

        public robotName setName(Slot<NickName> name){
            this.name = Optional.of(name);
            return this;
        }

        private Optional<Slot<NickName>> name = Optional.absent();
    }

    /**
     * Parameterless payload: read discards the node and write returns a new empty object.
     */
    public static class reset implements EntityType {

        public static reset read(JsonNode jsonNode) {
            reset data = new reset();
            return data;
        }

        public static ObjectNode write(reset data) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }

    }

    /**
     * Parameterless payload with the same behaviour as reset: nothing is read from the input and
     * {} is written.
     */
    public static class nod implements EntityType {

        public static nod read(JsonNode jsonNode) {
            nod data = new nod();
            return data;
        }

        public static ObjectNode write(nod data) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }

    }

    /**
     * Parameterless payload; the input node is ignored and output is always an empty object.
     */
    public static class lyingDown implements EntityType {

        public static lyingDown read(JsonNode jsonNode) {
            lyingDown data = new lyingDown();
            return data;
        }

        public static ObjectNode write(lyingDown data) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }

    }

    /**
     * Payload with one optional "ways" slot typed by JumpWays.
     */
    public static class jump implements EntityType {

        public static jump read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            jump data = new jump();
            if (jsonNode.has("ways")) {
                data.setWays(IntentUtils.readSlot(jsonNode.get("ways"), JumpWays.class));
            }
            return data;
        }

        public static ObjectNode write(jump data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (data.ways.isPresent()) {
                objectNode.set("ways", IntentUtils.writeSlot(data.ways.get()));
            }
            return objectNode;
        }

        public Optional<Slot<JumpWays>> getWays(){
            return ways;
        }

        public jump setWays(Slot<JumpWays> ways){
            this.ways = Optional.of(ways);
            return this;
        }

        private Optional<Slot<JumpWays>> ways = Optional.absent();
    }

    /**
     * Parameterless payload; like the other empty payloads it keeps no state, so every instance
     * writes the same {}.
     */
    public static class highFive implements EntityType {

        public static highFive read(JsonNode jsonNode) {
            highFive data = new highFive();
            return data;
        }

        public static ObjectNode write(highFive data) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }

    }

    /**
     * Parameterless payload; read ignores all keys and write produces {}.
     */
    public static class halfSquat implements EntityType {

        public static halfSquat read(JsonNode jsonNode) {
            halfSquat data = new halfSquat();
            return data;
        }

        public static ObjectNode write(halfSquat data) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }

    }

    /**
     * Parameterless payload with no fields; read and write never touch the node's content.
     */
    public static class goSleep implements EntityType {

        public static goSleep read(JsonNode jsonNode) {
            goSleep data = new goSleep();
            return data;
        }

        public static ObjectNode write(goSleep data) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }

    }

    /**
     * Payload with an optional "times" count and an optional "ways" slot typed by GoRoundWays. It
     * has the same shape as roll but uses a different enum.
     */
    public static class goRound implements EntityType {

        public static goRound read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            goRound data = new goRound();
            if (jsonNode.has("times")) {
                data.setTimes(IntentUtils.readSlot(jsonNode.get("times"), Integer.class));
            }
            if (jsonNode.has("ways")) {
                data.setWays(IntentUtils.readSlot(jsonNode.get("ways"), GoRoundWays.class));
            }
            return data;
        }

        public static ObjectNode write(goRound data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (data.times.isPresent()) {
                objectNode.set("times", IntentUtils.writeSlot(data.times.get()));
            }
            if (data.ways.isPresent()) {
                objectNode.set("ways", IntentUtils.writeSlot(data.ways.get()));
            }
            return objectNode;
        }

        public Optional<Slot<Integer>> getTimes(){
            return times;
        }

        public Optional<Slot<GoRoundWays>> getWays(){
            return ways;
        }

        public goRound setTimes(Slot<Integer> times){
            this.times = Optional.of(times);
            return this;
        }

        public goRound setWays(Slot<GoRoundWays> ways){
            this.ways = Optional.of(ways);
            return this;
        }

        private Optional<Slot<Integer>> times = Optional.absent();
        private Optional<Slot<GoRoundWays>> ways = Optional.absent();
    }

    /**
     * Parameterless payload; read drops the node and write returns {}.
     */
    public static class goDie implements EntityType {

        public static goDie read(JsonNode jsonNode) {
            goDie data = new goDie();
            return data;
        }

        public static ObjectNode write(goDie data) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }

    }

    /**
     * Payload with two optional free-text slots, "name" and "code". Both are typed as String, so
     * no enum mapping or fallback applies to their values.
     */
    public static class doTask implements EntityType {

        public static doTask read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            doTask data = new doTask();
            if (jsonNode.has("name")) {
                data.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
            }
            if (jsonNode.has("code")) {
                data.setCode(IntentUtils.readSlot(jsonNode.get("code"), String.class));
            }
            return data;
        }

        /**
         * Writes "name" before "code"; either key is left out when its slot is absent.
         */
        public static ObjectNode write(doTask data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (data.name.isPresent()) {
                objectNode.set("name", IntentUtils.writeSlot(data.name.get()));
            }
            if (data.code.isPresent()) {
                objectNode.set("code", IntentUtils.writeSlot(data.code.get()));
            }
            return objectNode;
        }

        public Optional<Slot<String>> getName(){
            return name;
        }

        public Optional<Slot<String>> getCode(){
            return code;
        }

        public doTask setName(Slot<String> name){
            this.name = Optional.of(name);
            return this;
        }

        public doTask setCode(Slot<String> code){
            this.code = Optional.of(code);
            return this;
        }

        private Optional<Slot<String>> name = Optional.absent();
        private Optional<Slot<String>> code = Optional.absent();
    }

    /**
     * Payload with one optional "ways" slot typed by DanceWays, whose wire names are capitalised,
     * unlike most of the other enums here.
     */
    public static class dance implements EntityType {

        public static dance read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            dance data = new dance();
            if (jsonNode.has("ways")) {
                data.setWays(IntentUtils.readSlot(jsonNode.get("ways"), DanceWays.class));
            }
            return data;
        }

        public static ObjectNode write(dance data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (data.ways.isPresent()) {
                objectNode.set("ways", IntentUtils.writeSlot(data.ways.get()));
            }
            return objectNode;
        }

        public Optional<Slot<DanceWays>> getWays(){
            return ways;
        }

        public dance setWays(Slot<DanceWays> ways){
            this.ways = Optional.of(ways);
            return this;
        }

        private Optional<Slot<DanceWays>> ways = Optional.absent();
    }

    /**
     * Parameterless payload; input keys are ignored and output is always {}.
     */
    public static class come implements EntityType {

        public static come read(JsonNode jsonNode) {
            come data = new come();
            return data;
        }

        public static ObjectNode write(come data) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }

    }

    /**
     * The only payload whose parameter is mandatory. actions is a plain Slot rather than an
     * Optional, and read and write handle it unconditionally instead of checking for presence
     * first.
     */
    public static class changeSteelMesh implements EntityType {

        public static changeSteelMesh read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            changeSteelMesh data = new changeSteelMesh();
            // There is no has() check here. When "actions" is missing, Jackson's get returns null,
            // and that null goes straight to readSlot.
            data.setActions(IntentUtils.readSlot(jsonNode.get("actions"), SteelMeshActions.class));
            return data;
        }

        public static ObjectNode write(changeSteelMesh data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // The key is written even when actions was never set. An instance from the no-argument
            // constructor therefore passes null to writeSlot.
            objectNode.set("actions", IntentUtils.writeSlot(data.actions));
            return objectNode;
        }

        /**
         * Builds the payload with its mandatory slot filled in one step.
         */
        public changeSteelMesh(Slot<SteelMeshActions> actions) {
            this.actions = actions;
        }

        /**
         * Leaves actions null. Call setActions before write so that a real slot is serialised.
         */
        public changeSteelMesh() {
        }

        @Required
        public Slot<SteelMeshActions> getActions() {
            return this.actions;
        }

        /**
         * Replaces the slot directly rather than wrapping it in an Optional, and returns this for
         * chaining.
         */
        @Required
        public changeSteelMesh setActions(Slot<SteelMeshActions> actions) {
            this.actions = actions;
            return this;
        }

        /**
         * The single mandatory slot, read by getActions and by the static write.
         */
        @Required
        private Slot<SteelMeshActions> actions;
    }

    /**
     * Parameterless payload; read ignores the node and write returns a new empty object.
     */
    public static class changeHand implements EntityType {

        public static changeHand read(JsonNode jsonNode) {
            changeHand data = new changeHand();
            return data;
        }

        public static ObjectNode write(changeHand data) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }

    }

    /**
     * Payload with one optional "ways" slot typed by BowWays.
     */
    public static class bow implements EntityType {

        public static bow read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            bow data = new bow();
            if (jsonNode.has("ways")) {
                data.setWays(IntentUtils.readSlot(jsonNode.get("ways"), BowWays.class));
            }
            return data;
        }

        public static ObjectNode write(bow data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (data.ways.isPresent()) {
                objectNode.set("ways", IntentUtils.writeSlot(data.ways.get()));
            }
            return objectNode;
        }

        public Optional<Slot<BowWays>> getWays(){
            return ways;
        }

        public bow setWays(Slot<BowWays> ways){
            this.ways = Optional.of(ways);
            return this;
        }

        private Optional<Slot<BowWays>> ways = Optional.absent();
    }

    /**
     * Payload with one optional "step" slot typed as Integer. It matches the step slot of walk but
     * has no direction or style slots.
     */
    public static class back implements EntityType {

        public static back read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            back data = new back();
            if (jsonNode.has("step")) {
                data.setStep(IntentUtils.readSlot(jsonNode.get("step"), Integer.class));
            }
            return data;
        }

        public static ObjectNode write(back data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (data.step.isPresent()) {
                objectNode.set("step", IntentUtils.writeSlot(data.step.get()));
            }
            return objectNode;
        }

        public Optional<Slot<Integer>> getStep(){
            return step;
        }

        public back setStep(Slot<Integer> step){
            this.step = Optional.of(step);
            return this;
        }

        private Optional<Slot<Integer>> step = Optional.absent();
    }

    public enum WhichDirec {
        @JsonEnumDefaultValue
        Forward(0, "forward"),
        Left(1, "left"),
        Right(2, "right"),
        Backward(3, "backward");
        private int id;
        private String name;
        
        private WhichDirec(int id,String name){
            this.id = id;
            this.name = name;
        }
        
        public int getId(){
            return id;
        }

        public String getName(){
            return name;
        }

        /**
         * Scans the constants in declaration order and compares the stored wire name with equals,
         * so matching is case-sensitive. Unmatched or null input falls through to values()[0]. For
         * example, find("left") returns Left, while find("Left") and find(null) both return
         * Forward, because equals(null) is false.
         */
        public static WhichDirec find(String name) {
            for (WhichDirec entity : WhichDirec.values()){
                if (entity.name.equals(name)){
                    return entity;
                }
            }
            return WhichDirec.values().length > 0 ? WhichDirec.values()[0] : null;
        }

        /**
         * Alias for find, used as the string-to-constant entry point, so it has the same Forward
         * fallback.
         */
        public static WhichDirec read(String name) {
            return WhichDirec.find(name);
        }

        /**
         * Returns the lowercase wire name, not the constant name: write(Left) gives "left". entity
         * must be non-null.
         */
        public static String write(WhichDirec entity) {
            return entity.getName();
        }
    }

    /**
     * Walking styles with lowerCamel wire names and ids 0 to 4. DownWalking is both the Jackson
     * default and the find fallback, so find("Follow") returns DownWalking because of the capital
     * letter.
     */
    public enum WalkWays {
        @JsonEnumDefaultValue
        DownWalking(0, "downWalking"),
        OneLegFastWalk(1, "oneLegFastWalk"),
        BodyTwisting(2, "bodyTwisting"),
        Lightly(3, "lightly"),
        Follow(4, "follow");
        private int id;
        private String name;
        
        private WalkWays(int id,String name){
            this.id = id;
            this.name = name;
        }
        
        public int getId(){
            return id;
        }

        public String getName(){
            return name;
        }

        /**
         * Same lookup as WhichDirec.find: an exact, case-sensitive match on the wire name,
         * otherwise the first constant, DownWalking.
         */
        public static WalkWays find(String name) {
            for (WalkWays entity : WalkWays.values()){
                if (entity.name.equals(name)){
                    return entity;
                }
            }
            return WalkWays.values().length > 0 ? WalkWays.values()[0] : null;
        }

        public static WalkWays read(String name) {
            return WalkWays.find(name);
        }

        public static String write(WalkWays entity) {
            return entity.getName();
        }
    }

    /**
     * Two wag targets with ids 0 and 1. Head is the default, so any name other than "head" or
     * "tail" maps to Head.
     */
    public enum WagPart {
        @JsonEnumDefaultValue
        Head(0, "head"),
        Tail(1, "tail");
        private int id;
        private String name;
        
        private WagPart(int id,String name){
            this.id = id;
            this.name = name;
        }
        
        public int getId(){
            return id;
        }

        public String getName(){
            return name;
        }

        public static WagPart find(String name) {
            for (WagPart entity : WagPart.values()){
                if (entity.name.equals(name)){
                    return entity;
                }
            }
            return WagPart.values().length > 0 ? WagPart.values()[0] : null;
        }

        public static WagPart read(String name) {
            return WagPart.find(name);
        }

        public static String write(WagPart entity) {
            return entity.getName();
        }
    }

    /**
     * Steel-mesh steps with ids 0 to 15 in declaration order. Unlike the other enums, each wire
     * name is identical to its constant name, including capitals. EndToEnd is the default.
     */
    public enum SteelMeshActions {
        @JsonEnumDefaultValue
        EndToEnd(0, "EndToEnd"),
        NavigateToSMT(1, "NavigateToSMT"),
        IdentifySMT(2, "IdentifySMT"),
        AdjustPosition(3, "AdjustPosition"),
        OpenHatch(4, "OpenHatch"),
        IdentifySteelMesh(5, "IdentifySteelMesh"),
        PickUpSteelMesh(6, "PickUpSteelMesh"),
        PullSteelMesh(7, "PullSteelMesh"),
        RecognizeQRcode(8, "RecognizeQRcode"),
        AlignmentSteelMesh(9, "AlignmentSteelMesh"),
        PushSteelMesh(10, "PushSteelMesh"),
        CloseHatch(11, "CloseHatch"),
        IdentifyPlacementRack(12, "IdentifyPlacementRack"),
        NavigateToPlacementRack(13, "NavigateToPlacementRack"),
        PutDownSteelMesh(14, "PutDownSteelMesh"),
        NavigateToSteelMeshCollectionSite(15, "NavigateToSteelMeshCollectionSite");
        private int id;
        private String name;
        
        private SteelMeshActions(int id,String name){
            this.id = id;
            this.name = name;
        }
        
        public int getId(){
            return id;
        }

        public String getName(){
            return name;
        }

        /**
         * Matching is still case-sensitive: find("PushSteelMesh") returns PushSteelMesh, but
         * find("pushSteelMesh") falls back to EndToEnd.
         */
        public static SteelMeshActions find(String name) {
            for (SteelMeshActions entity : SteelMeshActions.values()){
                if (entity.name.equals(name)){
                    return entity;
                }
            }
            return SteelMeshActions.values().length > 0 ? SteelMeshActions.values()[0] : null;
        }

        public static SteelMeshActions read(String name) {
            return SteelMeshActions.find(name);
        }

        public static String write(SteelMeshActions entity) {
            return entity.getName();
        }
    }

    /**
     * Standing styles with ids 0 to 3. StayStill is both the Jackson default and the find
     * fallback.
     */
    public enum StandWays {
        @JsonEnumDefaultValue
        StayStill(0, "stayStill"),
        RaiseOneLeg(1, "raiseOneLeg"),
        OnFeet(2, "onFeet"),
        Welcome(3, "welcome");
        private int id;
        private String name;
        
        private StandWays(int id,String name){
            this.id = id;
            this.name = name;
        }
        
        public int getId(){
            return id;
        }

        public String getName(){
            return name;
        }

        public static StandWays find(String name) {
            for (StandWays entity : StandWays.values()){
                if (entity.name.equals(name)){
                    return entity;
                }
            }
            return StandWays.values().length > 0 ? StandWays.values()[0] : null;
        }

        public static StandWays read(String name) {
            return StandWays.find(name);
        }

        public static String write(StandWays entity) {
            return entity.getName();
        }
    }

    /**
     * Sitting styles with ids 0 and 1. BowBehindBody, not Normal, is the default, so an unknown
     * name such as "sitting" becomes BowBehindBody.
     */
    public enum SitWays {
        @JsonEnumDefaultValue
        BowBehindBody(0, "bowBehindBody"),
        Normal(1, "normal");
        private int id;
        private String name;
        
        private SitWays(int id,String name){
            this.id = id;
            this.name = name;
        }
        
        public int getId(){
            return id;
        }

        public String getName(){
            return name;
        }

        public static SitWays find(String name) {
            for (SitWays entity : SitWays.values()){
                if (entity.name.equals(name)){
                    return entity;
                }
            }
            return SitWays.values().length > 0 ? SitWays.values()[0] : null;
        }

        public static SitWays read(String name) {
            return SitWays.find(name);
        }

        public static String write(SitWays entity) {
            return entity.getName();
        }
    }

    /**
     * Declares a single constant, so find returns BackSomersault whether or not the name matches.
     */
    public enum RollWays {
        @JsonEnumDefaultValue
        BackSomersault(0, "backSomersault");
        private int id;
        private String name;
        
        private RollWays(int id,String name){
            this.id = id;
            this.name = name;
        }
        
        public int getId(){
            return id;
        }

        public String getName(){
            return name;
        }

        public static RollWays find(String name) {
            for (RollWays entity : RollWays.values()){
                if (entity.name.equals(name)){
                    return entity;
                }
            }
            return RollWays.values().length > 0 ? RollWays.values()[0] : null;
        }

        public static RollWays read(String name) {
            return RollWays.find(name);
        }

        public static String write(RollWays entity) {
            return entity.getName();
        }
    }

    /**
     * Declares a single constant with id 0; find, read and the Jackson default all resolve to it
     * for any input.
     */
    public enum NickName {
        @JsonEnumDefaultValue
        Doubao(0, "doubao");
        private int id;
        private String name;
        
        private NickName(int id,String name){
            this.id = id;
            this.name = name;
        }
        
        public int getId(){
            return id;
        }

        public String getName(){
            return name;
        }

        public static NickName find(String name) {
            for (NickName entity : NickName.values()){
                if (entity.name.equals(name)){
                    return entity;
                }
            }
            return NickName.values().length > 0 ? NickName.values()[0] : null;
        }

        public static NickName read(String name) {
            return NickName.find(name);
        }

        public static String write(NickName entity) {
            return entity.getName();
        }
    }

    /**
     * Jump styles with ids 0 to 2. Forward here uses the wire name "forward", the same string as
     * WhichDirec.Forward and BowWays.Forward, but the three are distinct types.
     */
    public enum JumpWays {
        @JsonEnumDefaultValue
        Forward(0, "forward"),
        InPlace(1, "inPlace"),
        Normal(2, "normal");
        private int id;
        private String name;
        
        private JumpWays(int id,String name){
            this.id = id;
            this.name = name;
        }
        
        public int getId(){
            return id;
        }

        public String getName(){
            return name;
        }

        /**
         * Unknown names fall back to Forward, not Normal; find("normal") returns Normal, but
         * find("Normal") returns Forward.
         */
        public static JumpWays find(String name) {
            for (JumpWays entity : JumpWays.values()){
                if (entity.name.equals(name)){
                    return entity;
                }
            }
            return JumpWays.values().length > 0 ? JumpWays.values()[0] : null;
        }

        public static JumpWays read(String name) {
            return JumpWays.find(name);
        }

        public static String write(JumpWays entity) {
            return entity.getName();
        }
    }

    /**
     * Declares a single constant, InPlace, so every lookup resolves to it.
     */
    public enum GoRoundWays {
        @JsonEnumDefaultValue
        InPlace(0, "inPlace");
        private int id;
        private String name;
        
        private GoRoundWays(int id,String name){
            this.id = id;
            this.name = name;
        }
        
        public int getId(){
            return id;
        }

        public String getName(){
            return name;
        }

        public static GoRoundWays find(String name) {
            for (GoRoundWays entity : GoRoundWays.values()){
                if (entity.name.equals(name)){
                    return entity;
                }
            }
            return GoRoundWays.values().length > 0 ? GoRoundWays.values()[0] : null;
        }

        public static GoRoundWays read(String name) {
            return GoRoundWays.find(name);
        }

        public static String write(GoRoundWays entity) {
            return entity.getName();
        }
    }

    /**
     * Dance styles whose wire names are capitalised like the constants, with ids 0 to 2.
     * find("ballet") does not match "Ballet" and falls back to Default.
     */
    public enum DanceWays {
        @JsonEnumDefaultValue
        Default(0, "Default"),
        Ballet(1, "Ballet"),
        Skywalk(2, "Skywalk");
        private int id;
        private String name;
        
        private DanceWays(int id,String name){
            this.id = id;
            this.name = name;
        }
        
        public int getId(){
            return id;
        }

        public String getName(){
            return name;
        }

        public static DanceWays find(String name) {
            for (DanceWays entity : DanceWays.values()){
                if (entity.name.equals(name)){
                    return entity;
                }
            }
            return DanceWays.values().length > 0 ? DanceWays.values()[0] : null;
        }

        public static DanceWays read(String name) {
            return DanceWays.find(name);
        }

        public static String write(DanceWays entity) {
            return entity.getName();
        }
    }

    /**
     * Bow styles with ids 0 and 1. Forward is the default, so only the exact string "newyear"
     * selects Newyear.
     */
    public enum BowWays {
        @JsonEnumDefaultValue
        Forward(0, "forward"),
        Newyear(1, "newyear");
        private int id;
        private String name;
        
        private BowWays(int id,String name){
            this.id = id;
            this.name = name;
        }
        
        public int getId(){
            return id;
        }

        public String getName(){
            return name;
        }

        public static BowWays find(String name) {
            for (BowWays entity : BowWays.values()){
                if (entity.name.equals(name)){
                    return entity;
                }
            }
            return BowWays.values().length > 0 ? BowWays.values()[0] : null;
        }

        public static BowWays read(String name) {
            return BowWays.find(name);
        }

        /**
         * Returns the lowercase wire name, for example "newyear" for Newyear; entity must be
         * non-null.
         */
        public static String write(BowWays entity) {
            return entity.getName();
        }
    }

}
