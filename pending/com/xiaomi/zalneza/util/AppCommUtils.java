/*
 * Checks whether a package is installed. The name is first checked against a package-name pattern
 * and then looked up through PackageManager. A failed pattern check or any failed lookup counts as
 * not installed.
 */
package com.xiaomi.zalneza.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import app.util.Logger;

public class AppCommUtils {

    public static boolean isAppInstalled(Context context, final String pkgName) {
        if (!isLegalPackage(pkgName)) {
            Logger.info("AppCommUtils", "isAppInstalled failed: pkgName is illegal");
            return false;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            // For a missing package getPackageInfo throws NameNotFoundException, which the catch
            // logs before the method returns false.
            PackageInfo packageInfo = packageManager.getPackageInfo(pkgName, 0);
            return packageInfo != null;
        } catch (Exception e) {
            Logger.error("AppCommUtils", "isAppInstalled failed error = " + e.getMessage());
        }
        return false;
    }

    private static boolean isLegalPackage(String pkg) {
        try {
            // Each dot-separated segment must start with a letter, followed by letters, digits or
            // underscores, so "com.example_app" passes and "com.1app" fails; a null name makes
            // matcher throw, and the method returns false.
            String patternStr = "[a-zA-Z]+[0-9a-zA-Z_]*(\\.[a-zA-Z]+[0-9a-zA-Z_]*)*";
            Pattern pattern = Pattern.compile(patternStr);
            Matcher matcher = pattern.matcher(pkg);
            return matcher.matches();
        } catch (Exception e) {
            Logger.errorWithThrowable("AppCommUtils", "isLegalPackage failed", e);
        }
        return false;
    }
}
