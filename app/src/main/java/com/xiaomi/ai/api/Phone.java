package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * The "Phone" namespace: the types of it that the templates use, with no members that
 * they read. An enum reads a name it does not hold as UNKNOWN.
 */
public class Phone {
    public enum CallMode {
        @JsonEnumDefaultValue
        UNKNOWN
    }

    public enum CardType {
        @JsonEnumDefaultValue
        UNKNOWN
    }

    public static class Contact {
    }
}
