/*
 * Models a navigation intent as a typed entity that holds a required direct-mode slot and optional
 * destination, origin, pass-point, route, app and feature slots, and converts it to and from
 * Jackson JSON trees. The static read builds an instance from the entity type that
 * IntentUtils.readEntityType resolves, then fills slots key by key. The static write reverses
 * this: it emits direct_mode with no check and emits each optional key only when its field reports
 * isPresent(). The nested EntityType classes follow the same static read/write pairing, where most
 * carry no data and map to an empty object, while routePoint, route and destination wrap optional
 * slots. The three enums convert by exact name match and fall back to their first constant.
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

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public class NavigationV2<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Carries no fields: read ignores its input node entirely and write returns a fresh empty
     * object, so any node read here writes back as {}.
     */
    public static class vehicleViolation implements EntityType {
        
        public static vehicleViolation read(JsonNode objectNode) {
            return new vehicleViolation();
        }
        
        public static ObjectNode write(vehicleViolation self) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Same no-data shape as vehicleViolation, so the content of the input node is discarded on
     * read.
     */
    public static class speed implements EntityType {
        
        public static speed read(JsonNode objectNode) {
            return new speed();
        }
        
        public static ObjectNode write(speed self) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Wraps at most one PoiLocation slot under the JSON key "name".
     */
    public static class routePoint implements EntityType {
        
        public static routePoint read(JsonNode objectNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            routePoint self = new routePoint();
            // Because of the key check, a node without "name" leaves the slot at its initial
            // Optional.empty() instead of passing to readSlot.
            if (objectNode.has("name")) {
                self.setName(IntentUtils.readSlot(objectNode.get("name"), PoiLocation.class));
            }
            return self;
        }

        /**
         * Emits "name" only when the field reports isPresent(), mirroring read, so a routePoint
         * read from a node without "name" writes back as an empty object.
         */
        public static ObjectNode write(routePoint self) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (self.name.isPresent()) {
                objectNode.set("name", IntentUtils.writeSlot(self.name.get()));
            }
            return objectNode;
        }

        private Optional<Slot<PoiLocation>> name = Optional.empty();

        public routePoint() { }

        public Optional<Slot<PoiLocation>> getName() {
            return this.name;
        }

        /**
         * Goes through Optional.ofNullable rather than assigning the slot directly, like every
         * Optional-typed setter in this class.
         */
        public routePoint setName(Slot<PoiLocation> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    public static class route implements EntityType {
        
        /**
         * The JSON key "route" matches the field name, so a node {"route": ...} yields a route
         * wrapping a Slot of Route, and a node without that key leaves the field at
         * Optional.empty().
         */
        public static route read(JsonNode objectNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            route self = new route();
            if (objectNode.has("route")) {
                self.setRoute(IntentUtils.readSlot(objectNode.get("route"), Route.class));
            }
            return self;
        }

        public static ObjectNode write(route self) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (self.route.isPresent()) {
                objectNode.set("route", IntentUtils.writeSlot(self.route.get()));
            }
            return objectNode;
        }

        private Optional<Slot<Route>> route = Optional.empty();

        public route() { }

        public Optional<Slot<Route>> getRoute() {
            return this.route;
        }

        public route setRoute(Slot<Route> route) {
            this.route = Optional.ofNullable(route);
            return this;
        }
    }

    /**
     * Another field-less marker; read and write never touch JSON content.
     */
    public static class overSpeed implements EntityType {
        
        public static overSpeed read(JsonNode objectNode) {
            return new overSpeed();
        }
        
        public static ObjectNode write(overSpeed self) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class originLocation implements EntityType {
        
        public static originLocation read(JsonNode objectNode) {
            return new originLocation();
        }
        
        public static ObjectNode write(originLocation self) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class origin implements EntityType {
        
        public static origin read(JsonNode objectNode) {
            return new origin();
        }
        
        public static ObjectNode write(origin self) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class guide implements EntityType {
        
        public static guide read(JsonNode objectNode) {
            return new guide();
        }
        
        public static ObjectNode write(guide self) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class electricity implements EntityType {
        
        public static electricity read(JsonNode objectNode) {
            return new electricity();
        }
        
        public static ObjectNode write(electricity self) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Holds two independent PoiLocation slots keyed "source" and "target".
     */
    public static class destination implements EntityType {
        
        /**
         * Each key is checked on its own, so either, both or neither slot may be set, and a
         * missing key leaves its field at Optional.empty().
         */
        public static destination read(JsonNode objectNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            destination self = new destination();
            if (objectNode.has("source")) {
                self.setSource(IntentUtils.readSlot(objectNode.get("source"), PoiLocation.class));
            }
            if (objectNode.has("target")) {
                self.setTarget(IntentUtils.readSlot(objectNode.get("target"), PoiLocation.class));
            }
            return self;
        }

        /**
         * Writes "source" before "target", each only when present, so a destination with only a
         * target writes just the "target" key.
         */
        public static ObjectNode write(destination self) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (self.source.isPresent()) {
                objectNode.set("source", IntentUtils.writeSlot(self.source.get()));
            }
            if (self.target.isPresent()) {
                objectNode.set("target", IntentUtils.writeSlot(self.target.get()));
            }
            return objectNode;
        }

        private Optional<Slot<PoiLocation>> source = Optional.empty();

        private Optional<Slot<PoiLocation>> target = Optional.empty();

        public destination() { }

        public Optional<Slot<PoiLocation>> getSource() {
            return this.source;
        }

        public Optional<Slot<PoiLocation>> getTarget() {
            return this.target;
        }

        public destination setSource(Slot<PoiLocation> source) {
            this.source = Optional.ofNullable(source);
            return this;
        }

        public destination setTarget(Slot<PoiLocation> target) {
            this.target = Optional.ofNullable(target);
            return this;
        }
    }

    /**
     * Field-less marker like the others; no state survives a read.
     */
    public static class backToLastNavi implements EntityType {
        
        public static backToLastNavi read(JsonNode objectNode) {
            return new backToLastNavi();
        }
        
        public static ObjectNode write(backToLastNavi self) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Field-less marker; write always returns a new empty ObjectNode.
     */
    public static class alongPoint implements EntityType {
        
        public static alongPoint read(JsonNode objectNode) {
            return new alongPoint();
        }
        
        public static ObjectNode write(alongPoint self) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Each constant's id equals its declaration position and its name equals its identifier; read
     * and write here use only the name, never the id.
     */
    public enum MapAppType {
        /**
         * Jackson uses the annotated constant for unrecognized values when its
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature is enabled, and find falls back to
         * this same first constant on its own.
         */
        @JsonEnumDefaultValue
        Gaode(0, "Gaode"),
        Baidu(1, "Baidu"),
        Tencent(2, "Tencent"),
        Other(3, "Other");
        
        private int id;
        
        private String name;
        
        private MapAppType(int id, String name) {
            this.id = id;
            this.name = name;
        }
        
        /**
         * Linear scan with case-sensitive equals; a null or unknown name matches nothing and
         * returns the first constant, so find("baidu") or find(null) gives Gaode rather than
         * Baidu.
         */
        public static MapAppType find(String name) {
            for (MapAppType c : MapAppType.values()) {
                if (c.name.equals(name)) {
                    return c;
                }
            }
            return MapAppType.values().length > 0 ? MapAppType.values()[0] : null;
        }
        
        public static MapAppType read(String name) {
            return find(name);
        }
        
        /**
         * Returns the stored name, so write(Tencent) is "Tencent" and read("Tencent") gives
         * Tencent back.
         */
        public static String write(MapAppType value) {
            return value.getName();
        }
        
        public int getId() {
            return this.id;
        }
        
        public String getName() {
            return this.name;
        }
    }

    public enum DirectMode {
        @JsonEnumDefaultValue
        Driving(0, "Driving"),
        Walking(1, "Walking"),
        Riding(2, "Riding"),
        Transit(3, "Transit"),
        Other(4, "Other");
        
        private int id;
        
        private String name;
        
        private DirectMode(int id, String name) {
            this.id = id;
            this.name = name;
        }
        
        /**
         * As in MapAppType, an unmatched name falls back to the first constant, so find("Flying")
         * yields Driving.
         */
        public static DirectMode find(String name) {
            for (DirectMode c : DirectMode.values()) {
                if (c.name.equals(name)) {
                    return c;
                }
            }
            return DirectMode.values().length > 0 ? DirectMode.values()[0] : null;
        }
        
        public static DirectMode read(String name) {
            return find(name);
        }
        
        public static String write(DirectMode value) {
            return value.getName();
        }
        
        public int getId() {
            return this.id;
        }
        
        public String getName() {
            return this.name;
        }
    }

    public enum AddressType {
        @JsonEnumDefaultValue
        Normal(0, "Normal"),
        PoiTag(1, "PoiTag"),
        Home(2, "Home"),
        Company(3, "Company"),
        Here(4, "Here"),
        Favorite(5, "Favorite"),
        Region(6, "Region"),
        Destination(7, "Destination"),
        PassPoint(8, "PassPoint"),
        Road(9, "Road");
        
        private int id;
        
        private String name;
        
        private AddressType(int id, String name) {
            this.id = id;
            this.name = name;
        }
        
        /**
         * Unknown names map to Normal; find("home") fails the case-sensitive match and returns
         * Normal, not Home.
         */
        public static AddressType find(String name) {
            for (AddressType c : AddressType.values()) {
                if (c.name.equals(name)) {
                    return c;
                }
            }
            return AddressType.values().length > 0 ? AddressType.values()[0] : null;
        }
        
        public static AddressType read(String name) {
            return find(name);
        }
        
        public static String write(AddressType value) {
            return value.getName();
        }
        
        public int getId() {
            return this.id;
        }
        
        public String getName() {
            return this.name;
        }
    }

    /**
     * The prefix reaches only readEntityType; every slot key is read from objectNode without it.
     */
    public static NavigationV2 read(JsonNode objectNode, Optional<String> prefix) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        NavigationV2 self = new NavigationV2(IntentUtils.readEntityType(objectNode, "NavigationV2", prefix));
        // direct_mode is read with no has() check, so for a node lacking the key Jackson's get
        // returns null and that null goes straight to readSlot.
        self.setDirectMode(IntentUtils.readSlot(objectNode.get("direct_mode"), DirectMode.class));
        // Each remaining slot is set only when its key exists, leaving absent ones at
        // Optional.empty(); "pass_point" uses snake_case in JSON while the setter is camelCase.
        if (objectNode.has("destination")) {
            self.setDestination(IntentUtils.readSlot(objectNode.get("destination"), PoiLocation.class));
        }
        if (objectNode.has("origin")) {
            self.setOrigin(IntentUtils.readSlot(objectNode.get("origin"), PoiLocation.class));
        }
        if (objectNode.has("pass_point")) {
            self.setPassPoint(IntentUtils.readSlot(objectNode.get("pass_point"), PoiLocation.class));
        }
        if (objectNode.has("route")) {
            self.setRoute(IntentUtils.readSlot(objectNode.get("route"), Route.class));
        }
        if (objectNode.has("app")) {
            self.setApp(IntentUtils.readSlot(objectNode.get("app"), MapAppType.class));
        }
        if (objectNode.has("features")) {
            self.setFeatures(IntentUtils.readSlot(objectNode.get("features"), MapFeature.class));
        }
        return self;
    }

    public static JsonNode write(NavigationV2 self) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode. Any other JsonNode throws
        // ClassCastException here.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(self.entity_type);
        // Written with no presence check, whatever direct_mode currently holds, unlike the
        // optional slots below.
        objectNode.set("direct_mode", IntentUtils.writeSlot(self.direct_mode));
        if (self.destination.isPresent()) {
            // The raw Slot casts are needed because self is a raw NavigationV2, so its Optional
            // fields erase to raw types and get() returns Object.
            objectNode.set("destination", IntentUtils.writeSlot((Slot) self.destination.get()));
        }
        if (self.origin.isPresent()) {
            objectNode.set("origin", IntentUtils.writeSlot((Slot) self.origin.get()));
        }
        if (self.pass_point.isPresent()) {
            objectNode.set("pass_point", IntentUtils.writeSlot((Slot) self.pass_point.get()));
        }
        if (self.route.isPresent()) {
            objectNode.set("route", IntentUtils.writeSlot((Slot) self.route.get()));
        }
        if (self.app.isPresent()) {
            objectNode.set("app", IntentUtils.writeSlot((Slot) self.app.get()));
        }
        if (self.features.isPresent()) {
            objectNode.set("features", IntentUtils.writeSlot((Slot) self.features.get()));
        }
        return objectNode;
    }

    /**
     * Null after the no-arg constructor until setEntityType runs; read sets it through the
     * one-argument constructor.
     */
    @Required()
    private T entity_type;

    /**
     * Held as a plain Slot, not an Optional, so it stays null until the two-argument constructor,
     * setDirectMode or read assigns it.
     */
    @Required()
    private Slot<DirectMode> direct_mode;

    /**
     * Each optional slot starts as Optional.empty(), and write omits its key unless isPresent()
     * reports true.
     */
    private Optional<Slot<PoiLocation>> destination = Optional.empty();

    private Optional<Slot<PoiLocation>> origin = Optional.empty();

    private Optional<Slot<PoiLocation>> pass_point = Optional.empty();

    private Optional<Slot<Route>> route = Optional.empty();

    private Optional<Slot<MapAppType>> app = Optional.empty();

    private Optional<Slot<MapFeature>> features = Optional.empty();

    /**
     * Leaves entity_type and direct_mode null; write still passes both to IntentUtils with no
     * check.
     */
    public NavigationV2() { }
    
    public NavigationV2(T entity_type) {
        this.entity_type = entity_type;
    }
    
    public NavigationV2(T entity_type, Slot<DirectMode> direct_mode) {
        this.entity_type = entity_type;
        this.direct_mode = direct_mode;
    }

    /**
     * Gives IntentionEntity the same value getEntityType returns.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<MapAppType>> getApp() {
        return this.app;
    }

    public Optional<Slot<PoiLocation>> getDestination() {
        return this.destination;
    }

    /**
     * Returns the raw field, which may be null, rather than an Optional.
     */
    @Required()
    public Slot<DirectMode> getDirectMode() {
        return this.direct_mode;
    }

    @Required()
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<MapFeature>> getFeatures() {
        return this.features;
    }

    public Optional<Slot<PoiLocation>> getOrigin() {
        return this.origin;
    }

    public Optional<Slot<PoiLocation>> getPassPoint() {
        return this.pass_point;
    }

    public Optional<Slot<Route>> getRoute() {
        return this.route;
    }

    public NavigationV2 setApp(Slot<MapAppType> app) {
        this.app = Optional.ofNullable(app);
        return this;
    }

    public NavigationV2 setDestination(Slot<PoiLocation> destination) {
        this.destination = Optional.ofNullable(destination);
        return this;
    }

    /**
     * Unlike the optional setters, this stores the slot as given, without the Optional wrapping.
     */
    @Required()
    public NavigationV2 setDirectMode(Slot<DirectMode> direct_mode) {
        this.direct_mode = direct_mode;
        return this;
    }

    /**
     * Stores the argument directly, so a null here is kept as null rather than wrapped.
     */
    @Required()
    public NavigationV2 setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public NavigationV2 setFeatures(Slot<MapFeature> features) {
        this.features = Optional.ofNullable(features);
        return this;
    }

    public NavigationV2 setOrigin(Slot<PoiLocation> origin) {
        this.origin = Optional.ofNullable(origin);
        return this;
    }

    public NavigationV2 setPassPoint(Slot<PoiLocation> pass_point) {
        this.pass_point = Optional.ofNullable(pass_point);
        return this;
    }

    public NavigationV2 setRoute(Slot<Route> route) {
        this.route = Optional.ofNullable(route);
        return this;
    }
}
