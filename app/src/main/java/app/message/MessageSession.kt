/*
 * Holds the state of one message-processing run: its type, the triggering event (which may be
 * null), start time, intention infos, per-service timings and errors, and per-interceptor errors.
 * mergeResult appends each service result's new, delete and mark-delete records to the primary,
 * secondary and tertiary lists. startService must precede endService for the same name.
 */
package app.message

import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo

class MessageSession(
    val buildType: MessageType,
    val message: EventMessage?,
    val startTime: Long = System.currentTimeMillis(),
) {
    val intentionInfos: MutableList<IntentionInfo> = mutableListOf()

    /**
     * Holds a start timestamp until endService, then the elapsed milliseconds: started at 1000 and
     * ended at 1250 gives 250.
     */
    val serviceTimes: MutableMap<String, Long> = mutableMapOf()
    /**
     * A second error for the same service replaces the first.
     */
    val serviceErrors: MutableMap<String, String> = mutableMapOf()
    val interceptorErrors: MutableMap<String, String> = mutableMapOf()

    val primaryRecords: MutableList<LocalMessageRecord> = mutableListOf()
    val secondaryRecords: MutableList<LocalMessageRecord> = mutableListOf()
    val tertiaryRecords: MutableList<LocalMessageRecord> = mutableListOf()

    fun mergeResult(messageResult: MessageServiceResult) {
        primaryRecords.addAll(messageResult.newMessageRecords)
        secondaryRecords.addAll(messageResult.deleteMessageRecords)
        tertiaryRecords.addAll(messageResult.markDeleteMessageRecords)
    }

    fun endService(service: String) {
        // Without an earlier startService for this name, nothing is recorded.
        serviceTimes[service]?.let {
            serviceTimes[service] = System.currentTimeMillis() - it
        }
    }

    fun addInterceptorError(interceptor: String, errorInfo: String) {
        interceptorErrors[interceptor] = errorInfo
    }

    fun addServiceError(service: String, errorInfo: String) {
        serviceErrors[service] = errorInfo
    }

    fun startService(service: String) {
        serviceTimes[service] = System.currentTimeMillis()
    }
}
