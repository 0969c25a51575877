/*
 * Handles a tap on widget content. It first records the screen number for the tapped widget size,
 * then logs a click event and stores a CLICK user action. Next it copies the message's tracking
 * fields into the intent and passes the intent to a widget built for the message. The result is
 * that widget, which may be null, or Unit if anything throws, so callers get an untyped value.
 * Both RemoteViews are set on the widget before onCustomIntent is called.
 */
package com.xiaomi.zalneza.widgets.comm

import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.util.Logger
import app.widget.WidgetFactory
import app.config2.TrackKeys
import zalneza.card.CardMessage
import zalneza.widgetclick.WidgetDisplayManager2
import com.xiaomi.ai.soulmate.common.model.WidgetUserAction
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4

internal suspend fun handleClickWidgetContentCoroutine(widgetClass: Class<AppWidgetProvider>, manager: WidgetDisplayManager, targetMessage: CardMessage, messageId: String, widgetIds: IntArray, intent: Intent, view2x2: RemoteViews, view2x4: RemoteViews, context: Context) =
    try {
        // Only the matching provider class looks up its installed ids and the other value stays
        // null, so at most one branch below runs.
        val installedWidgetIds2x2: IntArray? = if (widgetClass == AppCaryardsWidget2x2::class.java) {
            manager.getInstalledWidgetIds2x2()
        } else {
            null
        }
        val installedWidgetIds2x4: IntArray? = if (widgetClass == AppCaryardsWidget2x4::class.java) {
            manager.getInstalledWidgetIds2x4()
        } else {
            null
        }
        // A missing or empty id array, or a class that is neither size, leaves both last-expose
        // screen numbers untouched.
        if (installedWidgetIds2x2 != null && installedWidgetIds2x2.isNotEmpty()) {
            manager.setLastExposeScreenNo2x2(manager.getWidgetScreenOf(widgetClass, installedWidgetIds2x2))
        } else if (installedWidgetIds2x4 != null && !installedWidgetIds2x4.isNullOrEmpty()) {
            manager.setLastExposeScreenNo2x4(manager.getWidgetScreenOf(widgetClass, installedWidgetIds2x4))
        }

        // 记录点击消息的埋点
        manager.trackMessageEvent(targetMessage, "click", messageId, widgetClass)

        // 记录点击消息到数据库
        manager.insertWidgetUserAction(
            targetMessage,
            WidgetDisplayManager2.getExposeId(manager.spUtil),
            WidgetUserAction.Type.CLICK,
            widgetClass,
            widgetIds,
            null,
        )

        // 传递消息端参数
        intent.putExtra(TrackKeys.messageId, targetMessage.defaultName)// defaultName
        intent.putExtra(TrackKeys.traceId, targetMessage.traceId2)// traceId2
        intent.putExtra(TrackKeys.topicName, targetMessage.category)// topicName
        intent.putExtra(TrackKeys.tags, targetMessage.tagsString)// tags
        // The intent's own action is copied into its extras too, so it also travels under
        // TrackKeys.action.
        intent.putExtra(TrackKeys.action, intent.action)
        intent.putExtra(TrackKeys.widgetType, WidgetDisplayManager2.resolveWidgetType(widgetClass))
        // The expose id is read from spUtil again here rather than reused from the CLICK action
        // above.
        intent.putExtra(TrackKeys.exposeId, WidgetDisplayManager2.getExposeId(manager.spUtil))

        val widget = WidgetFactory.createWidget(targetMessage)
        // When no widget is created for the message, the intent is not forwarded and null is
        // returned.
        if (widget != null) {
            widget.view2x2 = view2x2
            widget.view2x4 = view2x4
            Logger.warn("WidgetDisplayManager", "handleClickWidgetContent handleCustomIntent")
            widget.onCustomIntent(context, intent)
        }
        widget
    } catch (e: Exception) {
        // Every Exception is logged and swallowed, including coroutine cancellation, and no step
        // after the failing one runs.
        Logger.infoWithThrowable("WidgetDisplayManager", "handleCustomIntent error", e)
        Unit
    }
