/*
 * Maps an intention with four optional string slots and a required entity type to and from JSON.
 * read first builds the instance around the entity type that IntentUtils.readEntityType derives
 * from the root, the name "Cab" and the optional type hint. It then copies a slot only when its
 * snake_case key exists in the node. write starts from the node IntentUtils.writeEntityType
 * returns for the entity type and adds only the slots that are present, so an absent key stays
 * absent in both directions. The nested functions type applies the same optional-slot pattern to a
 * single name slot.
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

public class Cab<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Unlike intentions that report a fixed general type, this returns the stored entity type,
     * which stays null after the no-arg constructor until setEntityType is called.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }
    
    /**
     * Each optional slot starts empty; a setter switches it to present, and write emits only
     * present slots.
     */
    private Optional<Slot<String>> origin = Optional.empty();
    private Optional<Slot<String>> destination = Optional.empty();
    private Optional<Slot<String>> car_type = Optional.empty();
    private Optional<Slot<String>> package_name = Optional.empty();
    @Required
    private T entity_type;
    
    /**
     * The entity type is read first because the constructor needs it; each slot key is then
     * optional, and a missing key leaves its field empty rather than failing.
     */
    public static Cab read(JsonNode root, Optional<String> type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Cab result = new Cab<>(IntentUtils.readEntityType(root, "Cab", type));
        if (root.has("origin")) {
            result.setOrigin(IntentUtils.readSlot(root.get("origin"), String.class));
        }
        if (root.has("destination")) {
            result.setDestination(IntentUtils.readSlot(root.get("destination"), String.class));
        }
        if (root.has("car_type")) {
            result.setCarType(IntentUtils.readSlot(root.get("car_type"), String.class));
        }
        if (root.has("package_name")) {
            result.setPackageName(IntentUtils.readSlot(root.get("package_name"), String.class));
        }
        return result;
    }

    public static JsonNode write(Cab intention) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast is needed to call set on the node; it would throw ClassCastException if
        // writeEntityType returned a non-object node.
        ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(intention.entity_type);
        if (intention.origin.isPresent()) {
            root.set("origin", IntentUtils.writeSlot((Slot) intention.origin.get()));
        }
        if (intention.destination.isPresent()) {
            root.set("destination", IntentUtils.writeSlot((Slot) intention.destination.get()));
        }
        if (intention.car_type.isPresent()) {
            root.set("car_type", IntentUtils.writeSlot((Slot) intention.car_type.get()));
        }
        if (intention.package_name.isPresent()) {
            root.set("package_name", IntentUtils.writeSlot((Slot) intention.package_name.get()));
        }
        return root;
    }

    public Optional<Slot<String>> getOrigin() {
        return this.origin;
    }

    /**
     * Setters return this so calls chain: new Cab<>(type).setOrigin(a).setDestination(b) leaves
     * car_type and package_name empty, and write then emits only origin and destination.
     */
    public Cab setOrigin(Slot<String> origin) {
        this.origin = Optional.of(origin);
        return this;
    }

    public Optional<Slot<String>> getDestination() {
        return this.destination;
    }

    public Cab setDestination(Slot<String> destination) {
        this.destination = Optional.of(destination);
        return this;
    }

    public Optional<Slot<String>> getCarType() {
        return this.car_type;
    }

    public Cab setCarType(Slot<String> carType) {
        this.car_type = Optional.of(carType);
        return this;
    }

    public Optional<Slot<String>> getPackageName() {
        return this.package_name;
    }

    public Cab setPackageName(Slot<String> packageName) {
        this.package_name = Optional.of(packageName);
        return this;
    }

    public Cab() {
        super();
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Cab setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * Used by read, which gets the entity type from IntentUtils.readEntityType before any slot is
     * set.
     */
    public Cab(T entityType) {
        super();
        this.entity_type = entityType;
    }

    public static class functions implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();
        
        public static functions read(JsonNode root) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            functions result = new functions();
            if (root.has("name")) {
                result.setName(IntentUtils.readSlot(root.get("name"), String.class));
            }
            return result;
        }

        /**
         * An entity with no name set writes as an empty object, and reading that object gives back
         * an entity whose name is empty.
         */
        public static ObjectNode write(functions entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            if (entity.name.isPresent()) {
                root.set("name", IntentUtils.writeSlot(entity.name.get()));
            }
            return root;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public functions setName(Slot<String> name) {
            this.name = Optional.of(name);
            return this;
        }

    }

}
