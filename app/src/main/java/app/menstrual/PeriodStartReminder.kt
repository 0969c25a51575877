/*
 * Builds the card shown once a predicted period has begun, on the predicted first day or within
 * the following days that predictAlreadyStart accepts. MenstruationHelper constructs it with the
 * current prediction only when both the history and the prediction were found and that check
 * passes, then calls buildRecord. The overrides supply identifiers, a one-day display window, and
 * a picture template whose title depends on whether today is the predicted begin. They also supply
 * buttons that send a start mark for today.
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
 * latestPredict is read only for beginTime, which decides the title wording.
 */
class PeriodStartReminder(private val latestPredict: MenstruationAbility.MensPeriod) :
    AbstractMessageRecordBuilder() {
    override fun getTopicName(): String? {
        return "health.menstruation.first_day_or_2day_after_mentruation_begin"
    }

    override fun getMessageId(): String? {
        return "first_day_or_2day_after_mentruation_begin"
    }

    override fun getFeature(): String? {
        return "menstrual"
    }

    /**
     * A single window spanning today, with the same schedule values as BeforePeriodReminder. That
     * builder also shares the START_REMINDER report kind in MenstruationHelper.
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

    override fun getTemplateData(): MutableMap<String?, String?> {
        // The "arrives today" title requires beginTime to equal the start-of-today value exactly.
        // Any other value, such as a prediction that began one or two days earlier (which
        // predictAlreadyStart allows), gets the "already arrived" title with its trailing
        // particle.
        val title = if (latestPredict.beginTime == TimeUtils.getBeginOfDate(System.currentTimeMillis()))
            "预测经期今日到访"
        else
            "预测经期已经到访" + "咯"
        // sub_title uses BeforePeriodReminder's layout: month-day, weekday, '|', then the
        // tap-to-mark-start prompt. The prompt alone forms sub_title_2x2.
        val date = TimeUtils.timestamp2MonthDay(System.currentTimeMillis()) + " " +
                TimeUtils.timestamp2WeekString(System.currentTimeMillis()) + "|" +
                "点击标记经期开始"
        return mutableMapOf(
            "title" to title,
            "title_2x2" to title,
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
     * A background tap sends the same intent URI as BeforePeriodReminder and PeriodEndReminder.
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
     * A COMMON jump with a JSON payload marking start at the start of today. The timestamp is
     * taken when this hook runs, not from the predicted beginTime, so on a later day of the window
     * it still marks that day.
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
     * Same start payload as getButtons22, differing only in label and colors.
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
