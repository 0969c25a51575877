package app.util;

import java.lang.reflect.Method;

/**
 * Reads system properties through the hidden android.os.SystemProperties; a property that is
 * unset, or cannot be read, gives the default.
 */
public class SystemProps {
    private static final String TAG = "ZalneZaEngine_SystemProps";

    public static String get(String key, String defaultValue) {
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method method = clz.getMethod("get", String.class, String.class);
            return (String) method.invoke(null, key, defaultValue);
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "get " + key + " error", e);
            return defaultValue;
        }
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method method = clz.getMethod("getBoolean", String.class, boolean.class);
            return (Boolean) method.invoke(null, key, defaultValue);
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "getBoolean " + key + " error", e);
            return defaultValue;
        }
    }
}
