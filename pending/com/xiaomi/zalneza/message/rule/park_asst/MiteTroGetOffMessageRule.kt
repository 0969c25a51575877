/*
 * Builds the parking-assistant get-off reminder message. MiteTroGetOffMessageRule overrides the
 * MessageRule hooks to supply a MiteTro_GetOff_ id, the PARK_ASST_GET_OFF_REMINDER template, a
 * five-minute display period and a tap action. Its template data combines a home flag, read from
 * frequent-location labels, with calendar items that are loaded once per instance and written out
 * as JSON. MiteTroMessageHelper.generateMiteTroGetOffMessage creates and builds it.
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
import com.xiaomi.zalneza.message.rule.MessageRule
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore
import com.xiaomi.zalneza.utils.CommonUtils
import com.xiaomi.aireco.utils.ContextUtil

class MiteTroGetOffMessageRule : MessageRule() {
    /**
     * The calendar is loaded on the first read from getTemplateDataMap and then kept for the life
     * of this rule instance, so later reads reuse the same result instead of querying again.
     */
    private val calendarQueryResult by lazy {
        getTodayCalendarEvents()
    }

    override fun getMessageId(): String {
        return "MiteTro_GetOff_" + CommonUtils.getUuid()
    }

    override fun getTemplateType(): MessageRecord.TEMPLATE_TYPE {
        return MessageRecord.TEMPLATE_TYPE.PARK_ASST_GET_OFF_REMINDER
    }

    override fun getMessageRecordPeriodList(): List<MessageRecordPeriod> {
        val beginTimeMillis = System.currentTimeMillis()
        // The window opens now and closes 5 * 60 * 1000 = 300,000 ms later, which is five minutes.
        // The 1000L factor makes the product a Long.
        val endTimeMillis = beginTimeMillis + (5 * 60 * 1000L)
        val period: MessageRecordPeriod = MessageRecordPeriod.newBuilder()
            .setHighScore(95)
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
            "at_home" to atHome,
            "dataContent" to Gson().toJson(calendarQueryResult.itemList)
        )
    }

    /**
     * This is recomputed on every access with a new SoulmateLocalKVStore. It gives "1" when
     * MiteTroMessageHelper.isAtHome is true and "0" otherwise, including when no home label is
     * stored.
     */
    private val atHome: String
        get() {
            val kvStore = SoulmateLocalKVStore()
            return if (MiteTroMessageHelper.isAtHome(kvStore)) "1" else "0"
        }

    override fun getTopicName(): String {
        return "travel.park_asst.off_car_reminder"
    }

    override fun getFeature(): String {
        return "parking_assistant"
    }

    /**
     * The Context comes from ContextUtil, so the rule needs none passed in, and both numeric
     * arguments to load are 0.
     */
    private fun getTodayCalendarEvents(): ReminderEventResult {
        val context: Context = ContextUtil.getContext()
        return CalendarEventAbility.load(context, 0, 0)
    }
}
