package v2

import android.content.Context

/**
 * The application context the config SDK keeps once installed.
 */
class AppContext private constructor(val context: Context) {

    class Builder(private val context: Context) {
        fun build(): AppContext = AppContext(context.applicationContext ?: context)
    }

    companion object {
        @Volatile
        @JvmStatic
        var installed: AppContext? = null
            private set

        @JvmStatic
        fun install(appContext: AppContext) {
            installed = appContext
        }
    }
}
