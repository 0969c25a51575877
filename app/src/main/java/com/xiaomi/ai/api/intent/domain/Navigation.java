/*
 * Converts a navigation intent between Jackson JSON trees and typed Java objects, in both
 * directions. The generic outer class holds an entity type, a required direct_mode slot and
 * seventeen optional slots. Its static read fills the object key by key, and its static write
 * rebuilds an ObjectNode from whatever is set. The nested EntityType classes follow the same
 * read/write pattern. Seven of them carry no data and always map to an empty JSON object.
 * routePoint and destination carry optional string slots that appear in JSON only when set.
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

public class Navigation<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Holds no fields, so read ignores its JsonNode and write ignores its argument and returns a
     * fresh {}. A round trip keeps only the type, never any content.
     */
    public static class trafficSignal implements EntityType {

        public static trafficSignal read(JsonNode trafficSignal) {
            return new Navigation.trafficSignal();
        }

        public static ObjectNode write(Navigation.trafficSignal trafficSignal) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Same data-free pattern as trafficSignal: any input, including one with keys, reads back as a
     * bare instance.
     */
    public static class speed implements EntityType {

        public static speed read(JsonNode speed) {
            return new Navigation.speed();
        }

        public static ObjectNode write(Navigation.speed speed) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Carries one optional name slot, read and written under the JSON key "name".
     */
    public static class routePoint implements EntityType {

        /**
         * Starts empty, so a routePoint read from an object without "name" writes back as {}
         * rather than with a null entry.
         */
        private Optional<Slot<String>> name = Optional.empty();

        public static routePoint read(JsonNode routePoint) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Navigation.routePoint routePoint_ = new Navigation.routePoint();
            // Example: {"name": ...} goes through readSlot as a String slot and is stored, while
            // {} leaves name empty. Exceptions from the reflective slot reader propagate to the
            // caller unchanged.
            if (routePoint.has("name"))
                routePoint_.setName(IntentUtils.readSlot(routePoint.get("name"), String.class));
            return routePoint_;
        }

        public static ObjectNode write(Navigation.routePoint routePoint) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            // Only a present name is emitted, so an absent value is omitted from the output
            // entirely instead of being written as JSON null.
            if (routePoint.name.isPresent())
                jsonNode.set("name",IntentUtils.writeSlot(routePoint.name.get()));
            return jsonNode;
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        /**
         * Replaces any earlier name and returns this so calls can be chained. No method here
         * resets name back to empty.
         */
        public Navigation.routePoint setName(Slot<String> name) {
            this.name = Optional.of(name);
            return this;
        }
    }

    /**
     * Data-free like trafficSignal: read discards its input and write returns an empty object.
     */
    public static class route implements EntityType {

        public static route read(JsonNode route) {
            return new Navigation.route();
        }

        public static ObjectNode write(Navigation.route route) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Data-free like trafficSignal: read discards its input and write returns an empty object.
     */
    public static class guide implements EntityType {

        public static guide read(JsonNode guide) {
            return new Navigation.guide();
        }

        public static ObjectNode write(Navigation.guide guide) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Two independent optional slots; any combination of source and target, including neither, is
     * valid.
     */
    public static class destination implements EntityType {

        private Optional<Slot<String>> source = Optional.empty();
        private Optional<Slot<String>> target = Optional.empty();

        public static destination read(JsonNode destination) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Navigation.destination destination_ = new Navigation.destination();
            // Example: input holding only "target" yields source empty and target set. Writing
            // that object back emits only "target".
            if (destination.has("source"))
                destination_.setSource(IntentUtils.readSlot(destination.get("source"), String.class));
            if (destination.has("target"))
                destination_.setTarget(IntentUtils.readSlot(destination.get("target"), String.class));
            return destination_;
        }

        public static ObjectNode write(Navigation.destination destination) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            // Keys are set source first, then target. An ObjectNode keeps insertion order, so the
            // output lists them in that order when both are present.
            if (destination.source.isPresent())
                jsonNode.set("source",IntentUtils.writeSlot(destination.source.get()));
            if (destination.target.isPresent())
                jsonNode.set("target",IntentUtils.writeSlot(destination.target.get()));
            return jsonNode;
        }

        public Optional<Slot<String>> getSource() {
            return source;
        }

        public Optional<Slot<String>> getTarget() {
            return target;
        }

        public Navigation.destination setSource(Slot<String> source) {
            this.source = Optional.of(source);
            return this;
        }

        public Navigation.destination setTarget(Slot<String> target) {
            this.target = Optional.of(target);
            return this;
        }
    }

    /**
     * Data-free like trafficSignal.
     */
    public static class currentRoad implements EntityType {

        public static currentRoad read(JsonNode currentRoad) {
            return new Navigation.currentRoad();
        }

        public static ObjectNode write(Navigation.currentRoad currentRoad) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Data-free like trafficSignal.
     */
    public static class currentLocation implements EntityType {

        public static currentLocation read(JsonNode currentLocation) {
            return new Navigation.currentLocation();
        }

        public static ObjectNode write(Navigation.currentLocation currentLocation) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Data-free like trafficSignal. Because write never touches its argument, write(null) also
     * returns {}.
     */
    public static class alongPoint implements EntityType {

        public static alongPoint read(JsonNode alongPoint) {
            return new Navigation.alongPoint();
        }

        public static ObjectNode write(Navigation.alongPoint alongPoint) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Every optional slot starts empty. read fills a slot only when its key exists, and write
     * emits only filled slots. offset holds an Integer, features holds a MapFeature, and all the
     * rest hold Strings.
     */
    private Optional<Slot<String>> travel_prefer = Optional.empty();
    private Optional<Slot<String>> destination = Optional.empty();
    private Optional<Slot<String>> origin = Optional.empty();
    private Optional<Slot<String>> tag = Optional.empty();
    private Optional<Slot<String>> pass_point = Optional.empty();
    private Optional<Slot<Integer>> offset = Optional.empty();
    private Optional<Slot<String>> app = Optional.empty();
    private Optional<Slot<String>> poi_type = Optional.empty();
    private Optional<Slot<String>> parking_type = Optional.empty();
    private Optional<Slot<String>> aggregate_rating = Optional.empty();
    private Optional<Slot<String>> price = Optional.empty();
    private Optional<Slot<String>> distance = Optional.empty();
    private Optional<Slot<String>> brand = Optional.empty();
    private Optional<Slot<String>> properties = Optional.empty();
    private Optional<Slot<String>> status = Optional.empty();
    private Optional<Slot<String>> relative_loc = Optional.empty();
    private Optional<Slot<MapFeature>> features = Optional.empty();
    /**
     * entity_type and direct_mode are plain fields without an Optional holder. They are marked
     * required and are null until a constructor or setter fills them.
     */
    @Required
    private T entity_type;
    @Required
    private Slot<String> direct_mode;

    /**
     * Builds the entity type first by passing the node, the name "Navigation" and scope to
     * readEntityType; scope is used nowhere else. It then reads direct_mode and each optional key.
     * The reflective exceptions from IntentUtils are declared rather than caught.
     */
    public static Navigation read(JsonNode node, Optional<String> scope) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Navigation navigation = new Navigation<>(IntentUtils.readEntityType(node, "Navigation", scope));
        // direct_mode has no has() check. For a missing key Jackson's get returns null, and that
        // null is handed to readSlot as is.
        navigation.setDirectMode(IntentUtils.readSlot(node.get("direct_mode"), String.class));
        // has() is true even when the key maps to JSON null, so an explicit null reaches readSlot
        // as a NullNode and the slot becomes present.
        if (node.has("destination"))
            navigation.setDestination(IntentUtils.readSlot(node.get("destination"), String.class));
        if (node.has("travel_prefer"))
            navigation.setTravelPrefer(IntentUtils.readSlot(node.get("travel_prefer"), String.class));
        if (node.has("origin"))
            navigation.setOrigin(IntentUtils.readSlot(node.get("origin"), String.class));
        if (node.has("tag"))
            navigation.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
        if (node.has("pass_point"))
            navigation.setPassPoint(IntentUtils.readSlot(node.get("pass_point"), String.class));
        // The class argument tells readSlot the slot's value type: Integer here, and MapFeature
        // for features below.
        if (node.has("offset"))
            navigation.setOffset(IntentUtils.readSlot(node.get("offset"), Integer.class));
        if (node.has("app"))
            navigation.setApp(IntentUtils.readSlot(node.get("app"), String.class));
        if (node.has("poi_type"))
            navigation.setPoiType(IntentUtils.readSlot(node.get("poi_type"), String.class));
        if (node.has("parking_type"))
            navigation.setParkingType(IntentUtils.readSlot(node.get("parking_type"), String.class));
        if (node.has("aggregate_rating"))
            navigation.setAggregateRating(IntentUtils.readSlot(node.get("aggregate_rating"), String.class));
        if (node.has("price"))
            navigation.setPrice(IntentUtils.readSlot(node.get("price"), String.class));
        if (node.has("distance"))
            navigation.setDistance(IntentUtils.readSlot(node.get("distance"), String.class));
        if (node.has("brand"))
            navigation.setBrand(IntentUtils.readSlot(node.get("brand"), String.class));
        if (node.has("properties"))
            navigation.setProperties(IntentUtils.readSlot(node.get("properties"), String.class));
        if (node.has("status"))
            navigation.setStatus(IntentUtils.readSlot(node.get("status"), String.class));
        if (node.has("relative_loc"))
            navigation.setRelativeLoc(IntentUtils.readSlot(node.get("relative_loc"), String.class));
        if (node.has("features"))
            navigation.setFeatures(IntentUtils.readSlot(node.get("features"), MapFeature.class));
        return navigation;
    }

    /**
     * Writes the entity type's JSON first and then layers the slots onto that same node. A slot
     * key that writeEntityType already produced is overwritten by the later set call.
     */
    public static JsonNode write(Navigation navigation) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode; any other node kind throws
        // ClassCastException before any slot is written.
        ObjectNode jsonNode = (ObjectNode) IntentUtils.writeEntityType(navigation.entity_type);
        // Always written, even when direct_mode was never set through a constructor or setter.
        jsonNode.set("direct_mode", IntentUtils.writeSlot(navigation.direct_mode));
        if (navigation.destination.isPresent())
            jsonNode.set("destination", IntentUtils.writeSlot((Slot) navigation.destination.get()));
        if (navigation.travel_prefer.isPresent())
            jsonNode.set("travel_prefer", IntentUtils.writeSlot((Slot) navigation.travel_prefer.get()));
        if (navigation.origin.isPresent())
            jsonNode.set("origin", IntentUtils.writeSlot((Slot) navigation.origin.get()));
        if (navigation.tag.isPresent())
            jsonNode.set("tag", IntentUtils.writeSlot((Slot) navigation.tag.get()));
        if (navigation.pass_point.isPresent())
            jsonNode.set("pass_point", IntentUtils.writeSlot((Slot) navigation.pass_point.get()));
        // Output key order follows these set calls (direct_mode, destination, travel_prefer,
        // origin and onward). This differs from the order in which the fields are declared.
        if (navigation.offset.isPresent())
            jsonNode.set("offset", IntentUtils.writeSlot((Slot) navigation.offset.get()));
        if (navigation.app.isPresent())
            jsonNode.set("app", IntentUtils.writeSlot((Slot) navigation.app.get()));
        if (navigation.poi_type.isPresent())
            jsonNode.set("poi_type", IntentUtils.writeSlot((Slot) navigation.poi_type.get()));
        if (navigation.parking_type.isPresent())
            jsonNode.set("parking_type", IntentUtils.writeSlot((Slot) navigation.parking_type.get()));
        if (navigation.aggregate_rating.isPresent())
            jsonNode.set("aggregate_rating", IntentUtils.writeSlot((Slot) navigation.aggregate_rating.get()));
        if (navigation.price.isPresent())
            jsonNode.set("price", IntentUtils.writeSlot((Slot) navigation.price.get()));
        if (navigation.distance.isPresent())
            jsonNode.set("distance", IntentUtils.writeSlot((Slot) navigation.distance.get()));
        if (navigation.brand.isPresent())
            jsonNode.set("brand", IntentUtils.writeSlot((Slot) navigation.brand.get()));
        if (navigation.properties.isPresent())
            jsonNode.set("properties", IntentUtils.writeSlot((Slot) navigation.properties.get()));
        if (navigation.status.isPresent())
            jsonNode.set("status", IntentUtils.writeSlot((Slot) navigation.status.get()));
        if (navigation.relative_loc.isPresent())
            jsonNode.set("relative_loc", IntentUtils.writeSlot((Slot) navigation.relative_loc.get()));
        // The last optional key. Anything written after the entity type's own keys ends here.
        if (navigation.features.isPresent())
            jsonNode.set("features", IntentUtils.writeSlot((Slot) navigation.features.get()));
        return jsonNode;
    }

    /**
     * Leaves entity_type and direct_mode null; both must be set before write produces a complete
     * node.
     */
    public Navigation() {
    }

    /**
     * The constructor read uses. direct_mode is filled right afterwards through setDirectMode.
     */
    public Navigation(T entityType) {
        this.entity_type = entityType;
    }

    public Navigation(T entityType, Slot<String> directMode) {
        this.entity_type = entityType;
        this.direct_mode = directMode;
    }

    /**
     * Supplies the superclass hook with the stored entity type. It returns null when the no-arg
     * constructor was used and setEntityType was never called.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    /**
     * Each optional getter returns the holder itself, which is empty until the matching setter or
     * read fills it.
     */
    public Optional<Slot<String>> getAggregateRating() {
        return aggregate_rating;
    }

    public Optional<Slot<String>> getApp() {
        return app;
    }

    public Optional<Slot<String>> getBrand() {
        return brand;
    }

    public Optional<Slot<String>> getDestination() {
        return destination;
    }

    /**
     * Returns the field directly, without a holder, so it is null until set.
     */
    @Required
    public Slot<String> getDirectMode() {
        return direct_mode;
    }

    public Optional<Slot<String>> getDistance() {
        return distance;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<MapFeature>> getFeatures() {
        return features;
    }

    public Optional<Slot<Integer>> getOffset() {
        return offset;
    }

    public Optional<Slot<String>> getOrigin() {
        return origin;
    }

    public Optional<Slot<String>> getParkingType() {
        return parking_type;
    }

    public Optional<Slot<String>> getPassPoint() {
        return pass_point;
    }

    public Optional<Slot<String>> getPoiType() {
        return poi_type;
    }

    public Optional<Slot<String>> getPrice() {
        return price;
    }

    public Optional<Slot<String>> getProperties() {
        return properties;
    }

    public Optional<Slot<String>> getRelativeLoc() {
        return relative_loc;
    }

    public Optional<Slot<String>> getStatus() {
        return status;
    }

    public Optional<Slot<String>> getTag() {
        return tag;
    }

    public Optional<Slot<String>> getTravelPrefer() {
        return travel_prefer;
    }

    /**
     * Each optional setter wraps the slot with Optional.of, replaces the previous value and
     * returns this for chaining. The return type is raw Navigation, so a chained call loses T.
     */
    public Navigation setAggregateRating(Slot<String> aggregateRating) {
        this.aggregate_rating = Optional.of(aggregateRating);
        return this;
    }

    public Navigation setApp(Slot<String> app) {
        this.app = Optional.of(app);
        return this;
    }

    public Navigation setBrand(Slot<String> brand) {
        this.brand = Optional.of(brand);
        return this;
    }

    public Navigation setDestination(Slot<String> destination) {
        this.destination = Optional.of(destination);
        return this;
    }

    /**
     * Stores the slot as given, without a holder; write reads this field directly.
     */
    @Required
    public Navigation setDirectMode(Slot<String> directMode) {
        this.direct_mode = directMode;
        return this;
    }

    public Navigation setDistance(Slot<String> distance) {
        this.distance = Optional.of(distance);
        return this;
    }

    /**
     * Changes what both getEntityType and resolveEntityType return, and what write serializes
     * first.
     */
    @Required
    public Navigation setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public Navigation setFeatures(Slot<MapFeature> features) {
        this.features = Optional.of(features);
        return this;
    }

    public Navigation setOffset(Slot<Integer> offset) {
        this.offset = Optional.of(offset);
        return this;
    }

    public Navigation setOrigin(Slot<String> origin) {
        this.origin = Optional.of(origin);
        return this;
    }

    public Navigation setParkingType(Slot<String> parkingType) {
        this.parking_type = Optional.of(parkingType);
        return this;
    }

    public Navigation setPassPoint(Slot<String> passPoint) {
        this.pass_point = Optional.of(passPoint);
        return this;
    }

    public Navigation setPoiType(Slot<String> poiType) {
        this.poi_type = Optional.of(poiType);
        return this;
    }

    public Navigation setPrice(Slot<String> price) {
        this.price = Optional.of(price);
        return this;
    }

    public Navigation setProperties(Slot<String> properties) {
        this.properties = Optional.of(properties);
        return this;
    }

    public Navigation setRelativeLoc(Slot<String> relativeLoc) {
        this.relative_loc = Optional.of(relativeLoc);
        return this;
    }

    public Navigation setStatus(Slot<String> status) {
        this.status = Optional.of(status);
        return this;
    }

    public Navigation setTag(Slot<String> tag) {
        this.tag = Optional.of(tag);
        return this;
    }

    /**
     * Like the other optional setters, travel_prefer cannot be cleared back to empty once set,
     * because no method here assigns an empty holder.
     */
    public Navigation setTravelPrefer(Slot<String> travelPrefer) {
        this.travel_prefer = Optional.of(travelPrefer);
        return this;
    }
}
