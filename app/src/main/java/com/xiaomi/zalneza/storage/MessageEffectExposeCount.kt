/*
 * Data class pairing a messageId with an integer count, compared by both fields.
 */
package com.xiaomi.zalneza.storage

data class MessageEffectExposeCount(
    val messageId: String,
    val count: Int
)
