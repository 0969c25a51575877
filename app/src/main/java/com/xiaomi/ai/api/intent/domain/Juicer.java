/*
 * Holds a Juicer intent: an entity_type variant (mode, leftTime or cooking) plus optional slots
 * for device, room, is_all_to_operate, sub_category, service_entity, description and timing, with
 * Jackson JSON conversion. The JuicerMode enum supplies the slot values for the mode and cooking
 * variants. The static write serializes the variant through IntentUtils.writeEntityType and adds
 * each present slot to that object under its snake_case key. Read resolves the variant with
 * IntentUtils.readEntityType under the label "Juicer" and then reads each slot whose key exists.
 * Optional fields start absent, and setters can fill them but not clear them.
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

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public class Juicer<T extends EntityType> extends IntentionEntity<T, general>{

    /**
     * Handed to IntentionEntity by resolveEntityType; null after the no-argument constructor until
     * set.
     */
    @Required
    private T entity_type;

    private Optional<Slot<String>> device = Optional.absent();

    private Optional<Slot<String>> room = Optional.absent();

    /**
     * Boolean slot; the other optional slots hold String values except timing, which holds
     * Miai.Datetime.
     */
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.absent();

    private Optional<Slot<String>> sub_category = Optional.absent();

    private Optional<Slot<String>> service_entity = Optional.absent();

    private Optional<Slot<String>> description = Optional.absent();

    private Optional<Slot<Miai.Datetime>> timing = Optional.absent();

    public Juicer(){
        
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public Juicer(T entity_type){
        this.entity_type = entity_type;
    }

    @Required
    public T getEntityType(){
        return entity_type;
    }

    @Required 
    public Juicer setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    
    
    /**
     * Constants pair an id with a name equal to the constant name; write and read convert through
     * that name, and read delegates to find.
     */
    public enum JuicerMode {

        /**
         * Marks RicePaste as the value Jackson may use for unknown names, the same constant that
         * find falls back to.
         */
        @JsonEnumDefaultValue
        RicePaste(1 , "RicePaste"),
        SoyMilk(2 , "SoyMilk"),
        ;

        
        private int id;
        private String name;
        private JuicerMode(int id, String name){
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
         * Exact, case-sensitive scan by name. No match, including a null name, returns the first
         * constant, so find("Juice") or find("soymilk") yields RicePaste, and the null branch is
         * unreachable because two constants exist.
         */
        public static JuicerMode find(String name){
            for(JuicerMode instance : JuicerMode.values()){
                if(instance.name.equals(name)){
                    return instance;
                }
            }
            return (JuicerMode.values().length > 0)?JuicerMode.values()[0]:null;
        }

        /**
         * instance must be non-null, since getName is invoked on it.
         */
        public static String write(JuicerMode instance){
            return instance.getName();
        }
        public static JuicerMode read(String name){
            return find(name);
        }

    }
    public Optional<Slot<String>> getDevice(){
        return device;
    }

    /**
     * Each setter wraps its value in Optional.of and returns this, so calls chain, e.g. new
     * Juicer<>(type).setDevice(d).setRoom(r).
     */
    public Juicer setDevice(Slot<String> device){
        this.device = Optional.of(device);
        return this;
    }
    public Optional<Slot<String>> getRoom(){
        return room;
    }

    public Juicer setRoom(Slot<String> room){
        this.room = Optional.of(room);
        return this;
    }
    public Optional<Slot<Boolean>> getIsAllToOperate(){
        return is_all_to_operate;
    }

    public Juicer setIsAllToOperate(Slot<Boolean> is_all_to_operate){
        this.is_all_to_operate = Optional.of(is_all_to_operate);
        return this;
    }
    public Optional<Slot<String>> getSubCategory(){
        return sub_category;
    }

    public Juicer setSubCategory(Slot<String> sub_category){
        this.sub_category = Optional.of(sub_category);
        return this;
    }
    public Optional<Slot<String>> getServiceEntity(){
        return service_entity;
    }

    public Juicer setServiceEntity(Slot<String> service_entity){
        this.service_entity = Optional.of(service_entity);
        return this;
    }
    public Optional<Slot<String>> getDescription(){
        return description;
    }

    public Juicer setDescription(Slot<String> description){
        this.description = Optional.of(description);
        return this;
    }
    public Optional<Slot<Miai.Datetime>> getTiming(){
        return timing;
    }

    public Juicer setTiming(Slot<Miai.Datetime> timing){
        this.timing = Optional.of(timing);
        return this;
    }

    
    /**
     * Variant carrying an optional JuicerMode slot under the key name; a mode whose slot is unset
     * writes an empty object.
     */
    public static class mode implements EntityType {

        private Optional<Slot<JuicerMode>> name = Optional.absent();

        public mode(){
                
        }
                
        public mode setName(Slot<JuicerMode> name){
            this.name = Optional.of(name);
            return this;
        }
        
        public Optional<Slot<JuicerMode>> getName(){
            return name;
        }
        

        /**
         * Emits the name key only when the slot is present, matching the has check in read.
         */
        public static ObjectNode write(mode entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if(entity.name.isPresent()){
                json.set("name", IntentUtils.writeSlot(entity.name.get()));
            }
            return json;
        }
        public static mode read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode entity = new mode();
            if(json.has("name")){
                entity.setName(IntentUtils.readSlot(json.get("name"),JuicerMode.class));
            }
            return entity;
        }
    
    }
    /**
     * Variant with no fields: write returns an empty object and read ignores its input.
     */
    public static class leftTime implements EntityType {

        public leftTime(){
                
        }

        

        public static ObjectNode write(leftTime entity) {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            return json;
        }
        public static leftTime read(JsonNode json) {
            leftTime entity = new leftTime();
            return entity;
        }
    
    }
    /**
     * Holds the same kind of JuicerMode slot as mode, but under the key mode instead of name, so
     * the JSON of the two variants is not interchangeable.
     */
    public static class cooking implements EntityType {

        private Optional<Slot<JuicerMode>> mode = Optional.absent();

        public cooking(){
                
        }
                
        public cooking setMode(Slot<JuicerMode> mode){
            this.mode = Optional.of(mode);
            return this;
        }
        
        public Optional<Slot<JuicerMode>> getMode(){
            return mode;
        }
        

        public static ObjectNode write(cooking entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if(entity.mode.isPresent()){
                json.set("mode", IntentUtils.writeSlot(entity.mode.get()));
            }
            return json;
        }
        /**
         * Only a present mode key is read; otherwise mode stays absent, mirroring write.
         */
        public static cooking read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            cooking entity = new cooking();
            if(json.has("mode")){
                entity.setMode(IntentUtils.readSlot(json.get("mode"),JuicerMode.class));
            }
            return entity;
        }
    
    }


    public static JsonNode write(Juicer entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The variant's JSON is the base object, and each slot is set on it afterwards, which
        // replaces any key of the same name that the variant wrote.
        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        // Absent slots are skipped and produce no key; because the parameter is a raw Juicer, each
        // get() result needs the Slot cast.
        if(entity.device.isPresent()){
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
            json.set("timing", IntentUtils.writeSlot((Slot) entity.timing.get()));
        }
        return json;
    }
    public static Juicer read(JsonNode json, Optional<String> qualifiedName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // qualifiedName goes unchanged to readEntityType along with the label, and slots are read
        // only after the variant exists.
        Juicer entity = new Juicer<>(IntentUtils.readEntityType(json, "Juicer", qualifiedName));
        // has guards each key, so missing keys leave fields absent rather than sending null to
        // readSlot.
        if(json.has("device")){
            entity.setDevice(IntentUtils.readSlot(json.get("device"),String.class));
        }
        if(json.has("room")){
            entity.setRoom(IntentUtils.readSlot(json.get("room"),String.class));
        }
        if(json.has("is_all_to_operate")){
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
            // timing is the only slot decoded as something other than String or Boolean, using
            // Miai.Datetime.class.
            entity.setTiming(IntentUtils.readSlot(json.get("timing"),Miai.Datetime.class));
        }
        return entity;
    }
    
}
