/*
 * Holds a response with a status code, a message and its FlagItemInfo entries.
 */
package com.xiaomi.zalneza.ui.activity

import androidx.annotation.Keep
import app.core2.DataModelMarker

@DataModelMarker
@Keep
data class FlagData(
    val status: Int,
    val msg: String,
    val data: List<FlagItemInfo>
)
