/*
 * Response envelope pairing a numeric code and message with the fetched privacy flags, status and
 * watermark.
 */
package com.xiaomi.zalneza.function.privacy.entity

import androidx.annotation.Keep
import app.core2.DataModelMarker

@Keep
@DataModelMarker
data class GetPrivacyStatusResponse(
    val code: Int,
    val message: String,
    val data: GetPrivacyStatusData,
)
