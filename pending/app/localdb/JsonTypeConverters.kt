/*
 * Room type converters that turn JSONObject columns into text and back. parseJson never returns
 * null: null or malformed text becomes an empty JSONObject (malformed text is logged as a
 * warning), while toJsonString maps null to null.
 */
package app.localdb

import androidx.room.TypeConverter
import app.util.Logger
import org.json.JSONObject

class JsonTypeConverters {
    @TypeConverter
    fun parseJson(jsonStr: String?): JSONObject {
        if (jsonStr != null) {
            try {
                return JSONObject(jsonStr)
            } catch (e: Exception) {
                Logger.warnWithThrowable(
                    "ZalneZaEngine_TypeConverts",
                    "json parse error",
                    e
                )
            }
        }
        return JSONObject()
    }

    @TypeConverter
    fun toJsonString(json: JSONObject?): String? {
        return json?.toString()
    }

    companion object {
    }
}
