/*
 * A slotless intention entity: read ignores the node and the optional entity-type name and returns
 * a new instance, and write returns an empty ObjectNode. resolveEntityType builds a new general
 * each time and casts it unchecked to T.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class MiListening<T extends EntityType> extends IntentionEntity<T, general> {

    public MiListening() {
    }
    
    
    @Override
    protected T resolveEntityType() {
        return (T)new general();
    }
    
    
    public static MiListening read(JsonNode node, Optional<String> anotherEntityType) {
        MiListening miaiListening;
        
        miaiListening = new MiListening();
        
        return miaiListening;
    }
    
    public static JsonNode write(MiListening miaiListening) {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();

        return node;
    }
    
}
