/*
 * Wraps the platform AppWidgetManager.getInstance lookup in a one-method object that takes the
 * caller's context.
 */
package app.di.provider

import android.appwidget.AppWidgetManager
import android.content.Context

object AppWidgetManagerProvider {

    fun getAppWidgetManager(context: Context): AppWidgetManager {
        val instance = AppWidgetManager.getInstance(context)
        return instance
    }
}
