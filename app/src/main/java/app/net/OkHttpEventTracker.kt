/*
 * A per-call OkHttp event listener that records each request's URL, request text, body sizes,
 * start and end times, success flag and failure stack. The factory makes a new tracker for each
 * call; callStart adds the record and callEnd or callFailed removes it. When a call ends, internal
 * builds prune old events and persist this one on an IO thread. On metered networks it also emits
 * a network-flow tracking event and adds the call's bytes to a running total stored under
 * current_metered_cost.
 */
package app.net

import android.annotation.SuppressLint
import android.util.Log
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.DebugSignatureUtils
import app.zalneza.util.DeviceUtils
import com.xiaomi.zalneza.utils.TimeUtils
import app.config2.TrackEvents
import com.xiaomi.zalneza.entity.NetRequestEvent
import app.onetrack2.NetworkFlowEvent
import app.util.KvUtils
import com.xiaomi.zalneza.storage.AppDatabase
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import app.util.Logger
import okhttp3.Call
import okhttp3.EventListener
import java.io.IOException
import io.reactivex.schedulers.Schedulers

class OkHttpEventTracker : EventListener() {
    /**
     * Records are keyed by Call so the size and end hooks find the record made in callStart; hooks
     * that arrive with no entry are ignored.
     */
    private val activeEvents = mutableMapOf<Call, NetRequestEvent>()

    companion object EventTrackerCompanion {
        fun getFactory(): EventListener.Factory {
            return factory
        }

        private val factory = EventListener.Factory { OkHttpEventTracker() }

        private fun persistRequestEvent(
            requestEvent: NetRequestEvent?,
            emitter: ObservableEmitter<NetRequestEvent>
        ) {
            // Pruning runs on every persist, before the insert, so it happens even when the event
            // is null and the emitter receives an error.
            AppDatabase.getInstance().netRequestEventDao
                .deleteOldEvent(TimeUtils.getBeginOfDate(System.currentTimeMillis()))
            if (requestEvent != null) {
                AppDatabase.getInstance().netRequestEventDao.insert(requestEvent)
                emitter.onNext(requestEvent)
                emitter.onComplete()
            } else {
                emitter.onError(Throwable("requestEvent is null"))
            }
        }

        private fun logSuccess(requestEvent: NetRequestEvent) {
            Logger.info(TAG, "handleCallEnd success requestEvent = $requestEvent")
        }

        private fun logError(error: Throwable) {
            Logger.errorWithThrowable(TAG, "handleCallEnd error", error)
        }

        private const val TAG = "ZalneZaEngine_OkHttpEventListener"
        private const val CURRENT_METERED_COST = "current_metered_cost"
    }

    @SuppressLint("CheckResult")
    @Synchronized
    private fun handleCallEnd(requestEvent: NetRequestEvent?) {
        // The database write is fire-and-forget on the IO scheduler; its outcome only reaches the
        // log.
        if (DebugSignatureUtils.isInternalBuild()) {
            Observable.create<NetRequestEvent> { emitter ->
                persistRequestEvent(requestEvent, emitter)
            }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { logSuccess(it) },
                    { logError(it) })
        }
        // On a non-metered network, or when the event is null, only a debug line is written.
        if (DeviceUtils.isMeteredNetwork() && requestEvent != null) {
            TrackEvents.trackExecuteEvent(
                NetworkFlowEvent(
                    requestEvent.url,
                    requestEvent.requestBodySize.toString(),
                    requestEvent.responseBodySize.toString(),
                    requestEvent.requestSuccess,
                    requestEvent.errorStack,
                    (requestEvent.requestEndTime - requestEvent.requestStartTime).toString()
                )
            )
            // Example: a stored total of 1000 with a 200-byte request body and a 3000-byte
            // response body becomes 4200.
            val currentMeteredCost =
                KvUtils.getLong3(ContextUtil.getContext(), CURRENT_METERED_COST, 0L)
            Logger.debug(
                TAG, "handleCallEnd metered currentMeteredCost = "
                        + currentMeteredCost
            )
            KvUtils.putLong(
                ContextUtil.getContext(),
                CURRENT_METERED_COST,
                currentMeteredCost + requestEvent.requestBodySize + requestEvent.responseBodySize
            )
        } else {
            Logger.debug(TAG, "handleCallEnd wifi request")
        }
    }

    override fun callEnd(call: Call) {
        super.callEnd(call)
        // Removing the entry ends tracking, so a later callFailed for the same call finds nothing
        // to update.
        val requestEvent = activeEvents.remove(call)
        requestEvent?.requestSuccess = true
        requestEvent?.requestEndTime = System.currentTimeMillis()
        handleCallEnd(requestEvent)
    }

    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)
        val requestEvent = activeEvents.remove(call)
        requestEvent?.requestSuccess = false
        requestEvent?.requestEndTime = System.currentTimeMillis()
        // The full stack trace text of the IOException is stored as the error.
        requestEvent?.errorStack = Log.getStackTraceString(ioe)
        handleCallEnd(requestEvent)
    }

    override fun callStart(call: Call) {
        super.callStart(call)
        // Records the URL, the request's text form and the current time; the other arguments are
        // placeholders that the hooks below fill in.
        activeEvents[call] = NetRequestEvent(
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
        // Stores the byte count reported when the request body finishes; a call without a body
        // leaves the initial value.
        activeEvents[call]?.requestBodySize = byteCount
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        super.responseBodyEnd(call, byteCount)
        activeEvents[call]?.responseBodySize = byteCount
    }

}
