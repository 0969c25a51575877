/*
 * Converts one multifunction cooking pot intent to and from Jackson JSON trees, pairing a required
 * entity type with the same seven optional slots that Moxibustion uses. read resolves the entity
 * type through IntentUtils, then sets each slot whose key the node contains. write reverses this,
 * adding slots to the node built for the entity type only when they are present. Two entity-type
 * variants are nested: leftTime, which has no data, and heatLevel, which holds one optional number
 * slot under the key "number".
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
 * T selects the entity-type variant; getEntityType and resolveEntityType both hand back the same
 * stored instance.
 */
public class MultifunctionCookingPot<T extends EntityType>
        extends IntentionEntity<T, general> {

    /**
     * Not wrapped in Optional, so write hands it to IntentUtils.writeEntityType with no presence
     * check.
     */
    @Required
    private T entity_type;

    /**
     * Slot fields start as empty Optionals and setters only ever store Optional.of values, so
     * isPresent is the one test needed before get.
     */
    private Optional<Slot<String>> device = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    /**
     * Decoded with Boolean.class; every other slot here is decoded as String except timing.
     */
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> description = Optional.empty();

    /**
     * Decoded as Miai.Datetime under the key "timing".
     */
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Returns the field directly, so a later setEntityType changes what IntentionEntity sees.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    /**
     * The entity type is read first, with the domain name "MultifunctionCookingPot" and typeName.
     * Each slot is read only when node.has(key) is true, and a missing key leaves it empty.
     */
    public static MultifunctionCookingPot read(JsonNode node,
                                Optional<String> typeName)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Raw constructor call: the entity-type variant that readEntityType returns is only known
        // at run time, so the local uses a wildcard.
        MultifunctionCookingPot<?> entity = new MultifunctionCookingPot(
                IntentUtils.readEntityType(node, "MultifunctionCookingPot", typeName));
        // has() is also true for a key holding JSON null, so such a key still reaches readSlot.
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

        return entity;
    }

    public static JsonNode write(MultifunctionCookingPot<?> entity)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Throws ClassCastException if writeEntityType returns an JsonNode that is not an ObjectNode.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        // Slots are added after the entity-type fields, so a slot key that collides with one of
        // those fields overwrites it.
        if (entity.device.isPresent()) {
            node.set("device", IntentUtils.writeSlot(entity.device.get()));
        }
        if (entity.room.isPresent()) {
            node.set("room", IntentUtils.writeSlot(entity.room.get()));
        }
        if (entity.is_all_to_operate.isPresent()) {
            node.set("is_all_to_operate", IntentUtils.writeSlot(entity.is_all_to_operate.get()));
        }
        if (entity.sub_category.isPresent()) {
            node.set("sub_category", IntentUtils.writeSlot(entity.sub_category.get()));
        }
        if (entity.service_entity.isPresent()) {
            node.set("service_entity", IntentUtils.writeSlot(entity.service_entity.get()));
        }
        if (entity.description.isPresent()) {
            node.set("description", IntentUtils.writeSlot(entity.description.get()));
        }
        if (entity.timing.isPresent()) {
            node.set("timing", IntentUtils.writeSlot(entity.timing.get()));
        }

        // When no slot is present, the node contains only what writeEntityType produced.
        return node;
    }

    /**
     * entity_type stays null until setEntityType is called.
     */
    public MultifunctionCookingPot() {
    }

    public MultifunctionCookingPot(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Returns the held Optional itself; once a slot is set, nothing in this class empties it
     * again.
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
     * Slot setters wrap the argument in Optional.of and return this for chaining, typed as the raw
     * class.
     */
    public MultifunctionCookingPot setDescription(Slot<String> description) {
        this.description = Optional.of(description);

        return this;
    }

    public MultifunctionCookingPot setDevice(Slot<String> device) {
        this.device = Optional.of(device);

        return this;
    }

    @Required
    public MultifunctionCookingPot setEntityType(T entity_type) {
        this.entity_type = entity_type;

        return this;
    }

    public MultifunctionCookingPot setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.of(is_all_to_operate);

        return this;
    }

    public MultifunctionCookingPot setRoom(Slot<String> room) {
        this.room = Optional.of(room);

        return this;
    }

    public MultifunctionCookingPot setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.of(service_entity);

        return this;
    }

    public MultifunctionCookingPot setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.of(sub_category);

        return this;
    }

    public MultifunctionCookingPot setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.of(timing);

        return this;
    }

    /**
     * Variant without fields: read discards the node and write always builds an empty object.
     */
    public static class leftTime implements EntityType {

        public static leftTime read(JsonNode node) {
            leftTime entity = new leftTime();

            return entity;
        }

        public static ObjectNode write(leftTime entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }

        public leftTime() {
        }
    }


    /**
     * Variant carrying an optional heat level as a Miai.Number slot; unlike targetTime in
     * Moxibustion, its key is "number" rather than "value".
     */
    public static class heatLevel implements EntityType {

        private Optional<Slot<Miai.Number>> number = Optional.empty();

        public static heatLevel read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            heatLevel entity = new heatLevel();
            // A node lacking "number" still yields a heatLevel, with number left empty.
            if (node.has("number")) {
                entity.setNumber(IntentUtils.readSlot(node.get("number"), Miai.Number.class));
            }

            return entity;
        }

        public static ObjectNode write(heatLevel entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // An empty number writes {}, not a null field.
            if (entity.number.isPresent()) {
                node.set("number", IntentUtils.writeSlot(entity.number.get()));
            }

            return node;
        }

        public heatLevel() {
        }

        public Optional<Slot<Miai.Number>> getNumber() {
            return this.number;
        }

        public heatLevel setNumber(Slot<Miai.Number> number) {
            this.number = Optional.of(number);

            return this;
        }
    }
}
