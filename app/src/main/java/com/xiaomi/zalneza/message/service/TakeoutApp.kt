/*
 * Describes an app by package, name, icon and intent strings, each defaulting to empty.
 */
package com.xiaomi.zalneza.message.service

import androidx.annotation.Keep
import app.core2.DataModelMarker

@Keep
@DataModelMarker
data class TakeoutApp @JvmOverloads constructor(
    val pkgName : String ="",
    val appNameCn: String = "",
    val icon : String = "",
    val intent : String = "",
)
