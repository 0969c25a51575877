/*
 * Hilt entry point that lets code which cannot be injected reach the message sorter, ML model
 * store and model update manager from the singleton component. get() resolves it through the
 * context held by ContextUtil, so that context must be set before any call.
 */
package com.xiaomi.zalneza.di

import app.message.MessageSorter
import app.mlmodel.MlModelStore
import app.mlmodel.MlModelUpdateManager
import com.xiaomi.aireco.utils.ContextUtil
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppModuleSingletonEntryPoint {
    fun provideSoulmateMessageSorterProxy(): MessageSorter
    fun provideMlModelStore(): MlModelStore
    fun provideMlModelUpdateManager(): MlModelUpdateManager

    companion object {
        @JvmStatic
        fun get(): AppModuleSingletonEntryPoint {
            // applicationContext is taken so fromApplication always receives the application,
            // whatever kind of context ContextUtil holds.
            val context = ContextUtil.getContext().applicationContext
            return EntryPointAccessors.fromApplication(
                context,
                AppModuleSingletonEntryPoint::class.java
            )
        }
    }
}
