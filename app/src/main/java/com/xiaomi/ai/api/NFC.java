/*
 * Defines the NFC TurnOn, TurnOff and Switch instruction payloads, each holding one CardType and
 * tagged with its name in the "NFC" namespace through @NamespaceName. All three share one shape: a
 * one-argument constructor, a no-argument one that leaves card null, and a setter that returns the
 * instance for chaining.
 */
package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public class NFC {

    @NamespaceName(name = "TurnOn",namespace = "NFC")
    public static class TurnOn implements InstructionPayload {
        @Required
        private CardType card;

        public TurnOn(CardType card) {
            this.card = card;
        }

        /**
         * getCard returns null until setCard is called.
         */
        public TurnOn(){}

        @Required
        public CardType getCard() {
            return card;
        }

        @Required
        public TurnOn setCard(CardType card) {
            this.card = card;
            return this;
        }
    }

    @NamespaceName(name = "TurnOff",namespace = "NFC")
    public static class TurnOff implements InstructionPayload {
        @Required
        private CardType card;

        public TurnOff(CardType card) {
            this.card = card;
        }

        public TurnOff(){}

        @Required
        public CardType getCard() {
            return card;
        }

        @Required
        public TurnOff setCard(CardType card) {
            this.card = card;
            return this;
        }
    }

    @NamespaceName(name = "Switch",namespace = "NFC")
    public static class Switch implements InstructionPayload {
        @Required
        private CardType card;

        public Switch(CardType card) {
            this.card = card;
        }

        public Switch(){}

        @Required
        public CardType getCard() {
            return card;
        }

        @Required
        public Switch setCard(CardType card) {
            this.card = card;
            return this;
        }
    }

    public enum CardType {
        /**
         * Under Jackson's READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature, an unrecognised
         * card name reads as UNKNOWN instead of failing.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        BANK(0),
        TRAFFIC(1),
        ACCESS(2),
        DEFAULT(3);

        private int id;

        private CardType(int id) {
            this.id = id;
        }

        /**
         * The id differs from ordinal(): UNKNOWN has ordinal 0 but id -1, and BANK has ordinal 1
         * but id 0.
         */
        public int getId() {
            return this.id;
        }
    }
}
