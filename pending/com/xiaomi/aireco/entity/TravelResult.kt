package com.xiaomi.aireco.entity

import androidx.annotation.Keep

@Keep
data class TravelResult(
    val travelInfoWrapper: TravelInfoWrapper?,
    val status: Int,
    val msg: String,
)
