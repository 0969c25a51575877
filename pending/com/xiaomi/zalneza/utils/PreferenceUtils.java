/*
 * Wraps one multi-process MMKV store as a typed key-value helper. Every getter and setter goes
 * through getMMKVDefault. On first use, that method copies the app's default SharedPreferences
 * into the store and marks it with "default_init", so values saved earlier through
 * SharedPreferences can be read from the store.
 */
package com.xiaomi.zalneza.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.preference.PreferenceManager;

import com.tencent.mmkv.MMKV;

/**
 * 小秘书的SharedPreference工具类
 *
 */
public class PreferenceUtils {

    /**
     * Not final and read on every call, so reassigning it switches all later calls to another
     * store.
     */
    public static String DefaultMmkvName = "default";

    public static MMKV getMMKVDefault(Context ctx) {
        MMKV kv = MMKV.mmkvWithID(DefaultMmkvName, MMKV.MULTI_PROCESS_MODE);
        // The "default_init" flag makes the import run only once per store. After it is set, later
        // SharedPreferences changes are not copied over.
        if (!kv.getBoolean("default_init", false)) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
            kv.importFromSharedPreferences(sp);
            kv.putBoolean("default_init", true);
        }
        return kv;
    }

    public static String getStringValue(Context ctx, String key, String def) {
        return getMMKVDefault(ctx).getString(key, def);
    }

    public static int getIntValue(Context ctx, String key, int def) {
        return getMMKVDefault(ctx).getInt(key, def);
    }

    public static boolean getBooleanValue(Context ctx, String key, boolean def) {
        return getMMKVDefault(ctx).getBoolean(key, def);
    }

    public static void setBooleanValue(Context ctx, String key, boolean value) {
        // Writes go through the SharedPreferences editor interface that MMKV implements, with
        // commit called after each single value.
        SharedPreferences.Editor editor = getMMKVDefault(ctx).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void setIntValue(Context ctx, String key, int value) {
        SharedPreferences.Editor editor = getMMKVDefault(ctx).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void setLongValue(Context ctx, String key, long value) {
        SharedPreferences.Editor editor = getMMKVDefault(ctx).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void setStringValue(Context ctx, String key, String value) {
        SharedPreferences.Editor editor = getMMKVDefault(ctx).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static long getLongValue(Context ctx, String key, long def) {
        return getMMKVDefault(ctx).getLong(key, def);
    }

    public static <T extends Parcelable> T getParcelableValue(Context ctx, String key, Class<T> clz) {
        return getMMKVDefault(ctx).decodeParcelable(key, clz);
    }
}
