/*
 * Holds a cleaner intent entity with a required entity type and one optional boolean is_deep slot.
 * read resolves the type through IntentUtils.readEntityType with the tag "Cleaner" and adds
 * is_deep when the node has that key. write takes the node produced for the type and puts is_deep
 * onto it only when present. The nested qq, weChat and memory classes are data-free entity types
 * whose JSON form is an empty object.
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

public class Cleaner<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * getEntityType and resolveEntityType both return this field. It stays null after the
     * no-argument constructor until setEntityType is called.
     */
    @Required
    private T entity_type;

    /**
     * Empty until setIsDeep is called, and no setter clears it again.
     */
    private Optional<Slot<Boolean>> is_deep = Optional.empty();

    public Cleaner() {
    }

    public Cleaner(T entity_type) {
        this.entity_type = entity_type;
    }

    public static Cleaner read(JsonNode node, Optional<String> name) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Cleaner entity = new Cleaner<>(IntentUtils.readEntityType(node, "Cleaner", name));

        if (node.has("is_deep")) {
            Slot<Boolean> is_deep = IntentUtils.readSlot(node.get("is_deep"), Boolean.class);
            entity.setIsDeep(is_deep);
        }

        return entity;
    }

    public static JsonNode write(Cleaner entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // is_deep is added onto the entity-type node itself. The cast fails if that node is not a
        // ObjectNode, and an unset entity_type is passed as null.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.is_deep.isPresent()) {
            // The cast is needed because the raw Cleaner parameter makes get() return Object.
            node.put("is_deep", IntentUtils.writeSlot((Slot) entity.is_deep.get()));
        }

        return node;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<Boolean>> getIsDeep() {
        return is_deep;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public Cleaner setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Cleaner setIsDeep(Slot<Boolean> is_deep) {
        this.is_deep = Optional.of(is_deep);
        return this;
    }

    /**
     * qq, weChat and memory each ignore the node on read and write a new empty object node. Only
     * the choice of class carries meaning.
     */
    public static class qq implements EntityType {
        public static qq read(JsonNode node) {
            qq entity = new qq();
            return entity;
        }

        public static ObjectNode write(qq entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class weChat implements EntityType {
        public static weChat read(JsonNode node) {
            weChat entity = new weChat();
            return entity;
        }

        public static ObjectNode write(weChat entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class memory implements EntityType {
        public static memory read(JsonNode node) {
            memory entity = new memory();
            return entity;
        }

        public static ObjectNode write(memory entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
