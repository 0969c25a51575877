/*
 * Models an intent whose only content is a polymorphic entity type, with three nested payload
 * classes that each carry one required slot under the JSON key "value". The top-level read and
 * write hand the choice and encoding of the concrete entity type to IntentUtils.readEntityType and
 * writeEntityType. Each nested class reads and writes only its own value field. resolveEntityType
 * returns the stored payload rather than a general instance.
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

/**
 * The base class sees whatever entity_type holds, which read or the setter supplies, or null after
 * the no-arg constructor.
 */
public class AmbientLamp<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private T entity_type;

    public AmbientLamp() {
    }

    public AmbientLamp(T entity_type) {
        this.entity_type = entity_type;
    }

    public static AmbientLamp read(JsonNode node, Optional<String> debugInfo) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Passes the intent name "AmbientLamp" and debugInfo to readEntityType, which builds the
        // concrete T from node; no slot is read here directly.
        AmbientLamp intent = new AmbientLamp(IntentUtils.readEntityType(node, "AmbientLamp", debugInfo));
        return intent;
    }

    public static JsonNode write(AmbientLamp ambientLamp) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast assumes writeEntityType returns an ObjectNode; any other JsonNode subtype
        // throws ClassCastException here. The nested write methods below do return ObjectNode.
        ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(ambientLamp.entity_type);
        return node;
    }

    @Override
    protected T resolveEntityType() {
        // Returns the stored payload itself, so an instance built with the no-arg constructor and
        // never given setEntityType yields null.
        return entity_type;
    }
    
    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public AmbientLamp setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }
    

    // entity_type:color
    public static class color implements EntityType {

        /**
         * Holds the colour carried by this payload; read and write map it to the "value" key.
         */
        @Required
        private Slot<Miai.Color> value;

        public color() {
        }

        public color(Slot<Miai.Color> value) {
            this.value = value;
        }

        /**
         * node is the entity-type payload, not the whole intent. A missing "value" key hands
         * Jackson's null to readSlot.
         */
        public static color read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            color intent = new color();
            intent.setValue(IntentUtils.readSlot(node.get("value"), Miai.Color.class));
            return intent;
        }

        /**
         * Produces an object with only the "value" field, the same shape read expects.
         */
        public static ObjectNode write(color color) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.set("value", IntentUtils.writeSlot(color.value));
            return node;
        }
        
        @Required
        public Slot<Miai.Color> getValue() {
            return value;
        }

        @Required
        public color setValue(Slot<Miai.Color> value) {
            this.value = value;
            return this;
        }
        

    }

    // entity_type:brightnessLevel
    public static class brightnessLevel implements EntityType {

        @Required
        private Slot<Integer> value;

        public brightnessLevel() {
        }

        public brightnessLevel(Slot<Integer> value) {
            this.value = value;
        }

        /**
         * Same single-"value" shape as color, decoded as Integer; no range check on the level is
         * made here.
         */
        public static brightnessLevel read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            brightnessLevel intent = new brightnessLevel();
            intent.setValue(IntentUtils.readSlot(node.get("value"), Integer.class));
            return intent;
        }

        /**
         * Writes the Integer slot under "value" in a new node, matching read.
         */
        public static ObjectNode write(brightnessLevel brightnessLevel) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.set("value", IntentUtils.writeSlot(brightnessLevel.value));
            return node;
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

    // entity_type:brightness
    public static class brightness implements EntityType {

        @Required
        private Slot<Integer> value;

        public brightness() {
        }

        public brightness(Slot<Integer> value) {
            this.value = value;
        }

        /**
         * Identical in shape and slot type to brightnessLevel; only the enclosing class tells the
         * two payloads apart.
         */
        public static brightness read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            brightness intent = new brightness();
            intent.setValue(IntentUtils.readSlot(node.get("value"), Integer.class));
            return intent;
        }

        /**
         * Writes the Integer slot under "value", mirroring read.
         */
        public static ObjectNode write(brightness brightness) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.set("value", IntentUtils.writeSlot(brightness.value));
            return node;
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
    

}
