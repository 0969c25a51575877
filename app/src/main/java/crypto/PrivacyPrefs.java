/*
 * Wraps one private SharedPreferences file named "privacy_sdk", held in a static field and opened
 * on first use, with helpers to read and write long values and to wipe every entry; each write is
 * committed synchronously before the method returns.
 */
package crypto;

import android.content.Context;
import android.content.SharedPreferences;

public class PrivacyPrefs {
    private static SharedPreferences prefs;


    /**
     * 把所有提供的 SharedPreferences 清除
     */
    protected static void clearAll(Context context) {
        SharedPreferences.Editor preferencesEditor = getPrefs(context).edit();
        preferencesEditor.clear();
        preferencesEditor.commit();
    }

    private static SharedPreferences getPrefs(Context context) {
        // The first Context passed opens the file; later calls reuse the cached instance and
        // ignore the context they pass.
        if (prefs == null) {
            prefs = context.getSharedPreferences("privacy_sdk", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    protected static long getLong(Context context, String key, long defValue) {
        return getPrefs(context).getLong(key, defValue);
    }

    protected static void putLong(Context context, String key, long value) {
        SharedPreferences.Editor preferencesEditor = getPrefs(context).edit();
        preferencesEditor.putLong(key, value);
        preferencesEditor.commit();
    }

}
