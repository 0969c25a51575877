/*
 * Supplies menstruation reminder messages for four health topics. On any trigger it regenerates
 * the whole message set and replaces every earlier record rather than merging with them.
 */
package app.reminder.message

import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.menstrual.MenstruationHelper
import app.message.MessageServiceResult
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage

class MenstruationMessageService : TriggerMessageService {

    /**
     * The list is built anew on each read, so callers always see the same four topic strings.
     */
    override val topics: List<String>
        get() =
            listOf(
                "health.menstruation.before_mentruation_days",
                "health.menstruation.first_day_or_2day_after_mentruation_begin",
                "health.menstruation.one_day_before_mentruation_end",
                "health.menstruation.mentruation_care"
            )

    override fun updateFromTrigger(
        oldMessageRecords: List<LocalMessageRecord>,
        eventMessage: EventMessage
    ): MessageServiceResult {
        // Every trigger, whatever its event, marks all old records for deletion and supplies
        // freshly generated ones as updates.
        val newMessages = MenstruationHelper.generateMessages().filterNotNull()
        // The first argument carries the fresh messages; the second carries the old records to
        // remove.
        return MessageServiceResult(newMessages, oldMessageRecords)
    }
}
