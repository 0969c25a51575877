package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * The "Alerts" namespace: the types of it that the templates use, with no members that
 * they read. An enum reads a name it does not hold as UNKNOWN.
 */
public class Alerts {
    public enum AlertCircleType {
        @JsonEnumDefaultValue
        UNKNOWN
    }

    public enum AlertStatus {
        @JsonEnumDefaultValue
        UNKNOWN
    }

    public enum AlertType {
        @JsonEnumDefaultValue
        UNKNOWN
    }

    public enum ExamItemType {
        @JsonEnumDefaultValue
        UNKNOWN
    }

    public static class Ringtone {
    }
}
