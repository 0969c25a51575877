/*
 * Models a translation intent as an entity-type value plus a required word slot and optional
 * source and target language slots, and converts it to and from Jackson trees through a static
 * read and write pair. read takes its entity type from IntentUtils.readEntityType and then fills
 * slots from matching keys. write starts from the object IntentUtils.writeEntityType produces and
 * adds the slot keys onto it. The nested EntityType classes each pair a static read with a static
 * write for their own fields, and MorphologyType maps slot strings to constants, falling back to
 * its first constant on unknown names.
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

/**
 * T is the concrete entity type kept in entity_type and handed back by resolveEntityType and
 * getEntityType.
 */
public class Translation<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;
    /**
     * The Optional fields start empty, so an instance built by a constructor, or by read without
     * the key, reports absence rather than holding null; write checks isPresent before emitting
     * each key.
     */
    private Optional<Slot<String>> source_language = Optional.empty();
    private Optional<Slot<String>> target_language = Optional.empty();
    @Required
    private Slot<String> word;

    public Translation() {
    }

    /**
     * The node must hold a "word" key: unlike the language keys it is read without a has check, so
     * a missing key passes null from node.get to readSlot. The literal "Translation" and
     * entityTypeName go to readEntityType to pick the entity type before any slot is read, and an
     * absent language key leaves its field at Optional.empty().
     */
    public static Translation read(JsonNode node, Optional<String> entityTypeName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Translation translation = new Translation<>(IntentUtils.readEntityType(node, "Translation", entityTypeName));
        translation.setWord(IntentUtils.readSlot(node.get("word"), String.class));
        if (node.has("source_language")) {
            translation.setSourceLanguage(IntentUtils.readSlot(node.get("source_language"), String.class));
        }
        if (node.has("target_language")) {
            translation.setTargetLanguage(IntentUtils.readSlot(node.get("target_language"), String.class));
        }
        return translation;
    }

    /**
     * translation is a raw Translation, so Optional.get returns Object and each language slot
     * needs the (Slot) cast before writeSlot. The result of writeEntityType is cast to ObjectNode,
     * which throws ClassCastException for any other node kind. Empty languages are omitted, so
     * reading this output back gives empty Optionals again.
     */
    public static JsonNode write(Translation translation) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(translation.entity_type);
        node.put("word", IntentUtils.writeSlot(translation.word));
        if (translation.source_language.isPresent()) {
            node.put("source_language", IntentUtils.writeSlot((Slot) translation.source_language.get()));
        }
        if (translation.target_language.isPresent()) {
            node.put("target_language", IntentUtils.writeSlot((Slot) translation.target_language.get()));
        }
        return node;
    }

    /**
     * Leaves word null; read uses this form and sets word immediately after.
     */
    public Translation(T entity_type) {
        this.entity_type = entity_type;
    }

    public Translation(T entity_type, Slot<String> word) {
        this.entity_type = entity_type;
        this.word = word;
    }

    /**
     * Returns the stored entity type unchanged, or null if it was never set.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getSourceLanguage() {
        return this.source_language;
    }

    public Optional<Slot<String>> getTargetLanguage() {
        return this.target_language;
    }

    @Required
    public Slot<String> getWord() {
        return this.word;
    }

    @Required
    public Translation setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Wraps the slot with Optional.of, replacing any earlier value so getSourceLanguage reports it
     * present; returns this so calls can be chained.
     */
    public Translation setSourceLanguage(Slot<String> source_language) {
        this.source_language = Optional.of(source_language);
        return this;
    }

    public Translation setTargetLanguage(Slot<String> target_language) {
        this.target_language = Optional.of(target_language);
        return this;
    }

    @Required
    public Translation setWord(Slot<String> word) {
        this.word = word;
        return this;
    }

    /**
     * Marker entity type with no fields: read ignores the node and write emits an empty object,
     * and the same holds for the other field-less entity types in this class.
     */
    public static class wordSpelling implements EntityType {
        public static wordSpelling read(JsonNode node) {
            return new wordSpelling();
        }


        public static ObjectNode write(wordSpelling obj) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class simultaneous implements EntityType {
        public static simultaneous read(JsonNode node) {
            return new simultaneous();
        }


        public static ObjectNode write(simultaneous obj) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Entity type carrying a single required name slot whose value is a MorphologyType.
     */
    public static class morphology implements EntityType {
        @Required
        private Slot<MorphologyType> name;

        public morphology() {
        }

        public morphology(Slot<MorphologyType> name) {
            this.name = name;
        }

        @Required
        public Slot<MorphologyType> getName() {
            return this.name;
        }

        @Required
        public morphology setName(Slot<MorphologyType> name) {
            this.name = name;
            return this;
        }

        /**
         * node.get("name") yields null when the key is missing, and that null goes to readSlot as
         * is.
         */
        public static morphology read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            morphology entity = new morphology();
            entity.setName(IntentUtils.readSlot(node.get("name"), MorphologyType.class));
            return entity;
        }


        public static ObjectNode write(morphology obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(obj.name));
            return node;
        }
    }

    public enum MorphologyType {
        @JsonEnumDefaultValue Plural(1, "Plural"),
        Done(2, "Done"),
        Past(3, "Past"),
        Ing(4, "Ing"),
        Adj(5, "Adj"),
        Conn(6, "Conn"),
        Adv(7, "Adv"),
        Noun(8, "Noun"),
        Third(9, "Third"),
        Verb(10, "Verb"),
        Prep(11, "Prep"),
        Er(12, "Er"),
        Est(13, "Est"),
        Synonym(14, "Synonym"),
        Antonym(15, "Antonym");

        private String name;

        private int id;

        MorphologyType(int id, String name) {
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
         * Linear, case-sensitive search on the stored name: find("Past") returns Past, while
         * find("past") or a null name matches nothing, since String.equals(null) is false, and
         * returns Plural.
         */
        public static MorphologyType find(String name) {
            MorphologyType[] allValues = values();
            for(MorphologyType o: allValues) {
                if(o.name.equals(name)) {
                    return o;
                }
            }
            return allValues.length > 0 ? allValues[0] : null;
        }

        public static MorphologyType read(String name) {
            return find(name);
        }

        /**
         * Returns the same string find matches on, and the names are distinct, so read(write(m))
         * gives back m for every constant; a null type throws NullPointerException because getName
         * is called directly.
         */
        public static String write(MorphologyType type) {
            return type.getName();
        }
    }

    public static class aiSubtitle implements EntityType {
        public static aiSubtitle read(JsonNode node) {
            return new aiSubtitle();
        }


        public static ObjectNode write(aiSubtitle obj) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Entity type with two required slots, time_gap read as Long and round read as Integer.
     */
    public static class dialogTranslation implements EntityType {
        @Required
        private Slot<Long> time_gap;
        @Required
        private Slot<Integer> round;

        public dialogTranslation() {
        }

        public dialogTranslation(Slot<Long> time_gap, Slot<Integer> round) {
            this.time_gap = time_gap;
            this.round = round;
        }

        @Required
        public Slot<Integer> getRound() {
            return this.round;
        }

        @Required
        public Slot<Long> getTimeGap() {
            return this.time_gap;
        }

        @Required
        public dialogTranslation setRound(Slot<Integer> round) {
            this.round = round;
            return this;
        }

        @Required
        public dialogTranslation setTimeGap(Slot<Long> time_gap) {
            this.time_gap = time_gap;
            return this;
        }

        /**
         * Both keys are read unconditionally, so a missing one hands null from node.get to
         * readSlot; the two setters touch separate fields, so their order has no effect.
         */
        public static dialogTranslation read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            dialogTranslation entity = new dialogTranslation();
            entity.setTimeGap(IntentUtils.readSlot(node.get("time_gap"), Long.class));
            entity.setRound(IntentUtils.readSlot(node.get("round"), Integer.class));
            return entity;
        }


        /**
         * Emits time_gap and then round into a fresh object, the same keys read consumes, so the
         * output can be fed back to read.
         */
        public static ObjectNode write(dialogTranslation obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("time_gap", IntentUtils.writeSlot(obj.time_gap));
            node.put("round", IntentUtils.writeSlot(obj.round));
            return node;
        }
    }


}
