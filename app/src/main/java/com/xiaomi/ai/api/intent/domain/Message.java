/*
 * Holds a required user id slot and an optional content slot, read from and written to the
 * "user_id" and "content" keys of a JSON object. user_id is always read and always written, while
 * content appears only when present. The entity type is a new general object on each
 * resolveEntityType call.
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

public class Message<T extends EntityType> extends IntentionEntity<T, general> {

    private Optional<Slot<String>> content = Optional.empty();

    @Required
    private Slot<String> user_id;

    public Message() { }

    public static Message read(JsonNode rootNode, Optional<String> missingEntityTypePrefix) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Message entity = new Message();
        // user_id is read with no has() check, so a missing key hands null from JsonNode.get to
        // readSlot.
        entity.setUserId(IntentUtils.readSlot(rootNode.get("user_id"), String.class));

        if (rootNode.has("content")) {
            entity.setContent(IntentUtils.readSlot(rootNode.get("content"), String.class));
        }

        return entity;

    }

    public static JsonNode write(Message entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

        // Written unconditionally. An instance built with the no-arg constructor and no setUserId
        // call passes a null user_id here.
        objectNode.set("user_id", IntentUtils.writeSlot(entity.user_id));

        if(entity.content.isPresent()) {
            objectNode.set("content", IntentUtils.writeSlot((Slot) entity.content.get()));
        }

        return objectNode;
    }

    public Message(Slot<String> userId) {
        this.user_id = userId;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected T resolveEntityType() {
        // create a general entity.
        return (T) new general();
    }

    public Optional<Slot<String>> getContent() {
        return content;
    }

    @Required
    public Slot<String> getUserId() {
        return user_id;
    }

    /**
     * Stores the argument through Optional.ofNullable. write emits "content" only when the stored
     * value reports isPresent.
     */
    public Message setContent(Slot<String> content) {
        this.content = Optional.ofNullable(content);
        return this;
    }

    @Required
    public Message setUserId(Slot<String> userId) {
        this.user_id = userId;
        return this;
    }
}
