/*
 * Models a playback-mode entity whose single slot, name, is required and holds a PlayMode. read
 * and write handle name unconditionally, without the has or isPresent checks used for optional
 * slots in the other entities. PlayMode lists the modes and maps strings to constants, falling
 * back to Normal. No entity type is stored; resolveEntityType makes a new general.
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

/**
 * 指定播放模式
 */
public class PlaybackMode<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Null until set by read, by the one-argument constructor or by setName. It is a plain Slot,
     * not wrapped in Optional.
     */
    @Required
    private Slot<PlayMode> name;

    public PlaybackMode() {
    }

    public static PlaybackMode read(JsonNode jsonNode, Optional<String> entityTypeNames) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        PlaybackMode obj = new PlaybackMode<>();
        // Jackson's JsonNode.get returns null when the key is absent, and that null is passed to
        // readSlot as is.
        obj.setName(IntentUtils.readSlot(jsonNode.get(
                "name"),
                PlayMode.class));
        return obj;
    }

    public static JsonNode write(PlaybackMode obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        // No presence check: whatever writeSlot returns for the current name, set or not, is put
        // under the key.
        node.set("name", IntentUtils.writeSlot(obj.name));
        return node;
    }

    /**
     * Modes with ids 0 to 3. find("RepeatOne") returns RepeatOne, while an unmatched string such
     * as "repeatone" returns Normal, the first constant, which also carries Jackson's
     * default-value marker.
     */
    public enum PlayMode {
        @JsonEnumDefaultValue
        Normal(0, "Normal"),
        RepeatAll(1, "RepeatAll"),
        RepeatShuffle(2, "RepeatShuffle"),
        RepeatOne(3, "RepeatOne");
        private int id;
        private String name;

        PlayMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * 根据name寻找枚举，找不到时返回第一个值
         */
        public static PlayMode find(String search) {
            for (PlayMode value : PlayMode.values()) {
                if (!value.name.equals(search)) {
                    continue;
                }
                return value;
            }
            return PlayMode.values().length > 0 ? PlayMode.values()[0] : null;
        }

        public static PlayMode read(String search) {
            return find(search);
        }

        /**
         * Precondition: value must be non-null, since getName is called on it.
         */
        public static String write(PlayMode value) {
            return value.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    public PlaybackMode(Slot<PlayMode> name) {
        this.name = name;
    }

    @Required
    public Slot<PlayMode> getName() {
        return this.name;
    }

    /**
     * 未能找到entity_type的定义
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    @Required
    public PlaybackMode setName(Slot<PlayMode> value) {
        this.name = value;
        return this;
    }
}
