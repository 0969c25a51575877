/*
 * Carries a Joke intent: an entity_type variant, either tongueTwister or poisonSoup, plus optional
 * slots for audience, tag, keyword and contains, with Jackson JSON conversion. Optional fields
 * start absent, and setters wrap values with Optional.of, so a setter can fill a field but not
 * clear it. The static write starts from the output of IntentUtils.writeEntityType and adds each
 * slot only when it is present. Read builds the variant with IntentUtils.readEntityType under the
 * label "Joke" and sets each slot only when its key exists.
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

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public class Joke<T extends EntityType> extends IntentionEntity<T, general>{

    @Required
    private T entity_type;

    private Optional<Slot<AudienceType>> audience = Optional.absent();

    private Optional<Slot<String>> tag = Optional.absent();

    private Optional<Slot<String>> keyword = Optional.absent();

    private Optional<Slot<Boolean>> contains = Optional.absent();

    public Joke(){
        
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public Joke(T entity_type){
        this.entity_type = entity_type;
    }

    @Required
    public T getEntityType(){
        return entity_type;
    }

    @Required 
    public Joke setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    
    
    /**
     * Each constant carries an id and a name equal to its constant name; write returns that name
     * and read looks it up with find.
     */
    public enum AudienceType {

        /**
         * Marks Children as the value Jackson may use for unknown names, the same constant that
         * find falls back to.
         */
        @JsonEnumDefaultValue
        Children(1 , "Children"),
        Public(2 , "Public"),
        Adult(3 , "Adult"),
        ;

        
        private int id;
        private String name;
        private AudienceType(int id, String name){
            this.id = id;
            this.name = name;
        }

        public int getId(){
            return id;
        }
        public String getName(){
            return name;
        }

        /**
         * Linear scan by exact, case-sensitive name. An unknown or null name falls back to the
         * first constant, so find("Teen") or find("adult") returns Children, and the null branch
         * is never reached because three constants exist.
         */
        public static AudienceType find(String name){
            for(AudienceType instance : AudienceType.values()){
                if(instance.name.equals(name)){
                    return instance;
                }
            }
            return (AudienceType.values().length > 0)?AudienceType.values()[0]:null;
        }

        /**
         * instance must be non-null because getName is called on it directly.
         */
        public static String write(AudienceType instance){
            return instance.getName();
        }
        public static AudienceType read(String name){
            return find(name);
        }

    }
    public Optional<Slot<AudienceType>> getAudience(){
        return audience;
    }

    public Joke setAudience(Slot<AudienceType> audience){
        this.audience = Optional.of(audience);
        return this;
    }
    public Optional<Slot<String>> getTag(){
        return tag;
    }

    public Joke setTag(Slot<String> tag){
        this.tag = Optional.of(tag);
        return this;
    }
    public Optional<Slot<String>> getKeyword(){
        return keyword;
    }

    public Joke setKeyword(Slot<String> keyword){
        this.keyword = Optional.of(keyword);
        return this;
    }
    public Optional<Slot<Boolean>> getContains(){
        return contains;
    }

    public Joke setContains(Slot<Boolean> contains){
        this.contains = Optional.of(contains);
        return this;
    }

    
    /**
     * Variant with no fields: write yields an empty object and read ignores its input; poisonSoup
     * works the same way.
     */
    public static class tongueTwister implements EntityType {

        public tongueTwister(){
                
        }

        

        public static ObjectNode write(tongueTwister entity) {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            return json;
        }
        public static tongueTwister read(JsonNode json) {
            tongueTwister entity = new tongueTwister();
            return entity;
        }
    
    }
    public static class poisonSoup implements EntityType {

        public poisonSoup(){
                
        }

        

        public static ObjectNode write(poisonSoup entity) {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            return json;
        }
        public static poisonSoup read(JsonNode json) {
            poisonSoup entity = new poisonSoup();
            return entity;
        }
    
    }


    /**
     * entity is a raw Joke, so get() on each Optional field returns Object and needs the Slot
     * cast.
     */
    public static JsonNode write(Joke entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        // Each slot is added only when present, so an absent field produces no key rather than a
        // null value.
        if(entity.audience.isPresent()){
            json.set("audience", IntentUtils.writeSlot((Slot) entity.audience.get()));
        }
        if(entity.tag.isPresent()){
            json.set("tag", IntentUtils.writeSlot((Slot) entity.tag.get()));
        }
        if(entity.keyword.isPresent()){
            json.set("keyword", IntentUtils.writeSlot((Slot) entity.keyword.get()));
        }
        if(entity.contains.isPresent()){
            json.set("contains", IntentUtils.writeSlot((Slot) entity.contains.get()));
        }
        return json;
    }
    public static Joke read(JsonNode json, Optional<String> qualifiedName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity-type variant is resolved first, from the same json object that holds the slot
        // keys.
        Joke entity = new Joke<>(IntentUtils.readEntityType(json, "Joke", qualifiedName));
        // Keys are checked with has, so a missing key leaves the field absent instead of calling
        // readSlot.
        if(json.has("audience")){
            entity.setAudience(IntentUtils.readSlot(json.get("audience"),AudienceType.class));
        }
        if(json.has("tag")){
            entity.setTag(IntentUtils.readSlot(json.get("tag"),String.class));
        }
        if(json.has("keyword")){
            entity.setKeyword(IntentUtils.readSlot(json.get("keyword"),String.class));
        }
        if(json.has("contains")){
            // contains is decoded as Boolean, while tag and keyword are Strings and audience uses
            // the AudienceType enum.
            entity.setContains(IntentUtils.readSlot(json.get("contains"),Boolean.class));
        }
        return entity;
    }
    
}
