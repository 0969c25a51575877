/*
 * Models a music-app intent as an entity type plus a required package_name slot, converting both
 * to and from Jackson trees. Eight nested classes are the possible entity types; each has a static
 * read that builds an instance from a tree and a static write that rebuilds one. Optional slots
 * are copied only when the key exists or the value is present, so absence survives a round trip.
 * The outer read resolves the entity type through IntentUtils.readEntityType under the name
 * "KugouMusic" and then reads package_name. The outer write does the reverse, starting from the
 * entity-type tree and adding package_name.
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
 * 酷狗音乐
 */
public class KugouMusic<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Has no slots, so read ignores its tree and write returns a fresh empty object;
     * playCollection, openRecentMusic and playLocalMusic follow the same shape.
     */
    public static class radio implements EntityType{
        
        public static radio read(JsonNode tree) {
        
            return new radio();
        }
    
        public static ObjectNode write(radio data) {
        
            return IntentUtils.objectMapper.createObjectNode();
        }
    
    }

    public static class playSpecificMusic implements EntityType{
        /**
         * Starts absent, so write emits no song_name key unless read found one or setSongName was
         * called.
         */
        private Optional<Slot<String>> song_name = Optional.absent();
        
        public static playSpecificMusic read(JsonNode tree)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            playSpecificMusic data = new playSpecificMusic();
        
            // Only a key that exists is handed to readSlot; a missing key leaves song_name absent.
            if (tree.has("song_name")) {
                data.setSongName(IntentUtils.readSlot(tree.get("song_name"), String.class));
            }
        
            return data;
        }
    
        public static ObjectNode write(playSpecificMusic data)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode tree = IntentUtils.objectMapper.createObjectNode();
        
            // Mirrors read: an absent slot writes no key at all rather than a null, so a tree {}
            // read and written back stays {}.
            if (data.song_name.isPresent()) {
                tree.set("song_name", IntentUtils.writeSlot(data.song_name.get()));
            }
        
            return tree;
        }
    
        public Optional<Slot<String>> getSongName() {
            return this.song_name;
        }
    
        public playSpecificMusic setSongName(Slot<String> v) {
            this.song_name = Optional.of(v);
            return this;
        }
    }

    /**
     * Same optional-slot shape as playSpecificMusic, keyed on "name" instead of "song_name".
     */
    public static class page implements EntityType{
        private Optional<Slot<String>> name = Optional.absent();
        
        public static page read(JsonNode tree) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            page data = new page();
        
            if (tree.has("name")) {
                data.setName(IntentUtils.readSlot(tree.get("name"), String.class));
            }
        
            return data;
        }
    
        public static ObjectNode write(page data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode tree = IntentUtils.objectMapper.createObjectNode();
        
            if (data.name.isPresent()) {
                tree.set("name", IntentUtils.writeSlot(data.name.get()));
            }
        
            return tree;
        }
    
        public Optional<Slot<String>> getName() {
            return this.name;
        }
    
        public page setName(Slot<String> v) {
            this.name = Optional.of(v);
            return this;
        }
    }

    public static class playCollection implements EntityType{
        
        public static playCollection read(JsonNode tree) {
        
            return new playCollection();
        }
    
        public static ObjectNode write(playCollection data) {
        
            return IntentUtils.objectMapper.createObjectNode();
        }
    
    }

    public static class playMode implements EntityType{
        /**
         * The slot value type is PlaybackMode.PlayMode, so read passes that class to readSlot
         * instead of String.class.
         */
        private Optional<Slot<PlaybackMode.PlayMode>> mode = Optional.absent();
        
        public static playMode read(JsonNode tree)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            playMode data = new playMode();
        
            if (tree.has("mode")) {
                data.setMode(IntentUtils.readSlot(tree.get("mode"), PlaybackMode.PlayMode.class));
            }
        
            return data;
        }
    
        public static ObjectNode write(playMode data)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode tree = IntentUtils.objectMapper.createObjectNode();
        
            if (data.mode.isPresent()) {
                tree.set("mode", IntentUtils.writeSlot(data.mode.get()));
            }
        
            return tree;
        }
    
        public Optional<Slot<PlaybackMode.PlayMode>> getMode() {
            return this.mode;
        }
    
        public playMode setMode(Slot<PlaybackMode.PlayMode> v) {
            this.mode = Optional.of(v);
            return this;
        }
    }

    /**
     * Reads and writes exactly like playSpecificMusic; the two differ only in the entity type they
     * produce.
     */
    public static class searchMusic implements EntityType{
        private Optional<Slot<String>> song_name = Optional.absent();
        
        
        public static searchMusic read(JsonNode tree)
                    throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        searchMusic data = new searchMusic();
    
        if (tree.has("song_name")) {
        data.setSongName(
            IntentUtils.readSlot(tree.get("song_name"), String.class)
        );
        }
    
        return data;
    }
    
        public static ObjectNode write(searchMusic data)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode tree = IntentUtils.objectMapper.createObjectNode();
        
            if (data.song_name.isPresent()) {
                tree.set("song_name", IntentUtils.writeSlot(data.song_name.get()));
            }
        
            return tree;
        }
    
        public Optional<Slot<String>> getSongName() {
            return this.song_name;
        }
    
        public searchMusic setSongName(Slot<String> v) {
            this.song_name = Optional.of(v);
            return this;
        }
    }

    public static class openRecentMusic implements EntityType{
        
        public static openRecentMusic read(JsonNode tree) {
        
            return new openRecentMusic();
        }
    
        public static ObjectNode write(openRecentMusic data) {
        
            return IntentUtils.objectMapper.createObjectNode();
        }
    
    }

    public static class playLocalMusic implements EntityType{
        
        public static playLocalMusic read(JsonNode tree) {
        
            return new playLocalMusic();
        }
    
        public static ObjectNode write(playLocalMusic data) {
        
            return IntentUtils.objectMapper.createObjectNode();
        }
    
    }

    @Required
    private T entity_type;
    
    @Required
    private Slot<String> package_name;
    
    /**
     * Returns the raw KugouMusic type, so T is unchecked; the concrete entity type is known only
     * from the object readEntityType returns.
     */
    public static KugouMusic read(JsonNode tree, Optional<String> domainName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        KugouMusic data = new KugouMusic(IntentUtils.readEntityType(tree, "KugouMusic", domainName));

        // Reads package_name without a has check, unlike the nested optional slots, so the tree is
        // expected to carry that key.
        data.setPackageName(IntentUtils.readSlot(tree.get("package_name"), String.class));
    
        return data;
    }

    public static JsonNode write(KugouMusic data)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Entity-type fields come first and package_name is set into the same object node; the
        // cast requires writeEntityType to return an ObjectNode.
        ObjectNode tree = (ObjectNode) IntentUtils.writeEntityType(data.entity_type);
    
        tree.set("package_name", IntentUtils.writeSlot(data.package_name));
    
        return tree;
    }

    /**
     * Returns the same field that getEntityType exposes, which is null if it was never set.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public KugouMusic() {}

    public KugouMusic(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Builds a complete instance with both required fields in one step.
     */
    public KugouMusic(T entityType, Slot<String> package_name) {
        this.entity_type = entityType;
        this.package_name = package_name;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Slot<String> getPackageName() {
        return this.package_name;
    }

    @Required
    public KugouMusic setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * Stores the slot directly, without the Optional wrapper the nested setters use, so passing
     * null leaves package_name null.
     */
    @Required
    public KugouMusic setPackageName(Slot<String> package_name) {
        this.package_name = package_name;
        return this;
    }
}
