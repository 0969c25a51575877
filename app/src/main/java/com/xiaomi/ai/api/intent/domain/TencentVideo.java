/*
 * Maps a TencentVideo intent between a JsonNode and a typed entity whose single slot,
 * package_name, is mandatory. read resolves the entity type through IntentUtils.readEntityType and
 * then always reads package_name. write starts from the writeEntityType node and always adds
 * package_name. Three constructors take both values, only the entity type, or neither, and setters
 * fill in the rest. Each nested type carries one name slot: page and videoName keep it in an
 * Optional and skip it when absent, while channel always reads and writes it.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Intent entity for the TencentVideo domain. Both entity_type and package_name are required, so
 * package_name is held as a plain Slot rather than an Optional.
 */
public class TencentVideo<T extends com.xiaomi.ai.api.intent.EntityType> extends com.xiaomi.ai.api.intent.IntentionEntity<T, com.xiaomi.ai.api.intent.general> {

    /**
     * Set by the first two constructors or by setEntityType; write passes it to writeEntityType
     * even when it is null.
     */
    @Required
    private T entity_type;

    /**
     * The no-arg and one-argument constructors leave this null, and write still sends it to
     * writeSlot.
     */
    @Required
    private com.xiaomi.ai.api.intent.Slot<String> package_name;

    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * Returns the stored field, the same value that getEntityType gives.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    /**
     * package_name is read with no has check. A missing key is handed to readSlot as whatever
     * node.get returns.
     */
    public static TencentVideo read(JsonNode node, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Built with the raw type, so the value returned for the name "TencentVideo" is not
        // checked against T.
        TencentVideo entity = new TencentVideo(IntentUtils.readEntityType(node, "TencentVideo", entityType));
        // Unlike the has-guarded slots in TemperatureHumiditySensor, this runs for every node, so
        // readSlot alone decides what a missing key becomes.
        entity.setPackageName(IntentUtils.readSlot(node.get("package_name"), String.class));
        return entity;
    }

    /**
     * package_name is always written, with no presence check. It is null if the object was built
     * without it.
     */
    public static JsonNode write(TencentVideo value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = ((ObjectNode)IntentUtils.writeEntityType(value.entity_type));
        // node.set replaces any field named package_name already present in the entity-type node.
        node.set("package_name", IntentUtils.writeSlot(value.package_name));
        return node;
    }

    /**
     * The only constructor that fills both required fields, so write has both values without any
     * further setter call.
     */
    public TencentVideo(T entity_type, com.xiaomi.ai.api.intent.Slot<String> package_name) {
        this.entity_type = entity_type;
        this.package_name = package_name;
    }

    /**
     * package_name stays null here until setPackageName is called.
     */
    public TencentVideo(T entity_type) {
        this.entity_type = entity_type;
    }

    public TencentVideo() {
    }

    @Required
    public TencentVideo setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    @Required
    public com.xiaomi.ai.api.intent.Slot<String> getPackageName() {
        return package_name;
    }

    /**
     * Plain assignment rather than Optional.of, so passing null here clears the slot and write
     * then gets null.
     */
    @Required
    public TencentVideo setPackageName(com.xiaomi.ai.api.intent.Slot<String> package_name) {
        this.package_name = package_name;
        return this;
    }

    /**
     * name is optional. If it is not set, write emits an empty object.
     */
    public static class page implements EntityType {

        /**
         * Stays absent until setName is called; read leaves it absent when the node has no name
         * key.
         */
        private Optional<com.xiaomi.ai.api.intent.Slot<String>> name = Optional.absent();

        public Optional<com.xiaomi.ai.api.intent.Slot<String>> getName() {
            return name;
        }

        public TencentVideo.page setName(com.xiaomi.ai.api.intent.Slot<String> name) {
            this.name = Optional.of(name);
            return this;
        }

        public static page read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            page entity = new page();
            if (node.has("name")) {
                entity.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }
            return entity;
        }

        public static ObjectNode write(page value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Starts from a fresh node from the shared IntentUtils.objectMapper, because page is
            // itself an EntityType and is not wrapped in an entity-type node.
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (value.name.isPresent()) {
                node.set("name", IntentUtils.writeSlot(value.name.get()));
            }
            return node;
        }
    }

    /**
     * Unlike page and videoName, name is required here. read and write touch it unconditionally,
     * and the no-arg constructor leaves it null.
     */
    public static class channel implements com.xiaomi.ai.api.intent.EntityType {

        @Required
        private com.xiaomi.ai.api.intent.Slot<String> name;

        @Required
        public com.xiaomi.ai.api.intent.Slot<String> getName() {
            return name;
        }

        @Required
        public TencentVideo.channel setName(com.xiaomi.ai.api.intent.Slot<String> name) {
            this.name = name;
            return this;
        }

        public static channel read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            channel entity = new channel();
            // Jackson's node.get returns null for a missing key, and that null goes straight to
            // readSlot.
            entity.setName(IntentUtils.readSlot(node.get("name"), String.class));
            return entity;
        }

        public static ObjectNode write(channel value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // After new channel() with no setName call, value.name is null when it is passed to
            // writeSlot.
            node.set("name", IntentUtils.writeSlot(value.name));
            return node;
        }

        public channel(com.xiaomi.ai.api.intent.Slot<String> name) {
            this.name = name;
        }

        public channel() {
        }
    }

    /**
     * name is optional. If it is not set, write emits an empty object.
     */
    public static class videoName implements com.xiaomi.ai.api.intent.EntityType {

        private Optional<com.xiaomi.ai.api.intent.Slot<String>> name = Optional.absent();

        public Optional<com.xiaomi.ai.api.intent.Slot<String>> getName() {
            return name;
        }

        public TencentVideo.videoName setName(com.xiaomi.ai.api.intent.Slot<String> name) {
            this.name = Optional.of(name);
            return this;
        }

        public static videoName read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            videoName entity = new videoName();
            // Same guard as page.read: only a present name key reaches readSlot, and the slot
            // otherwise stays absent.
            if (node.has("name")) {
                entity.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }
            return entity;
        }

        public static ObjectNode write(videoName value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (value.name.isPresent()) {
                node.set("name", IntentUtils.writeSlot(value.name.get()));
            }
            return node;
        }
    }
}
