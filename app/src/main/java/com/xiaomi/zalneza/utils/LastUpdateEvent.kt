/*
 * Holds event ids with a filter start and update time.
 */
package com.xiaomi.zalneza.utils

import androidx.annotation.Keep

@Keep
data class LastUpdateEvent(
    var maxEventId: Long,
    var newAddEventId: Long,
    val filterStartTime: Long,
    var updateTime: Long
)
