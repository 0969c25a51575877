/*
 * Immutable record of compositeId, timestamp and startTime, which @Keep protects from code
 * shrinking.
 */
package com.xiaomi.zalneza.utils

import androidx.annotation.Keep

@Keep
data class EventChecked(
    val compositeId: String,
    val timestamp: Long,
    val startTime: String
)
