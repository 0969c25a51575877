/*
 * Pushes a message's RemoteViews onto the placed instances of the two Caryards widget providers.
 * displayMessageInAllWidget looks up the widget ids of each provider. It calls displayMessage only
 * for providers that have instances, passing the RemoteViews for that size. displayMessage first
 * writes a "miuiEditUri" option into each instance, built from buildUri and the widget type from
 * getOTWidgetType. It then applies the RemoteViews to the whole provider and records the display
 * time.
 */
package com.xiaomi.zalneza.displaywidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.widget.RemoteViews
import com.xiaomi.zalneza.module.DisplayMessageRecord
import com.xiaomi.zalneza.support.onetrack.OtConstants
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import app.util.Logger
import com.xiaomi.aireco.utils.ContextUtil
import app.util.KvUtils

class MessageDisplayer(private val appWidgetManager: AppWidgetManager) {
    fun displayMessageInAllWidget(
        message: DisplayMessageRecord,
        remoteViews2x2: RemoteViews,
        remoteViews2x4: RemoteViews
    ) {
        // Naming the provider class makes getAppWidgetIds return only the ids of that provider's
        // placed widgets.
        val provider2x2 = ComponentName(ContextUtil.getContext(), AppCaryardsWidget2x2::class.java)
        val ids2x2 = appWidgetManager.getAppWidgetIds(provider2x2)
        val length2x2 = ids2x2.size
        // With no instances placed, the provider is skipped, so no options are rewritten and no
        // display time is stored for it.
        if (length2x2 != 0) {
            displayMessage(AppCaryardsWidget2x2::class.java, remoteViews2x2, ids2x2, message)
        }

        val provider2x4 = ComponentName(ContextUtil.getContext(), AppCaryardsWidget2x4::class.java)
        val ids2x4 = appWidgetManager.getAppWidgetIds(provider2x4)
        if (ids2x4.size != 0) {
            displayMessage(AppCaryardsWidget2x4::class.java, remoteViews2x4, ids2x4, message)
        }
    }

    fun displayMessage(
        widgetClass: Class<out AppWidgetProvider?>,
        remoteViews: RemoteViews,
        widgetIds: IntArray,
        record: DisplayMessageRecord?
    ) {
        // override widget edit uri for OneTrack report
        for (widgetId in widgetIds) {
            // Options are read, amended and written back for each widget, so the written bundle
            // still carries the keys it already had.
            val options = appWidgetManager.getAppWidgetOptions(widgetId)
            // For a 2x2 widget the value is buildUri(record) followed by "&", KEY_WIDGET_TYPE, "="
            // and VALUE_TYPE_2X2. A null record still gives the base link plus the type.
            val editUri = (buildUri(record)
                    + "&" + OtConstants.KEY_WIDGET_TYPE + "=" + getOTWidgetType(widgetClass))
            options.putString("miuiEditUri", editUri)
            appWidgetManager.updateAppWidgetOptions(widgetId, options)
        }

        //Component name of the widget provider
        val widgetProvider = ComponentName(ContextUtil.getContext(), widgetClass)

        //Update a Widget
        appWidgetManager.updateAppWidget(widgetProvider, remoteViews)

        //Record to SP the time when the message is displayed
        KvUtils.putLong(
            ContextUtil.getContext(), "widget_display_time_millis", System.currentTimeMillis()
        )
        // By this point every instance of the provider has received these RemoteViews and the time
        // is stored under widget_display_time_millis.
        Logger.info(
            TAG,
            "displayMessage set RemoteView to " + (widgetClass.simpleName
                    + ", layoutId:" + remoteViews.layoutId)
        )
    }

    /**
     * Maps the provider class to its reporting type; note that the 2x4 provider reports
     * VALUE_TYPE_4X2.
     */
    fun getOTWidgetType(c: Class<*>?): String {
        if (AppCaryardsWidget2x2::class.java == c) return OtConstants.VALUE_TYPE_2X2
        else if (AppCaryardsWidget2x4::class.java == c) return OtConstants.VALUE_TYPE_4X2
        // Any other class, or null, gives an empty string, which leaves the widget-type parameter
        // without a value.
        return ""
    }

    /**
     * Starts from the RecommendationActivity deep link with from set to VALUE_BUTTON_EDIT. When a
     * record is given, it appends the message id, the topic name and the button content.
     */
    fun buildUri(record: DisplayMessageRecord?): String {
        val uriBuilder = StringBuilder(
            "zalneza://com.xiaomi.zalneza/ui/activity/RecommendationActivity?from=" +
                    OtConstants.VALUE_BUTTON_EDIT
        )
        // A null record leaves only the base link with its from parameter.
        if (record != null) {
            uriBuilder.append(
                ("&" + OtConstants.KEY_MESSAGE_ID + "=" + record.id + "&" + OtConstants.KEY_TOPIC_NAME + "=" + record.topicName
                        + "&" + OtConstants.KEY_BUTTON_CONTENT + "=" + OtConstants.VALUE_BUTTON_EDIT)
            )
        }
        return uriBuilder.toString()
    }

    companion object {
        private const val TAG = "MessageDisplayer"
    }
}
