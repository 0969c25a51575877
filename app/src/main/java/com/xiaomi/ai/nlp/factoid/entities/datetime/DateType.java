package com.xiaomi.ai.nlp.factoid.entities.datetime;

/**
 * The kind of a date-time value: the slot name its model is stored under (getType) and the pattern
 * its dates are written in (getFormat). A DURATION is written as a start and an end.
 */
public enum DateType {
    DATE("date", "yyyy-MM-dd"),
    DATETIME("datetime", "yyyy-MM-dd'T'HH:mm:ss"),
    DURATION("duration", "yyyy-MM-dd'T'HH:mm:ss"),
    LUNARDATE("lunardate", "yyyy-MM-dd");

    private String type;
    private String format;

    DateType(String type, String format) {
        this.type = type;
        this.format = format;
    }

    public String getType() {
        return type;
    }

    public String getFormat() {
        return format;
    }
}
