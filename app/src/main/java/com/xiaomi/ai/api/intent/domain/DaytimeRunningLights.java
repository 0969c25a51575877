/*
 * Holds one required entity type for daytime running lights and maps it to and from JSON. read
 * passes the whole node, the name "DaytimeRunningLights" and toCutName to
 * IntentUtils.readEntityType and stores the result. write starts from IntentUtils.writeEntityType
 * of that value and adds no keys of its own. brightness and brightnessLevel are entity types of
 * the same shape, each holding one Integer slot under the "value" key.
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

public class DaytimeRunningLights<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Unlike the data-free intents, this returns the stored entity_type. It stays null until the
     * constructor, the setter or read supplies it.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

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

        /**
         * Reads "value" without a has() check, unlike optional fields. When the key is missing,
         * JsonNode.get passes null to readSlot.
         */
        public static brightness read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            brightness entity = new brightness();
            entity.setValue(IntentUtils.readSlot(node.get("value"), Integer.class));
            return entity;
        }

        /**
         * Writes the "value" key unconditionally, mirroring read, so the JSON shape is fixed at
         * one key.
         */
        public static ObjectNode write(brightness entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.set("value", IntentUtils.writeSlot(entity.value));
            return node;
        }

    }

    /**
     * Same fields, accessors and JSON shape as brightness; only the class differs.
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

        public static brightnessLevel read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            brightnessLevel entity = new brightnessLevel();
            entity.setValue(IntentUtils.readSlot(node.get("value"), Integer.class));
            return entity;
        }

        public static ObjectNode write(brightnessLevel entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.set("value", IntentUtils.writeSlot(entity.value));
            return node;
        }

    }

    @Required
    private T entity_type;

    public DaytimeRunningLights() {}

    public DaytimeRunningLights(T entity_type) {
        this.entity_type = entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public DaytimeRunningLights setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public static DaytimeRunningLights read(JsonNode node, Optional<String> toCutName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Whatever concrete EntityType readEntityType resolves from the node is stored as is; read
        // adds no further keys.
        DaytimeRunningLights o = new DaytimeRunningLights(IntentUtils.readEntityType(node, "DaytimeRunningLights", toCutName));
        return o;
    }

    public static JsonNode write(DaytimeRunningLights o) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode for this entity type; any
        // other JsonNode kind throws ClassCastException.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(o.entity_type);
        return node;
    }

}
