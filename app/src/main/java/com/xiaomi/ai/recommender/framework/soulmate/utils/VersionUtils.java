package com.xiaomi.ai.recommender.framework.soulmate.utils;

/**
 * The engine SDK's version, sent to the server and written to the logs.
 */
public class VersionUtils {

    private static final String SDK_VERSION = "1.0.0";

    public static String getSdkVersion() {
        return SDK_VERSION;
    }
}
