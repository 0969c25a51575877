/*
 * Maps a tourism-guide intent entity to and from Jackson JSON nodes. read first builds the
 * instance around the entity type that IntentUtils.readEntityType yields for the "TourismGuide"
 * name and the given variant. It then fills the required name slot and each optional slot whose
 * key is present. write does the reverse: it starts from the object node that
 * IntentUtils.writeEntityType makes for entity_type and adds name plus each present optional slot.
 * The nested food, season and duration types hold no fields, and TourConcept is the value type
 * carried by the tour_concept slot.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class TourismGuide<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Optional slots start as Optional.empty(). write calls c() on these fields directly, relying on this
     * initial value whenever read skipped the key, so a setter must not leave them null.
     */
    private Optional<Slot<String>> location = Optional.empty();

    private Optional<Slot<String>> guideline_tag = Optional.empty();

    /**
     * Its slot value is a TourConcept; read passes TourConcept.class to readSlot so the slot's
     * payload is built as that type.
     */
    private Optional<Slot<TourismGuide.TourConcept>> tour_concept = Optional.empty();

    /**
     * resolveEntityType and getEntityType both hand back this field. It is set only by the
     * constructors and setEntityType, and write serializes it first so its keys form the base of
     * the output object.
     */
    @Required
    private T entity_type;
    /**
     * read always sets this and write always emits it. The no-arg and single-argument constructors
     * leave it null until setName is called.
     */
    @Required
    private Slot<String> name;

    /**
     * Leaves entity_type and name null; the three optional slots still start as empty Optionals
     * from their field initializers.
     */
    public TourismGuide() {}

    public static TourismGuide read(JsonNode node, Optional<String> variant) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        TourismGuide result =new TourismGuide(
                IntentUtils.readEntityType(node, "TourismGuide", variant)
        );
        // name is read with no guard. The three optional keys below are read only when node.has
        // holds for that key, so an absent key leaves the field at its initial value.
        result.setName(IntentUtils.readSlot(node.get("name"), String.class));
        if (node.has("location")) {
            result.setLocation(IntentUtils.readSlot(node.get("location"), String.class));
        }
        if (node.has("guideline_tag")) {
            result.setGuidelineTag(IntentUtils.readSlot(node.get("guideline_tag"), String.class));
        }
        if (node.has("tour_concept")) {
            result.setTourConcept(IntentUtils.readSlot(node.get("tour_concept"), TourismGuide.TourConcept.class));
        }
        return result;
    }

    public static JsonNode write(TourismGuide value) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast throws ClassCastException if writeEntityType returns an JsonNode that is not an ObjectNode.
        ObjectNode obj = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        // ObjectNode.set replaces an existing key, so if the entity type's node already holds
        // "name", the slot's value overwrites it.
        obj.set("name", IntentUtils.writeSlot(value.name));
        // An empty Optional means the key is left out entirely. Reading that output back with read
        // then leaves the field empty again, so absence survives a round trip.
        if (value.location.isPresent()) {
            obj.set("location", IntentUtils.writeSlot((Slot<String>)value.location.get()));
        }
        if (value.guideline_tag.isPresent()) {
            obj.set("guideline_tag", IntentUtils.writeSlot((Slot<String>)value.guideline_tag.get()));
        }
        if (value.tour_concept.isPresent()) {
            obj.set("tour_concept", IntentUtils.writeSlot((Slot<TourConcept>)value.tour_concept.get()));
        }
        return obj;
    }

    public TourismGuide(T entity_type) {
        this.entity_type = entity_type;
    }

    public TourismGuide(T entity_type, Slot<String> name) {
        this.entity_type = entity_type;
        this.name = name;
    }

    /**
     * Returns the stored entity_type unchanged, the same value getEntityType gives.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getGuidelineTag() {
        return guideline_tag;
    }

    public Optional<Slot<String>> getLocation() {
        return location;
    }

    @Required
    public Slot<String> getName() {
        return name;
    }

    public Optional<Slot<TourismGuide.TourConcept>> getTourConcept() {
        return tour_concept;
    }

    @Required
    public TourismGuide setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * The three optional setters wrap their argument with Optional.ofNullable, so write's
     * isPresent check alone decides whether the key is emitted.
     */
    public TourismGuide setGuidelineTag(Slot<String> value) {
        this.guideline_tag = Optional.ofNullable(value);
        return this;
    }

    public TourismGuide setLocation(Slot<String> value) {
        this.location = Optional.ofNullable(value);
        return this;
    }

    /**
     * Unlike the optional setters, name is stored as passed with no wrapping, and write hands it
     * to writeSlot without a presence check.
     */
    @Required
    public TourismGuide setName(Slot<String> name) {
        this.name = name;
        return this;
    }

    public TourismGuide setTourConcept(Slot<TourConcept> value) {
        this.tour_concept = Optional.ofNullable(value);
        return this;
    }

    /**
     * A plain holder of a concept name and its list of values; both setters return this for
     * chaining, and the list is stored as passed rather than copied.
     */
    public static class TourConcept implements DomainType {
        @Required
        private String name;
        @Required
        private List<String> values;

        public TourConcept(String name, List<String> values) {
            this.name = name;
            this.values = values;
        }

        public TourConcept() {}

        @Required
        public String getName() {
            return name;
        }

        @Required
        public List<String> getValues() {
            return values;
        }

        @Required
        public TourismGuide.TourConcept setName(String name) {
            this.name = name;
            return this;
        }

        @Required
        public TourismGuide.TourConcept setValues(List<String> values) {
            this.values = values;
            return this;
        }
    }

    /**
     * Has no state: read ignores its node, and each write call returns a new empty ObjectNode from
     * IntentUtils.objectMapper, so a returned node can be changed without touching any other.
     */
    public static class food implements EntityType {
        public food() {}

        public static food read(JsonNode node) {
            return new food();
        }

        public static ObjectNode write(food value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class season implements EntityType {
        public season() {}

        public static season read(JsonNode node) {
            return new season();
        }

        public static ObjectNode write(season value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class duration implements EntityType {
        public duration() {}

        public static duration read(JsonNode node) {
            return new duration();
        }

        public static ObjectNode write(duration value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

}
