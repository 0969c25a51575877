/*
 * Five string fields, all defaulting to empty; @JvmOverloads gives Java callers shorter
 * constructors.
 */
package com.xiaomi.zalneza.message.service

import androidx.annotation.Keep
import app.core2.DataModelMarker

@Keep
@DataModelMarker
data class BgUI @JvmOverloads constructor(
    val mete : String = "",
    val ui24 : String = "",
    val ui22 : String = "",
    val uid24 : String = "",
    val uid22 : String = ""
)
