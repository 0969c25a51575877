/*
 * Sends one tracking event per call through TrackEvents.trackExecute. It carries the added,
 * finished and deleted message ids as comma-joined strings plus a source tag in tag1, and null
 * inputs become empty strings.
 */
package com.xiaomi.zalneza.storage

import app.config2.TrackEvents

/**
 * 卡片数据信息上报。
 */
object MessageRecordReporter {
    fun reportMessageRecordChangedData(
        addMessageIds: List<String>?,
        finishMessageIds: List<String>?,
        deleteMessageIds: List<String>?,
        from: String?
    ) {
        val map: HashMap<String, Any> = HashMap<String, Any>()
        map["add_messageid_list"] = addMessageIds?.joinToString(",") ?: ""
        // Finished ids are reported under the update key.
        map["update_messageid_list"] = finishMessageIds?.joinToString(",") ?: ""
        map["del_messageid_list"] = deleteMessageIds?.joinToString(",") ?: ""
        map["tag1"] = from ?: ""
        map["tag2"] = ""
        map["tag3"] = ""
        TrackEvents.trackExecute("939.3.0.1.28560", map)
    }
}
