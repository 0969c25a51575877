/*
 * Converts a short-video intent entity between Jackson JSON and typed slots. It holds a required
 * entity type plus optional trunk_query, keyword_tag, content_provider and features slots. read
 * first builds the entity type via IntentUtils.readEntityType under the name "ShortVideo", then
 * copies each of the four keys that is present through IntentUtils.readSlot with that slot's value
 * class. write starts from the node produced by IntentUtils.writeEntityType and adds each slot
 * that is set under the same key. The nested content class is an entity type with four optional
 * string slots that round-trips the same way but starts from an empty object.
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

public class ShortVideo<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * All four slots start absent in both constructors; write depends on them being non-null
     * Optionals.
     */
    private Optional<Slot<String>> trunk_query;
    private Optional<Slot<String>> keyword_tag;
    private Optional<Slot<Miai.ContentProvider>> content_provider;
    private Optional<Slot<VideoFeature>> features;
    /**
     * Marked required, but the no-argument constructor leaves it null; it is filled by the
     * one-argument constructor, by read, or by setEntityType.
     */
    @Required
    private T entity_type;

    public static ShortVideo read(JsonNode jsonNode, Optional<String> type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is read before the slots so the instance exists for the setters below;
        // the type argument goes to readEntityType unchanged.
        ShortVideo entity = new ShortVideo(IntentUtils.readEntityType(jsonNode, "ShortVideo", type));
        // Each key is checked on its own: a missing key leaves the matching slot absent, so any
        // subset of the four keys is accepted.
        if (jsonNode.has("trunk_query")) {
            entity.setTrunkQuery(IntentUtils.readSlot(jsonNode.get("trunk_query"), String.class));
        }

        if (jsonNode.has("keyword_tag")) {
            entity.setKeywordTag(IntentUtils.readSlot(jsonNode.get("keyword_tag"), String.class));
        }

        if (jsonNode.has("content_provider")) {
            // The value class passed to readSlot decides the slot type: content_provider decodes
            // into Miai.ContentProvider, and features below into VideoFeature.
            entity.setContentProvider(IntentUtils.readSlot(jsonNode.get("content_provider"), Miai.ContentProvider.class));
        }

        if (jsonNode.has("features")) {
            entity.setFeatures(IntentUtils.readSlot(jsonNode.get("features"), VideoFeature.class));
        }

        return entity;
    }

    public static JsonNode write(ShortVideo entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast needs an object node from writeEntityType; the slot keys are then added to that
        // same node after its own fields.
        ObjectNode json = (ObjectNode)IntentUtils.writeEntityType(entity.entity_type);
        // Absent slots are omitted rather than written as null, so only slots that were set appear
        // in the output.
        if (entity.trunk_query.isPresent()) {
            json.set("trunk_query", IntentUtils.writeSlot((Slot)entity.trunk_query.get()));
        }

        if (entity.keyword_tag.isPresent()) {
            json.set("keyword_tag", IntentUtils.writeSlot((Slot)entity.keyword_tag.get()));
        }

        if (entity.content_provider.isPresent()) {
            json.set("content_provider", IntentUtils.writeSlot((Slot)entity.content_provider.get()));
        }

        if (entity.features.isPresent()) {
            json.set("features", IntentUtils.writeSlot((Slot)entity.features.get()));
        }

        return json;
    }

    public ShortVideo() {
        this.trunk_query = Optional.absent();
        this.keyword_tag = Optional.absent();
        this.content_provider = Optional.absent();
        this.features = Optional.absent();
    }

    /**
     * Same absent defaults as the no-argument constructor, plus the entity type that read passes
     * in.
     */
    public ShortVideo(T entity_type) {
        this.trunk_query = Optional.absent();
        this.keyword_tag = Optional.absent();
        this.content_provider = Optional.absent();
        this.features = Optional.absent();
        this.entity_type = entity_type;
    }

    public Optional<Slot<Miai.ContentProvider>> getContentProvider() {
        return this.content_provider;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<VideoFeature>> getFeatures() {
        return this.features;
    }

    public Optional<Slot<String>> getKeywordTag() {
        return this.keyword_tag;
    }

    public Optional<Slot<String>> getTrunkQuery() {
        return this.trunk_query;
    }

    /**
     * Setters wrap the slot in Optional.of and return this, so calls can be chained. No setter
     * clears a slot back to absent.
     */
    public ShortVideo setContentProvider(Slot<Miai.ContentProvider> content_provider) {
        this.content_provider = Optional.of(content_provider);
        return this;
    }

    @Required
    public ShortVideo setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public ShortVideo setFeatures(Slot<VideoFeature> features) {
        this.features = Optional.of(features);
        return this;
    }

    public ShortVideo setKeywordTag(Slot<String> keyword_tag) {
        this.keyword_tag = Optional.of(keyword_tag);
        return this;
    }

    public ShortVideo setTrunkQuery(Slot<String> trunk_query) {
        this.trunk_query = Optional.of(trunk_query);
        return this;
    }

    /**
     * Returns the stored entity type, which is null if it was never set.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    /**
     * Entity type whose own data is four optional string slots. It keeps no entity type of its
     * own, so write begins from a fresh empty object node instead of calling writeEntityType.
     */
    public static class content implements EntityType {
        private Optional<Slot<String>> category;
        private Optional<Slot<String>> tag;
        private Optional<Slot<String>> keyword;
        private Optional<Slot<String>> type;

        /**
         * Reads category, tag, keyword and type independently; any missing key leaves its slot
         * absent.
         */
        public static content read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            content entity = new content();
            if (jsonNode.has("category")) {
                entity.setCategory(IntentUtils.readSlot(jsonNode.get("category"), String.class));
            }

            if (jsonNode.has("tag")) {
                entity.setTag(IntentUtils.readSlot(jsonNode.get("tag"), String.class));
            }

            if (jsonNode.has("keyword")) {
                entity.setKeyword(IntentUtils.readSlot(jsonNode.get("keyword"), String.class));
            }

            if (jsonNode.has("type")) {
                entity.setType(IntentUtils.readSlot(jsonNode.get("type"), String.class));
            }

            return entity;
        }

        public static ObjectNode write(content entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Made from the shared IntentUtils.objectMapper; keys are set in the order category,
            // tag, keyword, type, and only when present.
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if (entity.category.isPresent()) {
                json.set("category", IntentUtils.writeSlot((Slot)entity.category.get()));
            }

            if (entity.tag.isPresent()) {
                json.set("tag", IntentUtils.writeSlot((Slot)entity.tag.get()));
            }

            if (entity.keyword.isPresent()) {
                json.set("keyword", IntentUtils.writeSlot((Slot)entity.keyword.get()));
            }

            if (entity.type.isPresent()) {
                json.set("type", IntentUtils.writeSlot((Slot)entity.type.get()));
            }

            return json;
        }

        /**
         * Absent defaults keep write from dereferencing null fields.
         */
        public content() {
            this.category = Optional.absent();
            this.tag = Optional.absent();
            this.keyword = Optional.absent();
            this.type = Optional.absent();
        }

        public Optional<Slot<String>> getCategory() {
            return this.category;
        }

        public Optional<Slot<String>> getKeyword() {
            return this.keyword;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
        }

        public content setCategory(Slot<String> category) {
            this.category = Optional.of(category);
            return this;
        }

        public content setKeyword(Slot<String> keyword) {
            this.keyword = Optional.of(keyword);
            return this;
        }

        public content setTag(Slot<String> tag) {
            this.tag = Optional.of(tag);
            return this;
        }

        public content setType(Slot<String> type) {
            this.type = Optional.of(type);
            return this;
        }
    }
}
