/*
 * Starts a service from the application context, choosing between startService and
 * startForegroundService based on the target SDK read from the service the intent resolves to.
 */
package com.xiaomi.zalneza.utils;

import android.app.ServiceStartNotAllowedException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.util.Logger;
import com.xiaomi.aireco.utils.ContextUtil;

public final class IntentUtil {
    // Returns 6 when there is no intent, 0 otherwise
    public static int startServiceSafely(Intent intent) {
        Logger.info(TAG, "startServiceSafely");
        if (intent == null) {
            return 6;
        }
        Context context = ContextUtil.getContext();
        int targetSdkVersion = PackageUtil.getTargetSdkVersionFromServiceIntent(context, intent);
        Logger.debug(TAG, "targetSdkVersion = " + targetSdkVersion);
        // From Android S on, a start that is not allowed throws, so the exception is logged and
        // the method still returns 0.
        if (targetSdkVersion >= Build.VERSION_CODES.S) {
            try {
                context.startForegroundService(intent);
            } catch (SecurityException | ServiceStartNotAllowedException e) {
                Logger.errorWithThrowable(TAG, "start service not allowed", e);
            }
        } else if (targetSdkVersion >= Build.VERSION_CODES.O) {
            // From Android O on, apps cannot start background services freely, so the foreground
            // variant is used.
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
        return 0;
    }

    private IntentUtil() {}

    private static final String TAG = "ZalneZaEngine_IntentUtil";
}
