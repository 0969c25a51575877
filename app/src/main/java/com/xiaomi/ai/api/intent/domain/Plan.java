/*
 * Models a plan entity that carries only its required entity type and no slots. read and write
 * hand the whole job to IntentUtils, so the JSON form is whatever readEntityType and
 * writeEntityType produce for the "Plan" name.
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

public class Plan<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    public Plan() {
    }

    /**
     * Passes the "Plan" name and the caller's entityTypeNames straight through. Nothing is read
     * from jsonNode here beyond what readEntityType takes.
     */
    public static Plan read(JsonNode jsonNode, Optional<String> entityTypeNames) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return new Plan<>(IntentUtils.readEntityType(jsonNode, "Plan", entityTypeNames));
    }

    public static JsonNode write(Plan obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The output is just the entity-type node. The cast fails if that node is not an ObjectNode.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        return node;
    }

    public Plan(T entityType) {
        this.entity_type = entityType;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * Returns the stored type. It stays null for an instance made with the no-argument constructor
     * and never given a type through setEntityType.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public Plan setEntityType(T value) {
        this.entity_type = value;
        return this;
    }
}
