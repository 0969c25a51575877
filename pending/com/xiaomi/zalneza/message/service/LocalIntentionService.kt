/*
 * Declares the contract for services that build messages locally from intentions and current
 * records, returning a MessageServiceResult.
 */
package com.xiaomi.zalneza.message.service

import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.message.MessageServiceResult

interface LocalIntentionService : MessageService {
    /*
     * 生成新的消息
     */
    fun updateMessage(
        intentions: List<IntentionInfo>,
        messageRecords: List<LocalMessageRecord>
    ): MessageServiceResult
}
