/*
 * Resolves a dependency entry point from the Application reached through any given Context,
 * passing the lookup to ComponentResolver.
 */
package app.di2

import android.content.Context
import dagger.hilt.android.internal.Contexts
import app.di.ComponentResolver

object ServiceLocator {
    @JvmStatic
    fun <T> getEntryPoint(context: Context, entryPoint: Class<T>): T {
        return ComponentResolver.resolveComponent(
            Contexts.getApplication(context.applicationContext),
            entryPoint
        )
    }
}
