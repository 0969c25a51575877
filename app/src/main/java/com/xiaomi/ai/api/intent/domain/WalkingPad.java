/*
 * Represents a walking-pad intention: an entity type T chosen from the nested types (switch, speed
 * level, mode) plus optional device, room, all-devices flag, sub-category, service entity,
 * description and timing slots. read resolves the entity type from the node and pattern, then
 * copies each slot key that is present. write starts from the entity type's node and adds back
 * only the present slots. Nested types that carry a slot (speedLevel, mode) have their own
 * read/write pairs with the same presence rule, and the WalkingPadMode enum maps names to
 * constants, falling back to Auto.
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
 * 跑步机
 *
 */
public class WalkingPad<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * A plain field, null after the no-arg constructor until setEntityType assigns it.
     */
    @Required
    private T entity_type;
    /**
     * All slots start empty and become present only through their setters, and no member sets them
     * back to empty.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    public WalkingPad() {

    }

    public WalkingPad(T entity_type) {
        this.entity_type = entity_type;
    }

    public static WalkingPad read(JsonNode t0, Optional<String> pattern) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type comes first because the constructor requires it. Its value depends on
        // the node, this domain's name and the pattern.
        WalkingPad<? extends EntityType> entity = new WalkingPad<EntityType>(IntentUtils.readEntityType(t0, "WalkingPad", pattern));

        // Every slot key is guarded by has, so a node holding only the entity-type data yields an
        // object with all seven slots empty.
        if(t0.has("device"))
        entity.setDevice(IntentUtils.<String>readSlot(t0.get("device"), String.class));
        
        if(t0.has("room"))
        entity.setRoom(IntentUtils.<String>readSlot(t0.get("room"), String.class));
        
        if(t0.has("is_all_to_operate"))
        entity.setIsAllToOperate(IntentUtils.<Boolean>readSlot(t0.get("is_all_to_operate"), Boolean.class));
        
        if(t0.has("sub_category"))
        entity.setSubCategory(IntentUtils.<String>readSlot(t0.get("sub_category"), String.class));
        
        if(t0.has("service_entity"))
        entity.setServiceEntity(IntentUtils.<String>readSlot(t0.get("service_entity"), String.class));
        
        if(t0.has("description"))
        entity.setDescription(IntentUtils.<String>readSlot(t0.get("description"), String.class));
        
        // The timing slot holds a Miai.Datetime, so readSlot gets that class to build the value,
        // not String.
        if(t0.has("timing"))
        entity.setTiming(IntentUtils.<Miai.Datetime>readSlot(t0.get("timing"), Miai.Datetime.class));

        return entity;
    }

    /**
     * The raw WalkingPad parameter makes the Optional fields raw, hence the Slot casts. This
     * starts from the entity type node and adds only present slots, under the same keys read uses.
     */
    public static JsonNode write(WalkingPad entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode t0 = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);

        if(entity.device.isPresent()) {
            t0.set("device", IntentUtils.writeSlot((Slot) entity.device.get()));
        }
        
        if(entity.room.isPresent()) {
            t0.set("room", IntentUtils.writeSlot((Slot) entity.room.get()));
        }
        
        if(entity.is_all_to_operate.isPresent()) {
            t0.set("is_all_to_operate", IntentUtils.writeSlot((Slot) entity.is_all_to_operate.get()));
        }
        
        if(entity.sub_category.isPresent()) {
            t0.set("sub_category", IntentUtils.writeSlot((Slot) entity.sub_category.get()));
        }
        
        if(entity.service_entity.isPresent()) {
            t0.set("service_entity", IntentUtils.writeSlot((Slot) entity.service_entity.get()));
        }
        
        if(entity.description.isPresent()) {
            t0.set("description", IntentUtils.writeSlot((Slot) entity.description.get()));
        }
        
        if(entity.timing.isPresent()) {
            t0.set("timing", IntentUtils.writeSlot((Slot) entity.timing.get()));
        }
        
        return t0;
    }

    /**
     * Supplies IntentionEntity with the stored type argument, which may be null if it was never
     * set.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getDescription() {
        return description;
    }

    public Optional<Slot<String>> getDevice() {
        return device;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    public Optional<Slot<String>> getRoom() {
        return room;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }

    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }

    /**
     * Each setter wraps its argument with Optional.of and returns this, so calls can be chained.
     */
    public WalkingPad setDescription(Slot<String> description) {
        this.description = Optional.of(description);
        return this;
    }

    public WalkingPad setDevice(Slot<String> device) {
        this.device = Optional.of(device);
        return this;
    }

    @Required
    public WalkingPad setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public WalkingPad setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.of(is_all_to_operate);
        return this;
    }

    public WalkingPad setRoom(Slot<String> room) {
        this.room = Optional.of(room);
        return this;
    }

    public WalkingPad setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.of(service_entity);
        return this;
    }

    public WalkingPad setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.of(sub_category);
        return this;
    }

    public WalkingPad setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.of(timing);
        return this;
    }

    /**
     * 开关
     */
    public static class __switch implements EntityType {

        /**
         * Carries no data: read ignores the node and write returns a new empty object.
         */
        public static __switch read(JsonNode t0) {
            __switch entity = new __switch();

            return entity;
        }

        public static ObjectNode write(__switch entity) {
            ObjectNode t0 = IntentUtils.objectMapper.createObjectNode();

            return t0;
        }

    }

    /**
     * 速度档位
     */
    public static class speedLevel implements EntityType {

        /**
         * Empty unless the node has a value key, so write emits an empty object for a bare
         * speedLevel.
         */
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static speedLevel read(JsonNode t0) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            speedLevel entity = new speedLevel();

            if(t0.has("value"))
                entity.setValue(IntentUtils.<Miai.Number>readSlot(t0.get("value"), Miai.Number.class));

            return entity;
        }

        /**
         * entity is typed here, unlike the outer write, so value.get() is already a Slot and needs
         * no cast.
         */
        public static ObjectNode write(speedLevel entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode t0 = IntentUtils.objectMapper.createObjectNode();

            if(entity.value.isPresent()) {
                t0.set("value", IntentUtils.writeSlot(entity.value.get()));
            }

            return t0;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }

        public speedLevel setValue(Slot<Miai.Number> value) {
            this.value = Optional.of(value);
            return this;
        }

    }

    /**
     * 模式
     */
    public static class mode implements EntityType {

        /**
         * The slot's value is a WalkingPadMode, so readSlot receives that enum class to build it.
         */
        private Optional<Slot<WalkingPadMode>> name = Optional.empty();

        public static mode read(JsonNode t0) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode entity = new mode();

            if(t0.has("name"))
                entity.setName(IntentUtils.<WalkingPadMode>readSlot(t0.get("name"), WalkingPadMode.class));

            return entity;
        }

        public static ObjectNode write(mode entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode t0 = IntentUtils.objectMapper.createObjectNode();

            if(entity.name.isPresent()) {
                t0.set("name", IntentUtils.writeSlot(entity.name.get()));
            }

            return t0;
        }

        public Optional<Slot<WalkingPadMode>> getName() {
            return name;
        }

        public mode setName(Slot<WalkingPadMode> name) {
            this.name = Optional.of(name);
            return this;
        }

    }


    /**
     * Maps the mode names used in slot values to constants. read and write go by name only, and id
     * is exposed only through getId.
     */
    public enum WalkingPadMode {

        /**
         * Marks Auto as the constant Jackson uses for unknown names when its
         * read-unknown-enum-as-default feature is enabled.
         */
        @JsonEnumDefaultValue
        Auto(1,"Auto"),
        None(2,"None");

        private int id;
        private String name;

        private WalkingPadMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Matches on the name string with a case-sensitive equals. For example, "None" returns
         * None, while "none", "Manual" or null match nothing and fall through to the first
         * constant.
         */
        public static WalkingPadMode find(String value) {
            for (WalkingPadMode m : WalkingPadMode.values()) {
                if (m.name.equals(value)) {
                    return m;
                }
            }
            // With two constants the length check always passes, so every unmatched value returns
            // Auto.
            return WalkingPadMode.values().length > 0 ? WalkingPadMode.values()[0] : null;
        }

        public static WalkingPadMode read(String value) {
            return find(value);
        }

        /**
         * value must be non-null, since getName is called on it directly.
         */
        public static String write(WalkingPadMode value) {
            return value.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

}
