/*
 * Converts a Soundbox intent between a Jackson JSON tree and a typed object with seven optional
 * slots: device, room, is_all_to_operate, sub_category, service_entity, description and timing.
 * Static read obtains the entity type from IntentUtils.readEntityType using the name "Soundbox",
 * then sets each slot whose key is present through its setter. Static write starts from the node
 * returned by IntentUtils.writeEntityType and adds each present slot under the same key, so the
 * keys read and the keys written match one for one.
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

public class Soundbox<T extends EntityType> extends IntentionEntity<T, general> {

    private Optional<Slot<String>> device = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    /**
     * Boolean slot; the JSON key keeps its underscores while the accessors are named
     * IsAllToOperate.
     */
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> description = Optional.empty();

    /**
     * Typed as Miai.Datetime, unlike the String and Boolean slots around it.
     */
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * The no-argument constructor leaves this null until setEntityType is called, and write passes
     * it to IntentUtils.writeEntityType as it stands.
     */
    @Required
    private T entity_type;

    public static Soundbox read(JsonNode v, Optional<String> entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is resolved before any slot and given to the constructor; each slot key
        // is then checked on its own, so missing ones stay empty.
        Soundbox domain = new Soundbox(IntentUtils.readEntityType(v, "Soundbox", entity));
        if (v.has("device")) {
            domain.setDevice(IntentUtils.readSlot(v.get("device"), String.class));
        }
        if (v.has("room")) {
            domain.setRoom(IntentUtils.readSlot(v.get("room"), String.class));
        }
        if (v.has("is_all_to_operate")) {
            // Setter names differ from the JSON keys: is_all_to_operate maps to setIsAllToOperate,
            // and sub_category and service_entity follow the same pattern.
            domain.setIsAllToOperate(IntentUtils.readSlot(v.get("is_all_to_operate"), Boolean.class));
        }
        if (v.has("sub_category")) {
            domain.setSubCategory(IntentUtils.readSlot(v.get("sub_category"), String.class));
        }
        if (v.has("service_entity")) {
            domain.setServiceEntity(IntentUtils.readSlot(v.get("service_entity"), String.class));
        }
        if (v.has("description")) {
            domain.setDescription(IntentUtils.readSlot(v.get("description"), String.class));
        }
        if (v.has("timing")) {
            domain.setTiming(IntentUtils.readSlot(v.get("timing"), Miai.Datetime.class));
        }
        return domain;
    }

    public static JsonNode write(Soundbox domain) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode; any other node type fails
        // with ClassCastException.
        ObjectNode domainNode = (ObjectNode) IntentUtils.writeEntityType(domain.entity_type);
        // Present slots are added in declaration order; empty ones produce no key at all.
        if (domain.device.isPresent()) {
            domainNode.set("device", IntentUtils.writeSlot((Slot) domain.device.get()));
        }
        if (domain.room.isPresent()) {
            domainNode.set("room", IntentUtils.writeSlot((Slot) domain.room.get()));
        }
        if (domain.is_all_to_operate.isPresent()) {
            domainNode.set("is_all_to_operate", IntentUtils.writeSlot((Slot) domain.is_all_to_operate.get()));
        }
        if (domain.sub_category.isPresent()) {
            domainNode.set("sub_category", IntentUtils.writeSlot((Slot) domain.sub_category.get()));
        }
        if (domain.service_entity.isPresent()) {
            domainNode.set("service_entity", IntentUtils.writeSlot((Slot) domain.service_entity.get()));
        }
        if (domain.description.isPresent()) {
            domainNode.set("description", IntentUtils.writeSlot((Slot) domain.description.get()));
        }
        if (domain.timing.isPresent()) {
            domainNode.set("timing", IntentUtils.writeSlot((Slot) domain.timing.get()));
        }
        return domainNode;
    }

    public Soundbox(T entity) {
        entity_type = entity;
    }

    public Soundbox() {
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

    public Soundbox setDescription(Slot<String> _description) {
        description = Optional.ofNullable(_description);
        return this;
    }

    public Soundbox setDevice(Slot<String> _device) {
        device = Optional.ofNullable(_device);
        return this;
    }

    @Required
    public Soundbox setEntityType(T _entity_type) {
        entity_type = _entity_type;
        return this;
    }

    /**
     * Like every setter here, wraps the argument with Optional.ofNullable and returns this for
     * chaining.
     */
    public Soundbox setIsAllToOperate(Slot<Boolean> _is_all_to_operate) {
        is_all_to_operate = Optional.ofNullable(_is_all_to_operate);
        return this;
    }

    public Soundbox setRoom(Slot<String> _room) {
        room = Optional.ofNullable(_room);
        return this;
    }

    public Soundbox setServiceEntity(Slot<String> _service_entity) {
        service_entity = Optional.ofNullable(_service_entity);
        return this;
    }

    public Soundbox setSubCategory(Slot<String> _sub_category) {
        sub_category = Optional.ofNullable(_sub_category);
        return this;
    }

    public Soundbox setTiming(Slot<Miai.Datetime> _timing) {
        timing = Optional.ofNullable(_timing);
        return this;
    }
}
