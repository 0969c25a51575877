/*
 * Maps a station-playlist intent entity to and from JSON. read takes its entity type from
 * IntentUtils.readEntityType and sets the single optional name slot, as a String, only when a
 * "name" key exists. write starts from the entity-type node and adds "name" only when it is set.
 * The nested collect type has no fields, so its read ignores the node and its write always returns
 * an empty object.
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

public class StationPlaylist<T extends EntityType> extends IntentionEntity<T, general> {

    public static class collect implements EntityType {
        public collect() {
        }

        public static collect read(JsonNode node) {
            return new collect();
        }

        public static ObjectNode write(collect value) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static StationPlaylist read(JsonNode node, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StationPlaylist value = new StationPlaylist<>(IntentUtils.readEntityType(node, "StationPlaylist", entityType));
        if (node.has("name")) {
            value.setName(IntentUtils.readSlot(node.get("name"), String.class));
        }
        return value;
    }

    /**
     * The parameter is a raw StationPlaylist, so name.get() comes back as Object and needs the
     * Slot cast before writeSlot.
     */
    public static JsonNode write(StationPlaylist value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        if (value.name.isPresent()) {
            node.set("name", IntentUtils.writeSlot((Slot) value.name.get()));
        }
        return node;
    }

    private Optional<Slot<String>> name = Optional.empty();

    /**
     * Filled by read through the one-argument constructor; the no-argument constructor leaves it
     * null until setEntityType is called.
     */
    @Required
    private T entity_type;

    public StationPlaylist() {
    }

    public StationPlaylist(T entityType) {
        this.entity_type = entityType;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public StationPlaylist setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public Optional<Slot<String>> getName() {
        return name;
    }

    public StationPlaylist setName(Slot<String> name) {
        this.name = Optional.of(name);
        return this;
    }
}
