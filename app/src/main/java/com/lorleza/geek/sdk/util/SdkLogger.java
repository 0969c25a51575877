/*
 * SDK-internal logging facade over one static LogBuffer for the SDK log destination. Unlike
 * AppLogger, it accepts an optional head, can switch file logging off with setEnabled, and records
 * exceptions with their stack text.
 */
package com.lorleza.geek.sdk.util;

import androidx.annotation.StringRes;

import com.lorleza.geek.sdk.constants.ObfuscatedStrings;
import com.lorleza.geek.sdk.upload.GeekCore;

public class SdkLogger {
    private static LogBuffer logger = new LogBuffer(ObfuscatedStrings.sdkLogTag);

    public static void logFormattedStringRes(String head, @StringRes int id, Object... args) {
        logger.logFormatted(head, id, args);
    }

    public static void logFormattedResource(@StringRes int id, Object... args) {
        logger.logFormatted((String) null, id, args);
    }

    public static void logStringRes(String head, @StringRes int id) {
        logger.logRes(head, id);
    }

    public static void logResource(@StringRes int id) {
        logger.logRes((String) null, id);
    }

    public static void logText(String head, String msg) {
        logger.logText(head, msg);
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

    /**
     * Clearing this only stops writeAsync from queueing new entries; text already buffered can
     * still be flushed.
     */
    public static void setEnabled(boolean isenabled) {
        logger.enabled = isenabled;
    }

    public static void logException(String msg, Throwable throwable) {
        LogBuffer logInstance = logger;
        if (GeekCore.getInstance().logEnabled) {
            // Calls writeAsync directly, so it checks logEnabled here the way logText does inside
            // LogBuffer. The message and stack string are joined without a separator.
            logInstance.writeAsync(null, msg + DeviceUtils.getStackString(throwable));
        }
    }
}
