/*
 * Thin Gson helpers that share one Gson instance and turn parse or read failures into logged null
 * results.
 */
package com.xiaomi.aireco.utils

import com.google.gson.Gson
import com.google.gson.JsonObject
import app.util.Logger

object JSONUtils {
    private const val TAG = "ZalneZaEngine_JSONUtils"
    private val gson = Gson()

    @JvmStatic
    fun <T> fromJsonString(clazz: Class<T>, json: String?): T? {
        var t: T? = null
        try {
            // Any exception from Gson, such as malformed JSON, is logged and null is returned.
            t = gson.fromJson(json, clazz)
        } catch (e: Exception) {
            Logger.warnWithThrowable(TAG, "fromJsonString error = ", e)
        }
        return t
    }

    @JvmStatic
    fun toJsonString(t: Any?): String {
        return gson.toJson(t)
    }

    @JvmStatic
    fun getString(jsonObject: JsonObject?, key: String): String? {
        try {
            if (jsonObject != null) {
                // Returns null when the object is null or the key is absent. An element with no
                // string form throws inside asString, and that is logged.
                val jsonElement = jsonObject[key]
                if (jsonElement != null) {
                    return jsonElement.asString
                }
            }
        } catch (e: Exception) {
            Logger.error(TAG, "getString failed: " + e.message)
        }
        return null
    }
}
