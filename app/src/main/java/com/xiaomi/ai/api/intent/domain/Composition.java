/*
 * Holds a Composition entity's required entity type, type and tag plus four optional slots, and
 * converts it to and from a Jackson JSON tree. read builds the object through the one-argument
 * constructor with the entity type from IntentUtils.readEntityType, then reads type and tag with
 * no key check, and reads each optional slot only when its key exists. write follows the same
 * order, starting from the node IntentUtils.writeEntityType returns and adding an optional key
 * only when that slot is present. The nested tag and name classes are stateless EntityType
 * markers.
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
 * An intention entity whose entity type, type and tag are marked required. The school, grade,
 * number and name slots are optional, held as Optional, and start empty.
 */
public class Composition<T extends EntityType>
        extends IntentionEntity<T, general> {
    /**
     * This single value is returned by both resolveEntityType and getEntityType, so setEntityType
     * changes what both report.
     */
    @Required
    private T entity_type;

    @Required
    private Slot<String> tag;

    @Required
    private Slot<String> type;

    /**
     * Empty by default, so write omits the school key unless setSchool ran or read found the key.
     */
    private Optional<Slot<String>> school = Optional.empty();

    private Optional<Slot<String>> grade = Optional.empty();

    private Optional<Slot<Integer>> number = Optional.empty();

    private Optional<Slot<String>> name = Optional.empty();

    /**
     * Leaves entity_type, type and tag null until their setters run.
     */
    public Composition() {
    }

    public Composition(T entity_type) {
        this.entity_type = entity_type;
    }

    public Composition(T entity_type, Slot<String> type, Slot<String> tag) {
        this.entity_type = entity_type;
        this.type = type;
        this.tag = tag;
    }

    /**
     * Returns the stored entity type, unlike ConfirmIntent and ContinueIntent, which build a new
     * general each call.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getGrade() {
        return grade;
    }

    public Optional<Slot<String>> getName() {
        return name;
    }

    public Optional<Slot<Integer>> getNumber() {
        return number;
    }

    public Optional<Slot<String>> getSchool() {
        return school;
    }

    @Required
    public Slot<String> getTag() {
        return tag;
    }

    @Required
    public Slot<String> getType() {
        return type;
    }

    /**
     * Setters return this so calls chain, e.g. new Composition(t).setType(s).setTag(g); the raw
     * return type drops the type argument T.
     */
    @Required
    public Composition setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Each optional setter wraps its argument with Optional.of, so once a slot is set, these
     * setters cannot make it empty again.
     */
    public Composition setGrade(Slot<String> grade) {
        this.grade = Optional.of(grade);
        return this;
    }

    public Composition setName(Slot<String> name) {
        this.name = Optional.of(name);
        return this;
    }

    public Composition setNumber(Slot<Integer> number) {
        this.number = Optional.of(number);
        return this;
    }

    public Composition setSchool(Slot<String> school) {
        this.school = Optional.of(school);
        return this;
    }

    @Required
    public Composition setTag(Slot<String> tag) {
        this.tag = tag;
        return this;
    }

    @Required
    public Composition setType(Slot<String> type) {
        this.type = type;
        return this;
    }

    /**
     * extraIntentionType is used only by readEntityType, together with the literal "Composition";
     * the required slots are set before any optional ones.
     */
    public static Composition read(JsonNode entityNode, Optional<String> extraIntentionType)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Composition Composition = new Composition(IntentUtils.readEntityType(entityNode, "Composition", extraIntentionType));

        Composition.setType(IntentUtils.readSlot(entityNode.get("type"), String.class));

        Composition.setTag(IntentUtils.readSlot(entityNode.get("tag"), String.class));

        if (entityNode.has("school")) {
            Composition.setSchool(IntentUtils.readSlot(entityNode.get("school"), String.class));
        }

        if (entityNode.has("grade")) {
            Composition.setGrade(IntentUtils.readSlot(entityNode.get("grade"), String.class));
        }

        if (entityNode.has("number")) {
            // number is the only slot read as Integer; the others are read as String.
            Composition.setNumber(IntentUtils.readSlot(entityNode.get("number"), Integer.class));
        }

        if (entityNode.has("name")) {
            Composition.setName(IntentUtils.readSlot(entityNode.get("name"), String.class));
        }

        return Composition;
    }

    /**
     * Reads the fields directly rather than through the getters, so a null type or tag is passed
     * straight to writeSlot.
     */
    public static JsonNode write(Composition Composition)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast throws ClassCastException if writeEntityType returns a node that is not an
        // ObjectNode.
        ObjectNode entityNode = (ObjectNode) IntentUtils.writeEntityType(Composition.entity_type);

        entityNode.set("type", IntentUtils.writeSlot(Composition.type));

        entityNode.set("tag", IntentUtils.writeSlot(Composition.tag));

        if (Composition.school.isPresent()) {
            // get() is safe here only because isPresent was checked first; the raw Slot cast drops
            // the element type for the call.
            entityNode.set("school", IntentUtils.writeSlot((Slot) Composition.school.get()));
        }

        if (Composition.grade.isPresent()) {
            entityNode.set("grade", IntentUtils.writeSlot((Slot) Composition.grade.get()));
        }

        if (Composition.number.isPresent()) {
            entityNode.set("number", IntentUtils.writeSlot((Slot) Composition.number.get()));
        }

        if (Composition.name.isPresent()) {
            entityNode.set("name", IntentUtils.writeSlot((Slot) Composition.name.get()));
        }

        return entityNode;
    }

    /**
     * Shares its name with the tag field; Java resolves each by context. It holds no state: read
     * ignores its node and write returns a new empty object from IntentUtils.objectMapper.
     */
    public static class tag
            implements EntityType {
        public tag() {
        }

        public static com.xiaomi.ai.api.intent.domain.Composition.tag read(JsonNode tagNode) {
            com.xiaomi.ai.api.intent.domain.Composition.tag tag = new tag();
            return tag;
        }

        public static ObjectNode write(tag tag) {
            ObjectNode tagNode = IntentUtils.objectMapper.createObjectNode();
            return tagNode;
        }
    }

    /**
     * Like tag, a stateless marker whose read discards nameNode and whose write yields an empty
     * object node.
     */
    public static class name
            implements EntityType {
        public name() {
        }

        public static com.xiaomi.ai.api.intent.domain.Composition.name read(JsonNode nameNode) {
            name name = new name();
            return name;
        }

        public static ObjectNode write(name name) {
            ObjectNode nameNode = IntentUtils.objectMapper.createObjectNode();
            return nameNode;
        }
    }
}
