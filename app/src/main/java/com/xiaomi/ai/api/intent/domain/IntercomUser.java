/*
 * Holds an intercom user intent as five optional slots, four strings and one boolean, and converts
 * it to and from a Jackson object. read fills a slot only for a key the map has, and write adds a
 * key only for a present slot. Both use the same five names, so a round trip keeps the same keys.
 * No entity type is stored; resolveEntityType returns a new general each time.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * 对讲用户
 */
public class IntercomUser<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * 对讲设备分类
     */
    private Optional<Slot<String>> device_category = Optional.empty();

    /**
     * 对讲设备名称
     */
    private Optional<Slot<String>> device_name = Optional.empty();

    /**
     * 是否全部发送
     */
    private Optional<Slot<Boolean>> is_send_all = Optional.empty();

    /**
     * 房间
     */
    private Optional<Slot<String>> room = Optional.empty();

    /**
     * 家庭
     */
    private Optional<Slot<String>> home = Optional.empty();

    /**
     * 对讲设备分类
     */
    public Optional<Slot<String>> getDeviceCategory() {
        return device_category;
    }

    /**
     * 对讲设备名称
     */
    public Optional<Slot<String>> getDeviceName() {
        return device_name;
    }

    /**
     * 家庭
     */
    public Optional<Slot<String>> getHome() {
        return home;
    }

    /**
     * 是否全部发送
     */
    public Optional<Slot<Boolean>> getIsSendAll() {
        return is_send_all;
    }

    /**
     * 房间
     */
    public Optional<Slot<String>> getRoom() {
        return room;
    }

    /**
     * 对讲设备分类
     */
    public IntercomUser setDeviceCategory(Slot<String> device_category) {
        // Setters wrap the slot with Optional.of and return this so calls chain; none of them can
        // put a slot back to empty.
        this.device_category = Optional.of(device_category);
        return this;
    }

    /**
     * 对讲设备名称
     */
    public IntercomUser setDeviceName(Slot<String> device_name) {
        this.device_name = Optional.of(device_name);
        return this;
    }

    /**
     * 家庭
     */
    public IntercomUser setHome(Slot<String> home) {
        this.home = Optional.of(home);
        return this;
    }

    /**
     * 是否全部发送
     */
    public IntercomUser setIsSendAll(Slot<Boolean> is_send_all) {
        this.is_send_all = Optional.of(is_send_all);
        return this;
    }

    /**
     * 房间
     */
    public IntercomUser setRoom(Slot<String> room) {
        this.room = Optional.of(room);
        return this;
    }

    @Override
    protected T resolveEntityType() {
        // Returns a new general on every call with an unchecked cast to T; read and write here
        // never call it.
        return (T) new general();
    }

    /**
     * nlu_parts is ignored. Each of the five slots is read only when its key passes map.has, so a
     * map without any of them yields a user with every slot empty.
     */
    public static IntercomUser read(JsonNode map, Optional<String> nlu_parts) throws
            IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException {
        IntercomUser value = new IntercomUser<>();
        // A key present with an explicit JSON null value still passes has, and that value reaches
        // readSlot.
        if (map.has("device_category")) {
            JsonNode inner_map = map.get("device_category");
            value.setDeviceCategory(
                    IntentUtils.readSlot(inner_map, String.class));
        }
        if (map.has("device_name")) {
            JsonNode inner_map = map.get("device_name");
            value.setDeviceName(
                    IntentUtils.readSlot(inner_map, String.class));
        }
        // is_send_all is the one slot read as Boolean; the rest are String.
        if (map.has("is_send_all")) {
            JsonNode inner_map = map.get("is_send_all");
            value.setIsSendAll(
                    IntentUtils.readSlot(inner_map, Boolean.class));
        }
        if (map.has("room")) {
            JsonNode inner_map = map.get("room");
            value.setRoom(IntentUtils.readSlot(inner_map, String.class));
        }
        if (map.has("home")) {
            JsonNode inner_map = map.get("home");
            value.setHome(IntentUtils.readSlot(inner_map, String.class));
        }
        return value;
    }

    public static JsonNode write(IntercomUser value) throws
            IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException {
        // Begins with an empty object, since this type writes no entity type, so a user with every
        // slot empty is written as {}.
        ObjectNode typed_map = IntentUtils.objectMapper.createObjectNode();
        // Keys follow this block order, device_category, device_name, is_send_all, room, home,
        // because ObjectNode keeps insertion order.
        if (value.device_category.isPresent()) {
            typed_map.set("device_category",
                    IntentUtils.writeSlot((Slot) value.device_category.get()));
        }
        if (value.device_name.isPresent()) {
            typed_map.set("device_name",
                    IntentUtils.writeSlot((Slot) value.device_name.get()));
        }
        if (value.is_send_all.isPresent()) {
            typed_map.set("is_send_all",
                    IntentUtils.writeSlot((Slot) value.is_send_all.get()));
        }
        if (value.room.isPresent()) {
            typed_map.set("room",
                    IntentUtils.writeSlot((Slot) value.room.get()));
        }
        if (value.home.isPresent()) {
            typed_map.set("home",
                    IntentUtils.writeSlot((Slot) value.home.get()));
        }
        return typed_map;
    }

}
