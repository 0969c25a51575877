/*
 * Describes one app by pkgName, appNameCn, category and subCategory; every field may be null.
 */
package com.xiaomi.zalneza.message.rule.boarding

import androidx.annotation.Keep
import app.core2.DataModelMarker

@Keep
@DataModelMarker
data class AppRes(
    val pkgName: String?,
    val appNameCn: String?,
    val category: String?,
    val subCategory: String?

)
