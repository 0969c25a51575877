package com.xiaomi.aireco.utils

import android.content.Context
import android.text.format.Formatter

object StorageUtils {
    /** A byte count as the platform writes file sizes, with its unit (e.g. "1.5 kB"). */
    @JvmStatic
    fun getQuantityStringWithUnit(context: Context, bytes: Long): String {
        return Formatter.formatFileSize(context, bytes)
    }
}
