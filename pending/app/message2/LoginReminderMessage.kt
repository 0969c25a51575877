package app.message2

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod

/**
 * 内测用户，登录提醒
 */
class LoginReminderMessage : AbstractMessageRecordBuilder() {
    override val templateType: com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord.TEMPLATE_TYPE
        get() = com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord.TEMPLATE_TYPE.PICTURE
    override val topicName: String
        get() = "user_login_reminder"
    override val feature: String
        get() = "default"
    override val backgroundButton: com.xiaomi.ai.recommender.framework.soulmate.common.api.Button?
        get() = null

    override val messageId: String
        get() = "user_login_reminder"

    /**
     * This getter runs on each read, so every build gets a fresh window starting now. The window
     * is 1000*60*60*24 = 86,400,000 ms, or 24 hours. The two clock reads can differ slightly.
     */
    override val messageRecordPeriods: List<MessageRecordPeriod>
        get() = listOf(
            MessageRecordPeriod.newBuilder()
                .setPriority(5)
                .setScore(0.0)
                .setBeginTime(System.currentTimeMillis())
                .setEndTime(System.currentTimeMillis() + 1000 * 60 * 60 * 24.toLong())
                .build()
        )

    /**
     * The dark-mode keys repeat the light-mode images and text colour, so the card looks the same
     * in both modes.
     */
    override val templateData: Map<String, String>
        get() = mapOf(
            "title" to "仅内测用户可体验该功能",
            "sub_title" to "如果你还未登录小米账号，请先登录",
            "bg_img_2x2" to
                "https://cdn.example/ai_shortcut/suggestion/neice_2x2_tishi_01.png",
            "bg_img_2x2_dark" to
                "https://cdn.example/ai_shortcut/suggestion/neice_2x2_tishi_01.png",
            "bg_img_2x4" to
                "https://cdn.example/ai_shortcut/suggestion/neice_2x4_tishi_01.png",
            "bg_img_2x4_dark" to
                "https://cdn.example/ai_shortcut/suggestion/neice_2x4_tishi_01.png",
            "text_color" to "#FFFFFF",
            "text_color_dark" to "#FFFFFF"
        )

    companion object
}
