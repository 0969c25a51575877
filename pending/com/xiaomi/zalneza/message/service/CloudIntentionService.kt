/*
 * Extends MessageService with an update that also receives intention info; the default
 * implementation returns the new records unchanged with an empty delete list, and ignores both the
 * intentions and the old records.
 */
package com.xiaomi.zalneza.message.service

import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.message.MessageServiceResult

interface CloudIntentionService : MessageService {
    /**
     * By default keeps the new message records and deletes nothing.
     */
    fun updateMessage(
        intentions: List<IntentionInfo>,
        newMessageRecords: List<LocalMessageRecord>,
        oldMessageRecords: List<LocalMessageRecord>
    ): MessageServiceResult {
        return MessageServiceResult(newMessageRecords, mutableListOf())
    }
}
