/*
 * Models a cancel intent that has no entity type field, only an optional keyword slot. read copies
 * keyword when its key exists and never uses prop. write emits either an empty object or one
 * holding just keyword.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class CancelIntent<T extends EntityType> extends IntentionEntity<T, general> {
    
    private Optional<Slot<String>> keyword = Optional.absent();
    
    public Optional<Slot<String>> getKeyword() {
        return this.keyword;
    }
    
    @SuppressWarnings("unchecked")
    public CancelIntent setKeyword(Slot<String> keyword) {
        this.keyword = Optional.of(keyword);
        
        return this;
    }
    
    public CancelIntent () { }
    
    /**
     * Builds a new general on each call; the cast to T is unchecked.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }
    
    @SuppressWarnings("unchecked")
    public static CancelIntent read(JsonNode data, Optional<String> prop) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        CancelIntent res = new CancelIntent();
        if(data.has("keyword"))
            res.setKeyword(IntentUtils.readSlot(data.get("keyword"), String.class));
        return res;
    }
    
    public static JsonNode write(CancelIntent obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Starts from an empty object rather than writeEntityType, since no entity type is stored.
        ObjectNode res = IntentUtils.objectMapper.createObjectNode();
        if(obj.keyword.isPresent())
            res.set("keyword", IntentUtils.writeSlot((Slot) obj.keyword.get()));
        return res;
    }
    
}
