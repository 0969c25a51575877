/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lorleza.geek.sdk.BaseGeekCallback;
import com.lorleza.geek.sdk.BaseMelroTra;
import com.lorleza.geek.sdk.GeekCloudClient;
import com.lorleza.geek.sdk.GeekSceneFunctionInterface;
import com.lorleza.geek.sdk.constants.ConfigStore;
import com.lorleza.geek.sdk.database.DatabaseHelper;
import com.lorleza.geek.sdk.database.GeekDao;
import com.lorleza.geek.sdk.event.EventManager;
import com.lorleza.geek.sdk.event.EventType;
import com.lorleza.geek.sdk.listener.ListenerRegistry;
import com.lorleza.geek.sdk.location.LocationHelper;
import com.lorleza.geek.sdk.util.PrefsUtil;
import com.lorleza.geek.sdk.util.SdkLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the geek SDK's core, which the tree does not hold. It keeps the state BaseMelroTra
 * and the SDK's other files read (contexts, flags, city, init parameters) and does what they ask:
 * <ul>
 * <li>init checks the parameters, loads ConfigStore, opens the database and asks LocationHelper
 * for a fix; CityLocationListener then calls finishInit, which reports event 101 with result 1
 * (1017 without a Context, 1020 without parameters, 1021 when already initialized);
 * <li>startSceneService / stopSceneService start and stop collection and the cell listener;
 * <li>the mock test runs requested cell scans at a fixed interval;
 * <li>reportEvent sends each sensor or scan use to the host as event 120 (EventType's JSON);
 * <li>every result goes to the host callback on the main thread as {"result": code, ...}.
 * </ul>
 * The init parameters (BaseMelroTra.INIT_PARAM_*) are kept in params; the server URLs among them
 * (e.g. sceneUrl) are the setting that points the SDK at a server.
 */
public class GeekCore {
    private static final String KEY_CITY_ID = "sd34405156835";
    private static volatile GeekCore instance;

    public Context context;
    public Context appContext;
    public Context uiContext;
    public JSONObject params = new JSONObject();
    public BaseGeekCallback callback;
    public GeekCloudClient cloudClient;
    public JSONObject interfaceTransitResult;
    public GeekSceneFunctionInterface sceneFunction;
    public volatile boolean initialized;
    public volatile boolean initializing;
    public volatile boolean paused;
    public volatile boolean locating;
    public volatile boolean running;
    public volatile boolean sdkRegistered;
    public volatile boolean logEnabled;
    public boolean appState;
    public int scanWifiCount;
    public int cityId;
    public String cityName;
    public String openid;
    public String uuid;
    public String logInfo;
    public long lastLocationTime;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Runnable mockScan;

    public static GeekCore getInstance() {
        if (instance == null) {
            synchronized (GeekCore.class) {
                if (instance == null) {
                    instance = new GeekCore();
                }
            }
        }
        return instance;
    }

    public void init(JSONObject json, BaseGeekCallback cb, GeekCloudClient client) {
        callback = cb;
        cloudClient = client;
        if (json == null) {
            notifyResult(false, BaseGeekCallback.EVENT_SDK_INIT, BaseGeekCallback.INIT_RESULT_PARAMS_JSON_NULL);
            return;
        }
        Object ctx = json.opt(BaseMelroTra.INIT_PARAM_CONTEXT);
        if (!(ctx instanceof Context)) {
            notifyResult(false, BaseGeekCallback.EVENT_SDK_INIT, BaseGeekCallback.INIT_RESULT_CONTEXT_NULL);
            return;
        }
        if (initialized) {
            notifyResult(true, BaseGeekCallback.EVENT_SDK_INIT, BaseGeekCallback.INIT_RESULT_REGISTERED);
            return;
        }
        if (initializing) {
            notifyResult(false, BaseGeekCallback.EVENT_SDK_INIT, BaseGeekCallback.INIT_RESULT_REGISTERING);
            return;
        }
        initializing = true;
        uiContext = (Context) ctx;
        appContext = uiContext.getApplicationContext() != null ? uiContext.getApplicationContext() : uiContext;
        context = appContext;
        params = json;
        openid = json.optString(BaseMelroTra.INIT_PARAM_OPEN_ID, openid);
        uuid = json.optString(BaseMelroTra.INIT_PARAM_UUID, uuid);
        scanWifiCount = json.optInt(BaseMelroTra.INIT_PARAM_SCAN_WIFI_COUNT, scanWifiCount);
        interfaceTransitResult = json.optJSONObject(BaseMelroTra.INIT_PARAM_INTERFACE_TRANSIT_RESULT);
        HandlerThreadPool.getInstance().getHandler(0).post(() -> {
            ConfigStore.loadConfig(appContext);
            DatabaseHelper.getInstance();
            EventManager.Holder.INSTANCE.loadServerTime();
            LocationHelper.getInstance().requestLocation(appContext, true, false, 3000L, new CityLocationListener(this));
        });
    }

    /** Ends init once the location request has answered; provider is null when there was no fix. */
    final void finishInit(String provider) {
        SdkLogger.logMessage("init finished, location provider " + provider);
        initializing = false;
        initialized = true;
        sdkRegistered = true;
        paused = false;
        notifyResult(true, BaseGeekCallback.EVENT_SDK_INIT, BaseGeekCallback.INIT_RESULT_SUCCESS);
    }

    public boolean isSceneFunctionEnabled() {
        return sceneFunction == null || sceneFunction.sceneFunctionStatus() != BaseMelroTra.GEEK_SCENE_FUNCTION_STOP;
    }

    final void startSceneService() {
        if (!isSceneFunctionEnabled()) {
            notifyResult(false, BaseGeekCallback.EVENT_SDK_INIT, BaseGeekCallback.INIT_RESULT_GEEK_SCENE_FUNCTION_STOP);
            return;
        }
        paused = false;
        DataCollector.getInstance().startCollecting();
        CellScanner.getInstance().refreshSceneEnabled();
        CellScanner.getInstance().getVersion();
    }

    final void stopSceneService() {
        paused = true;
        CellScanner.getInstance().reset();
        CellScanner.getInstance().clearPendingCell();
        DataCollector.getInstance().stopCollecting();
    }

    /** Runs count requested cell scans, interval ms apart, with running set until the last one. */
    final void startMockTest(int count, long interval) {
        stopMockTest();
        running = true;
        final Handler handler = HandlerThreadPool.getInstance().getHandler(1);
        mockScan = new Runnable() {
            int left = count;

            @Override
            public void run() {
                if (left-- <= 0) {
                    running = false;
                    return;
                }
                new CellScanner.ScanAllSimsTask(CellScanner.getInstance()).run();
                handler.postDelayed(this, Math.max(0L, interval));
            }
        };
        handler.post(mockScan);
    }

    final void stopMockTest() {
        if (mockScan != null) {
            HandlerThreadPool.getInstance().getHandler(1).removeCallbacks(mockScan);
            mockScan = null;
        }
        running = false;
    }

    static void onMockLocationFinished(GeekCore core) {
        core.locating = false;
    }

    public void refreshSceneState() {
        CellScanner.getInstance().refreshSceneEnabled();
    }

    /** The code is kept in the SDK's preferences, where ConfigStore.loadConfig reads it back. */
    public void updateCity(String city, String cityCode) {
        cityName = city;
        if (TextUtils.isEmpty(cityCode) || !TextUtils.isDigitsOnly(cityCode)) {
            return;
        }
        cityId = Integer.parseInt(cityCode);
        PrefsUtil.putInt(appContext, KEY_CITY_ID, cityId);
    }

    /** True when scene data (cell values) is stored for the city code. */
    public static boolean hasCityScene(String cityCode) {
        if (TextUtils.isEmpty(cityCode) || !TextUtils.isDigitsOnly(cityCode)) {
            return false;
        }
        return GeekDao.countByTypeB(Integer.parseInt(cityCode)) > 0;
    }

    public static void setLogInfo(String info) {
        getInstance().logInfo = info;
    }

    public static void enableDebugLog(boolean enabled) {
        getInstance().logEnabled = enabled;
        LogConfig.getInstance().fileLogEnabled = enabled;
    }

    public static void clearUuid(String newUuid) {
        GeekCore core = getInstance();
        core.uuid = newUuid;
        PrefsUtil.putString(core.appContext, BaseMelroTra.INIT_PARAM_UUID, newUuid);
        core.notifyResult(true, BaseGeekCallback.EVENT_SDK_CLEAR_UUID, BaseGeekCallback.RESULT_SUCCESS);
    }

    public static void stopSceneDetection() {
        getInstance().stopSceneService();
    }

    /** Stops the services, drops the SDK's singletons and closes the database; reports event 116. */
    public static void releaseResources() {
        GeekCore core = getInstance();
        core.stopMockTest();
        core.stopSceneService();
        CellScanner.reset2();
        GeoFenceManager2.reset();
        AdaptiveWifiManager.release();
        RemoteConfig.release();
        ConfigLoader.release();
        WifiLevelRecorder.release();
        ListenerRegistry.release();
        CrashReporter.release();
        DataCollector.release();
        LocationTracker.release();
        ConfigLoader2.release();
        HandlerThreadPool.shutdownAll();
        DatabaseHelper.closeDatabase();
        core.initialized = false;
        core.initializing = false;
        core.sdkRegistered = false;
        core.notifyResult(true, BaseGeekCallback.EVENT_SDK_RELEASE, BaseGeekCallback.RELEASE_RESULT_SUCCESS);
    }

    public static void reportEvent(EventType type) {
        getInstance().sendCallback(BaseGeekCallback.EVENT_SDK_EVENT, type.toJson());
    }

    public void notifyResult(boolean success, int event, int code) {
        sendCallback(event, result(code));
    }

    public void notifyErrorCode(boolean success, int event, int code) {
        notifyResult(success, event, code);
    }

    public void notifyQueryResult(int event, int code, String callbackId) {
        JSONObject json = result(code);
        try {
            json.put("callbackId", callbackId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCallback(event, json);
    }

    public void dispatchCallback(int event, JSONObject json) {
        sendCallback(event, json);
    }

    /** Hands the event to the host callback on the main thread. */
    public void sendCallback(final int event, final JSONObject json) {
        final BaseGeekCallback cb = callback;
        SdkLogger.logMessage("callback " + event + " " + json);
        if (cb != null) {
            mainHandler.post(() -> cb.onCallback(event, json));
        }
    }

    static JSONObject result(int code) {
        JSONObject json = new JSONObject();
        try {
            json.put("result", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
