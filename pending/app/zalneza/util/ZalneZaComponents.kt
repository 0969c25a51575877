/*
 * Builds explicit intents by class name for the app's recommendation activity and three of its
 * services, then hands them to the platform. It returns a pending intent for the activity, starts
 * the core and engine services, and starts or stops the multiple-intent service. The core and
 * engine starts catch and log any exception. The multiple-intent start and stop let exceptions
 * reach the caller. No state is kept, so the methods can be called in any order.
 */
package app.zalneza.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.util.Logger

object ZalneZaComponents {
    /**
     * NEW_TASK allows starting from outside an activity, and CLEAR_TOP closes activities above an
     * existing instance. Request code 1001 with FLAG_UPDATE_CURRENT makes repeated calls reuse one
     * PendingIntent. FLAG_IMMUTABLE stops senders from changing the intent.
     */
    fun getRecommendationPendingIntent(context: Context): PendingIntent {
        val intent = Intent()
        intent.setClassName(context, "com.xiaomi.zalneza.ui.activity.RecommendationActivity")
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        return PendingIntent.getActivity(
            context,
            1001,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun startCoreService(context: Context) {
        val intent = Intent()
        intent.setClassName(context, "com.xiaomi.zalneza.access.CoreService")
        intent.action = "com.xiaomi.zalneza.access.CoreService"
        // Failures such as the platform refusing a background service start are logged here and
        // not rethrown.
        try {
            context.startService(intent)
        } catch (e: Exception) {
            Logger.errorWithThrowable("ZalneZaEngine_ComponentUtil", "startCoreService  error ", e)
        }
    }

    fun startForegroundMainService(context: Context) {
        Logger.info("ZalneZaEngine_ComponentUtil", "startForegroundMainService")
        val intent = Intent()
        intent.setClassName(context, "com.xiaomi.zalneza.access.ZalneZaEngineService")
        intent.action = "com.xiaomi.zalneza.access.ZalneZaEngineService"
        try {
            // The started service must call startForeground soon after this, or the platform stops
            // the app. A failure to start is only logged.
            context.startForegroundService(intent)
        } catch (e: Exception) {
            Logger.errorWithThrowable("ZalneZaEngine_ComponentUtil", "startMainService  error ", e)
        }
    }

    fun startMultipleIntentService(context: Context) {
        val intent = Intent()
        intent.setClassName(context, "com.xiaomi.zalneza.access.MultipleIntentService")
        // Nothing is caught here, so a refused start throws to the caller.
        context.startService(intent)
    }

    fun stopMultipleIntentService(context: Context) {
        val intent = Intent()
        intent.setClassName(context, "com.xiaomi.zalneza.access.MultipleIntentService")
        // The Boolean result of stopService, which says whether a running service was stopped, is
        // ignored.
        context.stopService(intent)
    }
}
