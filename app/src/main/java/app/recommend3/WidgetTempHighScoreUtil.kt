/*
 * Stores one temporary score boost under a single key-value entry. setTempHighScore writes it, and
 * getTempHighScore returns it only before its expiry time. Setting replaces any earlier boost.
 * Clearing writes an empty string, which parse rejects, so get then returns null.
 */
package app.recommend3

import android.content.Context
import com.xiaomi.aireco.utils.ContextUtil
import app.util.KvUtils
import app.util.Logger

/**
 * 临时卡片帖子分数提升
 */
object WidgetTempHighScoreUtil {
    @JvmStatic
    fun clearTempHighScore() {
        KvUtils.putString(context, "widget_temp_high_score", "")
        Logger.info("ZalneZaEngine_WidgetTempHighScoreUtil", "clear temp high score")
    }

    @JvmStatic
    fun getTempHighScore(): TempHighScoreData? {
        val value = KvUtils.getString3(context, "widget_temp_high_score", "")
        val data = TempHighScoreData.parse(value)
        if (data != null) {
            // time is an absolute expiry in milliseconds. The default is two minutes ahead, so a
            // boost set at t is returned until just before t+120000.
            if (System.currentTimeMillis() < data.time) {
                Logger.info(
                    "ZalneZaEngine_WidgetTempHighScoreUtil",
                    "has temp high score ${value}"
                )
                return data
            }
        }
        return null
    }

    @JvmStatic
    fun setTempHighScore(
        type: HighScoreType,
        value: String,
        score: Int,
        time: Long = System.currentTimeMillis() + 1000 * 60 * 2
    ) {
        val data = TempHighScoreData(type, value, score, time)
        val s = data.serialize()
        KvUtils.putString(context, "widget_temp_high_score", s)
        Logger.info("ZalneZaEngine_WidgetTempHighScoreUtil", "set temp high score ${s}")
    }

    @JvmStatic
    fun setTempHighScoreWithDefaultTime(type: HighScoreType, value: String, score: Int) {
        setTempHighScore(type, value, score)
    }

    val context: Context
        get() = ContextUtil.getContext()
}
