/*
 * Carries a single required id slot, mapped to and from the "id" key of a JSON object. The entity
 * type is a fresh general object on each resolveEntityType call.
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

public class MessageList<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private Slot<String> id;

    public MessageList() { }

    public static MessageList read(JsonNode rootNode, Optional<String> missingEntityTypePrefix) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MessageList entity = new MessageList();
        // id is read without a has() check, so an input lacking the key passes null from
        // JsonNode.get to readSlot.
        entity.setId(IntentUtils.readSlot(rootNode.get("id"), String.class));

        return entity;

    }

    public static JsonNode write(MessageList entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

        // Always written. With the no-arg constructor and no setId call, entity.id is null at this
        // point.
        objectNode.set("id", IntentUtils.writeSlot(entity.id));

        return objectNode;
    }

    public MessageList(Slot<String> id) {
        this.id = id;
    }

    /**
     * Each call returns a new general instance, and nothing is cached on the entity.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected T resolveEntityType() {
        // create a general entity.
        return (T) new general();
    }

    @Required
    public Slot<String> getId() {
        return id;
    }

    @Required
    public MessageList setId(Slot<String> id) {
        this.id = id;

        return this;
    }
}
