/*
 * Holds a device-operation intent entity made of an entity type plus seven slots, and converts it
 * to and from JSON. read resolves the entity type through IntentUtils, passes it to the
 * one-argument constructor, then fills through the setters only the slots whose keys exist. write
 * does the reverse: it starts from the entity-type node and appends only the slots whose wrappers
 * report isPresent. Setters return this, so calls can be chained.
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

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Entity type is read and written as in Stock, but all seven slots are optional.
 */
public class Switch<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Each slot starts as Optional.empty(), so a new or partly read Switch writes only the keys
     * that were later set.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Leaves entity_type null, so resolveEntityType returns null until setEntityType is called.
     */
    public Switch() {
    }

    /**
     * Resolves the entity type under the name "Switch" first. Each slot is then read only when
     * node.has reports its key; otherwise it keeps its initial Optional.empty() value.
     */
    public static Switch read(JsonNode node, Optional<String> __eName) throws IllegalAccessException, NoSuchMethodException,
            java.lang.reflect.InvocationTargetException {
        // The entity type is resolved before any slot is read, so an exception from readEntityType
        // propagates before any slot is touched.
        Switch __instance = new Switch(IntentUtils.readEntityType(node, "Switch", __eName));
        if (node.has("device"))
            __instance.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        if (node.has("room"))
            __instance.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        // This is the only slot read with Boolean.class; the rest are String slots apart from
        // timing.
        if (node.has("is_all_to_operate"))
            __instance.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        if (node.has("sub_category"))
            __instance.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        if (node.has("service_entity"))
            __instance.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        if (node.has("description"))
            __instance.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        // timing uses Miai.Datetime.class, the same slot type as Stock's datetime.
        if (node.has("timing"))
            __instance.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        return __instance;
    }

    /**
     * The cast requires writeEntityType to return an ObjectNode. Slots are appended in field order, and
     * only those whose wrapper passes c().
     */
    public static JsonNode write(Switch value) throws IllegalAccessException, NoSuchMethodException,
            java.lang.reflect.InvocationTargetException {
        // Slot keys are added onto the entity-type node, and ObjectNode.set replaces an existing
        // field, so a slot key equal to one that writeEntityType produced would overwrite it.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        // An unset slot yields no key at all rather than a JSON null. For example, if only setRoom
        // was called, the result holds the entity-type fields plus room.
        if (value.device.isPresent())
            node.set("device", IntentUtils.writeSlot((Slot) value.device.get()));
        if (value.room.isPresent())
            node.set("room", IntentUtils.writeSlot((Slot) value.room.get()));
        if (value.is_all_to_operate.isPresent())
            node.set("is_all_to_operate", IntentUtils.writeSlot((Slot) value.is_all_to_operate.get()));
        if (value.sub_category.isPresent())
            node.set("sub_category", IntentUtils.writeSlot((Slot) value.sub_category.get()));
        if (value.service_entity.isPresent())
            node.set("service_entity", IntentUtils.writeSlot((Slot) value.service_entity.get()));
        if (value.description.isPresent())
            node.set("description", IntentUtils.writeSlot((Slot) value.description.get()));
        if (value.timing.isPresent())
            node.set("timing", IntentUtils.writeSlot((Slot) value.timing.get()));
        return node;
    }

    /**
     * read uses this constructor with the resolved type; entity_type is assigned only after
     * super() returns.
     */
    public Switch(T __eType) {
        super();
        this.entity_type = __eType;
    }

    /**
     * Unlike the slots, entity_type has no Optional wrapper, so null is its unset state.
     */
    @Required
    private T entity_type;

    @Override
    protected T resolveEntityType() {
        // Returns the stored field with no fallback, so a Switch built with the no-argument
        // constructor reports null.
        return this.entity_type;
    }

    /**
     * Marker entity type with no fields. read ignores node, and write returns the node from
     * IntentUtils.objectMapper.createObjectNode() unchanged.
     */
    public static class status implements EntityType {
        /**
         * Builds a new instance on every call; the node argument is never read.
         */
        public static status read(JsonNode node) {
            status __instance = new status();
            return __instance;
        }

        /**
         * Each call returns a new empty ObjectNode, so callers can add fields without affecting
         * other results.
         */
        public static ObjectNode write(status value) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Getters return the Optional wrapper, so callers check isPresent before calling get.
     */
    public Optional<Slot<String>> getDescription() {
        return this.description;
    }

    public Optional<Slot<String>> getDevice() {
        return this.device;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return this.is_all_to_operate;
    }

    public Optional<Slot<String>> getRoom() {
        return this.room;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return this.service_entity;
    }

    public Optional<Slot<String>> getSubCategory() {
        return this.sub_category;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return this.timing;
    }

    /**
     * Each slot setter replaces any earlier wrapper, so calling it twice keeps only the last Slot.
     */
    public Switch setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public Switch setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    /**
     * Takes a bare T, while the slot setters wrap their argument with a.e.
     */
    @Required
    public Switch setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * read passes the Slot it built from the is_all_to_operate key.
     */
    public Switch setIsAllToOperate(Slot<Boolean> isAllToOperate) {
        this.is_all_to_operate = Optional.ofNullable(isAllToOperate);
        return this;
    }

    public Switch setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public Switch setServiceEntity(Slot<String> serviceEntity) {
        this.service_entity = Optional.ofNullable(serviceEntity);
        return this;
    }

    public Switch setSubCategory(Slot<String> subCategory) {
        this.sub_category = Optional.ofNullable(subCategory);
        return this;
    }

    /**
     * read calls the setters in field order, and write emits the keys in that same order.
     */
    public Switch setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }
}
