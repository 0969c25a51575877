/*
 * Update response envelope that wraps UpdatePrivacyStatusData with a numeric code and message.
 */
package com.xiaomi.zalneza.function.privacy.entity

import androidx.annotation.Keep
import app.core2.DataModelMarker

@Keep
@DataModelMarker
data class UpdatePrivacyStatusResponse(
    val code: Int,
    val message: String,
    val data: UpdatePrivacyStatusData,
)
