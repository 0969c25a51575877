/*
 * A plain four-string record; @JvmOverloads gives Java callers constructors that let trailing
 * fields default to empty strings.
 */
package com.xiaomi.zalneza.core.metro

import androidx.annotation.Keep
import app.core2.DataModelMarker

@Keep
@DataModelMarker
data class TravelApp @JvmOverloads constructor(
    val app: String = "",
    val pkg: String = "",
    val page: String = "",
    val appAbility: String = ""
)
