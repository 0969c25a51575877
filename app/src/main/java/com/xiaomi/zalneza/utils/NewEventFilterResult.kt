/*
 * Pairs a new event id with a top-show flag.
 */
package com.xiaomi.zalneza.utils

import androidx.annotation.Keep

@Keep
data class NewEventFilterResult(
    val newEventId: Long,
    val isTopShow: Boolean
)
