/*
 * Models an encyclopedia-style intent that holds an entity type plus typed slots, and converts it
 * to and from Jackson JSON trees. The static read asks IntentUtils.readEntityType for the entity
 * type and builds an instance from it. It then fills each slot through IntentUtils.readSlot. Write
 * runs the other way: it starts from the node IntentUtils.writeEntityType returns and adds one
 * field per slot. Five members are marked required and are always read and written, while type,
 * individual and lexicon appear in JSON only when present. The nested entity types and
 * IdentifyMode each carry their own read/write pair for the same round trip.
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
 * 百科类
 */
public class BaikeEntry<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Optional slots start absent, so write leaves their keys out until read or a setter supplies
     * a value; no setter here turns a slot back to absent.
     */
    private Optional<Slot<String>> type = Optional.absent();
    private Optional<Slot<Knowledge.Individual>> individual = Optional.absent();
    private Optional<Slot<Knowledge.Lexicon>> lexicon = Optional.absent();

    /**
     * The required members have no default and stay null until a constructor, setter or read
     * assigns them; write passes them to writeSlot whether set or not.
     */
    @Required
    private T entity_type;
    @Required
    private Slot<String> name;
    @Required
    private Slot<Integer> more;
    @Required
    private Slot<Boolean> fuzzy;
    @Required
    private Slot<IdentifyMode> identify;

    public BaikeEntry() {
    }

    /**
     * Carries no data: read ignores its JSON and write always yields an empty object, so only the
     * type itself is meaningful.
     */
    public static class more implements EntityType {
        public static more read(JsonNode json) {
            return new more();
        }

        public static ObjectNode write(more entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class dinosaur implements EntityType {
        @Required
        private Slot<String> name;

        /**
         * Reads name with no has check, unlike the Optional slots elsewhere, so whatever json.get
         * returns for the key goes straight to IntentUtils.readSlot.
         */
        public static dinosaur read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            dinosaur entityType = new dinosaur();
            entityType.setName(IntentUtils.readSlot(json.get("name"), String.class));
            return entityType;
        }

        /**
         * Emits a single "name" field, mirroring read so the entity round-trips.
         */
        public static ObjectNode write(dinosaur entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.set("name", IntentUtils.writeSlot(entityType.name));
            return node;
        }

        public dinosaur() {
        }

        public dinosaur(Slot<String> name) {
            this.name = name;
        }

        @Required
        public Slot<String> getName() {
            return name;
        }

        @Required
        public dinosaur setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * 历史百科类
     */
    public static class history implements EntityType {
        public history() {
        }

        /**
         * Like more, history has no fields, so write returns an empty object and read discards its
         * input.
         */
        public static ObjectNode write(history value) {
            return IntentUtils.objectMapper.createObjectNode();
        }

        public static history read(JsonNode json) {
            return new history();
        }
    }

    /**
     * Sets only the entity type; read uses this constructor and then assigns the required slots
     * one by one through the setters.
     */
    public BaikeEntry(T entity_type) {
        this.entity_type = entity_type;
    }

    public BaikeEntry(T entity_type, Slot<String> name, Slot<Integer> more, Slot<Boolean> fuzzy, Slot<IdentifyMode> identify) {
        this.entity_type = entity_type;
        this.name = name;
        this.more = more;
        this.fuzzy = fuzzy;
        this.identify = identify;
    }

    /**
     * Hands IntentionEntity the entity type stored in this instance instead of a fixed one, so the
     * result depends on what read or the constructor set.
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
    public Slot<Boolean> getFuzzy() {
        return fuzzy;
    }

    @Required
    public Slot<IdentifyMode> getIdentify() {
        return identify;
    }

    public Optional<Slot<Knowledge.Individual>> getIndividual() {
        return individual;
    }

    public Optional<Slot<Knowledge.Lexicon>> getLexicon() {
        return lexicon;
    }

    @Required
    public Slot<Integer> getMore() {
        return more;
    }

    @Required
    public Slot<String> getName() {
        return name;
    }

    public Optional<Slot<String>> getType() {
        return type;
    }
    @Required
    public BaikeEntry setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    @Required
    public BaikeEntry setFuzzy(Slot<Boolean> fuzzy) {
        this.fuzzy = fuzzy;
        return this;
    }

    @Required
    public BaikeEntry setIdentify(Slot<IdentifyMode> identify) {
        this.identify = identify;
        return this;
    }

    /**
     * Each Optional setter wraps its argument with Optional.of and returns this, so calls can be
     * chained after the constructor.
     */
    public BaikeEntry setIndividual(Slot<Knowledge.Individual> individual) {
        this.individual = Optional.of(individual);
        return this;
    }

    public BaikeEntry setLexicon(Slot<Knowledge.Lexicon> lexicon) {
        this.lexicon = Optional.of(lexicon);
        return this;
    }

    @Required
    public BaikeEntry setMore(Slot<Integer> more) {
        this.more = more;
        return this;
    }

    @Required
    public BaikeEntry setName(Slot<String> name) {
        this.name = name;
        return this;
    }

    public BaikeEntry setType(Slot<String> type) {
        this.type = Optional.of(type);
        return this;
    }

    /**
     * 意图识别强度
     */
    public enum IdentifyMode {
        /**
         * Marked as the Jackson default, so a mapper with unknown-enum-as-default enabled maps
         * unrecognised values here; find below falls back to the same constant.
         */
        @JsonEnumDefaultValue
        NotBaike(0, "NotBaike"),
        IntentWeak(1, "IntentWeak"),
        IntentStrong(2, "IntentStrong");

        private int id;
        private String name;

        IdentifyMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Scans the constants in declaration order and compares the stored name exactly and
         * case-sensitively. With no match it returns the first constant: find("IntentStrong")
         * gives IntentStrong, but find("strong") or find(null) gives NotBaike. The length check
         * always succeeds because three constants exist.
         */
        public static IdentifyMode find(String name) {
            IdentifyMode[] values = IdentifyMode.values();
            for (IdentifyMode value : values) {
                if (value.name.equals(name)) {
                    return value;
                }
            }
            return values.length > 0 ? values[0] : null;
        }

        public static IdentifyMode read(String name) {
            return IdentifyMode.find(name);
        }

        /**
         * Returns the stored name, so write(find(s)) gives back s only when s matched a constant.
         */
        public static String write(IdentifyMode entityType) {
            return entityType.getName();
        }
    }

    /**
     * Resolves the entity type first under the label "BaikeEntry", because the constructor needs
     * it. The required keys are read without a has check. The optional keys are read only when
     * present, so {"type":…} sets type while individual and lexicon stay absent. Each setter
     * writes a distinct field, so the interleaved order does not affect the result.
     */
    public static BaikeEntry read(JsonNode jsonNode, Optional<String> entityName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        BaikeEntry intent = new BaikeEntry(IntentUtils.readEntityType(jsonNode, "BaikeEntry", entityName));
        intent.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
        intent.setMore(IntentUtils.readSlot(jsonNode.get("more"), Integer.class));
        intent.setFuzzy(IntentUtils.readSlot(jsonNode.get("fuzzy"), Boolean.class));
        if (jsonNode.has("type")) {
            intent.setType(IntentUtils.readSlot(jsonNode.get("type"), String.class));
        }
        if (jsonNode.has("individual")) {
            intent.setIndividual(IntentUtils.readSlot(jsonNode.get("individual"), Knowledge.Individual.class));
        }
        intent.setIdentify(IntentUtils.readSlot(jsonNode.get("identify"), IdentifyMode.class));
        if (jsonNode.has("lexicon")) {
            intent.setLexicon(IntentUtils.readSlot(jsonNode.get("lexicon"), Knowledge.Lexicon.class));
        }
        return intent;
    }

    /**
     * Casts the entity-type node to ObjectNode, so writeEntityType must return an object node.
     * Required slots are always set; optional ones are set only when present. ObjectNode keeps
     * insertion order: name, more, fuzzy, type, individual, identify, lexicon. The raw Slot casts
     * are needed because intent is a raw BaikeEntry.
     */
    public static JsonNode write(BaikeEntry intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode res = (ObjectNode) IntentUtils.writeEntityType(intent.entity_type);
        res.set("name", IntentUtils.writeSlot(intent.name));
        res.set("more", IntentUtils.writeSlot(intent.more));
        res.set("fuzzy", IntentUtils.writeSlot(intent.fuzzy));
        if (intent.type.isPresent()) {
            res.set("type", IntentUtils.writeSlot((Slot) intent.type.get()));
        }
        if (intent.individual.isPresent()) {
            res.set("individual", IntentUtils.writeSlot((Slot) intent.individual.get()));
        }
        res.set("identify", IntentUtils.writeSlot(intent.identify));
        if (intent.lexicon.isPresent()) {
            res.set("lexicon", IntentUtils.writeSlot((Slot) intent.lexicon.get()));
        }
        return res;
    }
}
