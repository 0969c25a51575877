package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * The "AudioPlayer" namespace: the types of it that the templates use, with no members that
 * they read. An enum reads a name it does not hold as UNKNOWN.
 */
public class AudioPlayer {
    public enum PlayBehavior {
        @JsonEnumDefaultValue
        UNKNOWN
    }

    public static class Stream {
    }
}
