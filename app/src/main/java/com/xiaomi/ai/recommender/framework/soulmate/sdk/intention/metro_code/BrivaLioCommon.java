/*
 * Reads the metro-code widget configuration, a JSON string kept in the LocalKvStore, and returns
 * single fields from it. Each public getter goes through getAppInfos, which takes the "app_info"
 * value as JSON text, then reads one field from that text. Null or empty values become "" at every
 * step, so callers always get a non-null string. getPackageName is the one exception to the config
 * path: it first tries a package saved in the app's own key-value storage.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.metro_code;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;

import com.xiaomi.aireco.utils.ContextUtil;
import app.util.AppCommUtils;
import app.util.JsonHelper;
import app.util.KvUtils;

public class BrivaLioCommon {
    public static final String KEY_CONFIG_APP_INFO = "app_info";
    public static final String KEY_CONFIG_APP_TITLE = "app_title";
    public static final String KEY_CONFIG_INTENT = "intent";
    public static final String KEY_CONFIG_ADDRESS = "address";
    public static final String KEY_CONFIG_INFO = "info";
    public static final String KEY_CONFIG_PACKAGE_NAME = "packageName";
    public static final String KEY_CONFIG_CITY_NAME = "cityName";
    public static final String KEY_CONFIG_FENCE_ID = "fenceId";

    /**
     * Turns a null or empty stored value into "", so the JSON reads below always get a non-null
     * string.
     */
    @NonNull
    private static String getBrivaLioConfig(@NonNull LocalKvStore kvStore) {
        String config = kvStore.get("METRO_CODE_WIDGET_CONFIG_KEY");
        if (TextUtils.isEmpty(config)) {
            config = "";
        }
        return config;
    }

    @NonNull
    public static String getAppInfos(@NonNull LocalKvStore kvStore) {
        String config = getBrivaLioConfig(kvStore);
        // The "app_info" value is read back as a string, and the getters below parse that string
        // again as JSON.
        String appInfos = JsonHelper.getStringFromJson(config, KEY_CONFIG_APP_INFO, "");
        if (TextUtils.isEmpty(appInfos)) {
            appInfos = "";
        }
        return appInfos;
    }

    @NonNull
    public static String getAppTitle(@NonNull LocalKvStore kvStore) {
        String appInfos = getAppInfos(kvStore);
        String appTitle = JsonHelper.getStringFromJson(appInfos, KEY_CONFIG_APP_TITLE, "");
        if (TextUtils.isEmpty(appTitle)) {
            appTitle = "";
        }
        return appTitle;
    }

    @NonNull
    public static String getPackageName(@NonNull LocalKvStore kvStore) {
        String packageName;

        // A package saved locally comes before the config value. It is used only if it is set and
        // that app is installed on the device.
        String localDefaultPackageName = KvUtils.getString3(ContextUtil.getContext(), "key_often_metro_app", null);
        if (!TextUtils.isEmpty(localDefaultPackageName) && AppCommUtils.isAppInstalled(ContextUtil.getContext(), localDefaultPackageName)) { // KV有值且对应app存在
            packageName = localDefaultPackageName;
            return packageName;
        }

        // Fallback: the package name from the app_info config, or "" when neither source gives
        // one.
        String appInfos = getAppInfos(kvStore);
        packageName = JsonHelper.getStringFromJson(appInfos, KEY_CONFIG_PACKAGE_NAME, "");
        if (TextUtils.isEmpty(packageName)) {
            packageName = "";
        }
        return packageName;
    }

    @NonNull
    public static String getIntent(@NonNull LocalKvStore kvStore) {
        String appInfos = getAppInfos(kvStore);
        String intent = JsonHelper.getStringFromJson(appInfos, KEY_CONFIG_INTENT, "");
        if (TextUtils.isEmpty(intent)) {
            intent = "";
        }
        return intent;
    }
}
