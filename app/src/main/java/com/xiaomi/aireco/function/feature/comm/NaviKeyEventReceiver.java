/*
 * Receiver that narrows close-system-dialogs broadcasts down to those whose "reason" extra is
 * "homekey", "fs_gesture" or "recentapps", then forwards that reason to an optional listener. A
 * null intent, another action, an empty reason or a missing listener is logged or dropped.
 */
package com.xiaomi.aireco.function.feature.comm;

import app.feature2.NaviKeyListener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.util.Logger;

public class NaviKeyEventReceiver extends BroadcastReceiver {
    @Nullable
    private NaviKeyListener naviKeyEventListener;

    @Override
    public void onReceive(@Nullable Context context,
                          @Nullable Intent intent) {
        if (intent == null) {
            Logger.error(TAG, "onReceive failed, intent is null");
            return;
        }
        String action = intent.getAction();
        boolean isMatch =
                TextUtils.equals(action, Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        if (!isMatch) {
            Logger.info(TAG, "onReceive not need handle, action = " + action);
            return;
        }
        String systemReason = intent.getStringExtra("reason");
        if (TextUtils.isEmpty(systemReason)) {
            Logger.info(TAG, "onReceive not need handle, systemReason is empty");
            return;
        }
        // Only these three reasons are forwarded. Any other reason is logged and ignored.
        boolean needHandle = TextUtils.equals(systemReason, "homekey")
                || TextUtils.equals(systemReason, "fs_gesture")
                || TextUtils.equals(systemReason, "recentapps");
        Logger.info(TAG, "onReceive needHandle = " + needHandle + ", systemReason = " + systemReason);
        if (!needHandle) {
            Logger.info(TAG, "onReceive none");
            return;
        }
        if (this.naviKeyEventListener != null) {
            Logger.info(TAG, "onReceive onNaviKeyEvent");
            this.naviKeyEventListener.onNaviKeyEvent(systemReason);
        }
    }

    /**
     * Should be set before registration. Null disables forwarding without unregistering.
     */
    public void setNaviKeyEventListener(@Nullable NaviKeyListener naviKeyEventListener) {
        this.naviKeyEventListener = naviKeyEventListener;
    }

    private static final String TAG = "ZalneZaEngine_NaviKeyEventReceiver";
}
