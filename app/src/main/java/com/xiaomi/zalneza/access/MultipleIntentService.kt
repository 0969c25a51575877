/*
 * Promotes this service to the foreground every time it is started, using a high-importance
 * notification channel and a notification whose tap opens the PendingIntent supplied by
 * ComponentUtil. Returning START_STICKY asks the system to recreate the service after it is
 * killed. Any exception while posting the notification is caught and only logged, so the service
 * keeps running in the background if promotion fails. Binding is not supported, since onBind
 * returns null.
 */
package com.xiaomi.zalneza.access

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.util.Logger
import resources.DrawableIds
import resources.StringIds
import com.xiaomi.zalneza.utils.ComponentUtil

class MultipleIntentService : Service() {

    companion object {
        private const val TAG = "ZalneZaEngine_CoreService"
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun startForegroundNotification() {
        try {
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel that already exists does not fail, so repeating this on every
            // start command is allowed; the channel id must match the one given to the builder
            // below.
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    "ai_reco_multiple_intent_fs",
                    getString(StringIds.notificationTitle),
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
            // 创建前台服务的通知
            val notification: Notification = Notification.Builder(
                applicationContext, "ai_reco_multiple_intent_fs"
            ).setContentTitle(getString(StringIds.notificationTitle))
                .setContentText(getString(StringIds.notificationContent))
                .setSmallIcon(DrawableIds.smallIcon).setContentIntent(
                    ComponentUtil.getPendingIntentOfRecommendationActivity(this)
                ).build()
            // Reusing id 3 on later start commands updates the same notification instead of
            // posting another.
            startForeground(3, notification)
        } catch (exception: Exception) {
            Logger.debug(TAG, "start foreground service fail!")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.info(TAG, "onDestroy()")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.info(TAG, "onStartCommand()")
        startForegroundNotification()
        return START_STICKY
    }
}
