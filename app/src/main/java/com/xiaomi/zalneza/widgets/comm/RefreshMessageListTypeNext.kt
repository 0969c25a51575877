/*
 * Refresh kind carrying an optional message id to skip; its equality, hash and text form rest on
 * that id alone.
 */
package com.xiaomi.zalneza.widgets.comm

class RefreshMessageListTypeNext(val skipMessageId: String?) : RefreshMessageListType()  {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefreshMessageListTypeNext) return false

        if (skipMessageId != other.skipMessageId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null skipMessageId hashes to 0.
        return skipMessageId.hashCode()
    }

    override fun toString(): String {
        return "RefreshMessageListTypeNext(skipMessageId=$skipMessageId)"
    }
}
