/*
 * Gives callers a static way (including from Java) to get the WidgetDisplayManager: it looks up
 * WidgetComponent through ServiceLocator with ContextUtil's context.
 */
package app.di.provider

import com.xiaomi.aireco.utils.ContextUtil
import app.di2.ServiceLocator
import com.xiaomi.aireco.widgets.comm.WidgetDisplayManager

object WidgetManagerProvider {

    @JvmStatic
    fun getWidgetDisplayManager(): WidgetDisplayManager {
        val context = ContextUtil.getContext()
        val appComponent = ServiceLocator.getEntryPoint(context, WidgetComponent::class.java)
        return appComponent.getWidgetDisplayManager()
    }
}
