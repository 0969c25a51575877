/*
 * Builds a card, shown for the whole current day, that counts down to the next predicted period
 * start held in latestPredict. The day count runs from the start of today to the predicted begin
 * time. Its button records today as the period's start, and tapping the card opens the same intent
 * link as the other menstruation rules. Unlike the care rule, it holds no time-of-day state, so
 * each method reads the clock afresh.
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
import com.xiaomi.zalneza.utils.TimeUtils.timestamp2MonthDay
import com.xiaomi.zalneza.utils.TimeUtils.timestamp2WeekString

/**
 * Menstruation Countdown MessageRule
 */
class MenstruationCountdownMessageRule(
    private val latestPredict: MenstruationAbility.MensPeriod
) : MessageRule() {
    override fun getTemplateType(): TEMPLATE_TYPE {
        return TEMPLATE_TYPE.PICTURE
    }

    /**
     * Sends markType start with the start-of-day timestamp for the day on which the buttons are
     * built.
     */
    override fun getButtons(): List<Button> {
        return arrayListOf(
            Button.newBuilder()
                .setText("经期开始")
                .setTextColor("#000000")
                .setTextColorDark("#E6FFFFFF")
                .setBackgroundColor("#FFFFFF")
                .setBackgroundColorDark("#1AFFFFFF")
                .setClickAction(
                    ClickAction.newBuilder().setJumpType(JumpType.COMMON)
                        .setValue("{\"action\":\"menstrual\",\"value\":{\"markType\":\"start\",\"timestamp\":\"" + getBeginOfDate(System.currentTimeMillis()) + "\"}}")
                        .build()
                ).build()
        )
    }

    /**
     * A single window covering the day of the call, from getBeginOfDate to getEndOfDate, with high
     * score 41, highExposeCount 1 and default score 40.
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
                .setEndTime(getEndOfDate(now))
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

    override fun getTemplateDataMap(): Map<String, String> {
        // Measures from the start of today, not from now, to latestPredict.beginTime, so the count
        // stays the same all day; the title shows it as N in 预计N天后经期到访.
        val date = getPeriodDiffDays(getBeginOfDate(System.currentTimeMillis()), latestPredict.beginTime)
        // sub_title joins today's month-day and weekday with a tap-to-mark prompt; the 2x2 size
        // keeps only the prompt.
        return mapOf(
            "title" to "预计${date}天后经期到访",
            "title_2x2" to "预计${date}天后经期到访",
            "sub_title" to timestamp2MonthDay(System.currentTimeMillis()) + " " +
                    timestamp2WeekString(System.currentTimeMillis()) +
                    "|点击标记经期开始",
            "sub_title_2x2" to "点击标记经期开始",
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

    /**
     * All three menstruation rules report the feature menstrual, which also appears as the action
     * in their button JSON.
     */
    override fun getFeature(): String {
        return "menstrual"
    }

    override fun getMessageId(): String {
        return "before_mentruation_days"
    }

    override fun getTopicName(): String {
        return "health.menstruation.before_mentruation_days"
    }
}
