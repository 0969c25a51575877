/*
 * Reports device and screen state: a lazily created enabled check, keyguard and screen state, pad
 * profile with a screen-size class, and one device name. System-call failures are logged and give
 * false, while the enabled check defaults to true.
 */
package app.util;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import device.DeviceProfile;
import app.bridge.CheckStatusAdapter;
import com.xiaomi.aireco.utils.ContextUtil;

public class DeviceUtils {
    /**
     * Filled lazily by isCommonLibEnabled and left null after a failed creation, so creation is
     * retried on every later call.
     */
    public static CommonLib commonLib = null;

    public static boolean isCommonLibEnabled() {
        if (DeviceUtils.commonLib == null) {
            DeviceUtils.commonLib = getCommonLibI();
        }

        if (commonLib != null) {
            return commonLib.isEnabled();
        } else {
            // With no instance available the check counts as enabled.
            return true;
        }
    }

    private static CommonLib getCommonLibI() {
        try {
            // Created reflectively through the no-argument constructor; a failure, or a class that
            // is not a CommonLib, lands in the catch and yields null.
            return (CommonLib) CheckStatusAdapter.class.newInstance();
        } catch (Exception e) {
            Logger.errorWithThrowable("Util", "getCommonLibI error", e);
            return null;
        }
    }

    public static boolean isKeyguardLocked2() {
        try {
            KeyguardManager km = (KeyguardManager) ContextUtil.getContext().getSystemService(Context.KEYGUARD_SERVICE);
            return km.isKeyguardLocked();
        } catch (Exception e) {
            Logger.errorWithThrowable("DeviceUtils", "isKeyguardLocked error", e);
            return false;
        }
    }

    public static boolean isScreenOn(@NonNull Context context) {
        try {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return pm.isInteractive();
        } catch (Exception e) {
            Logger.debug("DeviceUtils", "isScreenOn error=" + e.getMessage());
        }

        return false;
    }

    private static boolean isLargeScreen(Context context) {
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The shorter side keeps the result the same in either orientation.
        final int smallestWidth = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        // Pixels are compared with 600 dp in pixels: 1600 px at density 2 passes (1600 ≥ 1200),
        // 1080 px at density 2.75 fails (1080 < 1650).
        return smallestWidth >= (600 * displayMetrics.density);
    }

    public static boolean isPadProfile() {
        return DeviceProfile.isPad();
    }

    public static boolean isLargeScreenPad() {
        return isPadProfile() && isLargeScreen(ContextUtil.getContext());
    }

    public static boolean isSmallScreenPad() {
        return isPadProfile() && !isLargeScreen(ContextUtil.getContext());
    }

    public static boolean isCetusDevice() {
        return "cetus".equals(Build.DEVICE);
    }
}
