/*
 * Static entry point to the SDK. Each method gets the shared GeekCore singleton and does one of
 * two things: it reads or writes that singleton's fields directly, or it posts a task object to
 * the handler that HandlerThreadPool returns for index 0, so the work runs off the caller's
 * thread. Most query and control methods first check core.initialized, and the scene queries also
 * check core.paused. They report failure through core.notifyResult with 112 and a detail code
 * instead of throwing, or they quietly do nothing. The INIT_PARAM_ and NEARBY_POI_URL_PARAM_
 * constants name JSON keys, and the COORDINATE_ constants name the coordinate systems
 * calcFenceDistance accepts.
 */
package com.lorleza.geek.sdk;

import android.os.Handler;
import android.text.TextUtils;

import com.lorleza.geek.sdk.config.ChannelConfig;
import com.lorleza.geek.sdk.config.SdkConfig;
import com.lorleza.geek.sdk.location.LocationHelper;
import com.lorleza.geek.sdk.log.LogParserHolder;
import com.lorleza.geek.sdk.upload.GeekCore;
import com.lorleza.geek.sdk.upload.ClearConfigTask;
import com.lorleza.geek.sdk.upload.LoadConfigTask;
import com.lorleza.geek.sdk.upload.QueryFilterRuleTask;
import com.lorleza.geek.sdk.upload.QueryFilterRuleVersionTask;
import com.lorleza.geek.sdk.upload.QueryNearbyPoiCategoryTask;
import com.lorleza.geek.sdk.upload.QueryNearbyPoiTask;
import com.lorleza.geek.sdk.upload.QueryNearbyPoiUrlTask;
import com.lorleza.geek.sdk.upload.QuerySceneTask;
import com.lorleza.geek.sdk.upload.StartSceneRecognizationForTestTask;
import com.lorleza.geek.sdk.upload.StartSceneRecognizationTask;
import com.lorleza.geek.sdk.upload.StopSceneRecognizationForTestTask;
import com.lorleza.geek.sdk.upload.StopSceneRecognizationTask;
import com.lorleza.geek.sdk.upload.UploadLogTask;
import com.lorleza.geek.sdk.upload.GeoFenceManager2;
import com.lorleza.geek.sdk.upload.HandlerThreadPool;
import com.lorleza.geek.sdk.upload.ScanDataUploader;
import com.lorleza.geek.sdk.upload.ScanDataUploader.SceneFingerprintTask;
import com.lorleza.geek.sdk.upload.ScanManager;
import com.lorleza.geek.sdk.upload.SceneQueryManager;
import com.lorleza.geek.sdk.util.CoordinateConverter;
import com.lorleza.geek.sdk.util.CryptoUtil;
import com.lorleza.geek.sdk.util.PrefsUtil;
import com.lorleza.geek.sdk.util.SdkLogger;
import com.lorleza.geek.sdk.util.StatusRecorder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static members and keeps no state of its own; everything it changes lives in
 * GeekCore, LocationHelper, LogParserHolder or preferences.
 */
public class BaseMelroTra {

    /** android Context */
    public static final String INIT_PARAM_CONTEXT = "Context";

    /** 用于唯一标识手机 */
    public static final String INIT_PARAM_UUID = "uuid";

    /** 用于唯一标识手机 */
    public static final String INIT_PARAM_IMEI = "imei";

    /** android ID */
    public static final String INIT_PARAM_ANDROID_ID = "androidId";

    /**
     * After init, updateInfo can replace the openid, but only for one build channel.
     */
    public static final String INIT_PARAM_OPEN_ID = "openid";

    public static final String INIT_PARAM_TOKEN = "token";

    /** SDK鉴权地址 */
    public static final String INIT_PARAM_REGISTER_URL = "registerUrl";

    /** 日志上报地址 */
    public static final String INIT_PARAM_LOG_URL = "logUrl";

    /** 数据文件服务器地址 */
    public static final String INIT_PARAM_FTP_URL = "ftpUrl";

    /** 本地缓存地址 */
    public static final String INIT_PARAM_CACHE_URL = "cacheUrl";

    /** 地区代码文件名称 */
    public static final String INIT_PARAM_CITY_NAME = "cityName";

    /** 扫描WIFI数量限制 */
    public static final String INIT_PARAM_SCAN_WIFI_COUNT = "scanWifiCount";

    /** 匿名设备标识符OAID */
    public static final String INIT_PARAM_OAID = "oaid";

    /** 是否延迟下载数据文件 */
    public static final String INIT_PARAM_DELAY_DOWNLOAD = "delayDownload";

    /** 地理服务器地址 */
    public static final String INIT_PARAM_GEO_URL = "geoUrl";

    /** 多区域调度服务地址 */
    public static final String INIT_PARAM_MULTI_GEO_URL = "multiGeoUrl";

    /** 公共属性事件上报地址 */
    public static final String INIT_PARAM_EVENT_URL = "eventUrl";

    /** 场景检测服务器地址 */
    public static final String INIT_PARAM_SCENE_URL = "sceneUrl";

    /** 接口回调结果名称 */
    public static final String INIT_PARAM_INTERFACE_TRANSIT_RESULT = "interfaceTransitResult";

    // 根据经纬度查询附近POI时的参数
    /** 经度 */
    public static final String NEARBY_POI_URL_PARAM_LNG = "lng";
    /** 纬度 */
    public static final String NEARBY_POI_URL_PARAM_LAT = "lat";
    /** 坐标系统（WGS84, BD09, GCJ02） */
    public static final String NEARBY_POI_URL_PARAM_COORDINATE = "coordinate";
    /** 查询范围 */
    public static final String NEARBY_POI_URL_PARAM_DISTANCE = "distance";
    /** 大类搜索范围 */
    public static final String NEARBY_POI_URL_PARAM_PARENT_CATEGORY_LIST = "parentCategoryList";
    /** 小类搜索范围 */
    public static final String NEARBY_POI_URL_PARAM_CATEGORY_LIST = "categoryList";

    /** 文件保存路径 */
    public static final String FILE_PATH = "filePath";

    /** 场景功能状态 */
    public static final int GEEK_SCENE_FUNCTION_START = 3101;
    public static final int GEEK_SCENE_FUNCTION_STOP = 3102;

    /**
     * These are the only coordinate names calcFenceDistance converts. Any other string there keeps
     * the fence point unconverted and zeroes the point used for the location refresh.
     */
    public static final String COORDINATE_WGS84 = "WGS84";
    public static final String COORDINATE_GCJ02 = "GCJ02";
    public static final String COORDINATE_BD09 = "BD09";

    /**
     * Preferences key where calcFenceDistance stores when it last pushed a location, so the
     * refresh interval still holds across process restarts.
     */
    private static final String KEY_LAST_LOCATION_TIME = "sd43325051173634464935114634325140464519404436";

    /**
     * Same as the three-argument overload with a null GeekCloudClient.
     */
    public static void init(final JSONObject jsonObject, final BaseGeekCallback callback) {
        GeekCore.getInstance().init(jsonObject, callback, null);
    }

    public static void init(final JSONObject jsonObject, final BaseGeekCallback callback, final GeekCloudClient cloudClient) {
        GeekCore.getInstance().init(jsonObject, callback, cloudClient);
    }

    public static void setLogInfo(final String val) {
        // The instance is fetched and discarded; the value itself goes through a static GeekCore
        // method, as in setRecordLogSwitch and clearUuid.
        GeekCore.getInstance();
        GeekCore.setLogInfo(val);
    }

    public static void release() {
        GeekCore.releaseResources();
    }

    public static void setRecordLogSwitch(final boolean isRecordLog) {
        GeekCore.getInstance();
        GeekCore.enableDebugLog(isRecordLog);
    }

    /**
     * The scan starts at once, and SceneFingerprintTask is posted 1000 ms later. By the time the
     * task runs with the uploader, the scan has been going for about a second.
     */
    public static void querySceneByFingerprint() {
        ScanDataUploader uploader = ScanDataUploader.getInstance();
        ScanManager.getInstance().startScan();
        HandlerThreadPool.getInstance().getHandler(0).postDelayed(new SceneFingerprintTask(uploader), 1000L);
    }

    /**
     * Returns at once with no initialized check here. The query and its result handling happen
     * later inside QueryNearbyPoiUrlTask on the pool handler.
     */
    public static void queryNearbyPoiUrl(final JSONObject jsonObject) {
        GeekCore core = GeekCore.getInstance();
        HandlerThreadPool.getInstance().getHandler(0).post(new QueryNearbyPoiUrlTask(core, jsonObject));
    }

    /**
     * Like queryFilterRule below, this posts its task unconditionally, whether or not the SDK is
     * initialized.
     */
    public static void queryFilterRuleVersion() {
        GeekCore core = GeekCore.getInstance();
        HandlerThreadPool.getInstance().getHandler(0).post(new QueryFilterRuleVersionTask(core));
    }

    public static void queryFilterRule() {
        GeekCore core = GeekCore.getInstance();
        HandlerThreadPool.getInstance().getHandler(0).post(new QueryFilterRuleTask(core));
    }

    /**
     * Resolves the name to a code through LocationHelper and asks GeekCore whether that code has a
     * scene. It then records both name and code in core, after the answer is already computed.
     * Before init, or with an empty city, it returns false and leaves core untouched.
     */
    public static boolean checkCurrentCityScene(final String city) {
        GeekCore core = GeekCore.getInstance();
        SdkLogger.logFormattedResource(R.string.geek_sdk_log_862, new Object[]{city});
        if (!core.initialized) {
            SdkLogger.logResource(R.string.geek_sdk_log_865);
            return false;
        }
        if (TextUtils.isEmpty(city)) {
            return false;
        }
        LocationHelper.getInstance();
        String cityCode = LocationHelper.getCityCode(city);
        boolean hasScene = GeekCore.hasCityScene(cityCode);
        core.updateCity(city, cityCode);
        return hasScene;
    }

    /**
     * Before initialization this does nothing and reports nothing; clearConfigData behaves the
     * same way.
     */
    public static void loadConfigData() {
        GeekCore core = GeekCore.getInstance();
        if (core.initialized) {
            HandlerThreadPool.getInstance().getHandler(0).post(new LoadConfigTask(core));
        }
    }

    /**
     * @param appState : 应用前后台状态
     */
    public static void setAppState(final boolean appState) {
        GeekCore.getInstance().appState = appState;
    }

    public static void setScanWifiCount(final int count) {
        GeekCore.getInstance().scanWifiCount = count;
    }

    /**
     * Acts only for one build channel and only after init; every other case returns false. A
     * non-empty openid always replaces core.openid. A city counts only if its code lookup is
     * non-empty. The result is true if either part was applied. Example: an empty openid with a
     * city that resolves returns true through the city branch alone.
     */
    public static boolean updateInfo(final String openid, final String cityName) {
        GeekCore core = GeekCore.getInstance();
        if ("xiaomiaireco".equals(ChannelConfig.channel) && core.initialized) {
            boolean openidUpdated;
            if (!TextUtils.isEmpty(openid)) {
                core.openid = openid;
                String savedOpenid = PrefsUtil.getString(core.context, "sd353653403436202083-20-15", "");
                // The trimmed value is what gets encrypted and stored, while core.openid keeps the
                // untrimmed one. The stored copy is written only when nothing is stored yet or the
                // integer flag under the second key equals 1.
                String trimmedOpenid = core.openid.trim();
                if (TextUtils.isEmpty(savedOpenid) || PrefsUtil.getInt(core.context, "sd505440513439173245354644835", 0) == 1) {
                    PrefsUtil.putString(core.context, "sd353653403436202083-20-15", CryptoUtil.encrypt(trimmedOpenid));
                }
                openidUpdated = true;
            } else {
                openidUpdated = false;
            }
            boolean cityUpdated = false;
            if (!TextUtils.isEmpty(cityName)) {
                LocationHelper.getInstance();
                String cityCode = LocationHelper.getCityCode(cityName);
                if (!TextUtils.isEmpty(cityCode)) {
                    core.updateCity(cityName, cityCode);
                    cityUpdated = true;
                }
            }
            if (openidUpdated || cityUpdated) {
                return true;
            }
        }
        return false;
    }

    public static void clearUuid(final String newUuid) {
        GeekCore.getInstance();
        GeekCore.clearUuid(newUuid);
    }

    /**
     * Replaces whatever parser the holder had, including with null.
     */
    public static void setLogParser(final IParser parser) {
        LogParserHolder.getInstance().parser = parser;
    }

    public static void uploadLog() {
        GeekCore core = GeekCore.getInstance();
        HandlerThreadPool.getInstance().getHandler(0).post(new UploadLogTask(core));
    }

    /**
     * If not initialized or paused, reports detail 12001; a sceneQuerySwitch of 0 returns with no
     * callback at all. With true, it asks LocationHelper for a fresh location (3000 ms argument)
     * and lets QuerySceneTask carry on. With false, it queries the manager right away without a
     * location.
     */
    public static void queryScene(final boolean isQueryScene) {
        GeekCore core = GeekCore.getInstance();
        if (!core.initialized || core.paused) {
            core.notifyResult(false, 112, 12001);
            return;
        }
        if (SdkConfig.sceneQuerySwitch == 0) {
            return;
        }
        core.refreshSceneState();
        SdkLogger.logFormattedResource(R.string.geek_sdk_log_682, new Object[]{Boolean.valueOf(isQueryScene)});
        if (isQueryScene) {
            // core.locating blocks a second location request while one is in flight; the extra
            // call is reported as 12010.
            if (core.locating) {
                core.notifyResult(false, 112, 12010);
                return;
            }
            // Set before the request starts, and never cleared by this method.
            core.locating = true;
            LocationHelper.getInstance().requestLocation(GeekCore.getInstance().context, false, true, 3000L, new QuerySceneTask(core));
            return;
        }
        // Zero coordinates and a null coordinate system are passed straight to the manager here,
        // though the other overload rejects exactly those values with 12009.
        SceneQueryManager.getInstance().queryScene(0.0, 0.0, null, null);
    }

    /**
     * Uses the same initialized, paused and switch checks as the boolean overload, then needs both
     * coordinates non-zero and a non-empty coordinate name. Example: lng 116.4 with lat 0.0 is
     * reported as 12009, so a point exactly on the equator or prime meridian cannot be queried.
     */
    public static void queryScene(final double lng, final double lat, final String coordinate, final JSONArray categories) {
        GeekCore core = GeekCore.getInstance();
        SdkLogger.logMessage("queryScene() longitude : " + lng + " , latitude : " + lat
                + " , coordinate : " + coordinate + " , categoryJSONArray : "
                + (categories != null ? categories.toString() : null));
        if (!core.initialized || core.paused) {
            core.notifyResult(false, 112, 12001);
            return;
        }
        if (SdkConfig.sceneQuerySwitch == 0) {
            return;
        }
        if (lng != 0.0 && lat != 0.0 && !TextUtils.isEmpty(coordinate)) {
            SceneQueryManager.getInstance().queryScene(lng, lat, coordinate, categories);
            return;
        }
        core.notifyResult(false, 112, 12009);
    }

    public static void queryNearbyPoi(final double lng, final double lat, final String coordinate, final double distance, final JSONArray categories, final String cityName) {
        GeekCore core = GeekCore.getInstance();
        HandlerThreadPool.getInstance().getHandler(0).post(new QueryNearbyPoiTask(core, lng, lat, coordinate, distance, categories, cityName));
    }

    /**
     * Posted with no initialized check; the parent-category variant runs as
     * QueryNearbyPoiCategoryTask.
     */
    public static void queryNearbyPoi(JSONArray parentList, String coordinate, double distance, JSONArray parentCategoryList, String cityName) {
        GeekCore core = GeekCore.getInstance();
        HandlerThreadPool.getInstance().getHandler(0).post(new QueryNearbyPoiCategoryTask(core, parentList, coordinate, distance, parentCategoryList, cityName));
    }

    /**
     * This no-argument overload queries nothing; it only stops scene detection through GeekCore.
     */
    public static void queryNearbyPoi() {
        GeekCore.getInstance();
        GeekCore.stopSceneDetection();
    }

    /**
     * Stores the host's provider of scene-function status and hotspot state on core, replacing any
     * earlier one.
     */
    public static void setSceneFunction(final GeekSceneFunctionInterface function) {
        GeekCore.getInstance().sceneFunction = function;
    }

    /**
     * Unlike the plain posting methods, this guards against a null pool or handler and swallows
     * any exception, so a failed post is silent. The stop variant below does the same.
     */
    public static void startSceneRecognizationForTest(final int time, final long scanInterval) {
        GeekCore core = GeekCore.getInstance();
        if (core.initialized) {
            try {
                HandlerThreadPool pool = HandlerThreadPool.getInstance();
                if (pool != null) {
                    Handler handler = pool.getHandler(0);
                    if (handler != null) {
                        handler.post(new StartSceneRecognizationForTestTask(core, time, scanInterval));
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    public static void stopSceneRecognizationForTest() {
        GeekCore core = GeekCore.getInstance();
        if (core.initialized) {
            try {
                HandlerThreadPool pool = HandlerThreadPool.getInstance();
                if (pool != null) {
                    Handler handler = pool.getHandler(0);
                    if (handler != null) {
                        handler.post(new StopSceneRecognizationForTestTask(core));
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns one distance per entry of parentList, or a single overall distance when the list is
     * null or empty. Returns null before init or when either coordinate is exactly zero. Along the
     * way it records the city in core and, at most once per SdkConfig.locationRefreshInterval,
     * pushes the point to LocationHelper as WGS84.
     */
    public static Double[] calcFenceDistance(double lng, double lat, String coordinate, String cityName, JSONArray parentList) {
        GeekCore core = GeekCore.getInstance();
        SdkLogger.logFormattedResource(R.string.geek_sdk_log_867,
                new Object[]{Double.valueOf(lng), Double.valueOf(lat), coordinate, cityName, parentList != null ? parentList.toString() : "null"});
        if (!core.initialized) {
            SdkLogger.logResource(R.string.geek_sdk_log_865);
            return null;
        }
        if (lng == 0.0 || lat == 0.0) {
            SdkLogger.logResource(R.string.geek_sdk_log_866);
            return null;
        }
        // Fence distances use BD09, the location refresh uses WGS84
        double[] bd09 = {lng, lat};
        // Afterwards bd09 holds the point used for fences and lng/lat hold WGS84. BD09 input keeps
        // bd09 as given, and WGS84 input keeps lng/lat as given. A null coordinate throws
        // NullPointerException here, because switching on a null String does.
        switch (coordinate) {
            case COORDINATE_BD09: {
                double[] wgs84 = CoordinateConverter.bd09ToWgs84(lng, lat);
                lng = wgs84[0];
                lat = wgs84[1];
                break;
            }
            case COORDINATE_GCJ02: {
                bd09 = CoordinateConverter.gcjToBd09(lng, lat);
                double[] wgs84 = CoordinateConverter.gcjToWgs84(lng, lat);
                lng = wgs84[0];
                lat = wgs84[1];
                break;
            }
            case COORDINATE_WGS84:
                bd09 = CoordinateConverter.wgs84ToBd09(lng, lat);
                break;
            // An unknown name leaves bd09 as the raw input but zeroes lng/lat, so a refresh
            // triggered below would push 0,0.
            default:
                lat = 0.0;
                lng = 0.0;
                break;
        }
        LocationHelper.getInstance();
        core.updateCity(cityName, LocationHelper.getCityCode(cityName));
        long currentTimeMillis = System.currentTimeMillis();
        // Zero means not yet loaded in this process. The stored value is read, and if none is
        // stored the interval starts now, so with a positive interval the first ever call does not
        // refresh.
        if (core.lastLocationTime == 0L) {
            core.lastLocationTime = PrefsUtil.getLong(GeekCore.getInstance().context, KEY_LAST_LOCATION_TIME, 0L);
            if (core.lastLocationTime == 0L) {
                core.lastLocationTime = currentTimeMillis;
                PrefsUtil.putLong(GeekCore.getInstance().context, KEY_LAST_LOCATION_TIME, currentTimeMillis);
            }
        }
        SdkLogger.logFormattedResource(R.string.geek_sdk_log_861,
                new Object[]{Long.valueOf(SdkConfig.locationRefreshInterval),
                        Long.valueOf(currentTimeMillis - core.lastLocationTime)});
        long lastLocationTime = core.lastLocationTime;
        // A negative difference means the clock went back; the timestamp resets to now without a
        // refresh. Example with an interval of 60000: stored 100000 and now 170000 gives 70000, so
        // it refreshes and stores 170000. Now 130000 gives 30000, and nothing happens.
        if (currentTimeMillis - lastLocationTime < 0L) {
            core.lastLocationTime = currentTimeMillis;
            PrefsUtil.putLong(GeekCore.getInstance().context, KEY_LAST_LOCATION_TIME, currentTimeMillis);
        } else if (currentTimeMillis - lastLocationTime >= SdkConfig.locationRefreshInterval) {
            core.lastLocationTime = currentTimeMillis;
            PrefsUtil.putLong(GeekCore.getInstance().context, KEY_LAST_LOCATION_TIME, currentTimeMillis);
            // Latitude is passed before longitude here, the reverse of this method's own parameter
            // order.
            LocationHelper.getInstance().updateLocation(lat, lng, 0L, true, true);
        }
        Double[] distances;
        if (parentList != null && parentList.length() != 0) {
            int length = parentList.length();
            distances = new Double[length];
            for (int i = 0; i < length; i++) {
                // optString yields a string even for a missing or null entry, so every slot gets a
                // distance.
                String category = parentList.optString(i);
                GeoFenceManager2.getInstance();
                double distance = GeoFenceManager2.calcDistanceForCategory(bd09[0], bd09[1], category);
                distances[i] = distance;
                SdkLogger.logFormattedResource(R.string.geek_sdk_log_860, new Object[]{Double.valueOf(distance)});
            }
        } else {
            // With no categories the caller still gets an array, holding a single whole-fence
            // distance.
            distances = new Double[1];
            GeoFenceManager2.getInstance();
            distances[0] = GeoFenceManager2.calcDistance(bd09[0], bd09[1]);
        }
        return distances;
    }

    /**
     * The same test queryScene uses before doing anything.
     */
    public static boolean isRunning() {
        GeekCore core = GeekCore.getInstance();
        return core.initialized && !core.paused;
    }

    public static void clearConfigData() {
        GeekCore core = GeekCore.getInstance();
        if (core.initialized) {
            HandlerThreadPool.getInstance().getHandler(0).post(new ClearConfigTask(core));
        }
    }

    /**
     * StatusRecorder logs the start even when the SDK is not initialized and nothing gets posted;
     * stopSceneRecognization does the same.
     */
    public static void startSceneRecognization() {
        GeekCore core = GeekCore.getInstance();
        StatusRecorder.record("start");
        if (core.initialized) {
            try {
                HandlerThreadPool pool = HandlerThreadPool.getInstance();
                if (pool != null) {
                    Handler handler = pool.getHandler(0);
                    if (handler != null) {
                        handler.post(new StartSceneRecognizationTask(core));
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    public static void stopSceneRecognization() {
        GeekCore core = GeekCore.getInstance();
        StatusRecorder.record("stop");
        if (core.initialized) {
            try {
                HandlerThreadPool pool = HandlerThreadPool.getInstance();
                if (pool != null) {
                    Handler handler = pool.getHandler(0);
                    if (handler != null) {
                        // Drops every pending callback and message on this handler before posting
                        // the stop, so queued starts or queries that have not run yet are
                        // discarded.
                        handler.removeCallbacksAndMessages(null);
                        handler.post(new StopSceneRecognizationTask(core));
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
