/*
 * Payload returned by an update, with the same three fields as GetPrivacyStatusData in a different
 * order.
 */
package com.xiaomi.zalneza.function.privacy.entity

import androidx.annotation.Keep
import app.core2.DataModelMarker

@Keep
@DataModelMarker
data class UpdatePrivacyStatusData(
    val privacy: PrivacyStatusData,
    val status: Boolean,
    val watermark: Long,
)
