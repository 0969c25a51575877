/*
 * Maps a home intention entity carrying an entity type T and an optional city slot. read resolves
 * T through IntentUtils.readEntityType under the name "MiHome" and sets city only when the key
 * exists. write starts from the ObjectNode produced for the entity type and adds city only when
 * the Optional holds a slot. The nested nearby marker carries no data; specified holds one
 * required location slot that its own read and write handle.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class MiHome<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Starts empty, and setCity(null) also yields empty, so write leaves out the city key in both
     * cases.
     */
    private Optional<Slot<Miai.City>> city = Optional.empty();
    
    /**
     * Handed to writeEntityType as the base of write's output and returned by resolveEntityType.
     */
    @Required
    private T entity_type;
    
    
    /**
     * 获取 city 字段的值。
     * 
     * @return city 字段的值
     */
    public Optional<Slot<Miai.City>> getCity() {
        return city;
    }
    
    
    /**
     * 获取 entity_type 字段的值。
     * 
     * @return entity_type 字段的值
     */
    @Required
    public T getEntityType() {
        return entity_type;
    }
    
    
    /**
     * 设置 city 字段的值。
     * 
     * @param city 要设置的 city 字段的新值
     * 
     * @return 设置该字段后的 MiHome 对象，以支持链式调用
     */
    public MiHome setCity(Slot<Miai.City> city) {
        this.city = Optional.ofNullable(city);
        return this;
    }
    
    
    /**
     * 设置 entity_type 字段的值。
     * 
     * @param entity_type 要设置的 entity_type 字段的新值
     * 
     * @return 设置该字段后的 MiHome 对象，以支持链式调用
     */
    @Required
    public MiHome setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }
    
    
    public MiHome() {
    }
    
    
    @Override
    protected T resolveEntityType() {
        // Returns the stored field, which is null after the no-argument constructor until
        // setEntityType is called.
        return entity_type;
    }
    
    
    public static MiHome read(JsonNode node, Optional<String> anotherEntityType)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MiHome miaiHome;
        
        // The entity type is resolved before city because the constructor takes it; city is filled
        // only when the key is present.
        miaiHome = new MiHome(IntentUtils.readEntityType(node, "MiHome", anotherEntityType));
        if (node.has("city")) {
            miaiHome.setCity(IntentUtils.readSlot(node.get("city"), Miai.City.class));
        }
        
        return miaiHome;
    }
    
    public static JsonNode write(MiHome miaiHome)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The result of writeEntityType must be an ObjectNode for this cast to succeed; city is
        // put on top of its fields.
        ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(miaiHome.entity_type);

        if (miaiHome.city.isPresent()) {
            node.put("city", IntentUtils.writeSlot((Slot) miaiHome.city.get()));
        }
        
        return node;
    }
    

    /**
     * The only constructor that sets the entity type; city keeps its empty default.
     */
    public MiHome(T entity_type) {
        this.entity_type = entity_type;
    }
    
    /**
     * Field-less marker: read ignores the node and write returns an empty object.
     */
    public static class nearby implements EntityType {

        public nearby() {
        }
        
        
        public static nearby read(JsonNode node) {
            return new nearby();
        }
        
        public static ObjectNode write(nearby nearby) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            
            return node;
        }
    }
    
    /**
     * Entity type with data: unlike nearby, its write output holds a location key, read from and
     * written to its own node rather than the outer MiHome node.
     */
    public static class specified implements EntityType {

        
        @Required
        private Slot<Miai.Location> location;
        
        
        /**
         * 获取 location 字段的值。
         * 
         * @return location 字段的值
         */
        @Required
        public Slot<Miai.Location> getLocation() {
            return location;
        }
        
        
        /**
         * 设置 location 字段的值。
         * 
         * @param location 要设置的 location 字段的新值
         * 
         * @return 设置该字段后的 specified 对象，以支持链式调用
         */
        @Required
        public specified setLocation(Slot<Miai.Location> location) {
            this.location = location;
            return this;
        }
        
        
        public specified() {
        }
        
        
        public static specified read(JsonNode node)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            specified specified;
            
            specified = new specified();
            // There is no has check, so an absent location key passes null from node.get into
            // readSlot.
            specified.setLocation(IntentUtils.readSlot(node.get("location"), Miai.Location.class));
            
            return specified;
        }
        
        public static ObjectNode write(specified specified)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            // Always emits location, mirroring read's unconditional lookup.
            node.put("location", IntentUtils.writeSlot(specified.location));
            
            return node;
        }
        

        /**
         * Sets the required location in one step; the no-argument constructor leaves it null.
         */
        public specified(Slot<Miai.Location> location) {
            this.location = location;
        }
    }
}
