/*
 * Holds a nullable travel info wrapper together with an integer status and a message.
 */
package com.xiaomi.aireco.entity

import androidx.annotation.Keep
import com.xiaomi.zalneza.entity.TravelInfoWrapper

@Keep
data class TravelResult(
    val travelInfoWrapper: TravelInfoWrapper?,
    val status: Int,
    val msg: String,
)
