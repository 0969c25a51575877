/*
 * Intent that carries a single optional locate_type slot holding a LocateType constant. read fills
 * the slot only when the JSON has that key, and write adds the key only when the slot is present.
 * There is no stored entity type: resolveEntityType creates a new general on each call and casts
 * it to T.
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

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * 定位意图。
 */
public class LocateIntent<T extends EntityType> extends IntentionEntity<T, general> {

    private Optional<Slot<LocateType>> locate_type = Optional.absent();
    /**
     * Three constants with ids 1 to 3. find matches by exact, case-sensitive name and falls back
     * to Here, the first constant, for unknown or null input; for example, find("Destination")
     * gives id 3 while find("destination") gives Here.
     */
    public enum LocateType {//枚举。定位类型
        @JsonEnumDefaultValue
        Here(1, "Here"),
        Origin(2, "Origin"),
        Destination(3, "Destination");
        private int id;
        private java.lang.String name;
        private LocateType(int id, java.lang.String name) {
            this.id = (id);
            this.name = name;
        }
        public static LocateIntent.LocateType find(java.lang.String n)  {
            for (LocateType el : LocateIntent.LocateType.values()) {
                if (el.name.equals(n)) {
                    return el;
                }
            }
            return LocateIntent.LocateType.values().length > 0 ? LocateIntent.LocateType.values()[0] : null;
        }
        public static LocateIntent.LocateType read(java.lang.String value)  {
            return LocateIntent.LocateType.find(value);
        }
        public static java.lang.String write(LocateIntent.LocateType value)  {
            return value.getName();
        }
        public int getId() {
            return this.id;
        }
        public java.lang.String getName() {
            return this.name;
        }
    }
    public LocateIntent() {
    }

    /**
     * The name argument is ignored and no entity type is read; only the locate_type key is
     * consulted, and readSlot's reflection exceptions propagate.
     */
    public static LocateIntent read(JsonNode json, Optional<java.lang.String> name) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
//        将json里面的东西变成LocateIntent这个对象的值
        LocateIntent result = new LocateIntent();
        if (json.has("locate_type"))  {
            result.setLocateType(IntentUtils.readSlot(json.get("locate_type"), LocateIntent.LocateType.class));
        }
        return result;
    }

    public static JsonNode write(LocateIntent locateIntent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode json = IntentUtils.objectMapper.createObjectNode();
        if (locateIntent.locate_type.isPresent()) {
            // The node is fresh, so this is its only possible key, and an instance without the
            // slot writes {}.
            json.put("locate_type", IntentUtils.writeSlot((Slot) locateIntent.locate_type.get()));
        }
        return json;
    }

    @Override protected T resolveEntityType() {
        return (T) new general();
    }

    public Optional<Slot<LocateType>> getLocateType() {
        return this.locate_type;
    }

    /**
     * Wraps the slot in Optional.of; no shown method makes it absent again.
     */
    public LocateIntent setLocateType(Slot<LocateType> name) {
        this.locate_type = Optional.of(name);
        return this;
    }
}
