/*
 * Rewrites the metro code guide message before it is shown, adding the recently used app's intent
 * and package name as template data. TopicMessageInterceptor passes in only records of the guide
 * topic and replaces them with whatever filterMessages returns.
 */
package app.interceptor

import android.text.TextUtils
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.metro_code.BrivaLioCommon
import app.util.Logger

class MetroEducationInterceptor : TopicMessageInterceptor() {
    companion object {
        private const val TAG = "ZalneZaEngine_MetroEducationInterceptor"
    }

    override val topics: List<String>
        get() = listOf("user_education.subway_education.metro_code_guide")

    override fun filterMessages(
        newMessages: List<LocalMessageRecord>,
        message: EventMessage?
    ): List<LocalMessageRecord> {
        val newMsg = mutableListOf<LocalMessageRecord>()
        val subwayEducations = mutableListOf<LocalMessageRecord>()

        newMessages.forEach {
            if (it.topicName == "user_education.subway_education.metro_code_guide") {
                subwayEducations.add(it)
            }
        }
        // Both values are read through BrivaLioCommon from a fresh local store, even when no guide
        // record is present.
        val kvStore = SoulmateLocalKVStore()
        val intent: String = BrivaLioCommon.getIntent(kvStore)
        val packageName: String = BrivaLioCommon.getPackageName(kvStore)

        // Only the first guide record is rebuilt and returned, and any later ones are dropped, so
        // three matching records yield one.
        if (subwayEducations.isNotEmpty()) {
            // Attach the recently used metro app to the guide message
            val record = subwayEducations[0].messageRecord.toBuilder()
                .putTemplateData(
                    "recent_use_app_intent",
                    intent
                )
                .putTemplateData(
                    "recent_use_app_package_name",
                    if (!TextUtils.isEmpty(packageName)) {
                        // A null or empty package name falls back to a fixed package, while the
                        // intent is stored as read, even when empty.
                        packageName
                    } else {
                        "com.eg.android.AlipayGphone"
                    }
                )
                .build()
            LocalMessageRecord(record).run {
                newMsg.add(this)
            }
        }
        Logger.info(
            TAG,
            "message before filter = ${newMessages.map { it.id }}, message" +
                " after filter = ${newMsg.map { it.id }}"
        )
        return newMsg
    }
}
