/*
 * Stores one temporary high-score entry in key-value storage as the string from
 * TempHighScoreData.toStr and hands it back only until its time passes. setTempHighScore
 * overwrites any previous entry, clearTempHighScore blanks it, and getTempHighScoreData parses it
 * and checks the expiry.
 */
package com.xiaomi.zalneza.widget

import android.content.Context
import app.util.Logger
import com.xiaomi.aireco.utils.ContextUtil
import app.util.KvUtils

object WidgetTempHighScoreUtil {
    fun getContext(): Context {
        return ContextUtil.getContext()
    }

    @JvmStatic
    fun getTempHighScoreData(): TempHighScoreData? {
        val str = KvUtils.getString3(getContext(), "widget_temp_high_score", "")
        var data = TempHighScoreData.fromStr(str)
        if (data != null) {
            // The stored time is an expiry, not a creation time; once now reaches it, the entry is
            // treated as absent but is left in storage.
            if (System.currentTimeMillis() < data.time) {
                Logger.info("ZalneZaEngine_WidgetTempHighScoreUtil", "has temp high score " + str)
            } else {
                data = null
            }
        }
        return data
    }

    @JvmStatic
    @JvmOverloads
    fun setTempHighScore(
        type: TempHighScoreTargetType,
        value: String,
        score: Int,
        time: Long = System.currentTimeMillis() + 2 * 60 * 1000
    ) {
        val s = TempHighScoreData(type, value, score, time).toStr()
        KvUtils.putString(getContext(), "widget_temp_high_score", s)
        Logger.info("ZalneZaEngine_WidgetTempHighScoreUtil", "set temp high score " + s)
    }

    @JvmStatic
    fun clearTempHighScore() {
        KvUtils.putString(getContext(), "widget_temp_high_score", "")
        Logger.info("ZalneZaEngine_WidgetTempHighScoreUtil", "clear temp high score")
    }
}
