/*
 * Models an emergency-flasher intent entity whose JSON form is only its entity type. read passes
 * the type name "EmergencyFlasher" and the caller's mode to IntentUtils.readEntityType, and write
 * returns the node from IntentUtils.writeEntityType without adding anything. Two nested entity
 * types, brightness and brightnessLevel, share one shape: a single required integer slot under the
 * key "value", with its own static read and write.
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

public class EmergencyFlasher<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * The value slot is required, so read and write handle it without checking whether it is
     * present.
     */
    public static class brightness implements EntityType {
        @Required
        private Slot<Integer> value;

        public static ObjectNode write(brightness self) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            // There is no presence check: an instance made with the no-argument constructor and
            // never given a value passes null to writeSlot.
            ret.put("value", IntentUtils.writeSlot(self.value));
            return ret;
        }

        public static brightness read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            brightness ret = new brightness();
            // The key is read without a has() check; for a JSON object lacking "value", Jackson's
            // get returns null and that null goes to readSlot.
            ret.setValue(IntentUtils.readSlot(json.get("value"), Integer.class));
            return ret;
        }

        public brightness(Slot<Integer> value) {
            this.value = value;
        }

        public brightness() {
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
     * Has the same layout as brightness but is a separate type, so the two remain distinct entity
     * types even though their JSON forms match.
     */
    public static class brightnessLevel implements EntityType {
        @Required
        private Slot<Integer> value;

        public static ObjectNode write(brightnessLevel self) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            ret.put("value", IntentUtils.writeSlot(self.value));
            return ret;
        }

        public static brightnessLevel read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            brightnessLevel ret = new brightnessLevel();
            ret.setValue(IntentUtils.readSlot(json.get("value"), Integer.class));
            return ret;
        }

        public brightnessLevel(Slot<Integer> value) {
            this.value = value;
        }

        public brightnessLevel() {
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

    @Required
    private T entity_type;

    public EmergencyFlasher() {
    }

    public static EmergencyFlasher read(JsonNode json, Optional<String> entityTypeMode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // No slots beyond the entity type are read; any other keys in the JSON are ignored.
        EmergencyFlasher ret = new EmergencyFlasher(IntentUtils.readEntityType(json, "EmergencyFlasher", entityTypeMode));
        return ret;
    }

    public static JsonNode write(EmergencyFlasher self) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The result is the entity-type node itself; the cast requires writeEntityType to return
        // an ObjectNode.
        ObjectNode ret = (ObjectNode) IntentUtils.writeEntityType(self.entity_type);
        return ret;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public EmergencyFlasher setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public EmergencyFlasher(T entityType) {
        this.entity_type = entityType;
    }

}
