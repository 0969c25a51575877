/*
 * Seven recurrence values, each with an id 0 to 6 and a name equal to its constant name; read and
 * write convert by that name.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum ControlCircle {
    @JsonEnumDefaultValue
    ONCE(0, "ONCE"),
    EVERYDAY(1, "EVERYDAY"),
    WEEKLY(2, "WEEKLY"),
    MONTHLY(3, "MONTHLY"),
    YEARLY(4, "YEARLY"),
    WORKDAY(5, "WORKDAY"),
    HOLIDAY(6, "HOLIDAY");

    private int id = -1;

    private String name;

    ControlCircle(int id, String name) {
        this.id = id;

        this.name = name;
    }

    /**
     * Linear scan by name; a null or unmatched value falls back to ONCE, so this never returns
     * null.
     */
    public static ControlCircle find(String value) {
        for (ControlCircle attr : values()) {
            if (attr.name.equals(value)) {
                return attr;
            }
        }

        return values().length > 0 ? values()[0] : null;
    }

    public static ControlCircle read(String value) {
        return find(value);
    }

    /**
     * Throws NullPointerException when intent is null.
     */
    public static String write(ControlCircle intent) {
        return intent.getName();
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
