package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * The category of the device an intent is executed on (IntentExecutor.device_category). Names match exactly; any other
 * name, null included, gives UNKNOWN.
 */
public enum CategoryType {
    @JsonEnumDefaultValue
    UNKNOWN("UNKNOWN");

    private String name;

    CategoryType(String name) {
        this.name = name;
    }

    public static CategoryType find(String name) {
        for (CategoryType en : CategoryType.values()) {
            if (en.name.equals(name)) {
                return en;
            }
        }
        return CategoryType.values().length > 0 ? CategoryType.values()[0] : null;
    }

    public static CategoryType read(String name) {
        return CategoryType.find(name);
    }
}
