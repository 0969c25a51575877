package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * Whether the dialog of an intention has finished. Names match exactly; any other name, null
 * included, gives UNKNOWN.
 */
public enum DialogStatus {
    @JsonEnumDefaultValue
    UNKNOWN("UNKNOWN"),
    FINISH("FINISH");

    private String name;

    DialogStatus(String name) {
        this.name = name;
    }

    public static DialogStatus find(String name) {
        for (DialogStatus en : DialogStatus.values()) {
            if (en.name.equals(name)) {
                return en;
            }
        }
        return DialogStatus.values().length > 0 ? DialogStatus.values()[0] : null;
    }

    public static DialogStatus read(String name) {
        return DialogStatus.find(name);
    }
}
