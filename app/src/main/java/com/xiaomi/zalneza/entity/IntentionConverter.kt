/*
 * Room type converters that store an IntentionInfo column as a JSON string through JsonHelper and
 * read it back, with null mapping to null both ways.
 */
package com.xiaomi.zalneza.entity

import androidx.room.TypeConverter
import com.google.gson.JsonSyntaxException
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo
import com.xiaomi.zalneza.util.JsonHelper

class IntentionConverter {
    @TypeConverter
    fun stringToIntention(value: String?): IntentionInfo? {
        if (value == null) {
            return null
        }
        return try {
            JsonHelper.fromJsonString(value, IntentionInfo::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    @TypeConverter
    fun intentionInfoToString(intentionInfo: IntentionInfo?): String? =
        intentionInfo?.let { JsonHelper.toJsonString(it) }
}
