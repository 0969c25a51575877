/*
 * Models a dipped-beam intent entity whose only state is its required entity type. The three
 * nested entity types each hold one required Integer slot under "value". read resolves the type
 * through IntentUtils.readEntityType with the label "DippedBeam". write returns the node that
 * IntentUtils.writeEntityType produces, cast to ObjectNode, with no keys added.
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

/**
 * T is the concrete entity-type class, and resolveEntityType passes it to the IntentionEntity base
 * with general fixed as the second type argument.
 */
public class DippedBeam<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;
    /**
     * The no-arg constructor leaves entity_type null until setEntityType is called.
     */
    public DippedBeam() {}
    public DippedBeam(T entity_type) {
        this.entity_type = entity_type;
    }
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }
    /**
     * Unlike the Diffuser slots, value is a bare Slot with no Optional wrapper, and read fetches
     * it without a has check, so the input is expected to carry "value".
     */
    public static class brightness implements EntityType {
        @Required
        private Slot<Integer> value;
        public brightness() {}
        public brightness(Slot<Integer> value) {
            this.value = value;
        }
        @Required
        public Slot<Integer> getValue() {
            return value;
        }
        @Required
        public brightness setValue(Slot<Integer> value) {
            this.value = value;
            return this;
        }

        public static brightness read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            brightness entityType = new brightness();
            // Jackson's get returns null for a missing key, and that null is passed straight to
            // readSlot.
            entityType.setValue(IntentUtils.readSlot(json.get("value"), Integer.class));
            return entityType;
        }

        public static ObjectNode write(brightness entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            // There is no presence check: write always calls writeSlot on the field, even when
            // setValue was never called.
            data.set("value", IntentUtils.writeSlot(entityType.value));
            return data;
        }

    }
    /**
     * Has the same shape as brightness: one required Integer slot read and written under "value"
     * with no presence check.
     */
    public static class brightnessLevel implements EntityType {
        @Required
        private Slot<Integer> value;
        public brightnessLevel() {}
        public brightnessLevel(Slot<Integer> value) {
            this.value = value;
        }
        @Required
        public Slot<Integer> getValue() {
            return value;
        }
        @Required
        public brightnessLevel setValue(Slot<Integer> value) {
            this.value = value;
            return this;
        }

        public static brightnessLevel read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            brightnessLevel entityType = new brightnessLevel();
            entityType.setValue(IntentUtils.readSlot(json.get("value"), Integer.class));
            return entityType;
        }

        public static ObjectNode write(brightnessLevel entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            data.set("value", IntentUtils.writeSlot(entityType.value));
            return data;
        }

    }
    /**
     * Has the same shape as brightness: one required Integer slot under "value", handled with no
     * presence check.
     */
    public static class height implements EntityType {
        @Required
        private Slot<Integer> value;
        public height() {}
        public height(Slot<Integer> value) {
            this.value = value;
        }
        @Required
        public Slot<Integer> getValue() {
            return value;
        }
        @Required
        public height setValue(Slot<Integer> value) {
            this.value = value;
            return this;
        }

        public static height read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            height entityType = new height();
            entityType.setValue(IntentUtils.readSlot(json.get("value"), Integer.class));
            return entityType;
        }

        public static ObjectNode write(height entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            data.set("value", IntentUtils.writeSlot(entityType.value));
            return data;
        }

    }
    @Required
    public T getEntityType() {
        return entity_type;
    }
    /**
     * Returns the raw DippedBeam type, so chaining after this call loses T.
     */
    @Required
    public DippedBeam setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public static DippedBeam read(JsonNode json, Optional<String> text) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Only the entity type is taken from the JSON, so this method ignores any other keys.
        DippedBeam entity = new DippedBeam(IntentUtils.readEntityType(json, "DippedBeam", text));
        return entity;
    }

    public static JsonNode write(DippedBeam entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast assumes writeEntityType returns an ObjectNode, and any other JsonNode fails here with
        // ClassCastException.
        ObjectNode json = (ObjectNode)IntentUtils.writeEntityType(entity.entity_type);
        // Nothing is added beyond the entity type's output, which mirrors read taking only the
        // entity type.
        return json;
    }

}
