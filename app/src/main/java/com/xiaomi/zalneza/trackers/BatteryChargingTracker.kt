/*
 * Maps the battery manager's charging and discharging broadcasts to a Boolean. It hands that value
 * to setValue from the broadcast-receiver tracker base, which builds its receiver from
 * getIntentFilter.
 */
package com.xiaomi.zalneza.trackers

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.util.Logger

class BatteryChargingTracker : BroadcastReceiverConstraintTracker<Boolean>() {

    override fun getIntentFilter(): IntentFilter = IntentFilter().apply {
        addAction(BatteryManager.ACTION_CHARGING)
        addAction(BatteryManager.ACTION_DISCHARGING)
    }

    override fun onBroadcastReceive(context: Context?, intent: Intent) {
        // A broadcast with no action is dropped, and any action other than the two below sets
        // nothing.
        val action = intent.action ?: return
        Logger.info(TAG, String.format("onBroadcastReceive received %s", action))
        if (action == BatteryManager.ACTION_CHARGING) {
            setValue(true)
        } else if (action == BatteryManager.ACTION_DISCHARGING) {
            setValue(false)
        }
    }

    companion object {
        private const val TAG = "BatteryChargingTracker"
    }
}
