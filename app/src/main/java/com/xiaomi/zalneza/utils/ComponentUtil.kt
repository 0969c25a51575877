/*
 * Starts and stops the app's own services by explicit class name and builds a PendingIntent that
 * opens the recommendation activity. The core and engine start methods catch and log exceptions.
 * The multiple-intent start and stop methods do not, so their exceptions reach the caller.
 */
package com.xiaomi.zalneza.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.util.Logger

object ComponentUtil {
    fun startCoreService(context: Context) {
        val serviceIntent = Intent()
        serviceIntent.setClassName(context, "com.xiaomi.zalneza.access.CoreService")
        // The action repeats the class name. The explicit component set above already selects the
        // target.
        serviceIntent.action = "com.xiaomi.zalneza.access.CoreService"
        try {
            context.startService(serviceIntent)
        } catch (e: Exception) {
            Logger.warnWithThrowable("ZalneZaEngine_ComponentUtil", "startCoreService  error ", e)
        }
    }

    fun startForegroundMainService(context: Context) {
        Logger.info("ZalneZaEngine_ComponentUtil", "startForegroundMainService")
        val serviceIntent = Intent()
        serviceIntent.setClassName(context, "com.xiaomi.zalneza.access.ZalneZaEngineService")
        serviceIntent.action = "com.xiaomi.zalneza.access.ZalneZaEngineService"
        try {
            // A service started this way must call startForeground soon after it starts, or the
            // system may stop it.
            context.startForegroundService(serviceIntent)
        } catch (e: Exception) {
            Logger.warnWithThrowable("ZalneZaEngine_ComponentUtil", "startMainService  error ", e)
        }
    }

    fun startMultipleIntentService(context: Context) {
        val serviceIntent = Intent()
        serviceIntent.setClassName(context, "com.xiaomi.zalneza.access.MultipleIntentService")
        // There is no try/catch here, so errors such as a background-start IllegalStateException
        // propagate to the caller.
        context.startService(serviceIntent)
    }

    fun stopMultipleIntentService(context: Context) {
        val serviceIntent = Intent()
        serviceIntent.setClassName(context, "com.xiaomi.zalneza.access.MultipleIntentService")
        context.stopService(serviceIntent)
    }

    fun getPendingIntentOfRecommendationActivity(context: Context): PendingIntent {
        val intent = Intent()
        intent.setClassName(context, "com.xiaomi.zalneza.ui.activity.RecommendationActivity")
        // NEW_TASK lets this launch from a non-activity context. CLEAR_TOP reuses an existing
        // instance by clearing activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

        // With fixed request code 1001 and FLAG_UPDATE_CURRENT, repeated calls return the same
        // PendingIntent with its extras replaced.
        return PendingIntent.getActivity(
            context, 1001, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
