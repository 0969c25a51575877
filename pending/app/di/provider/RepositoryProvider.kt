package app.di.provider

import app.zalneza.util.AppContextHolder
import app.di2.ServiceLocator
import app.message.MessageSorter

object RepositoryProvider {

    @JvmStatic
    fun getPrimaryStore(): MessageSorter {
        val context = AppContextHolder.getAppContext()
        // The entry point is resolved again on every call, and this object caches nothing.
        val appComponent = ServiceLocator.getEntryPoint(context, ZalneZaComponent::class.java)
        return appComponent.getStore()
    }
}
