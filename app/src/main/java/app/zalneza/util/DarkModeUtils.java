/*
 * Decides whether dark mode is on, preferring the system setting dark_mode_enable and falling back
 * to the night-mode state from UiModeManager and the current configuration.
 */
package app.zalneza.util;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.provider.Settings;

import app.util.Logger;

public class DarkModeUtils {
    public static boolean isDarkModeEnabled(Context context) {
        try {
            // Settings.System.getInt without a default throws when the setting is absent, which
            // sends the call to the night-mode fallback.
            return Settings.System.getInt(context.getContentResolver(), "dark_mode_enable") == 1;
        } catch (Exception e) {
            Logger.error("DarkUtils", "isEnableDarkMode: " + e.getMessage());
            return isSystemNightMode(context);
        }
    }

    public static boolean isSystemNightMode(Context context) {
        int mode = ((UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE)).getNightMode();
        if (mode == UiModeManager.MODE_NIGHT_YES) {
            return true;
        }
        // A night mode other than MODE_NIGHT_YES, such as automatic, still counts when the
        // configuration's night bits say yes.
        int bit = getUiModeBits(context);
        return bit == Configuration.UI_MODE_NIGHT_YES;
    }

    private static int getUiModeBits(Context context) {
        return context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }
}
