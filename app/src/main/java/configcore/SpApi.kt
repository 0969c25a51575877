package configcore

import android.content.Context

/**
 * The versions and md5s of the downloaded config files, in the app's shared preferences.
 */
open class SpApi(context: Context, name: String = "cloud_config") {
    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }
}
