/*
 * Derives build and server-environment flags once, at class load. IS_DEBUGGABLE comes from the
 * system build and IS_DEBUG_CERT from a system property. SERVER comes from stored key-value data,
 * but only when the APK itself is debuggable. The four environment flags are then computed from
 * SERVER, so their declarations must stay below it.
 */
package com.xiaomi.aireco.utils.system;

import android.content.pm.ApplicationInfo;

import app.util.Logger;
import com.xiaomi.aireco.util.SystemProperties;
import com.xiaomi.aireco.utils.ContextUtil;
import app.util.KvUtils;

import java.lang.reflect.Field;

/**
 * 系统build 常量
 */
public class Build {

    /**
     * Caches the manifest debuggable flag after the first successful read. It stays null if
     * reading throws, so the next call tries again.
     */
    private static Boolean apkDebuggable;

    public static final boolean IS_DEBUGGABLE = getDebuggable();

    public static final boolean IS_DEBUG_CERT = "debug".equalsIgnoreCase(getCert());

    public static final String SERVER = getServer();

    /**
     * These flags are not final and are computed once from SERVER; assigning one of them later
     * does not update IS_PROD.
     */
    public static boolean IS_STAGING = "staging".equalsIgnoreCase(SERVER);
    public static boolean IS_PREVIEW4TEST = "p4t".equalsIgnoreCase(SERVER);
    public static boolean IS_PREVIEW = "pre".equalsIgnoreCase(SERVER);
    /**
     * Any SERVER value other than the three above counts as production, including "prod" and any
     * unknown string.
     */
    public static boolean IS_PROD = !IS_STAGING && !IS_PREVIEW4TEST && !IS_PREVIEW;

    private static final boolean getDebuggable() {
        try {
            Class cl = Class.forName("android.os.Build");
            Field field = cl.getField("IS_DEBUGGABLE");
            field.setAccessible(true);
            return (Boolean)field.get(null);
        } catch (Exception e) {
            Logger.errorWithThrowable("ZalneZaEngine_Build","getDebuggable e",e);
        }
        return false;
    }

    /**
     * 获取客户端的证书类型
     */
    private static final String getCert() {
        // Falls back to "release" when the property is unset, so IS_DEBUG_CERT is true only when
        // the property reads "debug" in any letter case.
        return SystemProperties.get("persist.com.xiaomi.aireco.cert", "release");
    }

    private static final String getServer() {
        if (couldSwitchServer()) {
            return KvUtils.getString3(ContextUtil.getContext(),"persist.com.xiaomi.aireco.server", "prod");
        }

        return "prod";
    }

    /**
     * APK 是否可以进行服务环境切换：APK 可调试或为内部公测版时可以切换
     */
    public static boolean couldSwitchServer() {
        // isApkInternalTest always returns false, so switching is possible only for a debuggable
        // APK.
        return isApkDebuggable() || isApkInternalTest();
    }

    /**
     * APK 是否编译可调试
     * 如果为true，表明APK在AndroidManifest.xml中设置了android:debuggable属性
     */
    public static boolean isApkDebuggable() {
        if (apkDebuggable != null) {
            Logger.info("ZalneZaEngine_Build","apkDebuggable = "+apkDebuggable);
            return apkDebuggable;
        }

        boolean bRet = false;
        try {
            ApplicationInfo appInfo = ContextUtil.getContext().getApplicationInfo();
            bRet = (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            apkDebuggable = bRet;
        } catch (Exception e) {
            bRet = false;
        }
        return bRet;
    }

    /**
     * 是否为内部公测版
     */
    public static boolean isApkInternalTest() {
        return false;
    }

}
