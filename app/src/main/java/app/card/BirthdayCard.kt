/*
 * Builds a picture-template message record telling the user that today is someone's birthday,
 * using one AnniversaryItem passed in at construction. Each override hands the base builder one
 * piece of the record: topic, id, display window, frequency cap, buttons, and the text and image
 * map. The window, text and buttons are computed afresh on every call, so their values depend on
 * when the base builder calls them. onRecordBuilt then reports an exposure event.
 */
package app.card

import com.xiaomi.ai.recommender.framework.soulmate.common.api.AnniversaryItem
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FreqControl
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.ai.soulmate.common.util.DateUtil
import com.xiaomi.zalneza.utils.TimeUtils
import app.config2.TrackEvents
import app.config2.TrackKeys
import app.message2.AbstractMessageRecordBuilder

class BirthdayCard(private val anniversaryItem: AnniversaryItem) :
    AbstractMessageRecordBuilder() {

    companion object {}

    /**
     * 定义具体的模版类型
     */
    override fun getTemplateType(): MessageRecord.TEMPLATE_TYPE {
        return MessageRecord.TEMPLATE_TYPE.PICTURE
    }

    override fun getTopicName(): String {
        return "emotional_care.birthday_and_anniversary.other_birthday_today"
    }

    override fun getMessageId(): String {
        // Suffixing the item id gives one message id per anniversary item, so two cards built for
        // the same item share an id.
        return "other_birthday_today_" + anniversaryItem.getId()
    }

    override fun getFeature(): String {
        return "anniversary"
    }

    /**
     * Returns a single period whose window runs from TimeUtils.getTodayForHour(now, 8) to
     * TimeUtils.getEndOfDate(now), with now read from System.currentTimeMillis() at call time, so
     * the window is anchored to the day this method runs.
     */
    override fun getMessageRecordPeriods(): MutableList<MessageRecordPeriod>?{
        return mutableListOf(
            MessageRecordPeriod.newBuilder()
                .setPriority(4)
                .setScore(0.5)
                .setHighScore(60)
                .setDefaultScore(20)
                .setHighExposeCount(1) //高分曝光次数（默认只曝光1次）
                .setBeginTime(TimeUtils.getTodayForHour(System.currentTimeMillis(), 8))   //生效开始时间
                .setEndTime(TimeUtils.getEndOfDate(System.currentTimeMillis()))
                .build()
        )
    }

    /**
     * Frequency control of type IMPRESSION with unit DAY, unit count 1 and max count 4; this is
     * separate from the period's high exposure count of 1.
     */
    override fun getFreqControl(): FreqControl? {
        return FreqControl.newBuilder()
            .setUnitType(FreqControl.DateUnitType.DAY)
            .setUnitNum(1)
            .setMaxCnt(4)
            .setType(FreqControl.FreqControlType.IMPRESSION).build()
    }

    /**
     * The single button's intent string is identical to getBackgroundButton's, so a change to the
     * target must be made in both places.
     */
    override fun getButtons24(): MutableList<Button>? {
        return mutableListOf(
            Button.newBuilder().setText("生日贺卡")
                .setTextColor("#000000")
                .setBackgroundColor("#FFFFFF")
                .setTextColorDark("#E6FFFFFF")
                .setBackgroundColorDark("#1AFFFFFF")
                .setClickAction(
                    ClickAction.newBuilder().setJumpType(JumpType.INTENT)
                        .setValue("intent://aiweb?url=https%3A%2F%2Fweb.example%2Factivity%2Fom-love-poem%2F%23%2Fcard%3Ftype%3Dbirthday%26source%3Ddialog&flag=872448000&noBack=false&statusBarColor=ffffff&statusBarTextBlack=true&navigationBarColor=ffffff&backToMain=false&openNight=false#Intent;scheme=voiceassist;launchFlags=0x10000000;end")
                )
                .build()
        )
    }

    override fun getBackgroundButton(): Button? {
        return Button.newBuilder().setClickAction(
            ClickAction.newBuilder().setJumpType(JumpType.INTENT)
                .setValue("intent://aiweb?url=https%3A%2F%2Fweb.example%2Factivity%2Fom-love-poem%2F%23%2Fcard%3Ftype%3Dbirthday%26source%3Ddialog&flag=872448000&noBack=false&statusBarColor=ffffff&statusBarTextBlack=true&navigationBarColor=ffffff&backToMain=false&openNight=false#Intent;scheme=voiceassist;launchFlags=0x10000000;end").build()
        ).build()
    }

    override fun getButtons22(): MutableList<Button>? {
        // Returns an empty list, not null, so callers that iterate it see zero buttons.
        return ArrayList()
    }

    /**
     * Example: nickName 妈妈 gives title1 今天是妈妈生日 and title 今天妈妈生日, while nickName 妈妈生日 gives the
     * same two strings, because 生日 is appended only when it is absent.
     */
    override fun getTemplateData(): MutableMap<String, String>? {
        var title: String? = null
        if (anniversaryItem.nickName.contains("生日")) {
            title = "今天" + anniversaryItem.nickName
        } else {
            title = "今天" + anniversaryItem.nickName + "生日"
        }
        var title1: String? = null
        if (anniversaryItem.nickName.contains("生日")) {
            title1 = "今天是" + anniversaryItem.nickName
        } else {
            title1 = "今天是" + anniversaryItem.nickName + "生日"
        }
        var title_2x2: String? = null
        // Lunar text wins when present; a null or empty lunarString falls back to DateUtil.getDate
        // on anniversaryDate, and both sub_title keys get this same value.
        if (!android.text.TextUtils.isEmpty(anniversaryItem.lunarString)) {
            title_2x2 = "农历" + anniversaryItem.lunarString
        } else {
            title_2x2 = DateUtil.getDate(anniversaryItem.anniversaryDate)
        }
        // The longer 今天是 form goes under title and the shorter 今天 form under title_2x2.
        return mutableMapOf(
            "title" to title1,
            "title_2x2" to title,
            "sub_title" to title_2x2,
            "sub_title_2x2" to title_2x2,
            "bg_img_2x2" to "https://cdn.example/ai-open-file-service/ai_shortcut/suggestion/jinianri2.png",
            "bg_img_2x2_dark" to "https://cdn.example/ai-open-file-service/ai_shortcut/suggestion/jinianri1.png",
            "bg_img_2x4" to "https://files.example/skillbot/icon/1669455832146_纪念日.png",
            "bg_img_2x4_dark" to "https://storage.example/ai-open-file-service/ai_shortcut/suggestion/1675924548616_生日深色大.webp",
            "text_color" to "#000000",
            "countdown_text_color" to "#EF567A",
            "countdown_text_color_dark" to "#FFFFFF",
            "text_color_dark" to "#FFFFFF",
            "intent" to TrackKeys.calendarSearchIntent
        )
    }

    override fun onRecordBuilt() {
        // Runs after the record is assembled and uses the same other_birthday_today name that
        // prefixes the message id and ends the topic name.
        TrackEvents.trackStateEvent(ExposureEvent("other_birthday_today"))
    }
}
