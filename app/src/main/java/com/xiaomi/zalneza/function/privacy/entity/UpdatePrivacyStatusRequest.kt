/*
 * Request body carrying a watermark, a device id and the complete set of privacy flags.
 */
package com.xiaomi.zalneza.function.privacy.entity

import androidx.annotation.Keep
import app.core2.DataModelMarker

@Keep
@DataModelMarker
data class UpdatePrivacyStatusRequest(
    val watermark: Long,
    val device_id: String,
    val privacy: PrivacyStatusData,
)
