/*
 * Maps a tourist-attraction intent entity to and from Jackson JSON nodes. read takes the entity
 * type from IntentUtils.readEntityType under the "TouristAttractions" name, then the required name
 * slot and an optional location slot whose value is a Miai.Location. write starts from the object
 * node that IntentUtils.writeEntityType makes for the entity type and adds those slots. Of the
 * nested entity types, only ticket carries data, an optional name slot; site, area, introduction
 * and businessHour are empty markers whose write returns an empty object node.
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

public class TouristAttractions<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Starts as Optional.empty() so write can call isPresent without a null check; setLocation
     * keeps it non-null by wrapping with Optional.ofNullable.
     */
    private Optional<Slot<Miai.Location>> location = Optional.empty();

    /**
     * Returned by both resolveEntityType and getEntityType, and serialized first by write so its
     * keys form the base of the output.
     */
    @Required
    private T entity_type;
    /**
     * Always set by read and always emitted by write; the no-arg and single-argument constructors
     * leave it null until setName is called.
     */
    @Required
    private Slot<String> name;

    /**
     * Leaves entity_type and name null until their setters run; location still starts empty.
     */
    public TouristAttractions() {}

    public static TouristAttractions read(JsonNode node, Optional<String> variant) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        TouristAttractions result = new TouristAttractions(
                IntentUtils.readEntityType(node, "TouristAttractions", variant)
        );
        // name is read with no guard. location is read only when node.has("location") holds, so
        // otherwise it stays at Optional.empty().
        result.setName(IntentUtils.readSlot(node.get("name"), String.class));
        if (node.has("location")) {
            result.setLocation(IntentUtils.readSlot(node.get("location"), Miai.Location.class));
        }
        return result;
    }

    public static JsonNode write(TouristAttractions value) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast throws ClassCastException if writeEntityType returns an JsonNode that is not an ObjectNode.
        ObjectNode obj = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        // ObjectNode.set replaces any "name" key already present in the entity type's node.
        obj.set("name", IntentUtils.writeSlot(value.name));
        // When location is empty the key is omitted, matching read, which leaves the field empty
        // when the key is missing.
        if (value.location.isPresent()) {
            obj.set("location", IntentUtils.writeSlot((Slot<Miai.Location>)value.location.get()));
        }
        return obj;
    }

    public TouristAttractions(T entity_type) {
        this.entity_type = entity_type;
    }

    public TouristAttractions(T entity_type, Slot<String> name) {
        this.entity_type = entity_type;
        this.name = name;
    }

    /**
     * Returns the stored entity_type unchanged.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<Miai.Location>> getLocation() {
        return location;
    }

    @Required
    public Slot<String> getName() {
        return name;
    }

    @Required
    public TouristAttractions setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public TouristAttractions setLocation(Slot<Miai.Location> value) {
        this.location = Optional.ofNullable(value);
        return this;
    }

    /**
     * Stored as passed with no Optional wrapping, unlike setLocation.
     */
    @Required
    public TouristAttractions setName(Slot<String> name) {
        this.name = name;
        return this;
    }

    public static class site implements EntityType {
        public site() {}

        public static site read(JsonNode node) {
            return new site();
        }

        public static ObjectNode write(site value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class area implements EntityType {
        public area() {}

        public static area read(JsonNode node) {
            return new area();
        }

        public static ObjectNode write(area value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * The only nested entity type here with data: a single optional name slot that starts empty.
     */
    public static class ticket implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();

        public ticket() {}

        public static ticket read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ticket result = new ticket();
            // An absent name key leaves name at Optional.empty(). write then omits the key, so a round trip
            // keeps the absence.
            if (node.has("name")) {
                result.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }
            return result;
        }

        public static ObjectNode write(ticket value) throws
                IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Starts from a fresh empty node and adds "name" only when the slot is present, so a
            // ticket with no name writes as {}.
            ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
            if (value.name.isPresent()) {
                obj.set("name", IntentUtils.writeSlot(value.name.get()));
            }
            return obj;
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        /**
         * Wraps the argument with Optional.ofNullable, so write's isPresent check decides whether
         * "name" is emitted.
         */
        public ticket setName(Slot<String> value) {
            this.name = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Stateless marker: read ignores its node and write returns a new empty object node.
     */
    public static class introduction implements EntityType {
        public introduction() {}

        public static introduction read(JsonNode node) {
            return new introduction();
        }

        public static ObjectNode write(introduction value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Stateless marker like introduction: nothing is read from the node, and each write call
     * returns a new empty object node.
     */
    public static class businessHour implements EntityType {
        public businessHour() {}

        public static businessHour read(JsonNode node) {
            return new businessHour();
        }

        public static ObjectNode write(businessHour value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

}
