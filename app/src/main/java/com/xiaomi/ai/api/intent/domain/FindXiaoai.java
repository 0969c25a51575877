/*
 * FindXiaoai holds a locate request with a required name slot and optional resource_id and
 * phone_brief slots, keyed by an entity type T. read resolves the entity type under the label
 * "FindXiaoai", reads name unconditionally, and reads each optional slot only when its key is
 * present. write mirrors that, adding name always and the optional slots only when present. Unlike
 * FindPhone, it declares no nested entity types and has no device_type slot.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class FindXiaoai<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Required name slot: stored directly rather than wrapped, so it stays null until set, and
     * write passes it to writeSlot as it is.
     */
    @Required
    private Slot<java.lang.String> name;

    /**
     * Optional slots start empty, so a FindXiaoai built by the constructors can be written without
     * setting them.
     */
    private Optional<Slot<java.lang.String>> resource_id = Optional.empty();

    private Optional<Slot<java.lang.String>> phone_brief = Optional.empty();

    @Required
    private T entity_type;

    public FindXiaoai() {
    }

    @Required
    public FindXiaoai setName(Slot<java.lang.String> slot) {
        this.name = slot;
        return this;
    }

    public FindXiaoai setResourceId(Slot<java.lang.String> slot) {
        this.resource_id = Optional.ofNullable(slot);
        return this;
    }

    public FindXiaoai setPhoneBrief(Slot<java.lang.String> slot) {
        this.phone_brief = Optional.ofNullable(slot);
        return this;
    }

    @Required
    public Slot<java.lang.String> getName() {
        return name;
    }

    public Optional<Slot<java.lang.String>> getResourceId() {
        return resource_id;
    }

    public Optional<Slot<java.lang.String>> getPhoneBrief() {
        return phone_brief;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public FindXiaoai setEntityType(T xiaoai) {
        this.entity_type = xiaoai;
        return this;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public FindXiaoai(T xiaoai) {
        this.entity_type = xiaoai;
    }

    /**
     * Convenience constructor that sets both required fields; resource_id and phone_brief stay
     * empty.
     */
    public FindXiaoai(T xiaoai, Slot<java.lang.String> slot) {
        this.entity_type = xiaoai;
        this.name = slot;
    }

    public static FindXiaoai read(JsonNode node, Optional<java.lang.String> function_name) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        FindXiaoai instance = new FindXiaoai(IntentUtils.readEntityType(node, "FindXiaoai", function_name));
        // Read without a has check: a missing "name" key makes node.get return null, which is
        // passed to readSlot.
        instance.setName(IntentUtils.readSlot(node.get("name"), java.lang.String.class));
        if (node.has("resource_id")) {
            instance.setResourceId(IntentUtils.readSlot(node.get("resource_id"), java.lang.String.class));
        }
        if (node.has("phone_brief")) {
            instance.setPhoneBrief(IntentUtils.readSlot(node.get("phone_brief"), java.lang.String.class));
        }
        return instance;
    }

    public static JsonNode write(FindXiaoai intentionEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Output begins from the entity-type node, which must be an ObjectNode for the cast and
        // the set calls below.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(intentionEntity.entity_type);
        node.set("name", IntentUtils.writeSlot((Slot<java.lang.String>) intentionEntity.name));
        if (intentionEntity.resource_id.isPresent()) {
            node.set("resource_id", IntentUtils.writeSlot((Slot<java.lang.String>) intentionEntity.resource_id.get()));
        }
        if (intentionEntity.phone_brief.isPresent()) {
            node.set("phone_brief", IntentUtils.writeSlot((Slot<java.lang.String>) intentionEntity.phone_brief.get()));
        }
        return node;
    }

}
