/*
 * Takes engine events onto a worker thread and then either forwards each one to the engine service
 * at once or stores it as a cached event. Three gates can drop an event entirely; past them,
 * EventHandlerManager decides first and a fixed case list decides next. Screen unlocks are also
 * triggered once per stored day version. Every forwarded or cached event leaves a
 * LocalTriggerEvent row tagged CORE_EVENT or SUCCESS_EVENT.
 */
package com.xiaomi.zalneza.core

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ScreenLockEvent
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils
import com.xiaomi.zalneza.access.EngineServiceProxy
import com.xiaomi.zalneza.core.comm.EventHandlerManager
import com.xiaomi.zalneza.entity.LocalSoulmateEvent
import com.xiaomi.zalneza.entity.LocalTriggerEvent
import com.xiaomi.zalneza.storage.AppDatabase
import com.xiaomi.zalneza.storage.SoulmateCacheEvent
import app.util.Logger
import com.xiaomi.zalneza.util.ThreadUtil
import app.zalneza.util.CtaUtil
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.DeviceUtils
import com.xiaomi.zalneza.utils.ManualAnnotationUtil
import app.util.KvUtils
import com.xiaomi.zalneza.utils.TimeUtils
import com.xiaomi.zalneza.utils.WidgetUtils

object EventHandler {
    fun handleEvent(event: EventMessage) {
        // The caller returns immediately, and all checks and database writes run on the worker
        // thread. Any Exception they throw is logged here and the event is lost.
        ThreadUtil.postOnWorkThread {
            try {
                actualHandleEvent(event)
            } catch (e: Exception) {
                Logger.errorWithThrowable("ZalneZaEngine_EventHandler", "handleEvent error", e)
            }
        }
    }

    private fun actualHandleEvent(event: EventMessage) {
        // Each of these three gates returns without triggering or caching, so a blocked event is
        // stored nowhere.
        if (CtaUtil.isCtaNeeded()) {
            Logger.warn("ZalneZaEngine_EventHandler", "actualHandleEvent need cta")
            return
        } else if (!WidgetUtils.isCheckAddWidgets(ContextUtil.getContext())) {
            Logger.warn("ZalneZaEngine_EventHandler", "actualHandleEvent need widget")
            return
        }  else if (DeviceUtils.isElderlyMode()) {
            Logger.warn("ZalneZaEngine_EventHandler", "actualHandleEvent on elderly man mode")
            return
        }
        // WIFI_CONNECTION_EVENT is triggered directly only while ManualAnnotationUtil.isEnable is
        // true; otherwise Wi-Fi events fall through to cacheEvent.
        val needTriggerEvent = if (ManualAnnotationUtil.isEnable()) listOf<EventMessage.EventCase>(
            EventMessage.EventCase.APP_EVENT,
            EventMessage.EventCase.FENCE_EVENT,
            EventMessage.EventCase.BLUETOOTH_CONNECTION_EVENT,
            EventMessage.EventCase.GEOFENCE_OPERATION_COMPLETE_EVENT,
            EventMessage.EventCase.WIFI_CONNECTION_EVENT
        ) else listOf<EventMessage.EventCase>(
            EventMessage.EventCase.APP_EVENT,
            EventMessage.EventCase.FENCE_EVENT,
            EventMessage.EventCase.BLUETOOTH_CONNECTION_EVENT,
            EventMessage.EventCase.GEOFENCE_OPERATION_COMPLETE_EVENT
        )
        // A true result overrides the case list: the event is triggered whatever its case, and
        // cacheEvent is skipped.
        val needHandleEvent = EventHandlerManager.getInstance().handleEvent(event)
        Logger.info("ZalneZaEngine_EventHandler", "actualHandleEvent needHandleEvent = $needHandleEvent")
        if (needHandleEvent) {
            Logger.info("ZalneZaEngine_EventHandler", "actualHandleEvent needHandle triggerEvent " + event.eventCase)
            triggerEvent(event)
            triggerUnlockEvent(event)
            return
        }
        // Example: a CALENDAR_EVENT not claimed above is in neither list and is cached, while an
        // APP_EVENT is triggered.
        val trigger = needTriggerEvent.contains(event.eventCase)
        Logger.info("ZalneZaEngine_EventHandler", "actualHandleEvent needTriggerEvent = $trigger")
        if (trigger) {
            Logger.info("ZalneZaEngine_EventHandler", "actualHandleEvent default triggerEvent >> " + event.eventCase)
            triggerEvent(event)
        } else {
            Logger.info("ZalneZaEngine_EventHandler", "actualHandleEvent default cacheEvent >> " + event.eventCase)
            cacheEvent(event)
        }
        // Runs on both branches, so a screen unlock that was just cached can still be triggered as
        // the first unlock of its day version.
        triggerUnlockEvent(event)
    }

    private fun triggerUnlockEvent(event: EventMessage) {
        // Only SCREEN_LOCK_EVENT messages of type UNLOCK continue; every other event returns here.
        if (EventMessage.EventCase.SCREEN_LOCK_EVENT != event.eventCase || event.screenLockEvent
                .lockType != ScreenLockEvent.LockType.UNLOCK
        ) return

        val lastIndex = KvUtils.getLong3(
            ContextUtil.getContext(),
            "screen_unlock_day_version", 0L
        )
        // The event fires only when this value exceeds the stored one. Later unlocks with the same
        // value are ignored, and with the default 0 a first-ever unlock passes if todayIndex is
        // positive.
        val todayIndex = TimeUtils.getCurrentHourVersion(24.0f)
        if (todayIndex > lastIndex) { // trigger screen unlock event per day for first time.
            // The value is saved before triggerEvent, so even if triggering throws, this day
            // version counts as used.
            KvUtils.putLong(
                ContextUtil.getContext(),
                "screen_unlock_day_version", todayIndex
            )
            triggerEvent(event)
        }
    }

    private fun triggerEvent(event: EventMessage) {
        Logger.info("ZalneZaEngine_EventHandler", "triggerEvent " + event.eventCase)
        // The local record below is written only after this call returns without throwing.
        EngineServiceProxy.triggerEvent(event, 1)
        Logger.debug("ZalneZaEngine_EventHandler", "EventHandler uuid = " + event.traceId + " , event = " + event)
        val localEventDAO = AppDatabase.getInstance().localTriggerEventDao()
        // Uses the event's own traceId and timestamp, and the CORE_EVENT tag separates direct
        // triggers from cached ones.
        val local = LocalTriggerEvent(
            event.traceId,
            event.timestamp,
            ProtoUtils.toJson(event),
            LocalTriggerEvent.CORE_EVENT,
            getEventCase(event)
        )
        localEventDAO.insert(local)
    }

    private fun cacheEvent(event: EventMessage) {
        Logger.info("ZalneZaEngine_EventHandler", "cacheEvent " + event.eventCase)
        // A cached event is written to three tables: LocalSoulmateEvent here, then
        // SoulmateCacheEvent and a SUCCESS_EVENT LocalTriggerEvent. The first two take the current
        // clock time rather than event.timestamp.
        val localEventDAO = AppDatabase.getInstance().soulmateEventDao
        val currentTimeMillis = System.currentTimeMillis()
        val jsonString = ProtoUtils.toJson(event)
        localEventDAO.insert(LocalSoulmateEvent(currentTimeMillis, jsonString))

        insertSoulmateCacheEvent(event)
        insertLocalTriggerEvent(event)
    }

    private fun insertSoulmateCacheEvent(message: EventMessage) {
        val cacheEvent = SoulmateCacheEvent()
        // type holds the numeric case value, not the getEventCase string. A null JSON result is
        // stored as an empty string.
        cacheEvent.type = message.eventCase.number
        cacheEvent.time = System.currentTimeMillis()
        val json = ProtoUtils.toJson(message)
        cacheEvent.event = json ?: ""

        AppDatabase.getInstance().soulmateCacheEventDao.insert(cacheEvent)
    }

    private fun insertLocalTriggerEvent(message: EventMessage) {
        val localEventDAO = AppDatabase.getInstance().localTriggerEventDao()
        val uuid = message.traceId
        val local = LocalTriggerEvent(
            uuid,
            message.timestamp,
            ProtoUtils.toJson(message),
            LocalTriggerEvent.SUCCESS_EVENT,
            getEventCase(message)
        )
        localEventDAO.insert(local)
    }

    private fun getEventCase(event: EventMessage): String {
        // Listed cases map to their own enum names; any other case, including an unset one,
        // becomes "EVENT_NOT_SET".
        when (event.eventCase) {
            EventMessage.EventCase.FENCE_EVENT -> return "FENCE_EVENT"
            EventMessage.EventCase.APP_EVENT -> return "APP_EVENT"
            EventMessage.EventCase.SUGGESTION_EVENT -> return "SUGGESTION_EVENT"
            EventMessage.EventCase.WIFI_CONNECTION_EVENT -> return "WIFI_CONNECTION_EVENT"
            EventMessage.EventCase.BASE_STATION_CONNECTION_EVENT -> return "BASE_STATION_CONNECTION_EVENT"
            EventMessage.EventCase.BLUETOOTH_CONNECTION_EVENT -> return "BLUETOOTH_CONNECTION_EVENT"
            EventMessage.EventCase.SCREEN_LOCK_EVENT -> return "SCREEN_LOCK_EVENT"
            EventMessage.EventCase.LOCATION_CHANGE_EVENT -> return "LOCATION_CHANGE_EVENT"
            EventMessage.EventCase.CALENDAR_EVENT -> return "CALENDAR_EVENT"
            EventMessage.EventCase.GEOFENCE_OPERATION_COMPLETE_EVENT -> return "GEOFENCE_OPERATION_COMPLETE_EVENT"
            EventMessage.EventCase.TRAVEL_EVENT -> return "TRAVEL_EVENT"
            else -> return "EVENT_NOT_SET"
        }
    }
}
