/*
 * Maps a TextToSpeech intent between JSON trees and objects, carrying only an entity type and no
 * slots. read builds an instance from IntentUtils.readEntityType with the name TextToSpeech and
 * the caller's optional type name. write returns the node from IntentUtils.writeEntityType with
 * nothing added.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.IntentUtils;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class TextToSpeech<T extends com.xiaomi.ai.api.intent.EntityType> extends com.xiaomi.ai.api.intent.IntentionEntity<T, com.xiaomi.ai.api.intent.general> {

    @Required
    private T entity_type;

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public static TextToSpeech read(JsonNode node, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        TextToSpeech entity = new TextToSpeech(IntentUtils.readEntityType(node, "TextToSpeech", entityType));
        return entity;
    }

    public static JsonNode write(TextToSpeech value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The ObjectNode cast assumes writeEntityType returns an object node, and a different node
        // type would make this cast throw.
        ObjectNode node = ((ObjectNode)IntentUtils.writeEntityType(value.entity_type));
        return node;
    }

    public TextToSpeech(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Leaves entity_type null until setEntityType is called.
     */
    public TextToSpeech() {
    }

    @Required
    public TextToSpeech setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * setting, the one entity type declared here, has no fields, so read ignores its node and
     * write returns an empty object node.
     */
    public static class setting implements com.xiaomi.ai.api.intent.EntityType {

        public static setting read(JsonNode node) {
            return new setting();
        }

        public static ObjectNode write(setting value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
