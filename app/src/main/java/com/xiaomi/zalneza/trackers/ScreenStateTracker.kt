/*
 * Maps screen broadcasts to a Boolean for the broadcast-receiver tracker base: unlocking reports
 * true and the screen going off reports false.
 */
package com.xiaomi.zalneza.trackers

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.util.Logger

class ScreenStateTracker : BroadcastReceiverConstraintTracker<Boolean>() {

    override fun onBroadcastReceive(context: Context?, intent: Intent) {
        val action = intent.action ?: return
        Logger.info(TAG, String.format("onBroadcastReceive received %s", action))
        // Only user-present, sent once the keyguard is dismissed, sets true, so a screen-on
        // broadcast reaches this method but changes nothing.
        if (action == Intent.ACTION_USER_PRESENT) {
            setValue(true)
        } else if (action == Intent.ACTION_SCREEN_OFF) {
            setValue(false)
        }
    }

    override fun getIntentFilter(): IntentFilter = IntentFilter().apply {
        addAction(Intent.ACTION_SCREEN_OFF)
        addAction(Intent.ACTION_SCREEN_ON)
        addAction(Intent.ACTION_USER_PRESENT)
    }

    companion object {
        private const val TAG = "ScreenStateTracker"
    }
}
