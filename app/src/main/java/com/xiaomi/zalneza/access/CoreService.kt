package com.xiaomi.zalneza.access

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.accel.AccelerometerCollector
import app.util.KvUtils
import app.util.Logger
import app.zalneza.util.CtaUtil
import calendar.monitor.CalendarEventMonitor
import com.lorleza.geek.sdk.MelroTra
import com.xiaomi.zalneza.core.GeofenceAbility
import com.xiaomi.zalneza.utils.AccountListerUtil
import engine.trackers.SoulmateConstraints

/**
 * The core service: started on boot (ZalneZaBroadCastReceiver), kept bound by ZalneZaAliveService,
 * and bound by CoreProxyInMainLocal and CoreServiceProxy, whose calls its binder answers.
 */
class CoreService : Service() {

    companion object {
        private const val TAG = "ZalneZaEngine_CoreService"
    }

    private val geofenceAbility = GeofenceAbility()

    private val binder = object : CoreServiceInterface.CoreServiceStub() {

        // CoreProxyInMainLocal.refreshGeofenceList: the geofence ability reads the fences from the
        // database and registers them with the location SDK.
        override fun init() {
            Logger.info(TAG, "refreshGeofenceList")
            geofenceAbility.updateState()
        }

        // CoreServiceProxy.newDoAccelCollect
        override fun setEnabled(enabled: Boolean) {
            Logger.info(TAG, "doAccelCollect $enabled")
            if (enabled) AccelerometerCollector.start() else AccelerometerCollector.stop()
        }

        // CoreServiceProxy.notifyMainUpdateSingleTopic: the engine service updates the topic and
        // answers its DataResult as JSON.
        override fun query(key: String): String {
            return EngineServiceProxy.blockUpdateSingTopic(key)
        }

        // CoreServiceProxy.triggerGeekCommand
        override fun store(key: String, value: String) {
            Logger.info(TAG, "geek command $key")
            when (key) {
                "uploadLog" -> MelroTra.uploadLog()
                else -> Logger.warn(TAG, "unknown geek command $key")
            }
        }

        // CoreProxyInMainLocal.registerCalendarChangedIfNeeded
        override fun shutdown() {
            CalendarEventMonitor.registerReminderObserver()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The core process's start: AccountListerUtil ignores account changes in the five seconds after it.
        KvUtils.putLong(this, "start_core_process_time", System.currentTimeMillis())
        // The pull constraints: charging, a usable network, screen on and the launcher on top reach the
        // engine's pull (or a widget refresh) through SoulmateConstraints' gates.
        SoulmateConstraints.startConstraintTracker()
    }

    override fun onDestroy() {
        SoulmateConstraints.stopConstraintTracker()
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder {
        Logger.info(TAG, "onBind")
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.info(TAG, "onStartCommand ${intent?.getStringExtra("action")}")
        // Once consent is given, an account change has the engine pull (registered once).
        if (!CtaUtil.isCtaNeeded()) AccountListerUtil.addOnAccountsUpdatedListener(this)
        return START_STICKY
    }
}
