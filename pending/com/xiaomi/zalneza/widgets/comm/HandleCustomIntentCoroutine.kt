/*
 * Routes a widget intent by action: the nextMessage action goes to the manager's next-message
 * handler, and any other action goes to the general widget click handler.
 */
package com.xiaomi.zalneza.widgets.comm

import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent

internal suspend fun handleCustomIntentCoroutine(intent: Intent, manager: WidgetDisplayManager, messageId: String, context: Context, widgetClass: Class<AppWidgetProvider>, widgetIds: IntArray) {

    // With the literal on the left, a null action compares false instead of throwing.
    if ("xiaomi.zalneza.action.nextMessage" == intent.action) {
        manager.handleClickNextOf(
            messageId,
            context,
            intent,
            widgetClass,
            widgetIds,
        )
    } else {
        manager.handleClickWidgetOf(
            messageId,
            context,
            intent,
            widgetClass,
            widgetIds,
        )
    }
}
