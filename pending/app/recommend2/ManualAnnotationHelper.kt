/*
 * Shows a foreground notification with four buttons that let the user mark arriving at or leaving
 * home or the company. refreshManualAnnotation checks AnnotationModeHelper and, when manual
 * annotation is on, switches to the main dispatcher and calls startManualAnnotationForeground.
 * That method posts the notification only if notification id 2 is not already active. Each button
 * carries a PendingIntent from createActionIntent, which opens UnVisibleActivity with a JSON
 * EventMessage marked as annotation data, the matching location change, and a toast text. When the
 * mode is off, this code does nothing and leaves any existing notification in place.
 */
package app.recommend2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import app.zalneza.util.ZalneZaComponents
import app.zalneza.util.AnnotationModeHelper
import app.resources.ResourceIdsG
import app.resources.ResourceIdsH
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage.EventSource
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocationChangeEvent
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocationChangeEvent.ActionType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocationChangeEvent.Location
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.Logger

object ManualAnnotationHelper {
    private fun startManualAnnotationForeground(service: Service) {
        try {
            val notificationManager: NotificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val activeNotifications: Array<StatusBarNotification> = notificationManager.activeNotifications
            var notification: StatusBarNotification? = null
            for (n in activeNotifications) {
                // Id 2 is the same id passed to startForeground below, so finding it means the
                // notification is already shown and the whole setup is skipped on repeated
                // refreshes.
                if (n.id == 2) {
                    notification = n
                    break
                }
            }
            Logger.info("ZalneZaEngine_ManualAnnotation", "startManualAnnotationForeground exist = " + (notification != null))
            if (notification == null) {
                // Android keeps the importance of a channel that already exists with this id, so
                // changing IMPORTANCE_HIGH here does not affect devices where the channel was
                // created earlier.
                val channelId = "ai_reco_fs"
                val channel = NotificationChannel(channelId, service.getString(ResourceIdsH.layout_activity_unlock), NotificationManager.IMPORTANCE_HIGH)
                notificationManager.createNotificationChannel(channel)
                val builder = NotificationCompat.Builder(service, channelId)
                    .setContentTitle(service.getString(ResourceIdsH.layout_activity_unlock))
                    .setContentText(service.getString(ResourceIdsH.toast_action_open_failed))
                    .setSmallIcon(ResourceIdsG.image_action_page)
                    .setContentIntent(ZalneZaComponents.getRecommendationPendingIntent(service))
                // The four intents differ only in extras, which intent matching ignores, so the
                // distinct request codes 3001 to 3004 keep each button from sharing one
                // PendingIntent and the last-written event.
                builder.addAction(
                    NotificationCompat.Action.Builder(
                        IconCompat.createWithResource(service, ResourceIdsG.image_action_page),
                        "到家",
                        createActionIntent(service, ActionType.ENTER, Location.HOME, 3001, "到家")
                    ).build()
                )
                builder.addAction(
                    NotificationCompat.Action.Builder(
                        IconCompat.createWithResource(service, ResourceIdsG.image_action_page),
                        "离家",
                        createActionIntent(service, ActionType.LEAVE, Location.HOME, 3002, "离家")
                    ).build()
                )
                builder.addAction(
                    NotificationCompat.Action.Builder(
                        IconCompat.createWithResource(service, ResourceIdsG.image_action_page),
                        "到公司",
                        createActionIntent(service, ActionType.ENTER, Location.COMPANY, 3003, "到公司")
                    ).build()
                )
                builder.addAction(
                    NotificationCompat.Action.Builder(
                        IconCompat.createWithResource(service, ResourceIdsG.image_action_page),
                        "离公司",
                        createActionIntent(service, ActionType.LEAVE, Location.COMPANY, 3004, "离公司")
                    ).build()
                )
                // startForeground needs a Service, and it uses the same id 2 that the lookup above
                // searches for.
                service.startForeground(2, builder.build())
                Logger.info("ZalneZaEngine_ManualAnnotation", "startManualAnnotationForeground")
            }
        } catch (e: Exception) {
            // Any failure, including a refused startForeground, is logged without the exception
            // and swallowed, so the caller cannot tell that no notification was shown.
            Logger.error("ZalneZaEngine_ManualAnnotation", "start foreground service fail!")
        }
    }

    private fun createActionIntent(context: Context, action: ActionType, location: Location, i: Int, tag: String): PendingIntent {
        val locationChangeEvent = LocationChangeEvent.newBuilder().setLocation(location).setActionType(action).build()
        val intent = Intent()
        // The component and action are explicit, and the extras carry the payload: action selects
        // trigger_event, value holds the event as JSON, and toast holds the button's label.
        intent.setClassName("com.xiaomi.zalneza", "com.xiaomi.zalneza.ui.activity.UnVisibleActivity")
        intent.action = "com.xiaomi.zalneza.ManualAnnotationClick"
        intent.putExtra("action", "trigger_event")
        intent.putExtra(
            "value",
            ProtoUtils.toJson(EventMessage.newBuilder().setLocationChangeEvent(locationChangeEvent).setEventSource(EventSource.ANNOTATION_DATA).build())
        )
        intent.putExtra("toast", tag)
        // FLAG_IMMUTABLE stops the holder of the PendingIntent from altering these extras, and
        // FLAG_UPDATE_CURRENT rewrites the extras of an existing PendingIntent with the same
        // request code.
        return PendingIntent.getActivity(context, i, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    suspend fun refreshManualAnnotation(service: Service) {
        Logger.info(
            "ZalneZaEngine_ManualAnnotation",
            "refreshManualAnnotation " + AnnotationModeHelper.isManualAnnotationEnabled()
        )
        if (AnnotationModeHelper.isManualAnnotationEnabled()) {
            // The notification setup and startForeground run on the main thread, whatever
            // dispatcher the caller suspends on.
            withContext(Dispatchers.Main) {
                startManualAnnotationForeground(service)
            }
        }
    }
}
