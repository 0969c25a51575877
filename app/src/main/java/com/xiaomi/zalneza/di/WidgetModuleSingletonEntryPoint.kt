/*
 * Declares a Hilt entry point on the singleton component, and Hilt's generated application graph
 * supplies its implementation.
 */
package com.xiaomi.zalneza.di

import com.xiaomi.aireco.widgets.comm.WidgetDisplayManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Exposes WidgetDisplayManager to WidgetModuleDIHelper.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface WidgetModuleSingletonEntryPoint {
    /**
     * Hilt compilation fails unless the singleton graph can bind WidgetDisplayManager.
     */
    fun provideWidgetDisplayManager(): WidgetDisplayManager
}
