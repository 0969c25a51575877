/*
 * Reconciles restricted-driving reminder messages one topic at a time across the four topics. A
 * new record is kept only when its topic also has a current intention; otherwise that topic's old
 * records are removed. Records on other topics are ignored.
 */
package app.reminder.message

import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.message.MessageServiceResult
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo
import app.util.Logger

/**
 * Description:
 * 限行提醒
 */
class RestrictDrivingMessageService : IntentionMessageService {

    override fun buildResult(
        intentions: List<IntentionInfo>,
        newMessageRecords: List<LocalMessageRecord>,
        oldMessageRecords: List<LocalMessageRecord>
    ): MessageServiceResult {
        val matchedNewMessages = mutableListOf<LocalMessageRecord>()
        val removedMessages = mutableListOf<LocalMessageRecord>()

        // Example: if today_restrict_driving has one intention, two new and three old records,
        // only the first new record is kept and the old ones appear in neither list. If
        // tomorrow_restrict_driving has no intention and one old record, that record is removed.
        for (topicName in topics) {
            val currentIntentions =
                intentions.filter { topicName == it.topicName }
            val currentNewRecords =
                newMessageRecords.filter { topicName == it.topicName }
            val currentOldRecords =
                oldMessageRecords.filter { topicName == it.topicName }

            Logger.info(
                TAG,
                "updateMessageByTopic "
                        + "topicName = $topicName, "
                        + "currentIntentions = ${currentIntentions.size}, "
                        + "currentNewMessages = ${currentNewRecords.size}, "
                        + "currentOldMessages = ${currentOldRecords.size}"
            )

            // A new record without an intention, or an intention without a new record, falls into
            // the removal branch.
            if (currentIntentions.isNotEmpty() && currentNewRecords.isNotEmpty()) {
                matchedNewMessages.add(
                    currentNewRecords[0]
                )
            } else {
                if (currentOldRecords.isNotEmpty()) {
                    removedMessages.addAll(currentOldRecords)
                }
            }
        }
        // Only the new records matched per topic are returned.
        return MessageServiceResult(matchedNewMessages, removedMessages)
    }

    /**
     * Rebuilt on every read. Its order sets the order of the returned new messages.
     */
    override val topics: MutableList<String> get() {
        return mutableListOf(
            "travel.restrictDriving.today_restrict_driving",
            "travel.restrictDriving.tomorrow_restrict_driving",
            "travel.restrictDriving.today_restrict_driving_castrol",
            "travel.restrictDriving.tomorrow_restrict_driving_castrol"
        )
    }

    companion object {
        private const val TAG = "ZalneZaEngine_RestrictDrivingMessageService"
    }
}
