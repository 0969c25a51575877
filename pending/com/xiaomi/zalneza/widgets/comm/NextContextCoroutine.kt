/*
 * Moves the widget to the next message and prepares it for display. If a message is currently
 * shown, it first tracks an on-next event, stores a NEXT user action and sends a "pre" event for
 * that message. It then finds the message after startMessageId and runs it through the manager's
 * message preparer. It returns null when no next message exists, even though the current-message
 * records were already written.
 */
package com.xiaomi.zalneza.widgets.comm

import android.appwidget.AppWidgetProvider
import app.displaywidget.PrepareMessageResult
import zalneza.widgetclick.WidgetDisplayManager2
import com.xiaomi.ai.soulmate.common.model.WidgetUserAction

internal suspend fun nextContextCoroutine(manager: WidgetDisplayManager, startMessageId: String, widgetProviderClazz: Class<AppWidgetProvider>, widgetIds: IntArray): PrepareMessageResult?  {
    // 先看当前消息是否存在，若存在则先写1条相应的点击事件
    val currentMessage = manager.getCurrentMessage()
    if (currentMessage != null) {
        // Read once, so the tracking event and the stored NEXT action share the same expose id.
        val exposeId = WidgetDisplayManager2.getExposeId(manager.spUtil)
        WidgetDisplayManager2.trackOnNext(
            messageId = startMessageId,
            widgetType = WidgetDisplayManager2.getWidgetTypeValue(widgetProviderClazz),
            screenNo = manager.getScreenNoOf(widgetProviderClazz),
            exposeId = exposeId,
            targetMessage = currentMessage,
            cacheSummary = manager.getMessageCacheSummary(),
            currentIndex = manager.getCurrentIndexString()
        )

        manager.insertWidgetUserAction(
            message = currentMessage,
            exposeId = exposeId,
            type = WidgetUserAction.Type.NEXT,
            widgetProviderClazz = widgetProviderClazz,
            widgetIds = widgetIds,
            widgetScreenNo = null,
        )

        // 发送消息事件
        manager.trackMessageEvent(
            currentMessage,
            "pre",
            startMessageId,
            widgetProviderClazz,
        )
    }
    // 找到下一个要显示的消息
    val message = manager.findNextMessageOf(startMessageId) ?: return null
    val messagePreparer = manager.getMessagePreparer()
    // 生成待设置的数据
    return messagePreparer.prepareMessage(message)
}
