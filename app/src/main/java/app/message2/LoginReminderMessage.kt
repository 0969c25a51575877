/*
 * Supplies a fixed login reminder card to the record builder. It is a picture template whose topic
 * and message id share one name, with one period valid for a day from build time, and fixed text,
 * images and colors.
 */
package app.message2

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod

/**
 * 内测用户，登录提醒
 */
class LoginReminderMessage : AbstractMessageRecordBuilder() {
    override fun getTemplateType(): com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord.TEMPLATE_TYPE = com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord.TEMPLATE_TYPE.PICTURE
    override fun getTopicName(): String = "user_login_reminder"
    override fun getFeature(): String = "default"
    override fun getBackgroundButton(): com.xiaomi.ai.recommender.framework.soulmate.common.api.Button? = null

    override fun getMessageId(): String = "user_login_reminder"

    /**
     * The list is rebuilt on each call, so every buildRecord gets fresh times. 24.toLong() makes
     * the product Long: 3,600,000 times 24 gives 86,400,000 ms, which is one day. The two
     * currentTimeMillis reads are separate, so the span may exceed a day by a few milliseconds.
     */
    override fun getMessageRecordPeriods(): List<MessageRecordPeriod> = listOf(
            MessageRecordPeriod.newBuilder()
                .setPriority(5)
                .setScore(0.0)
                .setBeginTime(System.currentTimeMillis())
                .setEndTime(System.currentTimeMillis() + 1000 * 60 * 60 * 24.toLong())
                .build()
        )

    /**
     * Light and dark variants use the same images and the same white text color.
     */
    override fun getTemplateData(): Map<String, String> = mapOf(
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
