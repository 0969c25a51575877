/*
 * An intention entity with no slots and no entity-type data. read ignores both arguments and
 * returns a new instance, write returns an empty ObjectNode, and resolveEntityType returns a new
 * general with an unchecked cast to T.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class MiCoin<T extends EntityType> extends IntentionEntity<T, general> {

    public MiCoin() {
    }
    
    
    @Override
    protected T resolveEntityType() {
        // A new general is created on each call instead of being read from a stored field.
        return (T)new general();
    }
    
    
    public static MiCoin read(JsonNode node, Optional<String> anotherEntityType) {
        MiCoin miaiCoin;
        
        miaiCoin = new MiCoin();
        
        return miaiCoin;
    }
    
    public static JsonNode write(MiCoin miaiCoin) {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();

        return node;
    }
    
}
