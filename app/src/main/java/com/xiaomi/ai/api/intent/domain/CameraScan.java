/*
 * Models a scan intent whose entity type T is chosen at runtime, with one required package_name
 * slot, converted to and from JSON by the static read and write. read resolves the entity type
 * from the node, then reads package_name without checking that the key exists. write starts from
 * the entity type's JSON and always sets package_name. Seven nested classes implement EntityType
 * and carry no fields.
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

public class CameraScan<T extends EntityType> extends IntentionEntity<T, general> {
    
    /**
     * Not wrapped in Optional, so it has no absent state, only null when never set or passed
     * in.
     */
    @Required
    private Slot<String> package_name;
    
    @Required
    public Slot<String> getPackageName() {
        return this.package_name;
    }
    
    @SuppressWarnings("unchecked")
    @Required
    public CameraScan setPackageName(Slot<String> package_name) {
        this.package_name = package_name;
        
        return this;
    }
    
    @Required
    private T entity_type;
    
    @Required
    public T getEntityType() {
        return this.entity_type;
    }
    
    @SuppressWarnings("unchecked")
    @Required
    public CameraScan setEntityType(T entity_type) {
        this.entity_type = entity_type;
        
        return this;
    }
    
    /**
     * Of the three constructors, the no-argument one leaves both fields null, and the
     * single-argument one leaves package_name null until setPackageName is called.
     */
    public CameraScan () { }
    public CameraScan (T entity_type, Slot<String> package_name) {
        this.entity_type = entity_type;
        this.package_name = package_name;
    }
    public CameraScan (T entity_type) {
        this.entity_type = entity_type;
    }
    
    /**
     * Returns the stored field, so it reflects the latest setEntityType call.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }
    
    /**
     * prop is passed only to readEntityType together with the literal class name.
     */
    @SuppressWarnings("unchecked")
    public static CameraScan read(JsonNode data, Optional<String> prop) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        CameraScan res = new CameraScan(IntentUtils.readEntityType(data, "CameraScan", prop));
        // The key is not checked: a node without package_name passes null from JsonNode.get into
        // readSlot, and whatever readSlot returns becomes the field.
        res.setPackageName(IntentUtils.readSlot(data.get("package_name"), String.class));
        return res;
    }
    
    public static JsonNode write(CameraScan obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast needs writeEntityType to return an ObjectNode, since package_name is then added
        // to it.
        ObjectNode res = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        // Written with no presence check, so a null field reaches writeSlot; ObjectNode.set
        // replaces any same-named field from the entity-type output.
        res.set("package_name", IntentUtils.writeSlot(obj.package_name));
        return res;
    }
    
    /**
     * ocr and the six classes after it share one shape: read ignores data and returns a new
     * instance, and write returns an empty object.
     */
    public static class ocr implements EntityType {
        
        public static ocr read(JsonNode data) {
            ocr res = new ocr();
            return res;
        }
        
        public static ObjectNode write(ocr obj) {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();
            return res;
        }
    }
    
    public static class car implements EntityType {
        
        public static car read(JsonNode data) {
            car res = new car();
            return res;
        }
        
        public static ObjectNode write(car obj) {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();
            return res;
        }
    }
    
    public static class card implements EntityType {
        
        public static card read(JsonNode data) {
            card res = new card();
            return res;
        }
        
        public static ObjectNode write(card obj) {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();
            return res;
        }
    }
    
    public static class purchase implements EntityType {
        
        public static purchase read(JsonNode data) {
            purchase res = new purchase();
            return res;
        }
        
        public static ObjectNode write(purchase obj) {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();
            return res;
        }
    }
    
    public static class question implements EntityType {
        
        public static question read(JsonNode data) {
            question res = new question();
            return res;
        }
        
        public static ObjectNode write(question obj) {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();
            return res;
        }
    }
    
    public static class translate implements EntityType {
        
        public static translate read(JsonNode data) {
            translate res = new translate();
            return res;
        }
        
        public static ObjectNode write(translate obj) {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();
            return res;
        }
    }
    
    public static class whatIs implements EntityType {
        
        public static whatIs read(JsonNode data) {
            whatIs res = new whatIs();
            return res;
        }
        
        public static ObjectNode write(whatIs obj) {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();
            return res;
        }
    }
    
}
