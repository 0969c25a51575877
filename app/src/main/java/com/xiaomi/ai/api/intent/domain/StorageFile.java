/*
 * Models an entity whose six slots are all optional: each is held in an Optional wrapper, read
 * sets only the keys present in the JSON node, and write emits only the wrappers that are present.
 * No entity type is stored or serialized, because resolveEntityType builds a new general on each
 * call. Two nested enums convert the file-type and size-comparison strings used in slots, and each
 * falls back to its first constant for an unrecognized string.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * Declares no constructor, so instances come only from the implicit no-arg constructor, which is
 * what read uses.
 */
public class StorageFile<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Each slot starts as Optional.empty(), and its setter replaces it with Optional.ofNullable(value). write decides what to
     * emit from c() on these wrappers.
     */
    private Optional<Slot<String>> name = Optional.empty();
    private Optional<Slot<FileType>> type = Optional.empty();
    private Optional<Slot<com.xiaomi.ai.api.intent.slots.Miai.TimeInterval>> time_interval = Optional.empty();
    private Optional<Slot<String>> size = Optional.empty();
    private Optional<Slot<SizeComparator>> comparator = Optional.empty();
    private Optional<Slot<String>> path = Optional.empty();

    /**
     * __eName is ignored because no entity type is read. A slot whose key fails node.has keeps its
     * initial Optional.empty() value.
     */
    public static StorageFile read(JsonNode node, Optional<String> __eName) throws IllegalAccessException, NoSuchMethodException,
            java.lang.reflect.InvocationTargetException {
        StorageFile __instance = new StorageFile();
        // read checks exactly the key names that write emits, so the set of keys in a written node
        // is kept through read.
        if (node.has("name"))
            __instance.setName(IntentUtils.readSlot(node.get("name"), String.class));
        if (node.has("type"))
            __instance.setType(IntentUtils.readSlot(node.get("type"), FileType.class));
        if (node.has("time_interval"))
            __instance.setTimeInterval(IntentUtils.readSlot(node.get("time_interval"), com.xiaomi.ai.api.intent.slots.Miai.TimeInterval.class));
        if (node.has("size"))
            __instance.setSize(IntentUtils.readSlot(node.get("size"), String.class));
        if (node.has("comparator"))
            __instance.setComparator(IntentUtils.readSlot(node.get("comparator"), SizeComparator.class));
        if (node.has("path"))
            __instance.setPath(IntentUtils.readSlot(node.get("path"), String.class));
        return __instance;
    }

    /**
     * Starts from IntentUtils.objectMapper.createObjectNode() rather than writeEntityType, so no entity type is
     * written. Only slots whose wrapper passes c() are added, in field order.
     */
    public static JsonNode write(StorageFile value) throws IllegalAccessException, NoSuchMethodException,
            java.lang.reflect.InvocationTargetException {
        // With no slot present the node stays empty, so a fresh StorageFile writes as {}.
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (value.name.isPresent())
            node.set("name", IntentUtils.writeSlot((Slot) value.name.get()));
        if (value.type.isPresent())
            node.set("type", IntentUtils.writeSlot((Slot) value.type.get()));
        if (value.time_interval.isPresent())
            node.set("time_interval", IntentUtils.writeSlot((Slot) value.time_interval.get()));
        if (value.size.isPresent())
            node.set("size", IntentUtils.writeSlot((Slot) value.size.get()));
        if (value.comparator.isPresent())
            node.set("comparator", IntentUtils.writeSlot((Slot) value.comparator.get()));
        if (value.path.isPresent())
            node.set("path", IntentUtils.writeSlot((Slot) value.path.get()));
        return node;
    }

    /**
     * Builds a new general on each call; the cast to T is unchecked and passes at runtime because
     * of erasure.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    /**
     * Ids are not the ordinals past Large_doc: they run 0 to 5 and then 7 to 12, so Zip has
     * ordinal 6 but id 7.
     */
    public enum FileType {
        @JsonEnumDefaultValue
        All(0, "all"),
        Picture(1, "picture"),
        Video(2, "video"),
        Doc(3, "doc"),
        Archive(4, "archive"),
        Large_doc(5, "large_doc"),
        Zip(7, "zip"),
        Word(8, "word"),
        Ppt(9, "ppt"),
        Pdf(10, "pdf"),
        Music(11, "music"),
        /**
         * The only name string with a capital letter; find is case-sensitive, so find("Excel")
         * gives Excel while find("excel") falls back to All.
         */
        Excel(12, "Excel");

        private int id;
        private String name;

        FileType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public static FileType find(String name) {
            for (FileType item : values()) {
                if (item.name.equals(name))
                    return item;
            }
            return values().length > 0 ? values()[0] : null;
        }

        public static FileType read(String name) {
            return find(name);
        }

        /**
         * The name strings are distinct, so read(write(e)) is e for every constant; a null
         * argument throws NullPointerException.
         */
        public static String write(FileType e) {
            return e.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Name strings equal the identifiers, and ids start at 1.
     */
    public enum SizeComparator {
        @JsonEnumDefaultValue
        Greater(1, "Greater"),
        Less(2, "Less"),
        Equal(3, "Equal");

        private int id;
        private String name;

        SizeComparator(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * find("Less") gives Less, while an unrecognized string such as "less", or null, gives
         * Greater.
         */
        public static SizeComparator find(String name) {
            for (SizeComparator item : values()) {
                if (item.name.equals(name))
                    return item;
            }
            return values().length > 0 ? values()[0] : null;
        }

        public static SizeComparator read(String name) {
            return find(name);
        }

        public static String write(SizeComparator e) {
            return e.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Getters return the wrapper, not the slot, so callers check isPresent before get, as write
     * does.
     */
    public Optional<Slot<SizeComparator>> getComparator() {
        return this.comparator;
    }

    public Optional<Slot<String>> getName() {
        return this.name;
    }

    public Optional<Slot<String>> getPath() {
        return this.path;
    }

    public Optional<Slot<String>> getSize() {
        return this.size;
    }

    public Optional<Slot<com.xiaomi.ai.api.intent.slots.Miai.TimeInterval>> getTimeInterval() {
        return this.time_interval;
    }

    public Optional<Slot<FileType>> getType() {
        return this.type;
    }

    /**
     * Setters replace the whole wrapper through Optional.ofNullable and return this for chaining.
     */
    public StorageFile setComparator(Slot<SizeComparator> comparator) {
        this.comparator = Optional.ofNullable(comparator);
        return this;
    }

    public StorageFile setName(Slot<String> name) {
        this.name = Optional.ofNullable(name);
        return this;
    }

    public StorageFile setPath(Slot<String> path) {
        this.path = Optional.ofNullable(path);
        return this;
    }

    public StorageFile setSize(Slot<String> size) {
        this.size = Optional.ofNullable(size);
        return this;
    }

    public StorageFile setTimeInterval(Slot<com.xiaomi.ai.api.intent.slots.Miai.TimeInterval> timeInterval) {
        this.time_interval = Optional.ofNullable(timeInterval);
        return this;
    }

    public StorageFile setType(Slot<FileType> type) {
        this.type = Optional.ofNullable(type);
        return this;
    }
}
