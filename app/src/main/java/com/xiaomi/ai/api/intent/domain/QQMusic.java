/*
 * Converts a QQMusic intent between Jackson JSON trees and typed objects: the outer class pairs an
 * entity type of parameter T with a required package_name string slot, and the nested classes are
 * the entity types it can carry. Reading first builds the entity type through
 * IntentUtils.readEntityType and then reads the package_name slot; writing reverses this, taking
 * the node produced for the entity type and adding package_name to it. Each nested type has a
 * static read and write pair. Four of them hold one optional slot kept in Optional, so a key
 * absent on read stays absent on write, and the other four ignore their input and write an empty
 * object.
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

public class QQMusic<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Stored entity type; resolveEntityType and write both use it, so it must be set before write
     * is called.
     */
    @Required
    private T entity_type;
    @Required
    private Slot<String> package_name;

    public QQMusic() {}

    /**
     * The optional argument is passed unchanged to readEntityType together with the domain name
     * "QQMusic". package_name is fetched with JsonNode.get, which gives null for a missing key,
     * and that null goes straight to readSlot.
     */
    public static QQMusic read(JsonNode node, Optional<String> optional) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        QQMusic ret = new QQMusic<>(IntentUtils.readEntityType(node, "QQMusic", optional));
        ret.setPackageName(IntentUtils.readSlot(node.get("package_name"), String.class));
        return ret;
    }

    public static JsonNode write(QQMusic instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode for this entity type,
        // otherwise a ClassCastException is thrown; set then replaces any field of that node
        // already named package_name.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);
        objectNode.set("package_name", IntentUtils.writeSlot(instance.package_name));
        return objectNode;
    }

    public QQMusic(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Fills both required fields at once, so write can run without further setters.
     */
    public QQMusic(T entity_type, Slot<String> package_name) {
        this.entity_type = entity_type;
        this.package_name = package_name;
    }

    /**
     * Returns the stored field, which is null after the no-argument constructor until
     * setEntityType is called.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Slot<String> getPackageName() {
        return package_name;
    }

    @Required
    public QQMusic setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Returns this so calls can be chained, as read does right after construction.
     */
    @Required
    public QQMusic setPackageName(Slot<String> package_name) {
        this.package_name = package_name;
        return this;
    }

    /**
     * Carries no fields: read ignores the node and write always yields an empty object, so only
     * the type itself holds meaning.
     */
    public static class radio implements EntityType {
        public static radio read(JsonNode node) {
            return new radio();
        }

        public static ObjectNode write(radio instance) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class page implements EntityType {
        /**
         * Starts empty, so write leaves out "name" until setName is called.
         */
        private Optional<Slot<String>> name = Optional.empty();

        public static page read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            page ret = new page();
            // The has check keeps the key optional; without it, a missing "name" would pass null
            // into readSlot.
            if (node.has("name")) {
                ret.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }
            return ret;
        }

        public static ObjectNode write(page instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (instance.name.isPresent()) {
                objectNode.set("name", IntentUtils.writeSlot(instance.name.get()));
            }
            return objectNode;
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        public page setName(Slot<String> name) {
            this.name = Optional.of(name);
            return this;
        }
    }

    public static class openRecentMusic implements EntityType {
        public static openRecentMusic read(JsonNode node) {
            return new openRecentMusic();
        }

        public static ObjectNode write(openRecentMusic instance) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class playCollection implements EntityType {
        public static playCollection read(JsonNode node) {
            return new playCollection();
        }

        public static ObjectNode write(playCollection instance) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class playMode implements EntityType {
        /**
         * Slot typed to PlaybackMode.PlayMode, so readSlot is given that class instead of String.
         */
        private Optional<Slot<PlaybackMode.PlayMode>> mode = Optional.empty();

        public static playMode read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            playMode ret = new playMode();
            // Only a present "mode" key is read; otherwise mode stays empty and write omits it, so
            // {} reads back as {}.
            if (node.has("mode")) {
                ret.setMode(IntentUtils.readSlot(node.get("mode"), PlaybackMode.PlayMode.class));
            }
            return ret;
        }

        public static ObjectNode write(playMode instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (instance.mode.isPresent()) {
                objectNode.set("mode", IntentUtils.writeSlot(instance.mode.get()));
            }
            return objectNode;
        }

        public Optional<Slot<PlaybackMode.PlayMode>> getMode() {
            return mode;
        }

        public playMode setMode(Slot<PlaybackMode.PlayMode> mode) {
            this.mode = Optional.of(mode);
            return this;
        }
    }

    /**
     * Same shape as searchMusic, with one optional song_name slot; the two differ only in which
     * entity type they represent.
     */
    public static class playSpecificMusic implements EntityType {
        private Optional<Slot<String>> song_name = Optional.empty();

        public static playSpecificMusic read(JsonNode node) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            playSpecificMusic ret = new playSpecificMusic();
            if (node.has("song_name")) {
                ret.setSongName(IntentUtils.readSlot(node.get("song_name"), String.class));
            }
            return ret;
        }

        public static ObjectNode write(playSpecificMusic instance) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (instance.song_name.isPresent()) {
                objectNode.set("song_name", IntentUtils.writeSlot(instance.song_name.get()));
            }
            return objectNode;
        }

        public Optional<Slot<String>> getSongName() {
            return song_name;
        }

        public playSpecificMusic setSongName(Slot<String> song_name) {
            this.song_name = Optional.of(song_name);
            return this;
        }
    }

    /**
     * Same as radio: an empty JSON object in and out, with no state.
     */
    public static class playLocalMusic implements EntityType {
        public static playLocalMusic read(JsonNode node) {
            return new playLocalMusic();
        }

        public static ObjectNode write(playLocalMusic instance) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class searchMusic implements EntityType {
        private Optional<Slot<String>> song_name = Optional.empty();

        public static searchMusic read(JsonNode node) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            searchMusic ret = new searchMusic();
            // For example, {"song_name": x} sets the slot from x, while {} leaves song_name empty
            // and write then returns {}.
            if (node.has("song_name")) {
                ret.setSongName(IntentUtils.readSlot(node.get("song_name"), String.class));
            }
            return ret;
        }

        public static ObjectNode write(searchMusic instance) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (instance.song_name.isPresent()) {
                objectNode.set("song_name", IntentUtils.writeSlot(instance.song_name.get()));
            }
            return objectNode;
        }

        public Optional<Slot<String>> getSongName() {
            return song_name;
        }

        public searchMusic setSongName(Slot<String> song_name) {
            this.song_name = Optional.of(song_name);
            return this;
        }
    }
}
