/*
 * Builds flat parameter maps that describe either one message-build session or one data pull, logs
 * them, and sends each as a tracking event with a fixed event id. The session report reads
 * everything from a MessageSession: its message, its service and interceptor errors, its start
 * time, its per-service timings, its primary records and its intentions. getEnabledFeatures
 * supplies the feature-switch map for that report. Collections are serialized with Gson, so every
 * map value is a string or a number.
 */
package app.message

import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.aireco.utils.ProtoJsonUtils
import app.config2.TrackEvents
import app.privacy.PrivacyHiddenSceneManager
import com.google.gson.Gson
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.aireco.feature.ZalneZaFeatureManager
import app.util.Logger

object MessageServiceReporter {

    /**
     * Hidden scenes are written after the query into the map that queryEnables returns, so they
     * always end up false. A scene key that was missing from the map is added.
     */
    private fun getEnabledFeatures(): Map<String, Any> {
        val features = ZalneZaFeatureManager.getInstance().queryEnables()
        PrivacyHiddenSceneManager.getScenes(ContextUtil.getContext()).forEach { features[it] = false }
        return features
    }

    fun reportMessageServiceExecuteResult(messageBuildContext: MessageSession) {
        val message = messageBuildContext.message
        val params = HashMap<String, Any>().apply {
            // When the session has no message, both event fields fall back to an empty string.
            put("event_type", message?.eventCase?.toString() ?: "")
            put("event_value", ProtoJsonUtils.toJson(message) ?: "")
            put("type", messageBuildContext.buildType.label)
            put("error_content", Gson().toJson(messageBuildContext.serviceErrors))
            put("tag1", "")
            put("tag2", Gson().toJson(messageBuildContext.interceptorErrors))
            put("tag3", Gson().toJson(getEnabledFeatures()))
            // Any entry in either error collection makes the result "error". For example, zero
            // service errors and one interceptor error gives "error".
            put("result", if (messageBuildContext.serviceErrors.isEmpty() && messageBuildContext.interceptorErrors.isEmpty()) "success" else "error")
            // The elapsed time is wall-clock, so startTime must come from System.currentTimeMillis
            // for this difference to make sense.
            put("duration", System.currentTimeMillis() - messageBuildContext.startTime)
            put("duration_map", Gson().toJson(messageBuildContext.serviceTimes))
            // The id list and the topic list both map primaryRecords in order, so the same index
            // refers to the same record in each.
            put("messageid_list", Gson().toJson(messageBuildContext.primaryRecords.map { it.id }))
            put("topic_name_list", Gson().toJson(messageBuildContext.primaryRecords.map { it.topicName }))
            put("intent_list", Gson().toJson(messageBuildContext.intentionInfos))
        }
        Logger.info("MessageServiceReporter", "reportMessageServiceExecuteResult params = $params")
        TrackEvents.trackExecute("939.8.0.1.27281", params)
    }

    /**
     * An errorCode of 0 is reported as success, and any other value as error.
     */
    fun reportPullServiceDataResult(
        errorCode: Int,
        errorMessage: String?,
        messageRecords: List<LocalMessageRecord>?,
        intentions: List<IntentionInfo>
    ) {
        val params = HashMap<String, Any>().apply {
            put("status", if (errorCode == 0) "success" else "error")
            put("error_code", errorCode)
            put("error_content", errorMessage ?: "")
            put("tag1", "")
            put("tag2", "")
            put("tag3", "")
            // Unlike the JSON arrays in the session report, ids here are comma-joined. Ids "a" and
            // "b" give "a,b", while a null or empty list gives "".
            put("messageid_list", messageRecords?.joinToString(",") { it.id } ?: "")
            put("intent_list", Gson().toJson(intentions))
        }
        Logger.info("MessageServiceReporter", "reportPullServiceDataResult params = $params")
        TrackEvents.trackExecute("939.8.0.1.27280", params)
    }
}
