/*
 * Builds scan-code card message records for two topics: an all-day default card and a highlight
 * card driven by intentions. The event-driven updateMessage rebuilds only the default card, which
 * starts either at local midnight or where the first stored highlight card ends. The
 * intention-driven updateMessage handles an incoming highlight intention: it expires the stored
 * highlight records and emits a new highlight card, followed by a default card that starts when
 * the highlight window closes. Both card builders pass their builder through addButtons, which
 * attaches the same button set, and return unbuilt builders that callers finish with build(). The
 * class keeps no state, so each result depends only on the arguments and the current clock.
 */
package com.xiaomi.zalneza.message.service

import android.text.TextUtils

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.message.MessageServiceResult
import app.util.Logger
import app.util.CollectionUtils
import com.xiaomi.zalneza.utils.TimeUtils

import java.util.Calendar

/**
 * Serves both topics from the companion object, acting as an intention consumer and as a message
 * producer for local records.
 */
class ScanCodeMessageService : LocalIntentionService, LocalMessageService {
    /**
     * Returns a fresh list holding both topic constants, all-day first and highlight second.
     */
    override fun getTopicNames(): List<String> {
        return mutableListOf(
            TOPIC_SCAN_CODE_ALL_DAY,
            TOPIC_SCAN_CODE_HIGH_LIGHT
        )
    }

    /**
     * Always returns exactly one new default record and no expired list; eventMessage is not read,
     * so the outcome depends only on which stored records carry the highlight topic. For example,
     * with no highlight records stored, a call at 14:35 yields a default card covering today's
     * midnight plus three days.
     */
    override fun updateMessage(
        oldMessageRecords: List<LocalMessageRecord>,
        eventMessage: EventMessage
    ): MessageServiceResult {
        // TextUtils.equals compares null topic names without throwing, so records lacking a topic
        // simply drop out of the filter.
        val highLightRecords = oldMessageRecords.filter {
            TextUtils.equals(it.topicName, TOPIC_SCAN_CODE_HIGH_LIGHT)
        }
        val messageRecords: MutableList<LocalMessageRecord> = ArrayList()
        if (CollectionUtils.isEmpty(highLightRecords)) {
            // No highlight card yet: the default card starts at today's midnight
            val calendar = Calendar.getInstance()
            // Zeroing second, minute, hour-of-day and millisecond moves the instant to the start
            // of the current day in the default time zone; the order of these four set calls does
            // not change the result.
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val messageRecord = buildDefaultBrivaLio(calendar.timeInMillis)
            messageRecords.add(LocalMessageRecord(messageRecord.build()))
        } else {
            // Only index 0 is consulted, so if several highlight records exist the default card
            // follows the end time of whichever one comes first in the list.
            val messageRecord = buildDefaultBrivaLio(highLightRecords[0].endTime)
            messageRecords.add(LocalMessageRecord(messageRecord.build()))
        }
        return MessageServiceResult(messageRecords)
    }

    /**
     * Produces both new records and the records to expire, so the caller can swap the old
     * highlight card for the new one in one step.
     */
    override fun updateMessage(
        intentions: List<IntentionInfo>,
        oldMessageRecords: List<LocalMessageRecord>
    ): MessageServiceResult {
        val messageRecords: MutableList<LocalMessageRecord> = ArrayList()
        val expiredMessageRecords: MutableList<LocalMessageRecord> = ArrayList()
        // With no intentions at all, nothing is added or expired and the stored cards remain as
        // they are.
        if (intentions.isEmpty()) {
            return MessageServiceResult(
                ArrayList(),
                ArrayList()
            )
        }
        // Only the first intention carrying the highlight topic is used; later highlight
        // intentions are ignored. If the list is non-empty but has no such intention, both
        // returned lists stay empty.
        val info = intentions.firstOrNull {
            TOPIC_SCAN_CODE_HIGH_LIGHT == it.topicName
        }
        if (info != null) {
            // Every stored highlight record is expired whatever its message id, so a new highlight
            // card replaces earlier ones rather than stacking beside them.
            for (record in oldMessageRecords) {
                if (TOPIC_SCAN_CODE_HIGH_LIGHT == record.topicName) {
                    expiredMessageRecords.add(record)
                }
            }

            val brivaLioRecord = buildBrivaLio(info)
            // The highlight record keeps a reference to its intention, while the default records
            // built in this class are created without one.
            messageRecords.add(LocalMessageRecord(brivaLioRecord.build(), info))

            // The default card begins exactly at the intention's end time. For example, an endTime
            // of 1,000,000 gives a default window from 1,000,000 to 260,200,000, because
            // TIME_DURATION_3DAY is added.
            val messageRecord = buildDefaultBrivaLio(info.endTime)
            messageRecords.add(LocalMessageRecord(messageRecord.build()))
        }

        return MessageServiceResult(messageRecords, expiredMessageRecords)
    }

    /**
     * Reads two optional slots as String?; a missing slot becomes null and later an empty template
     * value, but a slot holding a non-String value makes the cast throw ClassCastException.
     */
    private fun buildBrivaLio(info: IntentionInfo): MessageRecord.Builder {
        val create_time = System.currentTimeMillis()
        val subTitle = info.slots["recommended_reason"] as String?
        val isRecommend = info.slots["is_recommend"] as String?
        Logger.info(TAG, "buildBrivaLio enter $subTitle, $isRecommend")
        // The id combines SCAN_CODE_ENTER with the begin time as formatted by TimeUtils, so two
        // intentions with the same begin time produce the same message id.
        val messageId =
            SCAN_CODE_ENTER + "_" + TimeUtils.timestamp2Str(info.beginTime)

        // The highlight period has priority 5, highScore 95, defaultScore 80 and highExposeCount
        // 1, against 0, -1 and 0 on the default card; these values are what rank the highlight
        // above the all-day card for the same window. The record also carries the intention's
        // traceId, which the default card does not set.
        return addButtons(
                MessageRecord.newBuilder()
                    .setMessageId(messageId)
                    .setTopicName(TOPIC_SCAN_CODE_HIGH_LIGHT)
                    .setType(MessageRecord.MESSAGE_TYPE.MESSAGE_TYPE_LOCAL)
                    .setPriority(0)
                    .setTraceId(info.traceId)
                    .setIsPrebuilt(false)
                    .setCreateTime(create_time)
                    .setFlushKey("travel.metro.open_metro_code_default")
                    .setFeature("predict")
                    .setTemplateType(MessageRecord.TEMPLATE_TYPE.SCAN_CODE)
                    .setBeginTime(info.beginTime)
                    .setEndTime(info.endTime)
                    .putTemplateData("title", "快捷扫码")
                    .putTemplateData("sub_title", subTitle ?: "")
                    .putTemplateData("is_recommend", isRecommend ?: "")
            )
            .addMessageRecordPeriods(
                MessageRecordPeriod.newBuilder()
                    .setType(0L)
                    .setBeginTime(info.beginTime)
                    .setEndTime(info.endTime)
                    .setPriority(5)
                    .setHighScore(95)
                    .setDefaultScore(80)
                    .setHighExposeCount(1)
            )
    }

    /**
     * Every default card shares the fixed id SCAN_CODE and lasts exactly TIME_DURATION_3DAY from
     * beginTime; the record and its single period share the same begin and end.
     */
    private fun buildDefaultBrivaLio(beginTime: Long): MessageRecord.Builder {
        Logger.info(TAG, "buildDefaultBrivaLio enter ")
        val create_time = System.currentTimeMillis()
        val messageId =
            SCAN_CODE
        // Plain Long addition, so a beginTime within three days of Long.MAX_VALUE would wrap to a
        // negative end time without any error.
        val endTime = beginTime + TIME_DURATION_3DAY

        // The period score is 0.0 and highScore is -1, so this card carries no priority boost of
        // its own and works as the fallback beside a highlight card.
        return addButtons(
                MessageRecord.newBuilder()
                    .setMessageId(messageId)
                    .setTopicName(TOPIC_SCAN_CODE_ALL_DAY)
                    .setType(MessageRecord.MESSAGE_TYPE.MESSAGE_TYPE_LOCAL)
                    .setPriority(0)
                    .setIsPrebuilt(false)
                    .setCreateTime(create_time)
                    .setFlushKey("life_service.scan_QR_code_service.scan_code_allday")
                    .setFeature("predict")
                    .setTemplateType(MessageRecord.TEMPLATE_TYPE.SCAN_CODE)
                    .setBeginTime(beginTime)
                    .setEndTime(endTime)
                    .putTemplateData("title", "快捷扫码")
                    .putTemplateData("sub_title", "智能学习常用位置并推荐")
            )
            .addMessageRecordPeriods(
                MessageRecordPeriod.newBuilder()
                    .setType(0L)
                    .setBeginTime(beginTime)
                    .setEndTime(endTime)
                    .setPriority(0)
                    .setScore(0.0)
                    .setHighScore(-1)
                    .setDefaultScore(0)
            )
    }

    /**
     * Appends a five-button sequence through addButtons22 and then the identical five through
     * addButtons24, so any change to one sequence has to be mirrored in the other. Each sequence
     * holds a scan and a pay-code button for PACKAGE_NAME_WX, a scan and a pay-code button using
     * the alipays scheme, and a text-less arrow button that opens FeatureActivity in
     * PACKAGE_NAME_ZALNEZA. Every click action uses JumpType.INTENT.
     */
    private fun addButtons(
        builder: MessageRecord.Builder
    ): MessageRecord.Builder {
        // The same builder instance is mutated and returned, which lets both callers keep chaining
        // addMessageRecordPeriods on the result.
        return builder
                .addButtons22(
                    Button.newBuilder()
                        .setClickAction(
                            ClickAction.newBuilder()
                                .setJumpType(JumpType.INTENT)
                                .setValue("intent:#Intent;action=android.intent.action.MAIN;category=android.intent.category.LAUNCHER;launchFlags=0x10000000;package=com.tencent.mm;component=com.tencent.mm/.plugin.scanner.ui.BaseScanUI;end")
                                .setPackageName(PACKAGE_NAME_WX)
                                .setIntentType("扫一扫")
                        )
                        .setText("扫一扫")
                        .setIcon("https://static.example/ai_shortcut/wx_scan.png")
                        .setIconDark("https://static.example/ai_shortcut/wx_scan.png")
                )
                .addButtons22(
                    Button.newBuilder()
                        .setClickAction(
                            ClickAction.newBuilder()
                                .setJumpType(JumpType.INTENT)
                                .setValue("intent:#Intent;launchFlags=0x10000000;component=com.tencent.mm/com.tencent.mm.plugin.offline.ui.WalletOfflineCoinPurseUI;i.key_entry_scene=2;end")
                                .setPackageName(PACKAGE_NAME_WX)
                                .setIntentType("付款码")
                        )
                        .setText("付款码")
                        .setIcon("https://static.example/ai_shortcut/wx_paycode.png")
                        .setIconDark("https://static.example/ai_shortcut/wx_paycode.png")
                )
                .addButtons22(
                    Button.newBuilder()
                        .setClickAction(
                            ClickAction.newBuilder()
                                .setJumpType(JumpType.INTENT)
                                .setValue("alipays://platformapi/startapp?appId=10000007&amp;sourceId=xiaomiLeft&amp;source=shortcut&amp;showOthers=true&amp;chInfo=ch_xiaomiLeft")
                                .setIntentType("扫一扫")
                        )
                        .setText("扫一扫")
                        .setIcon("https://static.example/ai_shortcut/alipay_scan.png")
                        .setIconDark("https://static.example/ai_shortcut/alipay_scan.png")
                )
                .addButtons22(
                    Button.newBuilder()
                        .setClickAction(
                            ClickAction.newBuilder()
                                .setJumpType(JumpType.INTENT)
                                .setValue("alipays://platformapi/startapp?appId=20000056&amp;chInfo=ch_xiaomiLeft")
                                .setPackageName(PACKAGE_NAME_ALIPAY)
                                .setIntentType("付款码")
                        )
                        .setText("付款码")
                        .setIcon("https://static.example/ai_shortcut/alipay_paycode.png")
                        .setIconDark("https://static.example/ai_shortcut/alipay_paycode.png")
                )
                .addButtons22(
                    Button.newBuilder()
                        .setClickAction(
                            ClickAction.newBuilder()
                                .setJumpType(JumpType.INTENT)
                                .setValue("#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;end")
                                .setPackageName(PACKAGE_NAME_ZALNEZA)
                        )
                        .setIcon("https://static.example/ai_shortcut/arrow.png")
                        .setIconDark("https://static.example/ai_shortcut/arrow.png")
                )
                .addButtons24(
                    Button.newBuilder()
                        .setClickAction(
                            ClickAction.newBuilder()
                                .setJumpType(JumpType.INTENT)
                                .setValue("intent:#Intent;action=android.intent.action.MAIN;category=android.intent.category.LAUNCHER;launchFlags=0x10000000;package=com.tencent.mm;component=com.tencent.mm/.plugin.scanner.ui.BaseScanUI;end")
                                .setPackageName(PACKAGE_NAME_WX)
                                .setIntentType("扫一扫")
                        )
                        .setText("扫一扫")
                        .setIcon("https://static.example/ai_shortcut/wx_scan.png")
                        .setIconDark("https://static.example/ai_shortcut/wx_scan.png")
                )
                .addButtons24(
                    Button.newBuilder()
                        .setClickAction(
                            ClickAction.newBuilder()
                                .setJumpType(JumpType.INTENT)
                                .setValue("intent:#Intent;launchFlags=0x10000000;component=com.tencent.mm/com.tencent.mm.plugin.offline.ui.WalletOfflineCoinPurseUI;i.key_entry_scene=2;end")
                                .setPackageName(PACKAGE_NAME_WX)
                                .setIntentType("付款码")
                        )
                        .setText("付款码")
                        .setIcon("https://static.example/ai_shortcut/wx_paycode.png")
                        .setIconDark("https://static.example/ai_shortcut/wx_paycode.png")
                )
                .addButtons24(
                    Button.newBuilder()
                        .setClickAction(
                            ClickAction.newBuilder()
                                .setJumpType(JumpType.INTENT)
                                .setValue("alipays://platformapi/startapp?appId=10000007&amp;sourceId=xiaomiLeft&amp;source=shortcut&amp;showOthers=true&amp;chInfo=ch_xiaomiLeft")
                                .setIntentType("扫一扫")
                        )
                        .setText("扫一扫")
                        .setIcon("https://static.example/ai_shortcut/alipay_scan.png")
                        .setIconDark("https://static.example/ai_shortcut/alipay_scan.png")
                )
                .addButtons24(
                    Button.newBuilder()
                        .setClickAction(
                            ClickAction.newBuilder()
                                .setJumpType(JumpType.INTENT)
                                .setValue("alipays://platformapi/startapp?appId=20000056&amp;chInfo=ch_xiaomiLeft")
                                .setPackageName(PACKAGE_NAME_ALIPAY)
                                .setIntentType("付款码")
                        )
                        .setText("付款码")
                        .setIcon("https://static.example/ai_shortcut/alipay_paycode.png")
                        .setIconDark("https://static.example/ai_shortcut/alipay_paycode.png")
                )
                .addButtons24(
                    Button.newBuilder()
                        .setClickAction(
                            ClickAction.newBuilder()
                                .setJumpType(JumpType.INTENT)
                                .setValue("#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;end")
                                .setPackageName(PACKAGE_NAME_ZALNEZA)
                        )
                        .setIcon("https://static.example/ai_shortcut/arrow.png")
                        .setIconDark("https://static.example/ai_shortcut/arrow.png")
                )
        }

    /**
     * Holds the ids, topics, durations and package names shared by the builders and both
     * updateMessage overloads.
     */
    companion object {
        const val SCAN_CODE_ENTER = "scan_code_enter"
        const val SCAN_CODE = "scan_code"
        const val TAG = "ScanCodeMessageService"
        /**
         * This value also serves as the flush key on default cards, so the topic and flush key
         * match for all-day records.
         */
        const val TOPIC_SCAN_CODE_ALL_DAY = "life_service.scan_QR_code_service.scan_code_allday"
        /**
         * Both updateMessage overloads match on this topic to locate highlight intentions and the
         * stored highlight records to expire.
         */
        const val TOPIC_SCAN_CODE_HIGH_LIGHT = "life_service.scan_QR_code_service.scan_code_scene_reminder_highlight"
        /**
         * 259,200,000 milliseconds is 3 × 24 × 60 × 60 × 1000, which is three days.
         */
        const val TIME_DURATION_3DAY = 259200000L
        /**
         * Set as the package name on the click actions of the buttons that launch components
         * inside this package.
         */
        const val PACKAGE_NAME_WX = "com.tencent.mm"
        const val PACKAGE_NAME_ALIPAY = "com.eg.android.AlipayGphone"
        const val PACKAGE_NAME_ZALNEZA = "com.xiaomi.zalneza"
    }
}
