/*
 * Models an intent entity with a required entity type and no slots of its own, converted through
 * IntentUtils.readEntityType and writeEntityType. Its two nested entity types each hold one
 * required integer slot under the key "value". Their read and write treat that slot as mandatory
 * and do not check whether it is there.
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

public class Ihc<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private T entity_type;

    /**
     * Leaves entity_type null; set it before write.
     */
    public Ihc() {
    }

    public Ihc(T t) {
        this.entity_type = t;
    }

    public static Ihc read(JsonNode jsonNode, Optional<String> optional2) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return new Ihc(IntentUtils.readEntityType(jsonNode, "Ihc", optional2));
    }

    public static JsonNode write(Ihc ihc) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (ObjectNode) IntentUtils.writeEntityType(ihc.entity_type);
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Ihc setEntityType(T t) {
        this.entity_type = t;
        return this;
    }

    /**
     * Entity type with a single required integer slot; it has no Optional wrapper, so the field is
     * null until a constructor or setValue supplies it.
     */
    public static class brightness implements EntityType {

        @Required
        private Slot<Integer> value;

        public brightness() {
        }

        public brightness(Slot<Integer> slot) {
            this.value = slot;
        }

        /**
         * Unlike the optional slots in other entities, the key is not checked with has: if "value"
         * is missing, Jackson's get returns null and that null is what reaches readSlot.
         */
        public static brightness read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            brightness brightnessEntity = new brightness();
            brightnessEntity.setValue(IntentUtils.readSlot(jsonNode.get("value"), Integer.class));
            return brightnessEntity;
        }

        /**
         * Always emits exactly one "value" key, so value must be set first; a brightness made with
         * the no-arg constructor and never given a value hands null to writeSlot.
         */
        public static ObjectNode write(brightness brightnessEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.set("value", IntentUtils.writeSlot(brightnessEntity.value));
            return objectNode;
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
     * Same shape as brightness, a single required integer slot named value, but a separate class
     * so the two can be told apart as entity types.
     */
    public static class brightnessLevel implements EntityType {

        @Required
        private Slot<Integer> value;

        public brightnessLevel() {
        }

        public brightnessLevel(Slot<Integer> slot) {
            this.value = slot;
        }

        /**
         * Reads "value" without a presence check, so a node lacking it passes null to readSlot.
         */
        public static brightnessLevel read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            brightnessLevel brightnesslevel = new brightnessLevel();
            brightnesslevel.setValue(IntentUtils.readSlot(jsonNode.get("value"), Integer.class));
            return brightnesslevel;
        }

        /**
         * Writes one "value" key from the stored slot, which must already be set.
         */
        public static ObjectNode write(brightnessLevel brightnesslevel) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.set("value", IntentUtils.writeSlot(brightnesslevel.value));
            return objectNode;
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
