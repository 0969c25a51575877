/*
 * Receives broadcasts for the 2x2 widget and hands them to a shared WidgetDisplayManager. Every
 * call passes this provider's class, so the manager can tell this widget size apart from others.
 * onReceive sorts each intent into a vendor update, a custom action or a standard broadcast.
 * Updates and deletions reach the manager through onUpdate and onDeleted, after the platform base
 * class has run.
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

class AppCaryardsWidget2x2 : AppWidgetProvider() {

    override fun onReceive(context: Context, intent: Intent) {
        Logger.info(TAG, "onReceive action=${intent.action},requestCode=${intent.getIntExtra(TrackKeys.requestCode, 0)}")
        val appWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)
        if (ACTION_MIUI_APPWIDGET_UPDATE == intent.action) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // The ids extra must be present on a vendor update intent, which is turned into an
            // ordinary onUpdate call.
            onUpdate(context, appWidgetManager, appWidgetIds!!)
        } else if (intent.action?.startsWith(ACTION_STRING_PREFIX) == true
            || intent.getIntExtra(TrackKeys.requestCode, 0) > 0
        ) {
            // Reached for actions with the custom prefix, or for any intent whose requestCode
            // extra is positive. A missing extra reads as 0, so an intent with no action and
            // requestCode 2 still lands here.
            getDisplayManager(context).handleCustomIntent(
                context,
                intent,
                AppCaryardsWidget2x2::class.java,
                appWidgetIds ?: intArrayOf()
            )
        } else {
            // Standard broadcasts go to the base class, which dispatches them to onUpdate or
            // onDeleted.
            super.onReceive(context, intent)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        getDisplayManager(context).onUpdate(AppCaryardsWidget2x2::class.java, appWidgetIds)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        getDisplayManager(context).onDeleted(
            AppCaryardsWidget2x2::class.java,
            context,
            appWidgetIds
        )
    }

    private fun getDisplayManager(context: Context): WidgetDisplayManager {
        return WidgetManagerProvider.getWidgetDisplayManager()
    }

    companion object {
        private const val TAG = "ZalneZaEngine_AppCaryardsWidget2x2"
        private const val ACTION_MIUI_APPWIDGET_UPDATE = "miui.appwidget.action.APPWIDGET_UPDATE"
        private const val ACTION_STRING_PREFIX = "xiaomi.zalneza.action."
    }
}
