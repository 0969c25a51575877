// Stand-in for the app store's upgrade check behind the home screen (an outside service, not rebuilt): no
// store answers here, so a check reports that this version is the newest and no update is pending.
package app.zalneza.util;

import android.app.Activity;
import android.content.Context;

public class AppStoreUpgradeChecker {
    private static StateListener callback;

    public static void initUpgradeSdk(Context context) {
    }

    /** Answers the listener at once: no newer version (its "no update" event). */
    public static void checkUpgrade(Activity activity, StateListener listener) {
        callback = listener;
        callback.onIndexSelected(0);
    }

    public static void clearUpgradeCallback() {
        callback = null;
    }

    public static boolean shouldUpgrade() {
        return false;
    }

    public static boolean isUpdateAvailable() {
        return false;
    }
}
