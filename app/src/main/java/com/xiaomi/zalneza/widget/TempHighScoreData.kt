/*
 * Holds a temporary score for a widget target with an expiry time, and turns it to and from a
 * comma-joined string.
 */
package com.xiaomi.zalneza.widget

data class TempHighScoreData(val type: TempHighScoreTargetType, val value: String, val score: Int, val time: Long) {
    companion object {
        fun fromStr(serialized: String?): TempHighScoreData? {
            return try {
                // Null input throws here and lands in the catch, as do a bad enum name or a bad
                // number; both give null.
                val parts = serialized!!.split(",")
                if (parts.size == 4) TempHighScoreData(
                    TempHighScoreTargetType.valueOf(parts[0]),
                    parts[1], parts[2].toInt(), parts[3].toLong()
                ) else null
            } catch (e: Exception) {
                null
            }
        }
    }

    fun toStr(): String {
        return type.name + "," + value + "," + score + "," + time
    }
}
