/*
 * Starts the core service through ComponentUtil once the device finishes booting, but only when
 * the current user id equals UserHandle.USER_OWNER; every other action and every other user is
 * ignored.
 */
package com.xiaomi.zalneza.access

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util.Logger
import com.xiaomi.aireco.utils.system.UserHandle
import com.xiaomi.zalneza.utils.ComponentUtil

class ZalneZaBroadCastReceiver : BroadcastReceiver() {

    companion object {
        private const val TAG = "ZalneZaEngine_ZalneZaBroadCastReceiver"
    }

    override fun onReceive(context: Context, intent: Intent) {
        Logger.debug(TAG, "ZalneZaBroadCastReceiver action is ${intent.action}")
        // The action check is case-insensitive, and a null action fails it.
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.action, true)) {
            if (UserHandle.USER_OWNER == UserHandle.myUserId()) {
                ComponentUtil.startCoreService(context)
            }
        }
    }
}
