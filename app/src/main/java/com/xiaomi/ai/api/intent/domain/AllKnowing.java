/*
 * Converts an intent with four required string slots and two optional string slots to and from a
 * Jackson object node whose field names match the slot fields. read starts from an empty instance
 * and fills it through the chained setters. write reads the fields directly and builds a fresh
 * ObjectNode under the same keys. Both optional slots are read and written only when present, and
 * the entity type always resolves to a new general.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Declared generic in T, but resolveEntityType ignores the slots and always builds a general,
 * which callers receive through an unchecked cast to T.
 */
public class AllKnowing<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private Slot<String> topic_name;

    @Required
    private Slot<String> topic_type;

    @Required
    private Slot<String> topic_to_speak;

    @Required
    private Slot<String> source_domain;

    /**
     * Optional slots start as Optional.empty() rather than null, so write can test isPresent()
     * without a null check.
     */
    private Optional<Slot<String>> topic_domain = Optional.empty();

    private Optional<Slot<String>> claim_result = Optional.empty();

    /**
     * Used by read before the setters run; until they do, the four required slots are null.
     */
    public AllKnowing() {
    }

    /**
     * Sets only the four required slots; both optional slots stay Optional.empty(), so write omits
     * them until a setter fills them.
     */
    public AllKnowing(Slot<String> topic_name,  Slot<String> topic_type, Slot<String> topic_to_speak, Slot<String> source_domain) {
        this.topic_name = topic_name;
        
        this.topic_type = topic_type;
        
        this.topic_to_speak = topic_to_speak;
        
        this.source_domain = source_domain;
        
    }

    public static AllKnowing read(JsonNode node, Optional<String> debugInfo) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        AllKnowing intent = new AllKnowing();
        // Required slots are read without a has() check, so a missing key passes Jackson's null
        // from node.get straight to readSlot.
        intent.setTopicName(IntentUtils.readSlot(node.get("topic_name"), String.class));
        intent.setTopicType(IntentUtils.readSlot(node.get("topic_type"), String.class));
        intent.setTopicToSpeak(IntentUtils.readSlot(node.get("topic_to_speak"), String.class));
        intent.setSourceDomain(IntentUtils.readSlot(node.get("source_domain"), String.class));
        
        // Optional slots are read only when the key exists, so the field otherwise stays
        // Optional.empty(). For example, input with topic_domain but no claim_result yields
        // getClaimResult().isPresent() == false.
        if (node.has("topic_domain")) {
            intent.setTopicDomain(IntentUtils.readSlot(node.get("topic_domain"), String.class));
        }
        
        if (node.has("claim_result")) {
            intent.setClaimResult(IntentUtils.readSlot(node.get("claim_result"), String.class));
        }
        
        return intent;
    }

    /**
     * Builds a new node from the mapper shared in IntentUtils and writes the four required slots
     * unconditionally, under the keys read uses.
     */
    public static JsonNode write(AllKnowing allKnowing) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        node.set("topic_name", IntentUtils.writeSlot(allKnowing.topic_name));
        node.set("topic_type", IntentUtils.writeSlot(allKnowing.topic_type));
        node.set("topic_to_speak", IntentUtils.writeSlot(allKnowing.topic_to_speak));
        node.set("source_domain", IntentUtils.writeSlot(allKnowing.source_domain));
        
        // An empty Optional produces no key at all rather than a JSON null. Because the parameter
        // is the raw AllKnowing type, the field's type is erased to raw Optional and get() returns
        // Object, hence the cast to Slot.
        if (allKnowing.topic_domain.isPresent()) {
            node.set("topic_domain", IntentUtils.writeSlot((Slot) allKnowing.topic_domain.get()));
        }
        if (allKnowing.claim_result.isPresent()) {
            node.set("claim_result", IntentUtils.writeSlot((Slot) allKnowing.claim_result.get()));
        }
        
        return node;
    }

    @Override
    protected T resolveEntityType() {
        // Builds a new general on every call, whatever the slot values are.
        return (T) new general();
    }
    
    
    @Required
    public Slot<String> getTopicName() {
        return topic_name;
    }

    @Required
    public AllKnowing setTopicName(Slot<String> topic_name) {
        this.topic_name = topic_name;
        return this;
    }
    
    
    @Required
    public Slot<String> getTopicType() {
        return topic_type;
    }

    @Required
    public AllKnowing setTopicType(Slot<String> topic_type) {
        this.topic_type = topic_type;
        return this;
    }
    
    
    @Required
    public Slot<String> getTopicToSpeak() {
        return topic_to_speak;
    }

    @Required
    public AllKnowing setTopicToSpeak(Slot<String> topic_to_speak) {
        this.topic_to_speak = topic_to_speak;
        return this;
    }
    
    
    @Required
    public Slot<String> getSourceDomain() {
        return source_domain;
    }

    @Required
    public AllKnowing setSourceDomain(Slot<String> source_domain) {
        this.source_domain = source_domain;
        return this;
    }
    
    
    public Optional<Slot<String>> getTopicDomain() {
        return topic_domain;
    }

    /**
     * Wraps the slot in Optional.of. No setter here returns the field to empty once it is set.
     */
    public AllKnowing setTopicDomain(Slot<String> topic_domain) {
        this.topic_domain = Optional.of(topic_domain);
        return this;
    }
    
    
    public Optional<Slot<String>> getClaimResult() {
        return claim_result;
    }

    /**
     * Wraps the slot the same way setTopicDomain does; once set, claim_result cannot be returned
     * to empty through this class.
     */
    public AllKnowing setClaimResult(Slot<String> claim_result) {
        this.claim_result = Optional.of(claim_result);
        return this;
    }
    

}
