/*
 * Wraps a single required entity type with no extra slots. read only hands the JSON to
 * IntentUtils.readEntityType under the name DictionarySkill, and write returns what
 * IntentUtils.writeEntityType builds for that type. Its one nested type, idiomSolitaire, carries
 * five required slots (three strings and two integers), all read and written unconditionally under
 * fixed keys.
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

public class DictionarySkill<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private T entity_type;

    /**
     * Leaves entity_type null until setEntityType is called.
     */
    public DictionarySkill() {
    }

    public DictionarySkill(final T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Returns a raw DictionarySkill; the optional type hint passes unchanged to readEntityType.
     */
    public static DictionarySkill read(JsonNode value, Optional<String> type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return new DictionarySkill<>(IntentUtils.readEntityType(value, "DictionarySkill", type));
    }

    public static JsonNode write(DictionarySkill value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The ObjectNode cast only narrows the static type before it is returned as JsonNode; a
        // non-object result would make the cast throw ClassCastException.
        return (ObjectNode)IntentUtils.writeEntityType(value.entity_type);
    }

    /**
     * Hands the stored type to the superclass, or null if none was set.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public DictionarySkill setEntityType(final T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Fields are declared in alphabetical order, but the constructor, read and write all use the
     * order idiom, correct_num, pass_num, history_idioms, user_action. Keep a new slot in step
     * across all three.
     */
    public static class idiomSolitaire implements EntityType
    {

        @Required
        private Slot<Integer> correct_num;

        @Required
        private Slot<String> history_idioms;

        @Required
        private Slot<String> idiom;

        @Required
        private Slot<Integer> pass_num;

        @Required
        private Slot<String> user_action;

        public idiomSolitaire(final Slot<String> idiom, final Slot<Integer> correct_num, final Slot<Integer> pass_num, final Slot<String> history_idioms, final Slot<String> user_action) {
            this.idiom = idiom;
            this.correct_num = correct_num;
            this.pass_num = pass_num;
            this.history_idioms = history_idioms;
            this.user_action = user_action;
        }

        /**
         * Every key is fetched with get and no has check, so all five are treated as present.
         * correct_num and pass_num are parsed as Integer slots and the other three as String
         * slots.
         */
        public static idiomSolitaire read(final JsonNode value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            idiomSolitaire result = new idiomSolitaire();
            result.setIdiom(IntentUtils.readSlot(value.get("idiom"), String.class));
            result.setCorrectNum(IntentUtils.readSlot(value.get("correct_num"), Integer.class));
            result.setPassNum(IntentUtils.readSlot(value.get("pass_num"), Integer.class));
            result.setHistoryIdioms(IntentUtils.readSlot(value.get("history_idioms"), String.class));
            result.setUserAction(IntentUtils.readSlot(value.get("user_action"), String.class));
            return result;
        }

        /**
         * Writes all five keys into a fresh object from the shared objectMapper, matching read key
         * for key.
         */
        public static ObjectNode write(idiomSolitaire value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            result.set("idiom", IntentUtils.writeSlot(value.idiom));
            result.set("correct_num", IntentUtils.writeSlot(value.correct_num));
            result.set("pass_num", IntentUtils.writeSlot(value.pass_num));
            result.set("history_idioms", IntentUtils.writeSlot(value.history_idioms));
            result.set("user_action", IntentUtils.writeSlot(value.user_action));
            return result;
        }

        /**
         * Used by read; every slot stays null until its setter runs.
         */
        public idiomSolitaire() {
        }

        @Required
        public Slot<Integer> getCorrectNum() {
            return this.correct_num;
        }

        @Required
        public Slot<String> getHistoryIdioms() {
            return this.history_idioms;
        }

        @Required
        public Slot<String> getIdiom() {
            return this.idiom;
        }

        @Required
        public Slot<Integer> getPassNum() {
            return this.pass_num;
        }

        @Required
        public Slot<String> getUserAction() {
            return this.user_action;
        }

        @Required
        public idiomSolitaire setCorrectNum(final Slot<Integer> correct_num) {
            this.correct_num = correct_num;
            return this;
        }

        @Required
        public idiomSolitaire setHistoryIdioms(final Slot<String> history_idioms) {
            this.history_idioms = history_idioms;
            return this;
        }

        @Required
        public idiomSolitaire setIdiom(final Slot<String> idiom) {
            this.idiom = idiom;
            return this;
        }

        @Required
        public idiomSolitaire setPassNum(final Slot<Integer> pass_num) {
            this.pass_num = pass_num;
            return this;
        }

        @Required
        public idiomSolitaire setUserAction(final Slot<String> user_action) {
            this.user_action = user_action;
            return this;
        }
    }
}
