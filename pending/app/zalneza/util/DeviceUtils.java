package app.zalneza.util;

import com.xiaomi.zalneza.utils.PackageUtil;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.net.ConnectivityManagerCompat;

import java.lang.reflect.Field;

import deviceid.IdSupplier;
import deviceinfo.DeviceIdHelper;

import miuix.core.util.SystemProperties;

import app.util.TimedCache;
import app.util.Logger;
import com.xiaomi.aireco.utils.ContextUtil;

public class DeviceUtils {

    /**
     * 获取设备ID
     */
    @NonNull
    public static String getDeviceId(@NonNull Context context) {
        // The supplier gives the IdentifierUtils id when it is supported, and null otherwise.
        String deviceId = DeviceIdHelper.getDeviceId(context, new IdSupplier() {
            @Override
            public String supplyId() {
                if (IdentifierUtils.isSupported()) {
                    return IdentifierUtils.getId(context);
                }
                return null;
            }
        });
        // A null id is returned as "", so callers can rely on the @NonNull contract.
        if (deviceId == null) {
            deviceId = "";
        }
        return deviceId;
    }


    /**
     * 从缓存中获取设备ID
     */
    @NonNull
    public static String getCachedDeviceId(@NonNull Context context) {
        // The context argument is ignored. The cached value is loaded through the application
        // context.
        return sDeviceIdCache.getValue();
    }

    /**
     * Built with 10000L; load resolves the id again through the application context.
     */
    private static TimedCache<String> sDeviceIdCache = new TimedCache<String>(10000L) {
        @Override
        protected String load() {
            return getDeviceId(ContextUtil.getContext());
        }
    };

    /**
     * 获取营销名
     */
    public static String getMarketName() {
        // Falls back to Build.MODEL when the property is unset or empty.
        String marketName = SystemProperties.get("ro.product.marketname", null);
        return TextUtils.isEmpty(marketName) ? Build.MODEL : marketName;
    }

    private static String getBuildChannel() {
        // Alpha is checked first, so a build flagged as both alpha and development reports
        // "alpha".
        if (miui.os.Build.IS_ALPHA_BUILD) {
            return "alpha";
        } else if (miui.os.Build.IS_DEVELOPMENT_VERSION) {
            return "dev";
        } else {
            return "stable";
        }
    }

    public static String getMiuiVersionName() {
        String versionName = null;
        try {
            // Produces "<version name>-<channel>-<incremental>". On any exception the error is
            // logged and null is returned.
            versionName = SystemProperties.get("ro.miui.ui.version.name")
                    + "-" + getBuildChannel() + "-" + Build.VERSION.INCREMENTAL;
        } catch (Exception e) {
            Logger.errorWithThrowable("DeviceUtils", "getMIUIVersionName error", e);
        }
        return versionName;
    }

    /**
     * 获取userAgent
     */
    public static String getUserAgent(Context context) {
        // Built once and kept in userAgentCache. Later calls ignore the context they are given.
        if (userAgentCache != null) {
            return userAgentCache;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(Build.MODEL);
        sb.append("; MIAI/");
        sb.append(PackageUtil.getVersionName(context,context.getPackageName()));
        sb.append(" Build/");
        sb.append(PackageUtil.getVersionCode(context,context.getPackageName()));
        sb.append(" Channel/MIUI");
        sb.append(Build.VERSION.INCREMENTAL);
        sb.append(" Device/");
        sb.append(Build.DEVICE);

        try {
            // Uses reflection so that a missing class or field only omits the " ALPHA" suffix and
            // the rest of the string is still built.
            Field isAlpha = Class.forName("miui.os.Build").getField("IS_ALPHA_BUILD");
            boolean alphaVersion = (boolean)isAlpha.get(null);
            if(alphaVersion) {
                sb.append(' ');
                sb.append("ALPHA");
            }
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
            Logger.error("DeviceUtils","Not in MIUI in getUserAgent");
        }

        sb.append(" OS/");
        sb.append(Build.VERSION.RELEASE);
        sb.append(" SDK/");
        sb.append(Build.VERSION.SDK_INT);
        userAgentCache = sb.toString();
        return userAgentCache;
    }

    public static String getUserAgentAscii(Context context) {
        String userAgent = getUserAgent(context);
        // Removes characters in the range U+4E00 to U+9FA5 and keeps everything else.
        return userAgent.replaceAll("[\\u4e00-\\u9fa5]", "");
    }

    private static String userAgentCache;

    /**
     * 是否正在充电模式
     */
    public static boolean isCharging() {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

        // A null receiver returns the sticky ACTION_BATTERY_CHANGED intent without registering
        // anything.
        Intent batteryStatus = ContextUtil.getContext()
                .registerReceiver(null, ifilter, Context.RECEIVER_NOT_EXPORTED);

        // A missing status reads as -1, which counts as not charging. A full battery counts as
        // charging.
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

        return status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    /**
     * 是否为计费网络
     */
    public static boolean isMeteredNetwork() {
        ConnectivityManager manager = (ConnectivityManager) ContextUtil.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return ConnectivityManagerCompat.isActiveNetworkMetered(manager);
    }

    /**
     * 是否为极简模式
     */
    public static boolean isElderlyMode() {
        // A missing "elderly_mode" setting defaults to 0, meaning not in that mode.
        return Settings.System.getInt(ContextUtil.getContext()
                .getContentResolver(), "elderly_mode", 0) == 1;
    }
}
