/*
 * Converts a writing intent entity to and from JSON, holding only its entity type. read resolves
 * that type from json through IntentUtils.readEntityType using the given prefix. write emits the
 * type's JSON unchanged, cast to ObjectNode.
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

/**
 * 意图实体类：writing。
 */
public class Writing<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Only the entity type is taken from json; there are no other slots.
     */
    public static Writing read(JsonNode json, Optional<String> jdbcPerfix)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Writing entity = new Writing(IntentUtils.
                readEntityType(json, "Writing", jdbcPerfix));
        return entity;
    }

    /**
     * The result is exactly the entity type's serialized form.
     */
    public static JsonNode write(Writing entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        return json;
    }

    /**
     * Null after the no-argument constructor until setEntityType is called.
     */
    @Required
    private T entity_type;

    public Writing() {}
    public Writing(T entity_type) {
        this.entity_type = entity_type;
    }

    @Override
    protected T resolveEntityType() {
        // Returns the stored type, so it stays null until one is set.
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Writing setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
     }
}
