/*
 * Holds one required entity type and converts it to and from JSON. read passes the node, the name
 * "ReadingLamp" and the optional type name to IntentUtils.readEntityType and wraps the result, and
 * write hands the stored type to IntentUtils.writeEntityType. The nested brightness and
 * brightnessLevel types each carry one Integer slot kept under the JSON key "value". Their read
 * and write methods move that slot through IntentUtils.readSlot and IntentUtils.writeSlot.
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

public class ReadingLamp<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Raw types are used here, so the value from readEntityType is stored with no check against T.
     */
    public static ReadingLamp read(JsonNode jsonNode, Optional<String> entityTypeName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return new ReadingLamp(IntentUtils.readEntityType(jsonNode, "ReadingLamp", entityTypeName));
    }

    public static JsonNode write(ReadingLamp readingLamp) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast throws ClassCastException if writeEntityType returns a node that is not an ObjectNode.
        return (ObjectNode) IntentUtils.writeEntityType(readingLamp.entity_type);
    }

    /**
     * Null after the no-argument constructor until setEntityType runs; resolveEntityType,
     * getEntityType and write then pass that null on.
     */
    @Required
    private T entity_type;

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public ReadingLamp() {
    }

    public ReadingLamp(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Returns this so setting can be chained onto construction.
     */
    @Required
    public ReadingLamp setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }



    public static class brightness implements EntityType {
        public static brightness read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            brightness brightness = new brightness();
            // jsonNode.get returns null when there is no "value" field, and that null goes to
            // readSlot as is; a null jsonNode throws NullPointerException here.
            brightness.setValue(IntentUtils.readSlot(jsonNode.get("value"), Integer.class));
            return brightness;
        }

        public static ObjectNode write(brightness instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // A new node is built on each call, so the result shares nothing with earlier writes.
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.set("value", IntentUtils.writeSlot(instance.value));
            return objectNode;
        }

        /**
         * Null until the one-argument constructor or setValue fills it; write then hands that null
         * to writeSlot.
         */
        @Required
        private Slot<Integer> value;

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
        public brightness setValue(Slot<Integer> value) {
            this.value = value;
            return this;
        }
    }

    /**
     * Read and written exactly as brightness is, with its Integer slot under "value"; only the
     * class differs.
     */
    public static class brightnessLevel implements EntityType {
        public static brightnessLevel read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            brightnessLevel brightnessLevel = new brightnessLevel();
            brightnessLevel.setValue(IntentUtils.readSlot(jsonNode.get("value"), Integer.class));
            return brightnessLevel;
        }

        public static ObjectNode write(brightnessLevel level) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.set("value", IntentUtils.writeSlot(level.value));
            return objectNode;
        }

        @Required
        private Slot<Integer> value;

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
        public brightnessLevel setValue(Slot<Integer> value) {
            this.value = value;
            return this;
        }
    }
}
