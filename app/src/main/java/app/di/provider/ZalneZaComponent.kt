/*
 * Declares the entry point that hands out the MessageSorter store, the ML model store and the
 * model update manager. The nested ComponentFactory resolves it through ServiceLocator with the
 * application context, and get() repeats that lookup through the factory on every call.
 */
package app.di.provider

import com.xiaomi.aireco.utils.ContextUtil
import app.di2.ServiceLocator
import app.message.MessageSorter
import app.mlmodel.MlModelStore
import app.mlmodel.MlModelUpdateManager

interface ZalneZaComponent {
    fun getStore(): MessageSorter
    fun getModelStore(): MlModelStore
    fun getModelManager(): MlModelUpdateManager

    object ComponentFactory {
        fun createComponent(): ZalneZaComponent {
            val context = ContextUtil.getContext()
            val appContext = context.applicationContext
            return ServiceLocator.getEntryPoint(appContext, ZalneZaComponent::class.java)
        }
    }

    companion object {
        val factory = ComponentFactory

        @JvmStatic
        fun get(): ZalneZaComponent {
            return factory.createComponent()
        }
    }
}
