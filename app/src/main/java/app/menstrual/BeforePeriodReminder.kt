/*
 * Builds the card shown one or two days before a predicted period starts. It overrides the hooks
 * of AbstractMessageRecordBuilder with fixed identifiers, one display window for the current day,
 * picture-template text and images, and buttons. MenstruationHelper constructs it with the current
 * prediction once predictStartAfterOneOrTwoDay has returned true, then calls buildRecord. Besides
 * the clock, the prediction's beginTime is the only input, and each time value is read from
 * System.currentTimeMillis() when its hook runs, not when the object is created.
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
 * latestPredict must be the current prediction. Only its beginTime is used, counted from today to
 * get the number shown in the title.
 */
class BeforePeriodReminder(private val latestPredict: MenstruationAbility.MensPeriod) :
    AbstractMessageRecordBuilder() {
    override fun getTopicName(): String? {
        return "health.menstruation.before_mentruation_days"
    }

    override fun getMessageId(): String? {
        return "before_mentruation_days"
    }

    override fun getFeature(): String? {
        return "menstrual"
    }

    /**
     * One window from TimeUtils.getBeginOfDate(now) to TimeUtils.getEndOfDate(now), so the card is
     * scheduled only for the day it is built. The priority, high score, expose count and default
     * score are the same values PeriodStartReminder and PeriodEndReminder use.
     */
    override fun getMessageRecordPeriods(): MutableList<MessageRecordPeriod> {
        val now = System.currentTimeMillis()

        return mutableListOf(
            MessageRecordPeriod.newBuilder().setPriority(4)
                .setHighScore(41).setHighExposeCount(1).setDefaultScore(40)
                .setBeginTime(TimeUtils.getBeginOfDate(now))
                .setEndTime(TimeUtils.getEndOfDate(now)).build()
        )
    }

    override fun getTemplateType(): MessageRecord.TEMPLATE_TYPE? {
        return MessageRecord.TEMPLATE_TYPE.PICTURE
    }

    /**
     * days uses the same argument order as predictStartAfterOneOrTwoDay (start of today, then
     * predicted begin). On the day the gate passed, the title therefore shows the same 1 or 2; for
     * example, a getPeriodDiffDays result of 2 gives a title saying the period is expected in 2
     * days.
     */
    override fun getTemplateData(): MutableMap<String?, String?> {
        val days = TimeUtils.getPeriodDiffDays(
            TimeUtils.getBeginOfDate(System.currentTimeMillis()),
            latestPredict.beginTime
        )
        // sub_title joins month-day, weekday, a '|' separator and the tap-to-mark-start prompt,
        // while sub_title_2x2 holds only the prompt. The 2x2 and 2x4 sizes each get their own
        // light and dark images, and the title and subtitle colors have light and dark pairs.
        val date = (TimeUtils.timestamp2MonthDay(System.currentTimeMillis()) + " "
                + TimeUtils.timestamp2WeekString(System.currentTimeMillis()) + "|"
                + "点击标记经期开始")
        return mutableMapOf(
            "title" to "预计" + days + "天后经期到访",
            "title_2x2" to "预计" + days + "天后经期到访",
            "sub_title" to date,
            "sub_title_2x2" to "点击标记经期开始",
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
     * A tap on the card background fires an INTENT jump whose value is an intent URI string,
     * identical to the one in PeriodStartReminder and PeriodEndReminder.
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
     * A COMMON jump carrying a JSON string with action menstrual, markType start and the start of
     * today as a quoted timestamp. The timestamp is computed each time this hook runs.
     */
    override fun getButtons22(): MutableList<Button?>? {
        return mutableListOf<Button?>(
            Button.newBuilder()
                .setText("开始")
                .setTextColor("#FFFFFF")
                .setTextColorDark("#FFFFFF")
                .setBackgroundColor("#F56286")
                .setBackgroundColorDark("#E54D71")
                .setClickAction(
                    ClickAction.newBuilder()
                        .setJumpType(JumpType.COMMON)
                        .setValue(
                            "{\"action\":\"menstrual\",\"value\":{\"markType\":\"start\",\"timestamp\":\""
                                    + TimeUtils.getBeginOfDate(System.currentTimeMillis()) + "\"}}"
                        )
                        .build()
                )
                .build()
        )
    }

    /**
     * Same start payload as getButtons22, with a longer label and a white/translucent palette
     * instead of the pink one.
     */
    override fun getButtons24(): MutableList<Button?>? {
        return mutableListOf<Button?>(
            Button.newBuilder()
                .setText("经期开始")
                .setTextColor("#000000")
                .setTextColorDark("#E6FFFFFF")
                .setBackgroundColor("#FFFFFF")
                .setBackgroundColorDark("#1AFFFFFF")
                .setClickAction(
                    ClickAction.newBuilder()
                        .setJumpType(JumpType.COMMON)
                        .setValue(
                            "{\"action\":\"menstrual\",\"value\":{\"markType\":\"start\",\"timestamp\":\""
                                    + TimeUtils.getBeginOfDate(System.currentTimeMillis()) + "\"}}"
                        )
                        .build()
                )
                .build()
        )
    }
}
