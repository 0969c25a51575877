package com.xiaomi.ai.nlp.factoid.entities.datetime;

/**
 * A concrete time, or an offset from another one ("3小时后").
 */
public enum TimeSubType {
    CONCRETE,
    OFFSET
}
