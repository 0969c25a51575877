/*
 * Room type converter that turns an IntentionInfo into JSON text through JsonHelper, and back
 * again when the row is read. Null maps to null in both directions.
 */
package app.localdb

import androidx.room.TypeConverter
import app.util.JsonHelper
import com.google.gson.JsonSyntaxException
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo

class IntentionInfoConverter {

    @TypeConverter
    fun serialize(intentionInfo: IntentionInfo?): String? {
        return if (intentionInfo == null) null else JsonHelper.toJson(intentionInfo)
    }

    @TypeConverter
    fun deserialize(intentionInfoStr: String?): IntentionInfo? {
        if (intentionInfoStr == null) {
            return null
        }
        // Malformed text reads as null instead of failing the query. Only JsonSyntaxException is
        // caught; other errors still propagate.
        return try {
            JsonHelper.fromJson(intentionInfoStr, IntentionInfo::class.java)
        } catch (ignoreIt: JsonSyntaxException) {
            null
        }
    }

}
