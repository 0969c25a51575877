/*
 * Reads and writes typed key-value settings in an MMKV store opened in multi-process mode under
 * the name held in storeName. Every call goes through getStore. On the first use of a store,
 * getStore copies the app's default SharedPreferences into it and records this with the
 * default_init flag, so later calls skip the import.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.preference.PreferenceManager;

import com.tencent.mmkv.MMKV;

public class KvUtils {
    /**
     * Public and mutable. Changing it makes later calls open a different store, and that store
     * gets its own one-time import because the flag lives inside each store.
     */
    public static String storeName = "default";

    public static MMKV getStore(Context context) {
        MMKV mmkv = MMKV.mmkvWithID(storeName, MMKV.MULTI_PROCESS_MODE);
        // The flag is stored as an ordinary key, so removeKey(context, "default_init") would make
        // the import run again on the next call.
        boolean initDefault = mmkv.getBoolean("default_init", false);
        if (!initDefault) {
            mmkv.importFromSharedPreferences(PreferenceManager.getDefaultSharedPreferences(context));
            mmkv.putBoolean("default_init", true);
        }
        return mmkv;
    }

    public static void putBoolean(Context context, String key, boolean value) {
        MMKV store = getStore(context);
        SharedPreferences.Editor editor = store.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void putInt(Context context, String key, int value) {
        MMKV store = getStore(context);
        SharedPreferences.Editor editor = store.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putLong(Context context, String key, long value) {
        MMKV store = getStore(context);
        SharedPreferences.Editor editor = store.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void putString(Context context, String key, String value) {
        MMKV store = getStore(context);
        SharedPreferences.Editor editor = store.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static boolean getBoolean3(Context context, String key, boolean defaultValue) {
        MMKV store = getStore(context);

        return store.getBoolean(key, defaultValue);
    }

    public static int getInt3(Context context, String key, int defaultInt) {
        MMKV store = getStore(context);

        return store.getInt(key, defaultInt);
    }

    public static long getLong3(Context context, String key, long defaultValue) {
        MMKV store = getStore(context);

        return store.getLong(key, defaultValue);
    }

    public static <T extends Parcelable> T getParcelable(Context context, String key, Class<T> clz) {
        MMKV store = getStore(context);

        // Returns whatever MMKV decodes for the key into clz, which is null when the key is
        // absent. Unlike the other getters, it takes no default.
        return store.decodeParcelable(key, clz);
    }

    public static String getString3(Context context, String key, String defaultValue) {
        MMKV store = getStore(context);

        return store.getString(key, defaultValue);
    }

    public static void removeKey(Context context, String key) {
        MMKV store = getStore(context);
        SharedPreferences.Editor editor = store.edit();

        editor.remove(key).commit();
    }

}
