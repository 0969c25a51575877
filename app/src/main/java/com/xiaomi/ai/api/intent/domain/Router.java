/*
 * Router holds a required entity type plus seven optional slots: device, room, is_all_to_operate,
 * sub_category, service_entity, description and timing. read gets the entity type through
 * IntentUtils.readEntityType under "Router" with slotTypes and passes it to the constructor. It
 * then copies each key found in the input into its slot through readSlot with the matching value
 * class. write starts from the node that writeEntityType returns and adds each present slot under
 * the same key, so the JSON keys in both methods must stay in step for a round trip.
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
 * 路由
 */
public class Router<T extends EntityType>
        extends IntentionEntity<T, general> {


    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    /**
     * The only Boolean slot; read asks readSlot for Boolean.class here, while every other slot
     * uses String or Miai.Datetime.
     */
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    /**
     * Typed Miai.Datetime, the same value class that Reservation and ScheduleIntent use for their
     * datetime slot.
     */
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Held without an Optional wrapper. The no-arg constructor leaves it null until setEntityType
     * is called.
     */
    @Required
    private T entity_type;

    public Router() {
    }


    /**
     * Keys are checked with has, so missing ones leave their slot empty. Input with only "device"
     * and "room" sets exactly those two slots. The entity type is read first because the
     * constructor needs it.
     */
    public static Router read(JsonNode input, Optional<String> slotTypes) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Router ret = new Router(IntentUtils.readEntityType(input, "Router", slotTypes));
        if (input.has("device")) {
            ret.setDevice(IntentUtils.readSlot(input.get("device"), String.class));
        }
        if (input.has("room")) {
            ret.setRoom(IntentUtils.readSlot(input.get("room"), String.class));
        }
        if (input.has("is_all_to_operate")) {
            ret.setIsAllToOperate(IntentUtils.readSlot(input.get("is_all_to_operate"), Boolean.class));
        }
        if (input.has("sub_category")) {
            ret.setSubCategory(IntentUtils.readSlot(input.get("sub_category"), String.class));
        }
        if (input.has("service_entity")) {
            ret.setServiceEntity(IntentUtils.readSlot(input.get("service_entity"), String.class));
        }
        if (input.has("description")) {
            ret.setDescription(IntentUtils.readSlot(input.get("description"), String.class));
        }
        if (input.has("timing")) {
            ret.setTiming(IntentUtils.readSlot(input.get("timing"), Miai.Datetime.class));
        }
        return ret;
    }

    /**
     * The ObjectNode cast requires writeEntityType to return an object node for this type. entity
     * is raw, so each get() yields Object and is cast back to its Slot type for writeSlot. Keys
     * are added in field order, and Jackson's ObjectNode keeps that insertion order in the output.
     */
    public static JsonNode write(final Router entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode ret = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);

        if (entity.device.isPresent()) {
            ret.set("device", IntentUtils.writeSlot((Slot<String>) entity.device.get()));
        }
        if (entity.room.isPresent()) {
            ret.set("room", IntentUtils.writeSlot((Slot<String>) entity.room.get()));
        }
        if (entity.is_all_to_operate.isPresent()) {
            ret.set("is_all_to_operate", IntentUtils.writeSlot((Slot<Boolean>) entity.is_all_to_operate.get()));
        }
        if (entity.sub_category.isPresent()) {
            ret.set("sub_category", IntentUtils.writeSlot((Slot<String>) entity.sub_category.get()));
        }
        if (entity.service_entity.isPresent()) {
            ret.set("service_entity", IntentUtils.writeSlot((Slot<String>) entity.service_entity.get()));
        }
        if (entity.description.isPresent()) {
            ret.set("description", IntentUtils.writeSlot((Slot<String>) entity.description.get()));
        }
        if (entity.timing.isPresent()) {
            ret.set("timing", IntentUtils.writeSlot((Slot<Miai.Datetime>) entity.timing.get()));
        }

        return ret;
    }

    public Router(final T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Returns whatever entity type read or setEntityType stored.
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

    /**
     * Getters hand back the stored Optional, so check isPresent before get.
     */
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
     * Each slot setter wraps its argument as present and returns this. A second call replaces the
     * earlier slot.
     */
    public Router setDescription(final Slot<String> description) {
        this.description = Optional.of(description);
        return this;
    }

    public Router setDevice(final Slot<String> device) {
        this.device = Optional.of(device);
        return this;
    }

    @Required
    public Router setEntityType(final T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Router setIsAllToOperate(final Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.of(is_all_to_operate);
        return this;
    }

    public Router setRoom(final Slot<String> room) {
        this.room = Optional.of(room);
        return this;
    }

    public Router setServiceEntity(final Slot<String> service_entity) {
        this.service_entity = Optional.of(service_entity);
        return this;
    }

    public Router setSubCategory(final Slot<String> sub_category) {
        this.sub_category = Optional.of(sub_category);
        return this;
    }

    public Router setTiming(final Slot<Miai.Datetime> timing) {
        this.timing = Optional.of(timing);
        return this;
    }
}
