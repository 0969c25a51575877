/*
 * Maps a scene intention entity to and from Jackson JSON trees: an entity type T, a required
 * string slot control_domain and an optional string slot scenes_type. read resolves T first
 * through IntentUtils.readEntityType under the name "MiAiScene", builds the object with it, then
 * fills the slots. write reverses this: it takes the ObjectNode produced for the entity type and
 * adds the slot keys onto it. The nested classes are field-less EntityType markers, so the kind of
 * scene is carried by which marker class T is, not by any data inside it.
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
 * The second type argument of IntentionEntity is fixed to general, while T varies with the chosen
 * scene marker.
 */
public class MiAiScene<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * read sets this from node.get("control_domain") with no has check, and write always emits the
     * key; scenes_type, by contrast, is guarded on both sides.
     */
    @Required
    private Slot<String> control_domain;
    
    /**
     * Optional fields start as an empty Optional, not null, so write can call isPresent directly.
     * The required fields have no default and stay null until they are set.
     */
    private Optional<Slot<String>> scenes_type = Optional.empty();
    
    /**
     * Returned by resolveEntityType and passed to IntentUtils.writeEntityType as the base object
     * of write's output.
     */
    @Required
    private T entity_type;
    
    
    /**
     * 获取 control_domain 字段的值。
     * 
     * @return control_domain 字段的值
     */
    @Required
    public Slot<String> getControlDomain() {
        return control_domain;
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
     * 获取 scenes_type 字段的值。
     * 
     * @return scenes_type 字段的值
     */
    public Optional<Slot<String>> getScenesType() {
        // Returns the Optional itself, which stays empty until setScenesType receives a non-null
        // slot.
        return scenes_type;
    }
    
    
    /**
     * 设置 control_domain 字段的值。
     * 
     * @param control_domain 要设置的 control_domain 字段的新值
     * 
     * @return 设置该字段后的 MiAiScene 对象，以支持链式调用
     */
    @Required
    public MiAiScene setControlDomain(Slot<String> control_domain) {
        // Stores the argument as given, null included; the raw MiAiScene return type lets calls
        // chain without restating T.
        this.control_domain = control_domain;
        return this;
    }
    
    
    /**
     * 设置 entity_type 字段的值。
     * 
     * @param entity_type 要设置的 entity_type 字段的新值
     * 
     * @return 设置该字段后的 MiAiScene 对象，以支持链式调用
     */
    @Required
    public MiAiScene setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }
    
    
    /**
     * 设置 scenes_type 字段的值。
     * 
     * @param scenes_type 要设置的 scenes_type 字段的新值
     * 
     * @return 设置该字段后的 MiAiScene 对象，以支持链式调用
     */
    public MiAiScene setScenesType(Slot<String> scenes_type) {
        // ofNullable turns a null argument back into an empty Optional, so write then omits
        // scenes_type instead of writing a null slot.
        this.scenes_type = Optional.ofNullable(scenes_type);
        return this;
    }
    
    
    /**
     * Leaves control_domain and entity_type null; only scenes_type has a value, the empty
     * Optional.
     */
    public MiAiScene() {
    }
    
    
    @Override
    protected T resolveEntityType() {
        // Gives the base class the stored entity type, which is null after the no-argument
        // constructor until setEntityType is called.
        return entity_type;
    }
    
    
    /**
     * Reflection exceptions from IntentUtils propagate to the caller; anotherEntityType is passed
     * through unchanged to readEntityType.
     */
    public static MiAiScene read(JsonNode node, Optional<String> anotherEntityType)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MiAiScene miaiScene;
        
        // The entity type is read first because the one-argument constructor needs it; the slots
        // are set afterwards through the chaining setters.
        miaiScene = new MiAiScene(IntentUtils.readEntityType(node, "MiAiScene", anotherEntityType));
        miaiScene.setControlDomain(IntentUtils.readSlot(node.get("control_domain"), String.class));
        // Jackson's has is true for any key present, even one whose value is JSON null, so that
        // case still reaches readSlot; only an absent key leaves the Optional empty.
        if (node.has("scenes_type")) {
            miaiScene.setScenesType(IntentUtils.readSlot(node.get("scenes_type"), String.class));
        }
        
        return miaiScene;
    }
    
    public static JsonNode write(MiAiScene miaiScene)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast needs writeEntityType to return an ObjectNode, otherwise a ClassCastException
        // is thrown. The slot keys are added after the entity type's fields, so a put with the
        // same key replaces that field.
        ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(miaiScene.entity_type);

        node.put("control_domain", IntentUtils.writeSlot(miaiScene.control_domain));
        if (miaiScene.scenes_type.isPresent()) {
            // The raw Slot cast unwraps the Optional's content for writeSlot; the key is skipped
            // entirely when the Optional is empty.
            node.put("scenes_type", IntentUtils.writeSlot((Slot) miaiScene.scenes_type.get()));
        }
        
        return node;
    }
    

    /**
     * Sets both required members at once; scenes_type keeps its empty default.
     */
    public MiAiScene(T entity_type, Slot<String> control_domain) {
        this.entity_type = entity_type;
        this.control_domain = control_domain;
    }

    
    /**
     * Used by read; control_domain stays null here until setControlDomain runs.
     */
    public MiAiScene(T entity_type) {
        this.entity_type = entity_type;
    }
    
    /**
     * Marker type with no fields: read ignores its node and returns a new instance, and write
     * ignores its argument and returns an empty object. Every other nested class here follows the
     * same pattern.
     */
    public static class aiPanel implements EntityType {

        public aiPanel() {
        }
        
        
        /**
         * The node is never inspected, so any node, or null, gives an equal empty marker.
         */
        public static aiPanel read(JsonNode node) {
            return new aiPanel();
        }
        
        public static ObjectNode write(aiPanel aipanel) {
            // A fresh node from the shared IntentUtils.objectMapper on each call, with no keys
            // added.
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            
            return node;
        }
    }
    
    /**
     * Same empty pattern as aiPanel; only the class identity distinguishes it.
     */
    public static class backHome implements EntityType {

        public backHome() {
        }
        
        
        public static backHome read(JsonNode node) {
            return new backHome();
        }
        
        public static ObjectNode write(backHome backhome) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            
            return node;
        }
    }
    
    public static class birthday implements EntityType {

        public birthday() {
        }
        
        
        public static birthday read(JsonNode node) {
            return new birthday();
        }
        
        public static ObjectNode write(birthday birthday) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            
            return node;
        }
    }
    
    public static class cold implements EntityType {

        public cold() {
        }
        
        
        public static cold read(JsonNode node) {
            return new cold();
        }
        
        public static ObjectNode write(cold cold) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            
            return node;
        }
    }
    
    public static class explore implements EntityType {

        public explore() {
        }
        
        
        public static explore read(JsonNode node) {
            return new explore();
        }
        
        public static ObjectNode write(explore explore) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            
            return node;
        }
    }
    
    public static class festival implements EntityType {

        public festival() {
        }
        
        
        public static festival read(JsonNode node) {
            return new festival();
        }
        
        public static ObjectNode write(festival festival) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            
            return node;
        }
    }
    
    /**
     * Marker like the others; a marker needing data would also need read and write to touch the
     * node, as MiHome.specified does.
     */
    public static class getUp implements EntityType {

        public getUp() {
        }
        
        
        public static getUp read(JsonNode node) {
            return new getUp();
        }
        
        public static ObjectNode write(getUp getUp) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            
            return node;
        }
    }
    
    public static class goodAfterNoon implements EntityType {

        public goodAfterNoon() {
        }
        
        
        public static goodAfterNoon read(JsonNode node) {
            return new goodAfterNoon();
        }
        
        public static ObjectNode write(goodAfterNoon goodAfterNoon) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            
            return node;
        }
    }
    
    public static class goodEvening implements EntityType {

        public goodEvening() {
        }
        
        
        public static goodEvening read(JsonNode node) {
            return new goodEvening();
        }
        
        public static ObjectNode write(goodEvening goodEvening) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            
            return node;
        }
    }
    
    public static class goodMorning implements EntityType {

        public goodMorning() {
        }
        
        
        public static goodMorning read(JsonNode node) {
            return new goodMorning();
        }
        
        public static ObjectNode write(goodMorning goodMorning) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            
            return node;
        }
    }
    
    public static class goodNoon implements EntityType {

        public goodNoon() {
        }
        
        
        public static goodNoon read(JsonNode node) {
            return new goodNoon();
        }
        
        public static ObjectNode write(goodNoon goodNoon) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            
            return node;
        }
    }
    
    public static class goodbye implements EntityType {

        public goodbye() {
        }
        
        
        public static goodbye read(JsonNode node) {
            return new goodbye();
        }
        
        public static ObjectNode write(goodbye goodbye) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            
            return node;
        }
    }
    
    public static class hot implements EntityType {

        public hot() {
        }
        
        
        public static hot read(JsonNode node) {
            return new hot();
        }
        
        public static ObjectNode write(hot hot) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            
            return node;
        }
    }
    
    public static class leaveHome implements EntityType {

        public leaveHome() {
        }
        
        
        public static leaveHome read(JsonNode node) {
            return new leaveHome();
        }
        
        public static ObjectNode write(leaveHome leaveHome) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            
            return node;
        }
    }
    
    /**
     * mute and muteoff are separate, field-less classes; nothing in them relates one to the other.
     */
    public static class mute implements EntityType {

        public mute() {
        }
        
        
        public static mute read(JsonNode node) {
            return new mute();
        }
        
        public static ObjectNode write(mute mute) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            
            return node;
        }
    }
    
    public static class muteoff implements EntityType {

        public muteoff() {
        }
        
        
        public static muteoff read(JsonNode node) {
            return new muteoff();
        }
        
        public static ObjectNode write(muteoff muteoff) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            
            return node;
        }
    }
    
    public static class needAir implements EntityType {

        public needAir() {
        }
        
        
        public static needAir read(JsonNode node) {
            return new needAir();
        }
        
        public static ObjectNode write(needAir needAir) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            
            return node;
        }
    }
    
    /**
     * Last marker; as with the rest, write yields an empty ObjectNode and read discards its input.
     */
    public static class sleep implements EntityType {

        public sleep() {
        }
        
        
        public static sleep read(JsonNode node) {
            return new sleep();
        }
        
        public static ObjectNode write(sleep sleep) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            
            return node;
        }
    }
}
