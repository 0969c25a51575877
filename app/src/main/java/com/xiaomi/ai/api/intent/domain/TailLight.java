/*
 * Maps a tail light intent whose content is its entity type. It is read through
 * IntentUtils.readEntityType under the name "TailLight" and written through
 * IntentUtils.writeEntityType. The two nested entity types, brightness and brightnessLevel, share
 * one shape: a required Integer slot under the JSON key "value", read and written without a
 * presence check. The outer class holds no slots of its own, so all data beyond which entity type
 * was chosen lives in these nested objects.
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

public class TailLight<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * resolveEntityType returns this field, which is null after the no-argument constructor until
     * setEntityType or the one-argument constructor supplies it.
     */
    @Required
    private T entity_type;

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() { return entity_type; }
    @Required
    public TailLight setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public TailLight() {
    }

    public TailLight(T entityType) {
        this.entity_type = entityType;
    }

    public static TailLight read(JsonNode jsonNode, Optional<String> domain) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        TailLight builder = new TailLight(IntentUtils.readEntityType(jsonNode, "TailLight", domain));
        return builder;
    }

    public static JsonNode write(TailLight ref) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast throws ClassCastException if writeEntityType returns a node that is not an
        // object.
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(ref.entity_type);
        return result;
    }

    public static class brightness implements EntityType {
        /**
         * A required slot. After the no-argument constructor it is null until setValue runs, and
         * write passes it to writeSlot as it stands.
         */
        @Required
        private Slot<Integer> value;

        public brightness(Slot<Integer> value) {
            this.value = value;
        }

        public static brightness read(JsonNode jsonNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            brightness builder = new brightness();

            // jsonNode.get returns null when the "value" key is missing, and that null goes
            // straight to readSlot.
            builder.setValue(IntentUtils.readSlot(jsonNode.get("value"), Integer.class));

            return builder;
        }

        public static ObjectNode write(brightness ref)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();

            // Because value is a plain field rather than an Optional, the "value" key is always
            // set in the output.
            result.set("value", IntentUtils.writeSlot(ref.value));

            return result;
        }

        /**
         * read uses this constructor and fills value right after construction.
         */
        public brightness() {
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
    }

    /**
     * Same field, JSON key and read/write logic as brightness. Only the class differs, and that
     * decides which entity type the outer TailLight holds.
     */
    public static class brightnessLevel implements EntityType {
        @Required
        private Slot<Integer> value;

        public brightnessLevel(Slot<Integer> value) {
            this.value = value;
        }

        public static brightnessLevel read(JsonNode jsonNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            brightnessLevel builder = new brightnessLevel();

            builder.setValue(IntentUtils.readSlot(jsonNode.get("value"), Integer.class));

            return builder;
        }

        public static ObjectNode write(brightnessLevel ref)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();

            result.set("value", IntentUtils.writeSlot(ref.value));

            return result;
        }

        public brightnessLevel() {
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
    }
}
