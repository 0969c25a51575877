/*
 * Contract for intention-driven topic services. The default buildResult ignores intentions and old
 * records, and returns the new records with an empty deletion list.
 */
package app.reminder.message

import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.message.MessageServiceResult
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo

interface IntentionMessageService : TopicMessageService {

    fun buildResult(
        intentions: List<IntentionInfo>,
        newMessageRecords: List<LocalMessageRecord>,
        oldMessageRecords: List<LocalMessageRecord>
    ): MessageServiceResult {
        return MessageServiceResult(
            newMessageRecords,
            ArrayList()
        )
    }
}
