/*
 * Decides whether the device is in dark mode by reading a system setting. If that read throws, it
 * asks UiModeManager and then the resources configuration. getNightMode isolates the night bits of
 * uiMode for that last check.
 */
package com.xiaomi.aireco.utils;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.provider.Settings;

import app.util.Logger;

public class DarkUtils {

    /**
     * 获取暗黑亮度模式
     */
    public static boolean isEnableDarkMode(Context context) {
        // A present setting with any value other than 1 returns false directly, without consulting
        // the UI mode.
        try {
            // Reads the system setting first; a missing key throws and falls back to the UI mode
            // checks.
            return Settings.System.getInt(context.getContentResolver(), "dark_mode_enable") == 1;
        } catch (Exception e) {
            Logger.error("DarkUtils", "isEnableDarkMode: " + e.getMessage());
            return isEnableDarkMode2(context);
        }
    }

    /**
     * 使用系统接口获取暗黑亮度模式
     */
    public static boolean isEnableDarkMode2(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES) {
            return true;
        } else if (getNightMode(context) == Configuration.UI_MODE_NIGHT_YES) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取暗黑亮度模式
     */
    private static int getNightMode(Context context) {
        // The mask drops the UI type bits, so the result compares directly with UI_MODE_NIGHT_YES.
        int sysNightModeFlag = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return sysNightModeFlag;
    }
}
