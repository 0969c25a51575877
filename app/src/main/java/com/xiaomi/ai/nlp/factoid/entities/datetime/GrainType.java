package com.xiaomi.ai.nlp.factoid.entities.datetime;

/**
 * The finest unit a date-time value names: a second, a minute, a clock time (DATETIME), a part of
 * the day, a day, a whole date, or a span of no single unit (ARBITRARY).
 */
public enum GrainType {
    SECOND,
    MINUTE,
    DATETIME,
    PARTOFDAY,
    DAY,
    DATE,
    ARBITRARY
}
