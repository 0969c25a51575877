/*
 * Records that a message was exposed on a widget. In order, it tracks the exposure duration since
 * toClickTime, reports a long exposure, stores an EXPOSE user action, and saves the last expose
 * time. The screen number is computed once and shared by the duration and the stored action.
 */
package com.xiaomi.zalneza.widgets.comm

import android.appwidget.AppWidgetProvider
import zalneza.card.CardMessage
import zalneza.widgetclick.WidgetDisplayManager2
import app.util.ElapsedTimer
import com.xiaomi.ai.soulmate.common.model.WidgetUserAction

internal suspend fun onExposeCoroutine(manager: WidgetDisplayManager, latestScreenWidgetClazz: Class<out AppWidgetProvider>, appWidgetIds: IntArray, targetMessage: CardMessage, toClickTime: Long, startMessageId: String) {
    val widgetScreenNo = manager.getWidgetScreenOf(latestScreenWidgetClazz, appWidgetIds)
    // The duration is the current elapsed time minus toClickTime, so 9000 minus 4000 gives 5000 in
    // the timer's units.
    WidgetDisplayManager2.trackExposeDuration(targetMessage, ElapsedTimer.instance.elapsedRealtimeSince() - toClickTime, latestScreenWidgetClazz, widgetScreenNo, manager.getMessageCacheSummary(), manager.getCurrentIndexString(), spUtil = manager.spUtil)

    // 长曝光
    WidgetDisplayManager2.reportLongExposure(targetMessage, startMessageId, latestScreenWidgetClazz, manager.spUtil, manager.database)

    // 记录卡片expose到数据库
    manager.insertWidgetUserAction(
        targetMessage,
        WidgetDisplayManager2.getExposeId(manager.spUtil),
        WidgetUserAction.Type.EXPOSE,
        latestScreenWidgetClazz,
        appWidgetIds,
        widgetScreenNo
    )

    // 保存当前曝光时间
    WidgetDisplayManager2.saveLastExposeTime(manager.spUtil)
}
