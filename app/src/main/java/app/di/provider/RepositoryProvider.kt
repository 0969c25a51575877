/*
 * Returns the MessageSorter store by asking ServiceLocator for the ZalneZaComponent entry point,
 * using the global context from ContextUtil.
 */
package app.di.provider

import com.xiaomi.aireco.utils.ContextUtil
import app.di2.ServiceLocator
import app.message.MessageSorter

object RepositoryProvider {

    @JvmStatic
    fun getPrimaryStore(): MessageSorter {
        val context = ContextUtil.getContext()
        val appComponent = ServiceLocator.getEntryPoint(context, ZalneZaComponent::class.java)
        return appComponent.getStore()
    }
}
