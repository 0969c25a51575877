/*
 * Models a public-transport query as an entity with three optional string slots (bus name, origin
 * and destination) plus a required entity type T, and converts it to and from Jackson trees. read
 * gets the entity type from IntentUtils.readEntityType for the "PublicTransport" domain, then
 * fills only the slots whose keys are present. write begins from the node
 * IntentUtils.writeEntityType returns and adds only the present slots, under the same keys. The
 * three nested entity types carry no data, so any difference between them lies in which type is
 * chosen, not in slot values.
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

public class PublicTransport<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Both constructors set all three slots to Optional.empty(), so the getters hand back an
     * Optional rather than null.
     */
    private Optional<Slot<String>> bus_name;
    private Optional<Slot<String>> origin;
    private Optional<Slot<String>> destination;

    @Required
    private T entity_type;

    /**
     * nearBy, realtime and route share this empty shape: read does not look at the node, and write
     * returns {}.
     */
    public static class nearBy implements EntityType {

        public nearBy() {
        }

        public static nearBy read(JsonNode value) {
            return new nearBy();
        }

        public static ObjectNode write(nearBy nearBy) {
            ObjectNode write = IntentUtils.objectMapper.createObjectNode();
            return write;
        }
    }

    public static class realtime implements EntityType {

        public realtime() {
        }

        public static realtime read(JsonNode value) {
            return new realtime();
        }

        public static ObjectNode write(realtime realtime) {
            ObjectNode write = IntentUtils.objectMapper.createObjectNode();
            return write;
        }
    }

    public static class route implements EntityType {

        public route() {
        }

        public static route read(JsonNode value) {
            return new route();
        }

        public static ObjectNode write(route route) {
            ObjectNode write = IntentUtils.objectMapper.createObjectNode();
            return write;
        }
    }

    public Optional<Slot<String>> getBusName() {
        return this.bus_name;
    }

    /**
     * Setters return the raw PublicTransport for chaining; calling one twice replaces the earlier
     * slot.
     */
    public PublicTransport setBusName(Slot<String> bus_name) {
        this.bus_name = Optional.of(bus_name);
        return this;
    }

    public Optional<Slot<String>> getDestination() {
        return this.destination;
    }

    public PublicTransport setDestination(Slot<String> destination) {
        this.destination = Optional.of(destination);
        return this;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public PublicTransport setEntityType(T value) {
        this.entity_type = value;
        return this;
    }

    public Optional<Slot<String>> getOrigin() {
        return this.origin;
    }

    public PublicTransport setOrigin(Slot<String> origin) {
        this.origin = Optional.of(origin);
        return this;
    }

    public PublicTransport(T entity_type) {
        this.bus_name = Optional.empty();
        this.origin = Optional.empty();
        this.destination = Optional.empty();
        this.entity_type = entity_type;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    /**
     * entity_type stays null here until setEntityType is called, and both resolveEntityType and
     * write read that field directly.
     */
    public PublicTransport() {
        this.bus_name = Optional.empty();
        this.origin = Optional.empty();
        this.destination = Optional.empty();
    }

    public static PublicTransport read(JsonNode value, Optional<String> entityType)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        PublicTransport entity = new PublicTransport(IntentUtils.readEntityType(value, "PublicTransport", entityType));
        // Only keys present in the node are read; an absent key leaves its Optional empty, and
        // unknown keys are ignored.
        if (value.has("bus_name")) {
            entity.setBusName(IntentUtils.readSlot(value.get("bus_name"), String.class));
        }
        if (value.has("origin")) {
            entity.setOrigin(IntentUtils.readSlot(value.get("origin"), String.class));
        }
        if (value.has("destination")) {
            entity.setDestination(IntentUtils.readSlot(value.get("destination"), String.class));
        }
        return entity;
    }

    public static JsonNode write(PublicTransport entity)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode. set replaces any same-named
        // key already in that node, and empty slots add nothing.
        ObjectNode write = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.bus_name.isPresent()) {
            write.set("bus_name", IntentUtils.writeSlot((Slot) entity.bus_name.get()));
        }
        if (entity.origin.isPresent()) {
            write.set("origin", IntentUtils.writeSlot((Slot) entity.origin.get()));
        }
        if (entity.destination.isPresent()) {
            write.set("destination", IntentUtils.writeSlot((Slot) entity.destination.get()));
        }
        return write;
    }
}
