/*
 * Refresh kind with a provider class and widget ids; its generated equals compares the array by
 * reference.
 */
package zalneza.widgetclick

import android.appwidget.AppWidgetProvider

data class RefreshMessageListTypeExpose(
    val widgetClass: Class<out AppWidgetProvider>,
    val appWidgetIds: IntArray
): RefreshMessageListType()
