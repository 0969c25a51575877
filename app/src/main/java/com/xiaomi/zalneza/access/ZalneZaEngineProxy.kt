/*
 * Binder stub that maps each client call onto ZalneZaController, the data repository or
 * SoulmateEngine. reset, dismiss and dispatchEvent hold the calling thread in runBlocking, and
 * reset also waits on blockingGet until its work finishes. release and refresh return without
 * waiting. dispatchEvent passes through two gates first: a widget check and then a CTA check. It
 * then parses the JSON event into an EventMessage, adds a trace id if one is missing, and hands
 * the message to SoulmateEngine.
 */
package com.xiaomi.zalneza.access

import android.content.Context
import app.zalneza.util.CtaUtil
import com.xiaomi.zalneza.utils.WidgetUtils
import app.controller.ZalneZaController
import app.localdb.AttendanceStore
import app.recommend2.SoulmateEngine
import app.repository.ZalneZaDataRepository
import app.util.SyncTrigger
import com.google.gson.Gson
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils
import com.xiaomi.zalneza.entity.AttendanceData
import com.xiaomi.zalneza.entity.DataResult
import com.xiaomi.zalneza.utils.CommonUtils
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.awaitLast
import app.util.Logger
import java.io.FileDescriptor
import java.io.PrintWriter

class ZalneZaEngineProxy(private val context: Context) : ZalneZaEngineInterface.EngineStub() {

    companion object {
        private const val TAG = "ZalneZaEngine_ZalneZaEngineProxy"
        private val lock = Object()

        /**
         * Null data is ignored, and only a status of 200 saves the payload to AttendanceStore.
         */
        private fun handleAttendanceData(data: AttendanceData?) {
            data?.let {
                Logger.debug(TAG, "attendanceData = $data")
                if (data.status == 200) {
                    AttendanceStore.saveAttendance(data.data)
                }
            }
        }
    }

    /**
     * Subscribes to initObservable without waiting for it, then blocks the caller until the
     * fastLearn result is available.
     */
    override fun reset() {
        runBlocking {
            ZalneZaController.getInstance()
                .initObservable()
                .subscribe()
            val result = ZalneZaController.getInstance()
                .fastLearn()
            result.blockingGet()
        }
    }

    /**
     * Serialises the whole DataResult, not just its list, using a new Gson instance on each call.
     */
    override fun process(topicName: String): String {
        val dataResult: DataResult<List<String>> = ZalneZaController.getInstance().query(topicName)
        return Gson().toJson(dataResult)
    }

    override fun dismiss(typeName: String) {
        runBlocking {
            Logger.info(TAG, "pull type=$typeName")
            // typeName must match a SyncTrigger constant name exactly, including case, or valueOf
            // throws IllegalArgumentException.
            val trigger = SyncTrigger.valueOf(typeName)
            ZalneZaController.getInstance().pull(trigger)
        }
    }

    /**
     * Returns at once: attendance is fetched and saved asynchronously, and errors are only logged.
     */
    override fun release() {
        ZalneZaDataRepository.create().getAttendanceData()
            .map {
                handleAttendanceData(it)
            }.subscribe({ }, { e -> Logger.warnWithThrowable(TAG, "release error", e) })
    }

    override fun dump(fd: FileDescriptor, pw: PrintWriter, args: Array<out String?>?) {
        pw.println("---------DUMP AiVRecoEngine config info------------")
    }

    override fun refresh() {
        ZalneZaController.getInstance().pullAll()
    }

    override fun dispatchEvent(event: String, triggerType: Int) {
        Logger.info(TAG, "triggerEvent ${Thread.currentThread().name}")

        // Events are dropped, with only a log line, unless the widget check passes and CTA is not
        // needed.
        if (!WidgetUtils.isCheckAddWidgets(context)) {
            Logger.info(TAG, "isCheckAddWidgets false so that not triggerEvent")
            return;
        }

        if (CtaUtil.isCtaNeeded()) {
            Logger.info(TAG, "needCTA true so that need CTA first")
            return
        }

        executeTriggerEvent(event, triggerType)
    }

    private fun executeTriggerEvent(event: String, triggerType: Int) {
        runBlocking {
            try {
                val eventBuilder = EventMessage.newBuilder()
                ProtoUtils.getJsonFormatParser().merge(event, eventBuilder)
                // When traceId is empty or absent, the message gets a fresh value from
                // CommonUtils.getUuid(), so every built message carries a trace id.
                val builtEventMessage = if (eventBuilder.traceId.isNullOrEmpty()) {
                    eventBuilder.setTraceId(CommonUtils.getUuid()).build()
                } else {
                    eventBuilder.build()
                }

                // Publishing waits for initObservable to emit, so the engine is initialised first.
                // awaitLast suspends until that chain completes.
                ZalneZaController.getInstance().initObservable()
                    .flatMap { isInitialized -> publishEvent(builtEventMessage, triggerType, isInitialized)}.awaitLast()
            }catch (e: Exception) {
                // Parse and publish failures are logged here, and the caller sees no error.
                Logger.errorWithThrowable(TAG, "executeTriggerEvent error", e)
            }
        }
    }

    private fun publishEvent(
        eventMessage: EventMessage?,
        triggerType: Int,
        initialized: Boolean
    ) = SoulmateEngine.getInstance().triggerEventSimple(eventMessage, triggerType)
}
