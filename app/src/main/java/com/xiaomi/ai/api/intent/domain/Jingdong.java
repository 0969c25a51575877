/*
 * Models a Jingdong intent entity as a variant object held in entity_type, either the nested page
 * or search type, plus a required package_name slot, and converts it to and from Jackson JSON. The
 * outer write serializes the variant through IntentUtils.writeEntityType and then adds
 * package_name to that same object. Read works the other way: it rebuilds the variant with
 * IntentUtils.readEntityType under the label "Jingdong" and then reads package_name. Each nested
 * variant has its own static write and read pair for its fields.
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

public class Jingdong<T extends EntityType> extends IntentionEntity<T, general>{

    /**
     * Returned to IntentionEntity through resolveEntityType; stays null after the no-argument
     * constructor until setEntityType is called.
     */
    @Required
    private T entity_type;

    /**
     * The outer write passes this slot to writeSlot with no presence check, so it has to be set
     * before writing.
     */
    @Required
    private Slot<String> package_name;

    public Jingdong(){
        
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public Jingdong(T entity_type){
        this.entity_type = entity_type;
    }
    public Jingdong(T entity_type, Slot<String> package_name){
        this.entity_type = entity_type;
        this.package_name = package_name;
    }

    @Required
    public T getEntityType(){
        return entity_type;
    }

    @Required 
    public Jingdong setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    @Required 
    public Slot<String> getPackageName() {
        return package_name;
    }

    @Required
    public Jingdong setPackageName(Slot<String> package_name){
        this.package_name = package_name;
        return this;
    }

    
    public static class page implements EntityType {

        /**
         * Absent by default. When it stays absent, write emits an empty object and read leaves it
         * absent, so absence survives a round trip.
         */
        private Optional<Slot<String>> name = Optional.absent();

        public page(){
            
        }

        public page setName(Slot<String> name){
            this.name = Optional.of(name);
            return this;
        }

        public Optional<Slot<String>> getName(){
            return name;
        }
    

        public static ObjectNode write(page entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if(entity.name.isPresent()){
                json.set("name", IntentUtils.writeSlot(entity.name.get()));
            }
            return json;
        }
        public static page read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            page entity = new page();
            if(json.has("name")){
                entity.setName(IntentUtils.readSlot(json.get("name"),String.class));
            }
            return entity;
        }
    
    }
    public static class search implements EntityType {

        @Required
        private Slot<String> keyword;

        public search(){
            
        }
        public search(Slot<String> keyword){
            this.keyword = keyword;
        }

        @Required
        public Slot<String> getKeyword(){
            return keyword;
        }
        @Required 
        public search setKeyword(Slot<String> keyword) {
            this.keyword = keyword;
            return this;
        }

        public static ObjectNode write(search entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            // Written without a presence check, unlike page.name, so keyword is expected to be
            // set.
            json.set("keyword", IntentUtils.writeSlot(entity.keyword));
            return json;
        }
        public static search read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            search entity = new search();
            // json.get returns null when the key is missing, and that null is handed to readSlot
            // unchanged.
            entity.setKeyword(IntentUtils.readSlot(json.get("keyword"),String.class));
            return entity;
        }
    
    }


    public static JsonNode write(Jingdong entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The variant's JSON is the base object, and package_name is added after it with set,
        // which replaces any key of the same name that the variant wrote.
        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        json.set("package_name", IntentUtils.writeSlot(entity.package_name));
        return json;
    }
    public static Jingdong read(JsonNode json, Optional<String> qualifiedName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // qualifiedName is passed unchanged to readEntityType together with the domain label.
        Jingdong entity = new Jingdong<>(IntentUtils.readEntityType(json, "Jingdong", qualifiedName));
        entity.setPackageName(IntentUtils.readSlot(json.get("package_name"),String.class));
        return entity;
    }
    
}
