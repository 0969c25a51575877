/*
 * Converts video intent entities between Jackson JSON trees and typed objects. Video pairs an
 * entity type T with up to five optional slots. Each nested EntityType class models one variant
 * with its own set of slots. Every class has a static read that builds an instance from a JsonNode
 * and a static write that builds a node back, checking the same keys in the same order. Optional
 * slots are held in Optional wrappers that start empty and appear in the output only when present,
 * while fields marked @Required are read and written with no presence check. Two enums map the
 * string values of ordering and resolution slots to constants, and fall back to their first
 * constant when a string does not match.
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

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * Entity for video intents. The type parameter T fixes which EntityType variant an instance
 * carries, and the IntentionEntity base class receives that variant through resolveEntityType. The
 * nested static classes are the variants defined alongside Video. The two nested enums are value
 * types that some of those variants use for their slots.
 */
public class Video<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Holds the chosen variant object. Only the T-typed constructor, setEntityType and read assign
     * it. An instance made with the no-argument constructor therefore holds null here until
     * setEntityType is called, and write would then pass that null to writeEntityType.
     */
    @Required
    private T entity_type;

    /**
     * Each optional slot starts as an empty wrapper rather than null, so write can call isPresent
     * on every field without a null check. A key that is absent from the input JSON leaves its
     * field at this default.
     */
    private Optional<Slot<String>> trunk_query = Optional.empty();

    private Optional<Slot<String>> keyword_tag = Optional.empty();

    private Optional<Slot<Miai.ContentProvider>> content_provider = Optional.empty();

    private Optional<Slot<String>> keyword = Optional.empty();

    /**
     * features is the only slot here whose value type is VideoFeature. read passes
     * VideoFeature.class to readSlot for this key, in the same way it passes String.class for the
     * three text slots.
     */
    private Optional<Slot<VideoFeature>> features = Optional.empty();

    /**
     * Leaves entity_type null. Callers that use this constructor must call setEntityType before
     * write, because write reads entity_type directly and does not check it.
     */
    public Video() {
    }

    /**
     * Hands the stored variant to the IntentionEntity base class. It returns whatever entity_type
     * holds at the time of the call, so a later setEntityType changes the answer.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    /**
     * Builds a Video from one JSON object. The entity type is resolved first from the same node.
     * Then each of the five slot keys is checked with has(), parsed by readSlot when found, and
     * stored through its setter. Keys that are not listed here are ignored. The method returns the
     * raw Video type, so callers get no compile-time check of T.
     */
    public static Video read(JsonNode data, Optional<String> entityName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The literal "Video" and the optional entityName go to readEntityType along with the
        // whole node. Video's own slot keys are then read from the top level of that same node,
        // not from a nested object.
        Video result = new Video(IntentUtils.<EntityType>readEntityType(data,"Video", entityName));
        // Jackson's has() returns true for a key that is present with an explicit JSON null. Such
        // a key still reaches readSlot, as a NullNode. Only a key that is missing altogether
        // leaves trunk_query empty.
        if(data.has("trunk_query")) {
            result.setTrunkQuery(IntentUtils.<String>readSlot(data.get("trunk_query"), String.class));
        }
        if(data.has("keyword_tag")) {
            result.setKeywordTag(IntentUtils.<String>readSlot(data.get("keyword_tag"), String.class));
        }
        // content_provider is parsed with the ContentProvider value class, so this key carries a
        // typed provider value rather than free text. That differs from the contentProvider
        // variant below, whose required name is a String slot.
        if(data.has("content_provider")) {
            result.setContentProvider(IntentUtils.<Miai.ContentProvider>readSlot(data.get("content_provider"), Miai.ContentProvider.class));
        }
        if(data.has("keyword")) {
            result.setKeyword(IntentUtils.<String>readSlot(data.get("keyword"), String.class));
        }
        if(data.has("features")) {
            result.setFeatures(IntentUtils.<VideoFeature>readSlot(data.get("features"), VideoFeature.class));
        }

        return result;
    }

    /**
     * Serializes a Video into a single JSON object. The entity type is written first. Each present
     * optional slot is then added under its snake_case key, in the same order that read checks
     * them. An absent slot produces no key at all, not a key with a null value.
     */
    public static JsonNode write(Video data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The node returned by writeEntityType is cast to ObjectNode so that slot keys can be
        // added to it. If writeEntityType returns any other kind of JsonNode, the cast throws
        // ClassCastException before any slot is written.
        ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(data.entity_type);
        // ObjectNode.set replaces any value already stored under the same key. A Video slot
        // therefore overwrites any same-named key that writeEntityType put in the node. The raw
        // Slot cast drops the generic argument before the value reaches writeSlot.
        if(data.trunk_query.isPresent()) {
            node.set("trunk_query", IntentUtils.writeSlot((Slot)data.trunk_query.get()));
        }

        if(data.keyword_tag.isPresent()) {
            node.set("keyword_tag", IntentUtils.writeSlot((Slot)data.keyword_tag.get()));
        }

        if(data.content_provider.isPresent()) {
            node.set("content_provider", IntentUtils.writeSlot((Slot)data.content_provider.get()));
        }

        if(data.keyword.isPresent()) {
            node.set("keyword", IntentUtils.writeSlot((Slot)data.keyword.get()));
        }

        if(data.features.isPresent()) {
            node.set("features", IntentUtils.writeSlot((Slot)data.features.get()));
        }

        // The result is typed as JsonNode but is the ObjectNode built above. Jackson's ObjectNode
        // keeps insertion order, so newly added keys follow whatever writeEntityType produced, in
        // the order trunk_query, keyword_tag, content_provider, keyword, features.
        return node;
    }

    /**
     * The direct way to build a usable Video by hand, because the required entity type is filled
     * at once. read also uses this constructor, passing the variant returned by readEntityType.
     */
    public Video(T entityType) {
        this.entity_type = entityType;
    }

    public Optional<Slot<Miai.ContentProvider>> getContentProvider() {
        return this.content_provider;
    }

    /**
     * Returns the same value as resolveEntityType, but publicly. It is null whenever no type has
     * been assigned, for example after the no-argument constructor or after setEntityType(null).
     */
    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<VideoFeature>> getFeatures() {
        return this.features;
    }

    public Optional<Slot<String>> getKeyword() {
        return this.keyword;
    }

    public Optional<Slot<String>> getKeywordTag() {
        return this.keyword_tag;
    }

    public Optional<Slot<String>> getTrunkQuery() {
        return this.trunk_query;
    }

    /**
     * Each Video setter wraps the slot so that write will emit it, and returns this for chaining,
     * e.g. new Video<>(t).setKeyword(k).setFeatures(f). No method on Video resets an optional slot
     * to empty once it is set; only the field initializers produce an empty slot.
     */
    public Video setContentProvider(Slot<Miai.ContentProvider> contentProvider) {
        this.content_provider = Optional.of(contentProvider);
        return this;
    }

    /**
     * Assigns the variant directly, without wrapping, because entity_type is a plain required
     * field rather than an Optional. Any previously held variant is simply replaced.
     */
    @Required
    public Video setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public Video setFeatures(Slot<VideoFeature> features) {
        this.features = Optional.of(features);
        return this;
    }

    public Video setKeyword(Slot<String> keyword) {
        this.keyword = Optional.of(keyword);
        return this;
    }

    public Video setKeywordTag(Slot<String> keywordTag) {
        this.keyword_tag = Optional.of(keywordTag);
        return this;
    }

    public Video setTrunkQuery(Slot<String> trunkQuery) {
        this.trunk_query = Optional.of(trunkQuery);
        return this;
    }

    /**
     * Variant whose seven slots are all optional, so read accepts an empty object and write of a
     * fresh instance yields {}. Three ordering slots carry the Order enum and one carries a rating
     * type, all under content_-prefixed keys. The content variant further down stores the same
     * kinds of values under unprefixed keys and also requires a category.
     */
    public static class tag implements EntityType {
        private Optional<Slot<String>> type;
        private Optional<Slot<String>> tag;
        private Optional<Slot<String>> category;
        private Optional<Slot<Order>> content_popularity;
        private Optional<Slot<Order>> content_rating_order;
        private Optional<Slot<Miai.Rating>> content_rating;
        private Optional<Slot<Order>> content_publish_time;

        /**
         * Starts from the no-argument constructor, so every field is empty, then fills each key it
         * finds. The class passed to readSlot sets the value type for each key: String for type,
         * tag and category, Order for the three ordering keys, and the rating class for
         * content_rating.
         */
        public static tag read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            tag result = new tag();
            if(data.has("type")) {
                result.setType(IntentUtils.<String>readSlot(data.get("type"), String.class));
            }
            if(data.has("tag")) {
                result.setTag(IntentUtils.<String>readSlot(data.get("tag"), String.class));
            }
            if(data.has("category")) {
                result.setCategory(IntentUtils.<String>readSlot(data.get("category"), String.class));
            }
            if(data.has("content_popularity")) {
                result.setContentPopularity(IntentUtils.<Order>readSlot(data.get("content_popularity"), Order.class));
            }
            if(data.has("content_rating_order")) {
                result.setContentRatingOrder(IntentUtils.<Order>readSlot(data.get("content_rating_order"), Order.class));
            }
            if(data.has("content_rating")) {
                result.setContentRating(IntentUtils.<Miai.Rating>readSlot(data.get("content_rating"), Miai.Rating.class));
            }
            if(data.has("content_publish_time")) {
                result.setContentPublishTime(IntentUtils.<Order>readSlot(data.get("content_publish_time"), Order.class));
            }

            return result;
        }

        public static ObjectNode write(tag data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Begins from a fresh empty node made by IntentUtils.objectMapper rather than from an
            // entity-type writer. A nested variant's output therefore holds only its own keys.
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Each present field becomes one key, in declaration order. For example, an instance
            // with only tag and content_popularity set writes {"tag":…,"content_popularity":…}.
            if(data.type.isPresent()) {
                node.set("type", IntentUtils.writeSlot((Slot)data.type.get()));
            }

            if(data.tag.isPresent()) {
                node.set("tag", IntentUtils.writeSlot((Slot)data.tag.get()));
            }

            if(data.category.isPresent()) {
                node.set("category", IntentUtils.writeSlot((Slot)data.category.get()));
            }

            if(data.content_popularity.isPresent()) {
                node.set("content_popularity", IntentUtils.writeSlot((Slot)data.content_popularity.get()));
            }

            if(data.content_rating_order.isPresent()) {
                node.set("content_rating_order", IntentUtils.writeSlot((Slot)data.content_rating_order.get()));
            }

            if(data.content_rating.isPresent()) {
                node.set("content_rating", IntentUtils.writeSlot((Slot)data.content_rating.get()));
            }

            if(data.content_publish_time.isPresent()) {
                node.set("content_publish_time", IntentUtils.writeSlot((Slot)data.content_publish_time.get()));
            }

            return node;
        }

        /**
         * Every optional field must be set to empty here, because write calls isPresent on each
         * one. A field left out of this list would stay null and make write throw
         * NullPointerException.
         */
        public tag() {
            this.type = Optional.empty();
            this.tag = Optional.empty();
            this.category = Optional.empty();
            this.content_popularity = Optional.empty();
            this.content_rating_order = Optional.empty();
            this.content_rating = Optional.empty();
            this.content_publish_time = Optional.empty();
        }

        public Optional<Slot<String>> getCategory() {
            return this.category;
        }

        public Optional<Slot<Order>> getContentPopularity() {
            return this.content_popularity;
        }

        public Optional<Slot<Order>> getContentPublishTime() {
            return this.content_publish_time;
        }

        public Optional<Slot<Miai.Rating>> getContentRating() {
            return this.content_rating;
        }

        public Optional<Slot<Order>> getContentRatingOrder() {
            return this.content_rating_order;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
        }

        /**
         * As in every variant, a setter replaces the whole wrapper and returns this. Repeated
         * calls keep only the last slot given.
         */
        public tag setCategory(Slot<String> category) {
            this.category = Optional.of(category);
            return this;
        }

        public tag setContentPopularity(Slot<Order> contentPopularity) {
            this.content_popularity = Optional.of(contentPopularity);
            return this;
        }

        public tag setContentPublishTime(Slot<Order> contentPublishTime) {
            this.content_publish_time = Optional.of(contentPublishTime);
            return this;
        }

        public tag setContentRating(Slot<Miai.Rating> contentRating) {
            this.content_rating = Optional.of(contentRating);
            return this;
        }

        public tag setContentRatingOrder(Slot<Order> contentRatingOrder) {
            this.content_rating_order = Optional.of(contentRatingOrder);
            return this;
        }

        public tag setTag(Slot<String> tag) {
            this.tag = Optional.of(tag);
            return this;
        }

        public tag setType(Slot<String> type) {
            this.type = Optional.of(type);
            return this;
        }
    }

    /**
     * summary variant: six optional slots, three plain text slots and three name slots typed as
     * MovieName. An empty JSON object reads as an instance with nothing present, and that instance
     * writes back as an empty object.
     */
    public static class summary implements EntityType {
        private Optional<Slot<String>> type;
        private Optional<Slot<String>> tag;
        private Optional<Slot<String>> category;
        private Optional<Slot<Miai.MovieName>> video_name;
        private Optional<Slot<Miai.MovieName>> main_name;
        private Optional<Slot<Miai.MovieName>> sub_name;

        /**
         * Checks keys in the order type, tag, category, video_name, main_name, sub_name. The three
         * name keys share one value type, so swapping their keys in the input swaps the fields
         * without any error.
         */
        public static summary read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            summary result = new summary();
            if(data.has("type")) {
                result.setType(IntentUtils.<String>readSlot(data.get("type"), String.class));
            }
            if(data.has("tag")) {
                result.setTag(IntentUtils.<String>readSlot(data.get("tag"), String.class));
            }
            if(data.has("category")) {
                result.setCategory(IntentUtils.<String>readSlot(data.get("category"), String.class));
            }
            if(data.has("video_name")) {
                result.setVideoName(IntentUtils.<Miai.MovieName>readSlot(data.get("video_name"), Miai.MovieName.class));
            }
            if(data.has("main_name")) {
                result.setMainName(IntentUtils.<Miai.MovieName>readSlot(data.get("main_name"), Miai.MovieName.class));
            }
            if(data.has("sub_name")) {
                result.setSubName(IntentUtils.<Miai.MovieName>readSlot(data.get("sub_name"), Miai.MovieName.class));
            }

            return result;
        }

        /**
         * The output key order follows these if-blocks, because Jackson's ObjectNode keeps
         * insertion order. The written order is fixed no matter what order the keys had in the
         * input that read consumed.
         */
        public static ObjectNode write(summary data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if(data.type.isPresent()) {
                node.set("type", IntentUtils.writeSlot((Slot)data.type.get()));
            }

            if(data.tag.isPresent()) {
                node.set("tag", IntentUtils.writeSlot((Slot)data.tag.get()));
            }

            if(data.category.isPresent()) {
                node.set("category", IntentUtils.writeSlot((Slot)data.category.get()));
            }

            if(data.video_name.isPresent()) {
                node.set("video_name", IntentUtils.writeSlot((Slot)data.video_name.get()));
            }

            if(data.main_name.isPresent()) {
                node.set("main_name", IntentUtils.writeSlot((Slot)data.main_name.get()));
            }

            if(data.sub_name.isPresent()) {
                node.set("sub_name", IntentUtils.writeSlot((Slot)data.sub_name.get()));
            }

            return node;
        }

        /**
         * summary has no required field, so this is its only constructor. It makes every slot
         * empty, so write works on an instance that nothing else has touched.
         */
        public summary() {
            this.type = Optional.empty();
            this.tag = Optional.empty();
            this.category = Optional.empty();
            this.video_name = Optional.empty();
            this.main_name = Optional.empty();
            this.sub_name = Optional.empty();
        }

        public Optional<Slot<String>> getCategory() {
            return this.category;
        }

        public Optional<Slot<Miai.MovieName>> getMainName() {
            return this.main_name;
        }

        public Optional<Slot<Miai.MovieName>> getSubName() {
            return this.sub_name;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
        }

        public Optional<Slot<Miai.MovieName>> getVideoName() {
            return this.video_name;
        }

        public summary setCategory(Slot<String> category) {
            this.category = Optional.of(category);
            return this;
        }

        public summary setMainName(Slot<Miai.MovieName> mainName) {
            this.main_name = Optional.of(mainName);
            return this;
        }

        public summary setSubName(Slot<Miai.MovieName> subName) {
            this.sub_name = Optional.of(subName);
            return this;
        }

        public summary setTag(Slot<String> tag) {
            this.tag = Optional.of(tag);
            return this;
        }

        public summary setType(Slot<String> type) {
            this.type = Optional.of(type);
            return this;
        }

        public summary setVideoName(Slot<Miai.MovieName> videoName) {
            this.video_name = Optional.of(videoName);
            return this;
        }
    }

    /**
     * publishTime variant: value holds a date-time slot, while publish_time_order holds an Order.
     * The same JSON object can therefore carry both a concrete time and a sort direction. All five
     * slots are optional.
     */
    public static class publishTime implements EntityType {
        private Optional<Slot<Miai.Datetime>> value;
        private Optional<Slot<String>> type;
        private Optional<Slot<String>> tag;
        private Optional<Slot<String>> category;
        private Optional<Slot<Order>> publish_time_order;

        /**
         * All five keys are optional, value included. An object with none of them still yields an
         * instance, with every getter returning an empty wrapper.
         */
        public static publishTime read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            publishTime result = new publishTime();
            if(data.has("value")) {
                result.setValue(IntentUtils.<Miai.Datetime>readSlot(data.get("value"), Miai.Datetime.class));
            }
            if(data.has("type")) {
                result.setType(IntentUtils.<String>readSlot(data.get("type"), String.class));
            }
            if(data.has("tag")) {
                result.setTag(IntentUtils.<String>readSlot(data.get("tag"), String.class));
            }
            if(data.has("category")) {
                result.setCategory(IntentUtils.<String>readSlot(data.get("category"), String.class));
            }
            if(data.has("publish_time_order")) {
                result.setPublishTimeOrder(IntentUtils.<Order>readSlot(data.get("publish_time_order"), Order.class));
            }

            return result;
        }

        /**
         * value is emitted first, then type, tag, category and publish_time_order. This matches
         * both the field order and the order in which read checks the keys.
         */
        public static ObjectNode write(publishTime data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if(data.value.isPresent()) {
                node.set("value", IntentUtils.writeSlot((Slot)data.value.get()));
            }

            if(data.type.isPresent()) {
                node.set("type", IntentUtils.writeSlot((Slot)data.type.get()));
            }

            if(data.tag.isPresent()) {
                node.set("tag", IntentUtils.writeSlot((Slot)data.tag.get()));
            }

            if(data.category.isPresent()) {
                node.set("category", IntentUtils.writeSlot((Slot)data.category.get()));
            }

            if(data.publish_time_order.isPresent()) {
                node.set("publish_time_order", IntentUtils.writeSlot((Slot)data.publish_time_order.get()));
            }

            return node;
        }

        public publishTime() {
            this.value = Optional.empty();
            this.type = Optional.empty();
            this.tag = Optional.empty();
            this.category = Optional.empty();
            this.publish_time_order = Optional.empty();
        }

        public Optional<Slot<String>> getCategory() {
            return this.category;
        }

        public Optional<Slot<Order>> getPublishTimeOrder() {
            return this.publish_time_order;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
        }

        /**
         * Unlike the required value slots in payment and contentAge, this value is wrapped in
         * Optional and may be empty.
         */
        public Optional<Slot<Miai.Datetime>> getValue() {
            return this.value;
        }

        public publishTime setCategory(Slot<String> category) {
            this.category = Optional.of(category);
            return this;
        }

        public publishTime setPublishTimeOrder(Slot<Order> publishTimeOrder) {
            this.publish_time_order = Optional.of(publishTimeOrder);
            return this;
        }

        public publishTime setTag(Slot<String> tag) {
            this.tag = Optional.of(tag);
            return this;
        }

        public publishTime setType(Slot<String> type) {
            this.type = Optional.of(type);
            return this;
        }

        public publishTime setValue(Slot<Miai.Datetime> value) {
            this.value = Optional.of(value);
            return this;
        }
    }

    /**
     * payment variant: a Boolean value slot is its one required field and is read and written
     * unconditionally. Six optional text and name slots sit alongside it.
     */
    public static class payment implements EntityType {
        private Optional<Slot<String>> type;
        private Optional<Slot<String>> tag;
        private Optional<Slot<String>> category;
        private Optional<Slot<Miai.MovieName>> video_name;
        private Optional<Slot<Miai.MovieName>> main_name;
        private Optional<Slot<Miai.MovieName>> sub_name;

        /**
         * A plain Slot, not an Optional, so it has no empty state. After the no-argument
         * constructor it is null until setValue runs.
         */
        @Required
        private Slot<Boolean> value;

        /**
         * Reads value first, without a has() check. When the key is missing, Jackson's get returns
         * null for an object node, and that null goes straight to readSlot. The six optional keys
         * follow, each guarded by has().
         */
        public static payment read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            payment result = new payment();
            result.setValue(IntentUtils.<Boolean>readSlot(data.get("value"), Boolean.class));
            if(data.has("type")) {
                result.setType(IntentUtils.<String>readSlot(data.get("type"), String.class));
            }
            if(data.has("tag")) {
                result.setTag(IntentUtils.<String>readSlot(data.get("tag"), String.class));
            }
            if(data.has("category")) {
                result.setCategory(IntentUtils.<String>readSlot(data.get("category"), String.class));
            }
            if(data.has("video_name")) {
                result.setVideoName(IntentUtils.<Miai.MovieName>readSlot(data.get("video_name"), Miai.MovieName.class));
            }
            if(data.has("main_name")) {
                result.setMainName(IntentUtils.<Miai.MovieName>readSlot(data.get("main_name"), Miai.MovieName.class));
            }
            if(data.has("sub_name")) {
                result.setSubName(IntentUtils.<Miai.MovieName>readSlot(data.get("sub_name"), Miai.MovieName.class));
            }

            return result;
        }

        public static ObjectNode write(payment data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // value is written before any presence check, so every payment node begins with a
            // value key. A payment built with the no-argument constructor and never given setValue
            // passes null to writeSlot here.
            node.set("value", IntentUtils.writeSlot(data.value));
            if(data.type.isPresent()) {
                node.set("type", IntentUtils.writeSlot((Slot)data.type.get()));
            }

            if(data.tag.isPresent()) {
                node.set("tag", IntentUtils.writeSlot((Slot)data.tag.get()));
            }

            if(data.category.isPresent()) {
                node.set("category", IntentUtils.writeSlot((Slot)data.category.get()));
            }

            if(data.video_name.isPresent()) {
                node.set("video_name", IntentUtils.writeSlot((Slot)data.video_name.get()));
            }

            if(data.main_name.isPresent()) {
                node.set("main_name", IntentUtils.writeSlot((Slot)data.main_name.get()));
            }

            if(data.sub_name.isPresent()) {
                node.set("sub_name", IntentUtils.writeSlot((Slot)data.sub_name.get()));
            }

            return node;
        }

        /**
         * read uses this constructor and sets value right after. Callers building a payment by
         * hand can use the one-argument constructor so that value is never left null.
         */
        public payment() {
            this.type = Optional.empty();
            this.tag = Optional.empty();
            this.category = Optional.empty();
            this.video_name = Optional.empty();
            this.main_name = Optional.empty();
            this.sub_name = Optional.empty();
        }

        /**
         * Sets the same empty defaults as the no-argument constructor, plus the required value.
         * For example, new payment(slot) gives an object whose write emits only the value key.
         */
        public payment(Slot<Boolean> value) {
            this.type = Optional.empty();
            this.tag = Optional.empty();
            this.category = Optional.empty();
            this.video_name = Optional.empty();
            this.main_name = Optional.empty();
            this.sub_name = Optional.empty();
            this.value = value;
        }

        public Optional<Slot<String>> getCategory() {
            return this.category;
        }

        public Optional<Slot<Miai.MovieName>> getMainName() {
            return this.main_name;
        }

        public Optional<Slot<Miai.MovieName>> getSubName() {
            return this.sub_name;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
        }

        @Required
        public Slot<Boolean> getValue() {
            return this.value;
        }

        public Optional<Slot<Miai.MovieName>> getVideoName() {
            return this.video_name;
        }

        public payment setCategory(Slot<String> category) {
            this.category = Optional.of(category);
            return this;
        }

        public payment setMainName(Slot<Miai.MovieName> mainName) {
            this.main_name = Optional.of(mainName);
            return this;
        }

        public payment setSubName(Slot<Miai.MovieName> subName) {
            this.sub_name = Optional.of(subName);
            return this;
        }

        public payment setTag(Slot<String> tag) {
            this.tag = Optional.of(tag);
            return this;
        }

        public payment setType(Slot<String> type) {
            this.type = Optional.of(type);
            return this;
        }

        /**
         * Assigns the required slot directly, with no wrapping. Passing null here returns the
         * object to the unset state that the no-argument constructor leaves.
         */
        @Required
        public payment setValue(Slot<Boolean> value) {
            this.value = value;
            return this;
        }

        public payment setVideoName(Slot<Miai.MovieName> videoName) {
            this.video_name = Optional.of(videoName);
            return this;
        }
    }

    /**
     * nameTag variant: a required name slot, two optional name parts and three optional text
     * descriptors.
     */
    public static class nameTag implements EntityType {
        private Optional<Slot<Miai.MovieName>> main_name;
        private Optional<Slot<Miai.MovieName>> sub_name;
        private Optional<Slot<String>> type;
        private Optional<Slot<String>> tag;
        private Optional<Slot<String>> category;
        /**
         * The required name is of type MovieName. main_name and sub_name above share that type but
         * are optional and may be empty.
         */
        @Required
        private Slot<Miai.MovieName> name;

        /**
         * name is read before the optional keys and with no has() guard, as in every variant that
         * carries a required slot. The remaining keys are read only if present.
         */
        public static nameTag read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            nameTag result = new nameTag();
            result.setName(IntentUtils.<Miai.MovieName>readSlot(data.get("name"), Miai.MovieName.class));
            if(data.has("main_name")) {
                result.setMainName(IntentUtils.<Miai.MovieName>readSlot(data.get("main_name"), Miai.MovieName.class));
            }
            if(data.has("sub_name")) {
                result.setSubName(IntentUtils.<Miai.MovieName>readSlot(data.get("sub_name"), Miai.MovieName.class));
            }
            if(data.has("type")) {
                result.setType(IntentUtils.<String>readSlot(data.get("type"), String.class));
            }
            if(data.has("tag")) {
                result.setTag(IntentUtils.<String>readSlot(data.get("tag"), String.class));
            }
            if(data.has("category")) {
                result.setCategory(IntentUtils.<String>readSlot(data.get("category"), String.class));
            }

            return result;
        }

        public static ObjectNode write(nameTag data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // The required name is written first, so it always leads the output object. The
            // optional keys follow in declaration order.
            node.set("name", IntentUtils.writeSlot(data.name));
            if(data.main_name.isPresent()) {
                node.set("main_name", IntentUtils.writeSlot((Slot)data.main_name.get()));
            }

            if(data.sub_name.isPresent()) {
                node.set("sub_name", IntentUtils.writeSlot((Slot)data.sub_name.get()));
            }

            if(data.type.isPresent()) {
                node.set("type", IntentUtils.writeSlot((Slot)data.type.get()));
            }

            if(data.tag.isPresent()) {
                node.set("tag", IntentUtils.writeSlot((Slot)data.tag.get()));
            }

            if(data.category.isPresent()) {
                node.set("category", IntentUtils.writeSlot((Slot)data.category.get()));
            }

            return node;
        }

        /**
         * Leaves name null. read fills it immediately after construction, so only hand-built
         * instances can reach write without it.
         */
        public nameTag() {
            this.main_name = Optional.empty();
            this.sub_name = Optional.empty();
            this.type = Optional.empty();
            this.tag = Optional.empty();
            this.category = Optional.empty();
        }

        /**
         * Fills name at once and sets the five optional slots to empty. For example, new
         * nameTag(n).setTag(t) writes {"name":…,"tag":…}.
         */
        public nameTag(Slot<Miai.MovieName> name) {
            this.main_name = Optional.empty();
            this.sub_name = Optional.empty();
            this.type = Optional.empty();
            this.tag = Optional.empty();
            this.category = Optional.empty();
            this.name = name;
        }

        public Optional<Slot<String>> getCategory() {
            return this.category;
        }

        public Optional<Slot<Miai.MovieName>> getMainName() {
            return this.main_name;
        }

        @Required
        public Slot<Miai.MovieName> getName() {
            return this.name;
        }

        public Optional<Slot<Miai.MovieName>> getSubName() {
            return this.sub_name;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
        }

        public nameTag setCategory(Slot<String> category) {
            this.category = Optional.of(category);
            return this;
        }

        public nameTag setMainName(Slot<Miai.MovieName> mainName) {
            this.main_name = Optional.of(mainName);
            return this;
        }

        @Required
        public nameTag setName(Slot<Miai.MovieName> name) {
            this.name = name;
            return this;
        }

        public nameTag setSubName(Slot<Miai.MovieName> subName) {
            this.sub_name = Optional.of(subName);
            return this;
        }

        public nameTag setTag(Slot<String> tag) {
            this.tag = Optional.of(tag);
            return this;
        }

        public nameTag setType(Slot<String> type) {
            this.type = Optional.of(type);
            return this;
        }
    }

    /**
     * nameSpecific variant: a required name, narrowed by optional main and sub names and by
     * optional season and episode slots. Unlike most variants it has no type, tag or category
     * slots.
     */
    public static class nameSpecific implements EntityType {
        private Optional<Slot<Miai.MovieName>> main_name;
        private Optional<Slot<Miai.MovieName>> sub_name;
        private Optional<Slot<Miai.Season>> season;
        private Optional<Slot<Miai.Episode>> episode;
        @Required
        private Slot<Miai.MovieName> name;

        /**
         * Season and episode are read with their own value classes, so readSlot receives
         * Season.class and Episode.class for those keys rather than a text type.
         */
        public static nameSpecific read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            nameSpecific result = new nameSpecific();
            result.setName(IntentUtils.<Miai.MovieName>readSlot(data.get("name"), Miai.MovieName.class));
            if(data.has("main_name")) {
                result.setMainName(IntentUtils.<Miai.MovieName>readSlot(data.get("main_name"), Miai.MovieName.class));
            }
            if(data.has("sub_name")) {
                result.setSubName(IntentUtils.<Miai.MovieName>readSlot(data.get("sub_name"), Miai.MovieName.class));
            }
            if(data.has("season")) {
                result.setSeason(IntentUtils.<Miai.Season>readSlot(data.get("season"), Miai.Season.class));
            }
            if(data.has("episode")) {
                result.setEpisode(IntentUtils.<Miai.Episode>readSlot(data.get("episode"), Miai.Episode.class));
            }

            return result;
        }

        /**
         * The output order is name, main_name, sub_name, season, episode, with each optional key
         * written only when present. For example, a name plus an episode yields {name, episode}.
         */
        public static ObjectNode write(nameSpecific data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.set("name", IntentUtils.writeSlot(data.name));
            if(data.main_name.isPresent()) {
                node.set("main_name", IntentUtils.writeSlot((Slot)data.main_name.get()));
            }

            if(data.sub_name.isPresent()) {
                node.set("sub_name", IntentUtils.writeSlot((Slot)data.sub_name.get()));
            }

            if(data.season.isPresent()) {
                node.set("season", IntentUtils.writeSlot((Slot)data.season.get()));
            }

            if(data.episode.isPresent()) {
                node.set("episode", IntentUtils.writeSlot((Slot)data.episode.get()));
            }

            return node;
        }

        /**
         * Sets the four optional fields to empty and leaves name null until read or setName
         * assigns it.
         */
        public nameSpecific() {
            this.main_name = Optional.empty();
            this.sub_name = Optional.empty();
            this.season = Optional.empty();
            this.episode = Optional.empty();
        }

        public nameSpecific(Slot<Miai.MovieName> name) {
            this.main_name = Optional.empty();
            this.sub_name = Optional.empty();
            this.season = Optional.empty();
            this.episode = Optional.empty();
            this.name = name;
        }

        public Optional<Slot<Miai.Episode>> getEpisode() {
            return this.episode;
        }

        public Optional<Slot<Miai.MovieName>> getMainName() {
            return this.main_name;
        }

        @Required
        public Slot<Miai.MovieName> getName() {
            return this.name;
        }

        public Optional<Slot<Miai.Season>> getSeason() {
            return this.season;
        }

        public Optional<Slot<Miai.MovieName>> getSubName() {
            return this.sub_name;
        }

        public nameSpecific setEpisode(Slot<Miai.Episode> episode) {
            this.episode = Optional.of(episode);
            return this;
        }

        public nameSpecific setMainName(Slot<Miai.MovieName> mainName) {
            this.main_name = Optional.of(mainName);
            return this;
        }

        @Required
        public nameSpecific setName(Slot<Miai.MovieName> name) {
            this.name = name;
            return this;
        }

        public nameSpecific setSeason(Slot<Miai.Season> season) {
            this.season = Optional.of(season);
            return this;
        }

        public nameSpecific setSubName(Slot<Miai.MovieName> subName) {
            this.sub_name = Optional.of(subName);
            return this;
        }
    }

    /**
     * nameCategory variant: the only variant here with two required slots, name and category.
     * main_name and sub_name stay optional.
     */
    public static class nameCategory implements EntityType {
        private Optional<Slot<Miai.MovieName>> main_name;
        private Optional<Slot<Miai.MovieName>> sub_name;
        @Required
        private Slot<String> category;
        @Required
        private Slot<Miai.MovieName> name;

        /**
         * Reads in the order name, main_name, sub_name, category. Both required keys are fetched
         * with plain get, so either one may reach readSlot as null when it is missing.
         */
        public static nameCategory read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            nameCategory result = new nameCategory();
            result.setName(IntentUtils.<Miai.MovieName>readSlot(data.get("name"), Miai.MovieName.class));
            if(data.has("main_name")) {
                result.setMainName(IntentUtils.<Miai.MovieName>readSlot(data.get("main_name"), Miai.MovieName.class));
            }
            if(data.has("sub_name")) {
                result.setSubName(IntentUtils.<Miai.MovieName>readSlot(data.get("sub_name"), Miai.MovieName.class));
            }
            // category comes last even though its field is declared before name. write mirrors
            // this by emitting category after the optional name parts.
            result.setCategory(IntentUtils.<String>readSlot(data.get("category"), String.class));

            return result;
        }

        public static ObjectNode write(nameCategory data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.set("name", IntentUtils.writeSlot(data.name));
            if(data.main_name.isPresent()) {
                node.set("main_name", IntentUtils.writeSlot((Slot)data.main_name.get()));
            }

            if(data.sub_name.isPresent()) {
                node.set("sub_name", IntentUtils.writeSlot((Slot)data.sub_name.get()));
            }

            // Written unconditionally, like name. Every output of this variant contains both
            // required keys, and category is always the final key.
            node.set("category", IntentUtils.writeSlot(data.category));
            return node;
        }

        /**
         * Leaves both required fields null. read assigns them, name first and category last.
         */
        public nameCategory() {
            this.main_name = Optional.empty();
            this.sub_name = Optional.empty();
        }

        /**
         * The arguments come in the order name then category, the reverse of the field
         * declarations, e.g. new nameCategory(nameSlot, categorySlot).
         */
        public nameCategory(Slot<Miai.MovieName> name, Slot<String> category) {
            this.main_name = Optional.empty();
            this.sub_name = Optional.empty();
            this.name = name;
            this.category = category;
        }

        @Required
        public Slot<String> getCategory() {
            return this.category;
        }

        public Optional<Slot<Miai.MovieName>> getMainName() {
            return this.main_name;
        }

        @Required
        public Slot<Miai.MovieName> getName() {
            return this.name;
        }

        public Optional<Slot<Miai.MovieName>> getSubName() {
            return this.sub_name;
        }

        @Required
        public nameCategory setCategory(Slot<String> category) {
            this.category = category;
            return this;
        }

        public nameCategory setMainName(Slot<Miai.MovieName> mainName) {
            this.main_name = Optional.of(mainName);
            return this;
        }

        @Required
        public nameCategory setName(Slot<Miai.MovieName> name) {
            this.name = name;
            return this;
        }

        public nameCategory setSubName(Slot<Miai.MovieName> subName) {
            this.sub_name = Optional.of(subName);
            return this;
        }
    }

    /**
     * name variant: a required MovieName name plus optional main and sub parts. Inside this class
     * the field shares the class's own name. A bare name used as a value means the field, while in
     * type positions such as new name() it still means the class.
     */
    public static class name implements EntityType {
        private Optional<Slot<Miai.MovieName>> main_name;
        private Optional<Slot<Miai.MovieName>> sub_name;
        @Required
        private Slot<Miai.MovieName> name;

        /**
         * The local result is declared with the class type. The required name key is read before
         * the optional ones, and a missing name key passes null to readSlot.
         */
        public static name read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            name result = new name();
            result.setName(IntentUtils.<Miai.MovieName>readSlot(data.get("name"), Miai.MovieName.class));
            if(data.has("main_name")) {
                result.setMainName(IntentUtils.<Miai.MovieName>readSlot(data.get("main_name"), Miai.MovieName.class));
            }
            if(data.has("sub_name")) {
                result.setSubName(IntentUtils.<Miai.MovieName>readSlot(data.get("sub_name"), Miai.MovieName.class));
            }

            return result;
        }

        /**
         * Always emits name, then main_name and sub_name only if present. The smallest possible
         * output is therefore a one-key object.
         */
        public static ObjectNode write(name data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.set("name", IntentUtils.writeSlot(data.name));
            if(data.main_name.isPresent()) {
                node.set("main_name", IntentUtils.writeSlot((Slot)data.main_name.get()));
            }

            if(data.sub_name.isPresent()) {
                node.set("sub_name", IntentUtils.writeSlot((Slot)data.sub_name.get()));
            }

            return node;
        }

        /**
         * Sets the two optional parts to empty. read then sets the required name through setName.
         */
        public name() {
            this.main_name = Optional.empty();
            this.sub_name = Optional.empty();
        }

        public name(Slot<Miai.MovieName> name) {
            this.main_name = Optional.empty();
            this.sub_name = Optional.empty();
            this.name = name;
        }

        public Optional<Slot<Miai.MovieName>> getMainName() {
            return this.main_name;
        }

        @Required
        public Slot<Miai.MovieName> getName() {
            return this.name;
        }

        public Optional<Slot<Miai.MovieName>> getSubName() {
            return this.sub_name;
        }

        public name setMainName(Slot<Miai.MovieName> mainName) {
            this.main_name = Optional.of(mainName);
            return this;
        }

        @Required
        public name setName(Slot<Miai.MovieName> name) {
            this.name = name;
            return this;
        }

        public name setSubName(Slot<Miai.MovieName> subName) {
            this.sub_name = Optional.of(subName);
            return this;
        }
    }

    /**
     * movieAward variant: the required name carries an award value type. It also has optional text
     * slots, a sub_award text slot and an award_year date-time slot.
     */
    public static class movieAward implements EntityType {
        private Optional<Slot<String>> type;
        private Optional<Slot<String>> tag;
        private Optional<Slot<String>> category;
        private Optional<Slot<String>> sub_award;
        private Optional<Slot<Miai.Datetime>> award_year;
        @Required
        private Slot<Miai.MovieAward> name;

        /**
         * The award year is parsed as a date-time value rather than as a number or text, because
         * read passes the Datetime class for award_year.
         */
        public static movieAward read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            movieAward result = new movieAward();
            result.setName(IntentUtils.<Miai.MovieAward>readSlot(data.get("name"), Miai.MovieAward.class));
            if(data.has("type")) {
                result.setType(IntentUtils.<String>readSlot(data.get("type"), String.class));
            }
            if(data.has("tag")) {
                result.setTag(IntentUtils.<String>readSlot(data.get("tag"), String.class));
            }
            if(data.has("category")) {
                result.setCategory(IntentUtils.<String>readSlot(data.get("category"), String.class));
            }
            if(data.has("sub_award")) {
                result.setSubAward(IntentUtils.<String>readSlot(data.get("sub_award"), String.class));
            }
            if(data.has("award_year")) {
                result.setAwardYear(IntentUtils.<Miai.Datetime>readSlot(data.get("award_year"), Miai.Datetime.class));
            }

            return result;
        }

        /**
         * name is written first and unconditionally, followed by type, tag, category, sub_award
         * and award_year when present.
         */
        public static ObjectNode write(movieAward data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.set("name", IntentUtils.writeSlot(data.name));
            if(data.type.isPresent()) {
                node.set("type", IntentUtils.writeSlot((Slot)data.type.get()));
            }

            if(data.tag.isPresent()) {
                node.set("tag", IntentUtils.writeSlot((Slot)data.tag.get()));
            }

            if(data.category.isPresent()) {
                node.set("category", IntentUtils.writeSlot((Slot)data.category.get()));
            }

            if(data.sub_award.isPresent()) {
                node.set("sub_award", IntentUtils.writeSlot((Slot)data.sub_award.get()));
            }

            if(data.award_year.isPresent()) {
                node.set("award_year", IntentUtils.writeSlot((Slot)data.award_year.get()));
            }

            return node;
        }

        public movieAward() {
            this.type = Optional.empty();
            this.tag = Optional.empty();
            this.category = Optional.empty();
            this.sub_award = Optional.empty();
            this.award_year = Optional.empty();
        }

        /**
         * Fills the required award name and sets the five optional slots to empty, so write of the
         * new object emits a single name key.
         */
        public movieAward(Slot<Miai.MovieAward> name) {
            this.type = Optional.empty();
            this.tag = Optional.empty();
            this.category = Optional.empty();
            this.sub_award = Optional.empty();
            this.award_year = Optional.empty();
            this.name = name;
        }

        public Optional<Slot<Miai.Datetime>> getAwardYear() {
            return this.award_year;
        }

        public Optional<Slot<String>> getCategory() {
            return this.category;
        }

        @Required
        public Slot<Miai.MovieAward> getName() {
            return this.name;
        }

        public Optional<Slot<String>> getSubAward() {
            return this.sub_award;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
        }

        public movieAward setAwardYear(Slot<Miai.Datetime> awardYear) {
            this.award_year = Optional.of(awardYear);
            return this;
        }

        public movieAward setCategory(Slot<String> category) {
            this.category = Optional.of(category);
            return this;
        }

        @Required
        public movieAward setName(Slot<Miai.MovieAward> name) {
            this.name = name;
            return this;
        }

        public movieAward setSubAward(Slot<String> subAward) {
            this.sub_award = Optional.of(subAward);
            return this;
        }

        public movieAward setTag(Slot<String> tag) {
            this.tag = Optional.of(tag);
            return this;
        }

        public movieAward setType(Slot<String> type) {
            this.type = Optional.of(type);
            return this;
        }
    }

    /**
     * language variant: its required name slot holds a language value, not a title. video_name,
     * main_name and sub_name optionally carry the title parts.
     */
    public static class language implements EntityType {
        private Optional<Slot<String>> type;
        private Optional<Slot<String>> tag;
        private Optional<Slot<String>> category;
        private Optional<Slot<Miai.MovieName>> video_name;
        private Optional<Slot<Miai.MovieName>> main_name;
        private Optional<Slot<Miai.MovieName>> sub_name;
        @Required
        private Slot<Miai.Language> name;

        /**
         * Reads the language name unguarded, then the six optional keys in declaration order. Any
         * other keys in data are ignored.
         */
        public static language read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            language result = new language();
            result.setName(IntentUtils.<Miai.Language>readSlot(data.get("name"), Miai.Language.class));
            if(data.has("type")) {
                result.setType(IntentUtils.<String>readSlot(data.get("type"), String.class));
            }
            if(data.has("tag")) {
                result.setTag(IntentUtils.<String>readSlot(data.get("tag"), String.class));
            }
            if(data.has("category")) {
                result.setCategory(IntentUtils.<String>readSlot(data.get("category"), String.class));
            }
            if(data.has("video_name")) {
                result.setVideoName(IntentUtils.<Miai.MovieName>readSlot(data.get("video_name"), Miai.MovieName.class));
            }
            if(data.has("main_name")) {
                result.setMainName(IntentUtils.<Miai.MovieName>readSlot(data.get("main_name"), Miai.MovieName.class));
            }
            if(data.has("sub_name")) {
                result.setSubName(IntentUtils.<Miai.MovieName>readSlot(data.get("sub_name"), Miai.MovieName.class));
            }

            return result;
        }

        /**
         * The name key always comes first. The three title keys, when present, follow the text
         * slots in the output.
         */
        public static ObjectNode write(language data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.set("name", IntentUtils.writeSlot(data.name));
            if(data.type.isPresent()) {
                node.set("type", IntentUtils.writeSlot((Slot)data.type.get()));
            }

            if(data.tag.isPresent()) {
                node.set("tag", IntentUtils.writeSlot((Slot)data.tag.get()));
            }

            if(data.category.isPresent()) {
                node.set("category", IntentUtils.writeSlot((Slot)data.category.get()));
            }

            if(data.video_name.isPresent()) {
                node.set("video_name", IntentUtils.writeSlot((Slot)data.video_name.get()));
            }

            if(data.main_name.isPresent()) {
                node.set("main_name", IntentUtils.writeSlot((Slot)data.main_name.get()));
            }

            if(data.sub_name.isPresent()) {
                node.set("sub_name", IntentUtils.writeSlot((Slot)data.sub_name.get()));
            }

            return node;
        }

        public language() {
            this.type = Optional.empty();
            this.tag = Optional.empty();
            this.category = Optional.empty();
            this.video_name = Optional.empty();
            this.main_name = Optional.empty();
            this.sub_name = Optional.empty();
        }

        /**
         * Supplies the required language name and sets all six optional slots to empty.
         */
        public language(Slot<Miai.Language> name) {
            this.type = Optional.empty();
            this.tag = Optional.empty();
            this.category = Optional.empty();
            this.video_name = Optional.empty();
            this.main_name = Optional.empty();
            this.sub_name = Optional.empty();
            this.name = name;
        }

        public Optional<Slot<String>> getCategory() {
            return this.category;
        }

        public Optional<Slot<Miai.MovieName>> getMainName() {
            return this.main_name;
        }

        @Required
        public Slot<Miai.Language> getName() {
            return this.name;
        }

        public Optional<Slot<Miai.MovieName>> getSubName() {
            return this.sub_name;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
        }

        public Optional<Slot<Miai.MovieName>> getVideoName() {
            return this.video_name;
        }

        public language setCategory(Slot<String> category) {
            this.category = Optional.of(category);
            return this;
        }

        public language setMainName(Slot<Miai.MovieName> mainName) {
            this.main_name = Optional.of(mainName);
            return this;
        }

        @Required
        public language setName(Slot<Miai.Language> name) {
            this.name = name;
            return this;
        }

        public language setSubName(Slot<Miai.MovieName> subName) {
            this.sub_name = Optional.of(subName);
            return this;
        }

        public language setTag(Slot<String> tag) {
            this.tag = Optional.of(tag);
            return this;
        }

        public language setType(Slot<String> type) {
            this.type = Optional.of(type);
            return this;
        }

        public language setVideoName(Slot<Miai.MovieName> videoName) {
            this.video_name = Optional.of(videoName);
            return this;
        }
    }

    /**
     * history variant: every slot is optional. It leads with a duration slot, followed by the same
     * text and name slots used by summary and language.
     */
    public static class history implements EntityType {
        private Optional<Slot<Miai.Duration>> duration;
        private Optional<Slot<String>> type;
        private Optional<Slot<String>> tag;
        private Optional<Slot<String>> category;
        private Optional<Slot<Miai.MovieName>> video_name;
        private Optional<Slot<Miai.MovieName>> main_name;
        private Optional<Slot<Miai.MovieName>> sub_name;

        /**
         * duration is checked first. With none of the seven keys present, the result is an
         * all-empty instance that writes back as {}.
         */
        public static history read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            history result = new history();
            if(data.has("duration")) {
                result.setDuration(IntentUtils.<Miai.Duration>readSlot(data.get("duration"), Miai.Duration.class));
            }
            if(data.has("type")) {
                result.setType(IntentUtils.<String>readSlot(data.get("type"), String.class));
            }
            if(data.has("tag")) {
                result.setTag(IntentUtils.<String>readSlot(data.get("tag"), String.class));
            }
            if(data.has("category")) {
                result.setCategory(IntentUtils.<String>readSlot(data.get("category"), String.class));
            }
            if(data.has("video_name")) {
                result.setVideoName(IntentUtils.<Miai.MovieName>readSlot(data.get("video_name"), Miai.MovieName.class));
            }
            if(data.has("main_name")) {
                result.setMainName(IntentUtils.<Miai.MovieName>readSlot(data.get("main_name"), Miai.MovieName.class));
            }
            if(data.has("sub_name")) {
                result.setSubName(IntentUtils.<Miai.MovieName>readSlot(data.get("sub_name"), Miai.MovieName.class));
            }

            return result;
        }

        /**
         * There is no required key, so an instance with nothing set produces an empty node.
         * Otherwise keys appear in the order duration, type, tag, category, video_name, main_name,
         * sub_name.
         */
        public static ObjectNode write(history data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if(data.duration.isPresent()) {
                node.set("duration", IntentUtils.writeSlot((Slot)data.duration.get()));
            }

            if(data.type.isPresent()) {
                node.set("type", IntentUtils.writeSlot((Slot)data.type.get()));
            }

            if(data.tag.isPresent()) {
                node.set("tag", IntentUtils.writeSlot((Slot)data.tag.get()));
            }

            if(data.category.isPresent()) {
                node.set("category", IntentUtils.writeSlot((Slot)data.category.get()));
            }

            if(data.video_name.isPresent()) {
                node.set("video_name", IntentUtils.writeSlot((Slot)data.video_name.get()));
            }

            if(data.main_name.isPresent()) {
                node.set("main_name", IntentUtils.writeSlot((Slot)data.main_name.get()));
            }

            if(data.sub_name.isPresent()) {
                node.set("sub_name", IntentUtils.writeSlot((Slot)data.sub_name.get()));
            }

            return node;
        }

        public history() {
            this.duration = Optional.empty();
            this.type = Optional.empty();
            this.tag = Optional.empty();
            this.category = Optional.empty();
            this.video_name = Optional.empty();
            this.main_name = Optional.empty();
            this.sub_name = Optional.empty();
        }

        public Optional<Slot<String>> getCategory() {
            return this.category;
        }

        public Optional<Slot<Miai.Duration>> getDuration() {
            return this.duration;
        }

        public Optional<Slot<Miai.MovieName>> getMainName() {
            return this.main_name;
        }

        public Optional<Slot<Miai.MovieName>> getSubName() {
            return this.sub_name;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
        }

        public Optional<Slot<Miai.MovieName>> getVideoName() {
            return this.video_name;
        }

        public history setCategory(Slot<String> category) {
            this.category = Optional.of(category);
            return this;
        }

        public history setDuration(Slot<Miai.Duration> duration) {
            this.duration = Optional.of(duration);
            return this;
        }

        public history setMainName(Slot<Miai.MovieName> mainName) {
            this.main_name = Optional.of(mainName);
            return this;
        }

        public history setSubName(Slot<Miai.MovieName> subName) {
            this.sub_name = Optional.of(subName);
            return this;
        }

        public history setTag(Slot<String> tag) {
            this.tag = Optional.of(tag);
            return this;
        }

        public history setType(Slot<String> type) {
            this.type = Optional.of(type);
            return this;
        }

        public history setVideoName(Slot<Miai.MovieName> videoName) {
            this.video_name = Optional.of(videoName);
            return this;
        }
    }

    /**
     * contentProvider variant: here the required name is plain text, unlike the title-typed names
     * elsewhere, and the title slot is stored in a field named videoName.
     */
    public static class contentProvider implements EntityType {
        /**
         * A camel-case field, and the JSON key used by read and write is also "videoName". An
         * input carrying video_name, the key the other variants use, is not read by this class.
         */
        private Optional<Slot<Miai.MovieName>> videoName;
        private Optional<Slot<Miai.MovieName>> main_name;
        private Optional<Slot<Miai.MovieName>> sub_name;
        private Optional<Slot<String>> type;
        private Optional<Slot<String>> tag;
        private Optional<Slot<String>> category;
        @Required
        private Slot<String> name;

        /**
         * The name string is read first and unguarded, then videoName, main_name, sub_name, type,
         * tag and category when present.
         */
        public static contentProvider read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            contentProvider result = new contentProvider();
            result.setName(IntentUtils.<String>readSlot(data.get("name"), String.class));
            if(data.has("videoName")) {
                result.setVideoName(IntentUtils.<Miai.MovieName>readSlot(data.get("videoName"), Miai.MovieName.class));
            }
            if(data.has("main_name")) {
                result.setMainName(IntentUtils.<Miai.MovieName>readSlot(data.get("main_name"), Miai.MovieName.class));
            }
            if(data.has("sub_name")) {
                result.setSubName(IntentUtils.<Miai.MovieName>readSlot(data.get("sub_name"), Miai.MovieName.class));
            }
            if(data.has("type")) {
                result.setType(IntentUtils.<String>readSlot(data.get("type"), String.class));
            }
            if(data.has("tag")) {
                result.setTag(IntentUtils.<String>readSlot(data.get("tag"), String.class));
            }
            if(data.has("category")) {
                result.setCategory(IntentUtils.<String>readSlot(data.get("category"), String.class));
            }

            return result;
        }

        /**
         * name is always written first. videoName is written under the same camel-case key that
         * read looks up, so this variant's own output reads back with the same fields present.
         */
        public static ObjectNode write(contentProvider data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.set("name", IntentUtils.writeSlot(data.name));
            if(data.videoName.isPresent()) {
                node.set("videoName", IntentUtils.writeSlot((Slot)data.videoName.get()));
            }

            if(data.main_name.isPresent()) {
                node.set("main_name", IntentUtils.writeSlot((Slot)data.main_name.get()));
            }

            if(data.sub_name.isPresent()) {
                node.set("sub_name", IntentUtils.writeSlot((Slot)data.sub_name.get()));
            }

            if(data.type.isPresent()) {
                node.set("type", IntentUtils.writeSlot((Slot)data.type.get()));
            }

            if(data.tag.isPresent()) {
                node.set("tag", IntentUtils.writeSlot((Slot)data.tag.get()));
            }

            if(data.category.isPresent()) {
                node.set("category", IntentUtils.writeSlot((Slot)data.category.get()));
            }

            return node;
        }

        public contentProvider() {
            this.videoName = Optional.empty();
            this.main_name = Optional.empty();
            this.sub_name = Optional.empty();
            this.type = Optional.empty();
            this.tag = Optional.empty();
            this.category = Optional.empty();
        }

        /**
         * Fills the required text name and sets the six optional slots to empty.
         */
        public contentProvider(Slot<String> name) {
            this.videoName = Optional.empty();
            this.main_name = Optional.empty();
            this.sub_name = Optional.empty();
            this.type = Optional.empty();
            this.tag = Optional.empty();
            this.category = Optional.empty();
            this.name = name;
        }

        public Optional<Slot<String>> getCategory() {
            return this.category;
        }

        public Optional<Slot<Miai.MovieName>> getMainName() {
            return this.main_name;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        public Optional<Slot<Miai.MovieName>> getSubName() {
            return this.sub_name;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
        }

        public Optional<Slot<Miai.MovieName>> getVideoName() {
            return this.videoName;
        }

        public contentProvider setCategory(Slot<String> category) {
            this.category = Optional.of(category);
            return this;
        }

        public contentProvider setMainName(Slot<Miai.MovieName> mainName) {
            this.main_name = Optional.of(mainName);
            return this;
        }

        @Required
        public contentProvider setName(Slot<String> name) {
            this.name = name;
            return this;
        }

        public contentProvider setSubName(Slot<Miai.MovieName> subName) {
            this.sub_name = Optional.of(subName);
            return this;
        }

        public contentProvider setTag(Slot<String> tag) {
            this.tag = Optional.of(tag);
            return this;
        }

        public contentProvider setType(Slot<String> type) {
            this.type = Optional.of(type);
            return this;
        }

        public contentProvider setVideoName(Slot<Miai.MovieName> videoName) {
            this.videoName = Optional.of(videoName);
            return this;
        }
    }

    /**
     * contentAge variant: a required age value plus three optional text slots.
     */
    public static class contentAge implements EntityType {
        private Optional<Slot<String>> type;
        private Optional<Slot<String>> tag;
        private Optional<Slot<String>> category;
        @Required
        private Slot<Miai.Age> value;

        /**
         * value is read unguarded with the Age class. The three text keys are optional and are
         * read only when has() finds them.
         */
        public static contentAge read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            contentAge result = new contentAge();
            result.setValue(IntentUtils.<Miai.Age>readSlot(data.get("value"), Miai.Age.class));
            if(data.has("type")) {
                result.setType(IntentUtils.<String>readSlot(data.get("type"), String.class));
            }
            if(data.has("tag")) {
                result.setTag(IntentUtils.<String>readSlot(data.get("tag"), String.class));
            }
            if(data.has("category")) {
                result.setCategory(IntentUtils.<String>readSlot(data.get("category"), String.class));
            }

            return result;
        }

        /**
         * value leads the output unconditionally. A contentAge with only its age set writes
         * {"value":…}.
         */
        public static ObjectNode write(contentAge data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.set("value", IntentUtils.writeSlot(data.value));
            if(data.type.isPresent()) {
                node.set("type", IntentUtils.writeSlot((Slot)data.type.get()));
            }

            if(data.tag.isPresent()) {
                node.set("tag", IntentUtils.writeSlot((Slot)data.tag.get()));
            }

            if(data.category.isPresent()) {
                node.set("category", IntentUtils.writeSlot((Slot)data.category.get()));
            }

            return node;
        }

        public contentAge() {
            this.type = Optional.empty();
            this.tag = Optional.empty();
            this.category = Optional.empty();
        }

        /**
         * Supplies the required age and sets the optional slots to empty.
         */
        public contentAge(Slot<Miai.Age> value) {
            this.type = Optional.empty();
            this.tag = Optional.empty();
            this.category = Optional.empty();
            this.value = value;
        }

        public Optional<Slot<String>> getCategory() {
            return this.category;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
        }

        @Required
        public Slot<Miai.Age> getValue() {
            return this.value;
        }

        public contentAge setCategory(Slot<String> category) {
            this.category = Optional.of(category);
            return this;
        }

        public contentAge setTag(Slot<String> tag) {
            this.tag = Optional.of(tag);
            return this;
        }

        public contentAge setType(Slot<String> type) {
            this.type = Optional.of(type);
            return this;
        }

        @Required
        public contentAge setValue(Slot<Miai.Age> value) {
            this.value = value;
            return this;
        }
    }

    /**
     * content variant: a required text category plus optional ordering and rating slots. Its
     * publish_time field holds an Order direction, not a date-time, whereas combination uses
     * publish_time for a date-time and publish_time_order for the direction.
     */
    public static class content implements EntityType {
        private Optional<Slot<Order>> popularity;
        private Optional<Slot<Order>> rating_order;
        private Optional<Slot<Miai.Rating>> rating;
        private Optional<Slot<Order>> publish_time;
        @Required
        private Slot<String> category;

        /**
         * category is read first and unguarded. popularity, rating_order and publish_time are all
         * parsed with Order.class, and rating with the rating class.
         */
        public static content read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            content result = new content();
            result.setCategory(IntentUtils.<String>readSlot(data.get("category"), String.class));
            if(data.has("popularity")) {
                result.setPopularity(IntentUtils.<Order>readSlot(data.get("popularity"), Order.class));
            }
            if(data.has("rating_order")) {
                result.setRatingOrder(IntentUtils.<Order>readSlot(data.get("rating_order"), Order.class));
            }
            if(data.has("rating")) {
                result.setRating(IntentUtils.<Miai.Rating>readSlot(data.get("rating"), Miai.Rating.class));
            }
            if(data.has("publish_time")) {
                result.setPublishTime(IntentUtils.<Order>readSlot(data.get("publish_time"), Order.class));
            }

            return result;
        }

        /**
         * category always opens the object. The four optional keys follow only when present, e.g.
         * {"category":…,"popularity":…}.
         */
        public static ObjectNode write(content data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.set("category", IntentUtils.writeSlot(data.category));
            if(data.popularity.isPresent()) {
                node.set("popularity", IntentUtils.writeSlot((Slot)data.popularity.get()));
            }

            if(data.rating_order.isPresent()) {
                node.set("rating_order", IntentUtils.writeSlot((Slot)data.rating_order.get()));
            }

            if(data.rating.isPresent()) {
                node.set("rating", IntentUtils.writeSlot((Slot)data.rating.get()));
            }

            if(data.publish_time.isPresent()) {
                node.set("publish_time", IntentUtils.writeSlot((Slot)data.publish_time.get()));
            }

            return node;
        }

        public content() {
            this.popularity = Optional.empty();
            this.rating_order = Optional.empty();
            this.rating = Optional.empty();
            this.publish_time = Optional.empty();
        }

        /**
         * Supplies the required category and sets the four optional slots to empty.
         */
        public content(Slot<String> category) {
            this.popularity = Optional.empty();
            this.rating_order = Optional.empty();
            this.rating = Optional.empty();
            this.publish_time = Optional.empty();
            this.category = category;
        }

        @Required
        public Slot<String> getCategory() {
            return this.category;
        }

        public Optional<Slot<Order>> getPopularity() {
            return this.popularity;
        }

        public Optional<Slot<Order>> getPublishTime() {
            return this.publish_time;
        }

        public Optional<Slot<Miai.Rating>> getRating() {
            return this.rating;
        }

        public Optional<Slot<Order>> getRatingOrder() {
            return this.rating_order;
        }

        @Required
        public content setCategory(Slot<String> category) {
            this.category = category;
            return this;
        }

        public content setPopularity(Slot<Order> popularity) {
            this.popularity = Optional.of(popularity);
            return this;
        }

        public content setPublishTime(Slot<Order> publishTime) {
            this.publish_time = Optional.of(publishTime);
            return this;
        }

        public content setRating(Slot<Miai.Rating> rating) {
            this.rating = Optional.of(rating);
            return this;
        }

        public content setRatingOrder(Slot<Order> ratingOrder) {
            this.rating_order = Optional.of(ratingOrder);
            return this;
        }
    }

    /**
     * combination variant: the broadest one, with 32 slots and none required, so any subset of its
     * keys is a valid input. It overlaps the narrower variants' keys, e.g. name, season and
     * episode as in nameSpecific. Several of its keys appear in no other variant, such as
     * resolution, publisher and box.
     */
    public static class combination implements EntityType {
        private Optional<Slot<Miai.Artist>> artist;
        private Optional<Slot<Miai.Artist>> actor;
        private Optional<Slot<Miai.Artist>> director;
        private Optional<Slot<Miai.Artist>> singer;
        private Optional<Slot<Miai.MovieName>> name;
        private Optional<Slot<Miai.MovieName>> main_name;
        private Optional<Slot<Miai.MovieName>> sub_name;
        private Optional<Slot<Miai.Season>> season;
        private Optional<Slot<Miai.Episode>> episode;
        private Optional<Slot<String>> v_type;
        private Optional<Slot<String>> keyword;
        /**
         * payment here is an optional Boolean slot, whereas the payment variant requires its
         * Boolean under the key value.
         */
        private Optional<Slot<Boolean>> payment;
        private Optional<Slot<Miai.Language>> language;
        /**
         * publish_time here is a date-time slot, while the Order direction travels separately as
         * publish_time_order. This is the opposite of content, where publish_time is the Order.
         */
        private Optional<Slot<Miai.Datetime>> publish_time;
        private Optional<Slot<ScreenResolution>> resolution;
        private Optional<Slot<Miai.ContentProvider>> content_provider;
        private Optional<Slot<Miai.Rating>> content_rating;
        private Optional<Slot<String>> category;
        private Optional<Slot<Miai.Location>> area;
        private Optional<Slot<String>> tag;
        private Optional<Slot<String>> sub_award;
        private Optional<Slot<Miai.Datetime>> award_year;
        private Optional<Slot<Order>> publish_time_order;
        private Optional<Slot<String>> type;
        private Optional<Slot<Miai.Age>> age;
        private Optional<Slot<Miai.FictionalCharacter>> character;
        private Optional<Slot<Order>> popularity;
        private Optional<Slot<Miai.MovieAward>> award;
        private Optional<Slot<Order>> rating_order;
        private Optional<Slot<Miai.Duration>> duration;
        private Optional<Slot<String>> publisher;
        private Optional<Slot<String>> box;

        /**
         * Checks all 32 keys independently, in the same order as the field declarations. Every key
         * is guarded by has(), so a missing key never reaches readSlot.
         */
        public static combination read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            combination result = new combination();
            if(data.has("artist")) {
                result.setArtist(IntentUtils.<Miai.Artist>readSlot(data.get("artist"), Miai.Artist.class));
            }
            if(data.has("actor")) {
                result.setActor(IntentUtils.<Miai.Artist>readSlot(data.get("actor"), Miai.Artist.class));
            }
            if(data.has("director")) {
                result.setDirector(IntentUtils.<Miai.Artist>readSlot(data.get("director"), Miai.Artist.class));
            }
            if(data.has("singer")) {
                result.setSinger(IntentUtils.<Miai.Artist>readSlot(data.get("singer"), Miai.Artist.class));
            }
            if(data.has("name")) {
                result.setName(IntentUtils.<Miai.MovieName>readSlot(data.get("name"), Miai.MovieName.class));
            }
            if(data.has("main_name")) {
                result.setMainName(IntentUtils.<Miai.MovieName>readSlot(data.get("main_name"), Miai.MovieName.class));
            }
            if(data.has("sub_name")) {
                result.setSubName(IntentUtils.<Miai.MovieName>readSlot(data.get("sub_name"), Miai.MovieName.class));
            }
            if(data.has("season")) {
                result.setSeason(IntentUtils.<Miai.Season>readSlot(data.get("season"), Miai.Season.class));
            }
            if(data.has("episode")) {
                result.setEpisode(IntentUtils.<Miai.Episode>readSlot(data.get("episode"), Miai.Episode.class));
            }
            if(data.has("v_type")) {
                result.setVType(IntentUtils.<String>readSlot(data.get("v_type"), String.class));
            }
            if(data.has("keyword")) {
                result.setKeyword(IntentUtils.<String>readSlot(data.get("keyword"), String.class));
            }
            if(data.has("payment")) {
                result.setPayment(IntentUtils.<Boolean>readSlot(data.get("payment"), Boolean.class));
            }
            if(data.has("language")) {
                result.setLanguage(IntentUtils.<Miai.Language>readSlot(data.get("language"), Miai.Language.class));
            }
            if(data.has("publish_time")) {
                result.setPublishTime(IntentUtils.<Miai.Datetime>readSlot(data.get("publish_time"), Miai.Datetime.class));
            }
            if(data.has("resolution")) {
                // resolution is parsed with the ScreenResolution enum defined at the end of Video,
                // and no other variant here has a slot of that type.
                result.setResolution(IntentUtils.<ScreenResolution>readSlot(data.get("resolution"), ScreenResolution.class));
            }
            if(data.has("content_provider")) {
                result.setContentProvider(IntentUtils.<Miai.ContentProvider>readSlot(data.get("content_provider"), Miai.ContentProvider.class));
            }
            if(data.has("content_rating")) {
                result.setContentRating(IntentUtils.<Miai.Rating>readSlot(data.get("content_rating"), Miai.Rating.class));
            }
            if(data.has("category")) {
                result.setCategory(IntentUtils.<String>readSlot(data.get("category"), String.class));
            }
            if(data.has("area")) {
                result.setArea(IntentUtils.<Miai.Location>readSlot(data.get("area"), Miai.Location.class));
            }
            if(data.has("tag")) {
                result.setTag(IntentUtils.<String>readSlot(data.get("tag"), String.class));
            }
            if(data.has("sub_award")) {
                result.setSubAward(IntentUtils.<String>readSlot(data.get("sub_award"), String.class));
            }
            if(data.has("award_year")) {
                result.setAwardYear(IntentUtils.<Miai.Datetime>readSlot(data.get("award_year"), Miai.Datetime.class));
            }
            if(data.has("publish_time_order")) {
                result.setPublishTimeOrder(IntentUtils.<Order>readSlot(data.get("publish_time_order"), Order.class));
            }
            if(data.has("type")) {
                result.setType(IntentUtils.<String>readSlot(data.get("type"), String.class));
            }
            if(data.has("age")) {
                result.setAge(IntentUtils.<Miai.Age>readSlot(data.get("age"), Miai.Age.class));
            }
            if(data.has("character")) {
                result.setCharacter(IntentUtils.<Miai.FictionalCharacter>readSlot(data.get("character"), Miai.FictionalCharacter.class));
            }
            if(data.has("popularity")) {
                result.setPopularity(IntentUtils.<Order>readSlot(data.get("popularity"), Order.class));
            }
            if(data.has("award")) {
                result.setAward(IntentUtils.<Miai.MovieAward>readSlot(data.get("award"), Miai.MovieAward.class));
            }
            if(data.has("rating_order")) {
                result.setRatingOrder(IntentUtils.<Order>readSlot(data.get("rating_order"), Order.class));
            }
            if(data.has("duration")) {
                result.setDuration(IntentUtils.<Miai.Duration>readSlot(data.get("duration"), Miai.Duration.class));
            }
            if(data.has("publisher")) {
                result.setPublisher(IntentUtils.<String>readSlot(data.get("publisher"), String.class));
            }
            if(data.has("box")) {
                result.setBox(IntentUtils.<String>readSlot(data.get("box"), String.class));
            }

            return result;
        }

        /**
         * Emits each present slot in field order. An instance built by the constructor alone
         * produces an empty object, and one with only name and episode set produces
         * {"name":…,"episode":…}.
         */
        public static ObjectNode write(combination data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if(data.artist.isPresent()) {
                node.set("artist", IntentUtils.writeSlot((Slot)data.artist.get()));
            }

            if(data.actor.isPresent()) {
                node.set("actor", IntentUtils.writeSlot((Slot)data.actor.get()));
            }

            if(data.director.isPresent()) {
                node.set("director", IntentUtils.writeSlot((Slot)data.director.get()));
            }

            if(data.singer.isPresent()) {
                node.set("singer", IntentUtils.writeSlot((Slot)data.singer.get()));
            }

            if(data.name.isPresent()) {
                node.set("name", IntentUtils.writeSlot((Slot)data.name.get()));
            }

            if(data.main_name.isPresent()) {
                node.set("main_name", IntentUtils.writeSlot((Slot)data.main_name.get()));
            }

            if(data.sub_name.isPresent()) {
                node.set("sub_name", IntentUtils.writeSlot((Slot)data.sub_name.get()));
            }

            if(data.season.isPresent()) {
                node.set("season", IntentUtils.writeSlot((Slot)data.season.get()));
            }

            if(data.episode.isPresent()) {
                node.set("episode", IntentUtils.writeSlot((Slot)data.episode.get()));
            }

            if(data.v_type.isPresent()) {
                node.set("v_type", IntentUtils.writeSlot((Slot)data.v_type.get()));
            }

            if(data.keyword.isPresent()) {
                node.set("keyword", IntentUtils.writeSlot((Slot)data.keyword.get()));
            }

            if(data.payment.isPresent()) {
                node.set("payment", IntentUtils.writeSlot((Slot)data.payment.get()));
            }

            if(data.language.isPresent()) {
                node.set("language", IntentUtils.writeSlot((Slot)data.language.get()));
            }

            if(data.publish_time.isPresent()) {
                node.set("publish_time", IntentUtils.writeSlot((Slot)data.publish_time.get()));
            }

            if(data.resolution.isPresent()) {
                node.set("resolution", IntentUtils.writeSlot((Slot)data.resolution.get()));
            }

            if(data.content_provider.isPresent()) {
                node.set("content_provider", IntentUtils.writeSlot((Slot)data.content_provider.get()));
            }

            if(data.content_rating.isPresent()) {
                node.set("content_rating", IntentUtils.writeSlot((Slot)data.content_rating.get()));
            }

            if(data.category.isPresent()) {
                node.set("category", IntentUtils.writeSlot((Slot)data.category.get()));
            }

            if(data.area.isPresent()) {
                node.set("area", IntentUtils.writeSlot((Slot)data.area.get()));
            }

            if(data.tag.isPresent()) {
                node.set("tag", IntentUtils.writeSlot((Slot)data.tag.get()));
            }

            if(data.sub_award.isPresent()) {
                node.set("sub_award", IntentUtils.writeSlot((Slot)data.sub_award.get()));
            }

            if(data.award_year.isPresent()) {
                node.set("award_year", IntentUtils.writeSlot((Slot)data.award_year.get()));
            }

            if(data.publish_time_order.isPresent()) {
                node.set("publish_time_order", IntentUtils.writeSlot((Slot)data.publish_time_order.get()));
            }

            if(data.type.isPresent()) {
                node.set("type", IntentUtils.writeSlot((Slot)data.type.get()));
            }

            if(data.age.isPresent()) {
                node.set("age", IntentUtils.writeSlot((Slot)data.age.get()));
            }

            if(data.character.isPresent()) {
                node.set("character", IntentUtils.writeSlot((Slot)data.character.get()));
            }

            if(data.popularity.isPresent()) {
                node.set("popularity", IntentUtils.writeSlot((Slot)data.popularity.get()));
            }

            if(data.award.isPresent()) {
                node.set("award", IntentUtils.writeSlot((Slot)data.award.get()));
            }

            if(data.rating_order.isPresent()) {
                node.set("rating_order", IntentUtils.writeSlot((Slot)data.rating_order.get()));
            }

            if(data.duration.isPresent()) {
                node.set("duration", IntentUtils.writeSlot((Slot)data.duration.get()));
            }

            if(data.publisher.isPresent()) {
                node.set("publisher", IntentUtils.writeSlot((Slot)data.publisher.get()));
            }

            if(data.box.isPresent()) {
                node.set("box", IntentUtils.writeSlot((Slot)data.box.get()));
            }

            return node;
        }

        /**
         * All 32 fields must be set to empty here, because write calls isPresent on each one. A
         * new field also needs an entry in this list, or write throws NullPointerException on it.
         */
        public combination() {
            this.artist = Optional.empty();
            this.actor = Optional.empty();
            this.director = Optional.empty();
            this.singer = Optional.empty();
            this.name = Optional.empty();
            this.main_name = Optional.empty();
            this.sub_name = Optional.empty();
            this.season = Optional.empty();
            this.episode = Optional.empty();
            this.v_type = Optional.empty();
            this.keyword = Optional.empty();
            this.payment = Optional.empty();
            this.language = Optional.empty();
            this.publish_time = Optional.empty();
            this.resolution = Optional.empty();
            this.content_provider = Optional.empty();
            this.content_rating = Optional.empty();
            this.category = Optional.empty();
            this.area = Optional.empty();
            this.tag = Optional.empty();
            this.sub_award = Optional.empty();
            this.award_year = Optional.empty();
            this.publish_time_order = Optional.empty();
            this.type = Optional.empty();
            this.age = Optional.empty();
            this.character = Optional.empty();
            this.popularity = Optional.empty();
            this.award = Optional.empty();
            this.rating_order = Optional.empty();
            this.duration = Optional.empty();
            this.publisher = Optional.empty();
            this.box = Optional.empty();
        }

        public Optional<Slot<Miai.Artist>> getActor() {
            return this.actor;
        }

        public Optional<Slot<Miai.Age>> getAge() {
            return this.age;
        }

        public Optional<Slot<Miai.Location>> getArea() {
            return this.area;
        }

        public Optional<Slot<Miai.Artist>> getArtist() {
            return this.artist;
        }

        public Optional<Slot<Miai.MovieAward>> getAward() {
            return this.award;
        }

        public Optional<Slot<Miai.Datetime>> getAwardYear() {
            return this.award_year;
        }

        public Optional<Slot<String>> getBox() {
            return this.box;
        }

        public Optional<Slot<String>> getCategory() {
            return this.category;
        }

        public Optional<Slot<Miai.FictionalCharacter>> getCharacter() {
            return this.character;
        }

        public Optional<Slot<Miai.ContentProvider>> getContentProvider() {
            return this.content_provider;
        }

        public Optional<Slot<Miai.Rating>> getContentRating() {
            return this.content_rating;
        }

        public Optional<Slot<Miai.Artist>> getDirector() {
            return this.director;
        }

        public Optional<Slot<Miai.Duration>> getDuration() {
            return this.duration;
        }

        public Optional<Slot<Miai.Episode>> getEpisode() {
            return this.episode;
        }

        public Optional<Slot<String>> getKeyword() {
            return this.keyword;
        }

        public Optional<Slot<Miai.Language>> getLanguage() {
            return this.language;
        }

        public Optional<Slot<Miai.MovieName>> getMainName() {
            return this.main_name;
        }

        public Optional<Slot<Miai.MovieName>> getName() {
            return this.name;
        }

        public Optional<Slot<Boolean>> getPayment() {
            return this.payment;
        }

        public Optional<Slot<Order>> getPopularity() {
            return this.popularity;
        }

        public Optional<Slot<Miai.Datetime>> getPublishTime() {
            return this.publish_time;
        }

        public Optional<Slot<Order>> getPublishTimeOrder() {
            return this.publish_time_order;
        }

        public Optional<Slot<String>> getPublisher() {
            return this.publisher;
        }

        public Optional<Slot<Order>> getRatingOrder() {
            return this.rating_order;
        }

        public Optional<Slot<ScreenResolution>> getResolution() {
            return this.resolution;
        }

        public Optional<Slot<Miai.Season>> getSeason() {
            return this.season;
        }

        public Optional<Slot<Miai.Artist>> getSinger() {
            return this.singer;
        }

        public Optional<Slot<String>> getSubAward() {
            return this.sub_award;
        }

        public Optional<Slot<Miai.MovieName>> getSubName() {
            return this.sub_name;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
        }

        public Optional<Slot<String>> getVType() {
            return this.v_type;
        }

        public combination setActor(Slot<Miai.Artist> actor) {
            this.actor = Optional.of(actor);
            return this;
        }

        public combination setAge(Slot<Miai.Age> age) {
            this.age = Optional.of(age);
            return this;
        }

        public combination setArea(Slot<Miai.Location> area) {
            this.area = Optional.of(area);
            return this;
        }

        public combination setArtist(Slot<Miai.Artist> artist) {
            this.artist = Optional.of(artist);
            return this;
        }

        public combination setAward(Slot<Miai.MovieAward> award) {
            this.award = Optional.of(award);
            return this;
        }

        public combination setAwardYear(Slot<Miai.Datetime> awardYear) {
            this.award_year = Optional.of(awardYear);
            return this;
        }

        public combination setBox(Slot<String> box) {
            this.box = Optional.of(box);
            return this;
        }

        public combination setCategory(Slot<String> category) {
            this.category = Optional.of(category);
            return this;
        }

        public combination setCharacter(Slot<Miai.FictionalCharacter> character) {
            this.character = Optional.of(character);
            return this;
        }

        public combination setContentProvider(Slot<Miai.ContentProvider> contentProvider) {
            this.content_provider = Optional.of(contentProvider);
            return this;
        }

        public combination setContentRating(Slot<Miai.Rating> contentRating) {
            this.content_rating = Optional.of(contentRating);
            return this;
        }

        public combination setDirector(Slot<Miai.Artist> director) {
            this.director = Optional.of(director);
            return this;
        }

        public combination setDuration(Slot<Miai.Duration> duration) {
            this.duration = Optional.of(duration);
            return this;
        }

        public combination setEpisode(Slot<Miai.Episode> episode) {
            this.episode = Optional.of(episode);
            return this;
        }

        public combination setKeyword(Slot<String> keyword) {
            this.keyword = Optional.of(keyword);
            return this;
        }

        public combination setLanguage(Slot<Miai.Language> language) {
            this.language = Optional.of(language);
            return this;
        }

        public combination setMainName(Slot<Miai.MovieName> mainName) {
            this.main_name = Optional.of(mainName);
            return this;
        }

        /**
         * name is optional in this variant, so this setter wraps it like every other field. The
         * required-name setters in other variants assign directly instead.
         */
        public combination setName(Slot<Miai.MovieName> name) {
            this.name = Optional.of(name);
            return this;
        }

        public combination setPayment(Slot<Boolean> payment) {
            this.payment = Optional.of(payment);
            return this;
        }

        public combination setPopularity(Slot<Order> popularity) {
            this.popularity = Optional.of(popularity);
            return this;
        }

        public combination setPublishTime(Slot<Miai.Datetime> publishTime) {
            this.publish_time = Optional.of(publishTime);
            return this;
        }

        public combination setPublishTimeOrder(Slot<Order> publishTimeOrder) {
            this.publish_time_order = Optional.of(publishTimeOrder);
            return this;
        }

        public combination setPublisher(Slot<String> publisher) {
            this.publisher = Optional.of(publisher);
            return this;
        }

        public combination setRatingOrder(Slot<Order> ratingOrder) {
            this.rating_order = Optional.of(ratingOrder);
            return this;
        }

        public combination setResolution(Slot<ScreenResolution> resolution) {
            this.resolution = Optional.of(resolution);
            return this;
        }

        public combination setSeason(Slot<Miai.Season> season) {
            this.season = Optional.of(season);
            return this;
        }

        public combination setSinger(Slot<Miai.Artist> singer) {
            this.singer = Optional.of(singer);
            return this;
        }

        public combination setSubAward(Slot<String> subAward) {
            this.sub_award = Optional.of(subAward);
            return this;
        }

        public combination setSubName(Slot<Miai.MovieName> subName) {
            this.sub_name = Optional.of(subName);
            return this;
        }

        public combination setTag(Slot<String> tag) {
            this.tag = Optional.of(tag);
            return this;
        }

        public combination setType(Slot<String> type) {
            this.type = Optional.of(type);
            return this;
        }

        public combination setVType(Slot<String> vType) {
            this.v_type = Optional.of(vType);
            return this;
        }
    }

    /**
     * character variant: a required fictional-character name and three optional text slots.
     */
    public static class character implements EntityType {
        private Optional<Slot<String>> type;
        private Optional<Slot<String>> tag;
        private Optional<Slot<String>> category;
        @Required
        private Slot<Miai.FictionalCharacter> name;

        /**
         * The character name is read first and unguarded with the FictionalCharacter class, then
         * type, tag and category if present.
         */
        public static character read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            character result = new character();
            result.setName(IntentUtils.<Miai.FictionalCharacter>readSlot(data.get("name"), Miai.FictionalCharacter.class));
            if(data.has("type")) {
                result.setType(IntentUtils.<String>readSlot(data.get("type"), String.class));
            }
            if(data.has("tag")) {
                result.setTag(IntentUtils.<String>readSlot(data.get("tag"), String.class));
            }
            if(data.has("category")) {
                result.setCategory(IntentUtils.<String>readSlot(data.get("category"), String.class));
            }

            return result;
        }

        /**
         * Writes name unconditionally, then the text slots that are present, in the order type,
         * tag, category.
         */
        public static ObjectNode write(character data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.set("name", IntentUtils.writeSlot(data.name));
            if(data.type.isPresent()) {
                node.set("type", IntentUtils.writeSlot((Slot)data.type.get()));
            }

            if(data.tag.isPresent()) {
                node.set("tag", IntentUtils.writeSlot((Slot)data.tag.get()));
            }

            if(data.category.isPresent()) {
                node.set("category", IntentUtils.writeSlot((Slot)data.category.get()));
            }

            return node;
        }

        public character() {
            this.type = Optional.empty();
            this.tag = Optional.empty();
            this.category = Optional.empty();
        }

        /**
         * Supplies the required character name and sets the three text slots to empty.
         */
        public character(Slot<Miai.FictionalCharacter> name) {
            this.type = Optional.empty();
            this.tag = Optional.empty();
            this.category = Optional.empty();
            this.name = name;
        }

        public Optional<Slot<String>> getCategory() {
            return this.category;
        }

        @Required
        public Slot<Miai.FictionalCharacter> getName() {
            return this.name;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
        }

        public character setCategory(Slot<String> category) {
            this.category = Optional.of(category);
            return this;
        }

        @Required
        public character setName(Slot<Miai.FictionalCharacter> name) {
            this.name = name;
            return this;
        }

        public character setTag(Slot<String> tag) {
            this.tag = Optional.of(tag);
            return this;
        }

        public character setType(Slot<String> type) {
            this.type = Optional.of(type);
            return this;
        }
    }

    /**
     * artist variant: every slot is optional, including name, which holds an artist value rather
     * than a title, just like actor, director and singer.
     */
    public static class artist implements EntityType {
        private Optional<Slot<Miai.Artist>> name;
        private Optional<Slot<Miai.Artist>> actor;
        private Optional<Slot<Miai.Artist>> director;
        private Optional<Slot<Miai.Artist>> singer;
        private Optional<Slot<String>> type;
        private Optional<Slot<String>> tag;
        private Optional<Slot<String>> category;

        /**
         * All four person keys share the Artist value class, so a name under actor and a name
         * under director are told apart only by their key.
         */
        public static artist read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            artist result = new artist();
            if(data.has("name")) {
                result.setName(IntentUtils.<Miai.Artist>readSlot(data.get("name"), Miai.Artist.class));
            }
            if(data.has("actor")) {
                result.setActor(IntentUtils.<Miai.Artist>readSlot(data.get("actor"), Miai.Artist.class));
            }
            if(data.has("director")) {
                result.setDirector(IntentUtils.<Miai.Artist>readSlot(data.get("director"), Miai.Artist.class));
            }
            if(data.has("singer")) {
                result.setSinger(IntentUtils.<Miai.Artist>readSlot(data.get("singer"), Miai.Artist.class));
            }
            if(data.has("type")) {
                result.setType(IntentUtils.<String>readSlot(data.get("type"), String.class));
            }
            if(data.has("tag")) {
                result.setTag(IntentUtils.<String>readSlot(data.get("tag"), String.class));
            }
            if(data.has("category")) {
                result.setCategory(IntentUtils.<String>readSlot(data.get("category"), String.class));
            }

            return result;
        }

        /**
         * There is no required key, so an artist with nothing set writes {}. Otherwise keys appear
         * as name, actor, director, singer, type, tag, category.
         */
        public static ObjectNode write(artist data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if(data.name.isPresent()) {
                node.set("name", IntentUtils.writeSlot((Slot)data.name.get()));
            }

            if(data.actor.isPresent()) {
                node.set("actor", IntentUtils.writeSlot((Slot)data.actor.get()));
            }

            if(data.director.isPresent()) {
                node.set("director", IntentUtils.writeSlot((Slot)data.director.get()));
            }

            if(data.singer.isPresent()) {
                node.set("singer", IntentUtils.writeSlot((Slot)data.singer.get()));
            }

            if(data.type.isPresent()) {
                node.set("type", IntentUtils.writeSlot((Slot)data.type.get()));
            }

            if(data.tag.isPresent()) {
                node.set("tag", IntentUtils.writeSlot((Slot)data.tag.get()));
            }

            if(data.category.isPresent()) {
                node.set("category", IntentUtils.writeSlot((Slot)data.category.get()));
            }

            return node;
        }

        public artist() {
            this.name = Optional.empty();
            this.actor = Optional.empty();
            this.director = Optional.empty();
            this.singer = Optional.empty();
            this.type = Optional.empty();
            this.tag = Optional.empty();
            this.category = Optional.empty();
        }

        public Optional<Slot<Miai.Artist>> getActor() {
            return this.actor;
        }

        public Optional<Slot<String>> getCategory() {
            return this.category;
        }

        public Optional<Slot<Miai.Artist>> getDirector() {
            return this.director;
        }

        public Optional<Slot<Miai.Artist>> getName() {
            return this.name;
        }

        public Optional<Slot<Miai.Artist>> getSinger() {
            return this.singer;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
        }

        public artist setActor(Slot<Miai.Artist> actor) {
            this.actor = Optional.of(actor);
            return this;
        }

        public artist setCategory(Slot<String> category) {
            this.category = Optional.of(category);
            return this;
        }

        public artist setDirector(Slot<Miai.Artist> director) {
            this.director = Optional.of(director);
            return this;
        }

        public artist setName(Slot<Miai.Artist> name) {
            this.name = Optional.of(name);
            return this;
        }

        public artist setSinger(Slot<Miai.Artist> singer) {
            this.singer = Optional.of(singer);
            return this;
        }

        public artist setTag(Slot<String> tag) {
            this.tag = Optional.of(tag);
            return this;
        }

        public artist setType(Slot<String> type) {
            this.type = Optional.of(type);
            return this;
        }
    }

    /**
     * area variant: a required location name plus three optional text slots.
     */
    public static class area implements EntityType {
        private Optional<Slot<String>> type;
        private Optional<Slot<String>> tag;
        private Optional<Slot<String>> category;
        @Required
        private Slot<Miai.Location> name;

        /**
         * The location is read unguarded with the Location class, then the three text keys if
         * present.
         */
        public static area read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            area result = new area();
            result.setName(IntentUtils.<Miai.Location>readSlot(data.get("name"), Miai.Location.class));
            if(data.has("type")) {
                result.setType(IntentUtils.<String>readSlot(data.get("type"), String.class));
            }
            if(data.has("tag")) {
                result.setTag(IntentUtils.<String>readSlot(data.get("tag"), String.class));
            }
            if(data.has("category")) {
                result.setCategory(IntentUtils.<String>readSlot(data.get("category"), String.class));
            }

            return result;
        }

        /**
         * name opens every output. For example, an area with only its location set writes
         * {"name":…}.
         */
        public static ObjectNode write(area data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.set("name", IntentUtils.writeSlot(data.name));
            if(data.type.isPresent()) {
                node.set("type", IntentUtils.writeSlot((Slot)data.type.get()));
            }

            if(data.tag.isPresent()) {
                node.set("tag", IntentUtils.writeSlot((Slot)data.tag.get()));
            }

            if(data.category.isPresent()) {
                node.set("category", IntentUtils.writeSlot((Slot)data.category.get()));
            }

            return node;
        }

        public area() {
            this.type = Optional.empty();
            this.tag = Optional.empty();
            this.category = Optional.empty();
        }

        /**
         * Supplies the required location and sets the text slots to empty.
         */
        public area(Slot<Miai.Location> name) {
            this.type = Optional.empty();
            this.tag = Optional.empty();
            this.category = Optional.empty();
            this.name = name;
        }

        public Optional<Slot<String>> getCategory() {
            return this.category;
        }

        @Required
        public Slot<Miai.Location> getName() {
            return this.name;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
        }

        public area setCategory(Slot<String> category) {
            this.category = Optional.of(category);
            return this;
        }

        @Required
        public area setName(Slot<Miai.Location> name) {
            this.name = name;
            return this;
        }

        public area setTag(Slot<String> tag) {
            this.tag = Optional.of(tag);
            return this;
        }

        public area setType(Slot<String> type) {
            this.type = Optional.of(type);
            return this;
        }
    }

    /**
     * Sort direction used by the ordering slots. Each constant pairs a numeric id, 1 or 2, with
     * the lowercase string that find matches and write emits.
     */
    public static enum Order {
        @JsonEnumDefaultValue Desc(1, "desc"),
        Asc(2, "asc");

        /**
         * Lookup and output both use name. id is exposed only through getId.
         */
        private int id;
        private String name;

        private Order(int id, String name) {
            this.id = id;
            this.name = name;
        }

        // Falls back to the first constant when no name matches.
        public static Video.Order find(String name) {
            Video.Order[] orders;
            // values() returns a new copy of the constants array. It is taken once here for the
            // loop, which makes at most two comparisons for this enum.
            int length = (orders = values()).length;

            for(int i = 0; i < length; ++i) {
                Video.Order known = orders[i];
                // An exact, case-sensitive match against the stored lowercase string. find("asc")
                // returns Asc, but find("ASC") and find(null) match nothing, because equals(null)
                // is false, and they fall through.
                if(known.name.equals(name)) {
                    return known;
                }
            }

            // Calls values() again rather than reusing orders, allocating a new array each time.
            // The length test guards the index before taking element 0.
            return values().length > 0?values()[0]:null;
        }

        /**
         * A thin alias of find. For this enum, unknown or null strings never produce null or an
         * exception here; they become Desc.
         */
        public static Video.Order read(String name) {
            return find(name);
        }

        /**
         * Returns the lowercase wire string, e.g. write(Asc) is "asc", so read(write(x)) returns x
         * for both constants. A null argument throws NullPointerException on the getName call.
         */
        public static String write(Video.Order order) {
            return order.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Playback resolution levels. Each constant has an id from 0 to 7 in declaration order and the
     * exact string used for it in JSON.
     */
    public static enum ScreenResolution {
        @JsonEnumDefaultValue Fluent(0, "Fluent"),
        Speed(1, "Speed"),
        StandardDefinition(2, "StandardDefinition"),
        HighDefinition(3, "HighDefinition"),
        UltraHighDefinition(4, "UltraHighDefinition"),
        /**
         * Java identifiers cannot start with a digit, so these constants carry a leading
         * underscore that their name strings lack. _720P writes as "720P", and find("720P")
         * returns _720P.
         */
        _720P(5, "720P"),
        _1080P(6, "1080P"),
        _4K(7, "4K");

        private int id;
        private String name;

        private ScreenResolution(int id, String name) {
            this.id = id;
            this.name = name;
        }

        // Falls back to the first constant when no name matches.
        public static Video.ScreenResolution find(String name) {
            Video.ScreenResolution[] resolutions;
            // Takes one copy of the eight constants for the scan. The worst case, an unmatched
            // string, costs eight comparisons before the fallback.
            int length = (resolutions = values()).length;

            for(int i = 0; i < length; ++i) {
                Video.ScreenResolution known = resolutions[i];
                // An exact, case-sensitive comparison. "4k", "HD" and a Java identifier such as
                // "_4K" all match nothing and fall back to Fluent.
                if(known.name.equals(name)) {
                    return known;
                }
            }

            return values().length > 0?values()[0]:null;
        }

        /**
         * Delegates to find. For this enum the result is never null, only the matching constant or
         * Fluent.
         */
        public static Video.ScreenResolution read(String name) {
            return find(name);
        }

        /**
         * Emits the stored string, not the enum's name(), which is why _1080P becomes "1080P". A
         * null argument throws NullPointerException.
         */
        public static String write(Video.ScreenResolution screenResolution) {
            return screenResolution.getName();
        }

        /**
         * For every constant here, id equals ordinal(), from 0 for Fluent to 7 for _4K. Order's
         * ids, by contrast, start at 1.
         */
        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }
}
