package app.reminder.message

import app.localdb.MessageRecordEntity
import app.message.MessageServiceResult
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo

interface IntentionMessageService : TopicMessageService {

    /**
     * By default intentions and old records are ignored: every new record is added and nothing is
     * deleted.
     */
    fun buildResult(
        intentions: MutableList<out IntentionInfo>,
        newMessageRecords: MutableList<out MessageRecordEntity>,
        oldMessageRecords: MutableList<out MessageRecordEntity>
    ): MessageServiceResult {
        return MessageServiceResult(
            newMessageRecords,
            ArrayList()
        )
    }
}
