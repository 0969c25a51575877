/*
 * Number-based entity for a currency amount: its single parsed number is passed twice to the
 * parent constructor, with both flags false and slot "currency".
 */
package com.xiaomi.ai.nlp.factoid.entities;

public class CurrencyEntity extends NumberBasedEntity {
    private static final String entityTag = "<Currency>";

    public CurrencyEntity(int start, int end, String text, double number) {
        super(start, end, text, number, number, false, false);
        setSlot("currency");
    }

    @Override
    public String getEntityTag() {
        return entityTag;
    }
}
