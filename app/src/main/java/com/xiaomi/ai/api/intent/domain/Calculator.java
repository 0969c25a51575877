/*
 * Maps an intention to and from JSON that holds one required string slot, answer, beside a
 * required entity type. read gets the entity type from IntentUtils.readEntityType with the name
 * "Calculator" and the optional type hint, then reads answer unconditionally. write starts from
 * the node IntentUtils.writeEntityType builds for the entity type and always sets answer. Most
 * nested types are field-less EntityType markers whose read ignores the node and whose write
 * returns an empty object, so only the class itself tells them apart. unSupported is the
 * exception, carrying a required name slot that is read and written the same way as answer.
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

public class Calculator<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Returns the entity type field as set by read or a constructor; the no-arg constructor leaves
     * it null.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }
    
    /**
     * Required, and unlike the Optional-wrapped slots elsewhere it is held directly, so null is
     * its only unset state.
     */
    @Required
    private Slot<String> answer;
    @Required
    private T entity_type;
    
    /**
     * The entity type is resolved before the answer because the single-argument constructor takes
     * it; the answer is then set through the chaining setter.
     */
    public static Calculator read(JsonNode root, Optional<String> type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Calculator result = new Calculator<>(IntentUtils.readEntityType(root, "Calculator", type));
        // No has() check here: Jackson's get returns null for a missing key, and that null goes
        // straight to readSlot, so input is expected to include answer.
        result.setAnswer(IntentUtils.readSlot(root.get("answer"), String.class));
        return result;
    }

    public static JsonNode write(Calculator intention) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast is needed because set exists on ObjectNode, not JsonNode; a non-object node
        // from writeEntityType would throw ClassCastException.
        ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(intention.entity_type);
        // answer is written every time with no presence check, so an instance whose answer was
        // never set passes null to writeSlot.
        root.set("answer", IntentUtils.writeSlot(intention.answer));
        return root;
    }

    /**
     * The getter returns the raw slot, which may be null, rather than an Optional.
     */
    @Required
    public Slot<String> getAnswer() {
        return this.answer;
    }

    @Required
    public Calculator setAnswer(Slot<String> answer) {
        this.answer = answer;
        return this;
    }

    /**
     * Leaves both required fields null; they have to be set through the setters before write.
     */
    public Calculator() {
        super();
    }

    /**
     * Fills both required fields at once, so new Calculator<>(type, slot) needs no further setters
     * before write.
     */
    public Calculator(T entityType, Slot<String> answer) {
        super();
        this.entity_type = entityType;
        this.answer = answer;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * Replaces the entity type and returns this; write uses whichever type was set last.
     */
    @Required
    public Calculator setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * Sets only the entity type; read relies on this and then calls setAnswer, while other callers
     * have a null answer until they do the same.
     */
    public Calculator(T entityType) {
        super();
        this.entity_type = entityType;
    }

    /**
     * Each marker type follows one pattern: read makes a new instance on every call without
     * inspecting root, and write ignores its argument and builds a new empty object node, so
     * reading then writing any of them yields {}.
     */
    public static class unknown implements EntityType {
        /**
         * Because the argument is never touched, read succeeds even for a null or non-object root.
         */
        public static unknown read(JsonNode root) {
            unknown entity = new unknown();
            return entity;
        }

        /**
         * createObjectNode returns a new node on each call, so callers can add fields to it
         * without affecting later calls.
         */
        public static ObjectNode write(unknown entity) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    public static class area implements EntityType {
        public static area read(JsonNode root) {
            area entity = new area();
            return entity;
        }

        public static ObjectNode write(area entity) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    public static class length implements EntityType {
        public static length read(JsonNode root) {
            length entity = new length();
            return entity;
        }

        public static ObjectNode write(length entity) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    public static class volume implements EntityType {
        public static volume read(JsonNode root) {
            volume entity = new volume();
            return entity;
        }

        public static ObjectNode write(volume entity) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    /**
     * Like its siblings, power has no state, so two instances read from different nodes are
     * indistinguishable except by identity.
     */
    public static class power implements EntityType {
        public static power read(JsonNode root) {
            power entity = new power();
            return entity;
        }

        public static ObjectNode write(power entity) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    public static class weight implements EntityType {
        public static weight read(JsonNode root) {
            weight entity = new weight();
            return entity;
        }

        public static ObjectNode write(weight entity) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    public static class workPower implements EntityType {
        public static workPower read(JsonNode root) {
            workPower entity = new workPower();
            return entity;
        }

        public static ObjectNode write(workPower entity) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    public static class pressure implements EntityType {
        public static pressure read(JsonNode root) {
            pressure entity = new pressure();
            return entity;
        }

        public static ObjectNode write(pressure entity) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    public static class energy implements EntityType {
        public static energy read(JsonNode root) {
            energy entity = new energy();
            return entity;
        }

        public static ObjectNode write(energy entity) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    public static class temperature implements EntityType {
        public static temperature read(JsonNode root) {
            temperature entity = new temperature();
            return entity;
        }

        public static ObjectNode write(temperature entity) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    public static class time implements EntityType {
        public static time read(JsonNode root) {
            time entity = new time();
            return entity;
        }

        public static ObjectNode write(time entity) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    public static class speed implements EntityType {
        public static speed read(JsonNode root) {
            speed entity = new speed();
            return entity;
        }

        public static ObjectNode write(speed entity) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    public static class exchangeRate implements EntityType {
        public static exchangeRate read(JsonNode root) {
            exchangeRate entity = new exchangeRate();
            return entity;
        }

        public static ObjectNode write(exchangeRate entity) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    public static class currency implements EntityType {
        public static currency read(JsonNode root) {
            currency entity = new currency();
            return entity;
        }

        public static ObjectNode write(currency entity) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    /**
     * Nothing in this class chooses among the markers; read and write are static and typed to one
     * nested class, so a caller must already know which one it needs.
     */
    public static class factorial implements EntityType {
        public static factorial read(JsonNode root) {
            factorial entity = new factorial();
            return entity;
        }

        public static ObjectNode write(factorial entity) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    public static class trigonometricFunction implements EntityType {
        public static trigonometricFunction read(JsonNode root) {
            trigonometricFunction entity = new trigonometricFunction();
            return entity;
        }

        public static ObjectNode write(trigonometricFunction entity) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    public static class squareRoot implements EntityType {
        public static squareRoot read(JsonNode root) {
            squareRoot entity = new squareRoot();
            return entity;
        }

        public static ObjectNode write(squareRoot entity) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    /**
     * mass and weight have identical bodies, so which one is produced depends only on which
     * class's read is called.
     */
    public static class mass implements EntityType {
        public static mass read(JsonNode root) {
            mass entity = new mass();
            return entity;
        }

        public static ObjectNode write(mass entity) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    public static class arithmeticSeries implements EntityType {
        public static arithmeticSeries read(JsonNode root) {
            arithmeticSeries entity = new arithmeticSeries();
            return entity;
        }

        public static ObjectNode write(arithmeticSeries entity) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    public static class logarithm implements EntityType {
        public static logarithm read(JsonNode root) {
            logarithm entity = new logarithm();
            return entity;
        }

        public static ObjectNode write(logarithm entity) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    /**
     * Empty on both sides like the others: any fields present in root are dropped on read.
     */
    public static class simple implements EntityType {
        public static simple read(JsonNode root) {
            simple entity = new simple();
            return entity;
        }

        public static ObjectNode write(simple entity) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    public static class capital implements EntityType {
        public static capital read(JsonNode root) {
            capital entity = new capital();
            return entity;
        }

        public static ObjectNode write(capital entity) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    public static class relation implements EntityType {
        public static relation read(JsonNode root) {
            relation entity = new relation();
            return entity;
        }

        public static ObjectNode write(relation entity) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    public static class tax implements EntityType {
        public static tax read(JsonNode root) {
            tax entity = new tax();
            return entity;
        }

        public static ObjectNode write(tax entity) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    public static class tip implements EntityType {
        public static tip read(JsonNode root) {
            tip entity = new tip();
            return entity;
        }

        public static ObjectNode write(tip entity) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    /**
     * As with every marker, write's entity parameter is unused, so passing null returns an empty
     * node rather than failing.
     */
    public static class rounding implements EntityType {
        public static rounding read(JsonNode root) {
            rounding entity = new rounding();
            return entity;
        }

        public static ObjectNode write(rounding entity) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    public static class mathReasoning implements EntityType {
        public static mathReasoning read(JsonNode root) {
            mathReasoning entity = new mathReasoning();
            return entity;
        }

        public static ObjectNode write(mathReasoning entity) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    public static class sale implements EntityType {
        public static sale read(JsonNode root) {
            sale entity = new sale();
            return entity;
        }

        public static ObjectNode write(sale entity) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    public static class guide implements EntityType {
        public static guide read(JsonNode root) {
            guide entity = new guide();
            return entity;
        }

        public static ObjectNode write(guide entity) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    public static class remainder implements EntityType {
        public static remainder read(JsonNode root) {
            remainder entity = new remainder();
            return entity;
        }

        public static ObjectNode write(remainder entity) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    /**
     * Last of the field-less markers; unSupported, which follows, is the only nested type in this
     * class with a slot.
     */
    public static class housingLoan implements EntityType {
        public static housingLoan read(JsonNode root) {
            housingLoan entity = new housingLoan();
            return entity;
        }

        public static ObjectNode write(housingLoan entity) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    /**
     * Unlike the markers, this type carries a required name slot, read and written unconditionally
     * just like answer.
     */
    public static class unSupported implements EntityType {
        @Required
        private Slot<String> name;
        
        /**
         * A missing name key yields null from Jackson's get, which is passed to readSlot
         * unchanged; the throws clause matches the one on the intention-level read.
         */
        public static unSupported read(JsonNode root) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            unSupported entity = new unSupported();
            entity.setName(IntentUtils.readSlot(root.get("name"), String.class));
            return entity;
        }

        /**
         * Writes only name, so the output is an object with that one key: {"name": <slot JSON>}.
         */
        public static ObjectNode write(unSupported entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            root.set("name", IntentUtils.writeSlot(entity.name));
            return root;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        /**
         * Returns this so it can chain after the no-arg constructor, as read does.
         */
        @Required
        public unSupported setName(Slot<String> name) {
            this.name = name;
            return this;
        }

        /**
         * Leaves name null until setName, which read calls right after construction.
         */
        public unSupported() {
            super();
        }

        /**
         * Sets name directly, for callers that already hold the slot.
         */
        public unSupported(Slot<String> name) {
            super();
            this.name = name;
        }

    }


}
