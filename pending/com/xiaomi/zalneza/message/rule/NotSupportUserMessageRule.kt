/*
 * Describes a fixed picture-template message with constant text and light/dark background images
 * given as template data. It has no background button, no buttons and no frequency control. Its
 * single period starts at a current-time read and ends 1 × 86400 × 1000 = 86,400,000 ms (24 hours)
 * after another such read.
 */
package com.xiaomi.zalneza.message.rule

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod

class NotSupportUserMessageRule : MessageRule() {

    /**
     * Topic and message id are the same constant, so every record built from this rule carries the
     * same id.
     */
    override fun getTopicName(): String = "user_login_reminder"
    override fun getMessageId(): String = "user_login_reminder"
    override fun getFeature(): String = "default"

    override fun getTemplateType(): MessageRecord.TEMPLATE_TYPE = MessageRecord.TEMPLATE_TYPE.PICTURE

    /**
     * A function, so each call takes a fresh current time; build() calls it once, so begin and end
     * come from that single call.
     */
    override fun getMessageRecordPeriodList(): List<MessageRecordPeriod> =
        mutableListOf(
            MessageRecordPeriod.newBuilder()
                .setPriority(5)
                .setScore(0.0)
                .setBeginTime(System.currentTimeMillis())
                .setEndTime(System.currentTimeMillis() + 1 * 86400 * 1000L)
                .build()
        )

    override fun getTemplateDataMap(): Map<String, String> = mapOf(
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
     * Returning null makes build() leave the background button unset.
     */
    override fun getBackgroundButton(): Button? = null

    companion object
}
