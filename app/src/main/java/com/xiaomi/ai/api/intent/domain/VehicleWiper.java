/*
 * Models a wiper intention entity as a generic entity type, either a mode holding a WiperMode slot
 * or a speed holding an optional integer slot, plus an optional position slot. The static read
 * resolves the type through IntentUtils.readEntityType under "VehicleWiper" and then reads
 * position only when present; write extends the node from IntentUtils.writeEntityType with
 * position when set. WiperMode maps between constants and their string names, and any name it does
 * not know becomes UNKNOWN. mode reads and writes "name" unconditionally, while speed reads and
 * writes "value" only when it is there.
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

public class VehicleWiper<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;
    /**
     * Empty until read finds "position" or setPosition is called; write skips it while empty.
     */
    private Optional<Slot<VehiclePosition>> position = Optional.empty();

    /**
     * Leaves entity_type null until setEntityType assigns one.
     */
    public VehicleWiper() {
    }

    /**
     * Entity type holding one required WiperMode slot under the key "name".
     */
    public static class mode implements EntityType {
        @Required
        private Slot<WiperMode> name;

        public mode(Slot<WiperMode> name) {
            this.name = name;
        }

        public mode() {
        }

        public static mode read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode entityType = new mode();
            // Reads "name" with no has() check, so a missing key passes null to readSlot; the slot
            // is typed with WiperMode.class.
            entityType.setName(IntentUtils.readSlot(node.get("name"), WiperMode.class));
            return entityType;
        }

        public static ObjectNode write(mode entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            jsonNode.set("name", IntentUtils.writeSlot(entityType.name));
            return jsonNode;
        }

        @Required
        public Slot<WiperMode> getName() {
            return this.name;
        }

        @Required
        public mode setName(Slot<WiperMode> slot) {
            this.name = slot;
            return this;
        }
    }

    /**
     * Entity type whose integer slot is optional, so an instance can exist with no value at all.
     */
    public static class speed implements EntityType {

        /**
         * Starts empty; an empty speed writes as an empty object.
         */
        private Optional<Slot<Integer>> value = Optional.empty();

        public static speed read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            speed entityType = new speed();
            // Only a present "value" key fills the slot; otherwise it stays empty.
            if (node.has("value")) {
                entityType.setValue(IntentUtils.readSlot(node.get("value"), Integer.class));
            }
            return entityType;
        }

        public static ObjectNode write(speed entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            // The raw Slot cast lets the Optional's content pass to writeSlot; the key is written
            // only when a value was set.
            if (entityType.value.isPresent()) {
                jsonNode.set("value", IntentUtils.writeSlot((Slot) entityType.value.get()));
            }
            return jsonNode;
        }

        public Optional<Slot<Integer>> getValue() {
            return this.value;
        }

        public speed setValue(Slot<Integer> slot) {
            this.value = Optional.of(slot);
            return this;
        }
    }

    /**
     * Each constant pairs an integer id with the string used for JSON; the ids run from -1 for
     * UNKNOWN to 2 for CLEAN.
     */
    public enum WiperMode {
        /**
         * Jackson uses this constant for unrecognised enum values when its read-unknown-as-default
         * feature is enabled.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1, "UNKNOWN"),
        FAST(0, "FAST"),
        SLOW(1, "SLOW"),
        CLEAN(2, "CLEAN");
        private int id;
        private String name;

        WiperMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        // Falls back to the first constant when no name matches.
        public static WiperMode find(String name) {
            for (WiperMode my : values()) {
                // The match is exact and case-sensitive: find("SLOW") returns SLOW with id 1, but
                // find("slow") matches nothing; a null name also matches nothing, since equals
                // returns false.
                if (my.name.equals(name)) {
                    return my;
                }
            }
            // UNKNOWN is declared first, so any unmatched name gives UNKNOWN with id -1; with four
            // constants the null branch is never reached.
            return values().length > 0 ? values()[0] : null;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Shares find's fallback, so reading an unknown string gives UNKNOWN rather than an
         * exception.
         */
        public static WiperMode read(String name) {
            return find(name);
        }

        /**
         * Returns the stored name, which equals the constant's identifier; my must be non-null.
         */
        public static String write(WiperMode my) {
            return my.getName();
        }
    }

        public static VehicleWiper read(JsonNode node, Optional<String> intention_prefix) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // The literal "VehicleWiper" and intention_prefix go to readEntityType before the
            // optional position slot is read.
            VehicleWiper it = new VehicleWiper(IntentUtils.readEntityType(node, "VehicleWiper", intention_prefix));
            if (node.has("position")) {
                it.setPosition(IntentUtils.readSlot(node.get("position"), VehiclePosition.class));
            }
            return it;
        }

        public static JsonNode write(VehicleWiper entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // The cast requires an ObjectNode from writeEntityType; position is then set on that
            // same node.
            ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
            if (entity.position.isPresent()) {
                objectNode.set("position", IntentUtils.writeSlot((Slot) entity.position.get()));
            }
            return objectNode;
        }

        public VehicleWiper(T entity_type) {
            this.entity_type = entity_type;
        }

        @Override
        protected T resolveEntityType() {
            return this.entity_type;
        }

        @Required
        public T getEntityType() {
            return this.entity_type;
        }

        public Optional<Slot<VehiclePosition>> getPosition() {
            return this.position;
        }

        @Required
        public VehicleWiper setEntityType(T entity_type) {
            this.entity_type = entity_type;
            return this;
        }

        public VehicleWiper setPosition(Slot<VehiclePosition> position) {
            this.position = Optional.of(position);
            return this;
        }
    }
