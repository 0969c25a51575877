/*
 * Fetches WidgetDisplayManager from the Hilt singleton graph through
 * WidgetModuleSingletonEntryPoint, resolving the entry point again on every call.
 */
package com.xiaomi.zalneza.di

import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.aireco.widgets.comm.WidgetDisplayManager
import dagger.hilt.android.EntryPointAccessors

/**
 * Lets non-injected code obtain WidgetDisplayManager from the singleton graph.
 */
object WidgetModuleDIHelper {
    @JvmStatic
    fun getWidgetDisplayManager(): WidgetDisplayManager =
        EntryPointAccessors.fromApplication(
            ContextUtil.getContext(),
            WidgetModuleSingletonEntryPoint::class.java
        ).provideWidgetDisplayManager()
}
