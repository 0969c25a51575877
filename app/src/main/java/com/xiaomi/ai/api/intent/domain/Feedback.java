/*
 * Represents user feedback whose kind is the stored entity type; the top-level class has no slots
 * of its own. read obtains that entity type from IntentUtils.readEntityType under the name
 * "Feedback", and write returns the node written for it with nothing added. Among the nested
 * EntityType classes only satisfactionEvaluation carries data: a required source slot and an
 * optional result drawn from SatisfactionEvaluationResult. The rest have read and write methods
 * that hold nothing.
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
 * @domain 反馈
 **/
public class Feedback<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Null after the no-arg constructor until set; resolveEntityType returns it as is.
     */
    @Required
    private T entity_type;

    public Feedback() {}

    public Feedback(T entity_type) {
        this.entity_type = entity_type;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Feedback setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public static Feedback read(JsonNode root, Optional<String> domainName)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        // All information comes from readEntityType; this class has no further keys to copy.
        Feedback value = new Feedback(IntentUtils.readEntityType(root, "Feedback", domainName));
        return value;
    }

    public static JsonNode write(Feedback obj)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        // Returns the entity-type node itself, cast to ObjectNode, which throws ClassCastException
        // if writeEntityType produced another kind of node.
        ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        return root;
    }

    /**
     * 满意度评价
     */
    public static class satisfactionEvaluation implements EntityType {
        // 评价为喜欢,讨厌,其他
        private Optional<Slot<SatisfactionEvaluationResult>> result = Optional.empty();

        /**
         * source is a bare field, not an Optional, so it is null until the constructor or
         * setSource sets it.
         */
        @Required
        private Slot<String> source;

        public satisfactionEvaluation() {}

        public satisfactionEvaluation(Slot<String> source) {
            this.source = source;
        }

        public Optional<Slot<SatisfactionEvaluationResult>> getResult() {
            return this.result;
        }

        @Required
        public Slot<String> getSource() {
            return this.source;
        }

        public satisfactionEvaluation setResult(Slot<SatisfactionEvaluationResult> result) {
            this.result = Optional.of(result);
            return this;
        }

        @Required
        public satisfactionEvaluation setSource(Slot<String> source) {
            this.source = source;
            return this;
        }

        public static satisfactionEvaluation read(JsonNode root)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            satisfactionEvaluation value = new satisfactionEvaluation();
            // source is read with no has() check while result is guarded, so input without
            // "source" passes Jackson's null from get to readSlot, and input without "result" just
            // leaves result empty.
            value.setSource(IntentUtils.readSlot(root.get("source"), String.class));
            if (root.has("result")) value.setResult(IntentUtils.readSlot(root.get("result"), SatisfactionEvaluationResult.class));
            return value;
        }

        public static ObjectNode write(satisfactionEvaluation obj)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            // source is always written and result only when present; for a value with just source
            // set, the output has the single key "source".
            root.put("source", IntentUtils.writeSlot(obj.source));
            if (obj.result.isPresent()) root.put("result", IntentUtils.writeSlot(obj.result.get()));
            return root;
        }
    }


    /**
     * 用户对语音助手外显评价
     */
    public static class evaluation implements EntityType {
        /**
         * evaluation, defect, swear, chat and active hold no slots: read ignores its JSON and
         * write ignores its argument and returns an empty object.
         */
        public evaluation() {}

        public static evaluation read(JsonNode root)
        {
            evaluation value = new evaluation();
            return value;
        }

        public static ObjectNode write(evaluation obj)
        {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }
    }


    /**
     * 用户反馈的错误
     */
    public static class defect implements EntityType {
        public defect() {}

        public static defect read(JsonNode root)
        {
            defect value = new defect();
            return value;
        }

        public static ObjectNode write(defect obj)
        {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }
    }


    /**
     * 用户反馈辱骂
     */
    public static class swear implements EntityType {
        public swear() {}

        public static swear read(JsonNode root)
        {
            swear value = new swear();
            return value;
        }

        public static ObjectNode write(swear obj)
        {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }
    }


    public static class chat implements EntityType {
        public chat() {}

        public static chat read(JsonNode root)
        {
            chat value = new chat();
            return value;
        }

        public static ObjectNode write(chat obj)
        {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }
    }


    public static class active implements EntityType {
        public active() {}

        public static active read(JsonNode root)
        {
            active value = new active();
            return value;
        }

        public static ObjectNode write(active obj)
        {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }
    }


    public static enum SatisfactionEvaluationResult {
        /**
         * LIKE is both Jackson's default for unknown names, when
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is on, and the fallback of find, since it
         * is values()[0].
         */
        @JsonEnumDefaultValue
        LIKE(0, "LIKE"),

        DISLIKE(1, "DISLIKE"),

        OTHER(2, "OTHER");

        /**
         * Compares against the name field; find("NEUTRAL") or find(null) matches none of the three
         * constants and returns LIKE, so an unknown evaluation is read as LIKE.
         */
        public static SatisfactionEvaluationResult find(String name) {
            for (SatisfactionEvaluationResult e : values()) {
                if (e.name.equals(name)) return e;
            }

            return values().length > 0 ? values()[0] : null;
        }

        public static SatisfactionEvaluationResult read(String name) {
            return find(name);
        }

        /**
         * Writes the name string, which equals the constant identifier for all three constants, so
         * LIKE, DISLIKE and OTHER each round-trip through read.
         */
        public static String write(SatisfactionEvaluationResult e) {
            return e.getName();
        }

        /**
         * ids are 0, 1 and 2 in declaration order; neither find nor write uses them.
         */
        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        private SatisfactionEvaluationResult(int id, String name) {
            this.id = id;
            this.name = name;
        }

        private String name;

        private int id;
    }
}
