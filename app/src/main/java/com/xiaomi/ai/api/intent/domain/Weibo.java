/*
 * Converts a Weibo intent entity to and from Jackson JSON trees. There are five nested entity
 * types (image, moments, page, search, text), and each one copies a single string slot between a
 * JsonNode and itself through static read and write methods. In image, page and text the slot is
 * optional and is copied only when present. In moments and search it is marked @Required and is
 * always read and written. The outer read picks the entity type through IntentUtils.readEntityType
 * and then fills package_name; the outer write starts from the entity type's JSON and adds
 * package_name to it.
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

/**
 * 意图实体类：Weibo。
 */
public class Weibo<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * 意图实体类：Weibo下entity_type类型：image。
     */
    public static class image implements EntityType{

        /**
         * Set to Optional.empty() by the constructor, so write can call isPresent without a null
         * check; a JSON object without a keyword key leaves it empty.
         */
        private Optional<Slot<String>> keyword;

        public image(){
            this.keyword = Optional.empty();
        }
        /**
         * Only the keyword key is looked at. For {} the result has an empty keyword; otherwise the
         * value is turned into a String slot by IntentUtils.readSlot.
         */
        public static image  read(JsonNode json) throws IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException{
            image _image = new image();
            if (json.has("keyword")){
                _image.setKeyword(IntentUtils.readSlot(
                        json.get("keyword"),
                        String.class));
            }

            return _image;
        }

        /**
         * Adds keyword only when the slot is present, so an image read from {} writes back as {}.
         */
        public static ObjectNode  write(image _image) throws IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException{

                ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
                if (_image.keyword.isPresent()){
                    jsonNode.put("keyword",
                            IntentUtils.writeSlot(_image.keyword.get()));
                }
                return jsonNode;
        }

        public Optional<Slot<String>> getKeyword() {
            return keyword;
        }

        /**
         * Wraps the slot so getKeyword reports it present, and returns this so calls can be
         * chained.
         */
        public image setKeyword(Slot<String> keyword) {
            this.keyword = Optional.of(keyword);
            return this;
        }
    }

    /**
     * 意图实体类：Weibo下entity_type类型：moments。
     */
    public static class moments implements EntityType{

        /**
         * The no-argument constructor leaves this null until setKeyword or read assigns it.
         */
        @Required
        private Slot<String> keyword;

        public moments(){

        }
        public moments(Slot<String> keyword){
            this.keyword = keyword;
        }

        public static moments  read(JsonNode json) throws IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException{
            moments _moments = new moments();
            _moments.setKeyword(IntentUtils.readSlot(
                    json.get("keyword"),
                    String.class));

            return _moments;
        }

        /**
         * Writes keyword from the field as it stands, with no presence check.
         */
        public static ObjectNode  write(moments _moments) throws IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException{

            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            jsonNode.put("keyword",
                    IntentUtils.writeSlot(_moments.keyword));
            return jsonNode;
        }

        @Required
        public Slot<String> getKeyword() {
            return keyword;
        }

        @Required
        public moments setKeyword(Slot<String> keyword) {
            this.keyword = keyword;
            return this;
        }
    }

    /**
     * 意图实体类：Weibo下entity_type类型：page。
     */
    public static class page implements EntityType{

        /**
         * Same pattern as image.keyword, but stored under the JSON key name.
         */
        private Optional<Slot<String>> name;

        public page(){
            this.name = Optional.empty();
        }
        /**
         * Reads only the name key and ignores any other key in json.
         */
        public static page  read(JsonNode json) throws IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException{
            page _page = new page();
            if (json.has("name")){
                _page.setName(IntentUtils.readSlot(
                        json.get("name"),
                        String.class));
            }

            return _page;
        }

        /**
         * Emits name only when present; a page with no name writes as {}.
         */
        public static ObjectNode  write(page _page) throws IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException{

                ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
                if (_page.name.isPresent()){
                    jsonNode.put("name",
                            IntentUtils.writeSlot(_page.name.get()));
                }
                return jsonNode;
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        public page setName(Slot<String> name) {
            this.name = Optional.of(name);
            return this;
        }
    }

    /**
     * 意图实体类：Weibo下entity_type类型：search。
     */
    public static class search implements EntityType{

        /**
         * Required keyword, read and written unconditionally in the same way as moments.
         */
        @Required
        private Slot<String> keyword;

        public search(){

        }
        public search(Slot<String> keyword){
            this.keyword = keyword;
        }

        public static search  read(JsonNode json) throws IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException{
            search _search = new search();
            _search.setKeyword(IntentUtils.readSlot(
                    json.get("keyword"),
                    String.class));

            return _search;
        }

        public static ObjectNode  write(search _search) throws IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException{

            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            jsonNode.put("keyword",
                    IntentUtils.writeSlot(_search.keyword));
            return jsonNode;
        }

        @Required
        public Slot<String> getKeyword() {
            return keyword;
        }

        @Required
        public search setKeyword(Slot<String> keyword) {
            this.keyword = keyword;
            return this;
        }
    }

    /**
     * 意图实体类：Weibo的entity_type类型 text：。
     */
    public static class text implements EntityType{

        private Optional<Slot<String>> keyword;

        public text(){
            this.keyword = Optional.empty();
        }
        /**
         * Same flow as image.read: keyword is copied only when the key exists.
         */
        public static text  read(JsonNode json) throws IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException{
            text _text = new text();
            if (json.has("keyword")){
                _text.setKeyword(IntentUtils.readSlot(
                        json.get("keyword"),
                        String.class));
            }

            return _text;
        }

        /**
         * Leaves keyword out of the output when the slot is empty.
         */
        public static ObjectNode  write(text _text) throws IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException{

                ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
                if (_text.keyword.isPresent()){
                    jsonNode.put("keyword",
                            IntentUtils.writeSlot(_text.keyword.get()));
                }
                return jsonNode;
        }

        public Optional<Slot<String>> getKeyword() {
            return keyword;
        }

        public text setKeyword(Slot<String> keyword) {
            this.keyword = Optional.of(keyword);
            return this;
        }
    }

    /**
     * The entity type is resolved by IntentUtils.readEntityType from the name "Weibo" and
     * jdbcPerfix. package_name is then read from the top level of the same json.
     */
    public static Weibo read(JsonNode json, Optional<String> jdbcPerfix)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Weibo entity = new Weibo(IntentUtils.
                readEntityType(json, "Weibo", jdbcPerfix));
        entity.setPackageName(IntentUtils.readSlot(json.get("package_name"), String.class));
        return entity;
    }

    /**
     * The entity type's JSON is cast to ObjectNode so that package_name can be added beside its
     * fields. For example, an image with a keyword becomes an object holding both keyword and
     * package_name.
     */
    public static JsonNode write(Weibo entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        json.put("package_name", IntentUtils.writeSlot(entity.package_name));
        return json;
    }

    /**
     * Returned by resolveEntityType and serialized first by write; set by either constructor with
     * arguments or by setEntityType.
     */
    @Required
    private T entity_type;

    /**
     * Read from and written to the package_name key at the same level as the entity type's fields.
     */
    @Required
    private Slot<String> package_name;

    /**
     * Leaves both required fields null, so the chained setters or read must fill them before
     * write.
     */
    public Weibo() {}

    public Weibo(T entity_type) {
        this.entity_type = entity_type;
    }

    public Weibo(T entity_type, Slot<String> package_name) {
        this.entity_type = entity_type;
        this.package_name = package_name;
    }

    /**
     * Hands the stored type to IntentionEntity; this is null if nothing has set it.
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
    public Slot<String> getPackageName() {
        return package_name;
    }

    @Required
    public Weibo setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
     }

    @Required
    public Weibo setPackageName(Slot<String> package_name) {
        this.package_name = package_name;
        return this;
     }
}
