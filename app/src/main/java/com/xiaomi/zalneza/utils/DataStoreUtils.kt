/*
 * Persists and reads single typed values in a Preferences DataStore file named internalData
 * through blocking calls. Callers use putData and getData with a string key, and the runtime type
 * of the value or default picks one of six private helpers, each building the matching typed
 * preference key. Writes go through DataStore edit, and reads take the first snapshot of the data
 * flow, both wrapped in runBlocking so the calling thread waits. All helpers share the one
 * mDataStore instance created when the object is first used.
 */
package com.xiaomi.zalneza.utils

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

/**
 * The delegate keeps one DataStore per process for this file name; DataStore does not allow a
 * second instance on the same file, so all access goes through this property.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "internalData")

object DataStoreUtils {
    // Resolved once, on first access to the object, so ContextUtil must already return a usable
    // context by then.
    private val mDataStore: DataStore<Preferences> =
        getDataStore(ContextUtil.getContext())

    fun <T> putData(key: String, data: T) {
        // Blocks the caller until edit has written the change, so a following getData sees the new
        // value; any other type, such as a List, throws.
        runBlocking {
            when (data) {
                is Int -> putInt(key, data)
                is Long -> putLong(key, data)
                is String -> putString(key, data)
                is Boolean -> putBoolean(key, data)
                is Float -> putFloat(key, data)
                is Double -> putDouble(key, data)
                else -> throw IllegalArgumentException(
                    "This type cannot be saved to the Data Store"
                )
            }
        }
    }

    fun <T> getData(key: String, default: T): T {
        // The runtime type of default picks the key type, e.g. getData("count", 0) reads
        // intPreferencesKey("count"); each branch returns the type of default, so the cast to T
        // matches it.
        @Suppress("UNCHECKED_CAST")
        return (
                when (default) {
                    is Int -> getInt(key, default)
                    is Long -> getLong(key, default)
                    is String -> getString(key, default)
                    is Boolean -> getBoolean(key, default)
                    is Float -> getFloat(key, default)
                    is Double -> getDouble(key, default)
                    else -> throw IllegalArgumentException(
                        "This type cannot be saved to the Data Store"
                    )
                }
                ) as T
    }


    private fun getDataStore(context: Context): DataStore<Preferences> {
        return context.dataStore
    }

    // edit applies the change as one atomic read-modify-write and suspends until it is stored.
    private suspend fun putString(key: String, value: String) = mDataStore.edit {
        it[stringPreferencesKey(key)] = value
    }
    private suspend fun putInt(key: String, value: Int) = mDataStore.edit {
        it[intPreferencesKey(key)] = value
    }
    private suspend fun putLong(key: String, value: Long) = mDataStore.edit {
        it[longPreferencesKey(key)] = value
    }
    private suspend fun putBoolean(key: String, value: Boolean) = mDataStore.edit {
        it[booleanPreferencesKey(key)] = value
    }
    private suspend fun putFloat(key: String, value: Float) = mDataStore.edit {
        it[floatPreferencesKey(key)] = value
    }
    private suspend fun putDouble(key: String, value: Double) = mDataStore.edit {
        it[doublePreferencesKey(key)] = value
    }

    private fun getInt(key: String, default: Int): Int {
        return runBlocking {
            // first() takes the current snapshot and stops collecting; a missing key falls back to
            // default.
            mDataStore.data.map {
                it[intPreferencesKey(key)] ?: default
            }.first()
        }
    }
    private fun getLong(key: String, default: Long): Long {
        return runBlocking {
            mDataStore.data.map {
                it[longPreferencesKey(key)] ?: default
            }.first()
        }
    }
    private fun getString(key: String, default: String): String {
        return runBlocking {
            mDataStore.data.map {
                it[stringPreferencesKey(key)] ?: default
            }.first()
        }
    }
    private fun getBoolean(key: String, default: Boolean): Boolean {
        return runBlocking {
            mDataStore.data.map {
                it[booleanPreferencesKey(key)] ?: default
            }.first()
        }
    }
    private fun getFloat(key: String, default: Float): Float {
        return runBlocking {
            mDataStore.data.map {
                it[floatPreferencesKey(key)] ?: default
            }.first()
        }
    }
    private fun getDouble(key: String, default: Double): Double {
        return runBlocking {
            mDataStore.data.map {
                it[doublePreferencesKey(key)] ?: default
            }.first()
        }
    }
}
