/*
 * Wraps only an entity type with no slots: read delegates entirely to IntentUtils.readEntityType
 * under the name "Coding", and write returns the entity type's serialized node cast to ObjectNode.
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

public class Coding<T extends EntityType> extends IntentionEntity<T, general> {

    @Required private T entity_type;
    
    public static Coding read(JsonNode m_, Optional<String> default_) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException { return new Coding(IntentUtils.readEntityType(m_, "Coding", default_)); }

    /**
     * The cast throws ClassCastException if writeEntityType returns a node that is not an
     * ObjectNode; the declared return type is still JsonNode.
     */
    public static JsonNode write(Coding namespace_) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException { return (ObjectNode)IntentUtils.writeEntityType(namespace_.entity_type); }

    
    public Coding() {}

    public Coding(T entityType){
        this.entity_type = entityType;
    }

    @Override
    protected T resolveEntityType(){
        // Null after the no-argument constructor until setEntityType is called.
        return entity_type;
    }

    @Required
    public T getEntityType(){
        return entity_type;
    }


    @Required
    public Coding setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }
}
