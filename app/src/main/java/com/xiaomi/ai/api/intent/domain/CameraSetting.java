/*
 * Models a camera-settings intent whose entity type T is chosen at runtime, with one optional mode
 * slot typed by this class's own CameraMode enum. read resolves the entity type and adds mode only
 * when its key is present. write starts from the entity type's JSON and adds mode only when set,
 * so an absent mode stays absent after a round trip. The nested focus class is an EntityType with
 * no fields.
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

public class CameraSetting<T extends EntityType> extends IntentionEntity<T, general> {
    
    /**
     * This CameraMode is the enum nested in this class, not Camera.CameraMode; the two enums have
     * different constants and are not interchangeable.
     */
    private Optional<Slot<CameraMode>> mode = Optional.absent();
    
    public Optional<Slot<CameraMode>> getMode() {
        return this.mode;
    }
    
    @SuppressWarnings("unchecked")
    public CameraSetting setMode(Slot<CameraMode> mode) {
        this.mode = Optional.of(mode);
        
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
    public CameraSetting setEntityType(T entity_type) {
        this.entity_type = entity_type;
        
        return this;
    }
    
    public CameraSetting () { }
    public CameraSetting (T entity_type) {
        this.entity_type = entity_type;
    }
    
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }
    
    /**
     * A node without "mode" leaves the slot absent, not null.
     */
    @SuppressWarnings("unchecked")
    public static CameraSetting read(JsonNode data, Optional<String> prop) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        CameraSetting res = new CameraSetting(IntentUtils.readEntityType(data, "CameraSetting", prop));
        if(data.has("mode"))
            res.setMode(IntentUtils.readSlot(data.get("mode"), CameraMode.class));
        return res;
    }
    
    public static JsonNode write(CameraSetting obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast needs an ObjectNode from writeEntityType, because mode is set onto it.
        ObjectNode res = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        if(obj.mode.isPresent())
            res.set("mode", IntentUtils.writeSlot((Slot) obj.mode.get()));
        return res;
    }
    
    /**
     * Five constants with ids one to five; find and write use only the name.
     */
    public enum CameraMode {
        @JsonEnumDefaultValue
        Beauty(1, "Beauty"),
        
        FrontBeauty(2, "FrontBeauty"),
        
        BackBeauty(3, "BackBeauty"),
        
        Back(4, "Back"),
        
        Front(5, "Front"),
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
            return values().length > 0 ? values()[0] : null;
        }
        
        /**
         * Throws NullPointerException for a null model, since getName is called on it.
         */
        public static String write(CameraMode model) {
            return model.getName();
        }
    }
    
    /**
     * read ignores its input and write always returns an empty object.
     */
    public static class focus implements EntityType {
        
        public static focus read(JsonNode data) {
            focus res = new focus();
            return res;
        }
        
        public static ObjectNode write(focus obj) {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();
            return res;
        }
    }
    
}
