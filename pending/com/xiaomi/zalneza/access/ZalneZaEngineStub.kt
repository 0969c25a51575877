/*
 * Exposes an engine stub whose calls are forwarded to the ZalneZaController singleton and to
 * SoulmateSdk. Events arrive as JSON, are parsed into an EventMessage, and are sent to
 * triggerEvent only after the controller's observation stream emits. The other entry points
 * delegate to controller pulls, learning or single-message queries, and release fetches attendance
 * data asynchronously. Most of these calls block the calling thread through runBlocking or
 * blocking RxJava calls until the controller work finishes.
 */
package com.xiaomi.zalneza.access

import android.content.Context
import com.google.gson.Gson
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils
import com.xiaomi.zalneza.control.ZalneZaController
import com.xiaomi.zalneza.entity.DataResult
import com.xiaomi.zalneza.entity.saveAttendanceData
import com.xiaomi.zalneza.network.repositories.UserInfoRepository
import com.xiaomi.zalneza.soulmate.SoulmateSdk
import app.util.Logger
import com.xiaomi.zalneza.util.UnitePullType
import app.zalneza.util.CtaUtil
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.Utils
import com.xiaomi.zalneza.utils.WidgetUtils
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx3.awaitFirstOrNull
import java.io.FileDescriptor
import java.io.PrintWriter

class ZalneZaEngineStub(mContext: Context): ZalneZaEngineInterface.EngineStub() {
    private val mContext: Context

    override fun dump(fd: FileDescriptor, writer: PrintWriter, args: Array<String>?) {
        writer.println("---------DUMP AiVRecoEngine config info------------")
    }

    /**
     * The widget check runs before the CTA check, so the CTA state is not read when widgets fail.
     * Either failing check returns after only logging.
     */
    override fun dispatchEvent(rawEventString: String, processType: Int) {
        Logger.info(TAG, "triggerEvent " + Thread.currentThread().name)
        if (!WidgetUtils.isCheckAddWidgets(mContext)) {
            Logger.info(TAG, "isCheckAddWidgets false so that not triggerEvent")
            return
        }

        if (CtaUtil.isCtaNeeded()) {
            Logger.info(TAG, "needCTA true so that need CTA first")
            return
        }
        executeTriggerEvent(rawEventString, processType)
    }

    /**
     * A parse failure or a stream error is logged and swallowed, so the caller never sees an
     * exception.
     */
    private fun executeTriggerEvent(rawEventString: String, processType: Int) {
        runBlocking {
            try {
                val builder = EventMessage.newBuilder()
                ProtoUtils.getJsonFormatParser().merge(rawEventString, builder)
                // A trace id is generated when the event doesn't carry one
                val eventMessage: EventMessage = if (builder.traceId.isNullOrEmpty()) builder.setTraceId(
                    Utils.getUuid()
                ).build() else builder.build()
                // triggerEvent is subscribed only once initObserve emits. switchMap drops a
                // trigger still in flight if initObserve emits again. awaitFirstOrNull waits for
                // the first result or for completion, and runBlocking holds the thread meanwhile.
                ZalneZaController.getInstance(mContext)
                    .initObserve()
                    .switchMap {
                        SoulmateSdk.getInstance().triggerEvent(eventMessage, processType)
                    }
                    .awaitFirstOrNull()
            } catch (e: Exception) {
                Logger.warnWithThrowable(TAG, "executeTriggerEvent error", e)
            }
        }

    }

    override fun refresh() {
        ZalneZaController.getInstance(mContext).pullIntentionsAndMessages()
    }

    override fun release() {
        // The result is discarded; only a response with status 200 saves data, and errors are
        // only logged.
        UserInfoRepository.getInstance()
            .workAttendanceInfo
            .map {
                if (it != null) {
                    Logger.debug(TAG, "attendanceData = $it")
                    if (it.status == 200) {
                        saveAttendanceData(it.data)
                    }
                }
            }.subscribe({ }, { e -> Logger.warnWithThrowable(TAG, "release error", e) })
    }

    override fun dismiss(typeName: String) {
        runBlocking {
            Logger.info(TAG, "pull type=$typeName")
            // valueOf needs the exact constant name. Any other string throws
            // IllegalArgumentException, which is not caught here.
            val pullType: UnitePullType = UnitePullType.valueOf(typeName)
            ZalneZaController.getInstance(mContext).apply {
                pull(pullType)
            }
        }
    }

    override fun reset() {
        runBlocking {
            // The first emission must arrive before fastLearn is requested, so learning starts
            // only after observation is set up.
            ZalneZaController.getInstance(mContext)
                .initObserve()
                .blockingFirst()

            val singleFastLearn: Single<Boolean> =
                ZalneZaController.getInstance(mContext).fastLearn()
            singleFastLearn.blockingGet()
        }
    }

    /**
     * The context comes from ContextUtil rather than mContext. Gson turns the DataResult into the
     * JSON string returned to the caller.
     */
    override fun process(topicName: String): String {
        val dataResult: DataResult<List<String>> =
            ZalneZaController.getInstance(ContextUtil.getContext()).pullSingleMessage(
                topicName
            )
        return Gson().toJson(dataResult)
    }

    companion object {
        private const val TAG = "ZalneZaEngine_ZalneZaEngineProxy"
        private val LOCK = Any()
    }

    /**
     * Stores the constructor context that every controller lookup in this class except process
     * uses.
     */
    init {
        this.mContext = mContext
    }
}
