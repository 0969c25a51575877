/*
 * Implements PreferenceStore2 on one multi-process MMKV instance, opened under the store name from
 * KvUtils. Every method reads and writes the same store, whatever Context is passed. Strings,
 * ints, longs and removals go through the SharedPreferences-style editor with commit. Parcelables
 * use MMKV's encode and decodeParcelable.
 */
package app.zalneza.util

import android.content.Context
import android.os.Parcelable
import app.util.KvUtils
import com.tencent.mmkv.MMKV

class MmkvPreferenceStore : PreferenceStore2 {
    /**
     * Opened when the instance is constructed. Multi-process mode lets the app's other processes
     * see the same keys.
     */
    private var mmkv: MMKV = MMKV.mmkvWithID(KvUtils.storeName, MMKV.MULTI_PROCESS_MODE)

    /**
     * The context is ignored, and every call returns the same field.
     */
    private fun getMmkv(context: Context): MMKV {
        return mmkv
    }

    override fun putString(ctx: Context, key: String, value: String) {
        getMmkv(ctx).edit().putString(key, value).commit()
    }

    override fun getString4(ctx: Context, key: String, default: String): String {
        // The elvis fallback turns a null stored value into the default, so callers never receive
        // null.
        return getMmkv(ctx).getString(key, default) ?: default
    }

    override fun putInt(ctx: Context, key: String, value: Int) {
        getMmkv(ctx).edit().putInt(key, value).commit()
    }

    override fun getInt4(ctx: Context, key: String, default: Int): Int {
        return getMmkv(ctx).getInt(key, default)
    }

    override fun putLong(ctx: Context, key: String, value: Long) {
        getMmkv(ctx).edit().putLong(key, value).commit()
    }

    override fun getLong5(ctx: Context, key: String, default: Long): Long {
        return getMmkv(ctx).getLong(key, default)
    }

    override fun putParcelable(ctx: Context, key: String, value: Parcelable) {
        getMmkv(ctx).encode(key, value)
    }

    /**
     * Returns null when nothing is stored under key.
     */
    override fun <T : Parcelable> getParcelable(ctx: Context, key: String, cls: Class<T>): T? {
        return getMmkv(ctx).decodeParcelable(key, cls)
    }

    override fun remove2(ctx: Context, key: String) {
        getMmkv(ctx).edit().remove(key).commit()
    }
}
