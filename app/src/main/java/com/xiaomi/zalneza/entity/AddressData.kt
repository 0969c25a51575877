/*
 * An immutable address record with coordinates and confirmation flags, whose toString prints it as
 * JSON instead of the data-class default.
 */
package com.xiaomi.zalneza.entity

import androidx.annotation.Keep
import com.google.gson.Gson
import app.core2.DataModelMarker

@Keep
@DataModelMarker
data class AddressData(
    val _user_confirmed: Boolean,
    val address: String,
    val bigData: Boolean,
    val city: String,
    val district: String,
    val is_user_confirmed: Boolean,
    val lat: Double,
    val lng: Double,
    val name: String,
    val predicted: Boolean
){
    /**
     * A new Gson is built on each call, so the JSON keys are the Kotlin field names.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
