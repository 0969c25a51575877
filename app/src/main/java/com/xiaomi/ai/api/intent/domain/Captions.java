/*
 * Models a captions intent whose only state is its entity type, chosen at runtime. read passes the
 * node and prop to readEntityType and keeps nothing else. write returns exactly the node that
 * writeEntityType produced for that type, cast to ObjectNode. The nested setting class is an
 * EntityType with no fields.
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

public class Captions<T extends EntityType> extends IntentionEntity<T, general> {
    
    @Required
    private T entity_type;
    
    @Required
    public T getEntityType() {
        return this.entity_type;
    }
    
    @SuppressWarnings("unchecked")
    @Required
    public Captions setEntityType(T entity_type) {
        this.entity_type = entity_type;
        
        return this;
    }
    
    /**
     * The no-argument constructor leaves entity_type null, and write then passes that null
     * straight to writeEntityType.
     */
    public Captions () { }
    public Captions (T entity_type) {
        this.entity_type = entity_type;
    }
    
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }
    
    @SuppressWarnings("unchecked")
    public static Captions read(JsonNode data, Optional<String> prop) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Captions res = new Captions(IntentUtils.readEntityType(data, "Captions", prop));
        return res;
    }
    
    public static JsonNode write(Captions obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // No other keys are added, so the output depends only on the stored entity type.
        ObjectNode res = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        return res;
    }
    
    /**
     * read ignores its input and write always returns an empty object.
     */
    public static class setting implements EntityType {
        
        public static setting read(JsonNode data) {
            setting res = new setting();
            return res;
        }
        
        public static ObjectNode write(setting obj) {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();
            return res;
        }
    }
    
}
