/*
 * Holds one stored food entry: an id, a name, its storage time, unit and method, and mutable
 * expiry, remaining-day and timestamp fields.
 */
package com.xiaomi.zalneza.widgets.food

import androidx.annotation.Keep
import app.core2.DataModelMarker

@Keep
@DataModelMarker
data class FoodItem(
    val id: Long? = 0L,
    val name: String? = "",
    val storageTime: Long? = 0L,
    val storageUnit: String? = "",
    val storageMethod: String? = "",

    val day: Long? = 0L,

    var expiredDay: Long? = 0L,
    var remainingDay: Long? = 0L,
    var addTime: Long? = 0L,
    var updateTime: Long? = 0L,
) {
}
