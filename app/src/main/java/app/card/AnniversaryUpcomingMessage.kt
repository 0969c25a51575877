/*
 * Builds the countdown variant of the anniversary card for an item that is still ahead. The
 * frequency cap, background action and date text match the same-day card. It differs in using a
 * PICTURE_COUNTDOWN template that also carries daysAway as the countdown number, and a lower score
 * of 0.1 with a high score of 32. onRecordBuilt reports a "custom_anniversary_countdown" exposure.
 */
package app.card

import android.text.TextUtils
import com.xiaomi.zalneza.utils.TimeUtils
import app.config2.TrackEvents
import app.config2.TrackKeys
import app.message2.AbstractMessageRecordBuilder
import com.xiaomi.ai.recommender.framework.soulmate.common.api.AnniversaryItem
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FreqControl
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.ai.soulmate.common.util.DateUtil

/**
 * 纪念日倒计时卡片
 */
class AnniversaryUpcomingMessage(private val anniversaryItem: AnniversaryItem) :
    AbstractMessageRecordBuilder() {
    override fun getTopicName(): String {
        return "emotional_care.birthday_and_anniversary.custom_anniversary_countdown"
    }

    override fun getTemplateType(): MessageRecord.TEMPLATE_TYPE {
        return MessageRecord.TEMPLATE_TYPE.PICTURE_COUNTDOWN
    }

    override fun getFeature(): String {
        return "anniversary"
    }

    override fun getMessageId(): String {
        // daysAway is part of the id, so each remaining-day count gets its own message id; e.g.
        // daysAway 3 and id 42 give "custom_anniversary_countdown_3_42", while daysAway 2 for the
        // same item gives a different id.
        return "custom_anniversary_countdown_" + anniversaryItem.daysAway + "_" + anniversaryItem.id
    }

    override fun getMessageRecordPeriods(): List<MessageRecordPeriod> {
        // One window from hour 8 of today to the end of today, both read from the clock at call
        // time.
        return listOf(
            MessageRecordPeriod.newBuilder().setPriority(4).setScore(0.1).setHighScore(32)
                .setDefaultScore(20).setHighExposeCount(1)
                .setBeginTime(TimeUtils.getTodayForHour(System.currentTimeMillis(), 8))
                .setEndTime(TimeUtils.getEndOfDate(System.currentTimeMillis())).build()
        )
    }

    /**
     * At most 4 impressions per one-day unit.
     */
    override fun getFreqControl(): FreqControl {
        return FreqControl.newBuilder().setUnitType(FreqControl.DateUnitType.DAY).setUnitNum(1)
            .setMaxCnt(4).setType(FreqControl.FreqControlType.IMPRESSION).build()
    }

    override fun getBackgroundButton(): Button {
        return Button.newBuilder()
            .setClickAction(
                ClickAction.newBuilder().setJumpType(JumpType.INTENT)
                    .setValue(TrackKeys.calendarSearchIntent).build()
            ).build()
    }

    /**
     * "title" gets the theme plus 快到啦, while "title_2x2" gets the bare theme. "countdown" is
     * daysAway as decimal text with the unit 天后, so a daysAway of 5 shows as 5 followed by 天后.
     */
    override fun getTemplateData(): Map<String, String> {
        val title = anniversaryItem.theme
        val summary = anniversaryItem.theme + "快到啦"
        val date: String //日期文案格式
        // A null or empty lunar string falls back to DateUtil.getDate on anniversaryDate;
        // otherwise the text is 农历 followed by the lunar string.
        if (!TextUtils.isEmpty(anniversaryItem.lunarString)) {
            date = "农历" + anniversaryItem.lunarString
        } else {
            date = DateUtil.getDate(anniversaryItem.anniversaryDate)
        }
        return mapOf(
            Pair("title", summary),
            Pair("title_2x2", title),
            Pair("sub_title", date),
            Pair("sub_title_2x2", date),
            Pair(
                "bg_img_2x2",
                "https://cdn.example/file-service/shortcut/suggestion/jinianri4.png"
            ),
            Pair(
                "bg_img_2x2_dark",
                "https://cdn.example/file-service/shortcut/suggestion/jinianri3.png"
            ),
            Pair(
                "bg_img_2x4",
                "https://files.example/icon/1669455902023_纪念日-3.png"
            ),
            Pair(
                "bg_img_2x4_dark",
                "https://files.example/icon/1670485006823_7.png"
            ),
            Pair("text_color", "#000000"),
            Pair("text_color_dark", "#FFFFFF"),
            Pair("countdown_text_color", "#FF8514"),
            Pair("countdown_text_color_dark", "#FFFFFF"),
            Pair("countdown", anniversaryItem.daysAway.toString()),
            Pair("countdown_unit", "天后"),
            Pair("intent", TrackKeys.calendarSearchIntent)
        )
    }

    /**
     * Sends an ExposureEvent with trigger_status true, once for each call.
     */
    override fun onRecordBuilt() {
        //上报触发
        TrackEvents.trackStateEvent(ExposureEvent("custom_anniversary_countdown"))
    }
}
