/*
 * Runs one message-building round in a fixed order. First the before-service interceptors decide
 * whether the recall service is skipped. If it runs, intentions already answered for their topic
 * are dropped and the service gets the rest. Last, every after-service interceptor edits the
 * shared MessageBuildContext in list order, each seeing the changes made by the ones before it. An
 * exception from any interceptor is recorded in the context and logged, and the round goes on.
 */
package com.xiaomi.zalneza.message.filter

import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo
import com.xiaomi.zalneza.message.MessageBuildContext
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.Logger

/**
 * 拦截器管理类，负责执行和管理所有的消息拦截器。
 */
object MessageInterceptorManager {

    private const val TAG = "MessageInterceptorManager"

    // 服务执行前的拦截器列表
    private val interceptorsBeforeRunService = mutableListOf<MessageServiceInterceptor>(
        NoSupportUserInterceptor()
    )

    // 服务执行后的拦截器列表
    private val interceptorsAfterRunService = mutableListOf<MessageInterceptor>(
        PrivacyNoAgreeInterceptor(),
        FeatureSwitchCloseInterceptor(),
        BirthdayAnniversaryInterceptor(),
        MetroEducationInterceptor(),
        MenstrualEducationInterceptor(),
        DailyCompanyInterceptor(),
        UserLoginConfirmedInterceptor()
    )

    /**
     * 执行服务并应用拦截器。
     *
     * @param messageBuildContext 消息构建上下文
     * @param intentions 意图信息
     * @param runService 服务执行函数
     */
    fun runMessageServiceWithInterceptor(
        messageBuildContext: MessageBuildContext,
        intentions: List<IntentionInfo> = mutableListOf(),
        runService: (intentions: List<IntentionInfo>) -> Unit
    ) {
        // 执行服务前的拦截器
        val isInterceptService = runInterceptorBeforeService(messageBuildContext)
        Logger.info(TAG, "runMessageServiceWithInterceptor: isInterceptService = $isInterceptService")

        // The after-service interceptors still run when the service is skipped, so they also
        // filter whatever the before-service interceptors put into the context.
        if (!isInterceptService) {
            // 过滤掉和上轮意图相同的意图
            val filteredIntentions = filterIntentions(intentions)
            // 执行服务
            runService(filteredIntentions)
        }

        // 执行服务后的拦截器
        runInterceptorsAfterService(messageBuildContext)
    }

    /**
     * 执行服务前的拦截器。
     *
     * @param messageBuildContext 消息构建上下文
     * @return 是否拦截服务
     */
    private fun runInterceptorBeforeService(
        messageBuildContext: MessageBuildContext
    ): Boolean {
        // Every before-service interceptor runs even after one has intercepted, and the result is
        // their OR: a single true skips the service.
        var isInterceptService = false
        interceptorsBeforeRunService.forEach {
            try {
                val isIntercept = it.intercept(messageBuildContext)
                if (isIntercept) isInterceptService = true
                Logger.info(TAG, "runInterceptorBeforeService: service = ${it.javaClass.simpleName}, isIntercept = $isIntercept")
            } catch (e: Exception) {
                // An interceptor that throws counts as not intercepting; its class name and stack
                // trace go into the context's failed-interceptor record.
                messageBuildContext.addFailedInterceptor(it.javaClass.simpleName, e.stackTraceToString())
                Logger.errorWithThrowable(TAG, "runInterceptorBeforeService: error", e)
            }
        }
        return isInterceptService
    }

    /**
     * 执行服务后的拦截器。
     *
     * @param messageBuildContext 消息构建上下文
     */
    private fun runInterceptorsAfterService(messageBuildContext: MessageBuildContext) {
        // Each interceptor's failure is caught on its own, so one failing interceptor does not
        // stop the later ones from running.
        interceptorsAfterRunService.forEach {
            try {
                Logger.info(TAG, "runInterceptorsAfterService: service = ${it.javaClass.simpleName}")
                it.intercept(messageBuildContext)
            } catch (e: Exception) {
                messageBuildContext.addFailedInterceptor(it.javaClass.simpleName, e.stackTraceToString())
                Logger.errorWithThrowable(TAG, "runInterceptorsAfterService: error", e)
            }
        }
    }

    /**
     * 过滤掉和上轮意图相同的意图
     * @param intentions 待过滤意图集合
     */
    private fun filterIntentions(intentions: List<IntentionInfo>): List<IntentionInfo> {
        // An empty list is returned as-is, with no repository lookups and no log line.
        if (intentions.isEmpty()) return intentions

        val resultIntentions = mutableListOf<IntentionInfo>()
        intentions.forEach { intention ->
            val lastMessageRecord = MessageRecordRepository.getInstance().queryByTopicName(intention.topicName)
            val lastIntentionInfo = lastMessageRecord?.intention
            // An intention is kept when its topic has no stored record, the stored record has no
            // intention, or the traceIds differ. For example, with a stored traceId "a", an
            // incoming "a" is dropped and an incoming "b" is kept.
            if (lastIntentionInfo == null || lastIntentionInfo.traceId != intention.traceId) {
                resultIntentions.add(intention)
            }
        }
        // Both lists are logged, so the log shows which intentions were dropped for repeating the
        // last round.
        Logger.info(TAG, "filterIntentions: filter before intentions = $intentions, " +
            "filter after intentions = $resultIntentions")
        return resultIntentions
    }
}
