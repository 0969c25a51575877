/*
 * Merges cloud intentions into message templates for six commute topics. updateMessage groups
 * intentions, new records and old records by topic. When a topic has both an intention and a new
 * record, it fills the first new record with the first intention's navigation package and time
 * window. That record goes to updateMessages. If either is missing, the topic's old records are
 * carried into oldMessages instead.
 */
package com.xiaomi.zalneza.message.service

import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.message.MessageServiceResult
import app.util.Logger

class TravelSceneMessageService : CloudIntentionService {

    companion object {
        private const val TAG = "TravelSceneMessageService"
    }

    override fun getTopicNames(): List<String> {
        return mutableListOf<String>(
            "travel.commute.drive_home_before_boarding_reminder_rc04", "travel.commute.drive_work_before_boarding_reminder_rc04",
            "travel.commute.go_to_work_by_public_transport_reminder", "travel.commute.go_to_work_by_public_transport_with_abnormal_weather_reminder",
            "travel.commute.go_to_work_by_public_transport_with_traffic_jam_reminder", "travel.commute.after_work_by_public_transport_reminder"
        )
    }

    override fun updateMessage(intentions: List<IntentionInfo>, newMessageRecords: List<LocalMessageRecord>,
                               oldMessageRecords: List<LocalMessageRecord>): MessageServiceResult {
        val resultUniqueMessages = ArrayList<LocalMessageRecord>()
        val resultCommonMessages = ArrayList<LocalMessageRecord>()
        // The loop runs in getTopicNames order, which fixes the output order. Records whose topic
        // is not listed are dropped.
        for (topicName in getTopicNames()) {
            val currentIntentions = intentions.filter {
                it.topicName == topicName
            }
            val currentNewMessages = newMessageRecords.filter {
                it.topicName == topicName
            }
            val currentOldMessages = oldMessageRecords.filter {
                it.topicName == topicName
            }

            Logger.info(TAG, "updateMessageByTopic topicName = ${topicName}, currentIntentions = ${currentIntentions.size}, currentNewMessages = ${currentNewMessages.size}, currentOldMessages = ${currentOldMessages.size}")
            // For example, a topic with an intention, no new record and two old records passes
            // both old records through unchanged.
            if (currentIntentions.isEmpty() || currentNewMessages.isEmpty()) {
                if (currentOldMessages.isNotEmpty()) {
                    resultCommonMessages.addAll(currentOldMessages)
                }
            } else {
                // Extra intentions or new records for the same topic are ignored.
                resultUniqueMessages.add(updateMessage(currentNewMessages[0], currentIntentions[0]))
            }
        }
        return MessageServiceResult(updateMessages = resultUniqueMessages, oldMessages = resultCommonMessages)
    }

    /**
     * The passed record is modified in place, since its messageRecord is reassigned, and the same
     * object is returned. The caller's entry in newMessageRecords therefore changes too.
     */
    private fun updateMessage(localMessageRecord: LocalMessageRecord,
                              intentRegResult: IntentionInfo): LocalMessageRecord {
        val messageRecordBuilder = localMessageRecord.messageRecord.toBuilder()
        // A missing or null slot becomes "", which leaves the background button untouched.
        val packageName = intentRegResult.slots["nav_pkg_name"] as String? ?: ""
        // 更新包名
        if (packageName.isNotEmpty()) {
            val companyBtn = localMessageRecord.messageRecord.backgroundButton.toBuilder()
            val clickAction =
                localMessageRecord.messageRecord.backgroundButton.clickAction.toBuilder()
            // Every "${PACKAGE_NAME}" occurrence is replaced case-sensitively. For example,
            // "open:${PACKAGE_NAME}" with "a.b" becomes "open:a.b".
            val value = localMessageRecord.messageRecord.backgroundButton.clickAction.value
            messageRecordBuilder.backgroundButton = companyBtn.setClickAction(
                clickAction.setValue(
                    value.replace("\${PACKAGE_NAME}", packageName, false)
                ).build()
            ).build()
        }
        // 更新时间
        val messageRecordPeriodsList = localMessageRecord.messageRecord.messageRecordPeriodsList
        // The periods were read from the built record before this clear, so they survive to be
        // re-added.
        val messageTime = messageRecordBuilder.clearMessageRecordPeriods()
        val newPeriodsList = messageRecordPeriodsList
            .map { period ->
                period.toBuilder().apply {
                    // Only the times are replaced, and every other field of each period is kept.
                    beginTime = intentRegResult.beginTime
                    endTime = intentRegResult.endTime
                }.build()
            }
        messageTime.addAllMessageRecordPeriods(newPeriodsList)
        localMessageRecord.messageRecord = messageRecordBuilder.build()
        return localMessageRecord
    }

}
