/*
 * Launches activities for the app's features: an install-jump screen, deep links with a fallback
 * package, web pages, map routes, Bluetooth settings, the gallery, health and recommendation
 * settings, and calendar search. Launchers add FLAG_ACTIVITY_NEW_TASK when the context is an
 * Application, since starting an activity from outside an activity requires a new task. The
 * boolean launchers catch any exception from parsing or startActivity, log it and return false;
 * startJumpInstallApp and openWebPage let exceptions propagate.
 */
package app.zalneza.util;

import com.xiaomi.zalneza.utils.PackageUtil;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.zalneza.ui.activity.JumpInstallAppActivity;

import app.config2.TrackKeys;
import app.util.Logger;

public class LaunchUtils {
    public static void startJumpInstallApp(@NonNull Context context, @NonNull String pkgName) {
        // setFlags replaces any existing flags with EXCLUDE_FROM_RECENTS; NEW_TASK is added
        // afterwards so that replacement does not drop it.
        Intent intent = new Intent(context, JumpInstallAppActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.putExtra("package_name", pkgName);
        // Passes TrackKeys.suggestionSettingLabel under the TrackKeys.topicName key to
        // JumpInstallAppActivity.
        intent.putExtra(TrackKeys.topicName, TrackKeys.suggestionSettingLabel);
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开指定App的某一页面
     *
     * @param backupPackageName 如果uri 设置页面不存在时的兜底包名
     */
    public static boolean openPage(@NonNull Context context, @NonNull String url, @NonNull String backupPackageName) {
        try {
            // URI_INTENT_SCHEME accepts intent: URIs as well as plain ones; a malformed string
            // throws URISyntaxException, which the catch turns into false.
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            if (context instanceof Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // resolveActivity checks that some activity can handle the deep link; if none can, the
            // backup package's launch intent is started instead, and if that also throws the
            // method returns false.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                context.startActivity(PackageUtil.getAppLaunchIntent(context, backupPackageName));
            }
        } catch (Exception e) {
            Logger.error("LaunchUtils", "openPage failed: " + e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * 唤醒手机端打开网页
     *
     * @param url     打开的web地址
     */
    public static void openWebPage(@NonNull Context context, @Nullable String url) {
        // An empty or null url only logs; no activity is started.
        if (TextUtils.isEmpty(url)) {
            Logger.error("LaunchUtils", "openWebPage failed url is empty");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // NEW_TASK is set whatever the context, and startActivity is not wrapped, so a missing
        // handler surfaces as an exception to the caller.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 启动百度地图
     *
     * @param longitude 经度坐标
     * @param latitude  纬度坐标
     */
    public static boolean startBaiduMap(@NonNull Context context, @NonNull String longitude, @NonNull String latitude) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The coordinates form the route's origin, latitude first: longitude "116.4" and
            // latitude "39.9" give origin=39.9,116.4, with wgs84 coordinates and walking mode.
            Uri uri = Uri.parse("baidumap://map/direction?origin=" +
                    latitude + "," + longitude +
                    "&coord_type=wgs84&mode=walking&src=com.xiaomi.zalneza");
            intent.setData(uri);
            if (context instanceof Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.errorWithThrowable("LaunchUtils", "startBaiduMap error", e);
            return false;
        }
        return true;
    }

    public static boolean startBluetoothSettings(@NonNull Context context) {
        try {
            // Uses the platform's Bluetooth settings action string; the catch covers devices
            // without a matching activity.
            Intent intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
            if (context instanceof Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.error("LaunchUtils", "startBluetoothSettingPage error=" + e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * 启动高德地图导航
     *
     * @param longitude 目的地经度坐标
     * @param latitude  目的地纬度坐标
     */
    public static boolean startGaodeMap(@NonNull Context context, @NonNull String longitude, @NonNull String latitude) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The destination goes in dlat and dlon, latitude first again; dev and t are passed as
            // fixed values.
            Uri uri = Uri.parse("androidamap://route/plan/?dlat=" + latitude +
                    "&dlon=" + longitude + "&dev=0&t=2");
            intent.setData(uri);
            if (context instanceof Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.errorWithThrowable("LaunchUtils", "startGaodeMap error", e);
            return false;
        }
        return true;
    }

    /**
     * 打开指定URI的意图
     */
    public static boolean startIntentUri(@NonNull Context context, String uri) {
        try {
            // Same parsing and flag handling as openPage, but with no resolve check and no
            // fallback.
            Intent intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
            if (context instanceof Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.error("LaunchUtils", "startIntentUri error = " + e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * 打开相册
     */
    public static boolean startPhotoGallery(@NonNull Context context) {
        try {
            Intent intent = new Intent();
            // ACTION_MAIN with CATEGORY_APP_GALLERY asks for whichever app is registered as the
            // gallery.
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_APP_GALLERY);
            if (context instanceof Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.errorWithThrowable("LaunchUtils", "startPhoto error", e);
            return false;
        }
        return true;
    }

    /**
     * 打开健康进行生理周期设置
     */
    public static void startHealthLadyDays(@NonNull Context context) {
        // The boolean from openPage is discarded; if no activity handles the deep link, the health
        // package's launch intent is tried.
        openPage(context,
                "com.mi.health://localhost/d?action=lady_days&origin=com.miui.voiceassist",
                "com.mi.health");
    }

    /**
     * 打开为你推荐设置页面
     */
    public static boolean openRecommendationPage(@NonNull Context context) {
        // Falls back to launching the backup package when no activity resolves the deep link.
        return openPage(context,
                "zalneza://com.miui.personalassistant/service/zalneza/setting/ui/RecommendationActivity",
                "com.miui.personalassistant");
    }

    /**
     * 打开系统日历全局搜索
     */
    public static boolean startCalendarSearch(@NonNull Context context) {
        // launchFlags 0x10000000 is FLAG_ACTIVITY_NEW_TASK, and the intent is restricted to the
        // calendar package, so startIntentUri returns false if that package cannot handle SEARCH.
        return startIntentUri(context, "intent:#Intent;action=android.intent.action.SEARCH;launchFlags="
                + "0x10000000;package=com.android.calendar;end");
    }

}
