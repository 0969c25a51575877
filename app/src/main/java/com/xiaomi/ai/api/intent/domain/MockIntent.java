/*
 * Intent entity whose only state is a required entity type, with iot as the single nested kind.
 * read stores whatever IntentUtils.readEntityType resolves for the name "MockIntent", and write
 * returns the node that writeEntityType builds from that stored type, adding nothing.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class MockIntent<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    /**
     * Field-less kind: read ignores its tree and write gives an empty object, so an iot entity
     * carries no data beyond its type.
     */
    public static class iot implements EntityType {
        public static iot read(JsonNode tree) {

            return new iot();
        }

        public static ObjectNode write(iot value) {

            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }
    }

    public MockIntent() {
    }

    public MockIntent(T entityType) {
        this.entity_type = entityType;
    }

    public static MockIntent read(JsonNode tree, Optional<String> entityField)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        MockIntent ins = new MockIntent(IntentUtils.readEntityType(tree, "MockIntent", entityField));
        return ins;
    }

    public static JsonNode write(MockIntent value)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // The cast needs writeEntityType to return an ObjectNode, and a null entity_type left by
        // the no-argument constructor reaches it unchanged.
        ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        return root;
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
    public MockIntent setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }
}
