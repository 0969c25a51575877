/*
 * Holds a user ID and push registration ID, both defaulting empty.
 */
package com.xiaomi.zalneza.support.push

import androidx.annotation.Keep
import app.core2.DataModelMarker

@Keep
@DataModelMarker
data class UserRegId(
    var userId: String? = "",
    var regId: String? = ""
)
