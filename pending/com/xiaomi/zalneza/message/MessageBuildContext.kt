/*
 * Gathers the state of one message build run: where it came from, the triggering event, the start
 * time, the collected intentions, per-service timings and failures, and the records that services
 * add, delete or mark deleted. A service times itself by calling beginSection and then endSection
 * with the same name. It merges its output into the shared lists with addServiceResult.
 */
package com.xiaomi.zalneza.message

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo
import com.xiaomi.zalneza.entity.LocalMessageRecord

/**
 * 单次消息构造上下文
 */
class MessageBuildContext(val buildType: MessageBuildType, val eventMessage: EventMessage?, val startTime: Long = System.currentTimeMillis()) {
    val intentions = mutableListOf<IntentionInfo>()
    /**
     * Holds a start timestamp between beginSection and endSection, and the elapsed milliseconds
     * after it; for example, start 1000 and end 1250 store 250.
     */
    val durationMap = mutableMapOf<String, Long>()
    val failedServiceMap = mutableMapOf<String, String>()
    val failedInterceptorMap = mutableMapOf<String, String>()

    val newMessageRecords = mutableListOf<LocalMessageRecord>()
    val deleteMessageRecords = mutableListOf<LocalMessageRecord>()
    val markDeleteMessageRecords = mutableListOf<LocalMessageRecord>()

    fun beginSection(service: String) {
        durationMap[service] = System.currentTimeMillis()
    }

    fun endSection(service: String) {
        val start = durationMap[service]
        // An endSection call with no earlier beginSection for that name leaves the map unchanged.
        if (start != null) {
            durationMap[service] = System.currentTimeMillis() - start
        }
    }

    fun addFailedService(service: String, errorInfo: String) {
        failedServiceMap[service] = errorInfo
    }

    fun addFailedInterceptor(interceptor: String, errorInfo: String) {
        failedInterceptorMap[interceptor] = errorInfo
    }

    fun addServiceResult(messageResult: MessageServiceResult) {
        newMessageRecords.addAll(messageResult.newMessageRecords)
        deleteMessageRecords.addAll(messageResult.deleteMessageRecords)
        markDeleteMessageRecords.addAll(messageResult.markDeleteMessageRecords)
    }
}
