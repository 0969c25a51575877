/*
 * Identifies the current process by matching its pid against ActivityManager's running-process
 * list, and builds name checks on that result. isMainProcess and isWidgetProcess both depend on
 * getProcessName, so they return false whenever the name cannot be found. isProcessActive scans
 * the same list for an exact name.
 */
package com.xiaomi.zalneza.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;
import java.util.Objects;

/**
 * Process工具类
 *
 */
public final class ProcessUtil {
    /**
     * 获取当前进程名
     *
     * @param cxt context对象
     * @return 返回当前进程名
     */
    public static String getProcessName(Context cxt) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        // A null running-process list leaves the name unknown, and null is returned.
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            // The first entry whose pid equals this process's pid supplies the name. If nothing
            // matches, the method also returns null.
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    public static int getProcessId() {
        return android.os.Process.myPid();
    }

    /**
     * 用于判断当前进程是不是主进程
     * <p>
     * 注：1. 主进程是包名
     * 2. 不包含:号
     * 3. 包含:号的都不是主进程
     *
     * @param context Context
     * @return 当前进程是否为主进程
     */
    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        // A name containing a colon marks a secondary process, so "app:core" gives false while
        // "app" gives true. A null name gives false.
        return !Objects.isNull(processName) && !processName.contains(":");
    }

    /**
     * 判断当前进程是否为widget进程
     *
     * @param context Context
     * @return 当前进程是否为widget进程
     */
    public static boolean isWidgetProcess(Context context) {
        String processName = getProcessName(context);
        // Only a name that ends exactly in ":widgetProvider" counts; a null name gives false.
        return !Objects.isNull(processName) && processName.endsWith(
                ":widgetProvider");
    }

    /**
     * core进程是否存在
     *
     * @param cxt Context
     * @return core进程是否存在
     */
    public static boolean isCoreProcessActive(Context cxt) {
        return isProcessActive(cxt, "com.xiaomi.zalneza:core");
    }

    /**
     * 进程是否存在
     *
     * @param cxt         Context
     * @param processName 进程名
     * @return 进程是否存在
     */
    public static boolean isProcessActive(Context cxt, String processName) {
        ActivityManager activityManager = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo procInfo : activityManager.getRunningAppProcesses()) {
            // Uses an exact, case-sensitive comparison with each running process name, so a
            // partial name never matches.
            if (procInfo.processName.equals(processName)) {
                return true;
            }
        }
        return false;
    }
}
