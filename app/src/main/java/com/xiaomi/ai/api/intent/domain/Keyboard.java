/*
 * Maps a keyboard intent between a Jackson tree and a typed entity wrapper. read hands the tree to
 * IntentUtils.readEntityType under the name "Keyboard" and wraps the result, and write serialises
 * only the held entity type. resolveEntityType returns that same field to the IntentionEntity
 * base.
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

public class Keyboard<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Entity type with no fields, so read ignores its tree and write always yields an empty
     * object.
     */
    public static class virtual implements EntityType{
        
        public static virtual read(JsonNode tree) {
        
            return new virtual();
        }
    
        public static ObjectNode write(virtual data) {
        
            return IntentUtils.objectMapper.createObjectNode();
        }
    
    }

    @Required
    private T entity_type;

    public static Keyboard read(JsonNode tree, Optional<String> domainName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        return new Keyboard(IntentUtils.readEntityType(tree, "Keyboard", domainName));
    }

    public static JsonNode write(Keyboard data)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an object node; any other node type throws
        // ClassCastException here.
        ObjectNode tree = (ObjectNode) IntentUtils.writeEntityType(data.entity_type);

        return tree;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    /**
     * Leaves entity_type null until setEntityType is called.
     */
    public Keyboard() {}

    public Keyboard(T entityType) {
        this.entity_type = entityType;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Keyboard setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }
}
