/*
 * Checks whether the running package is signed with one specific certificate by comparing the SHA1
 * digest of its first signature against a fixed 20-byte table, and caches that answer for the
 * process. Internal-build detection is delegated to BuildEnvironment.
 */
package app.zalneza.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import app.zalneza.util2.BuildEnvironment;
import app.util.SystemProps;
import app.util.Logger;
import com.xiaomi.aireco.utils.ContextUtil;

/**
 * Debug工具类
 */
public final class DebugSignatureUtils {
    /**
     * 调试签名证书的SHA1摘要
     */
    private static final byte[] expectedSignatureHash = {
            0x27, 0x19, 0x6e, 0x38, 0x6b, (byte) 0x87, 0x5e, 0x76, (byte) 0xad, (byte) 0xf7, 0x00, (byte) 0xe7,
            (byte) 0xea, (byte) 0x84, (byte) 0xe4, (byte) 0xc6, (byte) 0xee, (byte) 0xe3, 0x3d, (byte) 0xfa
    };

    /**
     * 缓存的签名校验结果
     */
    private static Boolean sDebugSignature = null;

    /**
     * 非user构建，或开启了persist.sys.zalneza.debug时为true
     */
    private static boolean sDebugBuild = Build.TYPE.equalsIgnoreCase("user")
            ? SystemProps.getBoolean("persist.sys.zalneza.debug", true)
            : true;

    /**
     * Computes the check lazily, once per process; false is also stored as a non-null Boolean, so
     * a failed lookup is not retried on later calls.
     */
    public static boolean isDebugSignature() {
        if (sDebugSignature != null) return sDebugSignature;

        long start = System.currentTimeMillis();

        // Uses the shared application context from ContextUtil rather than a caller-supplied one;
        // the elapsed time is logged at error level.
        sDebugSignature = verifySignature(ContextUtil.getContext());
        Logger.error("ZalneZaEngine_DebugUtil", "isDebugSignature sIsDebugSignature = "
                + sDebugSignature + ", time = " + (System.currentTimeMillis() - start));

        return sDebugSignature;
    }

    private static boolean verifySignature(Context context) {
        try {
            // Only signatures[0] is hashed, so a package with several signers is judged by its
            // first one.
            byte[] androidHash = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES)
                    .signatures[0]
                    .toByteArray();

            MessageDigest mesd = MessageDigest.getInstance("SHA1");
            byte[] myHash = mesd.digest(androidHash);

            // Arrays.equals needs the same length and the same bytes, so any digest other than the
            // stored 20 bytes yields false.
            return Arrays.equals(expectedSignatureHash, myHash);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            Logger.error("ZalneZaEngine_DebugUtil", "isDebugSignature error: " + e.getMessage());
        }
        // Reached only after a missing package or a missing SHA1 algorithm; other exceptions
        // propagate to the caller.
        return false;
    }

    public static boolean isInternalBuild() {
        return BuildEnvironment.isApkDebuggable() || BuildEnvironment.isTestDevice();
    }

}
