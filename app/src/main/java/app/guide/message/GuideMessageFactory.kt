/*
 * Builds three prefilled MessageRecord.Builder objects for guide cards: a metro-code guide, a
 * first-run welcome card and a travel setup prompt. Each builder fills IDs, topic, feature key,
 * template type, template text, click actions given as intent URIs, an impression cap and one
 * MessageRecordPeriod. Each is returned unbuilt, so callers can still change fields before
 * building. Times come from System.currentTimeMillis() read at each setter, so begin and end
 * values within one record may differ by a few milliseconds. getEndOfTodayMillis supplies the
 * period end of the welcome card, and the factory keeps no state.
 */
package app.guide.message

import android.text.TextUtils
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FreqControl
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import java.util.Calendar
import java.util.Date

object GuideMessageFactory {

    // Last second of the current day.
    fun getEndOfTodayMillis(): Long {
        // Calendar.getInstance() uses the default time zone, so "today" means the device's local
        // day.
        val cal = Calendar.getInstance()
        cal.time = Date()
        // Resets hour, minute and second to reach local midnight; for a call at 14:30:05 the
        // calendar then reads 00:00:00 of the same date.
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        // The Int product 1000*60*60*24 is 86,400,000, well inside Int range, and it is widened
        // when added to the Long. Midnight plus 86,400,000 minus 1,000 ms lands on 23:59:59 of the
        // same day when that day has 24 hours.
        return cal.time.time + 1000 * 60 * 60 * 24 - 1000
    }

    /**
     * Metro-code guide with cloud type, a calendar trigger using LocalMessageRecord.TRIGGER_EVENT,
     * priority 3 and a flush key equal to the topic name. Its visible window is 60,000 ms, so it
     * ends one minute after the call, and its single period repeats that window with score 0.2.
     */
    fun createBrivaLioGuide(): MessageRecord.Builder {
        // The frequency control caps impressions at 2 per 1 day. The background tap and the second
        // addButtons24 button open FeatureActivity with feature_type=metro_code plus
        // extra_event_type=Scenario_Introduction. The single addButtons22 button and the first
        // addButtons24 button pass only feature_type. In these Android intent URIs each S. entry
        // is a string extra. Light text is #000000 and dark text #FFFFFF.
        return MessageRecord.newBuilder()
            .setMessageId("metro_code_guide")
            .setTopicName("user_education.subway_education.metro_code_guide")
            .setType(MessageRecord.MESSAGE_TYPE.MESSAGE_TYPE_CLOUD)
            .setTriggerType(MessageRecord.MESSAGE_TRIGGER.MESSAGE_TRIGGER_CALENDAR)
            .setTriggerTypeValue(LocalMessageRecord.TRIGGER_EVENT)
            .setPriority(3)
            .setIsPrebuilt(false)
            .setCreateTime(System.currentTimeMillis())
            .setFlushKey("user_education.subway_education.metro_code_guide")
            .setFeature("metro_code")
            .setTemplateType(MessageRecord.TEMPLATE_TYPE.SUBWAY_EDUCATION)
            .setBeginTime(System.currentTimeMillis())
            .setEndTime(System.currentTimeMillis() + 60000L)
            .putTemplateData("title_2x2", "地铁乘车码建议")
            .putTemplateData("sub_title", "主动提醒你打开乘车码")
            .putTemplateData("sub_title_2x2", "主动提醒你打开乘车码")
            .putTemplateData("text_color_dark", "#FFFFFF")
            .putTemplateData("text_color", "#000000")
            .putTemplateData("title", "地铁乘车码建议")
            .putTemplateData("bg_img_2x4", "https://static.example/skillbot/icon/1673421177969_地铁教育浅色大.png")
            .putTemplateData("bg_img_2x2", "https://static.example/skillbot/icon/1673421169233_标准蓝浅色小.png")
            .putTemplateData("bg_img_2x2_dark", "https://static.example/skillbot/icon/1673421188253_标准蓝深色小.png")
            .putTemplateData("bg_img_2x4_dark", "https://static.example/skillbot/icon/1673421192811_地铁教育深色大.png")
            .addFreqControl(
                FreqControl.newBuilder()
                    .setType(FreqControl.FreqControlType.IMPRESSION)
                    .setMaxCnt(2)
                    .setUnitNum(1)
                    .setUnitType(FreqControl.DateUnitType.DAY)
            )
            .setBackgroundButton(
                Button.newBuilder()
                    .setClickAction(
                        ClickAction.newBuilder()
                            .setJumpType(JumpType.INTENT)
                            .setValue("intent:#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;S.feature_type=metro_code;S.extra_event_type=Scenario_Introduction;end")
                    )
            )
            .addButtons22(
                Button.newBuilder()
                    .setText("开启定位权限")
                    .setClickAction(
                        ClickAction.newBuilder()
                            .setJumpType(JumpType.INTENT)
                            .setValue("intent:#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;S.feature_type=metro_code;end")
                    )
            )
            .addButtons24(
                Button.newBuilder()
                    .setText("开启定位权限")
                    .setClickAction(
                        ClickAction.newBuilder()
                            .setJumpType(JumpType.INTENT)
                            .setValue("intent:#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;S.feature_type=metro_code;end")
                    )
            )
            .addButtons24(
                Button.newBuilder()
                    .setText("了解一下")
                    .setClickAction(
                        ClickAction.newBuilder()
                            .setJumpType(JumpType.INTENT)
                            .setValue("intent:#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;S.feature_type=metro_code;S.extra_event_type=Scenario_Introduction;end")
                    )
            )
            .addMessageRecordPeriods(
                MessageRecordPeriod.newBuilder()
                    .setType(0L)
                    .setBeginTime(System.currentTimeMillis())
                    .setEndTime(System.currentTimeMillis() + 60000L)
                    .setPriority(3)
                    .setScore(0.2)
            )
    }

    /**
     * Welcome card under feature "default" with template NEW_USER_GUIDE. Unlike the other two, it
     * sets no message type, priority, create time or flush key, and its only template data is a
     * title.
     */
    fun createNewUserGuide(): MessageRecord.Builder {
        // The record window is 1000*1000 = 1,000,000 ms, about 16.7 minutes, while its period runs
        // from now to getEndOfTodayMillis(), so the two ends differ. At 23:55 the period ends
        // before the record; at 09:00 it ends long after it. The period carries high score 100,
        // default score 40 and high expose count 1, and the impression cap is 2 with no unit set.
        // The background button opens an HTTPS page in a web activity through an intent URI.
        return MessageRecord.newBuilder()
            .setMessageId("local_new.user.guide_education")
            .setTopicName("local_new.user.guide_education")
            .setFeature("default")
            .setTriggerType(MessageRecord.MESSAGE_TRIGGER.MESSAGE_TRIGGER_CALENDAR)
            .setTriggerTypeValue(LocalMessageRecord.TRIGGER_EVENT)
            .setBeginTime(System.currentTimeMillis())
            .setEndTime(System.currentTimeMillis() + 1000 * 1000)
            .setTemplateType(MessageRecord.TEMPLATE_TYPE.NEW_USER_GUIDE)
            .putTemplateData("title", "初次见面，来认识一下吧")
            .setBackgroundButton(
                Button
                    .newBuilder()
                    .setClickAction(
                        ClickAction
                            .newBuilder()
                            .setJumpType(JumpType.INTENT)
                            .setValue("intent://static.example/aife/ai-xiaoai-suggest-guide/dist/index.html#Intent;scheme=https;launchFlags=0x10000000;component=com.miui.voiceassist/com.xiaomi.voiceassistant.webview.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;S.webFullScreen=true;end")
                    )
                    .setText("点击开箱")
            )
            .addMessageRecordPeriods(
                MessageRecordPeriod.newBuilder()
                    .setHighScore(100)
                    .setDefaultScore(40)
                    .setHighExposeCount(1)
                    .setBeginTime(System.currentTimeMillis())
                    .setEndTime(getEndOfTodayMillis())
                    .build()
            )
            .addFreqControl(
                FreqControl.newBuilder()
                    .setType(FreqControl.FreqControlType.IMPRESSION)
                    .setMaxCnt(2)
                    .build()
            )
    }

    /**
     * Travel setup prompt, where travelMode is optional extra template data.
     */
    fun createTravelUserInfoFill(travelMode: String?): MessageRecord.Builder {
        // Same shape as the metro-code guide: cloud type, priority 3, flush key equal to the
        // topic, a one-minute window and impressions capped at 2 per day. Its period sets high
        // score 14 and default score 40 instead of a plain score, and both text colors are
        // #000000. Taps go to FeatureActivity with feature_type=travel, and Scenario_Introduction
        // is added on the background and the second addButtons24 button.
        return MessageRecord.newBuilder()
            .setMessageId("user_info_fill")
            .setTopicName("user_education.travel_education.user_info_fill")
            .setType(MessageRecord.MESSAGE_TYPE.MESSAGE_TYPE_CLOUD)
            .setTriggerType(MessageRecord.MESSAGE_TRIGGER.MESSAGE_TRIGGER_CALENDAR)
            .setTriggerTypeValue(LocalMessageRecord.TRIGGER_EVENT)
            .setPriority(3)
            .setIsPrebuilt(false)
            .setCreateTime(System.currentTimeMillis())
            .setFlushKey("user_education.travel_education.user_info_fill")
            .setFeature("travel")
            .setTemplateType(MessageRecord.TEMPLATE_TYPE.TRAVEL_EDUCATION)
            .setBeginTime(System.currentTimeMillis())
            .setEndTime(System.currentTimeMillis() + 60000L)
            .putTemplateData("title_2x2", "担心遇拥堵？交给小爱吧！")
            .putTemplateData("sub_title", "自驾通勤，帮你预测最佳出发时间")
            .putTemplateData("sub_title_2x2", "帮你预测最佳出发时间")
            .putTemplateData("text_color_dark", "#000000")
            .putTemplateData("text_color", "#000000")
            .putTemplateData("title", "担心遇上拥堵？交给小爱吧！")
            .apply {
                // TextUtils.isEmpty is true for both null and "", so in either case the
                // travel_mode key is left out rather than stored empty. apply keeps the builder as
                // the value of the chain.
                if (!TextUtils.isEmpty(travelMode)) {
                    putTemplateData("travel_mode", travelMode)
                }
            }
            .addFreqControl(
                FreqControl.newBuilder()
                    .setType(FreqControl.FreqControlType.IMPRESSION)
                    .setMaxCnt(2)
                    .setUnitNum(1)
                    .setUnitType(FreqControl.DateUnitType.DAY)
            )
            .setBackgroundButton(
                Button.newBuilder()
                    .setClickAction(
                        ClickAction.newBuilder()
                            .setJumpType(JumpType.INTENT)
                            .setValue("intent:#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;S.feature_type=travel;S.extra_event_type=Scenario_Introduction;end")
                    )
            )
            .addButtons22(
                Button.newBuilder()
                    .setText("去设置")
                    .setClickAction(
                        ClickAction.newBuilder()
                            .setJumpType(JumpType.INTENT)
                            .setValue("intent:#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;S.feature_type=travel;end")
                    )
            )
            .addButtons24(
                Button.newBuilder()
                    .setText("去设置")
                    .setClickAction(
                        ClickAction.newBuilder()
                            .setJumpType(JumpType.INTENT)
                            .setValue("intent:#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;S.feature_type=travel;end")
                    )
            )
            .addButtons24(
                Button.newBuilder()
                    .setText("了解一下")
                    .setClickAction(
                        ClickAction.newBuilder()
                            .setJumpType(JumpType.INTENT)
                            .setValue("intent:#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;S.feature_type=travel;S.extra_event_type=Scenario_Introduction;end")
                    )
            )
            .addMessageRecordPeriods(
                MessageRecordPeriod.newBuilder()
                    .setType(0L)
                    .setBeginTime(System.currentTimeMillis())
                    .setEndTime(System.currentTimeMillis() + 60000L)
                    .setPriority(3)
                    .setHighScore(14)
                    .setDefaultScore(40)
            )
    }
}
