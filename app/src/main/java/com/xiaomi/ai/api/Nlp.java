package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * The "Nlp" namespace: the types of it that the templates use, with no members that
 * they read. An enum reads a name it does not hold as UNKNOWN.
 */
public class Nlp {
    public static class InvokeNlpRequest {
    }

    public enum TimeIntention {
        @JsonEnumDefaultValue
        UNKNOWN
    }
}
