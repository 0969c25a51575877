/*
 * Extends MessageService with one update call that takes old local records, all remote records and
 * an event message and returns a MessageServiceResult.
 */
package com.xiaomi.zalneza.message.service

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.message.MessageServiceResult

interface SoulmateMessageService : MessageService {
    fun updateMessage(
        oldMessages: List<LocalMessageRecord>,
        allRemoteMessages: List<LocalMessageRecord>,
        eventMessage: EventMessage
    ): MessageServiceResult
}
