/*
 * Narrows the context's new message records to the topics from getTopics() and passes that subset,
 * with the event message, to the subclass's filterMessage. The records it returns take the
 * subset's place in the shared newMessageRecords list. Records of other topics are left untouched.
 */
package com.xiaomi.zalneza.message.filter

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.message.MessageBuildContext
import app.util.Logger

/**
 * 根据主题过滤消息
 */
abstract class MessageInterceptorByTopics : MessageInterceptor {

    companion object {
        private const val TAG = "MessageInterceptorByTopics"
    }

    /**
     * 获取所要处理的主题
     */
    abstract fun getTopics(): List<String>

    /**
     * 对消息进行过滤
     * @param newMessages 新拉到的消息
     * @param message 本次传入的消息
     */
    abstract fun filterMessage(
        newMessages: List<LocalMessageRecord>,
        message: EventMessage?
    ): List<LocalMessageRecord>

    override fun intercept(messageBuildContext: MessageBuildContext) {
        val list = ArrayList<LocalMessageRecord>()
        messageBuildContext.newMessageRecords.forEach {
            // getTopics() is called again for every record, so a subclass that builds its list on
            // each call rebuilds it once per record.
            if (getTopics().contains(it.topicName)) {
                list.add(it)
            }
        }
        // When no record matches, filterMessage is never called and the context is left unchanged.
        if (list.isEmpty()) return

        val messages = filterMessage(list, messageBuildContext.eventMessage)
        Logger.info(TAG, "intercept: message before filter = ${list.map { it.id }}, " +
                "message after filter = ${messages.map { it.id }}"
        )
        // The returned records are appended after the untouched ones, so kept or rebuilt records
        // move to the end of the list.
        messageBuildContext.newMessageRecords.removeAll(list)
        messageBuildContext.newMessageRecords.addAll(messages)
    }
}
