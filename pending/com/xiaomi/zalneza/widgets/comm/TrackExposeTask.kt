/*
 * Extends WidgetDisplayManager with the tracking step that runs after widget messages are
 * refreshed. It first records the set-message event for expose, refresh and init types. Then, if
 * any widgets were updated, it logs an exposure for each widget class in refreshMessagesResult
 * under one shared exposure id. After the loop it reports long exposure once, saves the last
 * expose time and calls tryFurtherOf with the event id.
 */
package com.xiaomi.zalneza.widgets.comm

import android.appwidget.AppWidgetProvider
import zalneza.widgetclick.RefreshMessageListContext
import zalneza.widgetclick.RefreshMessageListType
import zalneza.widgetclick.RefreshMessageListTypeExpose
import zalneza.widgetclick.RefreshMessageListTypeInit
import zalneza.widgetclick.RefreshMessageListTypeRefresh
import zalneza.widgetclick.WidgetDisplayManager2
import app.util.ElapsedTimer
import app.util.Logger
import com.xiaomi.ai.soulmate.common.model.WidgetUserAction

// Tracks the set-message event and the exposure of every refreshed widget.
internal fun WidgetDisplayManager.trackExpose(
    refreshMessageListType: RefreshMessageListType,
    refreshEventId: String,
    refreshEventTime: Long,
    context: RefreshMessageListContext,
    refreshMessagesResult: List<Pair<Class<out AppWidgetProvider>, IntArray>>,
    startTime: Long
) {
    if (refreshMessageListType is RefreshMessageListTypeExpose
        || refreshMessageListType is RefreshMessageListTypeRefresh
        || refreshMessageListType is RefreshMessageListTypeInit
    ) {
        Logger.warn(
            "WidgetDisplayManager",
            "tryTrackWidgetExpose trackSetMessage type=$refreshMessageListType"
        )
        WidgetDisplayManager2.trackSetMessage(
            refreshEventId,
            WidgetDisplayManager2.getRefreshTypeName(refreshMessageListType),
            refreshEventTime,
            context.targetMessage, context.filterInfo, messageList = messageCacheSummary
        )

    }
    // An empty result skips every exposure step, including saving the expose time. The set-message
    // tracking above still runs for matching types.
    if (refreshMessagesResult.isNotEmpty()) {
        Logger.warn("WidgetDisplayManager", "tryTrackWidgetExpose expose isNotEmpty")
        // The id is fetched once, before the loop, so all widget classes in this refresh share it.
        val exId: String = WidgetDisplayManager2.getExposeId(spUtil)
        for (kv in refreshMessagesResult) {
            val wClz: Class<out AppWidgetProvider> = kv.first
            val wIds: IntArray = kv.second
            val exTrackWidgetSize = getWidgetScreenOf(wClz, wIds)
            // Duration is ElapsedTimer.elapsedRealtimeSince minus startTime, so startTime must
            // come from that same clock. For example, a start of 1000 and a current value of 1350
            // give 350.
            WidgetDisplayManager2.trackLongExpose(
                context.targetMessage,
                ElapsedTimer.elapsedRealtimeSince - startTime, wClz,
                exTrackWidgetSize,
                messageCacheSummary,
                currentIndexString, spUtil = spUtil
            )
            insertWidgetUserAction(
                context.targetMessage, exId,
                WidgetUserAction.Type.EXPOSE,
                wClz,
                wIds,
                widgetScreenNo = exTrackWidgetSize
            )
        }

        // Only the first entry's widget class is reported, once per call.
        WidgetDisplayManager2.reportLongExposure(
            context.targetMessage, refreshEventId,
            refreshMessagesResult[0].first,spUtil, appDatabase
        )

        WidgetDisplayManager2.saveLastExposeTime(spUtil)
        tryFurtherOf(refreshEventId,"expose")
    }
}
