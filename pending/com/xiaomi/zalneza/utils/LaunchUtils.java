/*
 * Starts activities for various destinations: this app's install, privacy and web pages, deep
 * links with a fallback to an app's launcher, the camera, the gallery, map route screens and a
 * calendar search. Starting an activity from a non-activity context needs a new task, so most
 * methods add FLAG_ACTIVITY_NEW_TASK only when given an Application context; openWebPage always
 * adds it. The boolean methods catch any exception from building or starting the intent and return
 * false, while the void methods let exceptions reach the caller.
 */
package com.xiaomi.zalneza.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.util.Logger;
import com.xiaomi.zalneza.ui.activity.JumpInstallAppActivity;
import com.xiaomi.zalneza.ui.activity.PrivacyManagerActivity;
import com.xiaomi.zalneza.web.WebViewActivity;

public class LaunchUtils {

    private static final String TAG = "LaunchUtils";

    public static void openAppInstallPage(Context context, String packageName) {
        Intent intent = new Intent(context, JumpInstallAppActivity.class);
        // setFlags clears any earlier flags, so the NEW_TASK flag below must be added afterwards
        // with addFlags.
        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.putExtra("package_name", packageName);

        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);

    }
    public static void openPrivacyManagerPage(Context context, String from) {
        Intent intent = new Intent(context, PrivacyManagerActivity.class);
        intent.putExtra("from", from);
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens a fixed deep link for a fixed package through openPage and ignores whether it
     * succeeded.
     */
    public static void openMiHealthMensDetailPage(Context context) {
        String link = "com.mi.health://localhost/d?action=lady_days&origin=com.miui.voiceassist";
        String pkg = "com.mi.health";
        openPage(context, link, pkg);
    }

    /**
     * Parses uri as an intent: URI and starts it, or falls back to the launch intent of pkg.
     * Returns true once a start call returns normally, and false after any exception, including a
     * malformed uri.
     */
    public static boolean openPage(Context context, String uri, String pkg) {
        try {
            Intent intent = new Intent();
            intent = intent.parseUri(uri, Intent.URI_INTENT_SCHEME);

            if (context instanceof Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // Checking resolution first lets the method choose the fallback up front instead of
            // waiting for a failed start.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                context.startActivity(PackageUtil.getAppLaunchIntent(context, pkg));
            }

            return true;
        } catch (Exception e) {
            Logger.error(TAG, "openPage failed: " + e.getMessage());

            return false;
        }
    }

    public static boolean startCamera(Context context) {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            if (context instanceof Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(intent);

            return true;
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "startCamera error", e);

            return false;
        }
    }

    /**
     * Targets any activity that declares the gallery app category under ACTION_MAIN.
     */
    public static boolean startPhoto(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory("android.intent.category.APP_GALLERY");

            if (context instanceof Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(intent);

            return true;
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "startPhoto error", e);

            return false;
        }
    }

    /**
     * The parameters arrive as longitude then latitude but are written as dlat then dlon, so mLon
     * 116.4 and mLat 39.9 give dlat=39.9&dlon=116.4.
     */
    public static boolean startGaodeApp(Context context, String mLon, String mLat) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            Uri data = Uri.parse(
                "androidamap://route/plan/?dlat=" + mLat + "&dlon=" + mLon + "&dev=0&t=2");
            intent.setData(data);

            if (context instanceof Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(intent);

            return true;
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "startGaodeMap error", e);

            return false;
        }
    }

    /**
     * Writes the coordinates into the origin parameter as latitude,longitude, so mLon 116.4 and
     * mLat 39.9 give origin=39.9,116.4, with WGS84 coordinates and walking mode.
     */
    public static boolean startBaiduMap(Context context, String mLon, String mLat) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            Uri data = Uri.parse("baidumap://map/direction?origin=" + mLat + "," + mLon
                + "&coord_type=wgs84&mode=walking&src=com.xiaomi.zalneza");
            intent.setData(data);

            if (context instanceof Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(intent);

            return true;
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "startBaiduMap error", e);

            return false;
        }
    }

    /**
     * An empty or null url is logged and ignored. Otherwise WebViewActivity receives the url under
     * key_url, and NEW_TASK is added whatever the context type.
     */
    public static void openWebPage(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            Logger.error(TAG, "openWebPage failed url is empty");
            return;
        }

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_url", url);
        context.startActivity(intent);
    }

    /**
     * The package, action and launch flags all come from a fixed intent: URI string. A parse
     * failure or start failure returns false.
     */
    public static boolean startCalendar(Context context) {
        try {
            Intent intent = Intent.parseUri(
                "intent:#Intent;action=android.intent.action.SEARCH;launchFlags=0x10000000;"
                    + "package=com.android.calendar;end", Intent.URI_INTENT_SCHEME);

            if (context instanceof Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(intent);

            return true;
        } catch (Exception e) {
            Logger.error(TAG, "startCalendar error = " + e.getMessage());

            return false;
        }
    }
}
