/*
 * Builds one fixed reminder card that prompts the user, after account login, to fill in personal
 * information. The single method fills a MessageRecord through its builder with template data by
 * string key, light and dark images and colours, click targets, a frequency cap and a display
 * window, then wraps it in a LocalMessageRecord. The private constants are the template-data key
 * names. Nothing is cached between calls, so each call builds a fresh record from the current
 * clock.
 */
package app.reminder2

import app.config2.TrackKeys
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FreqControl
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import app.util.Logger

/**
 * Every value the record needs is either a constant here, a literal in the method, or read from
 * TrackKeys.
 */
object ReminderMessageFactory {

    /**
     * These are the keys of the template data map. Each is paired with a value in
     * createUserLoginMessage, so renaming a key changes which entry a reader of the record finds.
     */
    private const val TITLE = "title"
    private const val SUBTITLE = "sub_title"
    /**
     * These hold the light-mode background image keys for the 2x4 and 2x2 sizes; the dark keys
     * below mirror them.
     */
    private const val BG_IMG_2X2 = "bg_img_2x2"
    private const val BG_IMG_2X4 = "bg_img_2x4"

    /**
     * This key holds the light-mode text colour, which the method sets to #000000, paired with
     * TEXT_COLOR_DARK set to #FFFFFF.
     */
    private const val TEXT_COLOR = "text_color"
    private const val BG_IMG_2X2_DARK = "bg_img_2x2_dark"
    private const val BG_IMG_2X4_DARK = "bg_img_2x4_dark"

    // 暗色模式
    private const val TEXT_COLOR_DARK = "text_color_dark"

    /**
     * These are separate title and subtitle keys for the 2x2 size, which the method fills with the
     * same text as the default keys.
     */
    private const val TITLE_2X2 = "title_2x2"
    private const val SUBTITLE_2X2 = "sub_title_2x2"

    /**
     * This icon is used on all four buttons, for both the light and dark icon fields.
     */
    private const val ICON_URL =
        "https://files.example/ai-open-file-service/ai_shortcut/SUGGESTION/20230519liaojiegengduoicon.png"

    /**
     * The log line is written on every call, and the begin and end times come from the clock at
     * call time, so two calls a moment apart give different windows.
     */
    fun createUserLoginMessage(): LocalMessageRecord {
        Logger.info("ZalneZaEngine_ReminderMessageFactory","triggerUserLoginConfirmedMessage")
        // templateId becomes the message id. flushKey is set as both the topic name and the flush
        // key.
        val templateId = "user_login_guide"
        val flushKey = "user_education.fill_in_personalInfo.user_login_confirmed"
        val startTime = System.currentTimeMillis()    // milliseconds
        // The display window lasts five minutes: 5 * 60 * 1000 = 300,000 ms. For example, a start
        // of 1,000,000 gives an end of 1,300,000.
        val endTime = startTime + 5 * 60 * 1000
        // There are four background images, light and dark in each of the 2x4 and 2x2 sizes, and
        // each is stored under its matching key below.
        val backgroundImgUrl2x4 =
            "https://files.example/skillbot/icon/1672126836415_完成态浅色.png"
        val backgroundImgUrl2x2 =
            "https://files.example/skillbot/icon/1672038076890_output (1).png"
        val backgroundImgUrl2x2Dark =
                "https://files.example/skillbot/icon/1672038057382_output.png"

        val backgroundImgUrl2x4Dark =
            "https://files.example/skillbot/icon/1672126839065_完成态深色.png"
        // The builder sets priority 3 and caps impressions at one per day (unit DAY, unit number
        // 1, max count 1). A background tap opens TrackKeys.personalInfoIntent. Each size gets two
        // buttons: the first opens personalInfoIntent and the second opens userInfoIntent. One
        // display period is inserted at index 0 with priority 3, score 0.3 and the same
        // five-minute window. The 2x2 and 2x4 button lists are identical, so a change to one must
        // be copied to the other.
        val messageRecordEntity = LocalMessageRecord(
            MessageRecord.newBuilder()
                .setMessageId(templateId)
                .setTemplateType(MessageRecord.TEMPLATE_TYPE.PICTURE)
                .setBeginTime(startTime)
                .setEndTime(endTime)
                .setFeature("default")
                .setTriggerType(MessageRecord.MESSAGE_TRIGGER.MESSAGE_TRIGGER_UNKNOW)
                .setTopicName(flushKey)
                .putTemplateData(TITLE, "账号登录完成")
                .putTemplateData(TITLE_2X2, "账号登录完成")
                .putTemplateData(SUBTITLE, "填写信息，解锁更多体验")
                .putTemplateData(SUBTITLE_2X2, "填写信息，解锁更多体验")
                .putTemplateData(BG_IMG_2X4,backgroundImgUrl2x4)
                .putTemplateData(BG_IMG_2X2, backgroundImgUrl2x2)
                .putTemplateData(BG_IMG_2X2_DARK, backgroundImgUrl2x2Dark)
                .putTemplateData(BG_IMG_2X4_DARK, backgroundImgUrl2x4Dark)
                .putTemplateData(TEXT_COLOR,"#000000")
                .putTemplateData(TEXT_COLOR_DARK, "#FFFFFF")
                .setPriority(3)
                .addFreqControl(FreqControl.newBuilder().setUnitType(FreqControl.DateUnitType.DAY)
                    .setUnitNum(1).setMaxCnt(1)
                    .setType(FreqControl.FreqControlType.IMPRESSION))
                .setBackgroundButton(Button.newBuilder()
                    .setClickAction(
                        ClickAction.newBuilder()
                            .setJumpType(JumpType.INTENT)
                            .setValue(TrackKeys.personalInfoIntent)
                            .build()
                    )
                    .build())
                .addButtons22(Button.newBuilder()
                    .setClickAction(
                        ClickAction.newBuilder()
                            .setJumpType(JumpType.INTENT)
                            .setValue(TrackKeys.personalInfoIntent)
                            .build()
                    )
                    .setText("填写信息")
                    .setIcon(ICON_URL)
                    .setTextColor("#000000")
                    .setBackgroundColor("#FFFFFF")
                    .setIconColor("#0D84FF")
                    .setTextColorDark("#000000")
                    .setBackgroundColorDark("#FFFFFF")
                    .setIconDark(ICON_URL)
                    .setIconColorDark("#0D84FF"))
                .addButtons22(Button.newBuilder()
                    .setClickAction(
                        ClickAction.newBuilder()
                            .setJumpType(JumpType.INTENT)
                            .setValue(TrackKeys.userInfoIntent)
                            .build()
                    )
                    .setText("了解一下")
                    .setIcon(ICON_URL)
                    .setTextColor("#000000")
                    .setBackgroundColor("#FFFFFF")
                    .setIconColor("#05C575")
                    .setTextColorDark("#000000")
                    .setBackgroundColorDark("#FFFFFF")
                    .setIconDark(ICON_URL)
                    .setIconColorDark("#05C575"))
                .addButtons24(Button.newBuilder()
                    .setClickAction(
                        ClickAction.newBuilder()
                            .setJumpType(JumpType.INTENT)
                            .setValue(TrackKeys.personalInfoIntent)
                            .build()
                    )
                    .setText("填写信息")
                    .setIcon(ICON_URL)
                    .setTextColor("#000000")
                    .setBackgroundColor("#FFFFFF")
                    .setIconColor("#0D84FF")
                    .setTextColorDark("#000000")
                    .setBackgroundColorDark("#FFFFFF")
                    .setIconDark(ICON_URL)
                    .setIconColorDark("#0D84FF"))
                .addButtons24(Button.newBuilder()
                    .setClickAction(
                        ClickAction.newBuilder()
                            .setJumpType(JumpType.INTENT)
                            .setValue(TrackKeys.userInfoIntent)
                            .build()
                    )
                    .setText("了解一下")
                    .setIcon(ICON_URL)
                    .setTextColor("#000000")
                    .setBackgroundColor("#FFFFFF")
                    .setIconColor("#05C575")
                    .setTextColorDark("#000000")
                    .setBackgroundColorDark("#FFFFFF")
                    .setIconDark(ICON_URL)
                    .setIconColorDark("#05C575"))
                .setFlushKey(flushKey)
                .addMessageRecordPeriods(0, MessageRecordPeriod.newBuilder()
                    .setPriority(3).setScore(0.3).setBeginTime(startTime).setEndTime(endTime)
                    .build()
                )
        .build())

        // Returns the wrapped record to the caller.
        return messageRecordEntity
    }
}
