/*
 * Works out the build and server environment flags once, in the static block, when the class
 * loads. It reads three sources: the platform build's debuggable field, a cert system property,
 * and a server key that is read only when the app package is debuggable. The static block must set
 * debuggable and isDebugCert before serverEnv, because readServerEnv calls isDebuggable, which
 * reaches isApkDebuggable and its cached value.
 */
package app.zalneza.util2;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.util.Logger;
import app.util.KvUtils;
import app.util.SystemProps;

import java.lang.reflect.Field;

import com.xiaomi.aireco.utils.ContextUtil;

public class BuildEnvironment {
	public static final boolean debuggable;
    public static final boolean isDebugCert;
    public static final String serverEnv;
    public static boolean isStaging;
    public static boolean isP4t;
    public static boolean isPre;
    public static boolean isProd;
    private static  Boolean cachedApkDebuggable;

	public static boolean isTestDevice() {
		return false;
	}

    private static final String readCertEnv() {
        String certEnv = SystemProps.get("persist.com.xiaomi.zalneza.cert", "release");
        return certEnv;
    }

    private static final boolean isBuildDebuggable() {
        boolean debuggable = false;
        try {
          Class clz = Class.forName("android.os.Build");
          Field field = clz.getField("IS_DEBUGGABLE");
          field.setAccessible(true);
          // If the field is missing or any reflection step throws, the catch logs it and the
          // default false is returned.
          debuggable = (Boolean) field.get(null);
        } catch (Exception e) {
            Logger.errorWithThrowable("ZalneZaEngine_Build", "getDebuggable e", e);
        }
        return debuggable;
    }

    private static final String readServerEnv() {
        String s = "prod";
        // When the package is not debuggable the stored key is never read, so serverEnv stays
        // "prod".
        if (isDebuggable()) {
            s = KvUtils.getString3(ContextUtil.getContext(), "persist.com.xiaomi.zalneza.server", "prod");
        }
        return s;
    }

    public static boolean isApkDebuggable() {
        // The cache is set only after a successful lookup, so a failed lookup leaves it null and a
        // later call tries again.
        if (null != cachedApkDebuggable) {
            Logger.debug("ZalneZaEngine_Build", "apkDebuggable = " + cachedApkDebuggable);
            return cachedApkDebuggable;
        }
        boolean debuggable = false;
        try {
            Context context = ContextUtil.getContext();
            ApplicationInfo info = context.getApplicationInfo();
            debuggable = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            cachedApkDebuggable = debuggable;
        } catch (Exception e) {}

        return debuggable;
    }

    public static boolean isDebuggable() {
        return isApkDebuggable() || isTestDevice();
    }

    static {
        debuggable = isBuildDebuggable();
        String certEnv = readCertEnv();
        // The match ignores case, so "DEBUG" also counts; the default "release" or any other value
        // gives false.
        isDebugCert = "debug".equalsIgnoreCase(certEnv);
        serverEnv = readServerEnv();
        isStaging = "staging".equalsIgnoreCase(serverEnv);
        isP4t = "p4t".equalsIgnoreCase(serverEnv);
        isPre = "pre".equalsIgnoreCase(serverEnv);
        // Any server value other than the three names, including "prod" or an unknown string,
        // makes isProd true.
        isProd = !isStaging && !isP4t && !isPre;
    }
}
