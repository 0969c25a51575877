/*
 * Contract for services that rebuild their messages from a triggering event and the stored old
 * records, returning a MessageServiceResult.
 */
package app.reminder.message

import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.message.MessageServiceResult
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage

interface TriggerMessageService : TopicMessageService {

    fun updateFromTrigger(
        oldMessageRecords: List<LocalMessageRecord>,
        eventMessage: EventMessage
    ): MessageServiceResult
}
