/*
 * Answers two questions through system services: which activity heads the most recent running
 * task, and whether a package is installed. Both methods catch any exception, log the cause and
 * return null or false, so callers only need to handle those fallback values.
 */
package app.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.regex.Pattern;

public class AppCommUtils {
    @Nullable
    public static ComponentName getTopActivity(@NonNull Context context) {
        try {
            long begin = System.currentTimeMillis();
            final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            @SuppressWarnings("deprecation")
            List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
            ComponentName topActivity = null;
            if (!CollectionUtils.isEmpty(taskList)) {
                topActivity = taskList.get(0).topActivity;
            }

            Logger.warn("AppCommUtils", "getTopActivity packageName=" + topActivity +
                    ", costTime=" + (System.currentTimeMillis() - begin));

            return topActivity;
        } catch (Exception e) {
            Logger.debug("AppCommUtils", "getTopActivity failed: " + e.getMessage());
            return null;
        }
    }

    public static boolean isAppInstalled(@NonNull Context context, @NonNull String pkgName) {
        // The name is checked against a pattern before the package manager is called, so a
        // malformed name returns false without a lookup.
        if (!AppCommUtils.isLegalPackage(pkgName)) {
            Logger.warn("AppCommUtils", "isAppInstalled failed: pkgName is illegal");
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            // A package that is not installed makes this call throw rather than return null, so
            // the catch below is the usual not-installed path.
            PackageInfo info = pm.getPackageInfo(pkgName, 0);
            return info != null;
        } catch (Exception e) {
            Logger.debug("AppCommUtils", "isAppInstalled failed error = " + e.getMessage());
            return false;
        }
    }

    private static boolean isLegalPackage(@NonNull String pkgName) {
        try {
            // Dot-separated segments, each starting with a letter and followed by letters, digits
            // or underscores: "com.example.app_2" matches, while "1app", "com..app", a trailing
            // dot and the empty string do not.
            String regex = "[a-zA-Z]+[0-9a-zA-Z_]*(\\.[a-zA-Z]+[0-9a-zA-Z_]*)*";
            return Pattern.compile(regex).matcher(pkgName).matches();
        } catch (Exception e) {
            Logger.errorWithThrowable("AppCommUtils", "isLegalPackage failed", e);
            return false;
        }
    }
}
