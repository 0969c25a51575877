/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.upload;

/**
 * Stand-in for the geek SDK's URL builder, which the tree does not hold: it builds a request URL
 * from a configured path the way RemoteConfig does.
 */
public final class UrlManager {
    private static final UrlManager INSTANCE = new UrlManager();

    public static UrlManager getInstance() {
        return INSTANCE;
    }

    public static String getUrl(String path) {
        return RemoteConfig.buildUrl(path);
    }
}
