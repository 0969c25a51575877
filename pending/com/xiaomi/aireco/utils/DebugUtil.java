/*
 * Decides whether the running APK counts as a debug build in two ways. isDebug asks
 * BuildEnvironment whether the APK is debuggable or an internal test build. isDebugSignature
 * hashes the app's first signing certificate with SHA-1 and compares the result with a stored
 * digest. The signature answer is computed on the first call, logged with how long it took, and
 * cached in a static field for later calls.
 */
package com.xiaomi.aireco.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import app.util.Logger;
import app.util.SystemProps;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * 调试模式工具类
 *
 */

public final class DebugUtil {

    /**
     * Expected 20-byte SHA-1 digest, the length SHA-1 produces; isDebugSignature(Context) compares
     * it byte for byte with the digest it computes.
     */
    private static final byte[] debugSHA1 = new byte[]{
            39, 25, 110, 56, 107, -121, 94, 118,
            -83, -9, 0, -25, -22, -124, -28, -58,
            -18, -29, 61, -6
    };

    /**
     * Cached signature result: null means not yet computed, and after the first call it holds that
     * answer for the life of the process.
     */
    private static Boolean sIsDebugSignature = null;

    /**
     * Evaluated once when the class loads: true on any build type other than "user", and otherwise
     * read from the system property, with true passed as the default.
     */
    private static boolean debug = !Build.TYPE.equalsIgnoreCase("user")
            || app.util.SystemProps.getBoolean(
            "persist.sys.zalneza.debug", true);

    public static boolean isDebug() {
        return app.zalneza.util2.BuildEnvironment.isApkDebuggable()
                || app.zalneza.util2.BuildEnvironment.isApkInternalTest();
    }

    public static boolean isDebugSignature() {
        if (sIsDebugSignature != null) {
            return sIsDebugSignature;
        }
        long s = System.currentTimeMillis();
        // Uses the application context from ContextUtil, so callers need no Context; the elapsed
        // milliseconds are logged at error level.
        sIsDebugSignature = DebugUtil.isDebugSignature(ContextUtil.getContext());
        Logger.error("ZalneZaEngine_DebugUtil", "isDebugSignature " +
                "sIsDebugSignature = " + sIsDebugSignature + ", time = " + (System.currentTimeMillis() - s));
        return sIsDebugSignature;
    }

    private static boolean isDebugSignature(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signature is hashed, so any other signer is not considered.
            Signature s = packageInfo.signatures[0];
            byte[] sH = s.toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(sH);
            return Arrays.equals(debugSHA1, publicKey);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            Logger.error("ZalneZaEngine_DebugUtil", "isDebugSignature error: " + e.getMessage());
        }
        // A missing package or a missing SHA1 provider yields false, and the public method caches
        // that false like any other result.
        return false;
    }
}
