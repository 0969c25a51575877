/*
 * Holds a status code, a message and optional commuting data, and is Serializable like its
 * payload.
 */
package com.xiaomi.zalneza.network.entity

import androidx.annotation.Keep
import app.core2.DataModelMarker
import java.io.Serializable

@Keep
@DataModelMarker
data class TravelResponseEntity(
    val status: Int,

    val msg: String,

    val data: TravelCommuting?
) : Serializable
