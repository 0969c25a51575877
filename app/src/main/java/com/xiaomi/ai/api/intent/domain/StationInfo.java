/*
 * Maps a station-info intent entity to and from Jackson JSON trees. It also defines three nested
 * entity types (artist, content, seasonEpisode), each with its own static read/write pair. Each
 * read builds an empty object and sets only the slots whose keys appear in the node. Each write
 * emits only the slots that are present, so a key absent on input stays absent on output. The
 * outer entity also carries a required entity_type: read gets it from IntentUtils.readEntityType,
 * and write uses it as the base object before adding slot keys.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class StationInfo<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Field-less entity type, distinct from the artist slot field of the outer class; read ignores
     * its node and write always yields an empty object, so a round trip keeps only the type
     * itself.
     */
    public static class artist implements EntityType {
        public artist() {
        }

        public static artist read(JsonNode node) {
            return new artist();
        }

        public static ObjectNode write(artist value) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class content implements EntityType {
        public content() {
        }

        /**
         * Both keys are optional and independent: {"tag": ...} alone gives a content with type
         * still empty and tag set, and an empty node gives a content with neither.
         */
        public static content read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            content value = new content();
            if (node.has("type")) {
                value.setType(IntentUtils.readSlot(node.get("type"), String.class));
            }
            if (node.has("tag")) {
                value.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }
            return value;
        }

        public static ObjectNode write(content value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Emits type before tag; Jackson's ObjectNode keeps insertion order, so that is the
            // key order seen in serialized output.
            if (value.type.isPresent()) {
                node.set("type", IntentUtils.writeSlot(value.type.get()));
            }
            if (value.tag.isPresent()) {
                node.set("tag", IntentUtils.writeSlot(value.tag.get()));
            }
            return node;
        }

        /**
         * Both slots start as empty Optionals rather than null, so write can call isPresent on a
         * freshly constructed content.
         */
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();

        public Optional<Slot<String>> getType() {
            return type;
        }

        /**
         * Setters wrap the slot in Optional.of and return this so calls chain, e.g. new
         * content().setType(a).setTag(b); nothing in this class clears a slot back to empty once
         * set.
         */
        public content setType(Slot<String> type) {
            this.type = Optional.of(type);
            return this;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public content setTag(Slot<String> tag) {
            this.tag = Optional.of(tag);
            return this;
        }
    }

    public static class seasonEpisode implements EntityType {
        public seasonEpisode() {
        }

        /**
         * Reads season as Miai.Season and episode as Miai.Episode, each only if its key exists, so
         * a node holding just "episode" leaves season empty.
         */
        public static seasonEpisode read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            seasonEpisode value = new seasonEpisode();
            if (node.has("season")) {
                value.setSeason(IntentUtils.readSlot(node.get("season"), Miai.Season.class));
            }
            if (node.has("episode")) {
                value.setEpisode(IntentUtils.readSlot(node.get("episode"), Miai.Episode.class));
            }
            return value;
        }

        public static ObjectNode write(seasonEpisode value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (value.season.isPresent()) {
                node.set("season", IntentUtils.writeSlot(value.season.get()));
            }
            if (value.episode.isPresent()) {
                node.set("episode", IntentUtils.writeSlot(value.episode.get()));
            }
            return node;
        }

        private Optional<Slot<Miai.Episode>> episode = Optional.empty();
        private Optional<Slot<Miai.Season>> season = Optional.empty();

        public Optional<Slot<Miai.Episode>> getEpisode() {
            return episode;
        }

        public seasonEpisode setEpisode(Slot<Miai.Episode> episode) {
            this.episode = Optional.of(episode);
            return this;
        }

        public Optional<Slot<Miai.Season>> getSeason() {
            return season;
        }

        public seasonEpisode setSeason(Slot<Miai.Season> season) {
            this.season = Optional.of(season);
            return this;
        }
    }

    /**
     * The entity type is read first because the constructor needs it; then name (as
     * Miai.RadioName), sound_name, artist (as Miai.Artist) and content_provider are filled from
     * matching keys, and any other keys are ignored.
     */
    public static StationInfo read(JsonNode node, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StationInfo value = new StationInfo<>(IntentUtils.readEntityType(node, "StationInfo", entityType));
        if (node.has("name")) {
            value.setName(IntentUtils.readSlot(node.get("name"), Miai.RadioName.class));
        }
        if (node.has("sound_name")) {
            value.setSoundName(IntentUtils.readSlot(node.get("sound_name"), String.class));
        }
        if (node.has("artist")) {
            value.setArtist(IntentUtils.readSlot(node.get("artist"), Miai.Artist.class));
        }
        if (node.has("content_provider")) {
            value.setContentProvider(IntentUtils.readSlot(node.get("content_provider"), Miai.ContentProvider.class));
        }
        return value;
    }

    /**
     * The raw StationInfo parameter erases the field generics, so each get() yields Object and
     * must be cast to Slot before writeSlot; slot keys are added onto the node from
     * writeEntityType, and the ObjectNode cast throws ClassCastException if that node is another
     * kind.
     */
    public static JsonNode write(StationInfo value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        if (value.name.isPresent()) {
            node.set("name", IntentUtils.writeSlot((Slot) value.name.get()));
        }
        if (value.sound_name.isPresent()) {
            node.set("sound_name", IntentUtils.writeSlot((Slot) value.sound_name.get()));
        }
        if (value.artist.isPresent()) {
            node.set("artist", IntentUtils.writeSlot((Slot) value.artist.get()));
        }
        if (value.content_provider.isPresent()) {
            node.set("content_provider", IntentUtils.writeSlot((Slot) value.content_provider.get()));
        }
        return node;
    }

    /**
     * JSON keys are snake_case and match these field names, while accessors are camelCase, e.g.
     * sound_name is reached through getSoundName and setSoundName.
     */
    private Optional<Slot<Miai.RadioName>> name = Optional.empty();
    private Optional<Slot<String>> sound_name = Optional.empty();
    private Optional<Slot<Miai.Artist>> artist = Optional.empty();
    private Optional<Slot<Miai.ContentProvider>> content_provider = Optional.empty();

    /**
     * Set only through the one-argument constructor or setEntityType; the no-argument constructor
     * leaves it null.
     */
    @Required
    private T entity_type;

    public StationInfo() {
    }

    public StationInfo(T entityType) {
        this.entity_type = entityType;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * Returns the same field as getEntityType, so the IntentionEntity base and callers always see
     * one entity type.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public StationInfo setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public Optional<Slot<Miai.RadioName>> getName() {
        return name;
    }

    public StationInfo setName(Slot<Miai.RadioName> name) {
        this.name = Optional.of(name);
        return this;
    }

    public Optional<Slot<String>> getSoundName() {
        return sound_name;
    }

    public StationInfo setSoundName(Slot<String> soundName) {
        this.sound_name = Optional.of(soundName);
        return this;
    }

    public Optional<Slot<Miai.Artist>> getArtist() {
        return artist;
    }

    public StationInfo setArtist(Slot<Miai.Artist> artist) {
        this.artist = Optional.of(artist);
        return this;
    }

    public Optional<Slot<Miai.ContentProvider>> getContentProvider() {
        return content_provider;
    }

    public StationInfo setContentProvider(Slot<Miai.ContentProvider> contentProvider) {
        this.content_provider = Optional.of(contentProvider);
        return this;
    }
}
