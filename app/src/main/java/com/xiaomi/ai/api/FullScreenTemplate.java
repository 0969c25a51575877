package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * The "FullScreenTemplate" namespace: the types of it that the templates use, with no members that
 * they read. An enum reads a name it does not hold as UNKNOWN.
 */
public class FullScreenTemplate {
    public static class PartSimple {
    }

    public static class StationAlbumChapter {
    }

    public static class StationInfo {
    }

    public enum StationPageType {
        @JsonEnumDefaultValue
        UNKNOWN
    }

    public enum StationResourceType {
        @JsonEnumDefaultValue
        UNKNOWN
    }

    public static class WeatherFragmentData {
    }

    public static class WordDetail {
    }
}
