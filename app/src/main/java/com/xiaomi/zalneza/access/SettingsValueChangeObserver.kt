/*
 * Watches a settings value and posts a message with what=1 to the given handler, but only when the
 * system integer "dark_mode_enable" differs from the last value read. While CTA is needed, it does
 * nothing.
 */
package com.xiaomi.zalneza.access

import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.CtaUtil
import app.util.Logger

private const val TAG = "SettingsValueChangeContentObserver"

class SettingsValueChangeObserver(private val handler: Handler) : ContentObserver(handler) {
    /**
     * Starts at -1, so the first successful read of any other value posts a message.
     */
    private var lastValue = -1

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        if (CtaUtil.isCtaNeeded()) {
            Logger.info(TAG, "disAgree cta, return")
            return
        }

        try {
            val darkValue = Settings.System.getInt(ContextUtil.getContext().contentResolver, "dark_mode_enable")
            Logger.info(TAG, "onChange darkValue=$darkValue,lastValue=$lastValue")
            if (darkValue != lastValue) {
                lastValue = darkValue
                val msg = handler.obtainMessage()
                msg.what = 1
                handler.sendMessage(msg)
            }
        } catch (e: Exception) {
            // A missing setting or other read error is only logged, and lastValue keeps its
            // previous value.
            Logger.info(TAG, e.message.toString())
        }
    }
}
