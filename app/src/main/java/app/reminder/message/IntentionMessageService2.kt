/*
 * Contract for services that turn an event, its intentions and the stored old records into a
 * MessageServiceResult, on top of TopicMessageService.
 */
package app.reminder.message

import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.message.MessageServiceResult
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo

interface IntentionMessageService2 : TopicMessageService {

    fun updateWithIntentions(
        eventMessage: EventMessage,
        intentions: List<IntentionInfo>,
        oldMessageRecords: List<LocalMessageRecord>
    ): MessageServiceResult
}
