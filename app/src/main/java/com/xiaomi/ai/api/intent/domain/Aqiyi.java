/*
 * Converts an intent entity between JSON and Java objects. The static read first resolves the
 * entity type and then fills the package_name slot, and the matching static write reverses this.
 * The nested classes are the entity types the intent can carry, each with its own static
 * read/write pair. page, videoName and channel hold a single name slot, while danmu,
 * screenProjection and fullScreen hold nothing and serialize to an empty object. The stored
 * entity_type is what resolveEntityType hands to the IntentionEntity base.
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

public class Aqiyi<T extends EntityType> extends IntentionEntity<T, general> {

    public static class page implements EntityType {

        /**
         * Reads name only when the key exists, so an input of {} yields a page whose name stays
         * empty.
         */
        public static page read(JsonNode jsonData) throws InvocationTargetException, IllegalAccessException, NoSuchMethodException {
            page p = new page();
            if (jsonData.has("name")) {
                p.setName(IntentUtils.readSlot(jsonData.get("name"), String.class));
            }
            return p;
        }

        /**
         * Emits the name key only when a name is set, so a page read from {} writes back as {}.
         */
        public static ObjectNode write(page w) throws InvocationTargetException, IllegalAccessException, NoSuchMethodException {
            ObjectNode t = IntentUtils.objectMapper.createObjectNode();
            if (w.name.isPresent()) {
                t.set("name", IntentUtils.writeSlot(w.name.get()));
            }
            return t;
        }

        /**
         * Starts as empty rather than null, so write and getName can call isPresent without a null
         * check.
         */
        private Optional<Slot<String>> name = Optional.empty();



        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public page setName(Slot<String> name) {
            // ofNullable turns a null argument into an empty name, so passing null clears the
            // field instead of storing null.
            this.name = Optional.ofNullable(name);
            return this;
        }

    }
    public static class danmu implements EntityType {

        /**
         * Ignores its input, so every call returns a fresh instance with no state.
         */
        public static danmu read(JsonNode jsonData) {
            danmu p = new danmu();
            return p;
        }

        public static ObjectNode write(danmu w) {
            ObjectNode t = IntentUtils.objectMapper.createObjectNode();
            return t;
        }



    }
    public static class screenProjection implements EntityType {

        public static screenProjection read(JsonNode jsonData) {
            screenProjection p = new screenProjection();
            return p;
        }

        public static ObjectNode write(screenProjection w) {
            ObjectNode t = IntentUtils.objectMapper.createObjectNode();
            return t;
        }



    }
    public static class fullScreen implements EntityType {

        public static fullScreen read(JsonNode jsonData) {
            fullScreen p = new fullScreen();
            return p;
        }

        public static ObjectNode write(fullScreen w) {
            ObjectNode t = IntentUtils.objectMapper.createObjectNode();
            return t;
        }



    }
    /**
     * Holds the same single optional name slot as page and reads and writes it under the same name
     * key.
     */
    public static class videoName implements EntityType {

        public static videoName read(JsonNode jsonData) throws InvocationTargetException, IllegalAccessException, NoSuchMethodException {
            videoName p = new videoName();
            if (jsonData.has("name")) {
                p.setName(IntentUtils.readSlot(jsonData.get("name"), String.class));
            }
            return p;
        }

        public static ObjectNode write(videoName w) throws InvocationTargetException, IllegalAccessException, NoSuchMethodException {
            ObjectNode t = IntentUtils.objectMapper.createObjectNode();
            if (w.name.isPresent()) {
                t.set("name", IntentUtils.writeSlot(w.name.get()));
            }
            return t;
        }

        private Optional<Slot<String>> name = Optional.empty();



        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public videoName setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

    }
    public static class channel implements EntityType {

        /**
         * Unlike page and videoName, there is no has check here, so name is set to whatever
         * readSlot returns for the node, even when the key is absent.
         */
        public static channel read(JsonNode jsonData) throws InvocationTargetException, IllegalAccessException, NoSuchMethodException {
            channel p = new channel();
            p.setName(IntentUtils.readSlot(jsonData.get("name"), String.class));
            return p;
        }

        public static ObjectNode write(channel w) throws InvocationTargetException, IllegalAccessException, NoSuchMethodException {
            ObjectNode t = IntentUtils.objectMapper.createObjectNode();
            // Writes name on every call with no presence test, in line with the @Required field
            // that has no Optional wrapper.
            t.set("name", IntentUtils.writeSlot(w.name));
            return t;
        }

        @Required
        private Slot<String> name;




        /**
         * Leaves name null until setName or the other constructor assigns it.
         */
        public channel() {}

        public channel(
            Slot<String> name
        ) {
            this.name = name;
        }



        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public channel setName(Slot<String> name) {
            this.name = name;
            return this;
        }

    }

    /**
     * Read and written on every call of read and write, unlike the optional name slots of the
     * nested types.
     */
    @Required
    private Slot<String> package_name;

    @Required
    private T entity_type;



    public Aqiyi() {
    }

    public Aqiyi(
        T entity_type
    ) {
        this.entity_type = entity_type;
    }

    public Aqiyi(
        T entity_type
        ,
        Slot<String> package_name
    ) {
        this.entity_type = entity_type;
        this.package_name = package_name;
    }

    /**
     * Gives the base class whatever type was passed to a constructor or setEntityType. It returns
     * null after the no-argument constructor if no type was set.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public static Aqiyi read(JsonNode jsonData, Optional<String> traceId) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // The entity type is resolved first, under the Aqiyi domain name and the trace id, so
        // package_name is then set on an object that already carries its type.
        Aqiyi<EntityType> result = new Aqiyi<EntityType>(IntentUtils.readEntityType(jsonData, "Aqiyi", traceId));
        {
            Slot<String> var;
            var = IntentUtils.readSlot(jsonData.get("package_name"), String.class);
            result.setPackageName(var);
        }
        return result;
    }

    public static JsonNode write(Aqiyi data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The serialized entity type becomes the base object and package_name is added to it. This
        // relies on writeEntityType returning an ObjectNode, and the cast throws
        // ClassCastException otherwise.
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(data.entity_type);
        JsonNode var;
        var = IntentUtils.writeSlot(data.package_name);
        result.set("package_name", var);
        return result;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Slot<String> getPackageName() {
        return this.package_name;
    }

    @Required
    public Aqiyi setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    @Required
    public Aqiyi setPackageName(Slot<String> package_name) {
        this.package_name = package_name;
        return this;
    }

}
