/*
 * Remote view for attendance content. The large flag given at construction selects the large or
 * small attendance layout, and isLarge reports that choice back.
 */
package com.xiaomi.zalneza.template

import android.content.Context
import app.recommend3.LayoutIds

class AttendanceRemoteView(private val context: Context, private val large: Boolean) : BaseRemoteView(
    context.packageName,
    if (large) LayoutIds.attendanceLarge  else LayoutIds.attendanceSmall
) {
    fun isLarge() = large

    companion object {
        const val TAG = "ZalneZaEngine_AttendanceRemoteView"
    }
}
