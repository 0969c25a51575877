/*
 * Wraps PackageManager and UsageStatsManager lookups about installed apps: version codes and
 * names, install checks, launcher entries, launch intents and the target SDK of a service's app.
 * Missing packages become sentinel values instead of exceptions, and each method uses its own
 * sentinel, so callers must check the one that applies. getLauncherApps calls getVersionCode for
 * every launcher activity it finds.
 */
package com.xiaomi.zalneza.utils;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.xiaomi.zalneza.entity.PackageInfoData;
import app.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class PackageUtil {

    /**
     * Returns the version code of one fixed package, or 0 when that package is not installed; the
     * failure is only logged.
     */
    public static int getXiaoAiVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        int versionCode = 0;
        try {
            PackageInfo pack = packageManager.getPackageInfo("com.miui.voiceassist", 0);
            versionCode = pack.versionCode;
        } catch (NameNotFoundException e) {
            Logger.error("ZalneZaEngine_Util", "getVersionCode error: " + e.getMessage());
        }
        return versionCode;
    }

    /**
     * Returns the text PACKAGE_NOT_INSTALLED rather than null for a missing package, so callers
     * must compare against that string.
     */
    public static String getVersionName(Context context, String pkgName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(pkgName,0).versionName;
        }catch (NameNotFoundException e)
        {
            Logger.error("ZalneZaEngine_Util", "getVersionName: error not installed pkgName = " + pkgName);
            versionName = "PACKAGE_NOT_INSTALLED";
        }
        return versionName;
    }

    /**
     * The sentinels differ: an empty or null name gives 0 without any lookup, while a name that is
     * not installed gives -1.
     */
    public static int getVersionCode(Context context, String pkgName) {
        int versionCode = 0;
        try {
            if (!TextUtils.isEmpty(pkgName)) {
                versionCode = context.getPackageManager().getPackageInfo(pkgName,0).versionCode;
            }
        } catch (NameNotFoundException e) {
            versionCode = -1;
        }
        return versionCode;
    }

    /**
     * Delegates to UsageStatsManager.queryEvents for the window from startTime to endTime, both in
     * epoch milliseconds.
     */
    public static UsageEvents getQueryEvents(Context context,long startTime, long endTime){
        UsageEvents events = null;
        UsageStatsManager usageStatsManager = (UsageStatsManager)context.getSystemService(Context.USAGE_STATS_SERVICE);
        events = usageStatsManager.queryEvents(startTime,endTime);
        return events;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packageName, 0);
            installed = true;
        } catch (NameNotFoundException e){
            installed = false;
        }
        return installed;
    }

    /**
     * Produces one entry per launcher activity, so an app exposing two launcher activities appears
     * twice with the same version code.
     */
    public static List<PackageInfoData> getLauncherApps(Context context) {
        List<PackageInfoData> mApps = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> infoList = pm.queryIntentActivities(intent, 0);
        // The add inside map runs only because collect drives the stream. The collected list of
        // booleans is discarded, and mApps holds the results.
        infoList.stream()
            .map(resolveInfo -> mApps.add(new PackageInfoData(
                resolveInfo.activityInfo.packageName, getVersionCode(context,
                resolveInfo.activityInfo.packageName)))).collect(Collectors.toList());
        return mApps;
    }

    /**
     * Returns null when the package has no launch intent. Otherwise setFlags replaces any existing
     * flags with NEW_TASK so the intent can be started from a non-activity context.
     */
    public static Intent getAppLaunchIntent(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        Intent intent = manager.getLaunchIntentForPackage(packageName);
        if (null != intent) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * 查询目标服务所在应用的targetSdkVersion
     *
     * @param context Context
     * @param i       意图
     * @return targetSdkVersion，查询不到时为0
     */
    public static int getTargetSdkVersionFromServiceIntent(Context context, Intent i) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> services = null;
        // Any exception from the query is logged and then treated like an empty result.
        try {
            services = pm.queryIntentServices(i, 0);
        } catch (Exception e) {
            Logger.errorWithThrowable("ZalneZaEngine_Util", "query intent services error", e);
        }
        int targetSdk = 0;
        if (services != null && services.size() > 0) {
            // Only the first resolved service counts. A result of 0 covers no match, a failed
            // query or missing application info.
            ResolveInfo resolveInfo = services.get(0);
            if (resolveInfo.serviceInfo != null && resolveInfo.serviceInfo.applicationInfo != null) {
                targetSdk = resolveInfo.serviceInfo.applicationInfo.targetSdkVersion;
            }
        }
        return targetSdk;
    }

}
