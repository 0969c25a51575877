/*
 * Wraps one entity-type object whose JSON conversion is handed to IntentUtils under the label
 * "MiAI", and declares nested entity types and enums to fill it. version and Wakeup carry no data
 * and map to empty objects. timbre, page and dialect hold optional slots that are read only when
 * their key exists and written only when present. timbre's gender and source slots are typed by
 * the ToneGender and ToneSource enums, whose find falls back to their first constant when no name
 * matches.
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

public class MiAI<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Set by read through the constructor and returned unchanged by resolveEntityType and
     * getEntityType. write serializes only this field.
     */
    @Required
    private T entity_type;

    public MiAI() {
    }

    public MiAI(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * The "MiAI" label and the prefix are passed unchanged to IntentUtils.readEntityType, and its
     * result is wrapped without further checks.
     */
    public static MiAI read(JsonNode rootNode, Optional<String> missingEntityTypePrefix) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (new MiAI(IntentUtils.readEntityType(rootNode, "MiAI", missingEntityTypePrefix)));
    }

    public static JsonNode write(MiAI miAI) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // The result of writeEntityType is cast to ObjectNode and returned as is, so the output is
        // exactly the entity type's own node.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType((miAI.entity_type));

        return objectNode;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public MiAI setEntityType(T entityType) {
        this.entity_type = entityType;

        return this;
    }

    public static class version implements EntityType {
        /**
         * Takes nothing from rootNode, so any version entity reads back as an empty instance and
         * writes as an empty object.
         */
        public static version read(JsonNode rootNode) {
            version version = new version();
            return version;
        }

        public static ObjectNode write(version version) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * Three optional slots: a String name and two slots typed by the ToneGender and ToneSource
     * enums declared below.
     */
    public static class timbre implements EntityType {

        private Optional<Slot<String>> name = Optional.empty();
        private Optional<Slot<ToneGender>> tone_gender = Optional.empty();
        private Optional<Slot<ToneSource>> tone_source = Optional.empty();

        /**
         * Each key is checked with has() first. Input holding only "tone_gender" fills that slot
         * and leaves name and tone_source empty.
         */
        public static timbre read(JsonNode rootNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            timbre timbre = new timbre();

            if (rootNode.has("name")) {
                timbre.setName(IntentUtils.readSlot(rootNode.get("name"), String.class));
            }
            if (rootNode.has("tone_gender")) {
                timbre.setToneGender(IntentUtils.readSlot(rootNode.get("tone_gender"), ToneGender.class));
            }
            if (rootNode.has("tone_source")) {
                timbre.setToneSource(IntentUtils.readSlot(rootNode.get("tone_source"), ToneSource.class));
            }
            return timbre;
        }

        /**
         * Keys are emitted in the order name, tone_gender, tone_source, and only for slots that
         * are present. An instance with all three empty yields an empty object.
         */
        public static ObjectNode write(timbre timbre) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

            if (timbre.name.isPresent()) {
                objectNode.set("name", IntentUtils.writeSlot(timbre.name.get()));
            }
            if (timbre.tone_gender.isPresent()) {
                objectNode.set("tone_gender", IntentUtils.writeSlot(timbre.tone_gender.get()));
            }
            if (timbre.tone_source.isPresent()) {
                objectNode.set("tone_source", IntentUtils.writeSlot(timbre.tone_source.get()));
            }
            return objectNode;
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        public Optional<Slot<ToneGender>> getToneGender() {
            return tone_gender;
        }

        public Optional<Slot<ToneSource>> getToneSource() {
            return tone_source;
        }

        public timbre setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        /**
         * Stores via Optional.ofNullable, so a null argument is accepted. write checks the stored
         * value with isPresent.
         */
        public timbre setToneGender(Slot<ToneGender> toneGender) {
            this.tone_gender = Optional.ofNullable(toneGender);
            return this;
        }

        public timbre setToneSource(Slot<ToneSource> toneSource) {
            this.tone_source = Optional.ofNullable(toneSource);
            return this;
        }

    }

    public static class page implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();

        /**
         * A missing "name" key leaves the field empty, and write then returns an empty object for
         * this page.
         */
        public static page read(JsonNode rootNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            page page = new page();

            if (rootNode.has("name")) {
                page.setName(IntentUtils.readSlot(rootNode.get("name"), String.class));
            }

            return page;
        }

        public static ObjectNode write(page page) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

            if (page.name.isPresent()) {
                objectNode.set("name", IntentUtils.writeSlot(page.name.get()));
            }

            return objectNode;
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        public page setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    public static class dialect implements EntityType {

        private Optional<Slot<String>> name = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();

        /**
         * name and tag are independent: either can be present without the other, and each is read
         * only when its key exists.
         */
        public static dialect read(JsonNode rootNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            dialect dialect = new dialect();

            if (rootNode.has("name")) {
                dialect.setName(IntentUtils.readSlot(rootNode.get("name"), String.class));
            }
            if (rootNode.has("tag")) {
                dialect.setTag(IntentUtils.readSlot(rootNode.get("tag"), String.class));
            }
            return dialect;
        }

        public static ObjectNode write(dialect dialect) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

            if (dialect.name.isPresent()) {
                objectNode.set("name", IntentUtils.writeSlot(dialect.name.get()));
            }
            if (dialect.tag.isPresent()) {
                objectNode.set("tag", IntentUtils.writeSlot(dialect.tag.get()));
            }

            return objectNode;
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public dialect setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public dialect setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }
    }

    public static class Wakeup implements EntityType {
        /**
         * Like version, Wakeup ignores its input and has no fields to serialize.
         */
        public static Wakeup read(JsonNode rootNode) {
            Wakeup wakeup = new Wakeup();
            return wakeup;
        }

        public static ObjectNode write(Wakeup wakeup) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * Pairs each constant with a numeric id and a string name. The static read and write convert
     * by that name, not by id.
     */
    public enum ToneSource {

        /**
         * Jackson treats this as the fallback for unrecognized names when its
         * default-value-for-unknown-enum feature is on. Being declared first, it is also the value
         * find falls back to.
         */
        @JsonEnumDefaultValue
        Official(1, "Official"),
        Customer(2, "Customer");
        private int id;
        private String name;

        ToneSource(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Names are compared exactly and case-sensitively by calling equals on each constant's
         * name, so a null argument never matches and falls through. Example: find("Customer")
         * returns Customer, while find("customer") or find(null) returns values()[0], which is
         * Official.
         */
        public static ToneSource find(final String name) {
            for (final ToneSource counter : values()) {
                if (counter.name.equals(name)) {
                    return counter;
                }
            }
            // values() is never empty for this enum, so the null branch is not reached and the
            // fallback is always Official.
            return values().length > 0 ? values()[0] : null;
        }

        public static ToneSource read(String parameter) {
            return find(parameter);
        }

        /**
         * Returns the name field, which for both constants equals the constant's identifier, so
         * read of the result gives the same constant back.
         */
        public static String write(ToneSource parameter) {
            return parameter.getName();
        }

    }

    /**
     * Same shape as ToneSource, but with three constants. Child, declared first, is the fallback
     * in find and the Jackson default.
     */
    public enum ToneGender {

        @JsonEnumDefaultValue
        Child(1, "Child"),
        Male(2, "Male"),
        Female(3, "Female");
        private int id;
        private String name;

        ToneGender(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Example: find("Male") returns Male, while find("male"), find("") or find(null) fall
         * through the loop.
         */
        public static ToneGender find(final String name) {
            for (final ToneGender counter : values()) {
                if (counter.name.equals(name)) {
                    return counter;
                }
            }
            // With three constants, values().length is 3, so this returns values()[0], which is
            // Child.
            return values().length > 0 ? values()[0] : null;
        }

        public static ToneGender read(String parameter) {
            return find(parameter);
        }

        /**
         * Yields the name string, for example "Female" for Female. read of that string returns
         * Female again, so the two round-trip for each constant.
         */
        public static String write(ToneGender parameter) {
            return parameter.getName();
        }

    }
}
