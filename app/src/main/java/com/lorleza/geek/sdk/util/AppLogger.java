/*
 * Gives app-level code a static entry point into one shared LogBuffer created for the app log
 * destination. Every message call passes a null head, so entries carry only the timestamp and tag
 * prefix, and flush, takeBuffer and hasPending all act on that same buffer.
 */
package com.lorleza.geek.sdk.util;

import androidx.annotation.StringRes;

import com.lorleza.geek.sdk.constants.ObfuscatedStrings;

public final class AppLogger {
    private static LogBuffer logger = new LogBuffer(ObfuscatedStrings.appLogTag);

    public static void logFormattedResource(@StringRes int id, Object... args) {
        logger.logFormatted((String) null, id, args);
    }

    public static void logResource(@StringRes int id) {
        logger.logRes((String) null, id);
    }

    public static void logMessage(String msg) {
        logger.logText((String) null, msg);
    }

    public static void flush() {
        logger.flush();
    }

    public static String takeBuffer() {
        return logger.takeBuffer();
    }

    public static boolean hasPending() {
        return logger.hasPending();
    }
}
