/*
 * Builds the record shown on the day an anniversary falls, on top of the MessageRule base. A
 * caller wraps one AnniversaryItem and calls build(), which calls each getter once. The getters
 * hold no state of their own: template data is read from the item on each call, and the period
 * window is read from the current time on each call, so two builds on different days give
 * different windows for the same item. Unlike the countdown rule, this record adds both 2x2 and
 * 2x4 button lists on top of the background button.
 */
package com.xiaomi.zalneza.message.rule.anniversary

import android.text.TextUtils
import com.xiaomi.ai.recommender.framework.soulmate.common.api.AnniversaryItem
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FreqControl
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.ai.soulmate.common.util.DateUtil
import com.xiaomi.zalneza.message.rule.MessageRule
import com.xiaomi.zalneza.support.onetrack.OtConstants
import com.xiaomi.zalneza.utils.TimeUtils

/**
 * Record for an anniversary falling today; the id has no day count, so there is one id per item.
 */
class AnniversaryTodayMessageRule(private val anniversaryItem: AnniversaryItem) : MessageRule() {

    /**
     * The topic differs from the countdown rule's topic, while the feature below is the same
     * "anniversary", so the two rules share a feature but are told apart by topic and id prefix.
     */
    override fun getTopicName(): String = "emotional_care.birthday_and_anniversary.custom_anniversary_today"
    /**
     * Example: an item with id "42" gives "custom_anniversary_today_42". This value stays the same
     * no matter which day build() runs.
     */
    override fun getMessageId(): String = "custom_anniversary_today_" + anniversaryItem.id
    override fun getFeature(): String = "anniversary"

    /**
     * PICTURE rather than PICTURE_COUNTDOWN, which matches the template map below having no
     * countdown or countdown_unit keys.
     */
    override fun getTemplateType(): MessageRecord.TEMPLATE_TYPE = MessageRecord.TEMPLATE_TYPE.PICTURE

    /**
     * Same 08:00 to end-of-day window as the countdown rule, but with a higher score and high
     * score.
     */
    override fun getMessageRecordPeriodList(): List<MessageRecordPeriod> =
        mutableListOf(
            MessageRecordPeriod.newBuilder()
                .setPriority(4)
                .setScore(0.5)
                .setHighScore(60)
                .setDefaultScore(20)
                .setHighExposeCount(1)
                .setBeginTime(TimeUtils.getTodayForHour(System.currentTimeMillis(), 8))
                .setEndTime(TimeUtils.getEndOfDate(System.currentTimeMillis()))
                .build()
        )

    /**
     * Tapping the background fires the same calendar intent as the first button in each button
     * list. A new Button is built on every call.
     */
    override fun getBackgroundButton(): Button =
        Button.newBuilder()
            .setClickAction(
                ClickAction.newBuilder()
                    .setJumpType(JumpType.INTENT)
                    .setValue(OtConstants.MI_CALENDER_INTENT)
                    .build()
            )
            .build()

    /**
     * The ClickAction builder is passed without build(); the Button builder takes either form.
     */
    override fun getButton2x2(): List<Button> =
        mutableListOf(
            Button.newBuilder()
                .setText("查看详情")
                .setTextColor("#000000")
                .setBackgroundColor("#FFFFFF")
                .setTextColorDark("#E6FFFFFF")
                .setBackgroundColorDark("#1AFFFFFF")
                .setClickAction(
                    ClickAction.newBuilder()
                        .setJumpType(JumpType.INTENT)
                        .setValue(OtConstants.MI_CALENDER_INTENT)
                )
                .build()
        )

    /**
     * The wide layout has two buttons: calendar details first, then an anniversary card page
     * opened through an intent URI.
     */
    override fun getButton2x4(): List<Button> =
        mutableListOf(
            Button.newBuilder()
                .setText("查看详情")
                .setTextColor("#000000")
                .setBackgroundColor("#FFFFFF")
                .setTextColorDark("#E6FFFFFF")
                .setBackgroundColorDark("#1AFFFFFF")
                .setClickAction(
                    ClickAction.newBuilder().setJumpType(JumpType.INTENT)
                        .setValue(OtConstants.MI_CALENDER_INTENT)
                )
                .build(),
            Button.newBuilder()
                .setText("纪念日贺卡")
                .setTextColor("#000000")
                .setBackgroundColor("#FFFFFF")
                .setTextColorDark("#E6FFFFFF")
                .setBackgroundColorDark("#1AFFFFFF")
                .setClickAction(
                    ClickAction.newBuilder().setJumpType(JumpType.INTENT)
                        .setValue("intent://aiweb?url=https%3A%2F%2Fweb.example%2Factivity%2Fom-love-poem%2F%23%2Fcard%3Ftype%3Danniversary%26source%3Ddialog&flag=872448000&noBack=false&statusBarColor=ffffff&statusBarTextBlack=true&navigationBarColor=ffffff&backToMain=false&openNight=false#Intent;scheme=voiceassist;launchFlags=0x10000000;end")
                )
                .build()
        )

    /**
     * Same daily cap of 4 impressions as the countdown rule.
     */
    override fun getFreqControl(): FreqControl =
        FreqControl.newBuilder()
            .setUnitType(FreqControl.DateUnitType.DAY)
            .setUnitNum(1)
            .setMaxCnt(4)
            .setType(FreqControl.FreqControlType.IMPRESSION)
            .build()

    /**
     * The 2x2 layout gets the bare theme; the wider title adds a "today is" prefix.
     */
    override fun getTemplateDataMap(): Map<String, String> {
        // If theme is empty, title_main is empty and title holds only the fixed prefix, since
        // nothing here checks the theme.
        val title_main = anniversaryItem.theme
        val title = "今天是" + anniversaryItem.theme
        // Lunar date first when present, otherwise the formatted solar date; both sub_title
        // keys get this same value.
        val subtitle = if (!TextUtils.isEmpty(anniversaryItem.lunarString)) {
            "农历" + anniversaryItem.lunarString
        } else {
            // Reached when lunarString is null or empty, because TextUtils.isEmpty treats both the
            // same way.
            DateUtil.getDate(anniversaryItem.anniversaryDate)
        }
        // mapOf keeps insertion order, so build() copies these entries into the template data in
        // this order. The "intent" entry repeats the calendar intent used by the background
        // button.
        return mapOf(
            "title" to title,
            "title_2x2" to title_main,
            "sub_title" to subtitle,
            "sub_title_2x2" to subtitle,
            "bg_img_2x2" to "https://assets.example/icon/1668434023536_纪念日-7.png",
            "bg_img_2x2_dark" to "https://assets.example/icon/1670484976739_8.png",
            "bg_img_2x4" to "https://assets.example/icon/1669455845108_纪念日-3.png",
            "bg_img_2x4_dark" to "https://assets.example/icon/1670484980871_7.png",
            "text_color" to "#000000",
            "text_color_dark" to "#FFFFFF",
            "intent" to OtConstants.MI_CALENDER_INTENT
        )
    }

    /**
     * Declares no members and takes no part in build().
     */
    companion object
}
