/*
 * Wraps a non-null list of AppRes entries, whose own fields may be null.
 */
package com.xiaomi.zalneza.message.rule.boarding

import androidx.annotation.Keep
import app.core2.DataModelMarker

@Keep
@DataModelMarker
data class RecommendApp(
    val apps : List<AppRes>
)
