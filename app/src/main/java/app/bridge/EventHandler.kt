/*
 * Takes incoming event messages, moves the work onto a worker thread and then either forwards each
 * event to the engine or stores it locally. Nothing is forwarded or stored when the CTA agreement
 * is still needed, when no home-screen widget has been added, or when elderly mode is on. After
 * those checks, an event goes to the engine if EventHandlerManager claims it or if its type is in
 * the real-time list. Any other event is saved to the database and to EventRecorder. On every path
 * past those checks, an unlock event can also be forwarded once per day slot.
 */
package app.bridge

import app.recommend2.EventRecorder
import androidx.annotation.WorkerThread
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage.EventCase
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ScreenLockEvent
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils
import com.xiaomi.zalneza.access.EngineServiceProxy
import com.xiaomi.zalneza.storage.AppDatabase
import com.xiaomi.aireco.utils.ManualAnnotationUtil
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.CtaUtil
import app.zalneza.util.DeviceUtils
import com.xiaomi.zalneza.utils.TimeUtils
import com.xiaomi.zalneza.utils.WidgetUtils
import app.config.EventHandlerManager
import com.xiaomi.zalneza.entity.LocalSoulmateEvent
import app.util.KvUtils
import com.xiaomi.zalneza.util.ThreadUtil
import app.util.Logger

/**
 * 事件入口：按事件类型透传给引擎或缓存到本地。
 */
object EventHandler {

    /**
     * Runs only on the worker thread posted by handleEvent. The three checks below return before
     * anything is forwarded, cached or tracked for unlock, so their order only affects which
     * warning is logged.
     */
    private fun actualHandleEvent(message: EventMessage) {
        // 没同意CTA协议则直接返回
        if (CtaUtil.isCtaNeeded()) {
            Logger.warn("ZalneZaEngine_EventHandler", "actualHandleEvent need cta")
            return
        }

        // 没有任何桌面小组件则直接返回
        if (!WidgetUtils.isCheckAddWidgets(ContextUtil.getContext())) {
            Logger.warn("ZalneZaEngine_EventHandler", "actualHandleEvent need widget")
            return
        }

        // 老人模式不进行事件透传
        if (DeviceUtils.isElderlyMode()) {
            Logger.warn("ZalneZaEngine_EventHandler", "actualHandleEvent on elderly man mode")
            return
        }

        // 手动标注开启的情况下，透传wifi
        val needWifiEventHandle = ManualAnnotationUtil.isEnable()
        // WIFI_CONNECTION_EVENT goes to the engine in real time only while manual annotation is
        // enabled. Otherwise it is not in this list and falls through to cacheEvent.
        val needFilterEvents: List<EventCase> = if (needWifiEventHandle) {
            listOf(
                    EventCase.APP_EVENT,
                    EventCase.FENCE_EVENT,
                    EventCase.BLUETOOTH_CONNECTION_EVENT,
                    EventCase.GEOFENCE_OPERATION_COMPLETE_EVENT,
                    EventCase.WIFI_CONNECTION_EVENT,
                    EventCase.GEEK_EVENT
            )
        } else {
            listOf(
                    EventCase.APP_EVENT,
                    EventCase.FENCE_EVENT,
                    EventCase.BLUETOOTH_CONNECTION_EVENT,
                    EventCase.GEOFENCE_OPERATION_COMPLETE_EVENT,
                    EventCase.GEEK_EVENT
            )
        }

        // 是否需要特殊处理的事件
        val needHandleEvent = EventHandlerManager.getInstance().handleEvent(message)
        Logger.debug("ZalneZaEngine_EventHandler", "actualHandleEvent needHandleEvent = $needHandleEvent")
        // An event claimed by EventHandlerManager is forwarded whatever its type and is never
        // cached, but the unlock check still runs before returning.
        if (needHandleEvent) {
            Logger.debug("ZalneZaEngine_EventHandler", "actualHandleEvent needHandle triggerEvent ${message.eventCase}")
            triggerEvent(message)
            handleScreenUnlock(message)
            return
        }

        // 默认：需要实时透传的事件
        val needTriggerEvent = needFilterEvents.contains(message.eventCase)
        Logger.debug("ZalneZaEngine_EventHandler", "actualHandleEvent needTriggerEvent = $needTriggerEvent")
        // Any type not in the list is cached, including SCREEN_LOCK_EVENT, so an unlock is stored
        // locally and may also be forwarded by handleScreenUnlock below.
        if (needTriggerEvent) {
            Logger.debug("ZalneZaEngine_EventHandler", "actualHandleEvent default triggerEvent >> ${message.eventCase}")
            triggerEvent(message)
        } else {
            // 需要缓存到本地的事件
            Logger.debug("ZalneZaEngine_EventHandler", "actualHandleEvent default cacheEvent >> ${message.eventCase}")
            cacheEvent(message)
        }
        handleScreenUnlock(message)
    }

    /**
     * 事件缓存到数据库（基站、wifi扫描、位置变化、蓝牙连接事件除外）
     */
    @WorkerThread
    private fun cacheEvent(message: EventMessage) {
        // These four types return without a database row or a recorder entry.
        if (message.eventCase == EventCase.BASE_STATION_CONNECTION_EVENT
            || message.eventCase == EventCase.WIFI_SCAN_EVENT
            || message.eventCase == EventCase.LOCATION_CHANGE_EVENT
            || message.eventCase == EventCase.BLUETOOTH_CONNECTION_EVENT
        ) {
            return
        }

        try {
            Logger.debug("ZalneZaEngine_EventHandler", "cacheEvent ${message.eventCase}")
            // A null JSON result is stored as an empty string, so a row is still inserted for that
            // event.
            val json = ProtoUtils.toJson(message) ?: ""
            AppDatabase.INSTANCE.soulmateEventDao.insert(
                LocalSoulmateEvent(System.currentTimeMillis(), json)
            )
            // The recorder runs only after the insert returns. If the insert throws, nothing is
            // recorded and the exception is logged here instead of reaching handleEvent.
            saveEventRecord(message)
        } catch (e: Exception) {
            Logger.errorWithThrowable("ZalneZaEngine_EventHandler", "CacheEventError", e)
        }
    }

    /**
     * 记录事件类型、时间和内容到数据库
     */
    @WorkerThread
    private fun saveEventRecord(message: EventMessage) {
        EventRecorder.record(message)
    }

    /**
     * 处理解锁事件：每个时间段内首次解锁时触发一次
     */
    private fun handleScreenUnlock(message: EventMessage) {
        if (EventMessage.EventCase.SCREEN_LOCK_EVENT == message.eventCase &&
            message.screenLockEvent.lockType == ScreenLockEvent.LockType.UNLOCK
        ) {
            // The stored slot defaults to 0 when nothing has been saved, so any larger slot value
            // counts as a first unlock.
            val lastDay = KvUtils.getLong3(
                ContextUtil.getContext(),
                "screen_unlock_day_version",
                0L
            )
            val daySlot = TimeUtils.getCurrentHourVersion(24f)
            // For example, if the stored slot is 5 and the current slot is 5, nothing happens.
            // When the current slot becomes 6, the event is forwarded and 6 is stored.
            if (daySlot > lastDay) {
                // The new slot is saved before forwarding, so later unlocks in the same slot fail
                // the comparison and are not forwarded again.
                KvUtils.putLong(
                    ContextUtil.getContext(),
                    "screen_unlock_day_version",
                    daySlot
                )
                triggerEvent(message)
            }
        }
    }

    /**
     * Public so that code outside this object can forward an event directly, bypassing the checks
     * and the caching in actualHandleEvent.
     */
    @WorkerThread
    fun triggerEvent(event: EventMessage) {
        Logger.debug("ZalneZaEngine_EventHandler", "triggerEvent ${event.eventCase}")
        EngineServiceProxy.triggerEvent(event, 1)
        Logger.info("ZalneZaEngine_EventHandler", "EventHandler uuid = ${event.traceId} , event = $event")
    }

    /**
     * Returns right after posting. Any exception thrown while handling is caught and logged on the
     * worker thread, so it never reaches the caller.
     */
    fun handleEvent(event: EventMessage) {
        ThreadUtil.postOnWorkThread {
            try {
                actualHandleEvent(event)
            } catch (e: Exception) {
                Logger.errorWithThrowable("ZalneZaEngine_EventHandler", "handleEvent error", e)
            }
        }
    }
}
