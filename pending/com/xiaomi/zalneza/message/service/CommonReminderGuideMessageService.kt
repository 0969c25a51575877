/*
 * Decides whether to show a schedule user-guide message for one topic by running through a chain
 * of early exits before producing anything. Each call checks, in order: whether there are new
 * records, whether a common reminder was exposed recently, whether old records exist (these are
 * reused as they are), whether the user guide was exposed recently, and finally whether the
 * calendar load found no events. Only in that last case are the new records rewritten with guide
 * content and the current time saved to key-value storage.
 */
package com.xiaomi.zalneza.message.service

import com.google.gson.Gson
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.zalneza.ability.CalendarEventAbility
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.message.MessageServiceResult
import com.xiaomi.zalneza.message.rule.schedule.ScheduleMessageHelper
import app.util.Logger
import com.xiaomi.aireco.utils.ContextUtil
import app.util.KvUtils

class CommonReminderGuideMessageService : SoulmateMessageService {

    override fun updateMessage(
        newMessageRecords: List<LocalMessageRecord>,
        oldMessageRecords: List<LocalMessageRecord>,
        eventMessage: EventMessage
    ): MessageServiceResult {
        if (newMessageRecords.isEmpty()) {
            return MessageServiceResult()
        }

        val isLatestSevenDayExposeCommonReminder =
            ScheduleMessageHelper.isLatestSevenDayExposeCommonReminder()
        Logger.info(
            TAG,
            "updateMessage: isLatestExposeReminder = $isLatestSevenDayExposeCommonReminder"
        )
        if (isLatestSevenDayExposeCommonReminder) {
            return MessageServiceResult()
        }

        // Old records win over new ones here, so a guide that is already shown is kept without
        // reloading the calendar or refreshing the saved time.
        if (oldMessageRecords.isNotEmpty()) {
            Logger.info(TAG, "updateMessage: has messageRecords, use old messageRecords")
            return MessageServiceResult(oldMessageRecords)
        }

        val isLatestSevenDayExposeUserGuide =
            ScheduleMessageHelper.isLatestSevenDayExposeUserGuide()
        Logger.info(
            TAG,
            "updateMessage: isLatestExposeUserGuide = $isLatestSevenDayExposeUserGuide"
        )
        if (isLatestSevenDayExposeUserGuide) {
            return MessageServiceResult()
        }

        val rlt = CalendarEventAbility.load(ContextUtil.getContext(), 0, 7)
        // A nonzero code skips the guide just as a non-empty list does, so a failed calendar load
        // yields an empty result rather than a guide.
        if (rlt.code == 0 && rlt.itemList.isEmpty()) {
            KvUtils.putLong(
                ContextUtil.getContext(),
                "last_common_reminder_user_guide_time",
                System.currentTimeMillis()
            )
            // Each record is rebuilt: the four background image entries are dropped and
            // dataContent is replaced with the guide item serialized by Gson, while all other
            // template data is kept.
            val messageRecords = newMessageRecords.map {
                LocalMessageRecord(
                    messageRecord = it.messageRecord
                        .toBuilder()
                        .removeTemplateData("bg_img_2x2")
                        .removeTemplateData("bg_img_2x2_dark")
                        .removeTemplateData("bg_img_2x4")
                        .removeTemplateData("bg_img_2x4_dark")
                        .putTemplateData(
                            "dataContent",
                            Gson().toJson(ScheduleMessageHelper.getUserGuideItem())
                        )
                        .build()
                )
            }
            return MessageServiceResult(messageRecords.toMutableList())
        }

        Logger.info(TAG, "updateMessage: filter user guide, has reminder in latest seven day")
        return MessageServiceResult()
    }

    override fun getTopicNames(): MutableList<String> {
        return mutableListOf("user_education.schedule_education.user_guide_reminder")
    }

    companion object {
        private const val TAG = "CommonReminderGuideMessageService"
    }
}
