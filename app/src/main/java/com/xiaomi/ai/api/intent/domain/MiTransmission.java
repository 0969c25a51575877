/*
 * An entity with no fields to map. read returns a new instance without inspecting the node or
 * anotherEntityType, and write always returns an empty ObjectNode from IntentUtils.objectMapper.
 * resolveEntityType supplies a new general, cast unchecked to T.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class MiTransmission<T extends EntityType> extends IntentionEntity<T, general> {

    public MiTransmission() {
    }
    
    
    @Override
    protected T resolveEntityType() {
        return (T)new general();
    }
    
    
    public static MiTransmission read(JsonNode node, Optional<String> anotherEntityType) {
        MiTransmission miaiTransmission;
        
        miaiTransmission = new MiTransmission();
        
        return miaiTransmission;
    }
    
    public static JsonNode write(MiTransmission miaiTransmission) {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();

        return node;
    }
    
}
