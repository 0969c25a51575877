/*
 * Regenerates every menstruation message from MenstruationHelper on each update, whatever event
 * arrives.
 */
package com.xiaomi.zalneza.message.service

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.message.MessageServiceResult
import com.xiaomi.zalneza.message.rule.menstruation.MenstruationHelper

class MenstruationMessageService : LocalMessageService {

    /**
     * The four topics routed to this service; each update replaces all of them with whatever the
     * helper generates.
     */
    override fun getTopicNames(): List<String> {
        return arrayListOf(
            "health.menstruation.before_mentruation_days",
            "health.menstruation.first_day_or_2day_after_mentruation_begin",
            "health.menstruation.one_day_before_mentruation_end",
            "health.menstruation.mentruation_care",
        )
    }

    override fun updateMessage(
        oldMessageRecords: List<LocalMessageRecord>,
        eventMessage: EventMessage
    ): MessageServiceResult {
        val newMessageRecords = MenstruationHelper.generateMenstruationMessage()

        // The eventMessage is not consulted. The fresh records and the unchanged old records are
        // passed back together, leaving the caller to reconcile them.
        return MessageServiceResult(
            newMessageRecords,
            oldMessageRecords
        )
    }
}
