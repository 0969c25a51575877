/*
 * Builds the card shown when the recorded period is due to end the next day, with buttons that
 * mark today as the end. MenstruationHelper creates it from the latest history record once
 * predictEndAfterOneDay passes, then calls buildRecord. The overrides give
 * AbstractMessageRecordBuilder fixed identifiers, two display windows within today, template text
 * that includes the current period day, and buttons. Unlike the start reminders, it reads the
 * history record rather than the prediction, and every clock value is taken when its hook runs.
 */
package app.menstrual

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod

import abilities.MenstruationAbility

import com.xiaomi.zalneza.utils.TimeUtils
import app.message2.AbstractMessageRecordBuilder

/**
 * latestHistory supplies beginTime for the day-of-period count. Its endTime has already been
 * checked by predictEndAfterOneDay before construction.
 */
class PeriodEndReminder(private val latestHistory: MenstruationAbility.MensPeriod) :
    AbstractMessageRecordBuilder() {
    override fun getTopicName(): String? {
        return "health.menstruation.one_day_before_mentruation_end"
    }

    override fun getMessageId(): String? {
        return "one_day_before_mentruation_end"
    }

    override fun getFeature(): String? {
        return "menstrual"
    }

    /**
     * Two windows on the same day: from the start of today to getTodayForHour(now, 6), and from
     * getTodayForHour(now, 10) to getTodayForHour(now, 18). No window covers the gaps between
     * them. The priority and scores match the start reminders.
     */
    override fun getMessageRecordPeriods(): MutableList<MessageRecordPeriod> {
        val now = System.currentTimeMillis()

        return mutableListOf(
            MessageRecordPeriod.newBuilder().setPriority(4)
                .setHighScore(41).setHighExposeCount(1).setDefaultScore(40)
                .setBeginTime(TimeUtils.getBeginOfDate(now))
                .setEndTime(TimeUtils.getTodayForHour(now, 6)).build(),
            MessageRecordPeriod.newBuilder().setPriority(4)
                .setHighScore(41).setHighExposeCount(1).setDefaultScore(40)
                .setBeginTime(TimeUtils.getTodayForHour(now, 10))
                .setEndTime(TimeUtils.getTodayForHour(now, 18))
                .build()
        )
    }

    override fun getTemplateType(): MessageRecord.TEMPLATE_TYPE? {
        return MessageRecord.TEMPLATE_TYPE.PICTURE
    }

    /**
     * days counts from the recorded beginTime to the end of today. A getPeriodDiffDays result of 5
     * renders as period day 5 in both sub_title and sub_title_2x2.
     */
    override fun getTemplateData(): MutableMap<String?, String?> {
        val days = TimeUtils.getPeriodDiffDays(
            latestHistory.beginTime,
            TimeUtils.getEndOfDate(System.currentTimeMillis())
        )
        // sub_title carries month-day, weekday and, after a '|', the day count; the 2x2 subtitle
        // keeps only the day count. The title, saying the period is predicted to end tomorrow, is
        // fixed text.
        val date = ((TimeUtils.timestamp2MonthDay(System.currentTimeMillis()) + " "
                + TimeUtils.timestamp2WeekString(System.currentTimeMillis()) + "|" +
                "经期第" + days + "天"))
        return mutableMapOf(
            "title" to "预测经期明日结束",
            "title_2x2" to "预测经期明日结束",
            "sub_title" to date,
            "sub_title_2x2" to "经期第" + days + "天",
            "bg_img_2x2" to
                "https://files.example/ai-open-file-service/ai_shortcut/jingqi_2x2_light_0911.webp",
            "bg_img_2x2_dark" to
                "https://files.example/ai-open-file-service/ai_shortcut/jingqi_2x2_dark_0911.webp",
            "bg_img_2x4" to
                "https://static.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/jingqi2x4.png",
            "bg_img_2x4_dark" to
                "https://static.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/jingqishen1209.2x4.png",
            "title_color" to "#000000",
            "title_color_dark" to "#E5FFFFFF",
            "sub_title_color" to "#99000000",
            "sub_title_color_dark" to "#80FFFFFF"
        )
    }

    /**
     * A background tap sends the same intent URI as BeforePeriodReminder and PeriodStartReminder.
     */
    override fun getBackgroundButton(): Button? {
        return Button.newBuilder().setClickAction(
            ClickAction.newBuilder()
                .setJumpType(JumpType.INTENT)
                .setValue(
                    ("intent://localhost/d?action=lady_days&origin=xiaoai"
                            + "#Intent;scheme=com.mi.health;launchFlags=0x10000000;end")
                )
                .build()
        ).build()
    }

    /**
     * The payload uses markType end with the start of today as its timestamp, so the mark refers
     * to today rather than to the recorded endTime. Labels aside, the style matches the start
     * reminders' pink button.
     */
    override fun getButtons22(): MutableList<Button?>? {
        return mutableListOf<Button?>(
            Button.newBuilder()
                .setText("结束")
                .setTextColor("#FFFFFF")
                .setTextColorDark("#FFFFFF")
                .setBackgroundColor("#F56286")
                .setBackgroundColorDark("#E54D71")
                .setClickAction(
                    ClickAction.newBuilder()
                        .setJumpType(JumpType.COMMON)
                        .setValue(
                            "{\"action\":\"menstrual\",\"value\":{\"markType\":\"end\",\"timestamp\":\""
                                    + TimeUtils.getBeginOfDate(System.currentTimeMillis()) + "\"}}"
                        )
                        .build()
                )
                .build()
        )
    }

    /**
     * Same end payload as getButtons22, differing only in its longer label and white/translucent
     * colors.
     */
    override fun getButtons24(): MutableList<Button?>? {
        return mutableListOf<Button?>(
            Button.newBuilder()
                .setText("经期结束")
                .setTextColor("#000000")
                .setTextColorDark("#E6FFFFFF")
                .setBackgroundColor("#FFFFFF")
                .setBackgroundColorDark("#1AFFFFFF")
                .setClickAction(
                    ClickAction.newBuilder()
                        .setJumpType(JumpType.COMMON)
                        .setValue(
                            "{\"action\":\"menstrual\",\"value\":{\"markType\":\"end\",\"timestamp\":\""
                                    + TimeUtils.getBeginOfDate(System.currentTimeMillis()) + "\"}}"
                        )
                        .build()
                )
                .build()
        )
    }
}
