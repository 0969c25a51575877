/*
 * Records the size, timing and outcome of each OkHttp call and reports them when the call ends.
 * callStart creates a NetRequestEvent, and the body-end callbacks fill in byte counts. callEnd or
 * callFailed then removes the event, stamps the end time and passes it to handleCallEnd. In debug
 * builds the event is also written to the database. On a metered network it is tracked, and its
 * byte counts are added to a persisted running total.
 */
package com.xiaomi.aireco.network

import android.util.Log
import com.xiaomi.aireco.entity.NetRequestEvent
import com.xiaomi.zalneza.storage.AppDatabase
import app.util.Logger
import app.config2.TrackEvents
import com.xiaomi.zalneza.support.onetrack.entityClass.EntityClassNetwork
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.aireco.utils.DebugUtil
import app.zalneza.util.DeviceUtils
import app.util.KvUtils
import com.xiaomi.zalneza.utils.TimeUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Call
import okhttp3.EventListener
import java.io.IOException

class OkHttpEventListener : EventListener() {

    /**
     * Keyed by Call; because FACTORY makes one listener per call, this normally holds at most one
     * entry until the call ends or fails.
     */
    private val requestEventMap = mutableMapOf<Call, NetRequestEvent>()

    override fun callStart(call: Call) {
        super.callStart(call)
        // Sizes and end time start at zero and success at false; later callbacks overwrite them.
        requestEventMap[call] = NetRequestEvent(
            call.request().url.toString(),
            call.request().toString(),
            0L,
            0L,
            false,
            System.currentTimeMillis(),
            0L,
            ""
        )
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        super.requestBodyEnd(call, byteCount)
        // Fires only when a body was sent, so GET requests keep a request size of 0.
        requestEventMap[call]?.requestBodySize = byteCount
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        super.responseBodyEnd(call, byteCount)
        requestEventMap[call]?.responseBodySize = byteCount
    }

    override fun callEnd(call: Call) {
        super.callEnd(call)
        // Removing the entry first means any later end callback for this call gets null and passes
        // null on.
        val requestEvent = requestEventMap.remove(call)?.apply {
            requestSuccess = true
        }
        requestEvent?.requestEndTime = System.currentTimeMillis()
        handleCallEnd(requestEvent)
    }

    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)
        val requestEvent = requestEventMap.remove(call)?.apply {
            requestSuccess = false
        }
        requestEvent?.requestEndTime = System.currentTimeMillis()
        // The full stack trace text is kept for both the database row and the tracking event.
        requestEvent?.errorStack = Log.getStackTraceString(ioe)
        handleCallEnd(requestEvent)
    }

    @Synchronized
    private fun handleCallEnd(requestEvent: NetRequestEvent?) {
        // The database work runs on the IO scheduler, so it finishes after this method returns; a
        // null event is sent to the error callback.
        if (DebugUtil.isDebug()) {
            Observable.create<NetRequestEvent> {
                AppDatabase.INSTANCE.netRequestEventDao
                    .deleteOldEvent(TimeUtils.getBeginOfDate(System.currentTimeMillis()))
                if (requestEvent != null) {
                    AppDatabase.INSTANCE.netRequestEventDao.insert(requestEvent)
                    it.onNext(requestEvent)
                    it.onComplete()
                } else {
                    it.onError(Throwable("requestEvent is null"))
                }
            }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { requestEvent ->
                        Logger.debug(
                            TAG_OKHTTP,
                            "handleCallEnd success requestEvent = $requestEvent"
                        )
                    },
                    { error ->
                        Logger.errorWithThrowable(TAG_OKHTTP, "handleCallEnd error", error)
                    }
                )
        }
        // Runs independently of the debug branch above; the else branch covers both non-metered
        // networks and a null event.
        if (DeviceUtils.isMeteredNetwork() && requestEvent != null) {
            // Duration is end minus start in milliseconds, and it is sent as a string together
            // with both sizes.
            TrackEvents.trackExecuteEvent(EntityClassNetwork(requestEvent.url, requestEvent.requestBodySize.toString(), requestEvent.responseBodySize.toString(), requestEvent.requestSuccess, requestEvent.errorStack, (requestEvent.requestEndTime - requestEvent.requestStartTime).toString()))
            // Running byte total; for example, a stored 1000 plus request 200 and response 3000 is
            // written back as 4200.
            val currentMeteredCost = KvUtils.getLong3(
                ContextUtil.getContext(),
                "current_metered_cost",
                0L
            )
            Logger.info(TAG_OKHTTP, "handleCallEnd metered currentMeteredCost = $currentMeteredCost")

            KvUtils.putLong(
                ContextUtil.getContext(),
                "current_metered_cost",
                currentMeteredCost + requestEvent.requestBodySize + requestEvent.responseBodySize )
        } else {
            Logger.info(TAG_OKHTTP, "handleCallEnd wifi request")
        }
    }

    companion object {
        private const val TAG_OKHTTP = "ZalneZaEngine_OkHttpEventListener"
        val FACTORY: Factory = Factory { OkHttpEventListener() }
    }
}
