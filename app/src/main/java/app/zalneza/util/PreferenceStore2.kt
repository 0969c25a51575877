/*
 * Declares a key-value contract in which every call takes a Context. The string, int and long
 * getters fall back to a default supplied by the caller. The Parcelable getter may return null
 * instead. MmkvPreferenceStore implements it.
 */
package app.zalneza.util

import android.content.Context
import android.os.Parcelable

/**
 * Key-value store abstraction.
 */
interface PreferenceStore2 {
    fun putString(ctx: Context, key: String, value: String)
    fun getString4(ctx: Context, key: String, default: String): String
    fun putInt(ctx: Context, key: String, value: Int)
    fun getInt4(ctx: Context, key: String, default: Int): Int
    fun putLong(ctx: Context, key: String, value: Long)
    fun getLong5(ctx: Context, key: String, default: Long): Long
    fun putParcelable(ctx: Context, key: String, value: Parcelable)
    /**
     * No default is passed here, so an absent value comes back as null.
     */
    fun <T : Parcelable> getParcelable(ctx: Context, key: String, cls: Class<T>): T?
    fun remove2(ctx: Context, key: String)
}
