/*
 * Base for interceptors that discard messages by feature: each subclass supplies the feature list,
 * and intercept applies it to a MessageSession. Records with those features stored in
 * MessageRecordRepository are appended to the session's secondaryRecords. Entries with those
 * features are also removed from primaryRecords.
 */
package app.interceptor

import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.message.MessageSession
import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.util.Logger

/**
 * 消息拦截器。用于拦截指定feature下的消息。
 */
abstract class FeatureMessageInterceptor : MessageInterceptor {

    abstract val features: List<String>

    /**
     * 把指定feature下的消息拦截掉，丢弃。
     *
     * @param messageContext 消息上下文。
     */
    override fun intercept(messageContext: MessageSession) {
        // features is read once into a local, so a subclass getter that queries on each access
        // runs only once per call.
        val filterFeatures = features
        Logger.info(
                TAG,
                "intercept: features = $filterFeatures")
        // An empty list returns before the repository query and leaves both session lists
        // unchanged.
        if (filterFeatures.isEmpty()) {
            return
        }
        val deleteRecords = MessageRecordRepository.getInstance()
            .queryByFeatures(filterFeatures)
        Logger.info(
                TAG,
                "intercept: delete messages = ${deleteRecords.map(LocalMessageRecord::getId)}")
        // Repository matches are appended without checking for duplicates already in
        // secondaryRecords.
        messageContext.secondaryRecords.addAll(deleteRecords)

        // Matches are collected into a separate list before removeAll, so primaryRecords is not
        // modified while it is being filtered.
        val filterRecords = messageContext.primaryRecords
            .filter { it.feature in filterFeatures }
        Logger.info(
                TAG,
                "intercept: filter message = ${filterRecords.map(LocalMessageRecord::getId)}")
        messageContext.primaryRecords.removeAll(filterRecords)
    }

    companion object {
        private const val TAG = "MessageInterceptorByFeatures"
    }

}
