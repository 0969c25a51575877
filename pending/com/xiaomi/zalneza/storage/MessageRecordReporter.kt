package com.xiaomi.zalneza.storage

import com.xiaomi.zalneza.support.onetrack.OneTrackHelper

/**
 * 卡片数据信息上报。
 */
object MessageRecordReporter {
    /**
     * Null lists and a null tag are sent as empty strings, so every key is always present.
     */
    fun reportMessageRecordChangedData(
        addIds: List<String>?,
        updateIds: List<String>?,
        deleteIds: List<String>?,
        tag1: String?
    ) {
        // Ids are joined with commas, e.g. ["a","b"] gives "a,b".
        val map: HashMap<String, Any> = HashMap<String, Any>()
        map["add_messageid_list"] = addIds?.joinToString(",") ?: ""
        map["update_messageid_list"] = updateIds?.joinToString(",") ?: ""
        map["del_messageid_list"] = deleteIds?.joinToString(",") ?: ""
        map["tag1"] = tag1 ?: ""
        // tag2 and tag3 are always sent as empty strings.
        map["tag2"] = ""
        map["tag3"] = ""
        OneTrackHelper.trackExecute("939.3.0.1.28560", map)
    }
}
