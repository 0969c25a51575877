/*
 * Holds a user's trip settings; toString renders the object as JSON through Gson instead of the
 * data-class format.
 */
package com.xiaomi.aireco.entity

import androidx.annotation.Keep
import com.google.gson.Gson

@Keep
data class TripInformation(
    val offHours: Int,
    val travelMode: List<String>?,
    val userId: String,
    val workingHours: Int
){
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
