/*
 * Models a takeaway intent as an entity with optional name and city slots plus a required entity
 * type of the generic type T, and converts it to and from Jackson JSON trees. read asks
 * IntentUtils.readEntityType for the type value, builds the entity with it, then fills in only the
 * slot keys present in the node. write goes the other way: it starts from the object
 * IntentUtils.writeEntityType returns and adds the slots that are set. The nested trace, history
 * and arrivalTime classes implement EntityType, so they can serve as T, and each has its own
 * static read and write pair.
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

public class Takeaway<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> name;
    private Optional<Slot<Miai.City>> city;
    /**
     * Not wrapped in Optional and given no default, so after the no-arg constructor it stays null
     * until setEntityType is called.
     */
    @Required private T entity_type;

    /**
     * Both constructors start name and city at Optional.empty(). read leaves a field at that value when its
     * key check is false.
     */
    public Takeaway() {
        this.name = Optional.empty();
        this.city = Optional.empty();
    }

    public Takeaway(T entityType) {
        this.name = Optional.empty();
        this.city = Optional.empty();
        this.entity_type = entityType;
    }

    @Override
    protected T resolveEntityType() {
        // Returns the stored field unchanged, so an instance built with the no-arg constructor and
        // never given a type resolves to null.
        return entity_type;
    }

    public Optional<Slot<String>> getName() {
        return name;
    }

    public Optional<Slot<Miai.City>> getCity() {
        return city;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Takeaway setName(Slot<String> name) {
        // ofNullable means passing null resets the slot to empty, and write then leaves the "name"
        // key out.
        this.name = Optional.ofNullable(name);
        return this;
    }

    public Takeaway setCity(Slot<Miai.City> city) {
        this.city = Optional.ofNullable(city);
        return this;
    }

    @Required
    public Takeaway setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * The entity type is resolved first, under the label "Takeaway". name and city are read only
     * when node.has for their key is true. Otherwise they keep their constructor value.
     */
    public static Takeaway read(JsonNode node, Optional<String> entity_type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The raw constructor accepts whatever readEntityType returns as the type argument, so the
        // result is only known as Takeaway<?>.
        Takeaway<?> entity = new Takeaway(IntentUtils.readEntityType(node, "Takeaway", entity_type));
        if (node.has("name")) {
            entity.setName(IntentUtils.readSlot(node.get("name"), String.class));
        }
        if (node.has("city")) {
            entity.setCity(IntentUtils.readSlot(node.get("city"), Miai.City.class));
        }
        return entity;
    }

    public static JsonNode write(Takeaway entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Throws ClassCastException unless writeEntityType returns an ObjectNode. Keys are added in name,
        // city order, each only when its c() check holds.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        // An empty slot adds no key, so writing an entity and reading the result back gives an
        // empty slot again rather than an explicit null.
        if (entity.name.isPresent()) {
            node.set("name", IntentUtils.writeSlot((Slot<String>) entity.name.get()));
        }
        if (entity.city.isPresent()) {
            node.set("city", IntentUtils.writeSlot((Slot<Miai.City>) entity.city.get()));
        }
        return node;
    }

    public static class trace implements EntityType {
        public trace() {
        }

        /**
         * The node is never inspected: any input, even one with extra keys, yields a fresh trace
         * with no state.
         */
        public static trace read(JsonNode node) {
            return new trace();
        }

        public static ObjectNode write(trace entity) {
            // A trace has no fields, so the result is always an empty JSON object, {}.
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class history implements EntityType {
        @Required private Slot<Miai.Datetime> datetime;

        public history() {
        }

        public history(Slot<Miai.Datetime> datetime) {
            this.datetime = datetime;
        }

        @Required
        public Slot<Miai.Datetime> getDatetime() {
            return datetime;
        }

        @Required
        public history setDatetime(Slot<Miai.Datetime> datetime) {
            this.datetime = datetime;
            return this;
        }

        /**
         * datetime is required, so it is read with no node.has check, unlike the optional fields.
         */
        public static history read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            history entity = new history();
            // Jackson's get returns null when "datetime" is absent, and that null goes straight to
            // readSlot.
            entity.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
            return entity;
        }

        public static ObjectNode write(history entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Written with no presence check, mirroring read, so the key is always emitted for a
            // history.
            node.set("datetime", IntentUtils.writeSlot(entity.datetime));
            return node;
        }
    }

    public static class arrivalTime implements EntityType {
        public arrivalTime() {
        }

        /**
         * Like trace, the node is ignored and the type is fieldless; write below also returns an
         * empty object.
         */
        public static arrivalTime read(JsonNode node) {
            return new arrivalTime();
        }

        public static ObjectNode write(arrivalTime entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }
}
