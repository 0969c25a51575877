package com.xiaomi.ai.api;

/**
 * The "Maps" namespace: the types of it that the templates use, with no members that
 * they read.
 */
public class Maps {
    public static class Busline {
    }
}
