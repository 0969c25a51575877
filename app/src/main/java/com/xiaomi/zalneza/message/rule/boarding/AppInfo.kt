/*
 * Holds one app's packName and appName, both nullable.
 */
package com.xiaomi.zalneza.message.rule.boarding

import androidx.annotation.Keep
import app.core2.DataModelMarker

@Keep
@DataModelMarker
data class AppInfo(
    val packName: String?,
    val appName: String?

)
