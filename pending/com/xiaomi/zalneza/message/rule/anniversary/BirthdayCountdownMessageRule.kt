/*
 * Turns one AnniversaryItem into a picture-countdown message for an upcoming birthday by
 * overriding the MessageRule hooks. The item's id, daysAway, nickName, lunarString and
 * anniversaryDate feed the message ID and the template data map. Everything else is fixed: display
 * window, scores, frequency cap, calendar click target, feature and topic. The period list reads
 * the clock on each call, so its window follows the day it is requested.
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

class BirthdayCountdownMessageRule(private val anniversaryItem: AnniversaryItem) : MessageRule() {
    override fun getMessageId(): String {
        // daysAway is part of the ID, so each countdown day of the same item gets a distinct ID:
        // daysAway 3 with id 42 gives "other_birthday_countdown_3_42".
        return "other_birthday_countdown_" + anniversaryItem.daysAway + "_" + anniversaryItem.id
    }

    override fun getTemplateType(): MessageRecord.TEMPLATE_TYPE {
        return MessageRecord.TEMPLATE_TYPE.PICTURE_COUNTDOWN
    }

    override fun getMessageRecordPeriodList(): List<MessageRecordPeriod> {
        // One period with priority 4, score 0.1 and high score 32, below the 0.5 and 60 of
        // BirthdayTodayMessageRule. Its bounds come from TimeUtils for hour 8 and end of date of
        // the current clock time.
        return mutableListOf(MessageRecordPeriod.newBuilder()
            .setPriority(4)
            .setScore(0.1)
            .setHighScore(32)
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

    override fun getFreqControl(): FreqControl {
        // Caps the message at 4 impressions per 1-day unit.
        return FreqControl.newBuilder()
            .setUnitType(FreqControl.DateUnitType.DAY)
            .setUnitNum(1)
            .setMaxCnt(4)
            .setType(FreqControl.FreqControlType.IMPRESSION)
            .build()
    }

    override fun getTemplateDataMap(): Map<String, String> {
        // Appends "生日" only when nickName lacks it, so it is never doubled: "Mom" gives "Mom生日"
        // and "Mom生日" stays as is. title is computed the same way, so both keys carry the same
        // text.
        val title2X2 = if (anniversaryItem.nickName.contains("生日")) anniversaryItem.nickName
        else anniversaryItem.nickName.plus("生日")
        val title = if (anniversaryItem.nickName.contains("生日")) anniversaryItem.nickName
        else anniversaryItem.nickName.plus("生日")
        // TextUtils.isEmpty is true for null or empty, so a missing lunarString falls back to the
        // formatted anniversaryDate; otherwise the lunar text gets the "农历" prefix.
        val subTitle =
            if (!TextUtils.isEmpty(anniversaryItem.lunarString))
                "农历".plus(anniversaryItem.lunarString)
            else DateUtil.getDate(anniversaryItem.anniversaryDate)
        // The countdown keys come from daysAway: 5 gives countdown "5" with unit "天后". The intent
        // value matches the background button's click target.
        val templateDataMap = mapOf(
            "title" to title,
            "title_2x2" to title2X2,
            "sub_title" to subTitle,
            "sub_title_2x2" to subTitle,
            "bg_img_2x2" to
                    "https://cdn.example/skillbot/icon/1668434062504_纪念日-1.png",
            "bg_img_2x2_dark" to
                    "https://cdn.example/skillbot/icon/1670499931298_2.png",
            "bg_img_2x4" to
                    "https://cdn.example/skillbot/icon/1669455888479_纪念日.png",
            "bg_img_2x4_dark" to
                    "https://cdn.example/skillbot/icon/1670499941895_1.png",
            "text_color" to "#000000",
            "text_color_dark" to "#FFFFFF",
            "countdown" to anniversaryItem.daysAway.toString(),
            "countdown_unit" to "天后",
            "intent" to OtConstants.MI_CALENDER_INTENT)
        return templateDataMap
    }

    override fun getFeature(): String {
        return "anniversary"
    }

    override fun getTopicName(): String {
        return "emotional_care.birthday_and_anniversary.other_birthday_countdown"
    }
}
