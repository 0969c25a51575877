package app.reminder.message

import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.message.MessageServiceResult
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage

/**
 * Interface for handling messages related to a specific topic.
 * Extends the [TopicMessageService] interface to inherit topic-specific functionality.
 */
interface MessageHandler : TopicMessageService {
    /**
     * Handles the given message records for an event.
     *
     * @param eventMessage The event being handled.
     * @return The result of the message handling operation as a [MessageServiceResult].
     */
    fun handle(
        newMessageRecords: List<LocalMessageRecord>,
        oldMessageRecords: List<LocalMessageRecord>,
        eventMessage: EventMessage
    ): MessageServiceResult
}
