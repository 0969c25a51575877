/*
 * A vehicle record with a plate, a name and two energy flags; toString returns its Gson JSON form,
 * keyed by field name.
 */
package com.xiaomi.zalneza.entity

import androidx.annotation.Keep
import com.google.gson.Gson
import app.core2.DataModelMarker

@Keep
@DataModelMarker
data class CarData(
    val plateNumber: String,
    val isNewEnergy: Boolean,
    val carName: String,
    val newEnergy: Boolean
){
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
