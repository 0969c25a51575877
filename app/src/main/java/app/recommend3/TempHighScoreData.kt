/*
 * Holds one temporary score boost as type, value, score and expiry time, and converts it to and
 * from a comma-joined string. parse returns null instead of throwing.
 */
package app.recommend3

data class TempHighScoreData(
    val type: HighScoreType,
    val value: String,
    val score: Int,
    val time: Long
) {
    fun serialize(): String {
        return listOf(type.name, value, score, time).joinToString(",")
    }

    companion object {
        fun parse(serialized: String?): TempHighScoreData? {
            if (serialized == null) return null
            return try {
                val parts = serialized.split(",")
                // A value containing a comma splits into more than four parts and is rejected
                // here.
                if (parts.size == 4) {
                    TempHighScoreData(
                        type = HighScoreType.valueOf(parts[0]),
                        value = parts[1],
                        score = parts[2].toInt(),
                        time = parts[3].toLong()
                    )
                } else null
            } catch (e: Exception) {
                null
            }
        }
    }
}
