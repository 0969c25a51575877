/*
 * Thin wrappers over the SDK's shared preferences obtained from Prefs, guarding each call against
 * a null context. Writes use apply, which updates memory at once and disk asynchronously. Reads
 * with a null context return 0, false or null, not the caller's default.
 */
package com.lorleza.geek.sdk.util;

import android.content.Context;

public final class PrefsUtil {
    /**
     * Doubles are kept as the raw bits of a long, so the value must have been stored that way
     * under this key; a key holding another type makes getLong throw ClassCastException.
     */
    public static double getDouble(Context context, String key, double defaultval) {
        if (context == null) {
            return 0.0d;
        }
        return Double.longBitsToDouble(Prefs.getSharedPreferences(context, null).getLong(key, Double.doubleToRawLongBits(defaultval)));
    }

    public static void putInt(Context context, String key, int value) {
        if (context != null) {
            Prefs.getSharedPreferences(context, null).edit().putInt(key, value).apply();
        }
    }

    /**
     * Long values go through Prefs helpers rather than the editor used by the other setters.
     */
    public static void putLong(Context context, String key, long value) {
        if (context != null) {
            Prefs.putLong(context, null, key, value);
        }
    }

    public static void putString(Context context, String key, String value) {
        if (context != null) {
            Prefs.getSharedPreferences(context, null).edit().putString(key, value).apply();
        }
    }

    public static void putBoolean(Context context, String key, boolean value) {
        if (context != null) {
            Prefs.getSharedPreferences(context, null).edit().putBoolean(key, value).apply();
        }
    }

    public static boolean getBoolean(Context context, String key) {
        if (context == null) {
            return false;
        }
        return Prefs.getSharedPreferences(context, null).getBoolean(key, false);
    }

    public static int getInt(Context context, String key, int defaultval) {
        if (context == null) {
            return 0;
        }
        return Prefs.getSharedPreferences(context, null).getInt(key, defaultval);
    }

    public static long getLong(Context context, String key, long defaultval) {
        if (context == null) {
            return 0;
        }
        return Prefs.getLong(context, null, key, defaultval);
    }

    public static String getString(Context context, String key, String defaultval) {
        if (context == null) {
            return null;
        }
        return Prefs.getSharedPreferences(context, null).getString(key, defaultval);
    }
}
