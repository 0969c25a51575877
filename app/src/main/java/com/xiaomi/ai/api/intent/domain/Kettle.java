/*
 * Converts the Kettle intent to and from one flat JSON object. read first gets the entity type
 * from IntentUtils.readEntityType on that object, then fills each slot whose key is present. write
 * starts from the object that IntentUtils.writeEntityType returns for the entity type and adds
 * each present slot to it, so entity-type keys and slot keys sit side by side. Three entity types
 * are nested here: temperature carries an optional numeric value, while tdsOut and __switch carry
 * nothing. Slots are Optional fields that begin absent, and the chaining setters mark them
 * present.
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

/**
 * Kettle intent. Its seven optional slots and their JSON keys match Juicer's.
 */
public class Kettle<T extends EntityType> extends IntentionEntity<T, general>{

    /**
     * The no-arg constructor leaves this null, and write hands it straight to writeEntityType, so
     * it must be set before a Kettle is written.
     */
    @Required
    private T entity_type;

    /**
     * Slot fields start absent, so a freshly built Kettle writes only its entity-type keys.
     */
    private Optional<Slot<String>> device = Optional.absent();

    private Optional<Slot<String>> room = Optional.absent();

    /**
     * The only Boolean slot; read decodes it with Boolean.class, and every other slot except
     * timing is a String.
     */
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.absent();

    private Optional<Slot<String>> sub_category = Optional.absent();

    private Optional<Slot<String>> service_entity = Optional.absent();

    private Optional<Slot<String>> description = Optional.absent();

    /**
     * The declared Miai.Datetime type must match the class that read passes to readSlot for
     * "timing", or the setter call there no longer fits.
     */
    private Optional<Slot<Miai.Datetime>> timing = Optional.absent();

    /**
     * Leaves entity_type null until setEntityType is called.
     */
    public Kettle(){
        
    }

    @Override
    protected T resolveEntityType() {
        // Returns the stored field, so on a Kettle built with the no-arg constructor and never
        // given a type this yields null.
        return entity_type;
    }

    /**
     * read builds the entity through this constructor, passing whatever readEntityType returns.
     */
    public Kettle(T entity_type){
        this.entity_type = entity_type;
    }

    @Required
    public T getEntityType(){
        return entity_type;
    }

    @Required 
    public Kettle setEntityType(T entity_type) {
        this.entity_type = entity_type;
        // Returns this for chaining, but as a raw Kettle, so a chained call no longer carries T.
        return this;
    }

    
    
    public Optional<Slot<String>> getDevice(){
        return device;
    }

    public Kettle setDevice(Slot<String> device){
        // Optional.of marks the slot present, which is what makes write emit the "device" key.
        this.device = Optional.of(device);
        return this;
    }
    public Optional<Slot<String>> getRoom(){
        return room;
    }

    public Kettle setRoom(Slot<String> room){
        this.room = Optional.of(room);
        return this;
    }
    public Optional<Slot<Boolean>> getIsAllToOperate(){
        return is_all_to_operate;
    }

    public Kettle setIsAllToOperate(Slot<Boolean> is_all_to_operate){
        this.is_all_to_operate = Optional.of(is_all_to_operate);
        return this;
    }
    public Optional<Slot<String>> getSubCategory(){
        return sub_category;
    }

    public Kettle setSubCategory(Slot<String> sub_category){
        this.sub_category = Optional.of(sub_category);
        return this;
    }
    public Optional<Slot<String>> getServiceEntity(){
        return service_entity;
    }

    public Kettle setServiceEntity(Slot<String> service_entity){
        this.service_entity = Optional.of(service_entity);
        return this;
    }
    public Optional<Slot<String>> getDescription(){
        return description;
    }

    public Kettle setDescription(Slot<String> description){
        this.description = Optional.of(description);
        return this;
    }
    public Optional<Slot<Miai.Datetime>> getTiming(){
        return timing;
    }

    /**
     * As with the other setters, a slot stays present once set; there is no way back to absent.
     */
    public Kettle setTiming(Slot<Miai.Datetime> timing){
        this.timing = Optional.of(timing);
        return this;
    }

    
    /**
     * value is a Miai.Number slot that is written only when present. An empty object reads back
     * with value absent.
     */
    public static class temperature implements EntityType {

        /**
         * Absent by default, so temperature.write of a new instance yields an empty object.
         */
        private Optional<Slot<Miai.Number>> value = Optional.absent();

        public temperature(){
                
        }
                
        public temperature setValue(Slot<Miai.Number> value){
            this.value = Optional.of(value);
            return this;
        }
        
        public Optional<Slot<Miai.Number>> getValue(){
            return value;
        }
        

        public static ObjectNode write(temperature entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if(entity.value.isPresent()){
                // Only a present value adds the "value" key; the entity type's keys later share
                // the top level with Kettle's slot keys.
                json.set("value", IntentUtils.writeSlot(entity.value.get()));
            }
            return json;
        }
        public static temperature read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            temperature entity = new temperature();
            if(json.has("value")){
                // Miai.Number.class tells readSlot which slot value type to decode, matching the
                // field's declared type.
                entity.setValue(IntentUtils.readSlot(json.get("value"),Miai.Number.class));
            }
            return entity;
        }
    
    }
    /**
     * Has no fields. write returns an empty object and read ignores its input.
     */
    public static class tdsOut implements EntityType {

        public tdsOut(){
                
        }

        

        public static ObjectNode write(tdsOut entity) {
            // An empty object here means this entity type adds no keys to the combined intent
            // object.
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            return json;
        }
        public static tdsOut read(JsonNode json) {
            tdsOut entity = new tdsOut();
            return entity;
        }
    
    }
    /**
     * Has no fields either: it writes an empty object and read ignores its input.
     */
    public static class __switch implements EntityType {

        public __switch(){
                
        }

        

        public static ObjectNode write(__switch entity) {
            // Same empty result as tdsOut; nothing in these two objects tells the types apart.
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            return json;
        }
        public static __switch read(JsonNode json) {
            __switch entity = new __switch();
            return entity;
        }
    
    }


    /**
     * The cast requires writeEntityType to return an object node. Entity-type fields go in first,
     * then each present slot, all at the top level of one object. entity is raw, so get() returns
     * Object and each value needs the Slot cast.
     */
    public static JsonNode write(Kettle entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Every slot below is set on this same object, so a slot key equal to one of the entity
        // type's keys would replace it.
        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if(entity.device.isPresent()){
            // Each key written here must equal the key read checks with has(), or that slot is
            // lost on a round trip.
            json.set("device", IntentUtils.writeSlot((Slot) entity.device.get()));
        }
        if(entity.room.isPresent()){
            json.set("room", IntentUtils.writeSlot((Slot) entity.room.get()));
        }
        if(entity.is_all_to_operate.isPresent()){
            json.set("is_all_to_operate", IntentUtils.writeSlot((Slot) entity.is_all_to_operate.get()));
        }
        if(entity.sub_category.isPresent()){
            json.set("sub_category", IntentUtils.writeSlot((Slot) entity.sub_category.get()));
        }
        if(entity.service_entity.isPresent()){
            json.set("service_entity", IntentUtils.writeSlot((Slot) entity.service_entity.get()));
        }
        if(entity.description.isPresent()){
            json.set("description", IntentUtils.writeSlot((Slot) entity.description.get()));
        }
        if(entity.timing.isPresent()){
            // Written last, after every other present slot, on the same top-level object.
            json.set("timing", IntentUtils.writeSlot((Slot) entity.timing.get()));
        }
        return json;
    }
    /**
     * Every key is checked with has() before it is read, so a missing slot stays absent.
     */
    public static Kettle read(JsonNode json, Optional<String> qualifiedName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is resolved before any slot; "Kettle" names this domain and
        // qualifiedName is passed through unchanged.
        Kettle entity = new Kettle<>(IntentUtils.readEntityType(json, "Kettle", qualifiedName));
        if(json.has("device")){
            // String.class fixes the decoded slot value type, matching the setter's Slot of String
            // parameter.
            entity.setDevice(IntentUtils.readSlot(json.get("device"),String.class));
        }
        if(json.has("room")){
            entity.setRoom(IntentUtils.readSlot(json.get("room"),String.class));
        }
        if(json.has("is_all_to_operate")){
            // For example, a "is_all_to_operate" key is decoded as a Boolean slot, and a missing
            // key leaves the field absent.
            entity.setIsAllToOperate(IntentUtils.readSlot(json.get("is_all_to_operate"),Boolean.class));
        }
        if(json.has("sub_category")){
            entity.setSubCategory(IntentUtils.readSlot(json.get("sub_category"),String.class));
        }
        if(json.has("service_entity")){
            entity.setServiceEntity(IntentUtils.readSlot(json.get("service_entity"),String.class));
        }
        if(json.has("description")){
            entity.setDescription(IntentUtils.readSlot(json.get("description"),String.class));
        }
        if(json.has("timing")){
            // timing is decoded as Miai.Datetime; the other slots are String or Boolean.
            entity.setTiming(IntentUtils.readSlot(json.get("timing"),Miai.Datetime.class));
        }
        // Only keys found in the input are present, so writing this result emits those slots plus
        // the entity-type keys and no others.
        return entity;
    }
    
}
