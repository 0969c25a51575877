/*
 * Room type converters store a JSONObject column as its JSON text and read it back, turning null
 * or unparsable text into an empty object.
 */
package com.xiaomi.zalneza.entity

import androidx.room.TypeConverter
import app.util.Logger
import org.json.JSONObject

class TypeConverts {
    @TypeConverter
    fun toJSONObject(value: String?): JSONObject {
        try {
            if (value != null) {
                return JSONObject(value)
            }
        } catch (e: Exception) {
            Logger.warnWithThrowable(ZALNEZA_TAG, "json parse error", e)
        }
        // Null input and parse failures both end here, so callers never receive null.
        return JSONObject()
    }

    @TypeConverter
    fun fromJSONObject(jsonObject: JSONObject?): String? {
        // A null object is stored as a null column, not as "{}".
        return jsonObject?.toString()
    }

    companion object {
        private const val ZALNEZA_TAG = "ZalneZaEngine_TypeConverts"
    }
}
