/*
 * Models an intent entity whose only data is one required entity-type object of type T, plus two
 * nested entity types, brightness and brightnessLevel, that each hold one required integer slot.
 * The static read builds the wrapper from what IntentUtils.readEntityType returns when given the
 * node, the name "OutlineMarkerLamp" and the path. The static write turns that same entity_type
 * back into JSON. resolveEntityType hands the stored value to the IntentionEntity base class.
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

public class OutlineMarkerLamp<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Set only by the one-argument constructor or by setEntityType. The no-argument constructor
     * leaves it null, and write then passes that null straight to IntentUtils.writeEntityType.
     */
    @Required private T entity_type;

    public static OutlineMarkerLamp read(JsonNode jsonNode, Optional<String> path) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        OutlineMarkerLamp outlineMarkerLamp = new OutlineMarkerLamp(IntentUtils.readEntityType(jsonNode, "OutlineMarkerLamp", path));
        return outlineMarkerLamp;
    }

    public static JsonNode write(OutlineMarkerLamp outlineMarkerLamp) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast assumes writeEntityType returns an ObjectNode; any other JsonNode subtype
        // throws ClassCastException here. No keys are added, so the output is exactly the entity
        // type's own JSON.
        ObjectNode jsonNodes = (ObjectNode) IntentUtils.writeEntityType(outlineMarkerLamp.entity_type);
        return jsonNodes;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public OutlineMarkerLamp() {
    }

    public OutlineMarkerLamp(T entityType) {
        this.entity_type = entityType;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public OutlineMarkerLamp setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * Entity type whose JSON form is an object with a single "value" key holding an integer slot.
     */
    public static class brightness implements EntityType {
        @Required private Slot<Integer> value;

        public static brightness read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            brightness brightness = new brightness();
            // No has() check is made, so the "value" key is read whether or not it exists. For a
            // missing key, Jackson's get hands readSlot a null.
            brightness.setValue(IntentUtils.readSlot(jsonNode.get("value"), Integer.class));
            return brightness;
        }

        public static ObjectNode write(brightness brightness) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // The "value" key is always written, even when the slot was never set.
            objectNode.set("value", IntentUtils.<Integer>writeSlot(brightness.value));
            return objectNode;
        }

        public brightness() {
        }

        public brightness(Slot<Integer> slot) {
            this.value = slot;
        }

        @Required
        public Slot<Integer> getValue() {
            return this.value;
        }

        @Required
        public brightness setValue(Slot<Integer> slot) {
            this.value = slot;
            return this;
        }
    }

    /**
     * Same JSON layout as brightness, a single required integer slot under "value", but a distinct
     * type.
     */
    public static class brightnessLevel implements EntityType {
        @Required private Slot<Integer> value;

        public static brightnessLevel read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            brightnessLevel brightnessLevel = new brightnessLevel();
            brightnessLevel.setValue(IntentUtils.readSlot(jsonNode.get("value"), Integer.class));
            return brightnessLevel;
        }

        public static ObjectNode write(brightnessLevel brightnessLevel) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.set("value", IntentUtils.<Integer>writeSlot(brightnessLevel.value));
            return objectNode;
        }

        public brightnessLevel() {
        }

        public brightnessLevel(Slot<Integer> slot) {
            this.value = slot;
        }

        @Required
        public Slot<Integer> getValue() {
            return this.value;
        }

        @Required
        public brightnessLevel setValue(Slot<Integer> slot) {
            this.value = slot;
            return this;
        }
    }
}
