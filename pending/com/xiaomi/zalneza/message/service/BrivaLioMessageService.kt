/*
 * Turns metro-code intentions of two topics into local message records and reports which stored
 * records to drop. updateMessage takes the first intention of each topic. It builds an rc04 record
 * through buildLocationBrivaLio and a default record through buildDefaultBrivaLio, and returns
 * them with the deletions in one MessageServiceResult. The default record's window is moved to
 * start where the rc04 window ends. The rc04 window comes from the current rc04 intention or,
 * without one, from the first stored rc04 record. Both builders return unbuilt
 * MessageRecord.Builder objects that updateMessage builds and wraps with their intention.
 */
package com.xiaomi.zalneza.message.service

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.message.MessageServiceResult
import app.util.Logger
import com.xiaomi.zalneza.utils.TimeUtils

class BrivaLioMessageService : LocalIntentionService {
    /**
     * These topic literals are also matched in updateMessage and set on the built records, so a
     * change here must be made there too.
     */
    override fun getTopicNames(): MutableList<String> {
        return mutableListOf(
            "travel.metro.open_metro_code_rc04",
            "travel.metro.open_metro_code_default"
        )
    }

    override fun updateMessage(intentions: List<IntentionInfo>, oldMessageRecords: List<LocalMessageRecord>): MessageServiceResult {
        // An empty intention list yields an empty result, so no stored record is deleted even if
        // some exist.
        if (intentions.isNotEmpty()) {
            val newMessageRecords = ArrayList<LocalMessageRecord>()
            // Only the first intention of each topic is used; later intentions with the same topic
            // are ignored.
            val brivaLioRc04 = intentions.firstOrNull { it.topicName == "travel.metro.open_metro_code_rc04" }
            val brivaLioDefault = intentions.firstOrNull { it.topicName == "travel.metro.open_metro_code_default" }
            val deleteMessageRecords = ArrayList<LocalMessageRecord>()
            // A new rc04 intention replaces every stored rc04 record; without one, no stored
            // record of either topic is deleted.
            if (brivaLioRc04 != null) {
                oldMessageRecords.forEach {
                    if (it.topicName == "travel.metro.open_metro_code_rc04") {
                        deleteMessageRecords.add(it)
                    }
                }
                // Stored default records are deleted only when no default intention came in
                // alongside the rc04 one; when a default intention is present they are not added
                // to the delete list.
                if (brivaLioDefault == null) {
                    oldMessageRecords.forEach {
                        if (it.topicName == "travel.metro.open_metro_code_default") {
                            Logger.info("BrivaLioMessageService", "travel.metro.open_metro_code_default")
                            deleteMessageRecords.add(it)
                        }
                    }
                }
                // The rc04 record's window is exactly the intention's beginTime to endTime.
                val messageRecord = buildLocationBrivaLio(intention = brivaLioRc04)
                val localMessageRecord = LocalMessageRecord(messageRecord.build(), brivaLioRc04)
                newMessageRecords.add(localMessageRecord)
            }
            if (brivaLioDefault != null) {
                // The intention's own window is the default and is replaced below whenever an rc04
                // end time is known.
                var beginTime: Long = brivaLioDefault.beginTime
                var endTime: Long = brivaLioDefault.endTime
                if (brivaLioRc04 != null) {
                    beginTime = brivaLioRc04.endTime
                    // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day; an rc04 endTime of 1,000,000
                    // gives a default window of 1,000,000 to 87,400,000.
                    endTime = brivaLioRc04.endTime + 24 * 60 * 60 * 1000
                } else {
                    // With no current rc04 intention, stored rc04 records supply the end time; if
                    // there are none, the default intention's own window is kept.
                    val oldIntentions = ArrayList<LocalMessageRecord>()
                    oldMessageRecords.forEach {
                        if (it.topicName == "travel.metro.open_metro_code_rc04") {
                            oldIntentions.add(it)
                        }
                    }
                    if (oldIntentions.isNotEmpty()) {
                        // buildLocationBrivaLio adds exactly one period, whose endTime equals the
                        // rc04 intention's endTime, so this reads the stored rc04 window's end.
                        val msg = (oldIntentions[0].messageRecord.messageRecordPeriodsList[0] as MessageRecordPeriod)
                        beginTime = msg.endTime
                        endTime = msg.endTime + 24 * 60 * 60 * 1000
                    }
                }
                val messageRecord = buildDefaultBrivaLio(beginTime, endTime, brivaLioDefault)
                val localMessageRecord = LocalMessageRecord(messageRecord.build(), brivaLioDefault)
                newMessageRecords.add(localMessageRecord)
            }
            Logger.info("BrivaLioMessageService", "brivaLioDefault = $brivaLioDefault , brivaLioRc04 = $brivaLioRc04")
            // New records hold at most one rc04 and one default record, in that order.
            return MessageServiceResult(newMessageRecords, deleteMessageRecords)
        }
        return MessageServiceResult()
    }

    private fun buildLocationBrivaLio(intention: IntentionInfo): MessageRecord.Builder {
        // Each slot is cast to a nullable String, and every missing slot becomes an empty string
        // in the template data or click action.
        val address = intention.slots["address"] as String?
        val info = intention.slots["info"] as String?
        val fenceId = intention.slots["fenceId"] as String?
        val packageName = intention.slots["packageName"] as String?
        val deeplink = intention.slots["intent"] as String?
        val messageId = "metro_code_enter_" + TimeUtils.timestamp2Str(intention.beginTime)
        val now = System.currentTimeMillis()
        // The message id is built from the intention's beginTime via TimeUtils, so two rc04
        // intentions with the same begin time get the same id. The single period scores 98 from
        // beginTime until 10 * 60 * 1000 = 600,000 ms later, and 80 after that.
        val builder = MessageRecord.newBuilder()
            .setMessageId(messageId)
            .setTopicName("travel.metro.open_metro_code_rc04")
            .setType(MessageRecord.MESSAGE_TYPE.MESSAGE_TYPE_LOCAL)
            .setTriggerType(MessageRecord.MESSAGE_TRIGGER.MESSAGE_TRIGGER_EVENT)
            .setPriority(3)
            .setTraceId(intention.traceId)
            .setIsPrebuilt(false)
            .setCreateTime(now)
            .setFlushKey("travel.metro.open_metro_code_rc04")
            .setFeature("metro_code")
            .setTemplateType(MessageRecord.TEMPLATE_TYPE.METRO)
            .setBeginTime(intention.beginTime)
            .setEndTime(intention.endTime)
            .putTemplateData("title", "\u4fbf\u6377\u4e58\u8f66\u7801")
            .putTemplateData("sub_title", "\u4e00\u952e\u8fdb\u51fa\u7ad9")
            .putTemplateData("address", address ?: "")
            .putTemplateData("info", info ?: "")
            .putTemplateData("info_2x2", info ?: "")
            .putTemplateData("fenceId", fenceId ?: "")
            .addButtons(
                Button.newBuilder()
                    .setText("\u4e58\u8f66\u7801")
                    .setClickAction(
                        ClickAction.newBuilder()
                            .setJumpType(JumpType.INTENT)
                            .setValue(deeplink ?: "")
                            .setPackageName(packageName ?: "")
                    )
            )
            .setBackgroundButton(
                Button.newBuilder().setClickAction(
                    ClickAction.newBuilder()
                        .setJumpType(JumpType.INTENT)
                        .setValue("intent:#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;S.feature_type=metro_code;end"))
            )
            .addMessageRecordPeriods(
                MessageRecordPeriod.newBuilder()
                    .setType(0)
                    .setBeginTime(intention.beginTime)
                    .setEndTime(intention.endTime)
                    .setPriority(5)
                    .setHighScore(98)
                    .setHighBeginTime(intention.beginTime)
                    .setHighEndTime(intention.beginTime + 10 * 60 * 1000)
                    .setDefaultScore(80)
            )
        Logger.info("BrivaLioMessageService", "buildLocationBrivaLio enter")
        return builder
    }

    private fun buildDefaultBrivaLio(beginTime: Long, endTime: Long, intention: IntentionInfo): MessageRecord.Builder {
        // Unlike the rc04 record, the message id, the address, info and fenceId template values
        // and the background button's text and colours are fixed. Only traceId, packageName and
        // the intent slot come from the intention, and the window comes from the caller.
        val now = System.currentTimeMillis()
        // Its period has priority 0, high score -1 and default score 0, all lower than the rc04
        // period's 5, 98 and 80, and no trigger type is set.
        val packageName = intention.slots["packageName"] as String?
        val deeplink = intention.slots["intent"] as String?
        val builder = MessageRecord.newBuilder()
            .setMessageId("mertro_code")
            .setTopicName("travel.metro.open_metro_code_default")
            .setType(MessageRecord.MESSAGE_TYPE.MESSAGE_TYPE_LOCAL)
            .setPriority(3)
            .setTraceId(intention.traceId)
            .setIsPrebuilt(false)
            .setCreateTime(now)
            .setFlushKey("travel.metro.open_metro_code_default")
            .setFeature("metro_code")
            .setTemplateType(MessageRecord.TEMPLATE_TYPE.METRO)
            .setBeginTime(beginTime)
            .setEndTime(endTime)
            .putTemplateData("title", "\u4fbf\u6377\u4e58\u8f66\u7801")
            .putTemplateData("sub_title", "\u4e00\u952e\u8fdb\u51fa\u7ad9")
            .putTemplateData("address", "")
            .putTemplateData("info", "\u667a\u80fd\u611f\u77e5\u5e38\u7528\u7ad9\u70b9")
            .putTemplateData("info_2x2", "\u611f\u77e5\u5e38\u7528\u7ad9\u70b9")
            .putTemplateData("fenceId", "兜底")
            .addButtons(
                Button.newBuilder()
                    .setText("\u4e58\u8f66\u7801")
                    .setClickAction(
                        ClickAction.newBuilder()
                            .setJumpType(JumpType.INTENT)
                            .setValue(deeplink ?: "")
                            .setPackageName(packageName ?: "")
                    )
            )
            .setBackgroundButton(
                Button.newBuilder().setClickAction(
                    ClickAction.newBuilder()
                        .setJumpType(JumpType.INTENT)
                        .setValue("intent:#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;S.feature_type=metro_code;end"))
                    .setText("\u4e86\u89e3\u8be5\u529f\u80fd")
                    .setTextColor("#0D84FF")
                    .setBackgroundColor("#1A0D84FF")
                    .setTextColorDark("#E6FFFFFF")
                    .setBackgroundColorDark("#1AFFFFFF")
            )
            .addMessageRecordPeriods(
                MessageRecordPeriod.newBuilder()
                    .setType(0)
                    .setBeginTime(beginTime)
                    .setEndTime(endTime)
                    .setPriority(0)
                    .setHighScore(-1)
                    .setDefaultScore(0)
            )
        Logger.info("BrivaLioMessageService", "buildDefaultBrivaLio enter")
        return builder
    }
}
