/*
 * Represents an interior lights intent whose only content is its required entity type. read
 * resolves that entity type through IntentUtils under the name InteriorLights with nlu_parts and
 * sets nothing else. write emits exactly the node IntentUtils builds for the entity type. The file
 * also defines two entity types, brightnessLevel and brightness, with the same shape: each holds
 * one required integer slot and reads and writes it under the single key value.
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
 * 内部灯光
 */
public class InteriorLights<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * 实体类型
     */
    @Required
    private T entity_type;

    /**
     * entity_type stays null until setEntityType is called; resolveEntityType returns it and write
     * passes it on as it is.
     */
    public InteriorLights() {
        super();
    }

    public InteriorLights(T entity_type) {
        super();
        this.entity_type = entity_type;

    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    /**
     * 实体类型
     */
    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * 实体类型
     */
    @Required
    public InteriorLights setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * 亮度等级
     */
    public static class brightnessLevel implements EntityType {

        /**
         * 数值
         */
        @Required
        private Slot<Integer> value;

        /**
         * Sets the required value slot directly; the no-argument constructor leaves it null until
         * setValue is called.
         */
        public brightnessLevel(Slot<Integer> value) {
            super();
            this.value = value;

        }

        public brightnessLevel() {
            super();

        }

        /**
         * 数值
         */
        @Required
        public Slot<Integer> getValue() {
            return this.value;
        }

        /**
         * 数值
         */
        @Required
        public brightnessLevel setValue(Slot<Integer> value) {
            this.value = value;
            return this;
        }

        public static brightnessLevel read(JsonNode map) throws
                IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            brightnessLevel value = new brightnessLevel();
            // Unlike the optional slots in the other intent types, value is fetched with no has
            // check, since it is required. When the key is missing, map.get returns null, and that
            // null is what readSlot receives.
            JsonNode inner_map = map.get("value");
            value.setValue(IntentUtils.readSlot(inner_map, Integer.class));
            return value;
        }

        public static ObjectNode write(brightnessLevel value) throws
                IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            ObjectNode map = IntentUtils.objectMapper.createObjectNode();
            // Writes the value key on every call, because value is a plain required Slot and not
            // an Optional with a presence check.
            map.set("value",
                    IntentUtils.writeSlot(value.value));
            return map;
        }

    }

    /**
     * 亮度
     */
    public static class brightness implements EntityType {

        /**
         * 数值
         */
        @Required
        private Slot<Integer> value;

        public brightness(Slot<Integer> value) {
            super();
            this.value = value;

        }

        public brightness() {
            super();

        }

        /**
         * 数值
         */
        @Required
        public Slot<Integer> getValue() {
            return this.value;
        }

        /**
         * 数值
         */
        @Required
        public brightness setValue(Slot<Integer> value) {
            this.value = value;
            return this;
        }

        public static brightness read(JsonNode map) throws
                IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            brightness value = new brightness();
            // As in brightnessLevel.read, there is no has check, so a missing value key hands
            // readSlot null.
            JsonNode inner_map = map.get("value");
            value.setValue(IntentUtils.readSlot(inner_map, Integer.class));
            return value;
        }

        public static ObjectNode write(brightness value) throws
                IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
            ObjectNode map = IntentUtils.objectMapper.createObjectNode();
            // The value key is written on every call, with no presence check, just as in
            // brightnessLevel.write.
            map.set("value",
                    IntentUtils.writeSlot(value.value));
            return map;
        }

    }

    public static InteriorLights read(JsonNode map, Optional<String> nlu_parts) throws
            IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException {
        // Only the entity type is taken from the map; any other keys in it are ignored.
        InteriorLights value = new InteriorLights<>(
                IntentUtils.readEntityType(map, "InteriorLights",
                        nlu_parts));
        return value;
    }

    public static JsonNode write(InteriorLights value) throws
            IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException {
        // The output is just the entity type's map; the cast assumes writeEntityType returns an
        // ObjectNode.
        ObjectNode typed_map = (ObjectNode) IntentUtils.writeEntityType(
                value.entity_type);
        return typed_map;
    }

}
