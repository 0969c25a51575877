/*
 * Holds one flag entry with its times, status and daysAway; only setTime can change after
 * construction.
 */
package com.xiaomi.zalneza.ui.activity

import androidx.annotation.Keep
import app.core2.DataModelMarker

@DataModelMarker
@Keep
data class FlagItemInfo(
    val id: String,
    val title: String,
    val lunar: Boolean,
    var setTime: Long,
    val endTime: Long,
    val updateTime: Long,
    val status: String,
    val daysAway: Int
)
