/*
 * Joins a list of strings into one log text, with each non-empty entry followed by a newline, so
 * ["a", "", "b"] gives "a\nb\n". An empty list is logged and returns "".
 */
package com.xiaomi.aireco.core.comm

import android.text.TextUtils
import app.util.Logger
import app.util.CollectionUtils

object CommHelper {

    fun getPrintLog(dataList: List<String>): String {
        val stringBuilder = StringBuilder()
        if (CollectionUtils.isEmpty(dataList)) {
            Logger.info("ZalneZaEngine_CommHelper", "getPrintLog dataList is empty")
            return ""
        }
        for (data in dataList) {
            if (TextUtils.isEmpty(data)) {
                continue
            }
            stringBuilder.append(data).append("\n")
        }
        return stringBuilder.toString()
    }
}
