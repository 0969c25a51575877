/*
 * Maps a TemperatureHumiditySensor intent between a Jackson JsonNode and a typed entity. read
 * first resolves the entity type through IntentUtils.readEntityType, then copies each slot key
 * that is present into its Optional field. write starts from the node built by
 * IntentUtils.writeEntityType and adds back only the slots that are present. The fields are state
 * shared by the chainable setters and these two static methods. The nested battery type has no
 * slots, so its JSON form is an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.slots.Miai;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Intent entity for the TemperatureHumiditySensor domain. It has the same seven optional slots as
 * the other device domains, and only entity_type is required.
 */
public class TemperatureHumiditySensor<T extends com.xiaomi.ai.api.intent.EntityType> extends com.xiaomi.ai.api.intent.IntentionEntity<T, com.xiaomi.ai.api.intent.general> {

    /**
     * Absent by default, so an entity made by either constructor writes no device key until
     * setDevice is called.
     */
    private Optional<com.xiaomi.ai.api.intent.Slot<String>> device = Optional.absent();

    private Optional<com.xiaomi.ai.api.intent.Slot<String>> room = Optional.absent();

    /**
     * The only Boolean slot; read passes Boolean.class for it, while device, room, sub_category,
     * service_entity and description use String.class.
     */
    private Optional<com.xiaomi.ai.api.intent.Slot<Boolean>> is_all_to_operate = Optional.absent();

    private Optional<com.xiaomi.ai.api.intent.Slot<String>> sub_category = Optional.absent();

    private Optional<com.xiaomi.ai.api.intent.Slot<String>> service_entity = Optional.absent();

    private Optional<com.xiaomi.ai.api.intent.Slot<String>> description = Optional.absent();

    /**
     * The only slot typed Miai.Datetime; read passes Miai.Datetime.class so readSlot builds that
     * type.
     */
    private Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Datetime>> timing = Optional.absent();

    /**
     * write hands this to writeEntityType with no null check, so a null left by the no-arg
     * constructor reaches that call as is.
     */
    @Required
    private T entity_type;

    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * Returns the stored field, so it gives null exactly when getEntityType does.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    /**
     * The entity type is resolved first, under the domain name "TemperatureHumiditySensor". After
     * that, each slot is set only when its key is present, so a missing key leaves the slot
     * absent.
     */
    public static TemperatureHumiditySensor read(JsonNode node, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Built with the raw type, so nothing checks the value returned for this domain name and
        // entityType argument against T.
        TemperatureHumiditySensor entity = new TemperatureHumiditySensor(IntentUtils.readEntityType(node, "TemperatureHumiditySensor", entityType));
        // Jackson's has is also true for a key mapped to JSON null, so such a key still reaches
        // readSlot.
        if (node.has("device")) {
            entity.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            entity.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            entity.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            entity.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            entity.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            entity.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
            entity.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }
        // Keys other than the seven checked above are skipped, so extra fields in node do not make
        // the read fail.
        return entity;
    }

    /**
     * The node from writeEntityType must be an ObjectNode, or the cast throws. Absent slots are
     * left out instead of written as null, which keeps read and write symmetric.
     */
    public static JsonNode write(TemperatureHumiditySensor value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Slots are added onto the entity-type node itself, and node.set replaces any field
        // already there under the same name.
        ObjectNode node = ((ObjectNode)IntentUtils.writeEntityType(value.entity_type));
        if (value.device.isPresent()) {
            // The raw Slot cast drops the generic type before writeSlot. Each present slot is
            // stored under the same snake_case key that read looks for.
            node.set("device", IntentUtils.writeSlot((Slot) value.device.get()));
        }
        if (value.room.isPresent()) {
            node.set("room", IntentUtils.writeSlot((Slot) value.room.get()));
        }
        if (value.is_all_to_operate.isPresent()) {
            node.set("is_all_to_operate", IntentUtils.writeSlot((Slot) value.is_all_to_operate.get()));
        }
        if (value.sub_category.isPresent()) {
            node.set("sub_category", IntentUtils.writeSlot((Slot) value.sub_category.get()));
        }
        if (value.service_entity.isPresent()) {
            node.set("service_entity", IntentUtils.writeSlot((Slot) value.service_entity.get()));
        }
        if (value.description.isPresent()) {
            node.set("description", IntentUtils.writeSlot((Slot) value.description.get()));
        }
        if (value.timing.isPresent()) {
            node.set("timing", IntentUtils.writeSlot((Slot) value.timing.get()));
        }
        // ObjectNode keeps insertion order, so the entity-type fields come first, followed by the
        // present slots from device through timing.
        return node;
    }

    /**
     * Only the entity type is set here; all slots stay absent.
     */
    public TemperatureHumiditySensor(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * entity_type stays null until setEntityType is called.
     */
    public TemperatureHumiditySensor() {
    }

    /**
     * Returns this so calls can be chained; any T is stored without a check, including null.
     */
    @Required
    public TemperatureHumiditySensor setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Returns the Optional itself, so callers test isPresent before get; a slot that was never set
     * is Optional.absent().
     */
    public Optional<com.xiaomi.ai.api.intent.Slot<String>> getDevice() {
        return device;
    }

    /**
     * Every setter wraps its argument in Optional.of. No method here resets a slot to absent.
     */
    public TemperatureHumiditySensor setDevice(com.xiaomi.ai.api.intent.Slot<String> device) {
        this.device = Optional.of(device);
        return this;
    }

    public Optional<com.xiaomi.ai.api.intent.Slot<String>> getRoom() {
        return room;
    }

    public TemperatureHumiditySensor setRoom(com.xiaomi.ai.api.intent.Slot<String> room) {
        this.room = Optional.of(room);
        return this;
    }

    public Optional<com.xiaomi.ai.api.intent.Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    /**
     * A second call replaces the first slot; only the last one set is written.
     */
    public TemperatureHumiditySensor setIsAllToOperate(com.xiaomi.ai.api.intent.Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.of(is_all_to_operate);
        return this;
    }

    public Optional<com.xiaomi.ai.api.intent.Slot<String>> getSubCategory() {
        return sub_category;
    }

    public TemperatureHumiditySensor setSubCategory(com.xiaomi.ai.api.intent.Slot<String> sub_category) {
        this.sub_category = Optional.of(sub_category);
        return this;
    }

    public Optional<com.xiaomi.ai.api.intent.Slot<String>> getServiceEntity() {
        return service_entity;
    }

    public TemperatureHumiditySensor setServiceEntity(com.xiaomi.ai.api.intent.Slot<String> service_entity) {
        this.service_entity = Optional.of(service_entity);
        return this;
    }

    public Optional<com.xiaomi.ai.api.intent.Slot<String>> getDescription() {
        return description;
    }

    public TemperatureHumiditySensor setDescription(com.xiaomi.ai.api.intent.Slot<String> description) {
        this.description = Optional.of(description);
        return this;
    }

    public Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Datetime>> getTiming() {
        return timing;
    }

    public TemperatureHumiditySensor setTiming(com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Datetime> timing) {
        this.timing = Optional.of(timing);
        return this;
    }

    /**
     * Has no slots. read ignores the node, and write always emits an empty object.
     */
    public static class battery implements com.xiaomi.ai.api.intent.EntityType {

        /**
         * Builds a new instance on every call, so two reads never share an object.
         */
        public static battery read(JsonNode node) {
            return new battery();
        }

        /**
         * value is never dereferenced, so even a null battery writes an empty object.
         */
        public static ObjectNode write(battery value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
