/*
 * Builds a card, shown during a recorded period, saying that the period is predicted to end
 * tomorrow, with its day count taken from latestHistory. It offers two delivery windows on the day
 * of the call. Its button marks today as the period's end, and tapping the card opens the shared
 * intent link. Every method reads the clock when it is called, so nothing is fixed at
 * construction.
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
import com.xiaomi.zalneza.utils.TimeUtils.timestamp2WeekString

/**
 * Menstruation End Predict MessageRule
 */
class MenstruationEndMessageRule(
    private val latestHistory: MenstruationAbility.MensPeriod
) : MessageRule() {
    override fun getTemplateType(): TEMPLATE_TYPE {
        return TEMPLATE_TYPE.PICTURE
    }

    /**
     * Same end-marking JSON as the care rule: markType end with the start of the current day.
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

    /**
     * Two windows on the day of the call: from the start of the day to hour 6, and from hour 10 to
     * hour 18. Neither overlaps the care rule's windows of hour 6 to 10 and hour 20 to the end of
     * the day, and nothing is offered from hour 6 to 10 or from hour 18 onward.
     */
    override fun getMessageRecordPeriodList(): List<MessageRecordPeriod> {
        val now = System.currentTimeMillis()
        return arrayListOf(
            MessageRecordPeriod.newBuilder()
                .setPriority(4)
                .setHighScore(41)
                .setHighExposeCount(1)
                .setDefaultScore(40)
                .setBeginTime(getBeginOfDate(now))
                .setEndTime(getTodayForHour(now, 6))
                .build(),
            MessageRecordPeriod.newBuilder()
                .setPriority(4)
                .setHighScore(41)
                .setHighExposeCount(1)
                .setDefaultScore(40)
                .setBeginTime(getTodayForHour(now, 10))
                .setEndTime(getTodayForHour(now, 18))
                .build()
        )
    }

    override fun getBackgroundButton(): Button {
        return Button.newBuilder().setClickAction(
            ClickAction.newBuilder().setJumpType(JumpType.INTENT)
                .setValue("intent://localhost/d?action=lady_days&origin=xiaoai#Intent;scheme=com.mi.health;launchFlags=0x10000000;end")
                .build()
        ).build()
    }

    /**
     * The title is fixed text. Only the day count varies, computed as in the care rule from the
     * recorded begin time to the end of today, along with today's date and weekday.
     */
    override fun getTemplateDataMap(): Map<String, String> {
        val date = getPeriodDiffDays(latestHistory.beginTime, getEndOfDate(System.currentTimeMillis()))
        // sub_title puts the month-day and weekday before 经期第N天; the 2x2 variant keeps only the
        // day count.
        return mapOf(
            "title" to "预测经期明日结束",
            "title_2x2" to "预测经期明日结束",
            "sub_title" to timestamp2MonthDay(System.currentTimeMillis()) + " " +
                    timestamp2WeekString(System.currentTimeMillis()) +
                    "|经期第${date}天",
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

    /**
     * The message id and the topic name share the suffix one_day_before_mentruation_end.
     */
    override fun getMessageId(): String {
        return "one_day_before_mentruation_end"
    }

    override fun getTopicName(): String {
        return "health.menstruation.one_day_before_mentruation_end"
    }
}
