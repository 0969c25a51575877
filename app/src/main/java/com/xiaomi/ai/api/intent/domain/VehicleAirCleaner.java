/*
 * Converts a vehicle air-cleaner intent between Jackson JSON trees and Java objects. read hands
 * the root and the "VehicleAirCleaner" label to IntentUtils.readEntityType to build the entity
 * type, and write turns it back through IntentUtils.writeEntityType, so the entity type's own
 * object is the whole output. The mode entity type keeps its name and position slots under the
 * "name" and "position" keys and reads the name slot as AirCleanerMode. Instances share no state;
 * each holds just its entity type.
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
 * Unlike VehicleAC and VehicleMicrophone, this intent has no top-level position. Position lives
 * inside the mode entity type and is required there.
 */
public class VehicleAirCleaner<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * This is the intent's only state. The no-argument constructor leaves it null until
     * setEntityType runs, and write() passes it on unchecked.
     */
    @Required
    private T entity_type;

    /**
     * Only the entity type is read; any other top-level keys in root are ignored.
     */
    public static VehicleAirCleaner read(JsonNode root, Optional<String> name) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        VehicleAirCleaner intention = new VehicleAirCleaner<>(IntentUtils.readEntityType(root, "VehicleAirCleaner", name));
        return intention;
    }

    public static JsonNode write(VehicleAirCleaner intention) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // The cast assumes writeEntityType returns an ObjectNode; other node kinds throw
        // ClassCastException.
        ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(intention.entity_type);
        return root;
    }

    public VehicleAirCleaner() {
    }

    /**
     * read() builds every intent through this constructor.
     */
    public VehicleAirCleaner(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Gives the IntentionEntity base the same value that getEntityType returns.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * Returns this so calls can chain. No null check is made.
     */
    @Required
    public VehicleAirCleaner setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public enum AirCleanerMode {
        /**
         * UNKNOWN must stay first because find() returns values()[0] when no name matches.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1, "UNKNOWN"),
        AUTO(0, "AUTO"),
        OPERATION(1, "OPERATION"),
        MUTE(2, "MUTE");

        /**
         * The id is stored, but neither find nor write uses it, so only the name takes part in
         * JSON conversion.
         */
        private int id;
        private String name;

        AirCleanerMode(int id, String name) {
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
         * Exact, case-sensitive match on the name string. A null or unmatched name, for example
         * "mute", gives UNKNOWN.
         */
        public static AirCleanerMode find(String name) {
            for (AirCleanerMode value : values()) {
                if (value.name.equals(name)) {
                    return value;
                }
            }
            // The null branch cannot be reached while the enum has constants.
            return values().length > 0 ? values()[0] : null;
        }

        public static AirCleanerMode read(String name) {
            return find(name);
        }

        /**
         * Emits the name only, and a null type throws NullPointerException. Because the four names
         * are distinct, find(write(x)) returns x for each constant, e.g. MUTE gives "MUTE" and
         * back.
         */
        public static String write(AirCleanerMode type) {
            return type.getName();
        }
    }


    public static class mode
            implements EntityType {
        @Required
        private Slot<AirCleanerMode> name;
        @Required
        private Slot<VehiclePosition> position;

        /**
         * Both "name" and "position" are read unconditionally, with no has() check, since both
         * slots are required here.
         */
        public static mode read(JsonNode root) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
            mode s = new mode();
            s.setName(IntentUtils.readSlot(root.get("name"), AirCleanerMode.class));
            s.setPosition(IntentUtils.readSlot(root.get("position"), VehiclePosition.class));
            return s;
        }

        /**
         * Both keys are always set, in name-then-position order, with no presence check, which
         * matches read.
         */
        public static ObjectNode write(mode s) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            root.set("name", IntentUtils.writeSlot(s.name));
            root.set("position", IntentUtils.writeSlot(s.position));
            return root;
        }

        public mode() {
        }

        /**
         * Fills both required slots at once. The no-argument constructor leaves both null until
         * the setters run.
         */
        public mode(Slot<AirCleanerMode> name, Slot<VehiclePosition> position) {
            this.name = name;
            this.position = position;
        }

        @Required
        public Slot<AirCleanerMode> getName() {
            return this.name;
        }

        @Required
        public Slot<VehiclePosition> getPosition() {
            return this.position;
        }

        /**
         * Like setPosition, returns this for chaining and accepts any value without checks.
         */
        @Required
        public mode setName(Slot<AirCleanerMode> name) {
            this.name = name;
            return this;
        }

        @Required
        public mode setPosition(Slot<VehiclePosition> position) {
            this.position = position;
            return this;
        }
    }
}
