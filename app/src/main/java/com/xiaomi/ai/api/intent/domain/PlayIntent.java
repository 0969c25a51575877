/*
 * Models a play intent with two optional slots, an audio source type and a continue flag, and
 * converts it to and from a Jackson object node. read fills the slots from keys that are present,
 * and write emits only the present slots, in the same order. AudioSourceType lists the sources and
 * maps JSON strings to constants through find, which falls back to the first constant on an
 * unknown name. No entity type is stored; resolveEntityType returns a new general.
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

public class PlayIntent<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<AudioSourceType>> audio_source_type = Optional.empty();
    /**
     * The JSON key is "continue", which is a Java reserved word, so the field carries a different
     * name. read, write and the getContinue/setContinue pair translate between the field and the
     * key.
     */
    private Optional<Slot<Boolean>> __continue = Optional.empty();

    public static PlayIntent read(JsonNode jsonNode, Optional<String> entityTypeNames) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        PlayIntent obj = new PlayIntent<>();
        if (jsonNode.has("audio_source_type")) {
            obj.setAudioSourceType(IntentUtils.readSlot(jsonNode.get("audio_source_type"), AudioSourceType.class));
        }
        if (jsonNode.has("continue")) {
            obj.setContinue(IntentUtils.readSlot(jsonNode.get("continue"), Boolean.class));
        }
        return obj;
    }

    public static JsonNode write(PlayIntent obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (obj.audio_source_type.isPresent()) {
            node.set("audio_source_type", IntentUtils.writeSlot((Slot) obj.audio_source_type.get()));
        }
        if (obj.__continue.isPresent()) {
            node.set("continue", IntentUtils.writeSlot((Slot) obj.__continue.get()));
        }
        return node;
    }

    /**
     * 未能找到entity_type的定义
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    /**
     * Source kinds with ids 1 to 5. write emits the name string, not the id.
     */
    public enum AudioSourceType {
        @JsonEnumDefaultValue
        UNKNOWN(1, "UNKNOWN"),
        LOCAL(2, "LOCAL"),
        NETWORK(3, "NETWORK"),
        BLUETOOTH(4, "BLUETOOTH"),
        USB(5, "USB");
        private int id;
        private String name;

        AudioSourceType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * 根据name寻找枚举，找不到时返回第一个值
         */
        public static AudioSourceType find(String search) {
            // The comparison is case-sensitive. Example: find("USB") returns USB, while
            // find("usb") or find(null) matches nothing and returns UNKNOWN.
            for (AudioSourceType value : AudioSourceType.values()) {
                if (!value.name.equals(search)) {
                    continue;
                }
                return value;
            }
            return AudioSourceType.values().length > 0 ? AudioSourceType.values()[0] : null;
        }

        public static AudioSourceType read(String search) {
            return find(search);
        }

        /**
         * Precondition: value must be non-null, since getName is called on it.
         */
        public static String write(AudioSourceType value) {
            return value.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    public Optional<Slot<AudioSourceType>> getAudioSourceType() {
        return this.audio_source_type;
    }

    public Optional<Slot<Boolean>> getContinue() {
        return this.__continue;
    }

    public PlayIntent setAudioSourceType(Slot<AudioSourceType> value) {
        this.audio_source_type = Optional.ofNullable(value);
        return this;
    }

    public PlayIntent setContinue(Slot<Boolean> value) {
        this.__continue = Optional.ofNullable(value);
        return this;
    }
}
