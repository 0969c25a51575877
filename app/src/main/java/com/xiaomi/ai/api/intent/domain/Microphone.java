/*
 * Represents an intent entity whose only state is its entity type, one of three nested kinds:
 * front position, rear position, or a timer that carries a required duration slot. Microphone.read
 * hands the tree to IntentUtils.readEntityType under the name "Microphone" and stores the result.
 * write turns that stored type back into an object node through IntentUtils.writeEntityType. Each
 * nested kind has its own static read and write pair that builds or emits its fields.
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

public class Microphone<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    /**
     * Carries no fields: read ignores the tree and write emits an empty object, so the kind itself
     * is the only information.
     */
    public static class frontPosition implements EntityType {
        public static frontPosition read(JsonNode tree) {

            return new frontPosition();
        }

        public static ObjectNode write(frontPosition value) {

            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }
    }

    /**
     * Same shape as frontPosition: nothing is read from the tree, and write yields an empty
     * object.
     */
    public static class rearPosition implements EntityType {
        public static rearPosition read(JsonNode tree) {

            return new rearPosition();
        }

        public static ObjectNode write(rearPosition value) {

            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }
    }

    public static class timer implements EntityType {
        @Required
        private Slot<Miai.Duration> duration;

        public timer() {
        }

        public timer(Slot<Miai.Duration> duration) {
            this.duration = duration;
        }

        /**
         * There is no has() check because duration is required, so a tree without "duration"
         * passes null from JsonNode.get straight to readSlot.
         */
        public static timer read(JsonNode tree)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            timer val = new timer();
            val.setDuration(IntentUtils.readSlot(tree.get("duration"), Miai.Duration.class));
            return val;
        }

        public static ObjectNode write(timer value)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            root.set("duration", IntentUtils.writeSlot(value.duration));
            return root;
        }

        @Required
        public Slot<Miai.Duration> getDuration() {
            return duration;
        }

        @Required
        public timer setDuration(Slot<Miai.Duration> duration) {
            this.duration = duration;
            return this;
        }
    }

    public Microphone() {
    }

    public Microphone(T entityType) {
        this.entity_type = entityType;
    }

    public static Microphone read(JsonNode tree, Optional<String> entityField)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // entityField is only forwarded to readEntityType, and this method reads no other field
        // from the tree.
        Microphone ins = new Microphone(IntentUtils.readEntityType(tree, "Microphone", entityField));
        return ins;
    }

    public static JsonNode write(Microphone value)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // The cast requires writeEntityType to return an ObjectNode for the stored type, and a
        // null entity_type reaches writeEntityType unchanged.
        ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        return root;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Microphone setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }
}
