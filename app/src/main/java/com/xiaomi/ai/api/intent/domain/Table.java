/*
 * Maps a table intent whose only content is its entity type. read delegates fully to
 * IntentUtils.readEntityType with the name "Table" and the domain, and write returns the object
 * that IntentUtils.writeEntityType produces for that type. resolveEntityType returns the stored
 * entity_type, which stays null when the no-argument constructor is used and setEntityType is
 * never called.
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

public class Table<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private T entity_type;

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() { return entity_type; }
    @Required
    public Table setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Table() {
    }

    public Table(T entityType) {
        this.entity_type = entityType;
    }

    public static Table read(JsonNode jsonNode, Optional<String> domain) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Table builder = new Table(IntentUtils.readEntityType(jsonNode, "Table", domain));
        return builder;
    }

    public static JsonNode write(Table ref) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast throws ClassCastException if writeEntityType returns a node that is not an
        // object.
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(ref.entity_type);
        return result;
    }


}
