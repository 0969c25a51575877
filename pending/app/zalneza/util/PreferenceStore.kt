/*
 * Saves and reads single Int, Long, String, Boolean, Float and Double values by name in a
 * Preferences DataStore file called "internalData", behind blocking calls so callers need no
 * coroutine. readValue and putData check the runtime type of the default or value and pass it to
 * the matching private getter or setter. Each of those builds a typed key from the same name
 * string.
 */
package app.zalneza.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import com.xiaomi.aireco.utils.ContextUtil

// Extension property to handle DataStore state
private val Context.dataStore by preferencesDataStore(name = "internalData")

object PreferenceStore {

    // This is resolved when the object is first used, so ContextUtil.getContext() must already
    // return a usable context by then.
    private val dataStore: DataStore<Preferences> = ContextUtil.getContext().dataStore

    // Pair the stored object with its respective function
    @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
    fun <T> readValue(key: String, default: T): T {
        // The branch is chosen by the default's runtime class. For example, readValue("count", 0)
        // goes to getInt. A null default or an unsupported type such as a List throws
        // IllegalArgumentException. The unchecked cast holds because each getter returns the same
        // type as the default.
        return when (default) {
            is Int -> getInt(key, default)
            is String -> getString(key, default)
            is Long -> getLong(key, default)
            is Boolean -> getBoolean(key, default)
            is Float -> getFloat(key, default)
            is Double -> getDouble(key, default)
            else -> throw IllegalArgumentException(
                "This type cannot be saved to the Data Store"
            )
        } as T
    }

    // Blocks the caller until the value has been written
    fun <T> putData(key: String, value: T) {
        // runBlocking holds the calling thread, including the main thread if called there, until
        // the edit has finished.
        runBlocking {
            // An unsupported type throws inside runBlocking. The exception reaches the caller and
            // nothing is written.
            when (value) {
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                is Double -> putDouble(key, value)
                else -> throw IllegalArgumentException(
                    "This type cannot be saved to the Data Store"
                )
            }
        }
    }

    // Read the current state of the stored object
    private fun getInt(key: String, default: Int): Int = runBlocking {
        // first() takes the current snapshot and stops collecting, so the call returns one value.
        // A missing key yields the default, so getInt("count", 0) on an empty store returns 0.
        dataStore.data.map {
            it[intPreferencesKey(key)] ?: default
        }.first()
    }
    private fun getString(key: String, default: String): String = runBlocking {
        dataStore.data.map {
            it[stringPreferencesKey(key)] ?: default
        }.first()
    }
    private fun getLong(key: String, default: Long): Long = runBlocking {
        dataStore.data.map {
            it[longPreferencesKey(key)] ?: default
        }.first()
    }
    private fun getBoolean(key: String, default: Boolean): Boolean = runBlocking {
        dataStore.data.map {
            it[booleanPreferencesKey(key)] ?: default
        }.first()
    }
    private fun getFloat(key: String, default: Float): Float = runBlocking {
        dataStore.data.map {
            it[floatPreferencesKey(key)] ?: default
        }.first()
    }
    private fun getDouble(key: String, default: Double): Double = runBlocking {
        dataStore.data.map {
            it[doublePreferencesKey(key)] ?: default
        }.first()
    }

    // Edit the current state of the stored object
    private suspend fun putInt(key: String, value: Int) = dataStore.edit { it[intPreferencesKey(key)] = value }
    // edit runs each change as a transaction and suspends until it is persisted, so each put
    // changes exactly one key.
    private suspend fun putString(key: String, value: String) = dataStore.edit { it[stringPreferencesKey(key)] = value }
    private suspend fun putLong(key: String, value: Long) = dataStore.edit { it[longPreferencesKey(key)] = value }
    private suspend fun putBoolean(key: String, value: Boolean) =  dataStore.edit { it[booleanPreferencesKey(key)] = value }
    private suspend fun putFloat(key: String, value: Float) = dataStore.edit { it[floatPreferencesKey(key)] = value }
    private suspend fun putDouble(key: String, value: Double) = dataStore.edit { it[doublePreferencesKey(key)] = value }
}
