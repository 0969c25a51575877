package com.lorleza.geek.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class Prefs {

    /**
     * 获取SharedPreferences
     *
     * @param context  Context
     * @param fileName SharedPreferences name
     * @return SharedPreferences
     */
    public static SharedPreferences getSharedPreferences(Context context, String fileName) {
        // A null or empty name falls back to the package name, so all such callers share that one
        // file.
        if (TextUtils.isEmpty(fileName)) {
            fileName = context.getPackageName();
        }
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * 获取long值
     *
     * @param context      Context
     * @param fileName     SharedPreferences name
     * @param key          key
     * @param defaultValue defaultValue
     * @return long
     */
    public static long getLong(Context context, String fileName, String key, long defaultValue) {
        return getSharedPreferences(context, fileName).getLong(key, defaultValue);
    }

    /**
     * 设置long值
     *
     * @param context  Context
     * @param fileName SharedPreferences name
     * @param key      key
     * @param value    value
     */
    public static void putLong(Context context, String fileName, String key, long value) {
        // apply() updates memory at once but writes to disk asynchronously, so a crash right after
        // may lose the value.
        getSharedPreferences(context, fileName).edit().putLong(key, value).apply();
    }
}
