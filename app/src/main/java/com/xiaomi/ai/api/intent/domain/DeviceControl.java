/*
 * Represents a device-control intent entity whose only state is its required entity type. read
 * delegates entirely to IntentUtils.readEntityType with the "DeviceControl" label, and write
 * returns the node produced for the entity type unchanged. Among the nested entity types,
 * mistakeWakeUp and pureNumber carry nothing and serialize as an empty object, while notSupported
 * carries a required name slot.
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

public class DeviceControl<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    /**
     * Leaves entity_type null; setEntityType must be called before write has an entity type to
     * serialize.
     */
    public DeviceControl() {
    }

    public static DeviceControl read(JsonNode node, Optional<String> tokenPrefix) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // No extra keys are read at this level, so everything in the node beyond what
        // readEntityType consumes is ignored.
        DeviceControl t = new DeviceControl(IntentUtils.readEntityType(node, "DeviceControl", tokenPrefix));
        return t;
    }

    public static JsonNode write(DeviceControl t) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(t.entity_type);
        return node;
    }

    public DeviceControl(T entity_type) {
        this.entity_type = entity_type;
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
    public DeviceControl setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public static class mistakeWakeUp implements EntityType {
        public static mistakeWakeUp read(JsonNode node) {
            return new mistakeWakeUp();
        }

        public static ObjectNode write(mistakeWakeUp m) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class notSupported implements EntityType {
        @Required
        private Slot<String> name;

        public notSupported(Slot<String> name) {
            this.name = name;
        }

        public static notSupported read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // The name key is read with no has() check because it is @Required; a missing key
            // gives readSlot a null from node.get.
            DeviceControl.notSupported e = new DeviceControl.notSupported();
            e.setName(IntentUtils.readSlot(node.get("name"), String.class));
            return e;
        }

        public static ObjectNode write(notSupported e) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // name is written unconditionally, so an instance built with the no-arg constructor
            // and never given setName passes a null slot to writeSlot.
            node.set("name", IntentUtils.writeSlot(e.name));
            return node;
        }

        public notSupported() {
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public DeviceControl.notSupported setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    public static class pureNumber implements EntityType {
        public static pureNumber read(JsonNode node) {
            return new pureNumber();
        }

        public static ObjectNode write(pureNumber p) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
