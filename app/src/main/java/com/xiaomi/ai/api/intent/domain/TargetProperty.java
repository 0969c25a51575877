/*
 * Maps a target property between its string form and an enum constant with a numeric id; LeftTime,
 * with id 0, is the only constant.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum TargetProperty {
    @JsonEnumDefaultValue LeftTime(0, "LeftTime");

    private String name;
    private int id;

    private TargetProperty(int id, String name) {
        this.name = name;
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public static TargetProperty find(String name) {
        for(TargetProperty value : values()) {
            if (value.name.equals(name)) {
                return value;
            }
        }

        // Unknown names fall back to the first constant. For example, find("Other") and find(null)
        // both return LeftTime, since equals(null) is false.
        return values().length > 0 ? values()[0] : null;
    }

    public static TargetProperty read(String name) {
        return find(name);
    }

    public static String write(TargetProperty value) {
        return value.getName();
    }
}
