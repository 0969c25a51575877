/*
 * Entry-point contract that exposes the WidgetDisplayManager to ServiceLocator lookups.
 */
package app.di.provider

import com.xiaomi.aireco.widgets.comm.WidgetDisplayManager

interface WidgetComponent {
    fun getWidgetDisplayManager(): WidgetDisplayManager
}
