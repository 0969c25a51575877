/*
 * A generic serializable result envelope whose status is -1 until it is set; Gson fills data from
 * either a "list" or a "data" JSON key.
 */
package com.xiaomi.zalneza.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.core2.DataModelMarker
import java.io.Serializable

@Keep
@DataModelMarker
open class DataResult<T>(
    var status: Int = -1,
    var msg: String = "",
    @SerializedName(value = "list", alternate = ["data"])
    var data: T? = null
) : Serializable {
    /**
     * Only status 0 counts as success, so a result whose status was never set reports false.
     */
    fun success(): Boolean {
        return status == 0
    }

    override fun toString(): String {
        return "DataResult(status=$status, msg='$msg', data=$data)"
    }
}
