/*
 * Converts a traffic-condition intent between a Jackson JSON tree and an object that holds an
 * entity type plus seven optional slots. read builds the entity type from the node first and then
 * copies each slot whose key is present. write starts from the entity type's own JSON object and
 * adds only the slots that are present, so in both directions a missing key corresponds to an
 * empty slot. The four nested entity types carry no data. Setters return this so calls can be
 * chained.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.Slot;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class TrafficCondition<T extends com.xiaomi.ai.api.intent.EntityType> extends com.xiaomi.ai.api.intent.IntentionEntity<T, com.xiaomi.ai.api.intent.general> {

    @com.xiaomi.ai.api.common.Required
    private T entity_type;

    /**
     * Has no fields: read ignores the node it is given and write always returns a fresh empty
     * object, so a round trip yields {} whatever the input was.
     */
    public static class distance implements com.xiaomi.ai.api.intent.EntityType {

        public static distance read(JsonNode node) {

            distance entityType = new distance();

            return entityType;
        }

        public static ObjectNode write(distance entityType) {

            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
    }

    public static class route implements com.xiaomi.ai.api.intent.EntityType {

        public static route read(JsonNode node) {

            route entityType = new route();

            return entityType;
        }

        public static ObjectNode write(route entityType) {

            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
    }

    public static class timeCost implements com.xiaomi.ai.api.intent.EntityType {

        public static timeCost read(JsonNode node) {

            timeCost entityType = new timeCost();

            return entityType;
        }

        public static ObjectNode write(timeCost entityType) {

            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
    }

    public static class arrivalTime implements com.xiaomi.ai.api.intent.EntityType {

        public static arrivalTime read(JsonNode node) {

            arrivalTime entityType = new arrivalTime();

            return entityType;
        }

        public static ObjectNode write(arrivalTime entityType) {

            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
    }

    /**
     * Each slot starts empty and only its setter fills it; no method here turns a slot back to
     * empty, so write emits a key for every slot that was ever set.
     */
    private Optional<Slot<String>> direct_mode = Optional.empty();
    private Optional<Slot<String>> origin = Optional.empty();
    private Optional<Slot<String>> destination = Optional.empty();
    private Optional<Slot<String>> travel_prefer = Optional.empty();
    private Optional<Slot<String>> tag = Optional.empty();
    /**
     * This is the only numeric slot: read asks IntentUtils.readSlot for Integer.class here, where
     * every other slot uses String.class.
     */
    private Optional<Slot<Integer>> offset = Optional.empty();
    private Optional<Slot<String>> relative_loc = Optional.empty();

    public TrafficCondition() {
    }

    public TrafficCondition(T _entityType){
        this.entity_type = _entityType;
    }
    /**
     * Returns the stored entity type, so the base class sees whatever the constructor or the
     * latest setEntityType supplied, including null from the no-arg constructor.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    /**
     * Returns a raw TrafficCondition built around whatever IntentUtils.readEntityType returns for
     * the node, the type name and slotKeySet. Reflection exceptions from that helper and from
     * readSlot propagate, because none are caught.
     */
    public static TrafficCondition read(JsonNode node, Optional<String> slotKeySet) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        TrafficCondition trafficCondition = new TrafficCondition(IntentUtils.readEntityType(node, "TrafficCondition", slotKeySet));

        // JsonNode.has is true even when the key holds JSON null, so such a key still reaches
        // readSlot and its slot becomes present; keys not checked below are ignored.
        if(node.has("direct_mode")) {
            trafficCondition.setDirectMode(IntentUtils.readSlot(node.get("direct_mode"), String.class));
        }
        if(node.has("origin")) {
            trafficCondition.setOrigin(IntentUtils.readSlot(node.get("origin"), String.class));
        }
        if(node.has("destination")) {
            trafficCondition.setDestination(IntentUtils.readSlot(node.get("destination"), String.class));
        }
        if(node.has("travel_prefer")) {
            trafficCondition.setTravelPrefer(IntentUtils.readSlot(node.get("travel_prefer"), String.class));
        }
        if(node.has("tag")) {
            trafficCondition.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
        }
        if(node.has("offset")) {
            trafficCondition.setOffset(IntentUtils.readSlot(node.get("offset"), Integer.class));
        }
        if(node.has("relative_loc")) {
            trafficCondition.setRelativeLoc(IntentUtils.readSlot(node.get("relative_loc"), String.class));
        }
        return trafficCondition;
    }

    /**
     * ObjectNode keeps insertion order, so the slot keys follow the entity type's keys in the
     * fixed order below; node.set replaces any same-named key the entity type already wrote.
     */
    public static JsonNode write(TrafficCondition trafficCondition) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast throws ClassCastException if writeEntityType returns a node that is not an
        // object node.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(trafficCondition.entity_type);

        // The parameter is a raw TrafficCondition, so its fields lose their generic types and
        // get() yields Object; the (Slot) cast gives writeSlot a type it accepts.
        if(trafficCondition.direct_mode.isPresent()) {
            node.set("direct_mode", IntentUtils.writeSlot((Slot) trafficCondition.direct_mode.get()));
        }
        if(trafficCondition.origin.isPresent()) {
            node.set("origin", IntentUtils.writeSlot((Slot) trafficCondition.origin.get()));
        }
        if(trafficCondition.destination.isPresent()) {
            node.set("destination", IntentUtils.writeSlot((Slot) trafficCondition.destination.get()));
        }
        if(trafficCondition.travel_prefer.isPresent()) {
            node.set("travel_prefer", IntentUtils.writeSlot((Slot) trafficCondition.travel_prefer.get()));
        }
        if(trafficCondition.tag.isPresent()) {
            node.set("tag", IntentUtils.writeSlot((Slot) trafficCondition.tag.get()));
        }
        if(trafficCondition.offset.isPresent()) {
            node.set("offset", IntentUtils.writeSlot((Slot) trafficCondition.offset.get()));
        }
        if(trafficCondition.relative_loc.isPresent()) {
            node.set("relative_loc", IntentUtils.writeSlot((Slot) trafficCondition.relative_loc.get()));
        }
        return node;
    }

    public Optional<Slot<String>> getDestination() {
        return destination;
    }

    public Optional<Slot<String>> getDirectMode() {
        return direct_mode;
    }

    @com.xiaomi.ai.api.common.Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<Integer>> getOffset() {
        return offset;
    }

    public Optional<Slot<String>> getOrigin() {
        return origin;
    }

    public Optional<Slot<String>> getRelativeLoc() {
        return relative_loc;
    }

    public Optional<Slot<String>> getTag() {
        return tag;
    }

    public Optional<Slot<String>> getTravelPrefer() {
        return travel_prefer;
    }

    /**
     * Wraps the slot with Optional.of, replacing any earlier value, and returns this for chaining.
     */
    public TrafficCondition setDestination(Slot<String> _destination) {
        this.destination = Optional.of(_destination);
        return this;
    }

    public TrafficCondition setDirectMode(Slot<String> _directMode) {
        this.direct_mode = Optional.of(_directMode);
        return this;
    }

    /**
     * This is the only way to change the entity type after construction. write and
     * resolveEntityType both read this field, so set it before either runs on an instance built
     * with the no-arg constructor.
     */
    @com.xiaomi.ai.api.common.Required
    public TrafficCondition setEntityType (T _entityType) {
        this.entity_type = _entityType;
        return this;
    }

    public TrafficCondition setOffset(Slot<Integer> _offset) {
        this.offset = Optional.of(_offset);
        return this;
    }

    public TrafficCondition setOrigin(Slot<String> _origin) {
        this.origin = Optional.of(_origin);
        return this;
    }

    public TrafficCondition setRelativeLoc(Slot<String> _relativeLoc) {
        this.relative_loc = Optional.of(_relativeLoc);
        return this;
    }

    public TrafficCondition setTag(Slot<String> _tag) {
        this.tag = Optional.of(_tag);
        return this;
    }

    public TrafficCondition setTravelPrefer(Slot<String> _travelPrefer) {
        this.travel_prefer = Optional.of(_travelPrefer);
        return this;
    }

}
