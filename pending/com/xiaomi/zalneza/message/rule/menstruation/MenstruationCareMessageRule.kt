/*
 * Builds the daily care card for a period in progress, using the latest recorded period. Whether
 * it is a morning or an evening card is fixed when the object is built, and that choice sets both
 * the delivery window and the title pool. The card counts the days since the period began and
 * shows the recorded end date. Its button marks today as the period's end, and tapping the card
 * body opens an intent link.
 */
package com.xiaomi.zalneza.message.rule.menstruation

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord.TEMPLATE_TYPE
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.zalneza.ability.MenstruationAbility
import com.xiaomi.zalneza.message.rule.MessageRule
import com.xiaomi.zalneza.utils.TimeUtils.getBeginOfDate
import com.xiaomi.zalneza.utils.TimeUtils.getEndOfDate
import com.xiaomi.zalneza.utils.TimeUtils.getPeriodDiffDays
import com.xiaomi.zalneza.utils.TimeUtils.getTodayForHour
import com.xiaomi.zalneza.utils.TimeUtils.timestamp2MonthDay

/**
 * Menstruation Care MessageRule
 */
class MenstruationCareMessageRule(
    private val latestHistory: MenstruationAbility.MensPeriod
) : MessageRule() {
    /**
     * Evaluated once, at construction: true if the rule is built before today's hour-10 timestamp
     * from getTodayForHour. A rule built just before the cutoff stays a morning rule even if its
     * methods are called after it.
     */
    private val isMorning = System.currentTimeMillis() < getTodayForHour(System.currentTimeMillis(), 10)

    override fun getTemplateType(): TEMPLATE_TYPE {
        return TEMPLATE_TYPE.PICTURE
    }

    /**
     * The JSON click value carries the start of the current day as the end timestamp. That
     * timestamp is computed when this method is called, not when the rule was built.
     */
    override fun getButtons(): List<Button> {
        return arrayListOf(
            Button.newBuilder()
                .setText("经期结束")
                .setTextColor("#000000")
                .setTextColorDark("#E6FFFFFF")
                .setBackgroundColor("#FFFFFF")
                .setBackgroundColorDark("#1AFFFFFF")
                .setClickAction(
                    ClickAction.newBuilder().setJumpType(JumpType.COMMON)
                        .setValue("{\"action\":\"menstrual\",\"value\":{\"markType\":\"end\",\"timestamp\":\"" + getBeginOfDate(System.currentTimeMillis()) + "\"}}")
                        .build()
                ).build()
        )
    }

    override fun getMessageRecordPeriodList(): List<MessageRecordPeriod> {
        val now = System.currentTimeMillis()
        // The branch comes from the construction-time flag, but the hours are taken on the day of
        // this call. A morning rule gets hour 6 to hour 10, which meets the isMorning cutoff; an
        // evening rule gets hour 20 to the end of the day.
        return if (isMorning) {
            // High score 48 is above the 41 used by the countdown and end rules; the other values
            // match theirs.
            arrayListOf(
                MessageRecordPeriod.newBuilder()
                    .setPriority(4)
                    .setHighScore(48)
                    .setHighExposeCount(1)
                    .setDefaultScore(40)
                    .setBeginTime(getTodayForHour(now, 6))
                    .setEndTime(getTodayForHour(now, 10))
                    .build()
            )
        } else {
            arrayListOf(
                MessageRecordPeriod.newBuilder()
                    .setPriority(4)
                    .setHighScore(48)
                    .setHighExposeCount(1)
                    .setDefaultScore(40)
                    .setBeginTime(getTodayForHour(now, 20))
                    .setEndTime(getEndOfDate(now))
                    .build()
            )
        }
    }

    override fun getBackgroundButton(): Button {
        return Button.newBuilder().setClickAction(
            ClickAction.newBuilder().setJumpType(JumpType.INTENT)
                .setValue("intent://localhost/d?action=lady_days&origin=xiaoai#Intent;scheme=com.mi.health;launchFlags=0x10000000;end")
                .build()
        ).build()
    }

    /**
     * title and title_2x2 reuse a single random() pick, so both card sizes show the same greeting,
     * while separate calls can pick different ones.
     */
    override fun getTemplateDataMap(): Map<String, String> {
        val title = if (isMorning) {
            MenstruationConstants.MORNING_TITLE.random()
        } else {
            MenstruationConstants.EVEVING_TITLE.random()
        }
        // Counts from the recorded begin time to the end of today rather than to now, so the
        // result does not depend on the hour at which the map is built.
        val date = getPeriodDiffDays(latestHistory.beginTime, getEndOfDate(System.currentTimeMillis()))
        // The recorded endTime is shown after 预计 as the expected end date; sub_title_2x2 drops it
        // and keeps only the day count.
        val endDate = timestamp2MonthDay(latestHistory.endTime)
        return mapOf(
            "title" to title,
            "title_2x2" to title,
            "sub_title" to "经期第${date}天|预计${endDate}结束",
            "sub_title_2x2" to "经期第${date}天",
            "bg_img_2x2" to "https://images.example/suggestion/jingqi2x2.png",
            "bg_img_2x2_dark" to "https://images.example/suggestion/jingqishen1209.2x2.png",
            "bg_img_2x4" to "https://images.example/suggestion/jingqi2x4.png",
            "bg_img_2x4_dark" to "https://images.example/suggestion/jingqishen1209.2x4.png",
            "text_color" to "#80000000",
            "text_color_dark" to "#000000",
            "title_color" to "#E6000000",
            "title_color_dark" to "#E6FFFFFF",
            "sub_title_color_dark" to "#80FFFFFF"
        )
    }

    override fun getFeature(): String {
        return "menstrual"
    }

    override fun getMessageId(): String {
        return "mentruation_care"
    }

    override fun getTopicName(): String {
        return "health.menstruation.mentruation_care"
    }
}
