/*
 * Routes broadcasts for the 2x4 widget the same way as the 2x2 provider. Vendor update intents
 * become onUpdate calls, prefixed or requestCode-tagged intents go to the shared
 * WidgetDisplayManager, and the rest fall through to the base class. This provider's class goes
 * with every manager call, so the work is keyed to this widget size.
 */
package com.xiaomi.zalneza.ui.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import app.config2.TrackKeys
import app.di.provider.WidgetManagerProvider
import com.xiaomi.aireco.widgets.comm.WidgetDisplayManager
import app.util.Logger

class AppCaryardsWidget2x4 : AppWidgetProvider() {

    override fun onReceive(context: Context, intent: Intent) {
        Logger.info(
            TAG,
            "onReceive action=${intent.action},requestCode=${intent.getIntExtra(TrackKeys.requestCode, 0)}",
        )
        if (ACTION_MIUI_APPWIDGET_UPDATE == intent.action) {
            // Ids are read only in this branch. The custom branch below hands the manager an empty
            // id array, whatever extras the intent carries.
            val appWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            onUpdate(context, appWidgetManager, appWidgetIds!!)
        } else if (intent.action?.startsWith(ACTION_STRING_PREFIX) == true
            || intent.getIntExtra(TrackKeys.requestCode, 0) > 0
        ) {
            Logger.info(TAG, "onReceive " + intent.action)
            getDisplayManager(context).handleCustomIntent(
                context,
                intent,
                AppCaryardsWidget2x4::class.java,
                intArrayOf(),
            )
        } else {
            super.onReceive(context, intent)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Runs after the base class for both vendor and standard updates.
        getDisplayManager(context).onUpdate(AppCaryardsWidget2x4::class.java, appWidgetIds)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        getDisplayManager(context).onDeleted(AppCaryardsWidget2x4::class.java, context, appWidgetIds)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // Only logs here; the platform calls onEnabled when the first instance of this widget is
        // placed.
        Logger.debug("HILT", "onEnabled")
    }

    private fun getDisplayManager(context: Context): WidgetDisplayManager {
        return WidgetManagerProvider.getWidgetDisplayManager()
    }

    companion object {
        private const val TAG = "ZalneZaEngine_AppCaryardsWidget2x4"
        private const val ACTION_MIUI_APPWIDGET_UPDATE = "miui.appwidget.action.APPWIDGET_UPDATE"
        private const val ACTION_STRING_PREFIX = "xiaomi.zalneza.action."
    }
}
