/*
 * Builds a message record for a single CountdownEvent by filling in the hooks of
 * AbstractMessageRecordBuilder. Those hooks supply the id, topic, template, buttons, feature name
 * and display periods. Both buttons open the same intent URL, built from the base intent URL plus
 * jumpUrl. Nothing is cached, so every call rebuilds its values from the event.
 */
package app.countdown

import app.message2.AbstractMessageRecordBuilder
import suggestion.ShortcutFeature
import com.xiaomi.zalneza.utils.TimeUtils
import calendar.event.CountdownEvent
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod

class CountDownCard(private val countDownEvent: CountdownEvent) :
    AbstractMessageRecordBuilder() {
    override fun getMessageId(): String {
        // The id depends only on the event id, so rebuilding the same event yields the same
        // message id.
        return TopicPrefixes.messageIdPrefix() + countDownEvent.eventId
    }

    override fun getTopicName(): String {
        return TopicPrefixes.topicNamePrefix()
    }

    override fun getTemplateType(): MessageRecord.TEMPLATE_TYPE {
        return MessageRecord.TEMPLATE_TYPE.COUNT_DOWN
    }

    override fun getTemplateData(): Map<String, String> {
        // The regex has no special characters, so it removes each literal bracketed tag from the
        // title. For example, "【倒数日】Trip" becomes "Trip". Both "third_title" and "time" carry the
        // event's timeMillis as a decimal string.
        return mapOf(
            "title" to countDownEvent.title.replace("【倒数日】".toRegex(), ""),
            "third_title" to "" + countDownEvent.timeMillis,
            "fifth_title" to "true",
            "time" to "" + countDownEvent.timeMillis,
            "text_color" to "#000000"
        )
    }

    override fun getButtons(): List<Button> {
        // The result is a one-element list. Its click target matches getBackgroundButton, so
        // changing jumpUrl or the base URL changes both buttons.
        return mutableListOf(
            Button.newBuilder()
                .setText("查看详情")
                .setTextColor("#000000")
                .setBackgroundColor("#FFFFFF")
                .setIcon(ICON_URL)
                .setClickAction(
                    ClickAction.newBuilder()
                        .setJumpType(JumpType.INTENT).setValue(ShortcutFeature.getBaseIntentUrl() + jumpUrl)
                )
                .build()
        )
    }

    override fun getMessageRecordPeriods(): List<MessageRecordPeriod> {
        // The card shows from the start of today to the end of the event's day. Its high score
        // lasts 120000 ms after now, for example from 10:00:00 to 10:02:00.
        val now = System.currentTimeMillis()
        // The begin time is based on the current clock, while the end time comes from the event's
        // own timestamp, so the two are computed independently.
        val begin = TimeUtils.getBeginOfDate(now)
        val end = TimeUtils.getDayEndStamp(countDownEvent.timeMillis)
        // Only one period is returned, and its high-score window starts at the moment this method
        // is called.
        return listOf(
            MessageRecordPeriod.newBuilder()
                .setHighScore(9)
                .setDefaultScore(20)
                .setHighBeginTime(now)
                .setHighEndTime(now + 120000L)
                .setBeginTime(begin)
                .setEndTime(end)
                .build()
        )
    }

    /**
     * Same target and colours as the detail button, but without text.
     */
    override fun getBackgroundButton(): Button? {
        return Button.newBuilder()
            .setTextColor("#000000")
            .setBackgroundColor("#FFFFFF")
            .setIcon(ICON_URL)
            .setClickAction(
                ClickAction.newBuilder()
                    .setJumpType(JumpType.INTENT).setValue(ShortcutFeature.getBaseIntentUrl() + jumpUrl)
            )
            .build()
    }

    override fun getFeature(): String {
        return "countdown"
    }

    /**
     * This Android intent URI is appended to ShortcutFeature.getBaseIntentUrl(). Because it is a
     * property, it is set at construction, before either button method reads it.
     */
    private val jumpUrl: String =
        "/h5/ai-user-info-fe/#/countdown#Intent;scheme=https;launchFlags=0x10000000;component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;S.webFullScreen=true;end"

    companion object {
        /**
         * Both the detail button and the background button use this icon.
         */
        private const val ICON_URL = "https://static.example/icons/suggestion_icon.png"
    }
}
