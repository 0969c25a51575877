/*
 * Builds a countdown card for another person's birthday from an AnniversaryItem, using nickName
 * rather than theme for the heading. It follows the anniversary countdown card's pattern: a window
 * for today, a cap of 4 impressions a day, the calendar search intent on the background, a date
 * line that prefers the lunar string, and daysAway as the countdown. Its images and countdown
 * colour are the birthday ones. onRecordBuilt reports an "other_birthday_countdown" exposure.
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
 * 他人生日倒计时卡片
 */
class RelationUpcomingMessage(private val anniversaryItem: AnniversaryItem) :
    AbstractMessageRecordBuilder() {
    override fun getTopicName(): String {
        return "emotional_care.birthday_and_anniversary.other_birthday_countdown"
    }

    override fun getTemplateType(): MessageRecord.TEMPLATE_TYPE {
        return MessageRecord.TEMPLATE_TYPE.PICTURE_COUNTDOWN
    }

    override fun getFeature(): String {
        return "anniversary"
    }

    override fun getMessageId(): String {
        // Includes daysAway, so e.g. daysAway 7 and id 9 give "other_birthday_countdown_7_9",
        // distinct from the id for any other day count of the same item.
        return "other_birthday_countdown_" + anniversaryItem.daysAway + "_" + anniversaryItem.id
    }

    override fun getMessageRecordPeriods(): List<MessageRecordPeriod> {
        // One window from hour 8 of today to the end of today, taken from the clock when called.
        return listOf(
            MessageRecordPeriod.newBuilder().setPriority(4).setScore(0.1).setHighScore(32)
                .setDefaultScore(20).setHighExposeCount(1)
                .setBeginTime(TimeUtils.getTodayForHour(System.currentTimeMillis(), 8))
                .setEndTime(TimeUtils.getEndOfDate(System.currentTimeMillis())).build()
        )
    }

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

    override fun getTemplateData(): Map<String, String> {
        //检测名称是否包含生日，不包含时补上

        var title = anniversaryItem.nickName
        // A nickName that already contains 生日 is kept as is; otherwise 生日 is appended. For
        // example, 妈妈 becomes 妈妈生日, and 妈妈生日 stays unchanged.
        title = if (title.contains("生日")) {
            anniversaryItem.nickName
        } else {
            anniversaryItem.nickName + "生日"
        }

        var summary = anniversaryItem.nickName
        // Applies the same rule as title, so "title" and "title_2x2" always end up with equal
        // text.
        summary = if (summary.contains("生日")) {
            anniversaryItem.nickName
        } else {
            anniversaryItem.nickName + "生日"
        }
        val date: String //日期文案格式
        // A null or empty lunarString falls back to DateUtil.getDate(anniversaryDate); otherwise
        // the text is 农历 plus the lunar string.
        if (!TextUtils.isEmpty(anniversaryItem.lunarString)) {
            date = "农历" + anniversaryItem.lunarString
        } else {
            date = DateUtil.getDate(anniversaryItem.anniversaryDate)
        }
        // countdown is daysAway as text with the unit 天后. The countdown colour #EF567A differs
        // from the #FF8514 used by the anniversary cards.
        return mapOf(
            Pair("title", summary),
            Pair("title_2x2", title),
            Pair("sub_title", date),
            Pair("sub_title_2x2", date),
            Pair(
                "bg_img_2x2",
                "https://cdn.example/file-service/shortcut/suggestion/jinianri2.png"
            ),
            Pair(
                "bg_img_2x2_dark",
                "https://cdn.example/file-service/shortcut/suggestion/jinianri1.png"
            ),
            Pair(
                "bg_img_2x4",
                "https://files.example/icon/1669455888479_纪念日.png"
            ),
            Pair(
                "bg_img_2x4_dark",
                "https://storage.example/file-service/shortcut/suggestion/1675924548616_生日深色大.webp"
            ),
            Pair("text_color", "#000000"),
            Pair("text_color_dark", "#FFFFFF"),
            Pair("countdown_text_color", "#EF567A"),
            Pair("countdown_text_color_dark", "#FFFFFF"),
            Pair("countdown", anniversaryItem.daysAway.toString()),
            Pair("countdown_unit", "天后"),
            Pair("intent", TrackKeys.calendarSearchIntent)
        )
    }

    /**
     * Reports the exposure with trigger_status true, once for each call.
     */
    override fun onRecordBuilt() {
        //上报触发
        TrackEvents.trackStateEvent(ExposureEvent("other_birthday_countdown"))
    }
}
