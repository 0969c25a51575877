/*
 * Recomputes ranking scores for the stored message records and writes them back. updateMessageSort
 * loads every row from the repository and unwraps the inner records. It then passes them with the
 * trace id to a MessageScorer built from the client proxy and key-value store, and stores the
 * scored results. Any exception from loading, scoring or saving is logged with the trace id and
 * swallowed, so callers never see a failure.
 */
package com.xiaomi.zalneza.message

import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore
import com.xiaomi.ai.recommender.framework.soulmate.sdk.rank.MessageScorer
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.Logger
import com.xiaomi.zalneza.util.TimeSupplier

/**
 * 排序代理
 */
class SoulmateMessageSorterProxy(
    private val messageRecordRepository: MessageRecordRepository,
    private val clientProxy: ClientProxy,
    private val kvStore: LocalKvStore,
) {
    companion object {
        private const val TAG = "SoulmateMessageSorter"
    }

    /**
     * 更新消息的排序分数，同时刷新到数据库。
     * @param traceId 整个排序流程会使用这个traceId，方便追踪。
     */
    fun updateMessageSort(traceId: String) {
        Logger.info(TAG, "updateMessageSort")
        try {
            // Taken before the query, so the logged cost covers loading, scoring and saving
            // together.
            val start = TimeSupplier.elapsedRealtime()
            // Rows without an inner record are dropped and are neither scored nor updated.
            val messageRecords = messageRecordRepository.queryAll().map { it.messageRecord }
                .filterNotNull()
            // An empty list skips both scoring and the write, yet the success line is still
            // logged.
            if (messageRecords.isNotEmpty()) {
                // A fresh scorer is built on each call from the injected proxy and store.
                val scoredMessageRecords = MessageScorer(clientProxy, kvStore).score(
                    traceId,
                    messageRecords
                ).map {
                    // Scored records are wrapped anew with formatted status; the update is matched
                    // by id and create time.
                    LocalMessageRecord(it).apply {
                        status = LocalMessageRecord.STATUS_FORMATTED
                    }
                }
                messageRecordRepository.updateInnerMessageRecordByIdAndCreateTime(
                    scoredMessageRecords
                )
            }
            Logger.info(
                TAG,
                "updateMessageSort_success_${traceId}, cost=${TimeSupplier.elapsedRealtime() - start}"
            )
        } catch (e: Exception) {
            Logger.warnWithThrowable(
                TAG,
                "updateMessageSort_error_${traceId}",
                e
            )
        }
    }

}
