package com.xiaomi.ai.nlp.factoid.entities.datetime;

/**
 * Parts of the day, in order; DateTime.getPartOfDayDuration gives each one's hours.
 */
public enum DayType {
    EARLY_MORNING,
    MORNING,
    FORENOON,
    NOON,
    AFTERNOON,
    EVENING,
    NIGHT
}
