package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import lc.a;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * File entity whose slots are all optional. It stores no entity type, so resolveEntityType always
 * reports a general.
 */
public class StorageFile<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Each slot starts as a.a(), and its setter replaces it with a.e(value). write decides what to
     * emit from c() on these wrappers.
     */
    private a<Slot<String>> name = a.a();
    private a<Slot<FileType>> type = a.a();
    private a<Slot<com.xiaomi.ai.api.intent.slots.Miai.TimeInterval>> time_interval = a.a();
    private a<Slot<String>> size = a.a();
    private a<Slot<SizeComparator>> comparator = a.a();
    private a<Slot<String>> path = a.a();

    /**
     * __eName is ignored because no entity type is read. A slot whose key fails node.has keeps its
     * initial a.a() value.
     */
    public static StorageFile read(JsonNode node, a<String> __eName) throws IllegalAccessException, NoSuchMethodException,
            java.lang.reflect.InvocationTargetException {
        StorageFile __instance = new StorageFile();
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
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (value.name.c())
            node.set("name", IntentUtils.writeSlot((Slot) value.name.b()));
        if (value.type.c())
            node.set("type", IntentUtils.writeSlot((Slot) value.type.b()));
        if (value.time_interval.c())
            node.set("time_interval", IntentUtils.writeSlot((Slot) value.time_interval.b()));
        if (value.size.c())
            node.set("size", IntentUtils.writeSlot((Slot) value.size.b()));
        if (value.comparator.c())
            node.set("comparator", IntentUtils.writeSlot((Slot) value.comparator.b()));
        if (value.path.c())
            node.set("path", IntentUtils.writeSlot((Slot) value.path.b()));
        return node;
    }

    /**
     * Returns a new general on every call through an unchecked cast. If T is not a supertype of
     * general, the ClassCastException surfaces where the caller uses the result, not here.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    /**
     * Id 6 is unused, so ids are not ordinals: Zip has ordinal 6 but id 7. Matching is
     * case-sensitive and Excel's wire name is "Excel", so "excel" reads as All, the fallback
     * constant.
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
     * Ids start at 1. Any unmatched name, including "greater", reads as Greater.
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
     * Getters return the wrapper, not the Slot itself.
     */
    public a<Slot<SizeComparator>> getComparator() {
        return this.comparator;
    }

    public a<Slot<String>> getName() {
        return this.name;
    }

    public a<Slot<String>> getPath() {
        return this.path;
    }

    public a<Slot<String>> getSize() {
        return this.size;
    }

    public a<Slot<com.xiaomi.ai.api.intent.slots.Miai.TimeInterval>> getTimeInterval() {
        return this.time_interval;
    }

    public a<Slot<FileType>> getType() {
        return this.type;
    }

    public StorageFile setComparator(Slot<SizeComparator> comparator) {
        this.comparator = a.e(comparator);
        return this;
    }

    public StorageFile setName(Slot<String> name) {
        this.name = a.e(name);
        return this;
    }

    public StorageFile setPath(Slot<String> path) {
        this.path = a.e(path);
        return this;
    }

    /**
     * size is kept as text; nothing here parses it.
     */
    public StorageFile setSize(Slot<String> size) {
        this.size = a.e(size);
        return this;
    }

    public StorageFile setTimeInterval(Slot<com.xiaomi.ai.api.intent.slots.Miai.TimeInterval> timeInterval) {
        this.time_interval = a.e(timeInterval);
        return this;
    }

    public StorageFile setType(Slot<FileType> type) {
        this.type = a.e(type);
        return this;
    }
}
