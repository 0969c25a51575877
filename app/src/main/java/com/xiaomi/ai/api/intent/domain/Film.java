/*
 * Film models a film intention whose kind is a type parameter T, filled by one of the nested
 * marker classes (duration, boxOffice, rating, review, showtime, onShow, upcoming), plus three
 * optional slots: name, artist and playtime. The static read builds an instance from a JSON node
 * by first resolving the entity type through IntentUtils and then attaching each slot whose key is
 * present. The static write reverses this, starting from the node IntentUtils produces for the
 * entity type and adding only the slots that are present. Setters return this so calls can be
 * chained, and read fills slots through those same setters.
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

public class Film<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Optional fields only ever hold Optional.empty() or Optional.ofNullable(...) results. write calls c() and b() on each
     * one, so none of them may be set to null.
     */
    private Optional<Slot<String>> name = Optional.empty();

    /**
     * Artist slot holding a Miai.Artist value, written under the key "artist" only when present.
     */
    private Optional<Slot<Miai.Artist>> artist = Optional.empty();

    /**
     * Playtime slot with a Miai.Datetime value, stored under the key "playtime".
     */
    private Optional<Slot<Miai.Datetime>> playtime = Optional.empty();

    /**
     * Marker object naming which kind of film question this is; resolveEntityType returns it, and
     * write builds its output starting from it.
     */
    @Required
    private T entity_type;

    public Film() {
    }

    public Film setName(Slot<String> slot) {
        // Stored wrapped in an Optional so that write can test isPresent before emitting the key;
        // returning this allows chained setters.
        this.name = Optional.ofNullable(slot);
        return this;
    }

    public Film setArtist(Slot<Miai.Artist> slot) {
        this.artist = Optional.ofNullable(slot);
        return this;
    }

    public Film setPlaytime(Slot<Miai.Datetime> slot) {
        this.playtime = Optional.ofNullable(slot);
        return this;
    }

    public Optional<Slot<String>> getName() {
        return name;
    }

    public Optional<Slot<Miai.Artist>> getArtist() {
        return artist;
    }

    public Optional<Slot<Miai.Datetime>> getPlaytime() {
        return playtime;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Film setEntityType(T time) {
        this.entity_type = time;
        return this;
    }

    /**
     * Returns the same field as getEntityType, so the override and the getter cannot disagree.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    /**
     * Used by read, which supplies the resolved entity type before any slot is set.
     */
    public Film(T time) {
        this.entity_type = time;
    }


    /**
     * Marker entity type with no fields: read ignores the node and write emits an empty JSON
     * object, so the class itself is the only information carried.
     */
    public static class duration implements EntityType {

        public static duration read(JsonNode node) {
            return new duration();
        }

        public static ObjectNode write(duration entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class boxOffice implements EntityType {

        public static boxOffice read(JsonNode node) {
            return new boxOffice();
        }

        public static ObjectNode write(boxOffice entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class rating implements EntityType {

        public static rating read(JsonNode node) {
            return new rating();
        }

        public static ObjectNode write(rating entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class review implements EntityType {

        public static review read(JsonNode node) {
            return new review();
        }

        public static ObjectNode write(review entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class showtime implements EntityType {

        public static showtime read(JsonNode node) {
            return new showtime();
        }

        public static ObjectNode write(showtime entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class onShow implements EntityType {

        public static onShow read(JsonNode node) {
            return new onShow();
        }

        public static ObjectNode write(onShow entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Last of the empty markers; like the others, it serializes to {} and deserializes without
     * looking at the node.
     */
    public static class upcoming implements EntityType {

        public static upcoming read(JsonNode node) {
            return new upcoming();
        }

        public static ObjectNode write(upcoming entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    /**
     * The entity type is resolved first, using the label "Film" and function_name, so the instance
     * exists before any slot is attached. Each key is read only under its own check, and an absent
     * key leaves that field at Optional.empty().
     */
    public static Film read(JsonNode node, Optional<java.lang.String> function_name) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Film instance = new Film(IntentUtils.readEntityType(node, "Film", function_name));
        if (node.has("name")) {
            instance.setName(IntentUtils.readSlot(node.get("name"), java.lang.String.class));
        }
        if (node.has("artist")) {
            instance.setArtist(IntentUtils.readSlot(node.get("artist"), Miai.Artist.class));
        }
        if (node.has("playtime")) {
            instance.setPlaytime(IntentUtils.readSlot(node.get("playtime"), Miai.Datetime.class));
        }
        return instance;
    }

    public static JsonNode write(Film intentionEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode; any other JsonNode would
        // throw ClassCastException here, before any slot is added.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(intentionEntity.entity_type);
        // Absent slots are skipped, so reading this output back leaves the matching fields empty,
        // and the round trip preserves which slots were set.
        if (intentionEntity.name.isPresent()) {
            node.set("name", IntentUtils.writeSlot((Slot<java.lang.String>) intentionEntity.name.get()));
        }
        if (intentionEntity.artist.isPresent()) {
            node.set("artist", IntentUtils.writeSlot((Slot<Miai.Artist>) intentionEntity.artist.get()));
        }
        if (intentionEntity.playtime.isPresent()) {
            node.set("playtime", IntentUtils.writeSlot((Slot<Miai.Datetime>) intentionEntity.playtime.get()));
        }
        return node;
    }

}
