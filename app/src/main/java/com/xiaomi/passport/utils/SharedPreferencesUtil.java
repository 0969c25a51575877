/*
 * Wraps one private SharedPreferences file, chosen by name at construction, with typed reads that
 * fall back to a caller default and writes that commit each key on its own.
 */
package com.xiaomi.passport.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    private final SharedPreferences mSharedPreferences;

    public SharedPreferencesUtil(Context context, String prefName) {
        mSharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public long getLong(String key, long defaultValue) {
        return mSharedPreferences.getLong(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return mSharedPreferences.getInt(key, defaultValue);
    }

    public void saveLong(String key, long value) {
       // commit() writes synchronously before returning, so a read right after sees the value; its
       // boolean success result is dropped here.
       mSharedPreferences.edit().putLong(key, value).commit();
    }

    public void saveInt(String key, int value) {
        mSharedPreferences.edit().putInt(key, value).commit();
    }
}
