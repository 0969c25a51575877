/*
 * A Serializable medicine entry whose status is the only field that can be reassigned.
 */
package com.xiaomi.zalneza.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MedicineItem(
        val id: Long,
        val name: String,
        val count: String,
        val unit: String,
        var status: Int
) : Serializable
