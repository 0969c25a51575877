/*
 * Turns one AnniversaryItem into a picture card for the day of the anniversary itself. The
 * overrides supply a fixed topic, a message id keyed by the item id, one display window covering
 * today, a daily impression cap, the template strings and the buttons. onRecordBuilt reports an
 * exposure event. Each override reads only the constructor item, the clock and fixed values, so
 * none depends on another having run first.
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
 * 纪念日当天卡片
 */
class AnniversaryDayMessage(private val anniversaryItem: AnniversaryItem) :
    AbstractMessageRecordBuilder() {
    override fun getTopicName(): String {
        return "emotional_care.birthday_and_anniversary.custom_anniversary_today"
    }

    override fun getTemplateType(): MessageRecord.TEMPLATE_TYPE {
        return MessageRecord.TEMPLATE_TYPE.PICTURE
    }

    override fun getFeature(): String {
        return "anniversary"
    }

    override fun getMessageId(): String {
        // The id depends only on the item id, so the same anniversary gives the same id on every
        // call; e.g. id 42 gives "custom_anniversary_today_42".
        return "custom_anniversary_today_" + anniversaryItem.id
    }

    override fun getMessageRecordPeriods(): List<MessageRecordPeriod> {
        // One window from hour 8 of today, per TimeUtils.getTodayForHour, to the end of today.
        // Both ends are read from the clock each time this is called, so the window always belongs
        // to the day of the call.
        return listOf(
            MessageRecordPeriod.newBuilder().setPriority(4).setScore(0.5).setHighScore(60)
                .setDefaultScore(20).setHighExposeCount(1)
                .setBeginTime(TimeUtils.getTodayForHour(System.currentTimeMillis(), 8))
                .setEndTime(TimeUtils.getEndOfDate(System.currentTimeMillis())).build()
        )
    }

    /**
     * Light and dark colours shared by both buttons in getButtons24; the dark variants are
     * eight-digit values with a leading alpha pair.
     */
    private val textColor = "#000000"
    private val textColorDark = "#E6FFFFFF"
    private val backgroundColor = "#FFFFFF"
    private val backgroundColorDark = "#1AFFFFFF"

    /**
     * Caps the card at 4 impressions per one-day unit.
     */
    override fun getFreqControl(): FreqControl {
        return FreqControl.newBuilder().setUnitType(FreqControl.DateUnitType.DAY).setUnitNum(1)
            .setMaxCnt(4).setType(FreqControl.FreqControlType.IMPRESSION).build()
    }

    /**
     * Tapping the card background fires the same calendarSearchIntent that the template's "intent"
     * key and the first getButtons24 button use.
     */
    override fun getBackgroundButton(): Button {
        return Button.newBuilder()
            .setClickAction(
                ClickAction.newBuilder().setJumpType(JumpType.INTENT)
                    .setValue(TrackKeys.calendarSearchIntent).build()
            ).build()
    }

    /**
     * "title" gets 今天是 plus the theme, while "title_2x2" gets the bare theme, and both sub-title
     * keys share one date string. The template's text_color_dark is "#FFFFFF", not the
     * textColorDark field, which only the buttons use.
     */
    override fun getTemplateData(): Map<String, String> {
        val title = anniversaryItem.theme
        val sub_title = "今天是" + anniversaryItem.theme
        val date: String //日期文案格式
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the solar date that
        // DateUtil.getDate formats from anniversaryDate. A non-empty lunar string wins and is
        // prefixed with 农历.
        if (!TextUtils.isEmpty(anniversaryItem.lunarString)) {
            date = "农历" + anniversaryItem.lunarString
        } else {
            date = DateUtil.getDate(anniversaryItem.anniversaryDate)
        }

        return mapOf(
            Pair("title", sub_title),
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
                "https://files.example/icon/1669455845108_纪念日-3.png"
            ),
            Pair(
                "bg_img_2x4_dark",
                "https://files.example/icon/1670484980871_7.png"
            ),
            Pair("text_color", textColor),
            Pair("countdown_text_color", "#FF8514"),
            Pair("countdown_text_color_dark", "#FFFFFF"),
            Pair("text_color_dark", "#FFFFFF"),
            Pair("intent", TrackKeys.calendarSearchIntent)
        )
    }

    /**
     * Returns a fresh empty list, so this override supplies no buttons.
     */
    override fun getButtons22(): List<Button> {
        val buttonList = ArrayList<Button>()
        return buttonList
    }

    /**
     * Two buttons sharing the light and dark colour fields. The first opens calendarSearchIntent,
     * like the background, and the second opens a fixed intent URI.
     */
    override fun getButtons24(): List<Button> {
        return listOf(
            Button.newBuilder().setText("查看详情").setTextColor(textColor)
                .setBackgroundColor(backgroundColor).setTextColorDark(textColorDark)
                .setBackgroundColorDark(backgroundColorDark)
                .setClickAction(
                    ClickAction.newBuilder().setJumpType(JumpType.INTENT)
                        .setValue(TrackKeys.calendarSearchIntent)
                ).build(),
            Button.newBuilder().setText("纪念日贺卡").setTextColor(textColor)
                .setBackgroundColor(backgroundColor).setTextColorDark(textColorDark)
                .setBackgroundColorDark(backgroundColorDark)
                .setClickAction(
                    ClickAction.newBuilder().setJumpType(JumpType.INTENT).setValue(
                        "intent://aiweb?url=https%3A%2F%2Fweb.example%2Factivity%2Fom-love-poem%2F%23%2Fcard%3Ftype%3Danniversary%26source%3Ddialog&flag=872448000&noBack=false&statusBarColor=ffffff&statusBarTextBlack=true&navigationBarColor=ffffff&backToMain=false&openNight=false#Intent;scheme=voiceassist;launchFlags=0x10000000;end"
                    )
                ).build()
        )
    }

    /**
     * Sends an ExposureEvent whose trigger_status keeps its default of true, once for each call of
     * this hook.
     */
    override fun onRecordBuilt() {
        //上报触发
        TrackEvents.trackStateEvent(ExposureEvent("custom_anniversary_today"))
    }
}
