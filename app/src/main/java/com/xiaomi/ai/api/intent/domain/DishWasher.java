/*
 * Converts dish-washer intents between Jackson JSON trees and typed objects. The static read first
 * resolves the entity type from the JSON, using the name "DishWasher" and the optional type hint.
 * It then fills each of seven slot fields whose key exists. The static write reverses this: it
 * starts from the node that IntentUtils.writeEntityType builds and adds a key only for slots that
 * are present. The nested classes are the entity types T can take: most carry no data, while mode
 * and temperature each hold one optional slot. DishWasherMode turns mode slot values to and from
 * their string names.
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
 * T is the entity type chosen at read time; the second type argument of IntentionEntity is fixed
 * to general. Slot fields start empty and are filled only through the fluent setters, which is
 * also how read populates them.
 */
public class DishWasher<T extends EntityType> extends IntentionEntity<T, general> {
    public static DishWasher read(JsonNode _obj, Optional<String> _type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is resolved before any slot because the constructor takes it; the slot
        // reads below only add to this already built entity.
        DishWasher _entity = new DishWasher(IntentUtils.readEntityType(_obj, "DishWasher", _type));
        // Each key is tested with has before reading, so a missing key leaves its field as an
        // empty Optional; a key whose JSON value is null still counts as present and is passed on
        // to readSlot.
        if (_obj.has("device"))
            _entity.setDevice(IntentUtils.readSlot(_obj.get("device"), String.class));
        if (_obj.has("room"))
            _entity.setRoom(IntentUtils.readSlot(_obj.get("room"), String.class));
        if (_obj.has("is_all_to_operate"))
            _entity.setIsAllToOperate(IntentUtils.readSlot(_obj.get("is_all_to_operate"), Boolean.class));
        if (_obj.has("sub_category"))
            _entity.setSubCategory(IntentUtils.readSlot(_obj.get("sub_category"), String.class));
        if (_obj.has("service_entity"))
            _entity.setServiceEntity(IntentUtils.readSlot(_obj.get("service_entity"), String.class));
        if (_obj.has("description"))
            _entity.setDescription(IntentUtils.readSlot(_obj.get("description"), String.class));
        // timing is the one slot decoded as Miai.Datetime; is_all_to_operate is decoded as Boolean
        // and the other five as String.
        if (_obj.has("timing"))
            _entity.setTiming(IntentUtils.readSlot(_obj.get("timing"), Miai.Datetime.class));
        return _entity;
    }

    public static JsonNode write(DishWasher _entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast throws ClassCastException unless writeEntityType returns an ObjectNode; slot
        // keys are then added into that same node, so entity type data and slots share one JSON
        // object.
        ObjectNode _obj = (ObjectNode)IntentUtils.writeEntityType(_entity.entity_type);
        // The raw Slot casts are needed because the parameter is the raw DishWasher type, so the
        // Optional contents come back untyped. Keys use the same snake_case names that read looks
        // for.
        if (_entity.device.isPresent())
            _obj.set("device", IntentUtils.writeSlot((Slot) _entity.device.get()));
        if (_entity.room.isPresent())
            _obj.set("room", IntentUtils.writeSlot((Slot) _entity.room.get()));
        if (_entity.is_all_to_operate.isPresent())
            _obj.set("is_all_to_operate", IntentUtils.writeSlot((Slot) _entity.is_all_to_operate.get()));
        if (_entity.sub_category.isPresent())
            _obj.set("sub_category", IntentUtils.writeSlot((Slot) _entity.sub_category.get()));
        if (_entity.service_entity.isPresent())
            _obj.set("service_entity", IntentUtils.writeSlot((Slot) _entity.service_entity.get()));
        if (_entity.description.isPresent())
            _obj.set("description", IntentUtils.writeSlot((Slot) _entity.description.get()));
        if (_entity.timing.isPresent())
            _obj.set("timing", IntentUtils.writeSlot((Slot) _entity.timing.get()));
        return _obj;
    }

    /**
     * Entity type with no fields: read ignores its input and write yields an empty object.
     * childLock, leftTime and __switch below follow the same pattern.
     */
    public static class alarm implements EntityType {
        public static alarm read(JsonNode _obj) {
            alarm _entity = new alarm();
            return _entity;
        }

        public static ObjectNode write(alarm _entity) {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            return _obj;
        }
    }

    public static class childLock implements EntityType {
        public static childLock read(JsonNode _obj) {
            childLock _entity = new childLock();
            return _entity;
        }

        public static ObjectNode write(childLock _entity) {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            return _obj;
        }
    }

    public static class leftTime implements EntityType {
        public static leftTime read(JsonNode _obj) {
            leftTime _entity = new leftTime();
            return _entity;
        }

        public static ObjectNode write(leftTime _entity) {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            return _obj;
        }
    }

    /**
     * Entity type holding an optional mode name, decoded through DishWasherMode.
     */
    public static class mode implements EntityType {
        private Optional<Slot<DishWasherMode>> name = Optional.empty();

        public static mode read(JsonNode _obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode _entity = new mode();
            // A missing name key leaves the slot empty, and write then emits an empty object.
            if (_obj.has("name"))
                _entity.setName(IntentUtils.readSlot(_obj.get("name"), DishWasherMode.class));
            return _entity;
        }

        public static ObjectNode write(mode _entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            if (_entity.name.isPresent())
                _obj.set("name", IntentUtils.writeSlot(_entity.name.get()));
            return _obj;
        }

        public Optional<Slot<DishWasherMode>> getName() {
            return name;
        }

        /**
         * No method clears the slot once it is set; calling the setter again replaces the previous
         * slot.
         */
        public mode setName(Slot<DishWasherMode> _value) {
            name = Optional.of(_value);
            return this;
        }
    }

    public static class __switch implements EntityType {
        public static __switch read(JsonNode _obj) {
            __switch _entity = new __switch();
            return _entity;
        }

        public static ObjectNode write(__switch _entity) {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            return _obj;
        }
    }

    /**
     * Entity type holding an optional numeric value slot; it reads and writes the key "value" the
     * same way mode handles "name".
     */
    public static class temperature implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static temperature read(JsonNode _obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            temperature _entity = new temperature();
            if (_obj.has("value"))
                _entity.setValue(IntentUtils.readSlot(_obj.get("value"), Miai.Number.class));
            return _entity;
        }

        public static ObjectNode write(temperature _entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            if (_entity.value.isPresent())
                _obj.set("value", IntentUtils.writeSlot(_entity.value.get()));
            return _obj;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }

        public temperature setValue(Slot<Miai.Number> _value) {
            value = Optional.of(_value);
            return this;
        }
    }

    /**
     * 洗碗机模式
     */
    public enum DishWasherMode {
        /**
         * 普洗
         */
        @JsonEnumDefaultValue
        Basic(1, "Basic"),
        /**
         * 节能
         */
        EnergySaving(2, "EnergySaving"),
        /**
         * 快洗
         */
        QuickWash(3, "QuickWash"),
        Intensive(4, "Intensive"),
        /**
         * 玻璃
         */
        Glass(5, "Glass"),
        /**
         * 预洗
         */
        Prewash(6, "Prewash"),
        BitWash(7, "BitWash"),
        /**
         * 烘干
         */
        Dry(8, "Dry"),
        /**
         * 自清洁
         */
        SelfClean(9, "SelfClean"),
        /**
         * 消毒
         */
        Disinfecting(10, "Disinfecting"),
        /**
         * 宝宝用品
         */
        Bottle(11, "Bottle"),
        /**
         * 保鲜
         */
        Fresh(12, "Fresh"),
        /**
         * 海鲜
         */
        Seafood(13, "Seafood"),;

        /**
         * id runs from 1 to 13 in declaration order; find, read and write never use it and match
         * on name instead.
         */
        private int id;
        /**
         * name always equals the constant's Java identifier, so lookups are case-sensitive against
         * those spellings.
         */
        private String name;

        DishWasherMode(int _id, String _name) {
            id = _id;
            name = _name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
        /**
         * Linear, exact, case-sensitive match on name. An unknown or null name falls back to the
         * first constant, Basic, which is also the constant marked JsonEnumDefaultValue. For
         * example, find("quickwash") returns Basic rather than QuickWash. The null branch could
         * only be reached if the enum had no constants.
         */
        public static DishWasherMode find(String _name) {
            for (DishWasherMode v : DishWasherMode.values()) {
                if (v.name.equals(_name))
                    return v;
            }
            return DishWasherMode.values().length > 0 ? DishWasherMode.values()[0] : null;
        }

        /**
         * Delegates to find, so it shares the Basic fallback for unknown names.
         */
        public static DishWasherMode read(String _name) {
                return find(_name);
        }

        /**
         * Returns the name. Names are unique, so read(write(m)) gives back m for every constant.
         */
        public static String write(DishWasherMode e) {
            return e.getName();
        }
    }
    /**
     * Set by the one-argument constructor or setEntityType; read always supplies it, while the
     * no-argument constructor leaves it null.
     */
    @Required
    private T entity_type;
    /**
     * Each slot starts empty; read sets it only when its JSON key exists, and write emits it only
     * when it is present.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Leaves entity_type null until setEntityType is called, so write and resolveEntityType see
     * null before then.
     */
    public DishWasher() {
    }

    public DishWasher(T _type) {
        entity_type = _type;
    }

    /**
     * Returns the stored type as is, whereas Display and DoNotDisturb build a new general on every
     * call.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public DishWasher setEntityType(T _type) {
        entity_type = _type;
        return this;
    }

    public Optional<Slot<String>> getDevice() {
        return device;
    }

    public DishWasher setDevice(Slot<String> _value) {
        device = Optional.of(_value);
        return this;
    }

    public Optional<Slot<String>> getRoom() {
        return room;
    }

    public DishWasher setRoom(Slot<String> _value) {
        room = Optional.of(_value);
        return this;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    public DishWasher setIsAllToOperate(Slot<Boolean> _value) {
        is_all_to_operate = Optional.of(_value);
        return this;
    }

    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }

    public DishWasher setSubCategory(Slot<String> _value) {
        sub_category = Optional.of(_value);
        return this;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }

    public DishWasher setServiceEntity(Slot<String> _value) {
        service_entity = Optional.of(_value);
        return this;
    }

    public Optional<Slot<String>> getDescription() {
        return description;
    }

    public DishWasher setDescription(Slot<String> _value) {
        description = Optional.of(_value);
        return this;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }

    public DishWasher setTiming(Slot<Miai.Datetime> _value) {
        timing = Optional.of(_value);
        return this;
    }
}
