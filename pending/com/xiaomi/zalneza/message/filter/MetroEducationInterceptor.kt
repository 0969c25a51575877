/*
 * Handles metro_code_guide records by filling in the recently used app read through BrivaLioCommon
 * from the local KV store. The first matching record is rebuilt with the app's intent and package
 * name as template data. If the recently used app intent, the package name or the metro map app
 * infos are empty, the result is empty, so the base class strips every metro_code_guide record.
 */
package com.xiaomi.zalneza.message.filter

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.metro_code.BrivaLioCommon
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore
import app.util.Logger

/**
 * 召回拦截器-metro education主题，在metro_code_guide卡片中填入最近使用的应用信息，信息不全时剔除
 */
class MetroEducationInterceptor : MessageInterceptorByTopics() {

    companion object {
        private const val TAG = "ZalneZaEngine_MetroEducationInterceptor"
    }

    override fun getTopics() = listOf("user_education.subway_education.metro_code_guide")

    override fun filterMessage(
        newMessages: List<LocalMessageRecord>,
        message: EventMessage?
    ): List<LocalMessageRecord> {
        val messageRecords = ArrayList<LocalMessageRecord>()
        val filterMessageRecords = ArrayList<LocalMessageRecord>()
        // The base class already passes only this topic, so this check repeats its filter and
        // keeps every record it receives.
        newMessages.forEach{record ->
            if (record.topicName == "user_education.subway_education.metro_code_guide"){
                filterMessageRecords.add(record)
            }
        }

        val soulmateLocalKVStore = SoulmateLocalKVStore()
        val recentlyUsedApp = BrivaLioCommon.getIntent(soulmateLocalKVStore)
        val recentlyUsedAppPackageName = BrivaLioCommon.getPackageName(soulmateLocalKVStore)
        val metroMapAppInfos = BrivaLioCommon.getAppInfos(soulmateLocalKVStore)
        // All four conditions must hold; if any one fails, the empty messageRecords is returned.
        if (filterMessageRecords.isNotEmpty() && metroMapAppInfos.isNotEmpty()
            && recentlyUsedAppPackageName.isNotEmpty() && recentlyUsedApp.isNotEmpty()){
            // Only the first record is used, so two incoming guide records come back as one.
            var messageRecord = filterMessageRecords[0].messageRecord.toBuilder()
                .putTemplateData("recent_use_app_intent", recentlyUsedApp)
                .putTemplateData("recent_use_app_package_name", recentlyUsedAppPackageName)
                .build()
            // A new LocalMessageRecord wraps the rebuilt record and is returned in place of the
            // incoming one.
            messageRecords.add(LocalMessageRecord(messageRecord))
        }

        // Logs the ids of all records passed in against the ids of the records returned.
        Logger.info(TAG, "message before filter = ${newMessages.map { it.id }}, " +
                "message after filter = ${messageRecords.map { it.id }}")
        return messageRecords
    }
}
