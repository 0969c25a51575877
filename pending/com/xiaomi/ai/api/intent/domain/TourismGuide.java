package com.xiaomi.ai.api.intent.domain;

import app.config3.m_2;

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

import n1.r_2;

public class TourismGuide<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Optional slots start as Optional.empty(). write calls c() on these fields directly, relying on this
     * initial value whenever read skipped the key, so a setter must not leave them null.
     */
    private Optional<Slot<String>> location = Optional.empty();

    private Optional<Slot<String>> guideline_tag = Optional.empty();

    private Optional<Slot<TourismGuide.TourConcept>> tour_concept = Optional.empty();

    @Required
    private T entity_type;
    @Required
    private Slot<String> name;

    public TourismGuide() {}

    /**
     * Uses the "TourismGuide" literal as the domain name for readEntityType, independent of the
     * class name.
     */
    public static TourismGuide read(m_2 node, Optional<String> variant) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        TourismGuide result =new TourismGuide(
                IntentUtils.readEntityType(node, "TourismGuide", variant)
        );
        // name is read with no guard. The three optional keys below are read only when node.v
        // holds for that key, so an absent key leaves the field at its initial value.
        result.setName(IntentUtils.readSlot(node.t("name"), String.class));
        if (node.v("location")) {
            result.setLocation(IntentUtils.readSlot(node.t("location"), String.class));
        }
        if (node.v("guideline_tag")) {
            result.setGuidelineTag(IntentUtils.readSlot(node.t("guideline_tag"), String.class));
        }
        if (node.v("tour_concept")) {
            result.setTourConcept(IntentUtils.readSlot(node.t("tour_concept"), TourismGuide.TourConcept.class));
        }
        return result;
    }

    public static m_2 write(TourismGuide value) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast throws ClassCastException if writeEntityType returns an m_2 that is not an r_2.
        r_2 obj = (r_2) IntentUtils.writeEntityType(value.entity_type);
        // name is always written, even while still null. The optional keys are written only when
        // c() holds, which mirrors the guards in read.
        obj.Q("name", IntentUtils.writeSlot(value.name));
        if (value.location.isPresent()) {
            // The cast is needed because value is a raw TourismGuide, so b() is typed Object.
            obj.Q("location", IntentUtils.writeSlot((Slot<String>)value.location.get()));
        }
        if (value.guideline_tag.isPresent()) {
            obj.Q("guideline_tag", IntentUtils.writeSlot((Slot<String>)value.guideline_tag.get()));
        }
        if (value.tour_concept.isPresent()) {
            obj.Q("tour_concept", IntentUtils.writeSlot((Slot<TourConcept>)value.tour_concept.get()));
        }
        return obj;
    }

    /**
     * Leaves name null. read uses this constructor and calls setName straight after.
     */
    public TourismGuide(T entity_type) {
        this.entity_type = entity_type;
    }

    public TourismGuide(T entity_type, Slot<String> name) {
        this.entity_type = entity_type;
        this.name = name;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * Getters for optional slots return the holder, not the slot, so callers check it before using
     * the value.
     */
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

    public TourismGuide setGuidelineTag(Slot<String> value) {
        this.guideline_tag = Optional.ofNullable(value);
        return this;
    }

    public TourismGuide setLocation(Slot<String> value) {
        this.location = Optional.ofNullable(value);
        return this;
    }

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
     * Value type for the tour_concept slot. Both fields are marked required, but the no-argument
     * constructor leaves them null.
     */
    public static class TourConcept implements DomainType {
        @Required
        private String name;
        @Required
        private List<String> values;

        /**
         * The list is stored as passed, not copied, so later changes made by the caller show
         * through here.
         */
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

    public static class food implements EntityType {
        public food() {}

        public static food read(m_2 node) {
            return new food();
        }

        public static r_2 write(food value) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class season implements EntityType {
        public season() {}

        public static season read(m_2 node) {
            return new season();
        }

        public static r_2 write(season value) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class duration implements EntityType {
        public duration() {}

        public static duration read(m_2 node) {
            return new duration();
        }

        public static r_2 write(duration value) {
            return IntentUtils.objectMapper.t();
        }
    }

}
