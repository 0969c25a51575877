package com.xiaomi.zalneza.access

import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings
import com.xiaomi.zalneza.support.log.SmartLog
import app.zalneza.util.CtaUtil
import com.xiaomi.zalneza.utils.ContextUtil

/** Observes the dark mode setting and notifies the handler when its value changes.  */
internal class SettingsValueChangeContentObserver(private val handler: Handler) : ContentObserver(handler) {
  /**
   * Starts at -1 so the first onChange always posts a message for whatever value the setting
   * holds.
   */
  private var lastValue = -1

  override fun onChange(selfChange: Boolean) {
    super.onChange(selfChange)
    // Skips the settings read entirely until the user has passed the CTA check; lastValue is left
    // unchanged.
    if (CtaUtil.isCtaNeeded()) {
      SmartLog.i(TAG, "disAgree cta, return")
      return
    }
    try {
      val darkValue =
          Settings.System.getInt(
              ContextUtil.getContext().getContentResolver(),
              "dark_mode_enable"
          )
      SmartLog.i(TAG, "onChange darkValue=" + darkValue + ",lastValue=" + lastValue)
      // Only an actual value change reaches the handler, so repeated notifications for the same
      // value send nothing.
      if (darkValue != lastValue) {
        lastValue = darkValue
        val msg = handler.obtainMessage()
        // dark mode changed
        msg.what = 1
        handler.sendMessage(msg)
      }
    } catch (e: Exception) {
      // Settings.System.getInt without a default throws when the key is missing; that case is only
      // logged and lastValue is kept.
      SmartLog.i(TAG, e.message.toString())
    }
  }

  companion object {
    private const val TAG = "SettingsValueChangeContentObserver"
  }
}
