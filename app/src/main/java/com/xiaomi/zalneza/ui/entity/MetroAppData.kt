/*
 * Holds one row's app data; check is the only mutable field and drives the radio.
 */
package com.xiaomi.zalneza.ui.entity

import androidx.annotation.Keep

@Keep
data class MetroAppData(
    val app:String="",
    val pkg:String="",
    val page:String="",
    val appAbility:String="",
    var check:Boolean = false,
    val desc:String=""
)
