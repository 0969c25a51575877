/*
 * Pushes prepared RemoteViews to every placed instance of the two widget sizes and records when
 * that happened. displayMessage looks up the installed ids for the 2x2 and 2x4 providers and hands
 * each non-empty set to updateWidgets. updateWidgets first stores an edit deep link in each
 * widget's options, then replaces the provider's views, then saves the display time. buildDeepLink
 * and getValueType supply the link and the size tag that go into those options.
 */
package app.displaywidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.widget.RemoteViews
import androidx.annotation.UiThread
import zalneza.card.CardMessage
import com.xiaomi.aireco.utils.ContextUtil
import app.config2.TrackKeys
import app.util.KvUtils
import app.util.Logger
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4

class MessageDisplayer(private val appWidgetManager: AppWidgetManager) {
    /**
     * Starts from a fixed activity URI carrying the from parameter; when a card is given, it
     * appends its message id, topic and the client label as button content, so a null card yields
     * only the base link.
     */
    fun buildDeepLink(record: CardMessage?): String {
        val deepLink: String = ("widgetapp://widgets.example/ui/activity/RecommendationActivity" +
                "?from=" + TrackKeys.clientLabel)
        val builder = StringBuilder(deepLink)
        if (record != null) {
            builder.append(
                "&" + TrackKeys.messageId + "=" + record.defaultName
                        + "&" + TrackKeys.topicName + "=" + record.category
                        + "&" + TrackKeys.buttonContent + "=" + TrackKeys.clientLabel
            )
        }
        return builder.toString()
    }

    @UiThread
    fun updateWidgets(
        widgetClass: Class<out AppWidgetProvider>, remoteViews: RemoteViews, widgetIds: IntArray,
        messageRecord: CardMessage?
    ) {
        // Each id gets its own options bundle, and the size tag is appended after the card link,
        // so for a 2x2 widget the stored URI ends with the widgetType parameter set to the 2x2
        // size value.
        for (widgetId in widgetIds) {
            val options = appWidgetManager.getAppWidgetOptions(widgetId)
            options.putString(
                "miuiEditUri",
                buildDeepLink(messageRecord) + "&" + TrackKeys.widgetType + "=" + getValueType(widgetClass)
            )
            appWidgetManager.updateAppWidgetOptions(widgetId, options)
        }
        // Views are applied once per provider component, after the per-id options are written, so
        // every instance of this class receives the same RemoteViews.
        appWidgetManager.updateAppWidget(
            ComponentName(ContextUtil.getContext(), widgetClass),
            remoteViews
        )

        // Written after the update call, so the stored time marks when views were last pushed to
        // either size.
        KvUtils.putLong(
            ContextUtil.getContext(),
            "widget_display_time_millis",
            System.currentTimeMillis()
        )
        Logger.info(
            TAG, "displayMessage set RemoteView to " + widgetClass.simpleName + ", layoutId:" + remoteViews.getLayoutId()
        )
    }

    @UiThread
    fun displayMessage(
        message: CardMessage, remoteViews2x2: RemoteViews,
        remoteViews2x4: RemoteViews
    ) {
        val appWidgetIds2x2 = appWidgetManager.getAppWidgetIds(
            ComponentName(ContextUtil.getContext(), AppCaryardsWidget2x2::class.java)
        )
        // A size with no placed widgets is skipped entirely, so no options or views are written
        // for it.
        if (appWidgetIds2x2.isNotEmpty()) {
            updateWidgets(
                AppCaryardsWidget2x2::class.java,
                remoteViews2x2, appWidgetIds2x2, message
            )
        }
        val appWidgetIds2x4 = appWidgetManager.getAppWidgetIds(
            ComponentName(ContextUtil.getContext(), AppCaryardsWidget2x4::class.java)
        )
        if (appWidgetIds2x4.isNotEmpty()) {
            updateWidgets(
                AppCaryardsWidget2x4::class.java,
                remoteViews2x4, appWidgetIds2x4, message
            )
        }
    }

    /**
     * Maps a provider class to its tracking size value, with the 2x4 provider reported as
     * widgetSize4x2; any other class gives an empty string, leaving the widgetType parameter
     * empty.
     */
    fun getValueType(clazz: Class<*>): String {
        if (AppCaryardsWidget2x2::class.java == clazz) {
            return TrackKeys.widgetSize2x2
        } else if (AppCaryardsWidget2x4::class.java == clazz) {
            return TrackKeys.widgetSize4x2
        } else {
            return ""
        }
    }

    companion object {
        private const val TAG = "MessageDisplayer"
    }
}
