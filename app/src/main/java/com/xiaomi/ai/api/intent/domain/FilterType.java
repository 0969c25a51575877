/*
 * FilterType lists five named filters, each with a numeric id and a string name, and converts
 * between the name string and the constant for serialization.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum FilterType {

    @JsonEnumDefaultValue
    Default(0, "Default"),

    RecentSet(1, "RecentSet"),

    RecentCall(2, "RecentCall"),

    OnStatus(3, "OnStatus"),

    OffStatus(4, "OffStatus"),

    ;

    private int id;

    private String name;

    FilterType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Scans all constants, comparing names case-sensitively; an unmatched or null name falls back
     * to values()[0], which is Default, so "recentset" yields Default.
     */
    public static FilterType find(java.lang.String name) {
        for (FilterType target : values()) {
            if (target.name.equals(name)) {
                return target;
            }
        }
        return values().length > 0 ? FilterType.values()[0] : null;
    }

    public static FilterType read(java.lang.String name) {
        return FilterType.find(name);
    }

    public static java.lang.String write(FilterType target) {
        return target.getName();
    }

    public int getId() {
        return this.id;
    }

    public java.lang.String getName() {
        return this.name;
    }
}
