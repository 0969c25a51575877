/*
 * Carries a status code, a message and a non-null Boolean result.
 */
package com.xiaomi.zalneza.network.entity

import androidx.annotation.Keep
import app.core2.DataModelMarker

@Keep
@DataModelMarker
data class UpdateResponseEntity (
    val status: Int,
    val msg: String,
    val data: Boolean
)
