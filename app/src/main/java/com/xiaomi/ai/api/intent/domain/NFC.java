/*
 * Models an NFC intent with one required card-type slot and converts it to and from a Jackson JSON
 * tree under the key "card_type". The nested CardType enum maps text to constants by its name
 * field, with a fallback for unknown text. This class keeps no entity-type field and writes no
 * entity-type data, building a general entity type whenever one is asked for.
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

public class NFC<T extends EntityType> extends IntentionEntity<T, general> {

    public enum CardType {

        @JsonEnumDefaultValue
        TrafficCard(1, "TrafficCard"),

        AccessCard(2, "AccessCard"),

        BankCard(3, "BankCard"),

        NfcCard(4, "NfcCard");

        /**
         * id is stored and exposed by getId but plays no part in find, read or write.
         */
        private int id;

        private String name;

        private CardType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Compares against the name field, so a null argument matches nothing and reaches the
         * fallback instead of throwing.
         */
        public static CardType find(String name) {
            for (CardType status : CardType.values()) {
                if (status.name.equals(name)) {
                    return status;
                }
            }
            // Unknown names fall back to the first constant
            if (CardType.values().length > 0) {
                // With four constants this always yields TrafficCard. The fallback comes from
                // declaration order, not from @JsonEnumDefaultValue, so reordering constants changes
                // it.
                return CardType.values()[0];
            }
            return null;
        }

        public static CardType read(String name) {
            return find(name);
        }

        public static String write(CardType cardType) {
            return cardType.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * card_type is read without a has() check, so a missing key hands the null from JsonNode.get
     * to readSlot.
     */
    public static NFC read(JsonNode entityNode, Optional<String> entityTypeDomain) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        NFC intentEntity = new NFC<>();

        intentEntity.setCardType(IntentUtils.readSlot(entityNode.get("card_type"), CardType.class));

        return intentEntity;
    }

    /**
     * Builds a fresh node instead of calling writeEntityType, so the output holds only
     * "card_type".
     */
    public static JsonNode write(NFC intentEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode entityNode = IntentUtils.objectMapper.createObjectNode();

        entityNode.set("card_type", IntentUtils.writeSlot(intentEntity.getCardType()));

        return entityNode;
    }

    @Required
    private Slot<CardType> card_type;

    /**
     * Builds a new general on every call, since NFC stores no entity type of its own.
     */
    @Override
    protected T resolveEntityType() {
        return (T)new general();
    }

    public NFC(Slot<CardType> card_type) {
        this.card_type = card_type;
    }

    public NFC() {
    }

    @Required
    public Slot<CardType> getCardType() {
        return this.card_type;
    }

    @Required
    public NFC setCardType(Slot<CardType> card_type) {
        this.card_type = card_type;
        return this;
    }

}
