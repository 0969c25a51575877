/*
 * Rescores every stored message record and writes the results back. It reads all records from the
 * repository and ranks them with MessageScorer, which uses the client proxy and the key-value
 * store. Each scored record is then stored again with formatted status, matched by id and create
 * time.
 */
package app.message

import androidx.annotation.WorkerThread
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.ElapsedTimer
import app.util.Logger
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore
import com.xiaomi.ai.recommender.framework.soulmate.sdk.rank.MessageScorer
import com.xiaomi.zalneza.entity.LocalMessageRecord

class MessageSorter(
    private val messageRecordRepository: MessageRecordRepository,
    private val clientProxy: ClientProxy,
    private val kvStore: LocalKvStore
) {

    /**
     * This runs a full repository read and a scoring pass, so it blocks the calling thread.
     */
    @WorkerThread
    fun sortMessages(traceId: String) {
        Logger.warn(TAG,"updateMessageSort")
        // Any Exception is logged together with the trace id and swallowed, so callers never see a
        // failed sort.
        try {
            val startTime = ElapsedTimer.nowElapsedRealtime()
            val messageRecords = messageRecordRepository.queryAll().map { it.messageRecord }.toList()
            // With an empty repository, scoring and the update are skipped, but success is still
            // logged.
            if (messageRecords.isNotEmpty()){
                val sortedMessages = MessageScorer(clientProxy, kvStore).score(traceId, messageRecords)
                // Every scored record is stored with STATUS_FORMATTED, whatever status it had
                // before.
                messageRecordRepository.updateInnerMessageRecordByIdAndCreateTime(sortedMessages.map { LocalMessageRecord(it).apply { status = LocalMessageRecord.STATUS_FORMATTED } })
            }
            Logger.warn(
                TAG,
                "updateMessageSort_success_${traceId}, cost=${ElapsedTimer.nowElapsedRealtime() - startTime}"
            )
        } catch (e: Exception) {
            Logger.infoWithThrowable(TAG,"updateMessageSort_error_$traceId", e)
        }
    }

    companion object {
        private const val TAG = "SoulmateMessageSorter"
    }

}
