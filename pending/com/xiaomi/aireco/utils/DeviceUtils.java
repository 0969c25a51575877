/*
 * Reads device and environment facts for the assistant. These cover a user-agent string built from
 * Build fields, the package version and an optional MIUI alpha marker, and a device id that may
 * use an OAID. They also cover battery charging state, metered network state, the marketing model
 * name, a MIUI version label and the elderly-mode setting. The user agent is built once and cached
 * in a static field. The other methods read fresh values on every call, mostly through the
 * application context from ContextUtil.
 */
package com.xiaomi.aireco.utils;

import com.xiaomi.zalneza.utils.PackageUtil;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.net.ConnectivityManagerCompat;

import com.xiaomi.ai.android.capability.AuthCapability;
import app.util.Logger;

import java.lang.reflect.Field;

import miuix.core.util.SystemProperties;

/**
 * 获取设备相关的工具类
 */
public class DeviceUtils {

    /**
     * Cached user agent; once set, later calls return it without looking at their context
     * argument.
     */
    private static String sCommonUa;

    /**
     * 获取语音助手的user agent拼接规则
     * @param context Context对象
     * @return String 拼接好的user agent, 最后一段是系统的信息
     */
    public static String getVoiceAssistUserAgent(Context context) {
        if (sCommonUa != null) {
            return sCommonUa;
        }
        // Builds "<MODEL>; MIAI/<versionName> Build/<versionCode> Channel/MIUI<INCREMENTAL>
        // Device/<DEVICE> ALPHA OS/<RELEASE> SDK/<SDK_INT>", where " ALPHA" appears only when the
        // MIUI alpha flag is true.
        final StringBuilder builder = new StringBuilder();
        builder.append(Build.MODEL);
        builder.append("; MIAI/");
        builder.append(PackageUtil.getVersionName(context, context.getPackageName()));
        builder.append(" Build/");
        builder.append(PackageUtil.getVersionCode(context, context.getPackageName()));
        builder.append(" Channel/MIUI");
        builder.append(Build.VERSION.INCREMENTAL);
        builder.append(" Device/");
        builder.append(Build.DEVICE);

        try {
            // Reflection lets this run where miui.os.Build is absent: any lookup failure is logged
            // and the ALPHA marker is left out.
            final Class<?> buildClz = Class.forName("miui.os.Build");
            final Field isAlpha = buildClz.getField("IS_ALPHA_BUILD");
            if((Boolean) isAlpha.get(null)) builder.append(' ').append("ALPHA");

        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
            Logger.error("DeviceUtils", "Not in MIUI in getUserAgent");
        }
        builder.append(" OS/").append(Build.VERSION.RELEASE)
                .append(" SDK/").append(Build.VERSION.SDK_INT);
        sCommonUa = builder.toString();
        return sCommonUa;
    }

    /**
     * @return 去除中文的userAgent
     */
    public static String getVoiceAssistUserAgentSafe(Context context) {
        String userAgent = getVoiceAssistUserAgent(context);
        // Strips characters in U+4E00–U+9FA5, the common CJK ideograph block, from a copy of the
        // string; the cached user agent keeps them.
        return userAgent.replaceAll("[\\u4e00-\\u9fa5]", "");
    }

    public static String getDeviceId(Context context) {
        // The AuthCapability supplies an OAID only when IdentifierManager reports support, and
        // returns null otherwise.
        String deviceId = com.xiaomi.ai.android.utils.DeviceUtils.getDeviceId(context, new AuthCapability() {
            @Override
            public String getOaid() {
                if (IdentifierManager.isSupported()) {
                    return IdentifierManager.getOAID(context);
                }

                return null;
            }
        });

        // A null result from the library becomes an empty string, so callers never receive null.
        if (deviceId == null) {
            return "";
        }
        return deviceId;
    }

    public static boolean isBatteryCharging() {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Registering a null receiver for the sticky battery broadcast returns the last battery
        // Intent without subscribing; EXTRA_STATUS defaults to -1, which counts as not charging.
        Intent intent = ContextUtil.getContext().registerReceiver(null, intentFilter,
                Context.RECEIVER_NOT_EXPORTED);
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

        // FULL is treated the same as CHARGING.
        return (status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL);
    }

    public static boolean isNetWorkMetered() {
        ConnectivityManager cm = (ConnectivityManager) ContextUtil.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Asks only about the currently active network.
        return ConnectivityManagerCompat
                .isActiveNetworkMetered(cm);
    }

    public static String getDeviceModel() {
        // Prefers the marketing-name property and falls back to Build.MODEL when it is null or
        // empty.
        String deviceModel = SystemProperties.get("ro.product.marketname", null);
        if (TextUtils.isEmpty(deviceModel)) {
            deviceModel = Build.MODEL;
        }
        return deviceModel;
    }

    public static String getMIUIVersionFullName() {
        try {
            // Yields "<ui version name>-stable-<INCREMENTAL>" on a stable build; any Exception
            // while building it is logged and null is returned.
            String buildNumber = SystemProperties.get("ro.miui.ui.version.name")
                    + '-' + getMIUIVersion() + '-' + android.os.Build.VERSION.INCREMENTAL;
            return buildNumber;
        } catch (Exception e) {
            Logger.errorWithThrowable("DeviceUtils", "getMIUIVersionName error", e);
        }
        return null;
    }

    private static String getMIUIVersion() {
        // Alpha is checked before development, so a build flagged as both is reported as "alpha".
        if (miui.os.Build.IS_ALPHA_BUILD) {
            return "alpha";
        } else if (miui.os.Build.IS_DEVELOPMENT_VERSION) {
            return "dev";
        } else {
            return "stable";
        }
    }

    public static boolean isElderlyManMode() {
        // Elderly mode counts as on only when the system setting equals 1; a missing setting reads
        // as 0.
        return Settings.System.getInt(
                ContextUtil.getContext().getContentResolver(), "elderly_mode", 0) == 1;
    }
}
