/*
 * Builds pre-filled MessageRecord builders for three local cards: a new-user guide, a travel
 * education card and a metro code education card. Each function sets ids, topic, a calendar
 * trigger with LocalMessageRecord.TRIGGER_EVENT, the template type and texts, intent click
 * actions, a display period and an impression limit. The builder is returned unbuilt, so the
 * caller can still change fields and must call build. All begin and end times come from
 * System.currentTimeMillis at the moment of the call, so a record built later than it was created
 * keeps these fixed times. getUserGuideTime supplies the end of the guide's period.
 */
package com.xiaomi.zalneza.mock

import android.text.TextUtils
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FreqControl
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.zalneza.entity.LocalMessageRecord
import java.util.Calendar
import java.util.Date

object MessageRecordMocker {
    /**
     * The record stays valid for 100 * 10000 = 1,000,000 ms (about 16 minutes 40 seconds) after
     * the call. Its single period runs until the end of the current day.
     */
    fun newUserGuide(): MessageRecord.Builder {
        // The background button is the only click action, an intent URI. The period sets highScore
        // 100, defaultScore 40 and highExposeCount 1. The frequency control caps impressions at
        // two, with no time unit set.
        return MessageRecord.newBuilder()
            .setMessageId("local_new.user.guide_education")
            .setTopicName("local_new.user.guide_education")
            .setFeature("default")
            .setTriggerType(MessageRecord.MESSAGE_TRIGGER.MESSAGE_TRIGGER_CALENDAR)
            .setTriggerTypeValue(LocalMessageRecord.TRIGGER_EVENT)
            .setBeginTime(System.currentTimeMillis())
            .setEndTime(System.currentTimeMillis() + 100 * 10000)
            .setTemplateType(MessageRecord.TEMPLATE_TYPE.NEW_USER_GUIDE)
            .putTemplateData("title", "初次见面，来认识一下吧")
            .setBackgroundButton(
                Button.newBuilder()
                    .setClickAction(
                        ClickAction.newBuilder()
                            .setJumpType(JumpType.INTENT)
                            .setValue(
                                "intent://static.example/guide/dist/index.html#Intent;scheme=https;launchFlags=0x10000000;component=com.miui.voiceassist/com.xiaomi.voiceassistant.webview.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;S.webFullScreen=true;end"
                            )
                    )
            )
            .addMessageRecordPeriods(
                MessageRecordPeriod.newBuilder()
                    .setHighScore(100)
                    .setDefaultScore(40)
                    .setHighExposeCount(1)
                    .setBeginTime(System.currentTimeMillis())
                    .setEndTime(getUserGuideTime())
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
     * travelMode is the only input; everything else is fixed text, intents and times.
     */
    fun travelEducationComplete(travelMode: String?): MessageRecord.Builder {
        // A cloud-type record with priority 3, not prebuilt, whose flush key equals its topic
        // name. Record and period both end 60,000 ms (one minute) after the call. Keys ending in
        // _2x2 hold the shorter texts for that size, and both text colors are black.
        val messageRecordBuilder = MessageRecord.newBuilder()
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
            .setEndTime(System.currentTimeMillis() + 60 * 1000)
            .putTemplateData("title_2x2", "担心遇拥堵？交给小爱吧！")
            .putTemplateData("sub_title", "自驾通勤，帮你预测最佳出发时间")
            .putTemplateData("sub_title_2x2", "帮你预测最佳出发时间")
            .putTemplateData("text_color_dark", "#000000")
            .putTemplateData("text_color", "#000000")
            .putTemplateData("title", "担心遇上拥堵？交给小爱吧！")

        // TextUtils.isEmpty is true for both null and "", so either leaves the travel_mode key
        // unset.
        if (!TextUtils.isEmpty(travelMode)) {
            messageRecordBuilder.putTemplateData("travel_mode", travelMode)
        }

        // Limits impressions to two per one day. Buttons22 gets one "go to settings" button, and
        // Buttons24 gets that button plus a "learn more" one. The background and learn-more
        // intents add extra_event_type=Scenario_Introduction, while the settings intents leave it
        // out. The period sets highScore 14 and defaultScore 40.
        messageRecordBuilder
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
                            .setValue(
                                "intent:#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;S.feature_type=travel;S.extra_event_type=Scenario_Introduction;end"
                            )
                    )
            )
            .addButtons22(
                Button.newBuilder()
                    .setText("去设置")
                    .setClickAction(
                        ClickAction.newBuilder()
                            .setJumpType(JumpType.INTENT)
                            .setValue(
                                "intent:#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;S.feature_type=travel;end"
                            )
                    )
            )
            .addButtons24(
                Button.newBuilder()
                    .setText("去设置")
                    .setClickAction(
                        ClickAction.newBuilder()
                            .setJumpType(JumpType.INTENT)
                            .setValue(
                                "intent:#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;S.feature_type=travel;end"
                            )
                    )
            )
            .addButtons24(
                Button.newBuilder()
                    .setText("了解一下")
                    .setClickAction(
                        ClickAction.newBuilder()
                            .setJumpType(JumpType.INTENT)
                            .setValue(
                                "intent:#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;S.feature_type=travel;S.extra_event_type=Scenario_Introduction;end"
                            )
                    )
            )
            .addMessageRecordPeriods(
                MessageRecordPeriod.newBuilder()
                    .setType(0)
                    .setBeginTime(System.currentTimeMillis())
                    .setEndTime(System.currentTimeMillis() + 1000 * 60)
                    .setPriority(3)
                    .setHighScore(14)
                    .setDefaultScore(40)
            )
        // Returned unbuilt; the caller calls build after any further changes.
        return messageRecordBuilder

    }

    /**
     * Same shape as travelEducationComplete for the metro_code feature, but takes no parameters,
     * so every field is fixed.
     */
    fun metroEducationComplete(): MessageRecord.Builder {
        // One-minute record and period, priority 3, and two impressions per day, as for the travel
        // card. It adds light and dark background image URLs for both sizes and uses white text in
        // dark mode. The buttons' text asks to turn on location permission. The period sets a
        // single score of 0.2 instead of high and default scores.
        val messageRecordBuilder = MessageRecord.newBuilder()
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
            .setEndTime(System.currentTimeMillis() + 1000 * 60)
            .putTemplateData("title_2x2", "地铁乘车码建议")
            .putTemplateData("sub_title", "主动提醒你打开乘车码")
            .putTemplateData("sub_title_2x2", "主动提醒你打开乘车码")
            .putTemplateData("text_color_dark", "#FFFFFF")
            .putTemplateData("text_color", "#000000")
            .putTemplateData("title", "地铁乘车码建议")
            .putTemplateData(
                "bg_img_2x4",
                "https://static.example/icon/1673421177969_地铁教育浅色大.png"
            )
            .putTemplateData(
                "bg_img_2x2",
                "https://static.example/icon/1673421169233_标准蓝浅色小.png"
            )
            .putTemplateData(
                "bg_img_2x2_dark",
                "https://static.example/icon/1673421188253_标准蓝深色小.png"
            )
            .putTemplateData(
                "bg_img_2x4_dark",
                "https://static.example/icon/1673421192811_地铁教育深色大.png"
            )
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
                            .setValue(
                                "intent:#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;S.feature_type=metro_code;S.extra_event_type=Scenario_Introduction;end"
                            )
                    )
            )
            .addButtons22(
                Button.newBuilder()
                    .setText("开启定位权限")
                    .setClickAction(
                        ClickAction.newBuilder()
                            .setJumpType(JumpType.INTENT)
                            .setValue(
                                "intent:#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;S.feature_type=metro_code;end"
                            )
                    )
            )
            .addButtons24(
                Button.newBuilder()
                    .setText("开启定位权限")
                    .setClickAction(
                        ClickAction.newBuilder()
                            .setJumpType(JumpType.INTENT)
                            .setValue(
                                "intent:#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;S.feature_type=metro_code;end"
                            )
                    )
            )
            .addButtons24(
                Button.newBuilder()
                    .setText("了解一下")
                    .setClickAction(
                        ClickAction.newBuilder()
                            .setJumpType(JumpType.INTENT)
                            .setValue(
                                "intent:#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;S.feature_type=metro_code;S.extra_event_type=Scenario_Introduction;end"
                            )
                    )
            )
            .addMessageRecordPeriods(
                MessageRecordPeriod.newBuilder()
                    .setType(0)
                    .setBeginTime(System.currentTimeMillis())
                    .setEndTime(System.currentTimeMillis() + 1000 * 60)
                    .setPriority(3)
                    .setScore(0.2)
            )
        return messageRecordBuilder

    }

    /**
     * Gives the epoch millis of the last second of today in the device's default time zone; used
     * only as the guide period's end.
     */
    fun getUserGuideTime(): Long {
        val instance: Calendar = Calendar.getInstance()
        instance.time = Date()
        // Hour, minute and second are cleared, but MILLISECOND keeps the value it had at the call.
        instance[Calendar.HOUR_OF_DAY] = 0
        instance[Calendar.MINUTE] = 0
        instance[Calendar.SECOND] = 0
        // 24 * 3600 * 1000 - 1000 = 86,399,000 ms. For example, at 15:20:07.250 the fields give
        // 00:00:00.250 today, and adding that amount yields 23:59:59.250 the same day.
        return instance.time.time + 24 * 3600 * 1000 - 1000
    }
}
