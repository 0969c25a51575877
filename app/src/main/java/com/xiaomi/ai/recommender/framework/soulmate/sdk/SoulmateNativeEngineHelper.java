/*
 * Fetches and caches the native engine's remote configuration and runs related upload and retry
 * helpers, all as static methods with no shared state. getSlowLearnConfigFromServer yields a
 * SlowLearnConfig. updateAndGetNativeEngineConfig parses its native_engine entry and writes it to
 * the local key-value store under native_engine_config. loadGeekConfigData later reads that key
 * back to get the geek config, and updateGeekConfigLocalCache pushes a config's geek data to a
 * ClientProxy. uploadInfoIfInImprovementProgram folds four location-related uploads into one
 * BaseResult, and withRetry reruns a supplier after exceptions.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseResult;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.SlowLearnConfig;
import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.LocatingManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.model.GeekConfigData;
import com.xiaomi.ai.recommender.framework.soulmate.utils.UserImprovementDataUtils;
import com.xiaomi.ai.soulmate.common.model.SwitchStatus;

import app.util.Logger;

import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.apache.commons.lang3.StringUtils;

public class SoulmateNativeEngineHelper {
    private static final String TAG = "SoulmateNativeEngineHelper";

    /**
     * Blocks the caller for up to 5000 ms on the proxy's future, and casts its value unchecked to
     * Optional. A timeout, an interruption or any failure of the request is logged and turned into
     * Optional.empty() instead of an exception.
     */
    public static Optional<SlowLearnConfig> getSlowLearnConfigFromServer(SoulmateNativeEngine engine, String requestId) {
        try {
            return (Optional) engine.getSoulmateServerProxy().getSlowLearnConfig(requestId, engine.getConfig())
                    .get(5000L, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            LogUtil.error("{} getSlowLearnConfigFromServer error", requestId, e);
        }
        return Optional.empty();
    }

    /**
     * Never returns null: a missing key, an empty cached string, a null parse result, a config
     * without geekConfigData, or any exception each fall back to a fresh GeekConfigData. The
     * cached string is what updateAndGetNativeEngineConfig stores, so both must keep the same key
     * and format.
     */
    @NonNull
    @WorkerThread
    public static GeekConfigData loadGeekConfigData(@NonNull LocalKvStore localKvStore) {
        try {
            boolean existConfigCache = localKvStore.exist("native_engine_config");
            Logger.warn(TAG, "loadGeekConfigData existConfigCache=" + existConfigCache);
            if (!existConfigCache) {
                return new GeekConfigData();
            }
            String cacheValue = localKvStore.get("native_engine_config");
            Logger.warn(TAG, "loadGeekConfigData cacheValue=" + cacheValue);
            if (TextUtils.isEmpty(cacheValue)) {
                return new GeekConfigData();
            }
            NativeEngineConfig engineConfig = NativeEngineConfig.fromJson(cacheValue);
            if (engineConfig == null) {
                Logger.debug(TAG, "loadGeekConfigData engineConfig is null");
                return new GeekConfigData();
            }
            GeekConfigData configData = engineConfig.geekConfigData;
            if (configData == null) {
                Logger.debug(TAG, "loadGeekConfigData engineConfig.geekConfigData is null");
                configData = new GeekConfigData();
            }
            return configData;
        } catch (Exception e) {
            Logger.debug(TAG, "loadGeekConfigData failed" + e.getMessage());
        }
        return new GeekConfigData();
    }

    /**
     * Returns null both when the config has no native_engine entry and when parsing or caching
     * fails, so the result alone cannot tell these apart. On success the parsed config is stored
     * in its toString form, with 86400 * 7 = 604800 as the third argument to set, and then
     * returned.
     */
    public static NativeEngineConfig updateAndGetNativeEngineConfig(LocalKvStore localKvStore, String requestId, SlowLearnConfig config) {
        LogUtil.info("{} begin to update native engine config", requestId);
        NativeEngineConfig nativeEngineConfig = null;
        if (config.getClientSdkConfig() == null || !config.getClientSdkConfig().containsKey("native_engine")) {
            LogUtil.info("{} soulmateNativeEngine parseConfig, no need to parseConfig.", requestId);
            return null;
        } else {
            String configString = config.getClientSdkConfig().get("native_engine");
            // An empty string only logs a warning and parsing still runs. If parsing throws, or
            // yields null so that toString throws, the catch below returns null.
            if (StringUtils.isEmpty(configString)) {
                LogUtil.warn("{} parseConfig, native_engine_config is empty!", requestId);
            }
            try {
                nativeEngineConfig = NativeEngineConfig.fromJson(configString);
                localKvStore.set("native_engine_config", nativeEngineConfig.toString(), 86400 * 7);
                LogUtil.debug("{} soulmateNativeEngine parseConfig, config:{}", requestId, nativeEngineConfig.toString());
            } catch (Exception e) {
                LogUtil.error("{} parseConfig fromJson error: ", requestId, e);
                return null;
            }
            return nativeEngineConfig;
        }
    }

    /**
     * When the config carries no geek data, the ClientProxy is not called at all.
     */
    @WorkerThread
    public static void updateGeekConfigLocalCache(@NonNull ClientProxy clientProxy, @NonNull NativeEngineConfig nativeEngineConfig) {
        Logger.warn(TAG, "updateGeekConfigLocalCache");
        GeekConfigData geekConfigData = nativeEngineConfig.geekConfigData;
        if (null == geekConfigData) {
            Logger.debug(TAG, "updateGeekConfigLocalCache failed configData is null");
            return;
        }
        clientProxy.updateLocalGeekConfigs(geekConfigData);
    }

    /**
     * The four uploads run only when the location switch is on, and each runs even if an earlier
     * one failed, since every result is stored before the check. If any returns false, the status
     * becomes -1 and a failure note is appended to the message. With the switch off, the builder
     * is built untouched.
     */
    public static BaseResult uploadInfoIfInImprovementProgram(String requestId, SwitchStatus switchStatus, ClientProxy clientProxy, LocalKvStore localKvStore) {
        LogUtil.info("{} begin to uploadInfoIfInImprovementProgram, status:{}", requestId, GsonHolder.defaultGson.toJson(switchStatus));
        long timestamp = System.currentTimeMillis();
        BaseResult.Builder result = BaseResult.newBuilder();
        if (switchStatus.isLocationSwitchOn()) {
            boolean uploadLocationRes = LocatingManager.uploadLocationUserData(requestId);
            boolean uploadSystemLocationRes = UserImprovementDataUtils.uploadSystemLocationData(requestId, localKvStore, clientProxy);
            boolean uploadBaseStationRes = UserImprovementDataUtils.uploadBaseStationRecords(requestId, localKvStore, clientProxy);
            boolean uploadWifiRes = UserImprovementDataUtils.uploadWifiScan(requestId, localKvStore, clientProxy);
            if (!(uploadLocationRes & uploadSystemLocationRes & uploadBaseStationRes & uploadWifiRes)) {
                result.setMsg(result.getMsg() + " uploadInfoIfInImprovementProgram failed").setStatus(-1);
            }
        }
        LogUtil.info("{} uploadInfoIfInImprovementProgram done, cost:{}", requestId, System.currentTimeMillis()-timestamp);
        return result.build();
    }

    /**
     * Calls the supplier up to retry + 1 times and returns the first result that comes back
     * without an exception, even a null one; for retry = 2, attempts 0, 1 and 2 run. If every
     * attempt throws, or retry is negative, it returns null. Only Exception is caught, so errors
     * propagate at once.
     */
    public static <T> T withRetry(String requestId, String name, Supplier<T> supplier, int retry) {
        LogUtil.info("{} running closure {} with retry {} times", requestId, name, retry);
        for (int i = 0; i <= retry; i++) {
            try {
                return supplier.get();
            } catch (Exception e) {
                LogUtil.error("{} failed running closure with attemptId: {}", requestId, i, e);
            }
        }
        LogUtil.error("{} running closure {} failed finally", requestId, name);
        return null;
    }
}
