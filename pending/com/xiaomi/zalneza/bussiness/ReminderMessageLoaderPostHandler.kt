/*
 * Removes schedule-reminder records that have no valid reminder under QUERY_BEST and reports each
 * through onFilterMessage as "Reminder:invalid". All other records pass through unchanged and in
 * order.
 */
package com.xiaomi.zalneza.bussiness

import com.xiaomi.zalneza.module.DisplayMessageRecord
import com.xiaomi.zalneza.widgets.schedule.ScheduleReminderWidgetHelper

class ReminderMessageLoaderPostHandler: MessageLoader.PostHandler {
    override fun handle(context: MessageLoader.LoaderContext) {
        val resultArray = mutableListOf<DisplayMessageRecord>()
        context.resultList.forEach { any->
            var isAdd = true

            val displayMessageRecord = any as DisplayMessageRecord
            // Because && short-circuits, hasValidReminder is evaluated only for topics that
            // isScheduleReminder accepts.
            if(ScheduleReminderWidgetHelper.isScheduleReminder(displayMessageRecord.topicName)
                && !ScheduleReminderWidgetHelper.hasValidReminder(displayMessageRecord.localMessageRecord, ScheduleReminderWidgetHelper.ReminderValidFrom.QUERY_BEST)) {
                isAdd = false
                onFilterMessage(context, displayMessageRecord, "Reminder:invalid")
            }

            if(isAdd) {
                resultArray.add(displayMessageRecord)
            }
        }
        context.resultList = resultArray
    }
}
