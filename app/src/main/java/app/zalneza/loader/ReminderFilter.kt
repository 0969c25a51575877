/*
 * Rejects schedule-reminder messages that have no valid reminder when checked for the QUERY_BEST
 * case, and passes every other message through unchanged.
 */
package app.zalneza.loader

import zalneza.card.CardMessage
import app.zalneza.loader.MessageLoader.LoaderContext
import app.zalneza.loader.MessageLoader.MessageFilter
import com.xiaomi.zalneza.widgets.schedule.ScheduleReminderWidgetHelper

internal class ReminderFilter : MessageFilter {
    override fun filter(context: LoaderContext) {
        val newList = mutableListOf<CardMessage>()
        context.resultList.forEach { msg ->
            var keep = true
            // Only categories that isScheduleReminder accepts are checked, so hasValidReminder is
            // never called for other messages.
            if (ScheduleReminderWidgetHelper.isScheduleReminder(msg.category)
                && !ScheduleReminderWidgetHelper.hasValidReminder(msg.record, ScheduleReminderWidgetHelper.ReminderValidFrom.QUERY_BEST)
            ) {
                context.reject(msg, "Reminder:invalid")
                keep = false
            }
            if (keep) {
                newList.add(msg)
            }
        }
        context.resultList = newList
    }
}
