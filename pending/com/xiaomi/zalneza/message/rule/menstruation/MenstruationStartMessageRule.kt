/*
 * Supplies the content of a picture-template card saying the predicted period has arrived. It is a
 * MessageRule subclass whose overrides are read when MenstruationHelper calls build(). The
 * predicted period is used only to choose the title. Every other value comes from the clock at the
 * moment each override runs, so the button timestamp, display window and subtitle all refer to the
 * day of that call.
 */
package com.xiaomi.zalneza.message.rule.menstruation

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.zalneza.ability.MenstruationAbility
import com.xiaomi.zalneza.message.rule.MessageRule
import com.xiaomi.zalneza.utils.TimeUtils.getBeginOfDate
import com.xiaomi.zalneza.utils.TimeUtils.getEndOfDate
import com.xiaomi.zalneza.utils.TimeUtils.timestamp2MonthDay
import com.xiaomi.zalneza.utils.TimeUtils.timestamp2WeekString

class MenstruationStartMessageRule(private val latestPredict: MenstruationAbility.MensPeriod) :
    MessageRule() {

    override fun getTemplateType(): MessageRecord.TEMPLATE_TYPE {
        return MessageRecord.TEMPLATE_TYPE.PICTURE
    }

    /**
     * The single button sends a COMMON action whose JSON payload marks a period start at today's
     * day start. The timestamp is embedded as a quoted string, not a number.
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
                    ClickAction.newBuilder().setJumpType(JumpType.COMMON).setValue(
                        "{\"action\":\"menstrual\",\"value\":{\"markType\":\"start\",\"timestamp\":\"${getBeginOfDate(System.currentTimeMillis())}\"}}"
                    ).build()
                )
                .build()
        )
    }

    override fun getMessageRecordPeriodList(): List<MessageRecordPeriod> {
        // Reading the clock once keeps both window ends, getBeginOfDate and getEndOfDate of the
        // same instant, on the same day.
        val currentTimeMillis = System.currentTimeMillis()
        val messageRecordPeriod1: MessageRecordPeriod = MessageRecordPeriod.newBuilder()
            .setPriority(4)
            .setHighScore(41)
            .setHighExposeCount(1)
            .setDefaultScore(40)
            .setBeginTime(getBeginOfDate(currentTimeMillis))
            .setEndTime(getEndOfDate(currentTimeMillis))
            .build()
        return arrayListOf(messageRecordPeriod1)
    }

    /**
     * Tapping the card body opens an Android intent URI; launchFlags 0x10000000 is Android's
     * FLAG_ACTIVITY_NEW_TASK.
     */
    override fun getBackgroundButton(): Button {
        return Button.newBuilder()
            .setClickAction(
                ClickAction.newBuilder().setJumpType(JumpType.INTENT).setValue(
                    "intent://localhost/d?action=lady_days&origin=xiaoai#Intent;" +
                            "scheme=com.mi.health;launchFlags=0x10000000;end"
                ).build()
            )
            .build()
    }

    override fun getTemplateDataMap(): Map<String, String> {
        // Exact equality with today's day start picks the "arrives today" title. Any other
        // predicted begin, such as one a day earlier, gets the "has already arrived" title.
        val title: String = if (latestPredict.beginTime == getBeginOfDate(System.currentTimeMillis())) {
            "预测经期今日到访"
        } else {
            "预测经期已经到访咯"
        }
        // Produces month-day, a space, the weekday, then the tap hint after a vertical bar; the
        // 2x2 layout gets only the hint.
        val subTitle = timestamp2MonthDay(System.currentTimeMillis()) + " " +
                timestamp2WeekString(System.currentTimeMillis()) +
                "|点击标记经期开始"
        // Keys come in 2x2 and 2x4 size variants plus _dark variants; the same title fills both
        // sizes.
        return mapOf(
            "title" to title,
            "title_2x2" to title,
            "sub_title" to subTitle,
            "sub_title_2x2" to "点击标记经期开始",
            "bg_img_2x2" to "https://static.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/jingqi2x2.png",
            "bg_img_2x2_dark" to "https://static.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/jingqishen1209.2x2.png",
            "bg_img_2x4" to "https://static.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/jingqi2x4.png",
            "bg_img_2x4_dark" to "https://static.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/jingqishen1209.2x4.png",
            "text_color" to "#80000000",
            "text_color_dark" to "#000000",
            "title_color" to "#E6000000",
            "title_color_dark" to "#E6FFFFFF",
            "sub_title_color_dark" to "#80FFFFFF",
        )
    }

    override fun getFeature(): String {
        return FEATURE
    }

    override fun getMessageId(): String {
        return MESSAGE_ID
    }

    override fun getTopicName(): String {
        return TOPIC_NAME
    }

    companion object {
        private const val FEATURE = "menstrual"
        private const val MESSAGE_ID = "first_day_or_2day_after_mentruation_begin"
        /**
         * Derived from MESSAGE_ID, so the topic is
         * health.menstruation.first_day_or_2day_after_mentruation_begin and changes whenever the
         * id does.
         */
        private const val TOPIC_NAME = "health.menstruation.$MESSAGE_ID"
    }
}
