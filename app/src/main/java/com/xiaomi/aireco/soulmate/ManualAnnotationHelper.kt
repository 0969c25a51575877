/*
 * Posts a foreground notification with four action buttons that let the user mark by hand entering
 * or leaving home or the company. refreshManualAnnotation checks ManualAnnotationUtil.isEnable()
 * and switches to the main dispatcher before calling startManualAnnotationForeground. That method
 * builds the channel and notification only when no active notification with id 2 exists. Each
 * button's PendingIntent comes from buildLocationChangeEvent, which wraps a LocationChangeEvent in
 * an EventMessage, serialises it to JSON and sends it by explicit intent to an activity in another
 * package.
 */
package com.xiaomi.aireco.soulmate

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import com.google.protobuf.InvalidProtocolBufferException
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocationChangeEvent
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocationChangeEvent.ActionType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocationChangeEvent.Location
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils
import com.xiaomi.aireco.main.R
import app.util.Logger
import com.xiaomi.zalneza.utils.ComponentUtil
import com.xiaomi.aireco.utils.ManualAnnotationUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ManualAnnotationHelper {

    private const val TAG = "ZalneZaEngine_ManualAnnotation"

    /**
     * Does nothing when the flag is off; otherwise the caller suspends until the main-thread work
     * returns. isEnable() is called twice, once for the log and once for the decision.
     */
    suspend fun refreshManualAnnotation(service: Service) {
        Logger.info(TAG, "refreshManualAnnotation ${ManualAnnotationUtil.isEnable()}")
        if (ManualAnnotationUtil.isEnable()) {
            withContext(Dispatchers.Main) {
                startManualAnnotationForeground(service)
            }
        }
    }

    /**
     * Repeated calls are idempotent while the id-2 notification is showing: they only log. Any
     * exception, whether from channel creation, the builders or startForeground, is caught and
     * logged, so the caller never sees a failure.
     */
    private fun startManualAnnotationForeground(service: Service) {

        try {
            val notificationManager =
                service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // 前台通知的 id 为 2，已存在时不重复创建
            var statusBarNotification: StatusBarNotification? = null
            // Matches on id alone and ignores the tag, so any active notification of this app with
            // id 2 counts as already started.
            for (sb in notificationManager.activeNotifications) {
                if (sb.id == 2) {
                    statusBarNotification = sb
                    break
                }
            }
            val exist = statusBarNotification != null
            Logger.info(TAG, "startManualAnnotationForeground exist = $exist")
            if (!exist) {
                val mChannelName: String = service.getString(R.string.app_name)
                // The channel id must equal the one given to NotificationCompat.Builder below.
                // Calling createNotificationChannel again for an existing id does not lower or
                // raise its importance, so IMPORTANCE_HIGH only applies on first creation.
                val notificationChannel =
                    NotificationChannel(
                            "ai_reco_fs",
                            mChannelName,
                            NotificationManager.IMPORTANCE_HIGH)
                notificationManager.createNotificationChannel(notificationChannel)
                // Tapping the body opens the PendingIntent from ComponentUtil. The four buttons
                // differ only in action type, location, request code and label. Each label string
                // is used both as the button title and as the toast extra.
                val builder =
                    NotificationCompat.Builder(service, "ai_reco_fs")
                        .setContentTitle(service.getString(R.string.app_name))
                        .setContentText(
                            service.getString(
                                R.string.foreground_notification_manual_annotation_subtitle
                            )
                        )
                        .setSmallIcon(R.mipmap.logo)
                        .setContentIntent(
                            ComponentUtil.getPendingIntentOfRecommendationActivity(service)
                        )
                        .addAction(
                            NotificationCompat.Action.Builder(
                                    IconCompat.createWithResource(service, R.mipmap.logo),
                                    "到家",
                                    buildLocationChangeEvent(
                                        service,
                                        ActionType.ENTER,
                                        Location.HOME,
                                        3001,
                                        "到家"
                                    )
                                )
                                .build()
                        )
                        .addAction(
                            NotificationCompat.Action.Builder(
                                    IconCompat.createWithResource(service, R.mipmap.logo),
                                    "离家",
                                    buildLocationChangeEvent(
                                        service,
                                        ActionType.LEAVE,
                                        Location.HOME,
                                        3002,
                                        "离家"
                                    )
                                )
                                .build()
                        )
                        .addAction(
                            NotificationCompat.Action.Builder(
                                    IconCompat.createWithResource(service, R.mipmap.logo),
                                    "到公司",
                                    buildLocationChangeEvent(
                                        service,
                                        ActionType.ENTER,
                                        Location.COMPANY,
                                        3003,
                                        "到公司"
                                    )
                                )
                                .build()
                        )
                        .addAction(
                            NotificationCompat.Action.Builder(
                                    IconCompat.createWithResource(service, R.mipmap.logo),
                                    "离公司",
                                    buildLocationChangeEvent(
                                        service,
                                        ActionType.LEAVE,
                                        Location.COMPANY,
                                        3004,
                                        "离公司"
                                    )
                                )
                                .build()
                        )
                // This id must stay equal to the id searched above; otherwise the existence check
                // never matches and every refresh rebuilds the notification.
                service.startForeground(2, builder.build())
                Logger.info(TAG, "startManualAnnotationForeground")
            }

        } catch (e: Exception) {
            Logger.error(TAG, "start foreground service fail!")
        }

    }

    /**
     * Declared for Java callers because ProtoUtils.toJson can fail. The exception is not caught
     * here, so a failure falls into the catch in startManualAnnotationForeground and no
     * notification is posted.
     */
    @Throws(InvalidProtocolBufferException::class)
    private fun buildLocationChangeEvent(
        context: Context,
        actionType: ActionType?,
        location: Location?,
        requestCode: Int,
        toast: String
    ): PendingIntent {
        // The nullable parameters go straight into the proto builder; every call in this file
        // passes non-null values.
        val locationChangeEvent =
            LocationChangeEvent.newBuilder().setLocation(location).setActionType(actionType).build()
        // ANNOTATION_DATA marks the event as coming from the manual annotation path rather than
        // from detected data.
        val eventMessage =
            EventMessage.newBuilder()
                .setLocationChangeEvent(locationChangeEvent)
                .setEventSource(EventMessage.EventSource.ANNOTATION_DATA)
                .build()
        val intent = Intent()
        // Explicit component with the event serialised to JSON in the value extra; the receiving
        // activity hands action, value and toast on to the engine service, which reads these keys.
        intent.setClassName("com.xiaomi.zalneza", "com.xiaomi.zalneza.ui.activity.UnVisibleActivity")
        intent.action = "com.xiaomi.zalneza.ManualAnnotationClick"
        intent.putExtra("action", "trigger_event")
        intent.putExtra("value", ProtoUtils.toJson(eventMessage))
        intent.putExtra("toast", toast)
        // PendingIntents are matched by component, action and request code, not by extras. If the
        // buttons shared a code, FLAG_UPDATE_CURRENT would overwrite earlier extras, and both the
        // 3001 and 3002 buttons would send the LEAVE event. The distinct codes 3001 to 3004 keep
        // the four events apart.
        return PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
    
}
