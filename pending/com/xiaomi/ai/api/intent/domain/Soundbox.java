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

import lc.a;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Domain with seven optional slots and a required entity type. SplitTv uses the same slot keys in
 * the same order.
 */
public class Soundbox<T extends EntityType> extends IntentionEntity<T, general> {

    private a<Slot<String>> device = a.a();

    private a<Slot<String>> room = a.a();

    /**
     * This is a Boolean slot, unlike the string slots around it, so read passes Boolean.class for
     * this key.
     */
    private a<Slot<Boolean>> is_all_to_operate = a.a();

    private a<Slot<String>> sub_category = a.a();

    private a<Slot<String>> service_entity = a.a();

    private a<Slot<String>> description = a.a();

    /**
     * timing is the only slot decoded as Miai.Datetime. Every other slot here is a String or a
     * Boolean.
     */
    private a<Slot<Miai.Datetime>> timing = a.a();

    @Required
    private T entity_type;

    /**
     * The entity type is read first under the "Soundbox" domain name. Each slot is then set on the
     * same instance, in the order write emits them.
     */
    public static Soundbox read(JsonNode v, a<String> entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Soundbox domain = new Soundbox(IntentUtils.readEntityType(v, "Soundbox", entity));
        if (v.has("device")) {
            domain.setDevice(IntentUtils.readSlot(v.get("device"), String.class));
        }
        if (v.has("room")) {
            domain.setRoom(IntentUtils.readSlot(v.get("room"), String.class));
        }
        if (v.has("is_all_to_operate")) {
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

    /**
     * Slot entries go onto the node produced for the entity type. The key strings must match read
     * exactly, or a written value is not read back.
     */
    public static JsonNode write(Soundbox domain) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode domainNode = (ObjectNode) IntentUtils.writeEntityType(domain.entity_type);
        if (domain.device.c()) {
            domainNode.set("device", IntentUtils.writeSlot((Slot) domain.device.b()));
        }
        if (domain.room.c()) {
            domainNode.set("room", IntentUtils.writeSlot((Slot) domain.room.b()));
        }
        if (domain.is_all_to_operate.c()) {
            domainNode.set("is_all_to_operate", IntentUtils.writeSlot((Slot) domain.is_all_to_operate.b()));
        }
        if (domain.sub_category.c()) {
            domainNode.set("sub_category", IntentUtils.writeSlot((Slot) domain.sub_category.b()));
        }
        if (domain.service_entity.c()) {
            domainNode.set("service_entity", IntentUtils.writeSlot((Slot) domain.service_entity.b()));
        }
        if (domain.description.c()) {
            domainNode.set("description", IntentUtils.writeSlot((Slot) domain.description.b()));
        }
        if (domain.timing.c()) {
            domainNode.set("timing", IntentUtils.writeSlot((Slot) domain.timing.b()));
        }
        return domainNode;
    }

    public Soundbox(T entity) {
        entity_type = entity;
    }

    /**
     * Leaves entity_type null until setEntityType is called, though the field is marked required.
     */
    public Soundbox() {
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public a<Slot<String>> getDescription() {
        return description;
    }

    public a<Slot<String>> getDevice() {
        return device;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public a<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    public a<Slot<String>> getRoom() {
        return room;
    }

    public a<Slot<String>> getServiceEntity() {
        return service_entity;
    }

    public a<Slot<String>> getSubCategory() {
        return sub_category;
    }

    public a<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }

    public Soundbox setDescription(Slot<String> _description) {
        description = a.e(_description);
        return this;
    }

    public Soundbox setDevice(Slot<String> _device) {
        device = a.e(_device);
        return this;
    }

    @Required
    public Soundbox setEntityType(T _entity_type) {
        entity_type = _entity_type;
        return this;
    }

    public Soundbox setIsAllToOperate(Slot<Boolean> _is_all_to_operate) {
        is_all_to_operate = a.e(_is_all_to_operate);
        return this;
    }

    public Soundbox setRoom(Slot<String> _room) {
        room = a.e(_room);
        return this;
    }

    public Soundbox setServiceEntity(Slot<String> _service_entity) {
        service_entity = a.e(_service_entity);
        return this;
    }

    public Soundbox setSubCategory(Slot<String> _sub_category) {
        sub_category = a.e(_sub_category);
        return this;
    }

    public Soundbox setTiming(Slot<Miai.Datetime> _timing) {
        timing = a.e(_timing);
        return this;
    }
}
