/*
 * Broadcast receiver whose onReceive returns at once, taking no action on the delivered context or
 * intent.
 */
package com.xiaomi.zalneza.cognition;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CognitionEventReceiver extends BroadcastReceiver {
    private static final String logTag = ("ZalneZaEngine_" + CognitionEventReceiver.class.getSimpleName());

    public void onReceive(Context context, Intent intent) {
    }
}
