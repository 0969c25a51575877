/*
 * Models a news intention as a required entity type with two optional Boolean slots, is_hot and
 * is_new, and converts it to and from Jackson JSON trees. read obtains the entity type from
 * IntentUtils.readEntityType under the name "News" with the given options, then reads each slot
 * only when its key exists. write starts from the node IntentUtils.writeEntityType returns and
 * adds the slots that are set. The nested classes are entity types that can fill T: newsType,
 * keyword, datetime and area each hold one required name slot, morningPost and eveningPost an
 * optional area, and combination six optional slots, each with static read and write methods that
 * mirror each other key by key.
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

/**
 * News.newsType
 * News.morningPost
 * News.keyword
 * News.eveningPost
 * News.datetime
 * News.combination
 * News.area
 */
public class News<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Leaves entity_type null until setEntityType is called; write passes it straight to
     * IntentUtils.writeEntityType.
     */
    public News() {
    }

    public News(T entity_type) {
        this.entity_type = entity_type;
    }

    public static News read(JsonNode jsonNode, Optional<String> options) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type and both Boolean slots come from this same node; keys missing from it
        // leave the matching slot empty.
        News intention = new News<EntityType>(IntentUtils.readEntityType(jsonNode, "News", options));
        if (jsonNode.has("is_hot")) {
            intention.setIsHot(IntentUtils.readSlot(jsonNode.get("is_hot"), Boolean.class));
        }
        if (jsonNode.has("is_new")) {
            intention.setIsNew(IntentUtils.readSlot(jsonNode.get("is_new"), Boolean.class));
        }
        return intention;
    }

    public static JsonNode write(News intention) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast is needed because slots are added onto the entity-type node itself; it throws
        // ClassCastException if writeEntityType returns a non-object node.
        ObjectNode jsonNode = (ObjectNode) IntentUtils.writeEntityType(intention.entity_type);
        // The raw Slot casts follow from the raw News parameter, whose fields lose their generic
        // types. An absent slot writes no key at all, so is_hot false and a missing is_hot stay
        // distinct.
        if (intention.is_hot.isPresent()) {
            jsonNode.set("is_hot", IntentUtils.writeSlot((Slot) intention.is_hot.get()));
        }
        if (intention.is_new.isPresent()) {
            jsonNode.set("is_new", IntentUtils.writeSlot((Slot) intention.is_new.get()));
        }
        return jsonNode;
    }

    @Required
    private T entity_type;
    /**
     * Empty by default so write omits the key; only setIsHot fills it, and nothing clears it
     * again.
     */
    private Optional<Slot<Boolean>> is_hot = Optional.empty();
    private Optional<Slot<Boolean>> is_new = Optional.empty();


    /**
     * Supplies the stored entity type to IntentionEntity: whatever was passed to the constructor
     * or setEntityType, possibly null.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public News setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Optional<Slot<Boolean>> getIsHot() {
        return is_hot;
    }

    public News setIsHot(Slot<Boolean> is_hot) {
        this.is_hot = Optional.of(is_hot);
        return this;
    }

    public Optional<Slot<Boolean>> getIsNew() {
        return is_new;
    }

    /**
     * Each call overwrites any earlier is_new slot; there is no way back to empty.
     */
    public News setIsNew(Slot<Boolean> is_new) {
        this.is_new = Optional.of(is_new);
        return this;
    }


    /**
     * News.newsType
     */
    public static class newsType implements EntityType {

        /**
         * Reads "name" without a has check: JsonNode.get returns null for a missing key and that
         * null is handed to readSlot, so the input is expected to carry a name.
         */
        static public newsType read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            newsType entity = new newsType();
            entity.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
            return entity;
        }

        /**
         * Writes name unconditionally, so an instance built with the no-argument constructor and
         * never given setName passes null to writeSlot.
         */
        static public ObjectNode write(newsType entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            jsonNode.set("name", IntentUtils.writeSlot(entity.name));
            return jsonNode;
        }

        public newsType(Slot<String> name) {
            this.name = name;
        }

        public newsType() {
        }

        /**
         * Null after the no-argument constructor; only the Slot constructor or setName fills it.
         */
        @Required
        private Slot<String> name;

        @Required
        public Slot<String> getName() {
            return name;
        }

        @Required
        public newsType setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    }
    /**
     * News.morningPost
     */
    public static class morningPost implements EntityType {

        /**
         * area is optional: an empty object {} reads to a morningPost with no area, and writing
         * that instance gives {} back.
         */
        static public morningPost read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            morningPost entity = new morningPost();
            if (jsonNode.has("area")) {
                entity.setArea(IntentUtils.readSlot(jsonNode.get("area"), String.class));
            }
            return entity;
        }

        static public ObjectNode write(morningPost entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            if (entity.area.isPresent()) {
                jsonNode.set("area", IntentUtils.writeSlot(entity.area.get()));
            }
            return jsonNode;
        }

        /**
         * Empty until setArea is called; write adds an area key only after that.
         */
        private Optional<Slot<String>> area = Optional.empty();

        public Optional<Slot<String>> getArea() {
            return area;
        }

        public morningPost setArea(Slot<String> area) {
            this.area = Optional.of(area);
            return this;
        }
    }
    /**
     * News.keyword
     */
    public static class keyword implements EntityType {

        /**
         * Same shape as newsType: one required name slot, read and written without a presence
         * check.
         */
        static public keyword read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            keyword entity = new keyword();
            entity.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
            return entity;
        }

        static public ObjectNode write(keyword entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            jsonNode.set("name", IntentUtils.writeSlot(entity.name));
            return jsonNode;
        }

        /**
         * Builds a keyword ready to write, avoiding the null name left by the no-argument
         * constructor.
         */
        public keyword(Slot<String> name) {
            this.name = name;
        }

        public keyword() {
        }

        @Required
        private Slot<String> name;

        @Required
        public Slot<String> getName() {
            return name;
        }

        @Required
        public keyword setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    }
    /**
     * News.eveningPost
     */
    public static class eveningPost implements EntityType {

        /**
         * Identical to morningPost apart from the class; both carry only an optional area.
         */
        static public eveningPost read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            eveningPost entity = new eveningPost();
            if (jsonNode.has("area")) {
                entity.setArea(IntentUtils.readSlot(jsonNode.get("area"), String.class));
            }
            return entity;
        }

        static public ObjectNode write(eveningPost entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            if (entity.area.isPresent()) {
                jsonNode.set("area", IntentUtils.writeSlot(entity.area.get()));
            }
            return jsonNode;
        }

        private Optional<Slot<String>> area = Optional.empty();

        public Optional<Slot<String>> getArea() {
            return area;
        }

        public eveningPost setArea(Slot<String> area) {
            this.area = Optional.of(area);
            return this;
        }
    }
    /**
     * News.datetime
     */
    public static class datetime implements EntityType {

        /**
         * Like newsType, but the name slot holds a Miai.Datetime rather than a String, so readSlot
         * is given that class.
         */
        static public datetime read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            datetime entity = new datetime();
            entity.setName(IntentUtils.readSlot(jsonNode.get("name"), Miai.Datetime.class));
            return entity;
        }

        static public ObjectNode write(datetime entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            jsonNode.set("name", IntentUtils.writeSlot(entity.name));
            return jsonNode;
        }

        public datetime(Slot<Miai.Datetime> name) {
            this.name = name;
        }

        public datetime() {
        }

        @Required
        private Slot<Miai.Datetime> name;

        @Required
        public Slot<Miai.Datetime> getName() {
            return name;
        }

        @Required
        public datetime setName(Slot<Miai.Datetime> name) {
            this.name = name;
            return this;
        }
    }
    /**
     * News.combination
     */
    public static class combination implements EntityType {

        /**
         * Every key is optional and read independently; for example an object with only keyword
         * and publisher yields those two set and the other four empty.
         */
        static public combination read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            combination entity = new combination();
            if (jsonNode.has("type")) {
                entity.setType(IntentUtils.readSlot(jsonNode.get("type"), String.class));
            }
            if (jsonNode.has("area")) {
                entity.setArea(IntentUtils.readSlot(jsonNode.get("area"), String.class));
            }
            if (jsonNode.has("datetime")) {
                entity.setDatetime(IntentUtils.readSlot(jsonNode.get("datetime"), Miai.Datetime.class));
            }
            if (jsonNode.has("keyword")) {
                entity.setKeyword(IntentUtils.readSlot(jsonNode.get("keyword"), String.class));
            }
            if (jsonNode.has("publisher")) {
                entity.setPublisher(IntentUtils.readSlot(jsonNode.get("publisher"), String.class));
            }
            if (jsonNode.has("program")) {
                entity.setProgram(IntentUtils.readSlot(jsonNode.get("program"), String.class));
            }
            return entity;
        }

        /**
         * Keys are written in the fixed order type, area, datetime, keyword, publisher, program,
         * skipping any empty slot, so reading the output back restores the same slots.
         */
        static public ObjectNode write(combination entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            if (entity.type.isPresent()) {
                jsonNode.set("type", IntentUtils.writeSlot(entity.type.get()));
            }
            if (entity.area.isPresent()) {
                jsonNode.set("area", IntentUtils.writeSlot(entity.area.get()));
            }
            if (entity.datetime.isPresent()) {
                jsonNode.set("datetime", IntentUtils.writeSlot(entity.datetime.get()));
            }
            if (entity.keyword.isPresent()) {
                jsonNode.set("keyword", IntentUtils.writeSlot(entity.keyword.get()));
            }
            if (entity.publisher.isPresent()) {
                jsonNode.set("publisher", IntentUtils.writeSlot(entity.publisher.get()));
            }
            if (entity.program.isPresent()) {
                jsonNode.set("program", IntentUtils.writeSlot(entity.program.get()));
            }
            return jsonNode;
        }

        /**
         * All six start empty; datetime is the only slot not typed as String.
         */
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> area = Optional.empty();
        private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
        private Optional<Slot<String>> keyword = Optional.empty();
        private Optional<Slot<String>> publisher = Optional.empty();
        private Optional<Slot<String>> program = Optional.empty();

        public Optional<Slot<String>> getType() {
            return type;
        }

        /**
         * Each setter replaces its slot and returns this, so several can be chained after new
         * combination().
         */
        public combination setType(Slot<String> type) {
            this.type = Optional.of(type);
            return this;
        }

        public Optional<Slot<String>> getArea() {
            return area;
        }

        public combination setArea(Slot<String> area) {
            this.area = Optional.of(area);
            return this;
        }

        public Optional<Slot<Miai.Datetime>> getDatetime() {
            return datetime;
        }

        public combination setDatetime(Slot<Miai.Datetime> datetime) {
            this.datetime = Optional.of(datetime);
            return this;
        }

        public Optional<Slot<String>> getKeyword() {
            return keyword;
        }

        public combination setKeyword(Slot<String> keyword) {
            this.keyword = Optional.of(keyword);
            return this;
        }

        public Optional<Slot<String>> getPublisher() {
            return publisher;
        }

        public combination setPublisher(Slot<String> publisher) {
            this.publisher = Optional.of(publisher);
            return this;
        }

        public Optional<Slot<String>> getProgram() {
            return program;
        }

        public combination setProgram(Slot<String> program) {
            this.program = Optional.of(program);
            return this;
        }
    }
    /**
     * News.area
     */
    public static class area implements EntityType {

        /**
         * As an entity type, area needs a name, unlike the optional area slot in morningPost,
         * eveningPost and combination.
         */
        static public area read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            area entity = new area();
            entity.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
            return entity;
        }

        /**
         * Like newsType.write, name is written even when it was never set.
         */
        static public ObjectNode write(area entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            jsonNode.set("name", IntentUtils.writeSlot(entity.name));
            return jsonNode;
        }

        public area(Slot<String> name) {
            this.name = name;
        }

        public area() {
        }

        @Required
        private Slot<String> name;

        @Required
        public Slot<String> getName() {
            return name;
        }

        @Required
        public area setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    }
}
