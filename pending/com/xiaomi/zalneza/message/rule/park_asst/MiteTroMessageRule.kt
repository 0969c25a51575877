/*
 * Builds the parking-assistant park-record message. MiteTroMessageRule overrides the MessageRule
 * hooks with a MiteTro_ id, the PARK_ASST_REMINDER template, a three-day display period at score
 * 100, its own topic, and the same tap action and feature as the get-off rule. Its template data
 * flags whether any calendar title yields a get-off reminder, using
 * MiteTroMessageHelper.getGetOffReminderList, and also carries the same calendar items as JSON.
 * MiteTroMessageHelper.generateMiteTroMessage creates and builds it.
 */
package com.xiaomi.zalneza.message.rule.park_asst

import android.content.Context
import com.google.gson.Gson
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.zalneza.ability.CalendarEventAbility
import com.xiaomi.zalneza.ability.ReminderEventResult
import com.xiaomi.zalneza.entity.ScheduleReminderEvent
import com.xiaomi.zalneza.message.rule.MessageRule
import app.util.CollectionUtils
import com.xiaomi.zalneza.utils.CommonUtils
import com.xiaomi.aireco.utils.ContextUtil

class MiteTroMessageRule : MessageRule() {
    /**
     * Both need_get_off_reminder and dataContent read this value. The lazy property makes them
     * share one calendar load per instance, so the flag matches the serialized items.
     */
    private val calendarQueryResult by lazy {
        getTodayCalendarEvents()
    }

    override fun getMessageId(): String {
        return "MiteTro_" + CommonUtils.getUuid()
    }

    override fun getTemplateType(): MessageRecord.TEMPLATE_TYPE {
        return MessageRecord.TEMPLATE_TYPE.PARK_ASST_REMINDER
    }

    override fun getMessageRecordPeriodList(): List<MessageRecordPeriod> {
        val beginTimeMillis = System.currentTimeMillis()
        // 3 * 24 * 60 * 60 = 259,200, and multiplying by 1000L gives 259,200,000 ms as a Long,
        // which is three days.
        val endTimeMillis = beginTimeMillis + (3 * 24 * 60 * 60 * 1000L)
        val period: MessageRecordPeriod = MessageRecordPeriod.newBuilder()
            .setHighScore(100)
            .setBeginTime(beginTimeMillis)
            .setEndTime(endTimeMillis)
            .build()
        return arrayListOf(period)
    }

    override fun getBackgroundButton(): Button {
        return Button.newBuilder()
            .setClickAction(
                ClickAction.newBuilder()
                    .setJumpType(JumpType.INTENT)
                    .setValue("zalneza://com.xiaomi.zalneza/ui/activity/RecommendationActivity?from_internal=zalneza_widget&jump_feature=parking_assistant")
                    .build()
            )
            .build()
    }

    override fun getTemplateDataMap(): Map<String, String> {
        return mapOf(
            "title" to "已停车",
            "title_2x2" to "已停车",
            "sub_title" to "已停车",
            "sub_title_2x2" to "已停车",
            "need_get_off_reminder" to needGetOffReminder(calendarQueryResult.itemList),
            "dataContent" to Gson().toJson(calendarQueryResult.itemList)
        )
    }

    /**
     * This returns "1" when at least one title starts with 下车 and has text after the prefix, and
     * "0" otherwise. So a list whose only match is exactly "下车" gives "0".
     */
    private fun needGetOffReminder(itemList: List<ScheduleReminderEvent>): String {
        val getOffReminderList = MiteTroMessageHelper.getGetOffReminderList(itemList)
        return if (CollectionUtils.isEmpty(getOffReminderList)) "0" else "1"
    }

    override fun getTopicName(): String {
        return "travel.park_asst.park_record"
    }

    override fun getFeature(): String {
        return "parking_assistant"
    }

    /**
     * As in MiteTroGetOffMessageRule, the Context comes from ContextUtil and both numeric
     * arguments are 0.
     */
    private fun getTodayCalendarEvents(): ReminderEventResult {
        val context: Context = ContextUtil.getContext()
        return CalendarEventAbility.load(context, 0, 0)
    }
}
