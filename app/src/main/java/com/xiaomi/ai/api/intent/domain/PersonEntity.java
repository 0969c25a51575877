/*
 * Converts a person query between JSON and an object holding an entity type, two required slots
 * and five optional ones. read first obtains the entity type under the name "PersonEntity" with
 * the caller's path, then fills the slots on that instance. write starts from the node
 * writeEntityType builds for the stored type and adds the slot keys to it. Required fields are
 * plain references that may be null, while optional fields are Optional values whose presence
 * decides whether write emits the key. The nested classes are entity types that hold no data.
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
 * name and more are required and always read and written. The other five slots appear in JSON only
 * when present.
 */
public class PersonEntity<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Optional fields start empty rather than null, so an untouched field is skipped by write
     * instead of failing on isPresent.
     */
    private Optional<Slot<Knowledge.Lexicon>> lexicon = Optional.empty();
    private Optional<Slot<Knowledge.Individual>> individual = Optional.empty();
    private Optional<Slot<Knowledge.InfoBox>> info_box = Optional.empty();
    private Optional<Slot<String>> modifiers = Optional.empty();
    private Optional<Slot<Knowledge.SemanticInfo>> semantic_info = Optional.empty();
    /**
     * entity_type supplies the base JSON object in write and is also what resolveEntityType
     * returns.
     */
    @Required private T entity_type;
    @Required private Slot<Miai.Artist> name;
    @Required private Slot<Integer> more;

    public static PersonEntity read(JsonNode jsonNode, Optional<String> path) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type comes first because the constructor takes it. readEntityType is given
        // the whole node, not a sub-node, together with the name and path.
        PersonEntity personEntity = new PersonEntity(IntentUtils.readEntityType(jsonNode, "PersonEntity", path));
        // name and more are fetched with get() and no has() check, unlike the optional keys. A
        // missing key therefore goes straight to readSlot.
        personEntity.setName(IntentUtils.readSlot(jsonNode.get("name"), Miai.Artist.class));
        // Keys are checked in the same order write emits them, with required and optional keys
        // interleaved.
        if (jsonNode.has("lexicon")) {
            personEntity.setLexicon(IntentUtils.readSlot(jsonNode.get("lexicon"), Knowledge.Lexicon.class));
        }
        // more is handled like name: no presence check, so an absent "more" key passes whatever
        // get returns straight to readSlot.
        personEntity.setMore(IntentUtils.readSlot(jsonNode.get("more"), Integer.class));
        if (jsonNode.has("individual")) {
            personEntity.setIndividual(IntentUtils.readSlot(jsonNode.get("individual"), Knowledge.Individual.class));
        }
        if (jsonNode.has("info_box")) {
            personEntity.setInfoBox(IntentUtils.readSlot(jsonNode.get("info_box"), Knowledge.InfoBox.class));
        }
        if (jsonNode.has("modifiers")) {
            personEntity.setModifiers(IntentUtils.readSlot(jsonNode.get("modifiers"), String.class));
        }
        if (jsonNode.has("semantic_info")) {
            personEntity.setSemanticInfo(IntentUtils.readSlot(jsonNode.get("semantic_info"), Knowledge.SemanticInfo.class));
        }
        return personEntity;
    }

    public static JsonNode write(PersonEntity personEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // writeEntityType must return an ObjectNode, since keys are added to it below; any other
        // node type causes a ClassCastException.
        ObjectNode jsonNodes = (ObjectNode) IntentUtils.writeEntityType(personEntity.entity_type);
        // The required slots are written unconditionally. They are null if never set, as after the
        // no-arg or one-argument constructor.
        jsonNodes.set("name", IntentUtils.<Miai.Artist>writeSlot(personEntity.name));
        if (personEntity.lexicon.isPresent()) {
            // personEntity is a raw PersonEntity, so get() on the erased Optional returns Object
            // and is cast to Slot for writeSlot.
            jsonNodes.set("lexicon", IntentUtils.writeSlot((Slot) personEntity.lexicon.get()));
        }
        // ObjectNode keeps keys in insertion order, so with no optional fields set the output
        // lists the entity type keys, then "name", then "more".
        jsonNodes.set("more", IntentUtils.<Integer>writeSlot(personEntity.more));
        if (personEntity.individual.isPresent()) {
            jsonNodes.set("individual", IntentUtils.writeSlot((Slot) personEntity.individual.get()));
        }
        if (personEntity.info_box.isPresent()) {
            jsonNodes.set("info_box", IntentUtils.writeSlot((Slot) personEntity.info_box.get()));
        }
        if (personEntity.modifiers.isPresent()) {
            jsonNodes.set("modifiers", IntentUtils.writeSlot((Slot) personEntity.modifiers.get()));
        }
        if (personEntity.semantic_info.isPresent()) {
            jsonNodes.set("semantic_info", IntentUtils.writeSlot((Slot) personEntity.semantic_info.get()));
        }
        return jsonNodes;
    }

    @Override
    protected T resolveEntityType() {
        // Returns the stored type unchanged, which is null after the no-arg constructor until
        // setEntityType is called.
        return this.entity_type;
    }

    /**
     * Leaves all three required fields null; setEntityType, setName and setMore must each be
     * called before write.
     */
    public PersonEntity() {
    }

    /**
     * Leaves name and more null. read fills them next, but a direct caller must set both before
     * write.
     */
    public PersonEntity(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * The only constructor that sets every required field at once.
     */
    public PersonEntity(T entityType, Slot<Miai.Artist> name, Slot<Integer> more) {
        this.entity_type = entityType;
        this.name = name;
        this.more = more;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<Knowledge.Individual>> getIndividual() {
        return this.individual;
    }

    public Optional<Slot<Knowledge.InfoBox>> getInfoBox() {
        return this.info_box;
    }

    public Optional<Slot<Knowledge.Lexicon>> getLexicon() {
        return this.lexicon;
    }

    public Optional<Slot<String>> getModifiers() {
        return this.modifiers;
    }

    @Required
    public Slot<Integer> getMore() {
        return this.more;
    }

    @Required
    public Slot<Miai.Artist> getName() {
        return this.name;
    }

    public Optional<Slot<Knowledge.SemanticInfo>> getSemanticInfo() {
        return this.semantic_info;
    }

    @Required
    public PersonEntity setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public PersonEntity setIndividual(Slot<Knowledge.Individual> slot) {
        // Each optional setter wraps the slot in Optional.of; calling it again replaces the
        // earlier slot.
        this.individual = Optional.of(slot);
        return this;
    }

    public PersonEntity setInfoBox(Slot<Knowledge.InfoBox> slot) {
        this.info_box = Optional.of(slot);
        return this;
    }

    public PersonEntity setLexicon(Slot<Knowledge.Lexicon> slot) {
        this.lexicon = Optional.of(slot);
        return this;
    }

    public PersonEntity setModifiers(Slot<String> slot) {
        this.modifiers = Optional.of(slot);
        return this;
    }

    @Required
    public PersonEntity setMore(Slot<Integer> slot) {
        // The required setters assign directly with no Optional wrapper, so passing null leaves
        // the field null and write still emits the key.
        this.more = slot;
        return this;
    }

    @Required
    public PersonEntity setName(Slot<Miai.Artist> slot) {
        this.name = slot;
        return this;
    }

    /**
     * Setters only ever make an optional field present. Nothing here clears one back to empty.
     */
    public PersonEntity setSemanticInfo(Slot<Knowledge.SemanticInfo> slot) {
        this.semantic_info = Optional.of(slot);
        return this;
    }

    /**
     * Field-less entity types: direct, governmentOfficials, hop1, specified and weibo. Read
     * ignores its input and write emits an empty object, so each is identified only by its class.
     */
    public static class direct implements EntityType {
        /**
         * The input node is never read, so any content under the entity type is dropped and write
         * gives back an empty object.
         */
        public static direct read(JsonNode jsonNode) {
            return new direct();
        }

        public static ObjectNode write(direct direct) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class governmentOfficials implements EntityType {
        public static governmentOfficials read(JsonNode jsonNode) {
            return new governmentOfficials();
        }

        public static ObjectNode write(governmentOfficials governmentOfficials) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class hop1 implements EntityType {
        public static hop1 read(JsonNode jsonNode) {
            return new hop1();
        }

        public static ObjectNode write(hop1 hop1) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class specified implements EntityType {
        public static specified read(JsonNode jsonNode) {
            return new specified();
        }

        public static ObjectNode write(specified specified) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class weibo implements EntityType {
        public static weibo read(JsonNode jsonNode) {
            return new weibo();
        }

        public static ObjectNode write(weibo weibo) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
