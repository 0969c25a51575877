/*
 * Hilt module that supplies the system AppWidgetManager, obtained for the application context, to
 * classes such as MessageDisplayer that take the manager as a dependency.
 */
package com.xiaomi.zalneza.di

import android.appwidget.AppWidgetManager
import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object WidgetModuleSingleton {
    @Provides
    fun provideAppWidgetManager(@ApplicationContext context: Context): AppWidgetManager {
        return AppWidgetManager.getInstance(context)
    }
}
