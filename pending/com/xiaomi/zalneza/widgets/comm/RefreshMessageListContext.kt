/*
 * Immutable holder for a trace id, a ranked message list, a filter description, a target message
 * and two RemoteViews. Its equality, hash and text form are built from all six fields.
 */
package com.xiaomi.zalneza.widgets.comm

import android.widget.RemoteViews
import com.xiaomi.zalneza.module.DisplayMessageRecord

/**
 * traceId is private but still takes part in equality, hashing and toString.
 */
class RefreshMessageListContext(private val traceId: String, val bestMessageList: List<DisplayMessageRecord>,
                                val filterInfo: String, val targetMessage: DisplayMessageRecord,
                                val remoteViews2x2: RemoteViews,val remoteViews2x4: RemoteViews) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefreshMessageListContext) return false

        if (traceId != other.traceId) return false
        // List equality compares the elements in order.
        if (bestMessageList != other.bestMessageList) return false
        if (filterInfo != other.filterInfo) return false
        if (targetMessage != other.targetMessage) return false
        if (remoteViews2x2 != other.remoteViews2x2) return false
        if (remoteViews2x4 != other.remoteViews2x4) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash combines the same six fields as equals, so equal contexts hash equally.
        var result = traceId.hashCode()
        result = 31 * result + bestMessageList.hashCode()
        result = 31 * result + filterInfo.hashCode()
        result = 31 * result + targetMessage.hashCode()
        result = 31 * result + remoteViews2x2.hashCode()
        result = 31 * result + remoteViews2x4.hashCode()
        return result
    }

    override fun toString(): String {
        return "RefreshMessageListContext(traceId=$traceId, bestMessageList=$bestMessageList, filterInfo=$filterInfo, targetMessage=$targetMessage, remoteViews2x2=$remoteViews2x2, remoteViews2x4=$remoteViews2x4)"
    }

}
