/*
 * Builds a picture-template message card for a menstrual period that is in progress, based on the
 * latest MensPeriod passed in. When the object is created, it decides whether the time is before
 * 10:00 today. That one flag selects both the tip list used for the title and the display window:
 * 06:00–10:00 in the morning, or 20:00 until the end of today. The card also shows the current day
 * of the period and the expected end date. It has buttons that send a period-end mark with today's
 * start timestamp, and a background tap that opens an intent.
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

class MenstrualRecord(
    private val latestHistory: MenstruationAbility.MensPeriod
) : AbstractMessageRecordBuilder() {

    /**
     * Computed once, when the object is built. A record created at 09:59 keeps the morning title
     * and the morning window even if its data is read after 10:00.
     */
    private val isBeforeCutoff =
        System.currentTimeMillis() < TimeUtils.getTodayForHour(System.currentTimeMillis(), 10)

    override fun getMessageId(): String {
        return "mentruation_care"
    }

    override fun getTemplateType(): MessageRecord.TEMPLATE_TYPE {
        return MessageRecord.TEMPLATE_TYPE.PICTURE
    }

    override fun getFeature(): String {
        return "menstrual"
    }

    override fun getTopicName(): String {
        return "health.menstruation.mentruation_care"
    }

    override fun getTemplateData(): Map<String, String> {
        // A new random tip is drawn on every call, so calling this twice can return different
        // titles.
        val title = if (isBeforeCutoff) {
            CareTips.getMorningTips().random()
        } else {
            CareTips.getNightTips().random()
        }
        // The second argument is the end of today rather than the current time. Both inputs stay
        // the same for the whole day, so the day number does not change between morning and night.
        val periodDay = TimeUtils.getPeriodDiffDays(latestHistory.beginTime, TimeUtils.getEndOfDate(System.currentTimeMillis()))
        val endTime = TimeUtils.timestamp2MonthDay(latestHistory.endTime)
        // The 2x4 subtitle shows both the period day and the expected end date. The 2x2 subtitle
        // keeps only the day, while both sizes share the same title.
        val subTitle = "经期第${periodDay}天|预计${endTime}结束"
        val subTitle2x2 = "经期第${periodDay}天"
        // Each visual key has a matching _dark key that holds the value used in dark mode.
        return mapOf(
            "title" to title,
            "title_2x2" to title,
            "sub_title" to subTitle,
            "sub_title_2x2" to subTitle2x2,
            "bg_img_2x2" to "https://files.example/ai-open-file-service/ai_shortcut/jingqi_2x2_light_0911.webp",
            "bg_img_2x2_dark" to "https://files.example/ai-open-file-service/ai_shortcut/jingqi_2x2_dark_0911.webp",
            "bg_img_2x4" to "https://assets.example/ai-open-file-service/ai_shortcut/SUGGESTION/jingqi2x4.png",
            "bg_img_2x4_dark" to "https://assets.example/ai-open-file-service/ai_shortcut/SUGGESTION/jingqishen1209.2x4.png",
            "title_color" to "#000000",
            "title_color_dark" to "#E5FFFFFF",
            "sub_title_color" to "#99000000",
            "sub_title_color_dark" to "#80FFFFFF"
        )
    }

    /**
     * The click value is a JSON string with a period-end mark. Its timestamp is the start of the
     * day at the moment the buttons are built, written as a quoted string.
     */
    override fun getButtons22(): List<Button> {
        return arrayListOf(
            Button.newBuilder().setText("结束").setTextColor("#FFFFFF")
                .setTextColorDark("#FFFFFF").setBackgroundColor("#F56286").setBackgroundColorDark("#E54D71")
                .setClickAction(
                    ClickAction.newBuilder().setJumpType(JumpType.COMMON)
                        .setValue("{\"action\":\"menstrual\",\"value\":{\"markType\":\"end\",\"timestamp\":\""
                                + TimeUtils.getBeginOfDate(System.currentTimeMillis()) + "\"}}")
                        .build()
                ).build()
        )
    }

    /**
     * Sends the same period-end action as the 2x2 button, but with a longer label and neutral
     * colors.
     */
    override fun getButtons24(): List<Button> {
        return arrayListOf(
            Button.newBuilder().setText("经期结束").setTextColor("#000000")
                .setTextColorDark("#E6FFFFFF").setBackgroundColor("#FFFFFF").setBackgroundColorDark("#1AFFFFFF")
                .setClickAction(
                    ClickAction.newBuilder().setJumpType(JumpType.COMMON)
                        .setValue("{\"action\":\"menstrual\",\"value\":{\"markType\":\"end\",\"timestamp\":\""
                                + TimeUtils.getBeginOfDate(System.currentTimeMillis()) + "\"}}")
                        .build()
                ).build()
        )
    }

    /**
     * Tapping the card outside the buttons opens the intent URI, because the jump type is INTENT.
     */
    override fun getBackgroundButton(): Button {
        return Button.newBuilder().setClickAction(
            ClickAction.newBuilder().setJumpType(JumpType.INTENT)
                .setValue("intent://localhost/d?action=lady_days&origin=xiaoai#Intent;scheme=com.mi.health;launchFlags=0x10000000;end")
                .build()
        ).build()
    }

    /**
     * For example, a record built at 02:00 gets a window from 06:00 to 10:00 today. One built at
     * 15:00 gets a window from 20:00 to the end of today. Priority and scores are the same in both
     * cases.
     */
    override fun getMessageRecordPeriods(): List<MessageRecordPeriod> {
        val currentTime = System.currentTimeMillis()
        return if (isBeforeCutoff) {
            // 早间时段，展示早安 tips
            arrayListOf(
                MessageRecordPeriod.newBuilder()
                    .setPriority(4)
                    .setHighScore(48)
                    .setHighExposeCount(1)
                    .setDefaultScore(40)
                    .setBeginTime(TimeUtils.getTodayForHour(currentTime, 6))
                    .setEndTime(TimeUtils.getTodayForHour(currentTime, 10))
                    .build()
            )
        } else {
            // 晚间时段，展示晚安 tips
            arrayListOf(
                MessageRecordPeriod.newBuilder()
                    .setPriority(4)
                    .setHighScore(48)
                    .setHighExposeCount(1)
                    .setDefaultScore(40)
                    .setBeginTime(TimeUtils.getTodayForHour(currentTime, 20))
                    .setEndTime(TimeUtils.getEndOfDate(currentTime))
                    .build()
            )
        }
    }
}
