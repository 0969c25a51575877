/*
 * Reads the integer "dark_mode_enable" system setting on each change callback and sends message 1
 * to the given handler only when the value differs from the last one seen, doing nothing while
 * CtaUtil.isCtaNeeded() returns true.
 */
package com.xiaomi.zalneza.access

import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings
import app.util.Logger
import app.zalneza.util.CtaUtil
import com.xiaomi.aireco.utils.ContextUtil

/** Observes the dark mode setting and notifies the handler when its value changes.  */
internal class SettingsValueChangeContentObserver(private val handler: Handler) : ContentObserver(handler) {
  /**
   * Starts at -1 so a first read of 0 or 1 counts as a change and posts a message.
   */
  private var lastValue = -1

  override fun onChange(selfChange: Boolean) {
    super.onChange(selfChange)
    if (CtaUtil.isCtaNeeded()) {
      Logger.info(TAG, "disAgree cta, return")
      return
    }
    try {
      val darkValue =
          Settings.System.getInt(
              ContextUtil.getContext().getContentResolver(),
              "dark_mode_enable"
          )
      Logger.info(TAG, "onChange darkValue=" + darkValue + ",lastValue=" + lastValue)
      if (darkValue != lastValue) {
        lastValue = darkValue
        val msg = handler.obtainMessage()
        // dark mode changed
        msg.what = 1
        handler.sendMessage(msg)
      }
    } catch (e: Exception) {
      // getInt without a default throws when the setting is missing; this is only logged, and
      // lastValue and the handler are left untouched.
      Logger.info(TAG, e.message.toString())
    }
  }

  companion object {
    private const val TAG = "SettingsValueChangeContentObserver"
  }
}
