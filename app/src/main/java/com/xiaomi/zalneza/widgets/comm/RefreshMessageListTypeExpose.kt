/*
 * Refresh kind that holds a widget provider class and an array of widget ids. Both stay null
 * unless code inside this class assigns them, since the setters are private and the constructor
 * protected. The hash and text form use the array's contents.
 */
package com.xiaomi.zalneza.widgets.comm

import android.appwidget.AppWidgetProvider

class RefreshMessageListTypeExpose protected constructor() : RefreshMessageListType() {

    var widgetClass : Class<out AppWidgetProvider>? = null
        private set
    var appWidgetIds: IntArray? = null
        private set
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefreshMessageListTypeExpose) return false

        if (widgetClass != other.widgetClass) return false
        if (appWidgetIds != other.appWidgetIds) return false

        return true
    }

    override fun hashCode(): Int {
        // A null widgetClass or a null id array adds 0 to the hash, because Kotlin's nullable
        // hashCode and contentHashCode return 0 for null.
        var result = widgetClass.hashCode()
        result = 31 * result + appWidgetIds.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "RefreshMessageListTypeExpose(widgetClass=$widgetClass, appWidgetIds=${appWidgetIds.contentToString()})"
    }
}
