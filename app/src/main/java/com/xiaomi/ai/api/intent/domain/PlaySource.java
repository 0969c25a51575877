/*
 * Models a play-source entity with an optional content-type slot and an optional keyword slot,
 * converting both ways between the object and a Jackson object node. read sets a slot only for a
 * key that is present, and write emits only present slots, so an empty instance writes as {}.
 * ContentType names what about_slot refers to, and its find maps a string to a constant with a
 * fallback to Name. No entity type is stored; resolveEntityType makes a new general.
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

public class PlaySource<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Holds a ContentType rather than a plain string, so read passes ContentType.class to readSlot
     * for this key.
     */
    private Optional<Slot<ContentType>> about_slot = Optional.empty();
    private Optional<Slot<String>> keyword = Optional.empty();

    public static PlaySource read(JsonNode jsonNode, Optional<String> entityTypeNames) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        PlaySource obj = new PlaySource<>();
        if (jsonNode.has("about_slot")) {
            obj.setAboutSlot(IntentUtils.readSlot(jsonNode.get("about_slot"), ContentType.class));
        }
        if (jsonNode.has("keyword")) {
            obj.setKeyword(IntentUtils.readSlot(jsonNode.get("keyword"), String.class));
        }
        return obj;
    }

    public static JsonNode write(PlaySource obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (obj.about_slot.isPresent()) {
            node.set("about_slot", IntentUtils.writeSlot((Slot) obj.about_slot.get()));
        }
        if (obj.keyword.isPresent()) {
            node.set("keyword", IntentUtils.writeSlot((Slot) obj.keyword.get()));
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
     * Ids run from 1 to 3. Only the name string appears in JSON through write.
     */
    public enum ContentType {
        /**
         * Name is the first constant and carries Jackson's default-value marker. An unmatched
         * string therefore resolves to Name both in find and in Jackson's unknown-enum handling
         * when that feature is enabled.
         */
        @JsonEnumDefaultValue
        Name(1, "Name"),
        Artist(2, "Artist"),
        Episode(3, "Episode");
        private int id;
        private String name;

        ContentType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * 根据name寻找枚举，找不到时返回第一个值
         */
        public static ContentType find(String search) {
            // Example: find("Episode") returns Episode, while find("episode") fails the
            // case-sensitive equals check and the method returns Name.
            for (ContentType value : ContentType.values()) {
                if (!value.name.equals(search)) {
                    continue;
                }
                return value;
            }
            return ContentType.values().length > 0 ? ContentType.values()[0] : null;
        }

        public static ContentType read(String search) {
            return find(search);
        }

        /**
         * Precondition: value must be non-null, since getName is called on it.
         */
        public static String write(ContentType value) {
            return value.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    public Optional<Slot<ContentType>> getAboutSlot() {
        return this.about_slot;
    }

    public Optional<Slot<String>> getKeyword() {
        return this.keyword;
    }

    public PlaySource setAboutSlot(Slot<ContentType> value) {
        this.about_slot = Optional.ofNullable(value);
        return this;
    }

    public PlaySource setKeyword(Slot<String> value) {
        this.keyword = Optional.ofNullable(value);
        return this;
    }
}
