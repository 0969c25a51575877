/*
 * Patches travel reminder records with the navigation app's package name carried by an intention.
 * For each topic in topics, buildResult groups the intentions, new records and old records by
 * topic name. When both an intention and a new record exist, it rewrites the first new record's
 * background button link through applyNavPackage; otherwise it keeps that topic's old records.
 */
package app.reminder.message

import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo
import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.util.Logger
import app.message.MessageServiceResult

/**
 * 出行导航包名
 */
class TravelReminderUpdater : IntentionMessageService {
    companion object {
    }

    /**
     * 更新导航包
     */
    private fun applyNavPackage(localMessageRecord: LocalMessageRecord, intentionInfo: IntentionInfo): LocalMessageRecord {
        val builder = localMessageRecord.messageRecord.toBuilder()
        // A missing slot becomes empty through orEmpty and leaves the link untouched.
        val packageName = (intentionInfo.slots["nav_pkg_name"] as String?).orEmpty()
        if (packageName.isNotEmpty()) {
            val buttonBuilder = localMessageRecord.messageRecord.backgroundButton.toBuilder()
            val clickActionBuilder = localMessageRecord.messageRecord.backgroundButton.clickAction.toBuilder()
            val value = localMessageRecord.messageRecord.backgroundButton.clickAction.value
            // Every literal ${PACKAGE_NAME} in the click value is replaced, matching case exactly.
            // For example, a nav_pkg_name of com.example.nav turns pkg=${PACKAGE_NAME} into
            // pkg=com.example.nav.
            val newValue = value.replace("\${PACKAGE_NAME}", packageName, false)

            builder.setBackgroundButton(
                buttonBuilder.setClickAction(
                    clickActionBuilder.setValue(newValue).build()
                ).build()
            )
        }
        // Runs even when no package was set. It writes the rebuilt message back into the passed
        // record, which is returned as the same object.
        localMessageRecord.messageRecord = builder.build()
        return localMessageRecord
    }

    override fun buildResult(
        intentions: List<IntentionInfo>,
        newMessageRecords: List<LocalMessageRecord>,
        oldMessageRecords: List<LocalMessageRecord>
    ): MessageServiceResult {
        val newMessages = ArrayList<LocalMessageRecord>()
        val oldMessages = ArrayList<LocalMessageRecord>()
        this.topics.forEach { topicName ->
            val currentIntentions = intentions.filter { topicName == it.topicName }
            val currentNewMessages =
                newMessageRecords.filter { topicName == it.topicName }
            val currentOldMessages = oldMessageRecords.filter { topicName == it.topicName }
            Logger.info(
                "TravelSceneMessageService",
                "updateMessageByTopic topicName = $topicName, currentIntentions = ${currentIntentions.size}, currentNewMessages = ${currentNewMessages.size}, currentOldMessages = ${currentOldMessages.size}"
            )
            // Only the first intention and the first new record per topic are used, and any extra
            // new records for the topic are dropped. If an intention exists but no new record
            // does, the old records are kept instead.
            if (currentIntentions.isNotEmpty() && currentNewMessages.isNotEmpty()) {
                applyNavPackage(
                    currentNewMessages[0],
                    currentIntentions[0]
                ).let {
                    newMessages.add(it)
                }
            } else if (currentOldMessages.isNotEmpty()) {
                oldMessages.addAll(currentOldMessages)
            }
        }
        return MessageServiceResult(newMessages, oldMessages)
    }

    /**
     * The order of this list sets the order of records in the result.
     */
    override val topics: List<String> get() {
        return listOf(
            "travel.commute.drive_home_before_boarding_reminder_rc04",
            "travel.commute.drive_work_before_boarding_reminder_rc04",
            // 公交-离开家出门提醒
            "travel.commute.go_to_work_by_public_transport_reminder",
            // 公交-离开家出门提醒 公交-恶劣天气
            "travel.commute.go_to_work_by_public_transport_with_abnormal_weather_reminder",
            // 公交-离开家出门提醒 公交-拥堵
            "travel.commute.go_to_work_by_public_transport_with_traffic_jam_reminder",
            // 通勤支持公交出行-下班离开公司提醒
            "travel.commute.after_work_by_public_transport_reminder"
        )
    }
}
