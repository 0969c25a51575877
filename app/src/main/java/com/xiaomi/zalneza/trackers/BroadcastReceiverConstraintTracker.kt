package com.xiaomi.zalneza.trackers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.xiaomi.aireco.utils.ContextUtil
import engine.trackers.StateTracker

/**
 * A tracker fed by system broadcasts: the receiver is registered for the subclass's filter while the
 * tracker has listeners, and each broadcast goes to onBroadcastReceive.
 */
abstract class BroadcastReceiverConstraintTracker<T> : StateTracker<T>() {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onBroadcastReceive(context, intent)
        }
    }

    abstract fun getIntentFilter(): IntentFilter

    abstract fun onBroadcastReceive(context: Context?, intent: Intent)

    // The context the receiver was registered on, to unregister it there.
    private var context: Context? = null

    override fun startTracking() {
        context = ContextUtil.getContext().also {
            it.registerReceiver(receiver, getIntentFilter(), Context.RECEIVER_NOT_EXPORTED)
        }
    }

    override fun stopTracking() {
        context?.unregisterReceiver(receiver)
        context = null
    }
}
