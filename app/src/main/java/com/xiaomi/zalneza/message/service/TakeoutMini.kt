/*
 * Holds miniName, appNameCn, icon, appId and path strings, each defaulting to empty so callers may
 * omit any.
 */
package com.xiaomi.zalneza.message.service

import androidx.annotation.Keep
import app.core2.DataModelMarker

@Keep
@DataModelMarker
data class TakeoutMini @JvmOverloads constructor(
    val miniName: String = "",
    val appNameCn: String = "",
    val icon : String = "",
    val appId: String = "",
    val path: String = "",
)
