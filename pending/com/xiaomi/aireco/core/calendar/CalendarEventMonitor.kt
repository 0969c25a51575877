/*
 * Watches the calendar events provider and turns changes into schedule events sent to the engine
 * service. registerReminderChanged attaches the observer once, and only when calendar read
 * permission is granted; unRegisterReminderChanged detaches it. onChange drops calls while CTA is
 * still needed and debounces bursts through lastModifyTime, under a lock on the observer.
 */
package com.xiaomi.aireco.core.calendar

import android.Manifest
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ScheduleEvent
import com.xiaomi.aireco.access.EngineServiceProxy
import app.util.Logger
import com.xiaomi.aireco.util.PermissionUtils
import app.zalneza.util.CtaUtil
import com.xiaomi.aireco.utils.CommonUtils
import com.xiaomi.aireco.utils.ContextUtil

object CalendarEventMonitor {

    //防抖间隔（毫秒），避免一次日程修改多次回调重复触发
    private const val  TIME_JUDGE=500L
    /**
     * Time of the last change that was forwarded; 0 means none has been forwarded yet.
     */
    private var lastModifyTime= 0L
    /**
     * Set only after a successful registration, so a missing permission or a thrown exception
     * leaves a later call free to retry.
     */
    private var isRegister = false

    private val mCalendarObserver: ContentObserver by lazy {
        // Callbacks are delivered through a handler on the main looper.
        object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                Logger.info("CalendarEventMonitor", "mCalendarObserver: onChange() selfChange:$selfChange, lastModifyTime = $lastModifyTime")
                if (CtaUtil.isCtaNeeded()) {
                    return
                }
                synchronized (mCalendarObserver) {
                    val time = System.currentTimeMillis()
                    val deltaTime = time - lastModifyTime
                    // Suppressed changes do not move lastModifyTime. With a trigger at 1000 ms, a
                    // change at 1300 ms is dropped and one at 1600 ms triggers. A negative delta,
                    // such as after a clock change, also triggers.
                    val triggerEvent = lastModifyTime <= 0 || deltaTime < 0 || deltaTime > TIME_JUDGE
                    if (triggerEvent) {
                        Logger.info("CalendarEventMonitor", "mCalendarObserver: triggerEvent")
                        lastModifyTime = time
                        EngineServiceProxy.triggerEvent(
                            EventMessage.newBuilder()
                                .setTraceId(CommonUtils.getUuid())
                                .setScheduleEvent(ScheduleEvent.newBuilder().build())
                                .build(), 1
                        )
                    }
                }
            }
        }
    }

    /**
     * 注册监听日程变化
     */
    @Synchronized
    fun registerReminderChanged(){
        if (isRegister) {
            Logger.info("CalendarEventMonitor", "already registerReminderChanged")
            return
        }
        try {
            if (PermissionUtils.hasPermission(Manifest.permission.READ_CALENDAR)) {
                Logger.info("CalendarEventMonitor", "registerReminderChanged")
                // Descendant URIs are observed too, since notifyForDescendants is true.
                ContextUtil.getContext().contentResolver.registerContentObserver(
                    CalendarContract.Events.CONTENT_URI,
                    true, mCalendarObserver
                )
                isRegister = true
            } else {
                Logger.info("CalendarEventMonitor", "registerReminderChanged no permission")
            }
        }catch (e:Exception){
            isRegister = false
            Logger.errorWithThrowable("CalendarEventMonitor","registerReminderChanged error",e)
        }
    }

    /**
     * 取消注册监听日程变化.
     */
    @Synchronized
    fun unRegisterReminderChanged(){
        // Cleared before the unregister call, so registration can be attempted again even if
        // unregistering throws.
        isRegister = false
        try {
            Logger.info("CalendarEventMonitor", "unRegisterReminderChanged")
            ContextUtil.getContext().contentResolver.unregisterContentObserver(mCalendarObserver)
        }catch (e:Exception){
            Logger.errorWithThrowable("CalendarEventMonitor","unRegisterReminderChanged error",e)
        }
    }
}
