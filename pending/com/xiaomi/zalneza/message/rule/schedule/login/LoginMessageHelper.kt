/*
 * Builds a single local message record that confirms a finished user login and invites the user to
 * fill in personal information. The object keeps no mutable state. Each call stamps the current
 * time, assembles a MessageRecord through its builder and wraps it in a LocalMessageRecord. The
 * record carries a picture template with text and background images for the 2x2 and 2x4 sizes in
 * light and dark variants, a frequency cap, a background tap action, two buttons for each size,
 * and one period that matches the record's own time window.
 */
package com.xiaomi.zalneza.message.rule.schedule.login

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FreqControl
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.util.Logger
import com.xiaomi.zalneza.support.onetrack.OtConstants

/**
 * A Kotlin object, so every caller shares one instance; it holds only the constant tag, so calls
 * do not affect each other.
 */
object LoginMessageHelper {

    /**
     * Log tag passed to Logger.info; changing it only changes how these log lines are filtered.
     */
    private const val TAG = "ZalneZaEngine_ReminderMessageFactory"

    /**
     * Returns a new record on every call, so two calls a few seconds apart give windows offset by
     * those seconds. The frequency control uses a DAY unit, a unit count of 1, a maximum of 1 and
     * the IMPRESSION type, which caps the card at one impression per day. The background button
     * and the first button of each size list open the USER_LOGIN_INFO intent, and the second
     * button opens USER_LOGIN_INTRODUCTION. The 2x2 and 2x4 lists hold identical button pairs,
     * which differ only in icon colour, so an edit to one list has to be mirrored in the other.
     * The flush key repeats the topic name. The single period is inserted at index 0, the only
     * valid position in the builder's empty period list. It repeats the record's priority of 3 and
     * adds a score of 0.3.
     */
    fun triggerUserLoginConfirmedMessage(): LocalMessageRecord {
        // Logs every call under the tag before the time window is taken, so each trigger appears
        // in the log even when the record is never shown.
        Logger.info(TAG, "triggerUserLoginConfirmedMessage")
        // The message and its single period share one window, from now to five minutes later.
        val beginTime = System.currentTimeMillis()
        // 1000 * 60 * 5 = 300000 ms, which is five minutes; the Int product is widened to Long
        // when added to beginTime.
        val endTime = beginTime + 1000 * 60 * 5
        // Builds a fixed picture card that confirms login; only the times change between calls.
        return LocalMessageRecord(
            MessageRecord.newBuilder()
            .setMessageId("user_login_guide")
            .setTemplateType(MessageRecord.TEMPLATE_TYPE.PICTURE)
            .setBeginTime(beginTime)
            .setEndTime(endTime)
            .setFeature("default")
            .setTriggerType(MessageRecord.MESSAGE_TRIGGER.MESSAGE_TRIGGER_UNKNOW)
            .setTopicName("user_education.fill_in_personalInfo.user_login_confirmed")
            .putTemplateData("title", "账号登录完成啦~")
            .putTemplateData("title_2x2", "账号登录完成啦~")
            .putTemplateData("sub_title", "填写信息，解锁更多体验")
            .putTemplateData("sub_title_2x2", "填写信息，解锁更多体验")
            .putTemplateData("bg_img_2x4", "https://cdn.example/skillbot/icon/1672126836415_完成态浅色.png")
            .putTemplateData("bg_img_2x2", "https://cdn.example/skillbot/icon/1672038076890_output (1).png")
            .putTemplateData("bg_img_2x2_dark", "https://cdn.example/skillbot/icon/1672038057382_output.png")
            .putTemplateData("bg_img_2x4_dark", "https://cdn.example/skillbot/icon/1672126839065_完成态深色.png")
            .putTemplateData("text_color", "#000000")
            .putTemplateData("text_color_dark", "#FFFFFF")
            .setPriority(3)

            .addFreqControl(FreqControl.newBuilder()
                .setUnitType(FreqControl.DateUnitType.DAY)
                .setUnitNum(1)
                .setMaxCnt(1)
                .setType(FreqControl.FreqControlType.IMPRESSION)
            )

            .setBackgroundButton(Button.newBuilder()
                .setClickAction(ClickAction.newBuilder()
                    .setJumpType(JumpType.INTENT)
                    .setValue(OtConstants.USER_LOGIN_INFO)
                    .build()
                )
                .build()
            )

            .addButtons22(Button.newBuilder()
                .setClickAction(ClickAction.newBuilder()
                    .setJumpType(JumpType.INTENT)
                    .setValue(OtConstants.USER_LOGIN_INFO)
                    .build()
                )
                .setText("填写信息")
                .setIcon("https://cdn.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/20230519liaojiegengduoicon.png")
                .setTextColor("#000000")
                .setBackgroundColor("#FFFFFF")
                .setIconColor("#0D84FF")
                .setTextColorDark("#000000")
                .setBackgroundColorDark("#FFFFFF")
                .setIconDark("https://cdn.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/20230519liaojiegengduoicon.png")
                .setIconColorDark("#0D84FF")
            )
            .addButtons22(Button.newBuilder()
                .setClickAction(ClickAction.newBuilder()
                    .setJumpType(JumpType.INTENT)
                    .setValue(OtConstants.USER_LOGIN_INTRODUCTION)
                    .build()
                )
                .setText("了解一下")
                .setIcon("https://cdn.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/20230519liaojiegengduoicon.png")
                .setTextColor("#000000")
                .setBackgroundColor("#FFFFFF")
                .setIconColor("#05C575")
                .setTextColorDark("#000000")
                .setBackgroundColorDark("#FFFFFF")
                .setIconDark("https://cdn.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/20230519liaojiegengduoicon.png")
                .setIconColorDark("#05C575")
            )

            .addButtons24(Button.newBuilder()
                .setClickAction(ClickAction.newBuilder()
                    .setJumpType(JumpType.INTENT)
                    .setValue(OtConstants.USER_LOGIN_INFO)
                    .build()
                )
                .setText("填写信息")
                .setIcon("https://cdn.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/20230519liaojiegengduoicon.png")
                .setTextColor("#000000")
                .setBackgroundColor("#FFFFFF")
                .setIconColor("#0D84FF")
                .setTextColorDark("#000000")
                .setBackgroundColorDark("#FFFFFF")
                .setIconDark("https://cdn.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/20230519liaojiegengduoicon.png")
                .setIconColorDark("#0D84FF")
            )
            .addButtons24(Button.newBuilder()
                .setClickAction(ClickAction.newBuilder()
                    .setJumpType(JumpType.INTENT)
                    .setValue(OtConstants.USER_LOGIN_INTRODUCTION)
                    .build()
                )
                .setText("了解一下")
                .setIcon("https://cdn.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/20230519liaojiegengduoicon.png")
                .setTextColor("#000000")
                .setBackgroundColor("#FFFFFF")
                .setIconColor("#05C575")
                .setTextColorDark("#000000")
                .setBackgroundColorDark("#FFFFFF")
                .setIconDark("https://cdn.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/20230519liaojiegengduoicon.png")
                .setIconColorDark("#05C575")
            )
            .setFlushKey("user_education.fill_in_personalInfo.user_login_confirmed")
            .addMessageRecordPeriods(0,
                MessageRecordPeriod.newBuilder()
                    .setPriority(3)
                    .setScore(0.3)
                    .setBeginTime(beginTime)
                    .setEndTime(endTime)
                    .build()
            )
            .build()
        )
    }

}
