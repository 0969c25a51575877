/*
 * Turns one AnniversaryItem into a picture message shown on the day of a birthday, filling the
 * same MessageRule hooks as the countdown rule but without countdown keys. The message ID uses
 * only the item id, and the template map builds "today" titles from nickName. The 2x2 and 2x4
 * button lists each add an identical card button that opens LOVE_POEM_INTENT, while the background
 * click opens the calendar intent. The display period is recomputed from the clock on each call.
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

class BirthdayTodayMessageRule(private val anniversaryItem: AnniversaryItem) : MessageRule() {
    override fun getMessageId(): String {
        // Unlike the countdown ID, daysAway is left out, so an item yields one ID: id 42 gives
        // "other_birthday_today_42".
        return "other_birthday_today_" + anniversaryItem.id
    }

    override fun getTemplateType(): MessageRecord.TEMPLATE_TYPE {
        return MessageRecord.TEMPLATE_TYPE.PICTURE
    }

    override fun getMessageRecordPeriodList(): List<MessageRecordPeriod> {
        // Same window, priority and high-expose count as the countdown rule, but a higher score
        // (0.5) and high score (60).
        return mutableListOf(MessageRecordPeriod.newBuilder()
            .setPriority(4)
            .setScore(0.5)
            .setHighScore(60)
            .setDefaultScore(20)
            .setHighExposeCount(1)
            .setBeginTime(TimeUtils.getTodayForHour(System.currentTimeMillis(), 8))
            .setEndTime(TimeUtils.getEndOfDate(System.currentTimeMillis()))
            .build())
    }

    override fun getBackgroundButton(): Button {
        return Button.newBuilder().setClickAction(ClickAction.newBuilder()
            .setJumpType(JumpType.INTENT).setValue(OtConstants.MI_CALENDER_INTENT).build()).build()
    }

    override fun getButton2x2(): List<Button> {
        // setClickAction receives the ClickAction builder, not a built message, and it is built
        // together with the Button. getButton2x4 returns the same button, so a change here needs
        // the same change there.
        return mutableListOf(Button.newBuilder()
            .setText("生日贺卡")
            .setTextColor("#000000")
            .setBackgroundColor("#FFFFFF")
            .setTextColorDark("#E6FFFFFF")
            .setBackgroundColorDark("#1AFFFFFF")
            .setClickAction(ClickAction.newBuilder()
                .setJumpType(JumpType.INTENT).setValue(LOVE_POEM_INTENT)).build())
    }

    override fun getButton2x4(): List<Button> {
        return mutableListOf(Button.newBuilder()
            .setText("生日贺卡")
            .setTextColor("#000000")
            .setBackgroundColor("#FFFFFF")
            .setTextColorDark("#E6FFFFFF")
            .setBackgroundColorDark("#1AFFFFFF")
            .setClickAction(ClickAction.newBuilder()
                .setJumpType(JumpType.INTENT).setValue(LOVE_POEM_INTENT)).build())
    }

    override fun getFreqControl(): FreqControl {
        return FreqControl.newBuilder()
            .setUnitType(FreqControl.DateUnitType.DAY)
            .setUnitNum(1)
            .setMaxCnt(4)
            .setType(FreqControl.FreqControlType.IMPRESSION)
            .build()
    }

    override fun getTemplateDataMap(): Map<String, String> {
        // The 2x2 title uses the shorter "今天" prefix and the full title uses "今天是". "生日" is
        // appended only if nickName lacks it, so "Mom" gives title "今天是Mom生日" and title_2x2
        // "今天Mom生日".
        val title2X2 = if (anniversaryItem.nickName.contains("生日")) "今天"
            .plus(anniversaryItem.nickName)
        else "今天".plus(anniversaryItem.nickName).plus("生日")
        val title = if (anniversaryItem.nickName.contains("生日")) "今天是"
            .plus(anniversaryItem.nickName)
        else "今天是".plus(anniversaryItem.nickName).plus("生日")
        // Falls back to DateUtil.getDate(anniversaryDate) when lunarString is null or empty;
        // otherwise the lunar text gets the "农历" prefix.
        val subTitle =
            if (!TextUtils.isEmpty(anniversaryItem.lunarString))
                "农历".plus(anniversaryItem.lunarString)
            else DateUtil.getDate(anniversaryItem.anniversaryDate)

        // Same keys as the countdown map minus countdown and countdown_unit, with its own
        // background image addresses.
        val templateDataMap = mapOf(
            "title" to title,
            "title_2x2" to title2X2,
            "sub_title" to subTitle,
            "sub_title_2x2" to subTitle,
            "bg_img_2x2" to
                    "https://cdn.example/skillbot/icon/1668433929360_纪念日-1.png",
            "bg_img_2x2_dark" to
                    "https://cdn.example/skillbot/icon/1670499905664_2.png",
            "bg_img_2x4" to
                    "https://cdn.example/skillbot/icon/1669455832146_纪念日.png",
            "bg_img_2x4_dark" to
                    "https://cdn.example/skillbot/icon/1670499911257_1.png",
            "text_color" to "#000000",
            "text_color_dark" to "#FFFFFF",
            "intent" to OtConstants.MI_CALENDER_INTENT)
        return templateDataMap
    }

    override fun getFeature(): String {
        return "anniversary"
    }

    override fun getTopicName(): String {
        return "emotional_care.birthday_and_anniversary.other_birthday_today"
    }

    companion object {
        /**
         * An intent URI string ending in "#Intent;...;end" with scheme voiceassist. Its url
         * parameter is percent-encoded, so any edit to the target address must keep that encoding.
         */
        private const val LOVE_POEM_INTENT = "intent://aiweb?url=" +
                "https%3A%2F%2Fweb.example%2Factivity%2Fom-love-poem%2F" +
                "%23%2Fcard%3Ftype%3Dbirthday%26source%3Ddialog" +
                "&flag=872448000&noBack=false&statusBarColor=ffffff&statusBarTextBlack=true" +
                "&navigationBarColor=ffffff&backToMain=false&openNight=false#Intent;" +
                "scheme=voiceassist;launchFlags=0x10000000;end"
    }
}
