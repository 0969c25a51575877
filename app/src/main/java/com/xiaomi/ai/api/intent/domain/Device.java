/*
 * Holds a device-domain intent entity: a required entity type and device_type slot, plus optional
 * device_name and device_id slots, converted to and from Jackson JSON trees by static read and
 * write. read builds the entity type through IntentUtils.readEntityType with the "Device" label
 * and the token prefix, fills the required device_type slot, and copies the optional slots only
 * when their keys exist. write reverses this, starting from the node produced for the entity type
 * and adding a key for each present slot. The nested classes are entity types that can fill T; all
 * but status carry no data. The DeviceType and DeviceInfo enums map between constants and their
 * wire names.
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

public class Device<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Both optional slots start empty, and write emits their keys only after the matching setter
     * has run, so an entity read from JSON without device_name still has no device_name key when
     * written back.
     */
    private Optional<Slot<String>> device_name = Optional.empty();
    private Optional<Slot<String>> device_id = Optional.empty();
    @Required
    private T entity_type;
    @Required
    private Slot<DeviceType> device_type;

    public Device() {
    }

    public static Device read(JsonNode node, Optional<String> tokenPrefix) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // device_type is read with no has() check because it is required; when the key is absent,
        // Jackson's node.get returns null and that null is what readSlot receives.
        Device d = new Device(IntentUtils.readEntityType(node, "Device", tokenPrefix));
        d.setDeviceType(IntentUtils.readSlot(node.get("device_type"), Device.DeviceType.class));
        if (node.has("device_name")) {
            d.setDeviceName(IntentUtils.readSlot(node.get("device_name"), String.class));
        }

        if (node.has("device_id")) {
            d.setDeviceId(IntentUtils.readSlot(node.get("device_id"), String.class));
        }

        return d;
    }

    public static JsonNode write(Device d) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The device's slots are added to the same object the entity type wrote, so the cast
        // requires writeEntityType to return an ObjectNode. Because ObjectNode.set replaces an
        // existing key, any device_type, device_name or device_id key written by the entity type
        // is overwritten here.
        ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(d.entity_type);
        node.set("device_type", IntentUtils.writeSlot(d.device_type));
        if (d.device_name.isPresent()) {
            node.set("device_name", IntentUtils.writeSlot((Slot)d.device_name.get()));
        }

        if (d.device_id.isPresent()) {
            node.set("device_id", IntentUtils.writeSlot((Slot)d.device_id.get()));
        }

        return node;
    }

    /**
     * Used by read, which sets device_type right afterwards; callers using this constructor must
     * set it too.
     */
    public Device(T entity_type) {
        this.entity_type = entity_type;
    }

    public Device(T entity_type, Slot<DeviceType> device_type) {
        this.entity_type = entity_type;
        this.device_type = device_type;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getDeviceId() {
        return this.device_id;
    }

    public Optional<Slot<String>> getDeviceName() {
        return this.device_name;
    }

    @Required
    public Slot<DeviceType> getDeviceType() {
        return this.device_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * Each call replaces any earlier value and returns this, so setters can be chained, as read
     * does.
     */
    public Device setDeviceId(Slot<String> device_id) {
        this.device_id = Optional.of(device_id);
        return this;
    }

    public Device setDeviceName(Slot<String> device_name) {
        this.device_name = Optional.of(device_name);
        return this;
    }

    @Required
    public Device setDeviceType(Slot<DeviceType> device_type) {
        this.device_type = device_type;
        return this;
    }

    @Required
    public Device setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * A marker entity type with no fields: read ignores the node it is given and write returns an
     * empty object, so a round trip yields {}.
     */
    public static class mic implements EntityType {
        public static mic read(JsonNode node) {
            return new mic();
        }

        public static ObjectNode write(mic m) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class bluetooth implements EntityType {
        public static bluetooth read(JsonNode node) {
            return new bluetooth();
        }

        public static ObjectNode write(bluetooth b) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class status implements EntityType {
        /**
         * Starts empty, so read leaves it empty when the "info" key is missing and write then
         * omits the key; absence survives a round trip.
         */
        private Optional<Slot<DeviceInfo>> info = Optional.empty();

        public static status read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Device.status s = new Device.status();
            if (node.has("info")) {
                s.setInfo(IntentUtils.readSlot(node.get("info"), Device.DeviceInfo.class));
            }

            return s;
        }

        public static ObjectNode write(status s) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (s.info.isPresent()) {
                node.set("info", IntentUtils.writeSlot(s.info.get()));
            }

            return node;
        }

        public Optional<Slot<DeviceInfo>> getInfo() {
            return this.info;
        }

        public Device.status setInfo(Slot<DeviceInfo> info) {
            this.info = Optional.of(info);
            return this;
        }
    }

    public static class flashlight implements EntityType {
        public static flashlight read(JsonNode node) {
            return new flashlight();
        }

        public static ObjectNode write(flashlight f) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class screen implements EntityType {
        public static screen read(JsonNode node) {
            return new screen();
        }

        public static ObjectNode write(screen s) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class ringtone implements EntityType {
        public static ringtone read(JsonNode node) {
            return new ringtone();
        }

        public static ObjectNode write(ringtone r) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class storage implements EntityType {
        public static storage read(JsonNode node) {
            return new storage();
        }

        public static ObjectNode write(storage s) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class setting implements EntityType {
        public static setting read(JsonNode node) {
            return new setting();
        }

        public static ObjectNode write(setting s) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class systemVersion implements EntityType {
        public static systemVersion read(JsonNode node) {
            return new systemVersion();
        }

        public static ObjectNode write(systemVersion s) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Only the name is used on the wire: read and write go through find and getName, and the id is
     * not consulted. For example, read("TV") returns TV and write(TV) returns "TV".
     */
    public static enum DeviceType {
        @JsonEnumDefaultValue Default(0, "Default"),
        Phone(1, "Phone"),
        SoundBox(2, "SoundBox"),
        HeadPhone(3, "HeadPhone"),
        TV(4, "TV"),
        Alarm(5, "Alarm"),
        Watch(6, "Watch"),
        Bluetooth(7, "Bluetooth"),
        PersonalComputer(8, "PersonalComputer"),
        Pad(9, "Pad");

        private int id;
        private String name;

        private DeviceType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        // Falls back to the first constant when no name matches.
        public static Device.DeviceType find(String name) {
            // Linear scan with case-sensitive String.equals against each wire name. A null name
            // never matches, because equals(null) is false, so find(null) falls through to the
            // default.
            Device.DeviceType[] types = values();
            int count = types.length;

            for(int i = 0; i < count; ++i) {
                Device.DeviceType v = types[i];
                if (v.name.equals(name)) {
                    return v;
                }
            }

            // With constants declared, this always yields Default, the @JsonEnumDefaultValue entry. An
            // unknown name such as "phone" therefore silently becomes Default.
            return values().length > 0 ? values()[0] : null;
        }

        public static Device.DeviceType read(String value) {
            return find(value);
        }

        /**
         * Calls getName on value directly, so a null value throws NullPointerException.
         */
        public static String write(DeviceType value) {
            return value.getName();
        }
    }

    /**
     * Unlike DeviceType, the wire names are lowercase versions of the constant names: read("imei")
     * returns Imei, and write(Model) returns "model".
     */
    public static enum DeviceInfo {
        @JsonEnumDefaultValue Imei(1, "imei"),
        Model(2, "model"),
        Cpu(3, "cpu");

        private int id;
        private String name;

        private DeviceInfo(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        // Falls back to the first constant when no name matches.
        public static Device.DeviceInfo find(String name) {
            Device.DeviceInfo[] infos = values();
            int count = infos.length;

            for(int i = 0; i < count; ++i) {
                Device.DeviceInfo v = infos[i];
                if (v.name.equals(name)) {
                    return v;
                }
            }

            // The fallback here is Imei. Because matching is case-sensitive, read("IMEI") or
            // read("cpu ") also returns Imei, not an error.
            return values().length > 0 ? values()[0] : null;
        }

        public static Device.DeviceInfo read(String value) {
            return find(value);
        }

        public static String write(DeviceInfo value) {
            return value.getName();
        }
    }
}
