/*
 * Base for after-service interceptors that rewrite only the primary records whose topic is in
 * topics, leaving the choice of replacements to filterMessages.
 */
package app.interceptor

import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.message.MessageSession
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import app.util.Logger

abstract class TopicMessageInterceptor : MessageInterceptor {

    companion object {
        private const val TAG = "MessageInterceptorByTopics"
    }

    abstract val topics: List<String>

    override fun intercept(messageContext: MessageSession) {
        val newMessages = messageContext.primaryRecords.filter {
            topics.contains(it.topicName)
        }

        // With no matching record the session is left untouched and filterMessages is never
        // called.
        if (newMessages.isEmpty()) {
            return
        }

        val newFilterMessages = filterMessages(
            newMessages = newMessages,
            message = messageContext.message
        )

        Logger.info(
            TAG,
            "intercept: message before filter = ${newMessages.map { it.id }}, " +
                    "message after filter = ${newFilterMessages.map { it.id }}"
        )
        // Replace the matching records with the filtered ones
        messageContext.primaryRecords.removeAll(newMessages)
        // Replacements are appended at the end, so order shifts: primary [X(a), Y(t), Z(t)] with
        // topics [t] and a result of [Y'] becomes [X, Y'].
        messageContext.primaryRecords.addAll(newFilterMessages)
    }

    abstract fun filterMessages(
        newMessages: List<LocalMessageRecord>, message: EventMessage?
    ): List<LocalMessageRecord>
}
