/*
 * Wraps a message service call in interceptor passes over one shared MessageSession. Every
 * before-interceptor is asked whether to skip the service; only if none says yes does runService
 * get the intentions, minus those whose stored record carries the same trace. The
 * after-interceptors then run in list order, each seeing the session as earlier ones left it. A
 * throwing interceptor is recorded on the session rather than ending the pass.
 */
package app.interceptor

import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.message.MessageSession
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo
import app.util.Logger

object MessageInterceptorManager {
    private const val TAG = "MessageInterceptorManager"

    // Drops intentions whose stored message already belongs to the same trace
    private fun filterIntentions(intentions: List<IntentionInfo>): List<IntentionInfo> {
        // Empty input returns the same list without a repository lookup; otherwise each intention
        // costs one query by its topic name, and a missing record, or a record without an
        // intention, keeps it.
        if (intentions.isEmpty()) return intentions
        val afterIntentions = mutableListOf<IntentionInfo>()
        intentions.forEach {
            val lastIntention = MessageRecordRepository.getInstance()
                .queryByTopicName(it.topicName)
                ?.intention
            // Example: incoming topic A with trace 7 and stored A with trace 7 is dropped;
            // incoming B with trace 8 and stored B with trace 5 is kept.
            if (lastIntention == null || lastIntention.traceId != it.traceId) {
                afterIntentions.add(it)
            }
        }
        Logger.info(
            TAG,
            "filterIntentions: filter before intentions = $intentions, filter after" +
                " intentions = $afterIntentions"
        )
        return afterIntentions
    }

    private fun runBeforeInterceptors(messageBuildContext: MessageSession): Boolean {
        var isInterceptService = false

        for (service in beforeInterceptors) {
            try {
                // The call comes before the ||, so every interceptor still runs after an earlier
                // one has already asked to intercept.
                val isIntercept = service.isIntercepted(messageBuildContext)
                isInterceptService = isInterceptService || isIntercept
                Logger.info(
                    TAG,
                    "runInterceptorBeforeService: service = ${service.javaClass.simpleName}," +
                        " isIntercept = $isIntercept"
                )
            } catch (e: Exception) {
                // An exception counts as not intercepting; the error is attached to the session
                // under the interceptor's class name and the loop goes on.
                messageBuildContext.addInterceptorError(
                    service.javaClass.simpleName,
                    e.stackTraceToString()
                )
                Logger.errorWithThrowable(TAG, "runInterceptorBeforeService: error", e)
            }
        }
        return isInterceptService
    }

    private fun runAfterInterceptors(messageBuildContext: MessageSession) {
        for (service in afterInterceptors) {
            try {
                Logger.info(
                    TAG, "runInterceptorsAfterService: service = " +
                        service.javaClass.simpleName
                )
                service.intercept(messageBuildContext)
            } catch (e: Exception) {
                messageBuildContext.addInterceptorError(
                    service.javaClass.simpleName,
                    e.stackTraceToString()
                )
                Logger.errorWithThrowable(TAG, "runInterceptorsAfterService: error", e)
            }
        }
    }

    fun runWithInterceptors(
        messageBuildContext: MessageSession,
        intentions: List<IntentionInfo> = mutableListOf(),
        runService: (List<IntentionInfo>) -> Unit
    ) {
        val isInterceptService = runBeforeInterceptors(messageBuildContext)
        Logger.info(
            TAG,
            "runMessageServiceWithInterceptor: isInterceptService = $isInterceptService"
        )
        if (!isInterceptService) {
            runService(filterIntentions(intentions))
        }
        // Runs whether or not the service was skipped.
        runAfterInterceptors(messageBuildContext)
    }


    private val beforeInterceptors = listOf(
        NoSupportUserInterceptor(),
    )

    private val afterInterceptors = listOf(
        PrivacyNoAgreeInterceptor(),
        FeatureSwitchCloseInterceptor(),
        BirthdayAnniversaryInterceptor(),
        MetroEducationInterceptor(),
        MenstrualEducationInterceptor(),
        DailyCompanyInterceptor(),
        UserLoginConfirmedInterceptor()
    )
}
