/*
 * Declares the contract for event-driven local message generation: implementations receive stored
 * records and the event, may throw ParseException, and return a MessageServiceResult.
 */
package com.xiaomi.zalneza.message.service

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.message.MessageServiceResult
import java.text.ParseException

interface LocalMessageService : MessageService {
    /**
     * 生成新的消息
     */
    @Throws(ParseException::class)
    fun updateMessage(
        oldMessageRecords: List<LocalMessageRecord>,
        eventMessage: EventMessage,
    ): MessageServiceResult
}
