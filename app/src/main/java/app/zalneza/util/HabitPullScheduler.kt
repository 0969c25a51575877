package app.zalneza.util

import app.message.MessageServiceManager
import app.util.Logger
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.util.ThreadUtil

/**
 * Pulls a message's topic again a little after a successful action on its card (an IoT button), so
 * the card shows the state that the action left.
 */
object HabitPullScheduler {

    private const val TAG = "ZalneZaEngine_HabitPullScheduler"
    private const val PULL_DELAY_MILLIS = 3_000L

    fun schedulePullForMessage(messageRecord: MessageRecord) {
        val topicName = messageRecord.topicName
        Logger.info(TAG, "schedulePullForMessage topicName = $topicName")
        ThreadUtil.postDelayedOnWorkThread(
            { MessageServiceManager.refreshSingleMessageService(topicName) }, PULL_DELAY_MILLIS)
    }
}
