/*
 * FindPhone describes a request to locate a device, typed by a marker entity type T (here
 * setting), and carries a required name slot plus optional resource_id, phone_brief and
 * device_type slots. read resolves the entity type from the JSON node under the label "FindPhone",
 * always reads name, and reads each optional slot only when its key exists. write builds the
 * output in the same order, starting from the entity-type node. DeviceType is the enum carried in
 * the device_type slot and is converted to and from its name string.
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

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public class FindPhone<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Required slot: read sets it without checking for the key, and write emits it
     * unconditionally, unlike the Optional fields below.
     */
    @Required
    private Slot<java.lang.String> name;

    /**
     * Optional fields only ever hold Optional.empty() or Optional.ofNullable(...) results. write calls c() on each one, so
     * none may be null.
     */
    private Optional<Slot<java.lang.String>> resource_id = Optional.empty();

    private Optional<Slot<java.lang.String>> phone_brief = Optional.empty();

    /**
     * Slot whose value is a DeviceType, read through IntentUtils.readSlot with DeviceType.class.
     */
    private Optional<Slot<FindPhone.DeviceType>> device_type = Optional.empty();

    @Required
    private T entity_type;

    public FindPhone() {
    }

    @Required
    public FindPhone setName(Slot<java.lang.String> slot) {
        this.name = slot;
        return this;
    }

    public FindPhone setResourceId(Slot<java.lang.String> slot) {
        this.resource_id = Optional.ofNullable(slot);
        return this;
    }

    public FindPhone setPhoneBrief(Slot<java.lang.String> slot) {
        this.phone_brief = Optional.ofNullable(slot);
        return this;
    }

    public FindPhone setDeviceType(Slot<FindPhone.DeviceType> slot) {
        this.device_type = Optional.ofNullable(slot);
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

    public Optional<Slot<FindPhone.DeviceType>> getDeviceType() {
        return device_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public FindPhone setEntityType(T phone) {
        this.entity_type = phone;
        return this;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public FindPhone(T phone) {
        this.entity_type = phone;
    }

    /**
     * Fills both required fields at once; the optional slots keep their empty defaults.
     */
    public FindPhone(T phone, Slot<java.lang.String> slot) {
        this.entity_type = phone;
        this.name = slot;
    }

    /**
     * Marker entity type with no data: read discards the node, and write returns a fresh empty
     * object from the shared IntentUtils.objectMapper.
     */
    public static class setting implements EntityType {

        public static setting read(JsonNode node) {
            return new setting();
        }

        public static ObjectNode write(setting entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public enum DeviceType {

        @JsonEnumDefaultValue
        Phone(1, "Phone"),

        Pad(2, "Pad"),

        ;

        private int id;

        private java.lang.String name;

        DeviceType(int id, java.lang.String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Case-sensitive match on name; any other string, including null, returns values()[0],
         * which is Phone, so "Pad" gives Pad but "pad" gives Phone.
         */
        public static FindPhone.DeviceType find(java.lang.String name) {
            for (FindPhone.DeviceType target : values()) {
                if (target.name.equals(name)) {
                    return target;
                }
            }
            return values().length > 0 ? com.xiaomi.ai.api.intent.domain.FindPhone.DeviceType.values()[0] : null;
        }

        public static FindPhone.DeviceType read(java.lang.String name) {
            return FindPhone.DeviceType.find(name);
        }

        /**
         * Inverse of read: Pad becomes "Pad", and read("Pad") returns Pad again; the id is not
         * part of the string.
         */
        public static java.lang.String write(FindPhone.DeviceType target) {
            return target.getName();
        }

        public int getId() {
            return this.id;
        }

        public java.lang.String getName() {
            return this.name;
        }
    }

    public static FindPhone read(JsonNode node, Optional<java.lang.String> function_name) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        FindPhone instance = new FindPhone(IntentUtils.readEntityType(node, "FindPhone", function_name));
        // No has check here: if "name" is missing, node.get returns null, and that null is what
        // readSlot receives.
        instance.setName(IntentUtils.readSlot(node.get("name"), java.lang.String.class));
        if (node.has("resource_id")) {
            instance.setResourceId(IntentUtils.readSlot(node.get("resource_id"), java.lang.String.class));
        }
        if (node.has("phone_brief")) {
            instance.setPhoneBrief(IntentUtils.readSlot(node.get("phone_brief"), java.lang.String.class));
        }
        if (node.has("device_type")) {
            instance.setDeviceType(IntentUtils.readSlot(node.get("device_type"), FindPhone.DeviceType.class));
        }
        return instance;
    }

    public static JsonNode write(FindPhone intentionEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast needs writeEntityType to produce an ObjectNode, since set is called on it for
        // each slot.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(intentionEntity.entity_type);
        node.set("name", IntentUtils.writeSlot((Slot<java.lang.String>) intentionEntity.name));
        if (intentionEntity.resource_id.isPresent()) {
            node.set("resource_id", IntentUtils.writeSlot((Slot<java.lang.String>) intentionEntity.resource_id.get()));
        }
        if (intentionEntity.phone_brief.isPresent()) {
            node.set("phone_brief", IntentUtils.writeSlot((Slot<java.lang.String>) intentionEntity.phone_brief.get()));
        }
        if (intentionEntity.device_type.isPresent()) {
            node.set("device_type", IntentUtils.writeSlot((Slot<FindPhone.DeviceType>) intentionEntity.device_type.get()));
        }
        return node;
    }

}
