/*
 * Models a vehicle-dashboard intention that carries nothing but its entity type, converted to and
 * from Jackson trees through IntentUtils. read passes the domain name "VehicleDashboard" and the
 * optional name to readEntityType and wraps the result. write returns the object produced by
 * writeEntityType without adding any keys. The nested payloads brightnessLevel and brightness each
 * hold one required Integer slot under "value", and their read/write logic is identical, so which
 * class is chosen is the only thing that tells them apart.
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

public class VehicleDashboard<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * The only state this intention has; write and resolveEntityType both read it directly.
     */
    @Required
    private T entity_type;

    public static VehicleDashboard read(JsonNode root, Optional<String> name) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        VehicleDashboard intention = new VehicleDashboard<>(IntentUtils.readEntityType(root, "VehicleDashboard", name));
        return intention;
    }

    public static JsonNode write(VehicleDashboard intention) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // The cast needs the entity type to serialize to an ObjectNode, and any other node kind
        // throws ClassCastException; with no extra keys, the output is exactly the entity type's
        // JSON.
        ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(intention.entity_type);
        return root;
    }

    /**
     * Leaves entity_type null, so setEntityType must be called before write or resolveEntityType
     * give a usable value.
     */
    public VehicleDashboard() {
    }

    public VehicleDashboard(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Supplies the IntentionEntity base class with the same field that getEntityType returns.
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
     * Returns this so the call can be chained after the no-arg constructor.
     */
    @Required
    public VehicleDashboard setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }


    public static class brightnessLevel
            implements EntityType {
        @Required
        private Slot<Integer> value;

        public static brightnessLevel read(JsonNode root) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
            brightnessLevel s = new brightnessLevel();
            // When "value" is missing, Jackson's get yields null, and that null is handed straight
            // to readSlot.
            s.setValue(IntentUtils.readSlot(root.get("value"), Integer.class));
            return s;
        }

        public static ObjectNode write(brightnessLevel s) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            // The value is written without a presence check, so a null slot set through the no-arg
            // constructor reaches writeSlot unchanged.
            root.set("value", IntentUtils.writeSlot(s.value));
            return root;
        }

        public brightnessLevel() {
        }

        public brightnessLevel(Slot<Integer> value) {
            this.value = value;
        }

        @Required
        public Slot<Integer> getValue() {
            return this.value;
        }

        @Required
        public brightnessLevel setValue(Slot<Integer> value) {
            this.value = value;
            return this;
        }
    }


    public static class brightness
            implements EntityType {
        @Required
        private Slot<Integer> value;

        public static brightness read(JsonNode root) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
            brightness s = new brightness();
            // Same parsing as brightnessLevel; only the class of the returned object differs.
            s.setValue(IntentUtils.readSlot(root.get("value"), Integer.class));
            return s;
        }

        public static ObjectNode write(brightness s) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            root.set("value", IntentUtils.writeSlot(s.value));
            return root;
        }

        public brightness() {
        }

        public brightness(Slot<Integer> value) {
            this.value = value;
        }

        @Required
        public Slot<Integer> getValue() {
            return this.value;
        }

        @Required
        public brightness setValue(Slot<Integer> value) {
            this.value = value;
            return this;
        }
    }
}
