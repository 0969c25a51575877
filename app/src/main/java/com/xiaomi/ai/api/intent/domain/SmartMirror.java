/*
 * Converts a smart-mirror request between a Jackson JSON tree and a typed entity. The static read
 * first resolves the entity type from the root, then copies each of seven optional slot keys that
 * is present. The static write starts from the node for that entity type and adds back only the
 * slots that are set. A missing key and an empty Optional stand for the same thing in both
 * directions. The nested __switch is an entity type that carries no data.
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

public class SmartMirror<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Each slot key found on root is converted by IntentUtils.readSlot to its declared value type
     * (String, Boolean or Miai.Datetime) and stored through its setter; missing keys leave their
     * Optional empty. The entity type is resolved first, under the label "SmartMirror" and the
     * caller's optional name.
     */
    public static SmartMirror read(JsonNode root, Optional<String> name) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        SmartMirror field = new SmartMirror<>(IntentUtils.readEntityType(root, "SmartMirror", name));
        // has is also true for a key holding an explicit JSON null, so that node still reaches
        // readSlot; only a missing key is skipped.
        if (root.has("device")) {
            field.setDevice(IntentUtils.readSlot(root.get("device"), String.class));
        }
        if (root.has("room")) {
            field.setRoom(IntentUtils.readSlot(root.get("room"), String.class));
        }
        if (root.has("is_all_to_operate")) {
            field.setIsAllToOperate(IntentUtils.readSlot(root.get("is_all_to_operate"), Boolean.class));
        }
        if (root.has("sub_category")) {
            field.setSubCategory(IntentUtils.readSlot(root.get("sub_category"), String.class));
        }
        if (root.has("service_entity")) {
            field.setServiceEntity(IntentUtils.readSlot(root.get("service_entity"), String.class));
        }
        if (root.has("description")) {
            field.setDescription(IntentUtils.readSlot(root.get("description"), String.class));
        }
        if (root.has("timing")) {
            field.setTiming(IntentUtils.readSlot(root.get("timing"), Miai.Datetime.class));
        }
        return field;
    }

    public static JsonNode write(SmartMirror<?> field) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Output begins as the entity-type node, so its keys come first, and a slot key of the
        // same name overwrites it through ObjectNode.set. The cast needs writeEntityType to return
        // an ObjectNode; any other node type throws ClassCastException.
        ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(field.entity_type);
        if (field.device.isPresent()) {
            root.set("device", IntentUtils.writeSlot(field.device.get()));
        }
        if (field.room.isPresent()) {
            root.set("room", IntentUtils.writeSlot(field.room.get()));
        }
        if (field.is_all_to_operate.isPresent()) {
            root.set("is_all_to_operate", IntentUtils.writeSlot(field.is_all_to_operate.get()));
        }
        if (field.sub_category.isPresent()) {
            root.set("sub_category", IntentUtils.writeSlot(field.sub_category.get()));
        }
        if (field.service_entity.isPresent()) {
            root.set("service_entity", IntentUtils.writeSlot(field.service_entity.get()));
        }
        if (field.description.isPresent()) {
            root.set("description", IntentUtils.writeSlot(field.description.get()));
        }
        if (field.timing.isPresent()) {
            root.set("timing", IntentUtils.writeSlot(field.timing.get()));
        }
        return root;
    }

    /**
     * Every slot starts empty, and write emits a key only when isPresent is true, so an entity
     * with only room set writes the entity-type content plus room.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
    /**
     * Handed to the base class by resolveEntityType; the no-argument constructor leaves it null
     * until setEntityType runs.
     */
    @Required
    private T entity_type;

    public SmartMirror() {
    }

    public SmartMirror(T entityType) {
        entity_type = entityType;
    }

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
     * Setters wrap the value in a present Optional and return this for chaining, typed as raw
     * SmartMirror, so a chain drops T.
     */
    public SmartMirror setDescription(Slot<String> value) {
        description = Optional.of(value);
        return this;
    }

    public SmartMirror setDevice(Slot<String> value) {
        device = Optional.of(value);
        return this;
    }

    @Required
    public SmartMirror setEntityType(T value) {
        entity_type = value;
        return this;
    }

    public SmartMirror setIsAllToOperate(Slot<Boolean> value) {
        is_all_to_operate = Optional.of(value);
        return this;
    }

    public SmartMirror setRoom(Slot<String> value) {
        room = Optional.of(value);
        return this;
    }

    public SmartMirror setServiceEntity(Slot<String> value) {
        service_entity = Optional.of(value);
        return this;
    }

    public SmartMirror setSubCategory(Slot<String> value) {
        sub_category = Optional.of(value);
        return this;
    }

    public SmartMirror setTiming(Slot<Miai.Datetime> value) {
        timing = Optional.of(value);
        return this;
    }

    /**
     * read ignores its node and write always yields an empty object, so only the choice of this
     * class carries meaning.
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode root) {
            return new __switch();
        }

        public static ObjectNode write(__switch field) {
            return IntentUtils.objectMapper.createObjectNode();
        }

        public __switch() {
        }
    }
}
