/*
 * Converts a NeteaseMusic intent to and from Jackson JSON nodes. The intent has a required entity
 * type and a required "package_name" String slot. read builds the entity type through
 * IntentUtils.readEntityType, using the "NeteaseMusic" name and the prefix, and then fills
 * package_name. write starts from the entity type's own node and adds package_name to it. Each
 * nested EntityType has a static read/write pair that maps its slots to fixed keys, and the
 * field-less types map to an empty node. Setters return this, so calls can be chained.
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

/**
 * T is the nested entity type chosen by read. resolveEntityType returns it, and write serialises
 * it.
 */
public class NeteaseMusic<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * searchMusic and playSpecificMusic both carry one optional "song_name" String slot. Their
     * nodes have the same shape and differ only in entity type.
     */
    public static class searchMusic implements EntityType {
        
        /**
         * The reflection exceptions in the signature are not caught here; they propagate from
         * IntentUtils.readSlot.
         */
        public static searchMusic read(JsonNode objectNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            searchMusic self = new searchMusic();
            // A node without "song_name" leaves the slot unset instead of passing to readSlot.
            if (objectNode.has("song_name")) {
                self.setSongName(IntentUtils.readSlot(objectNode.get("song_name"), String.class));
            }
            return self;
        }

        /**
         * The node is built fresh, so an unset song_name gives an empty node. Reading that node
         * back also leaves the slot unset, so the round trip holds.
         */
        public static ObjectNode write(searchMusic self) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (self.song_name.isPresent()) {
                objectNode.set("song_name", IntentUtils.writeSlot(self.song_name.get()));
            }
            return objectNode;
        }

        /**
         * Starts as Optional.empty() rather than null, which lets write call isPresent without a
         * null check.
         */
        private Optional<Slot<String>> song_name = Optional.empty();

        public searchMusic() { }

        public Optional<Slot<String>> getSongName() {
            return this.song_name;
        }

        /**
         * The slot is wrapped in an Optional so that write can test whether it is present, unlike
         * the required package_name of the outer class.
         */
        public searchMusic setSongName(Slot<String> song_name) {
            this.song_name = Optional.ofNullable(song_name);
            return this;
        }
    }

    /**
     * radio has no fields, so read ignores its node and write adds nothing. playLocalMusic,
     * playCollection and openRecentMusic follow the same rule.
     */
    public static class radio implements EntityType {
        
        public static radio read(JsonNode objectNode) {
            return new radio();
        }
        
        public static ObjectNode write(radio self) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class playSpecificMusic implements EntityType {
        
        /**
         * Keeps the same key check as searchMusic, so a node missing "song_name" returns a
         * playSpecificMusic with the slot unset.
         */
        public static playSpecificMusic read(JsonNode objectNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            playSpecificMusic self = new playSpecificMusic();
            if (objectNode.has("song_name")) {
                self.setSongName(IntentUtils.readSlot(objectNode.get("song_name"), String.class));
            }
            return self;
        }

        public static ObjectNode write(playSpecificMusic self) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (self.song_name.isPresent()) {
                objectNode.set("song_name", IntentUtils.writeSlot(self.song_name.get()));
            }
            return objectNode;
        }

        private Optional<Slot<String>> song_name = Optional.empty();

        public playSpecificMusic() { }

        public Optional<Slot<String>> getSongName() {
            return this.song_name;
        }

        public playSpecificMusic setSongName(Slot<String> song_name) {
            this.song_name = Optional.ofNullable(song_name);
            return this;
        }
    }

    /**
     * The "mode" slot is read with PlaybackMode.PlayMode, so its values follow that enum's lookup
     * rather than one defined in this class.
     */
    public static class playMode implements EntityType {
        
        public static playMode read(JsonNode objectNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            playMode self = new playMode();
            if (objectNode.has("mode")) {
                self.setMode(IntentUtils.readSlot(objectNode.get("mode"), PlaybackMode.PlayMode.class));
            }
            return self;
        }

        public static ObjectNode write(playMode self) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // writeSlot is not given the enum class; the slot's value is passed on as it stands.
            if (self.mode.isPresent()) {
                objectNode.set("mode", IntentUtils.writeSlot(self.mode.get()));
            }
            return objectNode;
        }

        private Optional<Slot<PlaybackMode.PlayMode>> mode = Optional.empty();

        public playMode() { }

        public Optional<Slot<PlaybackMode.PlayMode>> getMode() {
            return this.mode;
        }

        public playMode setMode(Slot<PlaybackMode.PlayMode> mode) {
            this.mode = Optional.ofNullable(mode);
            return this;
        }
    }

    public static class playLocalMusic implements EntityType {
        
        public static playLocalMusic read(JsonNode objectNode) {
            return new playLocalMusic();
        }
        
        public static ObjectNode write(playLocalMusic self) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class playCollection implements EntityType {
        
        public static playCollection read(JsonNode objectNode) {
            return new playCollection();
        }
        
        public static ObjectNode write(playCollection self) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * page holds one optional "name" slot of type String.
     */
    public static class page implements EntityType {
        
        /**
         * Here "name" is read as a plain String. NavigationV2.routePoint uses the same key but
         * reads it as a PoiLocation, so one node shape cannot be reused for the other.
         */
        public static page read(JsonNode objectNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            page self = new page();
            if (objectNode.has("name")) {
                self.setName(IntentUtils.readSlot(objectNode.get("name"), String.class));
            }
            return self;
        }

        public static ObjectNode write(page self) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (self.name.isPresent()) {
                objectNode.set("name", IntentUtils.writeSlot(self.name.get()));
            }
            return objectNode;
        }

        private Optional<Slot<String>> name = Optional.empty();

        public page() { }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public page setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    public static class openRecentMusic implements EntityType {
        
        public static openRecentMusic read(JsonNode objectNode) {
            return new openRecentMusic();
        }
        
        public static ObjectNode write(openRecentMusic self) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * The entity type is resolved first because the constructor takes it, and package_name is set
     * afterwards on the returned instance.
     */
    public static NeteaseMusic read(JsonNode objectNode, Optional<String> prefix) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        NeteaseMusic self = new NeteaseMusic(IntentUtils.readEntityType(objectNode, "NeteaseMusic", prefix));
        // There is no has() check, so a node without "package_name" hands Jackson's null from get
        // straight to readSlot. This matches the @Required field, unlike the optional slots of the
        // nested types.
        self.setPackageName(IntentUtils.readSlot(objectNode.get("package_name"), String.class));
        return self;
    }

    /**
     * package_name is always written, even if it was never set. The entity type node must be an
     * ObjectNode for the cast to succeed.
     */
    public static JsonNode write(NeteaseMusic self) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type's node becomes the container, so package_name sits next to the keys the
        // nested type wrote. None of the nested types here writes a "package_name" key of its own.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(self.entity_type);
        objectNode.set("package_name", IntentUtils.writeSlot(self.package_name));
        return objectNode;
    }

    /**
     * Read by resolveEntityType, getEntityType and write. Each of these sees whatever the last
     * constructor or setEntityType stored.
     */
    @Required()
    private T entity_type;

    @Required()
    private Slot<String> package_name;

    /**
     * The no-arg and one-arg constructors leave package_name null. It has to be set with
     * setPackageName.
     */
    public NeteaseMusic() { }
    
    /**
     * This is the constructor read uses. package_name stays null until setPackageName runs right
     * after it.
     */
    public NeteaseMusic(T entity_type) {
        this.entity_type = entity_type;
    }
    
    public NeteaseMusic(T entity_type, Slot<String> package_name) {
        this.entity_type = entity_type;
        this.package_name = package_name;
    }

    /**
     * Supplies the stored entity type to the IntentionEntity base class, which does not hold its
     * own copy.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required()
    public T getEntityType() {
        return this.entity_type;
    }

    @Required()
    public Slot<String> getPackageName() {
        return this.package_name;
    }

    @Required()
    public NeteaseMusic setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Unlike the nested setters, this stores the slot without Optional wrapping. getPackageName
     * therefore returns exactly what was last passed here or to the two-argument constructor.
     */
    @Required()
    public NeteaseMusic setPackageName(Slot<String> package_name) {
        this.package_name = package_name;
        return this;
    }
}
