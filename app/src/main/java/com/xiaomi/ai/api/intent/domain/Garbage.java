/*
 * Maps a garbage intent entity to and from Jackson JSON trees. read builds an instance from the
 * entity type that IntentUtils.readEntityType returns, then fills its two string slots. write
 * starts from the node that IntentUtils.writeEntityType produces for that type and adds the same
 * two slots. The type and both slots are marked @Required, and neither method checks for absent
 * keys or unset slots. The nested classification and introduction types carry no data, so their
 * read and write pair only round-trips an empty JSON object.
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

public class Garbage<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private Slot<String> attribute;

    @Required
    private Slot<String> entity;

    @Required
    private T entity_type;

    public static Garbage read(JsonNode node, Optional<String> unknownEntityType)
            throws IllegalAccessException,
                   NoSuchMethodException,
                   InvocationTargetException {
        // The entity type is read first because the constructor needs it. The literal "Garbage"
        // and unknownEntityType are handed unchanged to IntentUtils.readEntityType, and the result
        // becomes entity_type, which resolveEntityType returns.
        Garbage entity = new Garbage<>(
                IntentUtils.readEntityType(node, "Garbage", unknownEntityType));
        // There is no has() check here. For a missing "entity" or "attribute" key, JsonNode.get
        // returns null, and that null is passed straight to readSlot.
        entity.setEntity(IntentUtils.<String>readSlot(node.get("entity"), String.class));
        entity.setAttribute(IntentUtils.<String>readSlot(node.get("attribute"), String.class));
        return entity;
    }

    public static JsonNode write(Garbage entity)
            throws IllegalAccessException,
                   NoSuchMethodException,
                   InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode, otherwise it throws
        // ClassCastException. The two slots are set after it, so any key named entity or attribute
        // already in that node is replaced.
        ObjectNode node =
                (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        node.set("entity", IntentUtils.writeSlot(entity.entity));
        node.set("attribute", IntentUtils.writeSlot(entity.attribute));
        return node;
    }

    public Garbage() {
    }

    public Garbage(T entityType) {
        this.entity_type = entityType;
    }

    public Garbage(T entityType, Slot<String> entity, Slot<String> attribute) {
        this.entity_type  = entityType;
        this.entity = entity;
        this.attribute = attribute;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public Slot<String> getAttribute() {
        return attribute;
    }

    @Required
    public Slot<String> getEntity() {
        return entity;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Garbage setAttribute(Slot<String> value) {
        this.attribute = value;
        return this;
    }

    @Required
    public Garbage setEntity(Slot<String> value) {
        this.entity = value;
        return this;
    }

    @Required
    public Garbage setEntityType(T value) {
        this.entity_type = value;
        return this;
    }

    /**
     * Marker entity type: read ignores its node and returns a fresh instance, and write always
     * yields a new empty object, so every instance serializes the same way.
     */
    public static class classification implements EntityType {

        public static classification read(JsonNode node) {
            return new classification();
        }

        public static ObjectNode write(classification entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public classification() {
        }
    }

    public static class introduction implements EntityType {

        public static introduction read(JsonNode node) {
            return new introduction();
        }

        public static ObjectNode write(introduction entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public introduction() {
        }
    }
}
