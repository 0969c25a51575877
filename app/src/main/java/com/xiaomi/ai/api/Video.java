package com.xiaomi.ai.api;

/**
 * The "Video" namespace: the types of it that the templates use, with no members that
 * they read.
 */
public class Video {
    public static class ThirdPartyContentProvider {
    }

    public static class VideoSearchTags {
    }
}
