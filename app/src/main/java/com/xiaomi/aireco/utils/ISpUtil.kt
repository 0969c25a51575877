/*
 * Declares a Context-based key-value store for strings, ints, longs and Parcelables, with
 * default-taking reads, nullable writes and key removal.
 */
package com.xiaomi.aireco.utils

import android.content.Context
import android.os.Parcelable

interface ISpUtil {
    fun getStringValue(context: Context, key: String, stringDefault: String?): String?
    fun getIntValue(context: Context, key: String, defaultValue: Int): Int
    fun getLongValue(context: Context, key: String, defaultValue: Long): Long
    /**
     * Takes the target class so the stored Parcelable can be returned as that type, or null.
     */
    fun <T : Parcelable> getParcelableValue(context: Context, key: String, clz: Class<T>): T?
    fun setStringValue(context: Context, key: String, value: String?)
    fun setIntValue(context: Context, key: String, value: Int)
    fun setLongValue(context: Context, key: String, value: Long)
    fun setParcelableValue(context: Context, key: String, value: Parcelable?)
    fun removeValue(context: Context, key: String)
}
