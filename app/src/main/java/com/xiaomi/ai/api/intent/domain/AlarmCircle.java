/*
 * Lists the repeat patterns a timed setting can follow, each with a numeric id from 0 to 10 and a
 * string name that read and write use as its JSON form.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * 定时循环：日期的循环信息，例如【每天】、【周一至周五】、【周末】
 */
public enum AlarmCircle {
    @JsonEnumDefaultValue
    UNKNOWN(0, "UNKNOWN"),
    ONCE(1, "ONCE"),
    EVERYDAY(2, "EVERYDAY"),
    WORKDAY(3, "WORKDAY"),
    HOLIDAY(4, "HOLIDAY"),
    MONTOFRI(5, "MONTOFRI"),
    WEEKEND(6, "WEEKEND"),
    WEEKLY(7, "WEEKLY"),
    MONTHLY(8, "MONTHLY"),
    YEARLY(9, "YEARLY"),
    ALWAYS(10, "ALWAYS"),
    ;
    private int id;
    private String name;

    AlarmCircle(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Matches the name field exactly, in declaration order: "MONTOFRI" gives MONTOFRI, while
     * "weekly" or null gives UNKNOWN, the first constant.
     */
    public static AlarmCircle find(String name) {
        for (AlarmCircle en : AlarmCircle.values()) {
            if (en.name.equals(name))
                return en;
        }
        return AlarmCircle.values().length > 0 ? AlarmCircle.values()[0] : null;
    }

    public static AlarmCircle read(String name) {
        return AlarmCircle.find(name);
    }

    /**
     * write(WEEKLY) gives "WEEKLY", which read turns back into WEEKLY.
     */
    public static String write(AlarmCircle en) {
        return en.getName();
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
