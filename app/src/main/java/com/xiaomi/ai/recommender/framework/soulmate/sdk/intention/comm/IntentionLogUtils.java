/*
 * Static wrappers over app.util.Logger that prefix every tag with a fixed intention marker and do
 * nothing while the shared logSwitch flag is false. Both v and i write at info level. The
 * Throwable overloads pass the exception on at error and warn level.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm;

import androidx.annotation.NonNull;

import app.util.Logger;

public class IntentionLogUtils {
    public static final String LOG_INTENTION_PREFIX = "【Intention】";
    /**
     * Public, static and not volatile; setLogSwitch or a direct assignment turns all seven logging
     * methods on or off for the whole process, and it starts enabled.
     */
    public static boolean logSwitch = true;

    private IntentionLogUtils() {
    }

    public static void setLogSwitch(boolean logSwitch) {
        IntentionLogUtils.logSwitch = logSwitch;
    }

    public static void v(@NonNull String tag, @NonNull String msg) {
        if (!logSwitch) {
            return;
        }
        // Example: tag "Foo" is logged under "【Intention】Foo".
        Logger.info(LOG_INTENTION_PREFIX + tag, msg);
    }

    public static void d(@NonNull String tag, @NonNull String msg) {
        if (!logSwitch) {
            return;
        }
        Logger.debug(LOG_INTENTION_PREFIX + tag, msg);
    }

    public static void i(String tag, String msg) {
        if (!logSwitch) {
            return;
        }
        Logger.info(LOG_INTENTION_PREFIX + tag, msg);
    }

    public static void w(@NonNull String tag, @NonNull String msg) {
        if (!logSwitch) {
            return;
        }
        Logger.warn(LOG_INTENTION_PREFIX + tag, msg);
    }

    public static void e(@NonNull String tag, @NonNull String msg) {
        if (!logSwitch) {
            return;
        }
        Logger.error(LOG_INTENTION_PREFIX + tag, msg);
    }

    public static void e(@NonNull String tag, @NonNull String msg, @NonNull Throwable t) {
        if (!logSwitch) {
            return;
        }
        Logger.errorWithThrowable(LOG_INTENTION_PREFIX + tag, msg, t);
    }

    public static void w(@NonNull String tag, @NonNull String msg, @NonNull Throwable t) {
        if (!logSwitch) {
            return;
        }
        Logger.warnWithThrowable(LOG_INTENTION_PREFIX + tag, msg, t);
    }

}
