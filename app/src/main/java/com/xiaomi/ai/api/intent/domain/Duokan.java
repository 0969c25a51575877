/*
 * Converts an intent whose only data is its required entity type. read builds it from the type
 * read under the domain name "Duokan", and write returns that type's serialized node unchanged.
 * The nested signIn entity type has no fields, so it reads to a new instance and writes to an
 * empty object.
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

public class Duokan<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    /**
     * Only the entity type is taken from json; no slot keys are read.
     */
    public static Duokan read(final JsonNode json, final Optional<String> domainParam) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
       return new Duokan(
            IntentUtils.readEntityType(json, "Duokan", domainParam)
        );
     }
     public static JsonNode write(final Duokan intention) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
  
        // writeEntityType must return an ObjectNode, or this cast throws ClassCastException.
        final ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(intention.entity_type);
        return json;
        
    }
    /**
     * Leaves entity_type null, so setEntityType must be called before write.
     */
    public Duokan() {}

    public Duokan(final T entityType) {
        this.entity_type = entityType;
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
    public Duokan setEntityType(final T entityType) {
        this.entity_type = entityType;
        return this;
    }

      /**
     * 签到
     */
    public static class signIn implements EntityType {
        

        public static signIn read(final JsonNode json) {
           return new signIn();
        }
        public static ObjectNode write(final signIn intention) {
           return IntentUtils.objectMapper.createObjectNode();
         }
        public signIn() {}
    }
}
