/*
 * Converts a window-opener intent entity between JSON and objects. read first resolves the entity
 * type from json under "WindowOpener" with the prefix, then fills seven optional slots whose keys
 * exist; write reverses this, starting from the entity-type JSON and adding only the slots that
 * are present. The nested targetPosition and __switch types each carry their own static read and
 * write pair for their payload. The seven Optional fields must never be null, because write calls
 * isPresent on each without checking, while entity_type may stay null until set.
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
 * 意图实体类：windowOpener。
 */
public class WindowOpener<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * 意图实体类：windowOpener的entity_type类型 targetPosition：。
     */
    public static class targetPosition implements EntityType{

        /**
         * Holds a Miai.Number slot. It is empty by default, so write may call isPresent.
         */
        private Optional<Slot<com.xiaomi.ai.api.intent.slots.Miai.Number>> value;

        public targetPosition(){
            this.value = Optional.empty();
        }
        /**
         * value is read only when the key exists; otherwise it stays empty and write leaves it
         * out.
         */
        public static targetPosition  read(JsonNode json) throws IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException{
            targetPosition _targetPosition = new targetPosition();
            if (json.has("value")){
                // readSlot turns the node into a Slot whose payload type is given by the Class
                // argument, here Miai.Number; its reflective exceptions are not caught and
                // propagate out of read.
                _targetPosition.setValue(IntentUtils.readSlot(
                        json.get("value"),
                        com.xiaomi.ai.api.intent.slots.Miai.Number.class));
            }

            return _targetPosition;
        }

        public static ObjectNode  write(targetPosition _targetPosition) throws IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException{

                // createObjectNode gives a new, empty node on each call, so nothing carries over
                // between calls. For example, a targetPosition with value set becomes {"value":
                // …}, and one without it becomes {}.
                ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
                if (_targetPosition.value.isPresent()){
                    jsonNode.put("value",
                            IntentUtils.writeSlot(_targetPosition.value.get()));
                }
                return jsonNode;
        }

        public Optional<Slot<com.xiaomi.ai.api.intent.slots.Miai.Number>> getValue() {
            return value;
        }

        /**
         * Once set, value cannot return to empty; only a new targetPosition starts empty again.
         */
        public targetPosition setValue(Slot<com.xiaomi.ai.api.intent.slots.Miai.Number> value) {
            this.value = Optional.of(value);
            return this;
        }
    }

    /**
     * 意图实体类：windowOpener下entity_type类型：switch。
     */
    public static class __switch implements EntityType{
        /**
         * __switch carries no fields: read ignores its json, and write always returns an empty
         * object.
         */
        public static __switch  read(JsonNode json) {
            __switch _switch = new __switch();

            return _switch;
        }

        public static ObjectNode  write(__switch _switch) {

            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            return jsonNode;
        }

    }

    /**
     * The entity type is read first under "WindowOpener". Each of the seven optional slots is then
     * set only if its key exists, and absent keys leave the field empty. is_all_to_operate is read
     * as Boolean, timing as Miai.Datetime, and the rest as String.
     */
    public static WindowOpener read(JsonNode json, Optional<String> jdbcPerfix)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is resolved before any slot is read, so a failure there ends read before
        // any field is touched. The one-argument constructor also sets all seven Optionals to
        // empty.
        WindowOpener entity = new WindowOpener(IntentUtils.
                readEntityType(json, "WindowOpener", jdbcPerfix));
        // Jackson's has is true for a key that is present but holds JSON null, so such a value
        // still goes to readSlot.
        if (json.has("device")) {
            entity.setDevice(IntentUtils.readSlot(json.get("device"), String.class));
        }
        if (json.has("room")) {
            entity.setRoom(IntentUtils.readSlot(json.get("room"), String.class));
        }
        if (json.has("is_all_to_operate")) {
            // For example, input with "room" and "is_all_to_operate" gives a Slot<String> room and
            // a Slot<Boolean> flag, while device, timing and the rest stay empty.
            entity.setIsAllToOperate(IntentUtils.readSlot(json.get("is_all_to_operate"), Boolean.class));
        }
        if (json.has("sub_category")) {
            entity.setSubCategory(IntentUtils.readSlot(json.get("sub_category"), String.class));
        }
        if (json.has("service_entity")) {
            entity.setServiceEntity(IntentUtils.readSlot(json.get("service_entity"), String.class));
        }
        if (json.has("description")) {
            entity.setDescription(IntentUtils.readSlot(json.get("description"), String.class));
        }
        if (json.has("timing")) {
            // timing is the only slot whose payload is Miai.Datetime, so its Class argument
            // differs from the String ones.
            entity.setTiming(IntentUtils.readSlot(json.get("timing"), com.xiaomi.ai.api.intent.slots.Miai.Datetime.class));
        }
        return entity;
    }

    /**
     * entity is a raw WindowOpener, so get() on each Optional field returns Object; the (Slot)
     * cast is needed to call writeSlot. Only present fields are written, so read then write keeps
     * the same optional keys.
     */
    public static JsonNode write(WindowOpener entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast assumes writeEntityType returns an ObjectNode. Each slot put below replaces any
        // entity-type key with the same name.
        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        // Slots are appended in this fixed order, after the entity-type keys, matching the order
        // in which read takes them.
        if (entity.device.isPresent()) {
            json.put("device", IntentUtils.writeSlot((Slot) entity.device.get()));
        }
        if (entity.room.isPresent()) {
            json.put("room", IntentUtils.writeSlot((Slot) entity.room.get()));
        }
        // For example, an entity with only room and timing set writes the entity-type fields plus
        // "room" and "timing", and nothing else.
        if (entity.is_all_to_operate.isPresent()) {
            json.put("is_all_to_operate", IntentUtils.writeSlot((Slot) entity.is_all_to_operate.get()));
        }
        if (entity.sub_category.isPresent()) {
            json.put("sub_category", IntentUtils.writeSlot((Slot) entity.sub_category.get()));
        }
        if (entity.service_entity.isPresent()) {
            json.put("service_entity", IntentUtils.writeSlot((Slot) entity.service_entity.get()));
        }
        if (entity.description.isPresent()) {
            json.put("description", IntentUtils.writeSlot((Slot) entity.description.get()));
        }
        if (entity.timing.isPresent()) {
            json.put("timing", IntentUtils.writeSlot((Slot) entity.timing.get()));
        }
        return json;
    }

    /**
     * Only the constructors and the setters assign these fields, and the setters always store
     * Optional.of, so each field stays non-null as long as any new constructor also starts it
     * empty.
     */
    private Optional<Slot<String>> device;
    private Optional<Slot<String>> room;
    private Optional<Slot<Boolean>> is_all_to_operate;
    private Optional<Slot<String>> sub_category;
    private Optional<Slot<String>> service_entity;
    private Optional<Slot<String>> description;
    private Optional<Slot<com.xiaomi.ai.api.intent.slots.Miai.Datetime>> timing;

    /**
     * The only required field. The no-arg constructor leaves it null.
     */
    @Required
    private T entity_type;

    /**
     * entity_type stays null here, and write passes it straight to writeEntityType, so call
     * setEntityType before writing.
     */
    public WindowOpener() {
        this.device = Optional.empty();
        this.room = Optional.empty();
        this.is_all_to_operate = Optional.empty();
        this.sub_category = Optional.empty();
        this.service_entity = Optional.empty();
        this.description = Optional.empty();
        this.timing = Optional.empty();
    }
    /**
     * Must initialise all seven Optionals exactly as the no-arg constructor does. write calls
     * isPresent on each one, and a null field would throw NullPointerException.
     */
    public WindowOpener(T entity_type) {
        this.device = Optional.empty();
        this.room = Optional.empty();
        this.is_all_to_operate = Optional.empty();
        this.sub_category = Optional.empty();
        this.service_entity = Optional.empty();
        this.description = Optional.empty();
        this.timing = Optional.empty();
        this.entity_type = entity_type;
    }

    /**
     * Returns entity_type as stored, which may be null.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    /**
     * These getters return the Optional itself; an empty one means the key was absent when read or
     * the setter was never called.
     */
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

    public Optional<Slot<com.xiaomi.ai.api.intent.slots.Miai.Datetime>> getTiming() {
        return timing;
    }

    /**
     * Each setter replaces any earlier value and returns this, so calls can be chained, as in new
     * WindowOpener(t).setRoom(r).setDevice(d).
     */
    public WindowOpener setDescription(Slot<String> description) {
        this.description = Optional.of(description);
        return this;
     }

    public WindowOpener setDevice(Slot<String> device) {
        this.device = Optional.of(device);
        return this;
     }

    /**
     * Changing the entity type leaves all seven optional slots as they are.
     */
    @Required
    public WindowOpener setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
     }

    public WindowOpener setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.of(is_all_to_operate);
        return this;
     }

    public WindowOpener setRoom(Slot<String> room) {
        this.room = Optional.of(room);
        return this;
     }

    public WindowOpener setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.of(service_entity);
        return this;
     }

    public WindowOpener setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.of(sub_category);
        return this;
     }

    /**
     * The Datetime slot is wrapped the same way as the others, so write adds it only after this
     * setter has run.
     */
    public WindowOpener setTiming(Slot<com.xiaomi.ai.api.intent.slots.Miai.Datetime> timing) {
        this.timing = Optional.of(timing);
        return this;
     }
}
