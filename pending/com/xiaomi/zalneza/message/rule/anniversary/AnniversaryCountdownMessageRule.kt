/*
 * Builds a countdown message for one anniversary item. The id, titles, subtitle and countdown
 * value come from the item, while the topic, images, colours and calendar intent are fixed. The
 * period bounds are taken from the current time through TimeUtils. Tapping the background fires
 * the same calendar intent that is also sent in the template data, and frequency control caps
 * impressions. Because every getter reads the item and the clock when called, each build()
 * reflects the item's state at that moment.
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

class AnniversaryCountdownMessageRule(private val anniversaryItem: AnniversaryItem) :
    MessageRule() {

    override fun getTopicName(): String = "emotional_care.birthday_and_anniversary.custom_anniversary_countdown"
    /**
     * The id joins daysAway and the item id; for example, daysAway 3 and id 42 give
     * custom_anniversary_countdown_3_42. The same item therefore gets a different id for each
     * countdown value.
     */
    override fun getMessageId(): String = "custom_anniversary_countdown_" + anniversaryItem.daysAway + "_" + anniversaryItem.id
    override fun getFeature(): String = "anniversary"

    override fun getTemplateType(): MessageRecord.TEMPLATE_TYPE = MessageRecord.TEMPLATE_TYPE.PICTURE_COUNTDOWN

    /**
     * Valid from 08:00 today to the end of today, both worked out from the current time on each
     * call.
     */
    override fun getMessageRecordPeriodList(): List<MessageRecordPeriod> =
        mutableListOf(
            MessageRecordPeriod.newBuilder()
                .setPriority(4)
                .setScore(0.1)
                .setHighScore(32)
                .setDefaultScore(20)
                .setHighExposeCount(1)
                .setBeginTime(TimeUtils.getTodayForHour(System.currentTimeMillis(), 8))
                .setEndTime(TimeUtils.getEndOfDate(System.currentTimeMillis()))
                .build()
        )

    /**
     * The background tap uses an INTENT jump whose value is the same constant placed under the
     * intent template key.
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
     * Allows at most 4 impressions per unit of 1 DAY.
     */
    override fun getFreqControl(): FreqControl =
        FreqControl.newBuilder()
            .setUnitType(FreqControl.DateUnitType.DAY)
            .setUnitNum(1)
            .setMaxCnt(4)
            .setType(FreqControl.FreqControlType.IMPRESSION)
            .build()

    /**
     * Built on each call from the item, so later changes to it show up in the next build().
     */
    override fun getTemplateDataMap(): Map<String, String> {
        // The 2x2 title uses the bare theme, while the wider title appends a suffix to it.
        val title_main = anniversaryItem.theme
        val title = anniversaryItem.theme + "快到啦"
        // A non-empty lunar string takes precedence and is prefixed with 农历. TextUtils.isEmpty
        // treats both null and "" as empty, so in either case the subtitle falls back to the
        // formatted anniversaryDate.
        val subtitle = if (!TextUtils.isEmpty(anniversaryItem.lunarString)) {
            "农历" + anniversaryItem.lunarString
        } else {
            DateUtil.getDate(anniversaryItem.anniversaryDate)
        }
        // The same subtitle fills both sub_title keys. countdown holds daysAway as decimal text (3
        // becomes "3") and is shown with countdown_unit.
        return mapOf(
            "title" to title,
            "title_2x2" to title_main,
            "sub_title" to subtitle,
            "sub_title_2x2" to subtitle,
            "bg_img_2x2" to "https://assets.example/icon/1668433991943_纪念日-7.png",
            "bg_img_2x2_dark" to "https://assets.example/icon/1670485002761_8.png",
            "bg_img_2x4" to "https://assets.example/icon/1669455902023_纪念日-3.png",
            "bg_img_2x4_dark" to "https://assets.example/icon/1670485006823_7.png",
            "text_color" to "#000000",
            "text_color_dark" to "#FFFFFF",
            "countdown" to anniversaryItem.daysAway.toString(),
            "countdown_unit" to "天后",
            "intent" to OtConstants.MI_CALENDER_INTENT
        )
    }
}
