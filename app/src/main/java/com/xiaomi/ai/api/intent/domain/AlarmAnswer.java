/*
 * Defines two independent enums that map a string name to a constant and back, each constant also
 * carrying an int id. read only delegates to find, and write returns getName, so any name written
 * by write reads back as the same constant.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * Holds only two enums. Each matches names exactly and falls back to its first constant, YesOrNo
 * or Confirm, when no name matches, null included.
 */
public class AlarmAnswer {
    public enum QuestionType {
        @JsonEnumDefaultValue
        YesOrNo(1, "YesOrNo"),
        WhichOne(2, "WhichOne"),
        OnceOrAlways(3, "OnceOrAlways"),
        AllOrNot(4, "AllOrNot"),
        AllOperateInstruct(5, "AllOperateInstruct"),
        /**
         * The ids skip 6 and 7, so Some has id 8 although it is the sixth constant.
         * AnswerType.Some also uses 8.
         */
        Some(8, "Some"),
        ;
        /**
         * Set once by the constructor and never changed afterwards; find matches against name, and
         * getId exposes id.
         */
        private int id;
        private String name;

        QuestionType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Scans values() in declaration order and calls equals on the stored name, so a null
         * argument returns false there instead of throwing. For example, "WhichOne" gives WhichOne
         * with id 2, while "whichone" gives YesOrNo.
         */
        public static QuestionType find(String name) {
            for (QuestionType en : QuestionType.values()) {
                if (en.name.equals(name))
                    return en;
            }
            return QuestionType.values().length > 0 ? QuestionType.values()[0] : null;
        }

        public static QuestionType read(String name) {
            return QuestionType.find(name);
        }

        /**
         * A null argument throws NullPointerException.
         */
        public static String write(QuestionType en) {
            return en.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Here the ids run 1 to 8 without gaps, so each id equals the ordinal plus one.
     */
    public enum AnswerType {
        @JsonEnumDefaultValue
        Confirm(1, "Confirm"),
        Cancel(2, "Cancel"),
        Index(3, "Index"),
        All(4, "All"),
        Once(5, "Once"),
        Always(6, "Always"),
        Special(7, "Special"),
        Some(8, "Some"),
        ;
        private int id;
        private String name;

        AnswerType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * For example, "Index" gives Index with id 3, while "Maybe" matches nothing and gives
         * Confirm.
         */
        public static AnswerType find(String name) {
            for (AnswerType en : AnswerType.values()) {
                if (en.name.equals(name))
                    return en;
            }
            return AnswerType.values().length > 0 ? AnswerType.values()[0] : null;
        }

        public static AnswerType read(String name) {
            return AnswerType.find(name);
        }

        public static String write(AnswerType en) {
            return en.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }
}
