/*
 * Bundles one list refresh: trace id, message list, filter info, target message, and two
 * RemoteViews sizes.
 */
package zalneza.widgetclick

import zalneza.card.CardMessage
import android.widget.RemoteViews

data class RefreshMessageListContext(
    val traceId: String,
    val bestMessageList: List<CardMessage>,
    val filterInfo: String,
    val targetMessage: CardMessage,
    val remoteViews2x2: RemoteViews,
    val remoteViews2x4: RemoteViews,
)
