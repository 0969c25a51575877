package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * The "Common" namespace: the types of it that the templates use, with no members that
 * they read. An enum reads a name it does not hold as UNKNOWN.
 */
public class Common {
    public enum AudioType {
        @JsonEnumDefaultValue
        UNKNOWN
    }

    public static class GeneralQuickAppInfo {
    }

    public static class MultiExecutionSequences {
    }

    public static class PropItem {
    }

    public static class TTSTone {
    }

    public enum VideoMediaType {
        @JsonEnumDefaultValue
        UNKNOWN
    }

    public enum Weekday {
        @JsonEnumDefaultValue
        UNKNOWN,
        MONDAY,
        TUESDAY,
        WEDNESDAY,
        THURSDAY,
        FRIDAY,
        SATURDAY,
        SUNDAY
    }
}
