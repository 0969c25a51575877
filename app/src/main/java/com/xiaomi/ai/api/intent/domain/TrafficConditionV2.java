/*
 * Maps a traffic-condition intent to and from a Jackson tree. The top level holds an entity type
 * and three optional slots, all typed as PoiLocation. Unlike TrafficCondition's entity types,
 * several nested entity types here carry one slot of their own: a ModeType for distance, mode and
 * timeCost, a Route for route, and a PoiLocation for count. Those entity keys end up in the same
 * flat JSON object as the top-level slots. ModeType converts between names and constants and falls
 * back to its first constant for an unknown name.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.Slot;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public class TrafficConditionV2<T extends com.xiaomi.ai.api.intent.EntityType> extends com.xiaomi.ai.api.intent.IntentionEntity<T, com.xiaomi.ai.api.intent.general> {

    public enum ModeType {

        @JsonEnumDefaultValue
        NaviPref(0, "NaviPref"),                  //用户偏好的模式

        NaviDone(1, "NaviDone"),                  //用户已发起的模式

        NaviWhole(2, "NaviWhole"),                //全局

        NaviLeft(3, "NaviLeft"),                  //剩余

        ;

        /**
         * For these constants id equals the ordinal (0 to 3), and name equals the constant's
         * identifier.
         */
        private int id;

        private String name;

        ModeType(int _id, String _name) {
            this.id = _id;
            this.name = _name;
        }

        /**
         * Does a linear, case-sensitive scan over the constants, and any unmatched name falls back
         * to the first constant. find("NaviLeft") gives NaviLeft, while find("navileft") and
         * find(null) both give NaviPref, because equals(null) is false.
         */
        public static ModeType find(String name) {
            for (ModeType t : ModeType.values()) {
                if (t.name.equals(name))
                    return t;
            }
            return ModeType.values().length > 0 ? ModeType.values()[0] : null;
        }

        /**
         * read and write form a string pair: write returns the stored name, and read maps that
         * name back to the same constant.
         */
        public static ModeType read(String name) {
            return find(name);
        }

        /**
         * Throws NullPointerException when given null, since it calls getName on the argument.
         */
        public static String write(ModeType _t) {
            return _t.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return this.name;
        }

    }

    @com.xiaomi.ai.api.common.Required
    private T entity_type;

    /**
     * Holds one optional ModeType slot under the key distance_type; read takes only that key from
     * the node.
     */
    public static class distance implements com.xiaomi.ai.api.intent.EntityType {

        /**
         * Declares the reflection exceptions of IntentUtils.readSlot, which the data-free entity
         * types such as departureTime don't need.
         */
        public static distance read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            distance entityType = new distance();

            if ( node.has( "distance_type" ) ) {
                entityType.setDistanceType(IntentUtils.readSlot(node.get("distance_type"), ModeType.class));
            }

            return entityType;
        }

        /**
         * entityType is a concrete nested class rather than a raw generic, so distance_type.get()
         * is already a Slot and needs no cast, unlike the top-level write.
         */
        public static ObjectNode write(distance entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if ( entityType.distance_type.isPresent() ) {
                node.set( "distance_type", IntentUtils.writeSlot( entityType.distance_type.get() ) );
            }

            return node;
        }

        private Optional<Slot<ModeType>> distance_type = Optional.empty();

        public Optional<Slot<ModeType>> getDistanceType() {
            return distance_type;
        }

        public distance setDistanceType(Slot<ModeType> _distanceType) {
            this.distance_type = Optional.of(_distanceType);
            return this;
        }

    }

    /**
     * Holds one Route slot under the key route, read and written the same way as distance_type.
     */
    public static class route implements com.xiaomi.ai.api.intent.EntityType {

        public static route read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            route entityType = new route();

            if ( node.has( "route" ) ) {
                entityType.setRoute(IntentUtils.readSlot(node.get("route"), Route.class));
            }

            return entityType;
        }

        public static ObjectNode write(route entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if ( entityType.route.isPresent() ) {
                node.set( "route", IntentUtils.writeSlot( entityType.route.get() ) );
            }

            return node;
        }

        private Optional<Slot<Route>> route = Optional.empty();

        public Optional<Slot<Route>> getRoute() {
            return route;
        }

        public route setRoute(Slot<Route> _route) {
            this.route = Optional.of(_route);
            return this;
        }

    }

    /**
     * Stores its ModeType slot under the key value.
     */
    public static class mode implements com.xiaomi.ai.api.intent.EntityType {

        public static mode read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            mode entityType = new mode();

            if ( node.has( "value" ) ) {
                entityType.setValue(IntentUtils.readSlot(node.get("value"), ModeType.class));
            }

            return entityType;
        }

        public static ObjectNode write(mode entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if ( entityType.value.isPresent() ) {
                node.set( "value", IntentUtils.writeSlot( entityType.value.get() ) );
            }

            return node;
        }

        private Optional<Slot<ModeType>> value = Optional.empty();

        public Optional<Slot<ModeType>> getValue() {
            return value;
        }

        public mode setValue(Slot<ModeType> _value) {
            this.value = Optional.of(_value);
            return this;
        }

    }

    /**
     * Carries no data: read ignores the node and write returns an empty object, as congestion and
     * arrivalTime also do.
     */
    public static class departureTime implements com.xiaomi.ai.api.intent.EntityType {

        public static departureTime read(JsonNode node) {

            departureTime entityType = new departureTime();

            return entityType;
        }

        public static ObjectNode write(departureTime entityType) {

            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
    }

    /**
     * Follows the same pattern as distance but with the key time_type; both reuse ModeType.
     */
    public static class timeCost implements com.xiaomi.ai.api.intent.EntityType {

        public static timeCost read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            timeCost entityType = new timeCost();

            if ( node.has( "time_type" ) ) {
                entityType.setTimeType(IntentUtils.readSlot(node.get("time_type"), ModeType.class));
            }

            return entityType;
        }

        public static ObjectNode write(timeCost entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if ( entityType.time_type.isPresent() ) {
                node.set( "time_type", IntentUtils.writeSlot( entityType.time_type.get() ) );
            }

            return node;
        }

        private Optional<Slot<ModeType>> time_type = Optional.empty();

        public Optional<Slot<ModeType>> getTimeType() {
            return time_type;
        }

        public timeCost setTimeType(Slot<ModeType> _timeType) {
            this.time_type = Optional.of(_timeType);
            return this;
        }

    }

    public static class congestion implements com.xiaomi.ai.api.intent.EntityType {

        public static congestion read(JsonNode node) {

            congestion entityType = new congestion();

            return entityType;
        }

        public static ObjectNode write(congestion entityType) {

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
     * Its one slot, under the key name, holds a PoiLocation.
     */
    public static class count implements com.xiaomi.ai.api.intent.EntityType {

        public static count read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            count entityType = new count();

            if ( node.has( "name" ) ) {
                entityType.setName(IntentUtils.readSlot(node.get("name"), PoiLocation.class));
            }

            return entityType;
        }

        public static ObjectNode write(count entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if ( entityType.name.isPresent() ) {
                node.set( "name", IntentUtils.writeSlot( entityType.name.get() ) );
            }

            return node;
        }

        private Optional<Slot<PoiLocation>> name = Optional.empty();

        public Optional<Slot<PoiLocation>> getName() {
            return name;
        }

        public count setName(Slot<PoiLocation> _name) {
            this.name = Optional.of(_name);
            return this;
        }

    }

    /**
     * All three slots share PoiLocation, so they are read with the same target class and differ
     * only in their JSON key.
     */
    private Optional<Slot<PoiLocation>> origin = Optional.empty();
    private Optional<Slot<PoiLocation>> destination = Optional.empty();
    private Optional<Slot<PoiLocation>> pass_point = Optional.empty();

    /**
     * Leaves entity_type null until setEntityType is called; read always uses the other
     * constructor.
     */
    public TrafficConditionV2() {
    }

    public TrafficConditionV2(T _entityType){
        this.entity_type = _entityType;
    }
    /**
     * Gives the base class the stored entity type, so it follows every setEntityType call.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    /**
     * Builds the entity type first through IntentUtils.readEntityType with the type name
     * "TrafficConditionV2", then copies each slot whose key exists. has is true for a key holding
     * JSON null, so such a key still reaches readSlot.
     */
    public static TrafficConditionV2 read(JsonNode node, Optional<String> slotKeySet) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        TrafficConditionV2 trafficCondition_v2 = new TrafficConditionV2(IntentUtils.readEntityType(node, "TrafficConditionV2", slotKeySet));

        if(node.has("origin")) {
            trafficCondition_v2.setOrigin(IntentUtils.readSlot(node.get("origin"), PoiLocation.class));
        }
        if(node.has("destination")) {
            trafficCondition_v2.setDestination(IntentUtils.readSlot(node.get("destination"), PoiLocation.class));
        }
        if(node.has("pass_point")) {
            trafficCondition_v2.setPassPoint(IntentUtils.readSlot(node.get("pass_point"), PoiLocation.class));
        }
        return trafficCondition_v2;
    }

    /**
     * Starts from the entity type's object, so keys such as distance_type or route sit beside
     * origin, destination and pass_point in one flat object. node.set would replace a same-named
     * entity key, but none of the nested types use these three names.
     */
    public static JsonNode write(TrafficConditionV2 trafficCondition_v2) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast throws ClassCastException if writeEntityType yields a node that is not an
        // object node.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(trafficCondition_v2.entity_type);

        // The raw parameter erases the fields' generic types, so get() returns Object and the
        // (Slot) cast is needed for writeSlot.
        if(trafficCondition_v2.origin.isPresent()) {
            node.set("origin", IntentUtils.writeSlot((Slot) trafficCondition_v2.origin.get()));
        }
        if(trafficCondition_v2.destination.isPresent()) {
            node.set("destination", IntentUtils.writeSlot((Slot) trafficCondition_v2.destination.get()));
        }
        if(trafficCondition_v2.pass_point.isPresent()) {
            node.set("pass_point", IntentUtils.writeSlot((Slot) trafficCondition_v2.pass_point.get()));
        }
        return node;
    }

    public Optional<Slot<PoiLocation>> getDestination() {
        return destination;
    }

    @com.xiaomi.ai.api.common.Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<PoiLocation>> getOrigin() {
        return origin;
    }

    public Optional<Slot<PoiLocation>> getPassPoint() {
        return pass_point;
    }

    /**
     * Setters replace the slot through Optional.of and return this for chaining; none restores the
     * empty state.
     */
    public TrafficConditionV2 setDestination(Slot<PoiLocation> _destination) {
        this.destination = Optional.of(_destination);
        return this;
    }

    /**
     * write and resolveEntityType both read this field, so an instance from the no-arg constructor
     * needs it set first.
     */
    @com.xiaomi.ai.api.common.Required
    public TrafficConditionV2 setEntityType (T _entityType) {
        this.entity_type = _entityType;
        return this;
    }

    public TrafficConditionV2 setOrigin(Slot<PoiLocation> _origin) {
        this.origin = Optional.of(_origin);
        return this;
    }

    public TrafficConditionV2 setPassPoint(Slot<PoiLocation> _passPoint) {
        this.pass_point = Optional.of(_passPoint);
        return this;
    }

}
