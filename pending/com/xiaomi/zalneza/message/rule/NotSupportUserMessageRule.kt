package com.xiaomi.zalneza.message.rule

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod

/**
 * Fixed prompt record with no click target; it carries only title, subtitle, images and text
 * colors.
 */
class NotSupportUserMessageRule : MessageRule() {

    override val topicName: String = "user_login_reminder"
    override val messageId = "user_login_reminder"
    override val feature = "default"

    override val templateType = MessageRecord.TEMPLATE_TYPE.PICTURE

    /**
     * A getter, so each read takes a fresh current time; build() reads it once, so begin and end
     * come from that single call.
     */
    override val messageRecordPeriodList: List<MessageRecordPeriod>
        get() = mutableListOf(
            MessageRecordPeriod.newBuilder()
                .setPriority(5)
                .setScore(0.0)
                .setBeginTime(System.currentTimeMillis())
                .setEndTime(System.currentTimeMillis() + 1 * 86400 * 1000L)
                .build()
        )

    override val templateDataMap = mapOf(
        "title" to "仅内测用户可体验该功能",
        "sub_title" to "如果你还未登录小米账号，请先登录",
        "bg_img_2x2" to "https://assets.example/shortcut/neice_2x2_tishi_01.png",
        "bg_img_2x2_dark" to "https://assets.example/shortcut/neice_2x2_tishi_01.png",
        "bg_img_2x4" to "https://assets.example/shortcut/neice_2x4_tishi_01.png",
        "bg_img_2x4_dark" to "https://assets.example/shortcut/neice_2x4_tishi_01.png",
        "text_color" to "#FFFFFF",
        "text_color_dark" to "#FFFFFF",
    )
    /**
     * Null here, so build() sets no background button.
     */
    override val backgroundButton: Button? = null

    companion object
}
