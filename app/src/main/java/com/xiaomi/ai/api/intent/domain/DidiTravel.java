/*
 * Converts a DidiTravel to and from JSON. read takes the type from IntentUtils.readEntityType,
 * always reads package_name, and reads origin, destination and car_type only when their keys
 * exist. write mirrors this, adding package_name every time and each optional slot only when
 * present. The nested classes implement EntityType and are used for T; none has fields, so each
 * reads as a new instance whatever the input and writes an empty object.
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

public class DidiTravel<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Optional slots start empty so write leaves their keys out; their setters wrap the argument
     * with Optional.of.
     */
    private Optional<Slot<String>> car_type=Optional.empty();

    private Optional<Slot<String>> destination=Optional.empty();

    @Required
    private T entity_type;

    /**
     * Required, yet both the no-argument and the one-argument constructors leave it null; only the
     * two-argument constructor or setPackageName fill it.
     */
    @Required
    private Slot<String> package_name;

    private Optional<Slot<String>> origin=Optional.empty();

    public DidiTravel() {
    }

    /**
     * The type is resolved first so the instance exists before any slot is set. package_name is
     * read with no has check, whereas the three optional keys are read only when has confirms
     * them, leaving absent ones empty.
     */
    public static DidiTravel read(JsonNode value, Optional<String> type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        DidiTravel result = new DidiTravel<>(IntentUtils.readEntityType(value, "DidiTravel", type));
        result.setPackageName(IntentUtils.readSlot(value.get("package_name"), String.class));
        if (value.has("origin")) {
            result.setOrigin(IntentUtils.readSlot(value.get("origin"), String.class));
        }
        if (value.has("destination")) {
            result.setDestination(IntentUtils.readSlot(value.get("destination"), String.class));
        }
        if (value.has("car_type")) {
            result.setCarType(IntentUtils.readSlot(value.get("car_type"), String.class));
        }
        return result;
    }

    /**
     * Example: a value with package_name set and only destination present yields the entity type's
     * object plus the keys package_name and destination, with no origin or car_type. The cast
     * requires the entity type's JSON to be an ObjectNode, and the Slot<String> casts are needed
     * because value is a raw DidiTravel.
     */
    public static JsonNode write(DidiTravel value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode result = (ObjectNode)IntentUtils.writeEntityType(value.entity_type);
        result.set("package_name", IntentUtils.writeSlot(value.package_name));
        if (value.origin.isPresent()) {
            result.set("origin", IntentUtils.writeSlot((Slot<String>)value.origin.get()));
        }
        if (value.destination.isPresent()) {
            result.set("destination", IntentUtils.writeSlot((Slot<String>)value.destination.get()));
        }
        if (value.car_type.isPresent()) {
            result.set("car_type", IntentUtils.writeSlot((Slot<String>)value.car_type.get()));
        }
        return result;
    }

    /**
     * Sets only the type; package_name must follow through setPackageName before write uses it.
     */
    public DidiTravel(final T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * The one constructor that fills both required fields.
     */
    public DidiTravel(final T entity_type, final Slot<String> package_name) {
        this.entity_type = entity_type;
        this.package_name = package_name;
    }

    /**
     * Returns the stored type to the superclass.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getCarType() {
        return this.car_type;
    }

    public Optional<Slot<String>> getDestination() {
        return this.destination;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getOrigin() {
        return this.origin;
    }

    @Required
    public Slot<String> getPackageName() {
        return this.package_name;
    }

    /**
     * Makes car_type present; this and the other optional setters return this for chaining.
     */
    public DidiTravel setCarType(final Slot<String> car_type) {
        this.car_type = Optional.of(car_type);
        return this;
    }

    public DidiTravel setDestination(final Slot<String> destination) {
        this.destination = Optional.of(destination);
        return this;
    }

    @Required
    public DidiTravel setEntityType(final T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public DidiTravel setOrigin(final Slot<String> origin) {
        this.origin = Optional.of(origin);
        return this;
    }

    /**
     * Assigns directly because package_name is required and never wrapped in Optional.
     */
    @Required
    public DidiTravel setPackageName(final Slot<String> package_name) {
        this.package_name = package_name;
        return this;
    }

    /**
     * Field-less entity type: read discards its input and write returns an empty object.
     */
    public static class toHomeZ implements EntityType
    {
        public static toHomeZ read(final JsonNode value) {
            return new toHomeZ();
        }

        public static ObjectNode write(final toHomeZ value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Field-less entity type, handled like toHomeZ.
     */
    public static class toCompanyZ implements EntityType
    {
        public static toCompanyZ read(final JsonNode value) {
            return new toCompanyZ();
        }

        public static ObjectNode write(final toCompanyZ value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Field-less entity type, handled like toHomeZ.
     */
    public static class taxiToDestZ implements EntityType
    {
        public static taxiToDestZ read(final JsonNode value) {
            return new taxiToDestZ();
        }

        public static ObjectNode write(final taxiToDestZ value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Field-less entity type, handled like toHomeZ.
     */
    public static class taxiFreeToFreeZ implements EntityType
    {
        public static taxiFreeToFreeZ read(final JsonNode value) {
            return new taxiFreeToFreeZ();
        }

        public static ObjectNode write(final taxiFreeToFreeZ value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Field-less entity type, handled like toHomeZ.
     */
    public static class helpSbZ implements EntityType
    {
        public static helpSbZ read(final JsonNode value) {
            return new helpSbZ();
        }

        public static ObjectNode write(final helpSbZ value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Field-less entity type, handled like toHomeZ.
     */
    public static class helpSbK implements EntityType
    {
        public static helpSbK read(final JsonNode value) {
            return new helpSbK();
        }

        public static ObjectNode write(final helpSbK value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Field-less entity type, handled like toHomeZ.
     */
    public static class defaultToHomeZ implements EntityType
    {
        public static defaultToHomeZ read(final JsonNode value) {
            return new defaultToHomeZ();
        }

        public static ObjectNode write(final defaultToHomeZ value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Field-less entity type, handled like toHomeZ; its JSON form is always an empty object.
     */
    public static class defaultToCompanyZ implements EntityType
    {
        public static defaultToCompanyZ read(final JsonNode value) {
            return new defaultToCompanyZ();
        }

        public static ObjectNode write(final defaultToCompanyZ value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
