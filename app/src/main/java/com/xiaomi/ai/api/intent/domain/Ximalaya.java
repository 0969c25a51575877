/*
 * Models an intent entity as a generic wrapper that pairs one entity type payload with a package
 * name slot, with static read and write converting it to and from Jackson trees. read gets the
 * payload from IntentUtils.readEntityType under the domain string, then reads package_name; write
 * serializes the payload and adds package_name to the resulting node. The nested local and history
 * payloads carry no fields.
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

public class Ximalaya<T extends EntityType> extends IntentionEntity<T, general> {
    @Required private T entity_type;
    @Required private Slot<String> package_name;

    public Ximalaya() {
    }

    public static Ximalaya read(JsonNode jsonNode, Optional<String> optional) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Ximalaya value = new Ximalaya(IntentUtils.readEntityType(jsonNode, "Ximalaya", optional));
        // get is used without has, so a missing package_name key passes null to readSlot.
        value.setPackageName(IntentUtils.readSlot(jsonNode.get("package_name"), String.class));
        return value;
    }

    public static JsonNode write(Ximalaya entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast throws ClassCastException unless writeEntityType returns an object node;
        // package_name is added afterwards, so it replaces any payload field of the same name.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        objectNode.put("package_name", IntentUtils.writeSlot(entity.package_name));
        return objectNode;
    }

    public Ximalaya(T entity_type) {
        this.entity_type = entity_type;
    }

    public Ximalaya(T entity_type ,Slot<String> package_name) {
        this.entity_type = entity_type;
        this.package_name = package_name;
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
    public Slot<String> getPackageName() {
        return package_name;
    }

    @Required
    public Ximalaya setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    @Required
    public Ximalaya setPackageName(Slot<String> package_name) {
        this.package_name = package_name;
        return this;
    }

    /**
     * A marker payload with no fields: read ignores its input and write always produces an empty
     * object, so the class alone carries the meaning.
     */
    public static class local implements EntityType {
        public static Ximalaya.local read(JsonNode jsonNode) {
            Ximalaya.local value = new Ximalaya.local();
            return value;
        }

        public static ObjectNode write(Ximalaya.local object) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }

    }

    /**
     * The same empty shape as local; the two differ only by class.
     */
    public static class history implements EntityType {
        public static Ximalaya.history read(JsonNode jsonNode) {
            Ximalaya.history value = new Ximalaya.history();
            return value;
        }

        public static ObjectNode write(Ximalaya.history object) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }

    }
}
