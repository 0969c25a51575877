/*
 * Stands for a JustSaid intent with no fields, whose type is always a fresh general instance; read
 * ignores both of its arguments and write returns an empty JSON object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class JustSaid<T extends EntityType> extends IntentionEntity<T, general>{

    

    public JustSaid(){
        
    }

    @Override
    protected T resolveEntityType() {
        // Unchecked cast: a new general object is created on every call, whatever T is.
        return (T) new general();
    }

    

    public static JustSaid read(JsonNode json, Optional<String> qualifiedName) {
        JustSaid entity = new JustSaid<>();
        return entity;
    }
    
    public static JsonNode write(JustSaid entity) {
        ObjectNode json = IntentUtils.objectMapper.createObjectNode();
        return json;
    }
    
}
