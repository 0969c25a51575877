/*
 * Models a camera intent whose entity type T is chosen at runtime and which carries seven optional
 * slots (device, room, is_all_to_operate, sub_category, service_entity, description, timing). The
 * static read first resolves the entity type from a JSON node, then copies each slot whose key is
 * present. The static write reverses this: it starts from the entity type's own JSON and adds only
 * the slots that were set. Setters wrap values in Optional and return the instance so calls can be
 * chained. Three nested EntityType classes and an enum of camera modes sit alongside.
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

/**
 * T is the concrete entity type; general is given as the second type argument to IntentionEntity.
 */
public class Camera<T extends EntityType> extends IntentionEntity<T, general> {
    
    /**
     * Each optional slot starts absent, so read and write can tell a key that was never supplied
     * from one that was; every slot below follows the same pattern.
     */
    private Optional<Slot<String>> device = Optional.absent();
    
    public Optional<Slot<String>> getDevice() {
        return this.device;
    }
    
    /**
     * Replaces any earlier value; the raw Camera return type lets calls chain, but the chain loses
     * the type argument T.
     */
    @SuppressWarnings("unchecked")
    public Camera setDevice(Slot<String> device) {
        this.device = Optional.of(device);
        
        return this;
    }
    
    private Optional<Slot<String>> room = Optional.absent();
    
    public Optional<Slot<String>> getRoom() {
        return this.room;
    }
    
    @SuppressWarnings("unchecked")
    public Camera setRoom(Slot<String> room) {
        this.room = Optional.of(room);
        
        return this;
    }
    
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.absent();
    
    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return this.is_all_to_operate;
    }
    
    @SuppressWarnings("unchecked")
    public Camera setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.of(is_all_to_operate);
        
        return this;
    }
    
    private Optional<Slot<String>> sub_category = Optional.absent();
    
    public Optional<Slot<String>> getSubCategory() {
        return this.sub_category;
    }
    
    @SuppressWarnings("unchecked")
    public Camera setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.of(sub_category);
        
        return this;
    }
    
    private Optional<Slot<String>> service_entity = Optional.absent();
    
    public Optional<Slot<String>> getServiceEntity() {
        return this.service_entity;
    }
    
    @SuppressWarnings("unchecked")
    public Camera setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.of(service_entity);
        
        return this;
    }
    
    private Optional<Slot<String>> description = Optional.absent();
    
    public Optional<Slot<String>> getDescription() {
        return this.description;
    }
    
    @SuppressWarnings("unchecked")
    public Camera setDescription(Slot<String> description) {
        this.description = Optional.of(description);
        
        return this;
    }
    
    private Optional<Slot<Miai.Datetime>> timing = Optional.absent();
    
    public Optional<Slot<Miai.Datetime>> getTiming() {
        return this.timing;
    }
    
    @SuppressWarnings("unchecked")
    public Camera setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.of(timing);
        
        return this;
    }
    
    /**
     * Unlike the slots, entity_type has no absent state: it is null until a constructor or
     * setEntityType sets it, and write passes it to writeEntityType as is.
     */
    @Required
    private T entity_type;
    
    @Required
    public T getEntityType() {
        return this.entity_type;
    }
    
    @SuppressWarnings("unchecked")
    @Required
    public Camera setEntityType(T entity_type) {
        this.entity_type = entity_type;
        
        return this;
    }
    
    /**
     * The no-argument constructor leaves entity_type null; read always uses the one-argument form.
     */
    public Camera () { }
    public Camera (T entity_type) {
        this.entity_type = entity_type;
    }
    
    /**
     * Returns the stored field, so the entity type seen through IntentionEntity follows any later
     * setEntityType call.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }
    
    /**
     * prop is forwarded untouched to readEntityType together with the literal class name. Every
     * slot key is optional, so a node with none of them yields an instance holding only its entity
     * type. For example, a node with just "room" sets room and leaves the other six absent.
     */
    @SuppressWarnings("unchecked")
    public static Camera read(JsonNode data, Optional<String> prop) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Camera res = new Camera(IntentUtils.readEntityType(data, "Camera", prop));
        if(data.has("device"))
            res.setDevice(IntentUtils.readSlot(data.get("device"), String.class));
        if(data.has("room"))
            res.setRoom(IntentUtils.readSlot(data.get("room"), String.class));
        if(data.has("is_all_to_operate"))
            res.setIsAllToOperate(IntentUtils.readSlot(data.get("is_all_to_operate"), Boolean.class));
        if(data.has("sub_category"))
            res.setSubCategory(IntentUtils.readSlot(data.get("sub_category"), String.class));
        if(data.has("service_entity"))
            res.setServiceEntity(IntentUtils.readSlot(data.get("service_entity"), String.class));
        if(data.has("description"))
            res.setDescription(IntentUtils.readSlot(data.get("description"), String.class));
        if(data.has("timing"))
            res.setTiming(IntentUtils.readSlot(data.get("timing"), Miai.Datetime.class));
        return res;
    }
    
    public static JsonNode write(Camera obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Slots are added onto the object produced for the entity type, so the cast needs
        // writeEntityType to return an ObjectNode, and ObjectNode.set replaces any field of the
        // same name already there.
        ObjectNode res = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        // The raw Slot casts let each differently typed slot go through the same writeSlot call;
        // an absent slot produces no key at all, matching read.
        if(obj.device.isPresent())
            res.set("device", IntentUtils.writeSlot((Slot) obj.device.get()));
        if(obj.room.isPresent())
            res.set("room", IntentUtils.writeSlot((Slot) obj.room.get()));
        if(obj.is_all_to_operate.isPresent())
            res.set("is_all_to_operate", IntentUtils.writeSlot((Slot) obj.is_all_to_operate.get()));
        if(obj.sub_category.isPresent())
            res.set("sub_category", IntentUtils.writeSlot((Slot) obj.sub_category.get()));
        if(obj.service_entity.isPresent())
            res.set("service_entity", IntentUtils.writeSlot((Slot) obj.service_entity.get()));
        if(obj.description.isPresent())
            res.set("description", IntentUtils.writeSlot((Slot) obj.description.get()));
        if(obj.timing.isPresent())
            res.set("timing", IntentUtils.writeSlot((Slot) obj.timing.get()));
        return res;
    }
    
    /**
     * Mode names used by the nested mode entity type; each constant also carries an id, but find
     * matches on name only.
     */
    public enum CameraMode {
        /**
         * Jackson uses the marked constant for unknown names when its read-unknown-enum-as-default
         * feature is enabled; it is also the constant that find falls back to.
         */
        @JsonEnumDefaultValue
        NightShot(1, "NightShot"),
        
        Sleep(2, "Sleep"),
        ;
        
        private int id;
        private String name;
        
        private CameraMode(int id, String name) {
            this.id = id;
            this.name = name;
        }
        
        public int getId() {
            return this.id;
        }
        
        public String getName() {
            return this.name;
        }
        
        public static CameraMode read(String value) {
            return find(value);
        }
        
        // Falls back to the first constant when no name matches
        public static CameraMode find(String value) {
            for (CameraMode item : values()) {
                if (item.name.equals(value)) {
                    return item;
                }
            }
            // With two constants the length check always passes, so this method never returns
            // null.
            return values().length > 0 ? values()[0] : null;
        }
        
        /**
         * model must be non-null, since getName is called on it directly.
         */
        public static String write(CameraMode model) {
            return model.getName();
        }
    }
    
    /**
     * Entity type carrying an optional name slot typed by Camera.CameraMode; read and write follow
     * the outer class's rule of handling only keys that are present.
     */
    public static class mode implements EntityType {
        
        private Optional<Slot<CameraMode>> name = Optional.absent();
        
        public Optional<Slot<CameraMode>> getName() {
            return this.name;
        }
        
        public mode setName(Slot<CameraMode> name) {
            this.name = Optional.of(name);
            
            return this;
        }
        
        @SuppressWarnings("unchecked")
        public static mode read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode res = new mode();
            if(data.has("name"))
                res.setName(IntentUtils.readSlot(data.get("name"), CameraMode.class));
            return res;
        }
        
        public static ObjectNode write(mode obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Starts from a fresh empty object rather than writeEntityType, because this type has
            // no entity type of its own.
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();
            if(obj.name.isPresent())
                res.set("name", IntentUtils.writeSlot(obj.name.get()));
            return res;
        }
    }
    
    /**
     * __switch and motionDetection carry no fields: read ignores its input and write always
     * returns an empty object, so only the class itself tells them apart.
     */
    public static class __switch implements EntityType {
        
        public static __switch read(JsonNode data) {
            __switch res = new __switch();
            return res;
        }
        
        public static ObjectNode write(__switch obj) {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();
            return res;
        }
    }
    
    public static class motionDetection implements EntityType {
        
        public static motionDetection read(JsonNode data) {
            motionDetection res = new motionDetection();
            return res;
        }
        
        public static ObjectNode write(motionDetection obj) {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();
            return res;
        }
    }
    
}
