/*
 * Singleton that initializes, turns on and off, and sends queries to the BaseMelroTra SDK.
 * Initialization starts in checkConditionAndInit: when FeatureSwitch.checkCondition succeeds,
 * actualInitMelroTra rechecks the switch and, under a lock, calls triggerInitSdk unless an earlier
 * init already finished. doMelroTraInit builds the init JSON and receives every SDK callback.
 * Event 101 ends init, after which scene recognition starts and the last known location is
 * queried; any other event goes to GeekResultDispatcher with the shared kvStore.
 * applyFeatureSwitch runs on a background executor and calls turnOnSdk or turnOffSdk so that
 * BaseMelroTra.isRunning matches the feature check.
 */
package geek2;

import android.content.Context;
import android.location.Location;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.lorleza.geek.sdk.BaseMelroTra;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;

import app.util.JsonHelper;
import app.util.KvUtils;
import app.util.LocationUtils;
import app.util.NetworkUtils2;

import app.callback.DataCallback;
import app.callback.UiDataCallback;

import app.zalneza.util.DeviceUtils;
import com.xiaomi.aireco.utils.ContextUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.xiaomi.zalneza.storage.SoulmateLocalKVStore;

import app.scene.SceneFunctionImpl;

import net.ResponseData;

import executor.BackgroundExecutor;

import com.xiaomi.aireco.util.callback.entity.ErrorResult;

import geekbase.FeatureSwitch;
import app.util.Logger;

public class MelroTraManager {
    private static final String TAG = "MelroTraManager";
    /**
     * Both keys are read through KvUtils.getString3 to fill the SDK's scene and log URL init
     * params.
     */
    static final String KEY_SCENE_URL = "persist.com.xiaomi.zalneza.geek.scene_url";
    static final String KEY_LOG_URL = "persist.com.xiaomi.zalneza.geek.log_url";

    /**
     * Set true when the init callback receives event 101, and false in turnOffSdk. It is volatile
     * so writes made from the SDK callback are visible to the check in actualInitMelroTra.
     */
    private volatile boolean initialized;
    /**
     * Guards the initialized check in actualInitMelroTra; the flag itself is set later, from the
     * SDK callback, outside this lock.
     */
    @NonNull
    private final Object lock = new Object();
    /**
     * Created once per manager and passed with every dispatched event, so the JaldaNia handler
     * sees one store across all events.
     */
    @NonNull
    private final LocalKvStore kvStore = new SoulmateLocalKVStore();

    /**
     * Holder idiom: the JVM initializes Holder, and so builds the instance, on the first
     * getInstance call, and class initialization is thread-safe.
     */
    private static class Holder {
        private static final MelroTraManager INSTANCE = new MelroTraManager();
    }

    /**
     * Registering the scene function in the constructor means it is set before any init can start
     * through getInstance.
     */
    private MelroTraManager() {
        // 设置场景函数
        BaseMelroTra.setSceneFunction(new SceneFunctionImpl());
    }

    @NonNull
    public static MelroTraManager getInstance() {
        return Holder.INSTANCE;
    }

    // 初始化sdk，需要在UI线程中执行
    @UiThread
    private void actualInitMelroTra() {
        // The switch is checked again because this runs from the condition callback, which arrives
        // after checkConditionAndInit was called.
        boolean geekSwitch = FeatureSwitch.isEnabled();
        Logger.debug(TAG, "actualInitMelroTra geekSwitch=" + geekSwitch);
        if (!geekSwitch) {
            return;
        }

        synchronized (lock) {
            if (!initialized) {
                // 尝试初始化sdk
                triggerInitSdk(true);
                Logger.debug(TAG, "actualInitMelroTra geek sdk success");
            } else {
                Logger.debug(TAG, "actualInitMelroTra geek sdk is not need that it's happened");
            }
        }
    }

    /**
     * onSuccess ignores the Boolean value: any success runs actualInitMelroTra, which applies its
     * own switch check.
     */
    public void checkConditionAndInit() {
        FeatureSwitch.checkCondition(ContextUtil.getContext(),
                new UiDataCallback<>(new DataCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        Logger.debug(TAG, "init checkCondition onSuccess");
                        actualInitMelroTra();
                    }

                    @Override
                    public void onError(@NonNull ErrorResult errorInfo) {
                        Logger.warn(TAG, "init checkCondition onError=" + errorInfo.getDebugMsg());
                    }
                }));
    }

    /**
     * 检查init触发给的sdk的call back 数据中的result值
     *
     * @param jsonData data
     * @return 是否成功
     */
    private boolean checkSdkInitEventResult(@Nullable JSONObject jsonData) {
        Logger.debug(TAG, "checkSdkInitEventResult");
        if (jsonData == null) {
            Logger.warn(TAG, "checkSdkInitEventResult failed jsonData is null");
            return false;
        }

        final int result = JsonHelper.getInt(jsonData, "result", -1);
        Logger.debug(TAG, "checkSdkInitEventResult result=" + result);
        // Both 1 and 1021 count as success; anything else fails, including the -1 fallback for a
        // missing result.
        return result == 1 || result == 1021;
    }

    /**
     * 调用Sdk进行init操作
     */
    private void doMelroTraInit(@NonNull DataCallback<ResponseData> callback) {
        final JSONObject jsonObject = new JSONObject();
        final Context context = ContextUtil.getContext();
        final String deviceId = DeviceUtils.getCachedDeviceId(context);
        final boolean isNetworkConnected = NetworkUtils2.isNetworkConnected(context);
        try {
            // JSONObject.put(String, Object) stores the Context object itself, not a string.
            jsonObject.put("Context", context);
            jsonObject.put("oaid", deviceId);
            // The SDK's servers: a setting points them at this machine.
            jsonObject.put(BaseMelroTra.INIT_PARAM_SCENE_URL, KvUtils.getString3(context, KEY_SCENE_URL, ""));
            jsonObject.put(BaseMelroTra.INIT_PARAM_LOG_URL, KvUtils.getString3(context, KEY_LOG_URL, ""));
        } catch (JSONException e) {
            Logger.warn(TAG, "doMelroTraInit failed: " + e.getMessage());
        }

        // 用于标记sdk初始化调用的开始
        long startTime = System.currentTimeMillis();

        Logger.info(TAG, "deviceId=" + deviceId);
        Logger.debug(TAG, "doMelroTraInit start isNetworkConnected=" + isNetworkConnected);
        // The callback handles every event the SDK reports, not just the init result. Events other
        // than 101 pass straight to callback.onSuccess, and only 101 goes through the result
        // check.
        BaseMelroTra.init(jsonObject, (event, data) -> {
            try {
                Logger.debug(TAG, "doMelroTraInit event=" + event);
                // 非初始化事件直接回调
                if (event != 101) {
                    callback.onSuccess(new ResponseData(event, data));
                } else {
                    // startTime is captured before init is called, so costTime is the time from
                    // the init call to event 101.
                    long costTime = System.currentTimeMillis() - startTime;
                    Logger.debug(TAG, "doMelroTraInit end costTime=" + costTime);
                    boolean ret = checkSdkInitEventResult(data);
                    if (ret) {
                        callback.onSuccess(new ResponseData(event, data));
                    } else {
                        callback.onError(new ErrorResult("checkSdkInitResult false"));
                    }
                }

            } catch (Exception e) {
                Logger.errorWithThrowable(TAG, "doMelroTraInit error", e);
                callback.onError(new ErrorResult(e.getMessage()));
            }
        });
    }

    // 根据 Feature开关状态和 sdk运行状态，判断是打开或关闭sdk
    private void applyFeatureSwitch() {
        // first says whether the feature wants the SDK on; second is a description that is only
        // logged.
        final Pair<Boolean, String> result = FeatureSwitch.checkFeature(FeatureSwitch.getFeatureKey());
        final boolean needEnableGeekByFeature = result.first;
        final String featureCheckResult = result.second;
        final boolean isRunning = BaseMelroTra.isRunning();
        Logger.debug(TAG, "onFeatureSwitchChange needEnableGeekByFeature=" + needEnableGeekByFeature +
                ", featureCheckResult=" + featureCheckResult +
                ", isRunning=" + isRunning);
        // The method acts only when the wanted state and the running state differ; when they match
        // it just logs.
        if (!needEnableGeekByFeature) {
            if (isRunning) {
                // 关闭geek sdk
                turnOffSdk();
                Logger.debug(TAG, "onFeatureSwitchChange melroTra turn off");
            } else {
                // 当前是closed状态，无需操作
                Logger.debug(TAG, "onFeatureSwitchChange melroTra is closed");
            }
        } else {
            if (!isRunning) {
                // 打开geek sdk
                turnOnSdk();
                Logger.debug(TAG, "onFeatureSwitchChange melroTra turn on");
            } else {
                // 当前是running状态，无需操作
                Logger.debug(TAG, "onFeatureSwitchChange melroTra is running");
            }
        }
    }

    // 执行初始化sdk的操作
    private void triggerInitSdk(boolean needRetry) {
        final long startMs = System.currentTimeMillis();
        Logger.debug(TAG, "triggerInitSdk");
        // This same callback receives all later SDK events, and those other than 101 are handed to
        // GeekResultDispatcher.
        doMelroTraInit(new DataCallback<ResponseData>() {
            @Override
            public void onSuccess(@NonNull ResponseData result) {
                final int event = result.code;
                if (event == 101) {
                    // sdk的初始化操作结束
                    initialized = true;
                    final long costTime = System.currentTimeMillis() - startMs;
                    Logger.debug(TAG, "triggerInitSdk success costTime=" + costTime);
                    BaseMelroTra.startSceneRecognization();

                    final Location location = LocationUtils.getLastKnownLocation(ContextUtil.getContext());
                    Logger.debug(TAG, "actualInitSdk success location=" + location);

                    // 初始化成功后更新位置
                    if (location != null) {
                        // updateLocation calls checkConditionAndInit again; initialized is already
                        // true by then, so that pass does not start another init.
                        updateLocation(location.getLongitude(), location.getLatitude());
                    }

                    Logger.debug(TAG, "triggerInitSdk success result.jsonData=" + result.body);
                } else {
                    JSONObject jsonData = result.body;
                    GeekResultDispatcher.dispatchGeekEvent(event, jsonData, kvStore);
                }
            }

            @Override
            public void onError(@NonNull ErrorResult err) {
                // The retry passes false, so each trigger makes at most two init attempts; a
                // second failure is only logged.
                if (needRetry) {
                    triggerInitSdk(false);
                } else {
                    Logger.warn(TAG, "triggerInitSdk err=" + err.getDebugMsg());
                }
            }
        });

    }

    public void notifyFeatureSwitchChange() {
        Logger.debug(TAG, "onFeatureSwitchChange");
        // applyFeatureSwitch runs off the caller's thread. A turn-on then goes through
        // checkConditionAndInit, whose callback performs the init.
        BackgroundExecutor.getInstance().getExecutor().execute(() -> {
            applyFeatureSwitch();
        });
    }

    public void turnOffSdk() {
        Logger.debug(TAG, "melroTra turn off");
        // The flag is cleared so that a later checkConditionAndInit initializes the SDK again
        // after release.
        initialized = false;
        BaseMelroTra.stopSceneRecognization();
        BaseMelroTra.release();
    }

    public void turnOnSdk() {
        Logger.debug(TAG, "melroTra turn on");
        checkConditionAndInit();
    }

    // 更新位置 (WGS84 坐标)
    public void updateLocation(double longitude, double latitude) {
        Logger.debug(TAG, "updateLocation");
        // queryScene runs right away and does not wait for the checkConditionAndInit callback.
        checkConditionAndInit();
        try {
            JSONArray idArray = new JSONArray();

            // The id list holds a single entry, the string "1828".
            idArray.put(String.valueOf(1828L));
            BaseMelroTra.queryScene(longitude, latitude, "WGS84", idArray);
        } catch (Exception e) {
            Logger.warn(TAG, "updateLocation failed " + e.getMessage());
        }
    }

    public void uploadLog() {
        // As in updateLocation, uploadLog is called without waiting for the condition check to
        // finish.
        checkConditionAndInit();
        BaseMelroTra.uploadLog();
    }
}
