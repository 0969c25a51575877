/*
 * Watches the calendar events provider and turns its change notifications into schedule events for
 * the engine service. registerReminderObserver needs READ_CALENDAR, and the one lazily built
 * observer is what both register and unregister hand to the content resolver. Each onChange moves
 * to a worker thread, where the CTA and reminder-feature checks run and a 500 ms throttle on the
 * shared lastModifyTime decides whether EngineServiceProxy.triggerEvent is called.
 */
package calendar.monitor

import android.Manifest
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.CtaUtil
import app.zalneza.util.IdGenerator
import app.feature.config.AbilitySwitcher
import app.feature.config.FeatureLists
import app.util.PermissionUtils
import com.xiaomi.zalneza.util.ThreadUtil
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ScheduleEvent
import com.xiaomi.zalneza.access.EngineServiceProxy
import app.util.Logger

object CalendarEventMonitor {
    private const val tag = "CalendarEventMonitor"
    private var registered = false
    private val observer: ContentObserver by lazy {
        // Callbacks arrive on the main looper's handler, so onChange only logs and posts the real
        // work to a worker thread.
        object : ContentObserver(Handler(Looper.getMainLooper())) {
            private fun triggerEventIfNeeded() {
                if (CtaUtil.isCtaNeeded()) {
                    return
                }
                if (!AbilitySwitcher.isAbilityAvailable(
                        ContextUtil.getContext(),
                        FeatureLists.reminderFeatures
                    )
                ) {
                    Logger.info(tag, "mCalendarObserver but no feature open")
                    return
                }

                // Worker tasks may run at the same time, so reading, comparing and updating
                // lastModifyTime happen under the observer's lock.
                synchronized(observer) {
                    val curTs = System.currentTimeMillis()
                    // A lastModifyTime of 0 means nothing has triggered yet, and a negative delta
                    // (clock moved back) also triggers. Example: last trigger at 10,000 ms and a
                    // change at 10,300 gives delta 300, which is dropped; a change at 10,600
                    // triggers and becomes the new timestamp, since dropped changes leave it as
                    // is.
                    val delta: Long = curTs - lastModifyTime
                    // Skip changes reported within 500 ms of the last triggered event
                    if (lastModifyTime <= 0 || delta < 0 || delta > 500) {
                        Logger.info(tag, "mCalendarObserver: triggerEvent")
                        lastModifyTime = curTs
                        val msg = EventMessage.newBuilder()
                            .setTraceId(IdGenerator.generateId())
                            .setScheduleEvent(ScheduleEvent.newBuilder().build())
                            .build()
                        EngineServiceProxy.triggerEvent(
                            msg,
                            1
                        )
                    }
                }
            }

            override fun onChange(selfChange: Boolean) {
                Logger.info(
                    tag,
                    "mCalendarObserver: onChange() selfChange:$selfChange, lastModifyTime = $lastModifyTime"
                )

                ThreadUtil.postOnWorkThread {
                    triggerEventIfNeeded()
                }

            }
        }
    }
    private var lastModifyTime: Long = 0

    @Synchronized
    fun registerReminderObserver() {
        if (registered) {
            Logger.info(tag, "already registerReminderChanged")
            return
        }
        try {

            // Without the permission it returns with registered still false, so a later call can
            // try again.
            if (!PermissionUtils.isPermissionGranted(Manifest.permission.READ_CALENDAR)
            ) {
                Logger.info(tag, "registerReminderChanged no permission")
                return
            }
            Logger.info(tag, "registerReminderChanged")
            // notifyForDescendants is true, so changes under child URIs of the events URI are
            // reported too.
            ContextUtil.getContext().contentResolver.registerContentObserver(
                CalendarContract.Events.CONTENT_URI,
                true,
                observer
            )
            registered = true
        } catch (e: Exception) {
            registered = false
            Logger.errorWithThrowable(tag, "registerReminderChanged error", e)
        }
    }

    @Synchronized
    fun unregisterReminderObserver() {
        // The flag is cleared first, so it reads false even if unregisterContentObserver throws.
        registered = false
        try {
            Logger.info(tag, "unRegisterReminderChanged")
            ContextUtil.getContext().contentResolver.unregisterContentObserver(observer)
        } catch (e: Exception) {
            Logger.errorWithThrowable(tag, "unRegisterReminderChanged error", e)
        }
    }
}
