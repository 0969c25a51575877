// Stand-in for the push SDK's Logger (no served package): keeps the app's log sink for the SDK.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import pushlog.PushLogInterface;

public class Logger {
    private static PushLogInterface logger;

    public static void setLogger(Context context, PushLogInterface pushLogger) {
        logger = pushLogger;
    }
}
