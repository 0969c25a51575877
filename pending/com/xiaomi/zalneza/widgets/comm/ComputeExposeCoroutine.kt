/*
 * Passes an effect exposure for the target message, message id, optional screen number and widget
 * class to WidgetDisplayManager2, together with the manager's spUtil and database.
 */
package com.xiaomi.zalneza.widgets.comm

import android.appwidget.AppWidgetProvider
import zalneza.card.CardMessage
import zalneza.widgetclick.WidgetDisplayManager2

internal suspend fun computeExposeCoroutine(targetMessage: CardMessage, messageId: String, screenNo: String?, widgetClazz: Class<out AppWidgetProvider>, manager: WidgetDisplayManager) {
    WidgetDisplayManager2.recordEffectExpose(
        targetMessage,
        messageId,
        screenNo,
        widgetClazz,
        manager.spUtil,
        manager.database,
    )
}
