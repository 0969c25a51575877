/*
 * Exposes a single public constant string for callers to read.
 */
package com.xiaomi.ai.api.intent;

public class Versions {
    public static final String SPEC_VERSION = "0.0.969";
}
