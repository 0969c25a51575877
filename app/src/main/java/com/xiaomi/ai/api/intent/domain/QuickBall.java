/*
 * Wraps one required entity type and converts it to and from JSON. read passes the node, the name
 * "QuickBall" and the optional type name to IntentUtils.readEntityType and wraps the result. write
 * hands the stored type to IntentUtils.writeEntityType. The nested setting type has no fields, so
 * its read ignores the node and its write returns a fresh empty object.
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

public class QuickBall<T extends EntityType> extends IntentionEntity<T, general> {

    public static QuickBall read(JsonNode jsonNode, Optional<String> entityTypeName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return new QuickBall(IntentUtils.readEntityType(jsonNode, "QuickBall", entityTypeName));
    }

    public static JsonNode write(QuickBall quickBall) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast throws ClassCastException if writeEntityType returns a node that is not an ObjectNode.
        return (ObjectNode) IntentUtils.writeEntityType(quickBall.entity_type);
    }

    /**
     * Null after the no-argument constructor until setEntityType runs; resolveEntityType,
     * getEntityType and write then pass that null on.
     */
    @Required
    private T entity_type;

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public QuickBall() {
    }

    public QuickBall(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Returns this so setting can be chained onto construction.
     */
    @Required
    public QuickBall setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }



    public static class setting implements EntityType {
        public static setting read(JsonNode jsonNode) {
            return new setting();
        }

        public static ObjectNode write(setting instance) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
