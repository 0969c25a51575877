/*
 * Finishes a click on the next-message control once the next message has been prepared. It tracks
 * how long setting the message took and how long the prepared record was exposed. It then sends a
 * "next" message event and asks the manager to go on with the "expose" step, whose result becomes
 * this function's result. Both durations subtract the given timestamps from the current
 * ElapsedTimer reading.
 */
package com.xiaomi.zalneza.widgets.comm

import android.appwidget.AppWidgetProvider
import app.displaywidget.PrepareMessageResult
import app.util.ElapsedTimer
import zalneza.widgetclick.WidgetDisplayManager2

internal suspend fun handleClickNextAsync(startMessageId: String, stepTotalTime: Long, preparedContext: PrepareMessageResult, manager: WidgetDisplayManager, toClickTime: Long, widgetProviderClazz: Class<AppWidgetProvider>, widgetIds: IntArray) =
    run {
        val elapsedTime: ElapsedTimer = ElapsedTimer.instance
        // For example, a reading of 1500 and a stepTotalTime of 1200 give a cost of 300, in the
        // timer's units.
        val setMessageTime = elapsedTime.elapsedRealtimeSince() - stepTotalTime
        WidgetDisplayManager2.trackSetMessage(
            messageId = startMessageId,
            trackEventType = "click_next",
            costTime = setMessageTime,
            targetMessage = preparedContext.messageRecord,
            cacheSummary = manager.getMessageCacheSummary(),
        )

        // 记录曝光时长
        WidgetDisplayManager2.trackExposeDuration(
            message = preparedContext.messageRecord,
            inPeriodTime = elapsedTime.elapsedRealtimeSince() - toClickTime,
            widgetProviderClass = widgetProviderClazz,
            widgetScreenNo = manager.getWidgetScreenOf(widgetProviderClazz, widgetIds),
            cacheSize = manager.getMessageCacheSummary(),
            currentIndex = manager.getCurrentIndexString(),
            spUtil = manager.spUtil,
        )

        // 发送消息事件
        manager.trackMessageEvent(
            preparedContext.messageRecord,
            "next",
            startMessageId,
            widgetProviderClazz,
        )
        // 继续处理下次消息步骤
        manager.tryFurtherOf(startMessageId, "expose")
    }
