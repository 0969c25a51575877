/*
 * Adapts the abstract ClientProxy to this app by answering its data requests from Android system
 * services, the app's Room-style database, files under a fixed root directory, an HTTP helper and
 * cached providers, converting each local type into the proto or model type the caller expects.
 * Database and local-data methods run synchronously on the calling thread. File creation,
 * existence, deletion, reading and writing are pushed onto the RxJava io scheduler, and their
 * result comes back only through the returned CompletableFuture. Instance state shared across
 * calls is the root path, the timestamps of the last Wi-Fi list and last asynchronous cell lookup
 * (used to compute "has seen" seconds), and a timed cache of the Wi-Fi connection status.
 */
package app.recommend2;

import android.app.usage.UsageEvents;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Handler;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.protobuf.Int32Value;
import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ActiveLocatingResult;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.AppUsageEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.AppUsageHistory;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseStationConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.CalendarItem;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.CalendarQueryResult;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.DeviceInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.HistoricalLocatingResult;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.InstalledApp;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.InstalledAppList;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalDataEntity;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocatingInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.StepData;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.model.GeekConfigData;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.model.MelroTraEventConfigData;
import com.xiaomi.ai.recommender.framework.soulmate.utils.ExceptionUtils;
import com.xiaomi.ai.soulmate.common.model.BaseStationRecord;
import com.xiaomi.ai.soulmate.common.model.WidgetUserAction;
import com.xiaomi.ai.soulmate.common.model.WifiScanRecord;
import com.xiaomi.ai.soulmate.common.util.ZipUtils;
import com.xiaomi.zalneza.ability.ReminderEventResult;
import com.xiaomi.zalneza.entity.LocalGeofence;
import com.xiaomi.zalneza.entity.LocationInfo;
import com.xiaomi.zalneza.entity.PackageInfoData;
import com.xiaomi.zalneza.entity.ReportCalendar;
import com.xiaomi.zalneza.entity.ScheduleReminderEvent;
import com.xiaomi.zalneza.network.entity.TravelResponseEntity;
import com.xiaomi.zalneza.storage.AppDatabase;

import app.util.KvUtils;
import app.util.PermissionUtils;
import app.util.SyncTrigger;
import app.util.TimedCache;
import app.util.WifiUtils2;
import app.util.CollectionUtils;

import app.callback.DataCallback;

import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.AccountUtil;
import com.xiaomi.aireco.utils.ManualAnnotationUtil;
import com.xiaomi.zalneza.utils.PackageUtil;
import app.zalneza.util.CacheDataProvider;
import app.zalneza.util.CtaUtil;
import app.zalneza.util.DebugSignatureUtils;
import app.zalneza.util.DeviceUtils;
import com.xiaomi.zalneza.utils.FileUtils;
import app.zalneza.util.ListUtils;
import app.zalneza.util.LocationUtil;
import com.xiaomi.zalneza.utils.NetworkUtils;
import app.zalneza.util.WifiScanHelper;
import app.zalneza.util2.StepsProvider;

import com.xiaomi.zalneza.entity.LocalCellInfo;
import com.xiaomi.zalneza.entity.LocalMessageRecord;

import app.messagerecord.db.BaseStationCollectRecord;
import app.messagerecord.db.LocationCollectRecord;
import com.xiaomi.zalneza.storage.MessageRecordRepository;
import com.xiaomi.zalneza.storage.SoulmateCacheEvent;
import app.messagerecord.db.WifiScanCollectRecord;

import app.config2.ErrorReporter;
import app.config2.TrackEvents;
import app.config2.TrackKeys;

import app.onetrack2.OneTrackVoiceEvent;

import app.feature.config.AbilitySwitcher;
import app.feature.config.FeatureLists;

import app.bluetooth.BluetoothStatusStore;
import app.net.NetRequestHelper;
import app.di.provider.ZalneZaComponent;
import app.repository.ZalneZaDataRepository;
import abilities.CalendarEventAbility;
import zalneza.app.HttpResponse;
import cloud.CloudConfigDataManager;
import app.util.Logger;
import miuix.util.Log;
import com.xiaomi.aireco.support.onetrack.entityClass.permission.PermissionStatistics;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.stream.Collectors;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

/**
 * Every override either returns a value built on the calling thread or hands back a
 * CompletableFuture. For the file operations and active locating, that future is completed from
 * another thread, so callers must not assume it is already done when returned.
 */
public class ZalneZaClientProxy extends ClientProxy {

    private static final String TAG = "ZalneZaEngine_SoulmateClientProxy";
    /**
     * Tag used for all log output routed through logD, logI, logW, logE, logError, logWarn and
     * isLoggable, kept separate from TAG so this adapter's own debug logs can be filtered apart
     * from messages passed in by the caller.
     */
    private static final String SOULMATE_TAG = "ZalneZaEngine_Soulmate";
    // 10 MB
    private static final long MAX_FILE_SIZE = 10485760L;

    /**
     * Set once in the constructor and returned by getRootPath. Every file method builds its path
     * as rootPath + "/" + fileName, so fileName is taken relative to this directory.
     */
    private String rootPath;
    /**
     * Wall-clock milliseconds of the last getWifiScanList call. It stays 0 until the first call,
     * which makes getSecondsSinceWifiScan report 0.
     */
    private long lastWifiScanTime;
    /**
     * Wall-clock milliseconds of the last non-empty asynchronous cell info callback. It is written
     * on the main looper thread inside the callback, and 0 means no such callback has run yet.
     */
    private long lastBaseStationScanTime;
    /**
     * Backs getWifiCacheConnectionStatus. The 2000L argument is passed to TimedCache, and load()
     * is how the cache obtains a value, by calling the live getWifiConnectionStatus query.
     */
    private TimedCache<WifiConnectionEvent> wifiConnectionCache = new TimedCache<WifiConnectionEvent>(2000L) {

        @Override
        protected WifiConnectionEvent load() {
            // The qualified this is required because load() runs inside the anonymous TimedCache
            // subclass, whose own this is the cache rather than the proxy.
            return ZalneZaClientProxy.this.getWifiConnectionStatus();
        }
    };

    public ZalneZaClientProxy(String rootPath, boolean isDebugBuild) {
        // The debug flag is handed to the ClientProxy base constructor and not kept here.
        super(isDebugBuild);
        this.rootPath = rootPath;
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        Logger.debug(TAG, "getDeviceInfo");
        // A new DeviceInfo is built on every call, reading the cached device id, account name and
        // ASCII user agent from the application context each time.
        return DeviceInfo.newBuilder()
                .setDeviceId(DeviceUtils.getCachedDeviceId(ContextUtil.getContext()))
                .setAppId("YOUR_APP_ID")
                .setUserId(AccountUtil.getXiaomiAccountName(ContextUtil.getContext()))
                .setUserAgent(DeviceUtils.getUserAgentAscii(ContextUtil.getContext()))
                .build();
    }

    @Override
    public File getModelDir(String modelName) {
        // Returns null in three cases: the model store has no file for modelName, the path no
        // longer exists, or the path is a plain file rather than a directory. Callers therefore
        // only ever get back an existing directory or null.
        File file = ZalneZaComponent.get().getModelStore().getCurrentModelFile(modelName);
        if (file == null) return null;
        if (!file.exists() || !file.isDirectory()) return null;
        return file;
    }

    @Override
    public void deleteLocalData(String dataName, int dayBefore) {
        // Each local-data method creates a repository for dataName on every call and passes it to
        // the matching SoulmateLocalDataProvider operation; no repository is kept between calls.
        SoulmateLocalDataProvider.deleteOldLocalData(SoulmateLocalDataProvider.createLocalDataRepository(dataName), dayBefore);
    }

    @Override
    public void replaceNetIntentionByEventCase(@NonNull List<IntentionInfo> intentionInfos, @NonNull String eventCase) {
        AppDatabase.getInstance().getIntentionInfoDao().replaceByEventCase(intentionInfos, eventCase);
    }

    @Override
    public void replaceIntention(@NonNull IntentionInfo intentionInfo, boolean fromNet) {
        // The flag is set before the insert so the stored row records whether it came from the
        // network.
        intentionInfo.setFromNet(fromNet);
        // Deleting by topic first means that after this call the topic holds only this intention.
        // Any other intention stored under the same topic name is removed, not just an older copy
        // with the same id.
        deleteIntentionByTopic(intentionInfo.getTopicName());
        AppDatabase.getInstance().getIntentionInfoDao().insert(intentionInfo);
    }

    @Override
    public void replaceIntentionList(@NonNull List<IntentionInfo> intentionInfos, boolean fromNet) {
        // A null or empty list returns early, before anything is deleted, so an empty replacement
        // leaves the stored intentions untouched.
        if (CollectionUtils.isEmpty(intentionInfos)) {
            Logger.debug(TAG, "replaceIntentionList intentList is empty");
            return;
        }
        // Only the first element's topic is cleared. If the list mixes topics, rows of the other
        // topics are not removed before their new entries are inserted.
        deleteIntentionByTopic(intentionInfos.get(0).getTopicName());
        // The mapped list is discarded. The terminal collect is what forces the lambda to run, and
        // it sets fromNet on each original element in place, so the elements passed to insertAll
        // all carry the flag.
        intentionInfos.stream().map(
                it -> {
                    it.setFromNet(fromNet);
                    return it;
                }
        ).collect(Collectors.toList());
        Logger.debug(TAG, "replaceIntentionList result = " + intentionInfos);
        AppDatabase.getInstance().getIntentionInfoDao().insertAll(intentionInfos);
    }

    @Override
    public @NonNull List<IntentionInfo> queryAllLocalIntentions() {
        List<IntentionInfo> result = AppDatabase.getInstance().getIntentionInfoDao().queryAll();
        // Normalises a null or empty DAO result to a fresh mutable ArrayList so the @NonNull
        // contract holds; queryByTopicName does the same.
        return CollectionUtils.isEmpty(result) ? new ArrayList<>() : result;
    }

    @Nullable
    @Override
    public IntentionInfo queryIntentionById(@NonNull String id) {
        return AppDatabase.getInstance().getIntentionInfoDao().queryById(id);
    }

    @Override
    public void deleteIntentionById(@NonNull String id) {
        AppDatabase.getInstance().getIntentionInfoDao().deleteById(id);
    }

    @Override
    public void deleteIntentionByTopic(@NonNull String topicName) {
        AppDatabase.getInstance().getIntentionInfoDao().deleteIntentionByTopic(topicName);
    }

    @Override
    public @NonNull List<IntentionInfo> queryByTopicName(String topicName) {
        List<IntentionInfo> result = AppDatabase.getInstance().getIntentionInfoDao().queryByTopicName(topicName);
        return CollectionUtils.isEmpty(result) ? new ArrayList<>() : result;
    }

    @Override
    public void updateLocalGeekConfigs(@NonNull GeekConfigData geekConfigData) {
        // The global switch is read from cloud configuration, not from geekConfigData, so it is
        // refreshed on every config update regardless of what the incoming data carries.
        boolean isGeekGlobalSwitchOn = CloudConfigDataManager.getInstance().isGeekGlobalSwitchOn();
        int geekResidentEventMaxCount = geekConfigData.geek_resident_event_max_count;
        int geekLeaveEventMaxCount = geekConfigData.geek_leave_event_max_count;
        Logger.debug(TAG, "updateLocalGeekConfigs "
                + "\ngeekGlobalSwitch=" + isGeekGlobalSwitchOn
                + ", \nresidentMaxCount=" + geekResidentEventMaxCount
                + ", \nleaveMaxCount=" + geekLeaveEventMaxCount
        );
        // The three top-level values are stored before the null check on sdkEventConfig. When that
        // nested config is missing they are still persisted and only the per-sensor limits keep
        // their old stored values.
        KvUtils.putBoolean(ContextUtil.getContext(), "geek_global_switch", isGeekGlobalSwitchOn);
        KvUtils.putInt(ContextUtil.getContext(), "geek_resident_event_max_count", geekResidentEventMaxCount);
        KvUtils.putInt(ContextUtil.getContext(), "geek_leave_event_max_count", geekLeaveEventMaxCount);
        MelroTraEventConfigData sdkConfigData = geekConfigData.sdkEventConfig;
        if (sdkConfigData == null) {
            Logger.error(TAG, "updateLocalGeekConfigs failed sdkConfigData is null");
            return;
        }
        // Each SDK limit is persisted under a key named after the operation it limits. For
        // example, get_cell_list_max_count is stored as "geek_requestCellInfoUpdate_max_count", so
        // readers must use those key names rather than the field names.
        int scanWifiMaxCount = sdkConfigData.scan_wifi_max_count;
        int getCellListMaxCount = sdkConfigData.get_cell_list_max_count;
        int scanBluetoothMaxCount = sdkConfigData.scan_bluetooth_max_count;
        int registerStepCounterSensorMaxCount = sdkConfigData.register_step_counter_sensor_max_count;
        int unregisterStepCounterSensorMaxCount = sdkConfigData.unregister_step_counter_sensor_max_count;
        int registerAccelerometerSensorMaxCount = sdkConfigData.register_accelerometer_sensor_max_count;
        int unregisterAccelerometerSensorMaxCount = sdkConfigData.unregister_accelerometer_sensor_max_count;
        int startSceneRecognitionMaxCount = sdkConfigData.start_scene_recognition_max_count;
        Logger.debug(TAG, "updateLocalGeekConfigs "
                + "\nscanWifiMaxCount=" + scanWifiMaxCount
                + ", \ngetCellListMaxCount=" + getCellListMaxCount
                + ", \nscanBluetoothMaxCount=" + scanBluetoothMaxCount
                + ", \nregisterStepCounterSensorMaxCount=" + registerStepCounterSensorMaxCount
                + ", \nunregisterStepCounterSensorMaxCount=" + unregisterStepCounterSensorMaxCount
                + ",\nregisterAccelerometerSensorMaxCount=" + registerAccelerometerSensorMaxCount
                + ", \nunregisterAccelerometerSensorMaxCount=" + unregisterAccelerometerSensorMaxCount
                + ", \nstartSceneRecognitionMaxCount=" + startSceneRecognitionMaxCount
        );
        KvUtils.putInt(ContextUtil.getContext(), "geek_scanWifi_max_count", scanWifiMaxCount);
        KvUtils.putInt(ContextUtil.getContext(), "geek_requestCellInfoUpdate_max_count", getCellListMaxCount);
        KvUtils.putInt(ContextUtil.getContext(), "geek_scanBluetooth_max_count", scanBluetoothMaxCount);
        KvUtils.putInt(ContextUtil.getContext(), "geek_registerStepCounterSensor_max_count", registerStepCounterSensorMaxCount);
        KvUtils.putInt(ContextUtil.getContext(), "geek_unregisterStepCounterSensor_max_count", unregisterStepCounterSensorMaxCount);
        KvUtils.putInt(ContextUtil.getContext(), "geek_registerAccelerometerSensor_max_count", registerAccelerometerSensorMaxCount);
        KvUtils.putInt(ContextUtil.getContext(), "geek_unregisterAccelerometerSensor_max_count", unregisterAccelerometerSensorMaxCount);
        KvUtils.putInt(ContextUtil.getContext(), "geek_startSceneRecognition_max_count", startSceneRecognitionMaxCount);
    }

    @Override
    public void oneTrackRecord(String eventId, String tip, Map<String, Object> eventParamMap) {
        // The event is tracked only if the id and tip are non-empty and the map has at least one
        // entry. Otherwise it is dropped with a warning and nothing is sent.
        if (!TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(tip)
                && eventParamMap != null && eventParamMap.size() != 0) {
            TrackEvents.trackWithTip(eventId, tip, eventParamMap);
            return;
        }
        Logger.warn(TAG, "oneTrackRecord invalid params !");
    }

    @Override
    public void notifyMessageService(@NonNull EventMessage eventMessage, @NonNull NativeRequestParam requestParam, @NonNull List<IntentionInfo> forceIntentList, @NonNull SyncTrigger syncTrigger) {
        Logger.debug(TAG, "notifyMessageService traceId = " + eventMessage.getTraceId());
        // Pure pass-through to the engine singleton; only the trace id is logged here.
        SoulmateEngine.getInstance().notifyMessageService(eventMessage, requestParam, forceIntentList, syncTrigger);
    }

    @Override
    public CompletableFuture<File> getFile(String fileName) {
        // The future is completed synchronously before it is returned, so callers never actually
        // wait on it.
        CompletableFuture<File> future = new CompletableFuture<>();
        try {
            String filePath = getRootPath() + "/" + fileName;
            long length = FileUtils.getFileSize(filePath);
            Logger.debug(TAG, "getFile: fileName = " + fileName + ", size = " + length);
            // An oversized file is only logged with a throwaway exception for the stack trace; the
            // File is still returned. A missing file is not checked either, so the File may point
            // at nothing.
            if (length > MAX_FILE_SIZE) {
                Logger.errorWithThrowable(TAG, fileName + ": getFile size is too large", new IllegalArgumentException());
            }
            future.complete(new File(filePath));
        } catch (Exception e) {
            future.completeExceptionally(e);
        }
        return future;
    }

    @Override
    public void getBaseStationConnectionStatus(@Nullable DataCallback<BaseStationConnectionEvent> listener) {
        // Either location permission lets the method continue past this first check. The listener
        // is told success with a null event rather than an error, so callers must treat null as
        // "no data".
        if (!PermissionUtils.hasAnyPermission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
            Logger.debug(TAG, "getBaseStationConnectionEvent but no permission");
            if (listener != null) listener.onSuccess(null);
            return;
        }
        // baseStation
        TelephonyManager tm = (TelephonyManager) ContextUtil.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Posts each callback to the main looper, so onCellInfo and the write to
        // lastBaseStationScanTime happen on the main thread. A new Handler is made for each
        // command.
        Executor mainExecutor = new Executor() {
            @Override
            public void execute(Runnable command) {
                Handler handler = new Handler(ContextUtil.getContext().getMainLooper());
                handler.post(command);
            }
        };
        // requestCellInfoUpdate needs ACCESS_FINE_LOCATION specifically, so holding only the
        // coarse permission passes the first check but ends here with a null success.
        if (ContextCompat.checkSelfPermission(ContextUtil.getContext(), "android.permission.ACCESS_FINE_LOCATION")
                != PackageManager.PERMISSION_GRANTED) {
            Logger.debug(TAG, "getBaseStationConnectionEvent ACCESS_FINE_LOCATION no permission");
            if (listener != null) listener.onSuccess(null);
            return;
        }
        tm.requestCellInfoUpdate(
                mainExecutor,
                new TelephonyManager.CellInfoCallback() {
                    @Override
                    public void onCellInfo(@NonNull List<CellInfo> allCellInfo) {
                        // With a null listener, an empty cell list returns silently and
                        // lastBaseStationScanTime is left as it was.
                        if (CollectionUtils.isEmpty(allCellInfo)) {
                            if (listener != null) {
                                Logger.debug(TAG, "getBaseStationConnectionEvent allCellInfo empty");
                                listener.onSuccess(null);
                            }
                            return;
                        }
                        // Only the first CellInfo in the list is reported; neighbouring cells are
                        // ignored.
                        CellInfo cellInfo = allCellInfo.get(0);
                        LocalCellInfo cellInfo2 = LocalCellInfo.Companion.newInstance(cellInfo);
                        Int32Value signalStrength = Int32Value.newBuilder().setValue(cellInfo2.getSignalStrength()).build();
                        BaseStationConnectionEvent baseStationConnectionEvent = BaseStationConnectionEvent.newBuilder()
                                .setTimestamp(cellInfo2.getTime())
                                .setActionType(BaseStationConnectionEvent.ActionType.CONNECT)
                                .setMobileCountryCode(cellInfo2.getMcc())
                                .setMobileNetworkCode(cellInfo2.getMnc())
                                .setLocationAreaCode(String.valueOf(cellInfo2.getLac()))
                                .setCellId(String.valueOf(cellInfo2.getCid()))
                                .setSignalStrength(signalStrength)
                                .setHasSeen(getSecondsSinceBaseStationScan())
                                .build();
                        if (listener != null) {
                            listener.onSuccess(baseStationConnectionEvent);
                        }
                        // The timestamp is taken after the listener runs, so the next hasSeen also
                        // includes the time the listener spent.
                        lastBaseStationScanTime = System.currentTimeMillis();
                    }
                }
        );
    }

    /**
     * 获取基站列表扫描时间距离上次获取相隔时间
     *
     * @return 单位：秒
     */
    private int getSecondsSinceBaseStationScan() {
        // A timestamp of 0 or below means no earlier scan, so the first lookup reports 0 rather
        // than the seconds since the epoch.
        if (lastBaseStationScanTime <= 0) {
            Logger.debug(TAG, "getHasSeenAboutBaseStation lastBaseStationScanTime <= " + 0);
            return 0;
        }
        // Integer division drops the fractional second, so a 1,999 ms gap reports 1. The cast to
        // int keeps the value exact up to about 68 years of seconds.
        int hasSeen = (int) (((System.currentTimeMillis() - lastBaseStationScanTime) / 1000));
        Logger.debug(TAG, "getHasSeenAboutBaseStation hasSeen = " + hasSeen);
        return hasSeen;
    }

    @Override
    public BaseStationConnectionEvent getBaseStationConnectionStatus() {
        // The synchronous variant has no permission check of its own. It does not set hasSeen and
        // does not update lastBaseStationScanTime, so it does not affect the asynchronous
        // variant's hasSeen values.
        CellInfo cellInfo = WifiUtils2.getCellInfo(ContextUtil.getContext());
        if (cellInfo == null) {
            Logger.debug(TAG, "getBaseStationConnectionEvent cellInfo is null");
            return null;
        }
        LocalCellInfo cellInfo2 = LocalCellInfo.Companion.newInstance(cellInfo);
        Int32Value signalStrength = Int32Value.newBuilder().setValue(cellInfo2.getSignalStrength()).build();
        return BaseStationConnectionEvent.newBuilder()
                .setTimestamp(cellInfo2.getTime())
                .setActionType(BaseStationConnectionEvent.ActionType.CONNECT)
                .setMobileCountryCode(cellInfo2.getMcc())
                .setMobileNetworkCode(cellInfo2.getMnc())
                .setLocationAreaCode(String.valueOf(cellInfo2.getLac()))
                .setCellId(String.valueOf(cellInfo2.getCid()))
                .setSignalStrength(signalStrength)
                .build();
    }

    @Override
    public List<EventMessage> getEventsFromCached(String eventTag, long beginTimeMs, long endTimeMs, Optional<EventMessage.EventCase> eventCase) {
        // Always a new empty list, whatever the arguments; this adapter keeps no cached events for
        // this query.
        return new ArrayList<>();
    }

    @Override
    public Map<String, String> getBusinessParams() {
        // Always a new empty map; no business parameters are supplied.
        return new HashMap<>();
    }

    @Override
    public void logD(String message) {
        // Empty or null messages are dropped before reaching the logger; logI, logW and logE
        // follow the same rule.
        if (TextUtils.isEmpty(message)) return;
        Log.getLogger(ContextUtil.getContext()).debug(SOULMATE_TAG, message);
    }

    @Override
    public void logI(String message) {
        if (TextUtils.isEmpty(message)) return;
        Log.getLogger(ContextUtil.getContext()).info(SOULMATE_TAG, message);
    }

    @Override
    public void logW(String message, Throwable cause) {
        if (TextUtils.isEmpty(message)) return;
        Log.getLogger(ContextUtil.getContext()).warn(SOULMATE_TAG, message, cause);
        // Warnings also go to the error reporter along with their cause, as logE does for errors.
        // logD and logI only log.
        ErrorReporter.INSTANCE.reportThrowable(cause, "error", SOULMATE_TAG, message);
    }

    @Override
    public void logE(String message, Throwable cause) {
        if (TextUtils.isEmpty(message)) return;
        Log.getLogger(ContextUtil.getContext()).error(SOULMATE_TAG, message, cause);
        ErrorReporter.INSTANCE.reportThrowable(cause, "error", SOULMATE_TAG, message);
    }

    @Override
    public void logError(String message, Throwable cause) {
        // Writes straight to the file logger. Unlike logE, it neither skips empty messages nor
        // reports to the error reporter; logWarn follows the same pattern.
        Log.getFileLogger(ContextUtil.getContext()).error(SOULMATE_TAG, message, cause);
    }

    @Override
    public void logWarn(String message, Throwable cause) {
        Log.getFileLogger(ContextUtil.getContext()).warn(SOULMATE_TAG, message, cause);
    }

    @Override
    public CompletableFuture<HttpResponse> getDataByHttp(String type, byte[] gzipBlockBytes, Map<String, String> headerMap, boolean isJsonParams) {
        Logger.debug(TAG, "getNewDataByHttp requestId : " + type + ", thread : " + Thread.currentThread().getName() + ", unZip : " + isJsonParams);
        CompletableFuture<HttpResponse> future;

        // The CtaUtil gate is checked before network state, so when both apply the response
        // message is "need CTA".
        if (CtaUtil.isCtaNeeded()) {
            future = new CompletableFuture<>();
            future.complete(new HttpResponse(null, -1, "need CTA"));
            return future;
        }

        if (!NetworkUtils.isActive()) {
            future = new CompletableFuture<>();
            future.complete(new HttpResponse(null, -1, "no network"));
            return future;
        }

        future = new CompletableFuture<>();
        try {
            HttpResponse ret = NetRequestHelper.INSTANCE.startRequest(type, gzipBlockBytes, headerMap);
            // Only a 200 response is post-processed. Any other code is passed back unchanged, with
            // whatever data and message the helper set.
            if (ret.getCode() == 200) {
                // A 200 with null or zero-length data is turned into code -1 "ResponseDataEmpty",
                // so callers never see a 200 with no body.
                if (ret.getData() == null || ret.getData().length == 0) {
                    ret = new HttpResponse(null, -1, "ResponseDataEmpty");
                    future.complete(ret);
                    return future;
                }
                // Despite its name, isJsonParams selects whether the body is unzipped. A null
                // unzip result and an unzip exception both become code -1, and the exception case
                // carries the stack trace in the message.
                if (isJsonParams) {
                    try {
                        byte[] data = ZipUtils.unzip(ret.getData());
                        if (data == null) {
                            ret = new HttpResponse(null, -1, "ResponseDataUnzipError");
                        } else {
                            ret = new HttpResponse(data, ret.getCode(), "");
                        }
                    } catch (Exception e) {
                        ret = new HttpResponse(null, -1, "ResponseDataUnzipError:" + ExceptionUtils.getStackTrace(e));
                    }
                } else {
                    // The raw body is rewrapped with code 200 and an empty message, dropping any
                    // message the helper attached.
                    ret = new HttpResponse(ret.getData(), 200, "");
                }
            }
            future.complete(ret);
        } catch (Exception e) {
            // Catches failures from the request itself and also from reading its result, so a null
            // response object ends up here as a "NetWorkException" response.
            future.complete(new HttpResponse(null, -1, "NetWorkException:" + ExceptionUtils.getStackTrace(e)));
        }
        return future;
    }

    @Override
    public CompletableFuture<Path> getPath(String fileName) {
        CompletableFuture<Path> future = new CompletableFuture<>();
        try {
            // Paths.get joins the root and fileName with the platform separator. An invalid path
            // makes the future complete exceptionally instead of throwing to the caller.
            future.complete(Paths.get(getRootPath(), fileName));
        } catch (Exception e) {
            future.completeExceptionally(e);
        }
        return future;
    }

    @Override
    public CompletableFuture<Boolean> fileCreate(String fileName) {
        CompletableFuture<Boolean> future = new CompletableFuture<>();
        // The Observable only carries the work onto the io thread. Its subscriber callbacks are
        // empty, and the empty error consumer keeps RxJava from sending onError to its global
        // error handler; the real result goes through the future completed inside doCreateFile.
        Observable.create((ObservableEmitter<Boolean> emitter) -> doCreateFile(fileName, future, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe(result -> { }, throwable -> { });
        return future;
    }

    @Override
    public CompletableFuture<Boolean> fileExists(String fileName) {
        CompletableFuture<Boolean> future = new CompletableFuture<>();
        // The same pattern as fileCreate: work on the io scheduler, result delivered only through
        // the future filled in by doFileExists.
        Observable.create((ObservableEmitter<Boolean> emitter) -> doFileExists(fileName, future, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe(result -> { }, throwable -> { });
        return future;
    }

    @Override
    public CompletableFuture<Boolean> fileDelete(String fileName) {
        CompletableFuture<Boolean> future = new CompletableFuture<>();
        // The same pattern again, with doDeleteFile completing the future.
        Observable.create((ObservableEmitter<Boolean> emitter) -> doDeleteFile(fileName, future, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe(result -> { }, throwable -> { });
        return future;
    }

    @Override
    public boolean registerCarBluetooth(@NonNull List<String> devices) {
        try {
            // Empty or null entries are skipped. Any exception stops the loop and returns false,
            // leaving devices earlier in the list already added.
            for (String device : devices) {
                if (TextUtils.isEmpty(device)) {
                    continue;
                }
                BluetoothStatusStore.addAssociateBluetooth(device);
            }
            return true;
        } catch (Exception e) {
            Logger.error(TAG, "registerCarBluetooth error=" + e.getMessage());
            return false;
        }
    }

    @Override
    public boolean unregisterCarBluetooth(@NonNull List<String> devices) {
        try {
            for (String device : devices) {
                if (TextUtils.isEmpty(device)) {
                    continue;
                }
                // Unregistering adds the device to the disassociated set through
                // addDisAssociateBluetooth, not by removing it from the associated set. The same
                // skip and partial-failure rules apply as in registerCarBluetooth.
                BluetoothStatusStore.addDisAssociateBluetooth(device);
            }
            return true;
        } catch (Exception e) {
            Logger.error(TAG, "unregisterCarBluetooth error=" + e.getMessage());
            return false;
        }
    }

    private void doCreateFile(String fileName, CompletableFuture<Boolean> future, ObservableEmitter<Boolean> emitter) {
        try {
            // Starts as false, so an existing file also yields false. The caller cannot tell
            // "already existed" apart from "creation failed", because a createNewFile exception is
            // caught and logged inside.
            boolean pathExists = false;
            File file = new File(getRootPath() + "/" + fileName);
            if (!file.exists()) {
                Logger.debug(TAG, "fileCreate:" + fileName);
                try {
                    pathExists = file.createNewFile();
                    Logger.debug(TAG, "fileCreate successful " + pathExists);
                } catch (Exception e) {
                    Logger.error(TAG, "fileCreate fail " + ExceptionUtils.getStackTrace(e));
                }
            }
            // The future is completed before the emitter, because the future is the only channel
            // the public method returns; the emitter's subscriber ignores the values.
            future.complete(pathExists);
            emitter.onNext(pathExists);
            emitter.onComplete();
        } catch (Exception e) {
            future.completeExceptionally(e);
            emitter.onError(e);
        }
    }

    private void doDeleteFile(String fileName, CompletableFuture<Boolean> future, ObservableEmitter<Boolean> emitter) {
        try {
            // The boolean from deleteSingleFile is passed through as the result. Only an
            // exception, not a false return, completes the future exceptionally.
            boolean ret = FileUtils.deleteSingleFile(getRootPath() + "/" + fileName);
            Logger.debug(TAG, "fileDelete : " + fileName + " success=" + ret);
            future.complete(ret);
            emitter.onNext(ret);
            emitter.onComplete();
        } catch (Exception e) {
            future.completeExceptionally(e);
            emitter.onError(e);
        }
    }

    private void doFileExists(String fileName, CompletableFuture<Boolean> future, ObservableEmitter<Boolean> emitter) {
        try {
            // Resolved against the root path like the other file methods, so the same fileName
            // refers to the same file in fileCreate, fileDelete and fileExists.
            boolean exist = FileUtils.exists(getRootPath() + "/" + fileName);
            Logger.debug(TAG, "fileExists : " + exist);
            future.complete(exist);
            emitter.onNext(exist);
            emitter.onComplete();
        } catch (Exception e) {
            future.completeExceptionally(e);
            emitter.onError(e);
        }
    }

    @Override
    public CompletableFuture<String> readFile(String fileName) {
        CompletableFuture<String> future = new CompletableFuture<>();
        // The success and error callbacks are empty methods. The content or failure reaches the
        // caller only through the future that doReadFile completes.
        Observable.create((ObservableEmitter<String> emitter) -> doReadFile(fileName, future, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe(
                        s -> onReadFileSuccess(s),
                        throwable -> onReadFileError(throwable)
                );
        return future;
    }

    @Override
    public CompletableFuture<Void> writeFile(String content, String fileName) {
        CompletableFuture<Void> future = new CompletableFuture<>();
        // The emitter carries the write's boolean result while the future is typed Void, so
        // callers only learn whether an exception occurred, not the boolean.
        Observable.create((ObservableEmitter<Boolean> emitter) -> doWriteFile(fileName, content, future, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe(result -> { }, throwable -> { });
        return future;
    }

    @Override
    public String getRootPath() {
        return rootPath;
    }

    @Override
    public boolean isLoggable(int level) {
        // Logging decisions for messages passed in by the caller are made against SOULMATE_TAG,
        // the same tag logD through logWarn use.
        return Logger.isLoggable(SOULMATE_TAG, level);
    }

    @NonNull
    @Override
    public WifiConnectionEvent getWifiConnectionStatus() {
        WifiInfo wifiInfo = WifiUtils2.getWifiInfo(ContextUtil.getContext());
        // With no Wi-Fi info, the event carries only the DISCONNECT action and no other fields.
        // This is never null, which keeps the @NonNull contract for getWifiCacheConnectionStatus
        // too.
        if (wifiInfo == null) {
            Logger.debug(TAG, "getWifiConnectionStatus failed: wifi disconnect");
            return WifiConnectionEvent.newBuilder()
                    .setActionType(WifiConnectionEvent.ActionType.DISCONNECT)
                    .build();
        }
        WifiConnectionEvent.Builder wifiConnectionEventBuilder = WifiConnectionEvent.newBuilder();
        try {
            String bssid = wifiInfo.getBSSID();
            String ssid = wifiInfo.getSSID();
            // Empty or null SSID and BSSID become "" because proto setters do not accept null
            // strings.
            bssid = TextUtils.isEmpty(bssid) ? "" : bssid;
            ssid = TextUtils.isEmpty(ssid) ? "" : ssid;
            // The chained setters apply in order. If one throws, the catch below still builds the
            // event with the fields set so far, and the action type may then be missing if the
            // exception came earlier in the chain.
            wifiConnectionEventBuilder
                    .setBssid(bssid)
                    .setSsid(ssid)
                    .setActionType(WifiConnectionEvent.ActionType.CONNECT)
                    .setFrequency(wifiInfo.getFrequency())
                    .setIpAddress(wifiInfo.getIpAddress())
                    .setLinkSpeed(wifiInfo.getLinkSpeed())
                    .setSignalLevel(wifiInfo.getRssi())
                    .setSignalStrength(wifiInfo.getRssi())
                    .setMaxSupportedRxLinkSpeedMbps(wifiInfo.getMaxSupportedRxLinkSpeedMbps())
                    .setMaxSupportedTxLinkSpeedMbps(wifiInfo.getMaxSupportedTxLinkSpeedMbps())
                    .setWifiStandard(wifiInfo.getWifiStandard())
                    .setSecurityType(wifiInfo.getCurrentSecurityType());
            Logger.debug(TAG, "getWifiConnectionStatus() connected");
        } catch (Exception e) {
            Logger.warn(TAG, "getWifiInfo error " + ExceptionUtils.getStackTrace(e));
        }
        return wifiConnectionEventBuilder.build();
    }

    @Override
    public List<WifiConnectionEvent> getWifiScanList() {
        // Reads the scan results WifiScanHelper returns rather than starting a scan here. Each
        // entry is labelled CONNECT with the current time, not the time it was seen.
        List<ScanResult> wifiList = WifiScanHelper.getWifiScanResults(ContextUtil.getContext());
        List<WifiConnectionEvent> wifiConnectionEventList = new ArrayList<>();
        for (ScanResult scanResult : wifiList) {
            // Null entries in the scan list are skipped rather than turned into empty events.
            if (scanResult == null) continue;
            WifiConnectionEvent.Builder builder = WifiConnectionEvent.newBuilder();
            String bssid = TextUtils.isEmpty(scanResult.BSSID) ? "" : scanResult.BSSID;
            String ssid = TextUtils.isEmpty(scanResult.SSID) ? "" : scanResult.SSID;
            builder.setSsid(ssid)
                    .setBssid(bssid)
                    .setActionType(WifiConnectionEvent.ActionType.CONNECT)
                    .setTimestamp(System.currentTimeMillis())
                    .setFrequency(scanResult.frequency)
                    // 2次wifi获取间隔时间
                    .setHasSeen(getSecondsSinceWifiScan())
                    .setSignalStrength(scanResult.level)
                    .setSignalLevel(WifiScanHelper.getSignalLevel(ContextUtil.getContext(), scanResult.level));
            wifiConnectionEventList.add(builder.build());
        }
        // Updated even when the scan list is empty, so an empty call still resets the gap measured
        // by the next one.
        lastWifiScanTime = System.currentTimeMillis();
        return wifiConnectionEventList;
    }

    @Override
    public HistoricalLocatingResult getHistoricalLocatingResult() {
        Logger.debug(TAG, "getHistoricalLocatingResult");
        HistoricalLocatingResult result = new HistoricalLocatingResult();
        OneTrackVoiceEvent oneTrackVoiceEvent = new OneTrackVoiceEvent();
        // Result codes chosen in order: 1 when CtaUtil requires it, 101 without any location
        // permission, 105 when no main feature is enabled, otherwise 0. Only the first failing
        // check is reported.
        result.setCode(0);
        if (CtaUtil.isCtaNeeded()) {
            result.setCode(1);
            result.setErrorType("need cta");
            reportLocationFailure(oneTrackVoiceEvent, "need cta", TrackKeys.historyLabel);
            Logger.info(TAG, "getHistoricalLocationData result = " + result);
            return result;
        }

        if (!PermissionUtils.hasAnyPermission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
            // no permission
            Logger.debug(TAG, "getHistoricalLocationData but no permission");
            result.setCode(101);
            result.setErrorType("need location permission");
            reportLocationFailure(oneTrackVoiceEvent, "need location permission", TrackKeys.historyLabel);
            Logger.info(TAG, "getHistoricalLocationData result = " + result);
            return result;
        }
        if (!AbilitySwitcher.INSTANCE.isAbilityAvailable(ContextUtil.getContext(), FeatureLists.Companion.getMainFeatures())) {
            // no open feature
            Logger.debug(TAG, "getHistoricalLocationData but no open feature");
            result.setCode(105);
            result.setErrorType("no_open_feature");
            reportLocationFailure(oneTrackVoiceEvent, "no_open_feature", TrackKeys.historyLabel);
            Logger.info(TAG, "getHistoricalLocationData result = " + result);
            return result;
        }

        // With an empty list, no success event is tracked and the result is code 0 with an empty
        // location list.
        List<LocationInfo> locationInfoMergedList = CacheDataProvider.INSTANCE.getHistoryLocations(ContextUtil.getContext());
        if (locationInfoMergedList.size() > 0) {
            // Only the first location is reported. Its longitude, latitude and accuracy are
            // carried in the telemetry event's errorCode, modelName and volume fields, and
            // reportLocationSuccess adds the locating type as the session id.
            oneTrackVoiceEvent.setErrorCode(String.valueOf(locationInfoMergedList.get(0).getLongitude()));
            oneTrackVoiceEvent.setModelName(String.valueOf(locationInfoMergedList.get(0).getLatitude()));
            oneTrackVoiceEvent.setVolume(locationInfoMergedList.get(0).getAccuracy());
            reportLocationSuccess(oneTrackVoiceEvent, locationInfoMergedList.get(0).getLocatingType(), TrackKeys.historyLabel);
        }
        result.setLocations(locationInfoMergedList.stream()
                .map(ZalneZaClientProxy::toLocatingInfo)
                .collect(Collectors.toList()));
        return result;
    }

    @Override
    public InstalledAppList getInstalledAppList() {
        Logger.debug(TAG, "getInstalledAppList");
        return InstalledAppList.newBuilder()
                .addAllInstalledApps(CacheDataProvider.INSTANCE.getInstalledPackages(ContextUtil.getContext())
                        .stream()
                        .map(ZalneZaClientProxy::toInstalledApp)
                        .collect(Collectors.toList()))
                .build();
    }

    @Override
    public List<GeoFence> getOnlineGeoFences() {
        List<GeoFence> geoFences = AppDatabase.getInstance().getGeofenceDao().getAll()
                .stream()
                .map(ZalneZaClientProxy::toGeoFence)
                .collect(Collectors.toList());
        // Full fence details are logged only for debug-signed builds; other builds log only the
        // count.
        if (DebugSignatureUtils.isDebugSignature()) {
            Logger.info(TAG, "getOnlineGeoFences " + ListUtils.join(geoFences, ZalneZaClientProxy::geoFenceToString, ","));
        } else {
            Logger.info(TAG, "getOnlineGeoFences size=" + geoFences.size());
        }
        return geoFences;
    }

    @Override
    public CompletableFuture<ActiveLocatingResult> getActiveLocatingResult(ActiveLocatingResult.ActiveLocatingMode locatingMode, int locatingFrequency, boolean isPrivacyProtect, String sceneName) {
        Logger.debug(TAG, "getActiveLocatingResult");
        OneTrackVoiceEvent oneTrackVoiceEvent = new OneTrackVoiceEvent();
        // The scene name travels on the telemetry event that completeActiveLocating fills in and
        // reports.
        oneTrackVoiceEvent.setCallerScene(sceneName);
        CompletableFuture<ActiveLocatingResult> future = new CompletableFuture<>();
        // The future completes only when LocationUtil emits a result, inside
        // completeActiveLocating. The subscription is not disposed here and has no error consumer.
        LocationUtil.getActiveLocation(locatingFrequency, isPrivacyProtect, locatingMode).subscribe(locationResult -> {
            completeActiveLocating(oneTrackVoiceEvent, future, locationResult);
        });
        return future;
    }


    @Override
    public AppUsageHistory getAppUsageHistory(long beginTimeMs, long endTimeMs) {
        // A single Event object is reused for every read, and getNextEvent overwrites it each
        // time, so its fields must be copied out before the next iteration, as the builder calls
        // below do.
        UsageEvents.Event event = new UsageEvents.Event();
        AppUsageEvent.Builder builder;
        AppUsageHistory.Builder appUsageHistoryBuilder = AppUsageHistory.newBuilder();
        UsageEvents events = PackageUtil.getQueryEvents(ContextUtil.getContext(), beginTimeMs, endTimeMs);
        while (events.hasNextEvent()) {
            if (events.getNextEvent(event)) {
                int eventType = event.getEventType();
                // Only resumed and stopped activity events are kept. Because of this filter,
                // toAppUsageEventType never returns NONE for events reaching it from here.
                if (eventType != UsageEvents.Event.ACTIVITY_RESUMED
                        && eventType != UsageEvents.Event.ACTIVITY_STOPPED) continue;
                builder = AppUsageEvent.newBuilder();
                builder.setPackageName(TextUtils.isEmpty(event.getPackageName()) ? "" : event.getPackageName());
                builder.setClassName(TextUtils.isEmpty(event.getClassName()) ? "" : event.getClassName());
                builder.setEventType(toAppUsageEventType(event.getEventType()));
                builder.setTimestamp(event.getTimeStamp());
                appUsageHistoryBuilder.addApps(builder.build()).build();
            }
        }
        return appUsageHistoryBuilder.build();
    }

    @Override
    public StepData getStepData(long beginTimeMs, long endTimeMs) {
        Logger.debug(TAG, "getStepData start=" + beginTimeMs + " end=" + endTimeMs);
        // When CtaUtil requires it, a bare StepData is returned with no steps set, and the step
        // provider is not queried.
        if (CtaUtil.isCtaNeeded()) {
            return new StepData();
        }
        // Each provider record is converted by toStep, whose mode lookup falls back to REST for
        // unknown modes.
        List<StepData.Step> steps = StepsProvider.queryStepsBetween(ContextUtil.getContext(), beginTimeMs, endTimeMs)
                .stream()
                .map(ZalneZaClientProxy.this::toStep)
                .collect(Collectors.toList());
        StepData stepData = new StepData();
        stepData.setSteps(steps);
        Logger.debug(TAG, "getStepData result = " + stepData);
        return stepData;
    }

    @Override
    public Map<String, Integer> getLocationPermission() {
        HashMap<String, Integer> locationPermission = new HashMap<>();
        boolean hasCoarsePermission = PermissionUtils.isPermissionGranted("android.permission.ACCESS_COARSE_LOCATION");
        boolean hasFinePermission = PermissionUtils.isPermissionGranted("android.permission.ACCESS_FINE_LOCATION");
        boolean hasBackgroundPermission = PermissionUtils.isPermissionGranted("android.permission.ACCESS_BACKGROUND_LOCATION");
        boolean hasCalendarPermission = PermissionUtils.isPermissionGranted("android.permission.READ_CALENDAR");
        boolean isLocationEnable = PermissionUtils.isLocationEnabled();
        boolean hasBlueToothPermission = PermissionUtils.isPermissionGranted("android.permission.BLUETOOTH_CONNECT");
        Logger.debug(TAG, "<getLocationPermission> coarse" + hasCoarsePermission + ",fine=" + hasFinePermission + ",background=" + hasBackgroundPermission
                + ",calendar=" + hasCalendarPermission + ",locService=" + isLocationEnable + ",blueTooth=" + hasBlueToothPermission);
        // Each entry is 0 when granted or enabled and -1 otherwise. LOCATION_PERMISSION holds
        // whether the location service is switched on, not a permission grant, and the key
        // spellings such as CALENDER_PERMISSION must be matched exactly by readers.
        locationPermission.put("COARSE_LOCATION", hasCoarsePermission ? 0 : -1);
        locationPermission.put("FINE_LOCATION", hasFinePermission ? 0 : -1);
        locationPermission.put("BACKGROUND_LOCATION", hasBackgroundPermission ? 0 : -1);
        locationPermission.put("CALENDER_PERMISSION", hasCalendarPermission ? 0 : -1);
        locationPermission.put("LOCATION_PERMISSION", isLocationEnable ? 0 : -1);
        locationPermission.put("BLUETOOTH_PERMISSION", hasBlueToothPermission ? 0 : -1);

        // The same six states are also sent to PermissionStatistics as a JSON string with "on" or
        // "off" values, so every call to this getter also records a statistic.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("COARSE_LOCATION", hasCoarsePermission ? "on" : "off");
        jsonObject.addProperty("FINE_LOCATION", hasFinePermission ? "on" : "off");
        jsonObject.addProperty("BACKGROUND_LOCATION", hasBackgroundPermission ? "on" : "off");
        jsonObject.addProperty("CALENDER_PERMISSION", hasCalendarPermission ? "on" : "off");
        jsonObject.addProperty("LOCATION_PERMISSION", isLocationEnable ? "on" : "off");
        jsonObject.addProperty("BLUETOOTH_PERMISSION", hasBlueToothPermission ? "on" : "off");
        PermissionStatistics.makePermissionState(jsonObject.toString());

        return locationPermission;
    }

    @Override
    public CalendarQueryResult getCalendarEvent(int beginDay, int endDay) {
        Logger.debug(TAG, "getCalendarEvent startDay = " + beginDay + ", endDay = " + endDay);
        CalendarEventAbility instance = CalendarEventAbility.INSTANCE;
        // Both boolean flags are passed as true to queryCalendarEvents.
        ReminderEventResult calendarList = instance.queryCalendarEvents(ContextUtil.getContext(), beginDay, endDay, true, true);
        // lastEventId is 0, so hasNewAddEvent is false, and an item is flagged as a new event only
        // if its event id equals 0.
        return toCalendarQueryResult(calendarList, 0);
    }



    @Override
    public String getTravelInfo() {
        try {
            String did = DeviceUtils.getCachedDeviceId(ContextUtil.getContext());
            // blockingFirst blocks the calling thread until the repository emits, so this must not
            // be called on the main thread.
            TravelResponseEntity travelResponseEntity = ZalneZaDataRepository.Companion.create().getTravelResponse(did)
                    .blockingFirst();
            // A missing entity or missing data returns "", the same value returned after an
            // exception, so callers cannot tell the two apart.
            if (travelResponseEntity != null && travelResponseEntity.getData() != null) {
                return new Gson().toJson(travelResponseEntity.getData());
            }
        } catch (Exception e) {
            Logger.error(TAG, "getTravelInfo error" + ExceptionUtils.getStackTrace(e));
            return "";
        }
        return "";
    }

    @Override
    public List<MessageRecord> filterMessageRecordByPrefix(String prefix) {
        // Each local record is unwrapped with toMessageRecord, which returns the MessageRecord
        // stored inside it.
        return MessageRecordRepository.Companion.getInstance().queryAllByTopicPrefix(prefix)
                .stream()
                .map(ZalneZaClientProxy::toMessageRecord)
                .collect(Collectors.toList());
    }

    @NonNull
    @WorkerThread
    @Override
    public List<EventMessage> querySoulmateCacheEvents(long beginTs, long endTs, int limit) {
        // Both bounds must be positive and begin must not exceed end. Equal bounds are allowed,
        // and limit is passed to the DAO as given.
        if (beginTs <= 0 || endTs <= 0) {
            Logger.error(TAG, "querySoulmateCacheEvents failed beginTime = " + beginTs + ", endTime = " + endTs);
            return new ArrayList<>();
        }
        if (beginTs > endTs) {
            Logger.error(TAG, "querySoulmateCacheEvents failed beginTime[" + beginTs + "] > endTime[" + endTs + "]");
            return new ArrayList<>();
        }
        List<SoulmateCacheEvent> soulmateCacheEvents = AppDatabase.getInstance().getSoulmateCacheEventDao().queryByPeriod(beginTs, endTs, limit);
        if (CollectionUtils.isEmpty(soulmateCacheEvents)) {
            Logger.error(TAG, "querySoulmateCacheEvents result is empty");
            return new ArrayList<>();
        }
        List<EventMessage> eventMessageList = new ArrayList<>();
        for (SoulmateCacheEvent soulmateCacheEvent : soulmateCacheEvents) {
            // Null rows, rows with an empty event string and rows that fail to parse are each
            // skipped, so the result can be shorter than the number of rows read.
            if (soulmateCacheEvent == null) continue;
            String eventProto = soulmateCacheEvent.getEvent();
            if (TextUtils.isEmpty(eventProto)) {
                Logger.debug(TAG, "querySoulmateCacheEvents eventProto is empty");
                continue;
            }
            EventMessage eventMsg = parseEventMessage(eventProto);
            if (eventMsg == null) {
                Logger.debug(TAG, "querySoulmateCacheEvents eventMsg is null");
                continue;
            }
            eventMessageList.add(eventMsg);
        }
        return eventMessageList;
    }

    @Nullable
    public static EventMessage parseEventMessage(@Nullable String alt) {
        try {
            EventMessage.Builder builder = EventMessage.newBuilder();
            ProtoUtils.getJsonFormatParser().merge(alt, builder);
            return builder.build();
        } catch (InvalidProtocolBufferException e) {
            Logger.errorWithThrowable(TAG, "toEventMessage failed", e);
            return null;
        }
    }

    @NonNull
    @WorkerThread
    @Override
    public List<BaseStationRecord> queryBaseStationSamplingsByTime(long beginTs, long endTs, int offset, int limit) {
        Logger.debug(TAG,"queryBaseStationSamplingsByTime startTimestamp=" + beginTs
                + ", endTimestamp=" + endTs + ", offset=" + offset + ", limit=" + limit);
        // Limits above 100 are lowered to 100; for example, a request for 500 reads 100 rows. Zero
        // or negative limits are passed through unchanged.
        int maxLimit = 100;
        if (limit > maxLimit) {
            Logger.debug(TAG,"queryBaseStationSamplingsByTime limit must <= " + maxLimit);
            limit = maxLimit;
        }
        List<BaseStationCollectRecord> baseStationCollectRecords = AppDatabase
                .getInstance()
                .getBaseStationCollectRecordDao()
                .queryBetween(endTs, beginTs, limit, offset);
        // Each row goes through toBaseStationRecord, which yields null for a null row.
        return app.zalneza.util.CollectionUtils.mapNonNull(baseStationCollectRecords, ZalneZaClientProxy::toBaseStationRecord);
    }

    @Nullable
    private static BaseStationRecord toBaseStationRecord(BaseStationCollectRecord baseStationCollectRecord) {
        if (baseStationCollectRecord == null) {
            return null;
        }
        // Field-by-field conversion is delegated to SoulmateRecordConverter; this wrapper only
        // adds the null guard for mapNonNull.
        return SoulmateRecordConverter.INSTANCE.toBaseStationRecord(baseStationCollectRecord);
    }

    @Override
    public List<LocalDataEntity> queryLocalData(String dataName, int offset, int limit) {
        // offset and limit are passed to the provider unchanged, with no 100-row cap unlike the
        // sampling queries.
        return SoulmateLocalDataProvider.queryLocalData(SoulmateLocalDataProvider.createLocalDataRepository(dataName), offset, limit);
    }

    @Override
    public List<LocalDataEntity> queryLocalDataByTimestamp(String dataName, long beginTimestamp, long endTimestamp, int offset, int limit) {
        return SoulmateLocalDataProvider.queryLocalDataByTimestamp(SoulmateLocalDataProvider.createLocalDataRepository(dataName), beginTimestamp, endTimestamp, offset, limit);
    }

    @Override
    public int queryLocalDataCount(String dataName, long beginTimestamp, long endTimestamp) {
        return SoulmateLocalDataProvider.countLocalDataInRange(SoulmateLocalDataProvider.createLocalDataRepository(dataName), beginTimestamp, endTimestamp);
    }

    @Override
    public int queryLocalDataCount(String dataName) {
        return SoulmateLocalDataProvider.countLocalData(SoulmateLocalDataProvider.createLocalDataRepository(dataName));
    }

    @Override
    public long queryMaxTimestamp(String dataName) {
        return SoulmateLocalDataProvider.queryMaxTimestamp(SoulmateLocalDataProvider.createLocalDataRepository(dataName));
    }

    @Override
    public long queryMinTimestamp(String dataName) {
        return SoulmateLocalDataProvider.queryMinTimestamp(SoulmateLocalDataProvider.createLocalDataRepository(dataName));
    }

    @Override
    public List<WidgetUserAction> queryWidgetUserActions(long beginTime, long endTime) {
        // The DAO result is returned as is, and its size is logged.
        List<WidgetUserAction> result = AppDatabase.getInstance().getWidgetUserActionDao().queryAll(beginTime, endTime);
        Logger.debug(TAG, "queryWidgetUserActions result = " + result.size());
        return result;
    }

    @NonNull
    @WorkerThread
    @Override
    public List<LocatingInfo> querySystemLocatingByTime(long beginTs, long endTs, int offset, int limit) {
        Logger.debug(TAG,"querySystemLocatingByTime startTimestamp=" + beginTs
                + ", endTimestamp=" + endTs + ", offset=" + offset + ", limit=" + limit);
        // The same 100-row cap as queryBaseStationSamplingsByTime; for example, a limit of 250
        // becomes 100.
        int maxLimit = 100;
        if (limit > maxLimit) {
            Logger.debug(TAG,"querySystemLocatingByTime limit must <= " + maxLimit);
            limit = maxLimit;
        }
        List<LocationCollectRecord> locationCollectRecords = AppDatabase
                .getInstance()
                .getLocationCollectRecordDao()
                .queryRange(endTs, beginTs, limit, offset);
        // Rows are converted by toLocatingInfoRecord, which returns null for null rows.
        return app.zalneza.util.CollectionUtils.mapNonNull(locationCollectRecords, ZalneZaClientProxy::toLocatingInfoRecord);
    }

    @Override
    public void insertLocalData(String dataName, List<LocalDataEntity> dataList) {
        // Writes through a repository created for dataName on this call, the same way the query
        // methods read from it.
        SoulmateLocalDataProvider.insertLocalData(SoulmateLocalDataProvider.createLocalDataRepository(dataName), dataList);
    }

    @NonNull
    @WorkerThread
    @Override
    public List<WifiScanRecord> queryWifiScanEventByTime(long beginTs, long endTs, int offset, int limit) {
        Logger.debug(TAG,"queryWifiScanEventByTime startTimestamp=" + beginTs
                + ", endTimestamp=" + endTs + ", offset=" + offset + ", limit=" + limit);
        // The same 100-row cap again; smaller positive limits are kept.
        int maxLimit = 100;
        if (limit > maxLimit) {
            Logger.debug(TAG,"queryWifiScanEventByTime limit must <= " + maxLimit);
            limit = maxLimit;
        }
        List<WifiScanCollectRecord> wifiScanCollectRecords = AppDatabase
                .getInstance()
                .getWifiScanCollectRecordDao()
                .queryRange(endTs, beginTs, limit, offset);
        return app.zalneza.util.CollectionUtils.mapNonNull(wifiScanCollectRecords, ZalneZaClientProxy::toWifiScanRecord);
    }

    @Nullable
    private static WifiScanRecord toWifiScanRecord(WifiScanCollectRecord wifiScanCollectRecord) {
        if (wifiScanCollectRecord == null) {
            return null;
        }
        // Conversion is delegated to SoulmateRecordConverter, with the null guard kept here.
        return SoulmateRecordConverter.INSTANCE.toWifiScanRecord(wifiScanCollectRecord);
    }

    @Nullable
    private static LocatingInfo toLocatingInfoRecord(LocationCollectRecord locationCollectRecord) {
        if (locationCollectRecord == null) {
            return null;
        }
        return SoulmateRecordConverter.INSTANCE.toLocatingInfo(locationCollectRecord);
    }

    @Override
    public String readApkFile(String filePath) {
        try {
            // The path is resolved inside the APK's assets under the "soulmate/" folder and
            // decoded as UTF-8.
            return FileUtils.readAndCloseInputStream(
                            ContextUtil.getContext().getAssets().open("soulmate/" + filePath),
                            "utf-8");
        } catch (Exception e) {
            Logger.warnWithThrowable(TAG, "readApkFile fail " + filePath, e);
            // Any failure is logged and rethrown as an unchecked RuntimeException, so callers get
            // an exception rather than null or "".
            throw new RuntimeException(e);
        }
    }

    @Override
    public NativeRequestParam getNativeRequestParam() {
        return RequestParamBuilder.buildDefaultRequestParam(3);
    }

    @Override
    public void replaceIntentionFromNet(@NonNull List<IntentionInfo> netList) {
        // The net/local split is left entirely to the DAO; this method adds no filtering.
        AppDatabase.getInstance().getIntentionInfoDao().replaceNetIntentionInfos(netList);
    }

    @NonNull
    @Override
    public WifiConnectionEvent getWifiCacheConnectionStatus() {
        // Answers from wifiConnectionCache instead of querying WifiInfo directly, so values may
        // come from an earlier getWifiConnectionStatus call that the TimedCache kept.
        return wifiConnectionCache.getValue();
    }

    @Override
    public long getCurrentTimestamp() {
        // Wall-clock time, the same clock used for the scan timestamps and the hasSeen gaps.
        return System.currentTimeMillis();
    }

    @Override
    public boolean isDataAnnotationMode() {
        return ManualAnnotationUtil.INSTANCE.isEnable();
    }

    private static GeoFence toGeoFence(LocalGeofence localGeofence) {
        // Conversion is done by LocalGeofence itself; this only provides a static method reference
        // for the stream in getOnlineGeoFences.
        return localGeofence.toGeoFence();
    }

    private static String geoFenceToString(GeoFence geoFence) {
        return geoFence.toString();
    }

    /**
     * Intentionally empty consumers for readFile's Observable. The content reaches the caller
     * through the future completed in doReadFile.
     */
    private static void onReadFileSuccess(String s) {

    }

    /**
     * Also empty; doReadFile has already completed the future exceptionally before the emitter
     * error arrives here.
     */
    private static void onReadFileError(Throwable throwable) {

    }

    private void doReadFile(String fileName, CompletableFuture<String> future, ObservableEmitter<String> emitter) {
        try {
            String filePath = getRootPath() + "/" + fileName;
            long length = FileUtils.getFileSize(filePath);
            Logger.debug(TAG, "readFile: fileName = " + fileName + ", size = " + length);
            // An oversized file is logged but still read in full; only a null read result fails
            // the future.
            if (length > MAX_FILE_SIZE) {
                Logger.errorWithThrowable(TAG, fileName + ": readFile size is too large", new IllegalArgumentException());
            }
            String result = FileUtils.readFile(new File(filePath));
            // A null result becomes an IllegalArgumentException so the catch below completes the
            // future exceptionally with a message naming the file.
            if (result == null) {
                throw new IllegalArgumentException(fileName + ": readFile content is null");
            }
            future.complete(result);
            emitter.onNext(result);
            emitter.onComplete();
        } catch (Exception e) {
            future.completeExceptionally(e);
            emitter.onError(e);
        }
    }

    private void doWriteFile(String fileName, String s, CompletableFuture<Void> future, ObservableEmitter<Boolean> emitter) {
        try {
            String filePath = getRootPath() + "/" + fileName;
            // The size checked is that of the existing file before this write, not of the new
            // content.
            long length = FileUtils.getFileSize(filePath);
            Logger.debug(TAG, "writeFile: fileName = " + fileName + ", size = " + length);
            if (length > MAX_FILE_SIZE) {
                // Whole megabytes by integer division; for example, a 12,582,912-byte file reports
                // "12MB" and a 10,485,761-byte one reports "10MB".
                String lengthStr = (length / 1024 / 1024) + "MB";
                Logger.warn(TAG, fileName + ": writeFile size is too large " + lengthStr);
                ErrorReporter.INSTANCE.reportError(
                        "LargeSoulmateFile",
                        "file + " + fileName + " too large ," + lengthStr,
                        fileName,
                        lengthStr,
                        ""
                );
            }
            boolean result = FileUtils.writeFile(filePath, s);
            Logger.debug(TAG, "writeFile success : " + result);
            // The future completes with null whether writeFile returned true or false. Only an
            // exception makes it complete exceptionally.
            future.complete(null);
            emitter.onNext(result);
            emitter.onComplete();
        } catch (Exception e) {
            future.completeExceptionally(e);
            emitter.onError(e);
        }
    }

    private void completeActiveLocating(OneTrackVoiceEvent oneTrackVoiceEvent, CompletableFuture<ActiveLocatingResult> future, LocationUtil.LocationResult locationResult) {
        ActiveLocatingResult result = new ActiveLocatingResult();
        // Code and message are copied from LocationUtil unchanged, and a location is attached only
        // when one was obtained.
        result.setCode(locationResult.code);
        result.setErrorType(locationResult.message);
        if (locationResult.location != null) {
            LocatingInfo locatingInfo = new LocatingInfo();
            locatingInfo.setLocatingType(locationResult.location.getProvider());
            locatingInfo.setLocatingTimestamp(locationResult.location.getTime());
            locatingInfo.setLatitude(locationResult.location.getLatitude());
            locatingInfo.setLongitude(locationResult.location.getLongitude());
            locatingInfo.setAccuracy(locationResult.location.getAccuracy());
            result.setLocation(locatingInfo);
            // The coordinates and accuracy are carried in the telemetry event's errorCode,
            // modelName and volume fields, as in getHistoricalLocatingResult.
            oneTrackVoiceEvent.setErrorCode(String.valueOf(locationResult.location.getLongitude()));
            oneTrackVoiceEvent.setModelName(String.valueOf(locationResult.location.getLatitude()));
            oneTrackVoiceEvent.setVolume(locationResult.location.getAccuracy());
        }
        Logger.info(TAG, "getActiveLocatingResult result=" + result);
        // The future is completed before the telemetry report, so a failure while reporting does
        // not leave the caller waiting.
        future.complete(result);
        // Success is decided by locationResult.isSuccess(), not by whether a location is present;
        // the provider is reported as the locating type.
        if (locationResult.isSuccess()) {
            reportLocationSuccess(oneTrackVoiceEvent, locationResult.provider, TrackKeys.activeLocateLabel);
        } else {
            reportLocationFailure(oneTrackVoiceEvent, locationResult.message, TrackKeys.activeLocateLabel);
        }
    }

    /**
     * Copies latitude, longitude, type, timestamp and accuracy one to one into the model type the
     * caller expects.
     */
    private static LocatingInfo toLocatingInfo(LocationInfo locationInfo) {
        LocatingInfo locatingInfo = new LocatingInfo();
        locatingInfo.setLatitude(locationInfo.getLatitude());
        locatingInfo.setLongitude(locationInfo.getLongitude());
        locatingInfo.setLocatingType(locationInfo.getLocatingType());
        locatingInfo.setLocatingTimestamp(locationInfo.getLocatingTimestamp());
        locatingInfo.setAccuracy(locationInfo.getAccuracy());
        return locatingInfo;
    }

    private static InstalledApp toInstalledApp(PackageInfoData packageInfoData) {
        // Only the package name and version code are carried across.
        return InstalledApp.newBuilder()
                .setPackageName(packageInfoData.getPackName())
                .setVersionCode(packageInfoData.getVersionCode())
                .build();
    }

    private StepData.Step toStep(StepsProvider.StepRecord stepRecord) {
        StepData.Step step = new StepData.Step();
        step.setStepMode(toStepMode(stepRecord.getMode()));
        step.setBeginTime(stepRecord.getBeginTime());
        step.setEndTime(stepRecord.getEndTime());
        // Begin time, end time and step count are copied as they are; only the mode goes through
        // toStepMode.
        step.setStepNum(stepRecord.getSteps());
        return step;
    }

    @NonNull
    private AppUsageEvent.EventType toAppUsageEventType(int eventType) {
        switch (eventType) {
            case UsageEvents.Event.ACTIVITY_RESUMED:
                return AppUsageEvent.EventType.ACTIVITY_RESUMED;
            case UsageEvents.Event.ACTIVITY_STOPPED:
                return AppUsageEvent.EventType.ACTIVITY_STOPPED;
            default:
                // Any event type other than the two handled above maps to NONE.
                return AppUsageEvent.EventType.NONE;
        }
    }

    private StepData.StepMode toStepMode(int mode) {
        try {
            // The mode is used as an ordinal into StepData.StepMode. A negative or out-of-range
            // value, such as 99, throws ArrayIndexOutOfBoundsException and falls back to REST.
            return StepData.StepMode.values()[mode];
        } catch (Exception e) {
            return StepData.StepMode.REST;
        }
    }

    private CalendarQueryResult toCalendarQueryResult(ReminderEventResult reminderEventResult, long lastEventId) {
        List<CalendarItem> calendarItems = new ArrayList<>();
        // Items are added in the order the reminder result lists them.
        reminderEventResult.getItemList().forEach(
                scheduleReminderEvent -> addReminderToList(lastEventId, calendarItems, scheduleReminderEvent)
        );
        return CalendarQueryResult.newBuilder()
                .setCode(reminderEventResult.getCode())
                .setMsg(reminderEventResult.getMsg())
                .setHasNewAddEvent(lastEventId > 0)
                .addAllItems(calendarItems)
                .build();
    }

    private void reportLocationSuccess(OneTrackVoiceEvent oneTrackVoiceEvent, String locatingType, String deviceNameSuffix) {
        // Marks a success. The label passed in is stored as the device name, for example the
        // history or active-locate label, and the locating type is stored as the session id.
        oneTrackVoiceEvent.setResultCode(TrackKeys.successValue);
        oneTrackVoiceEvent.setAssistantId(TrackKeys.soulmateLabel);
        oneTrackVoiceEvent.setDeviceName(deviceNameSuffix);
        oneTrackVoiceEvent.setSessionId(locatingType);
        TrackEvents.trackExecuteEvent(oneTrackVoiceEvent);
    }

    private void reportLocationFailure(
            OneTrackVoiceEvent oneTrackVoiceEvent,
            String reason,
            String deviceNameSuffix
    ) {
        // Failures carry the reason text in resultReason and, unlike successes, set no session id.
        oneTrackVoiceEvent.setResultCode(TrackKeys.errorValue);
        oneTrackVoiceEvent.setAssistantId(TrackKeys.soulmateLabel);
        oneTrackVoiceEvent.setResultReason(reason);
        oneTrackVoiceEvent.setDeviceName(deviceNameSuffix);
        TrackEvents.trackExecuteEvent(oneTrackVoiceEvent);
    }

    private static void addReminderToList(long lastEventId, List<CalendarItem> calendarItems, ScheduleReminderEvent scheduleReminderEvent) {
        // The debug log shows only calendar id, event id, recurrence rule, start and end, through
        // ReportCalendar, rather than every field copied below.
        Logger.debug(TAG, "buildReminderResult reminderEvent = " +
                new ReportCalendar(
                        scheduleReminderEvent.getCalID(),
                        scheduleReminderEvent.getEventID(),
                        scheduleReminderEvent.getRRule(),
                        scheduleReminderEvent.getStart(),
                        scheduleReminderEvent.getEnd()
                )
                + ", newAddEventId = " + lastEventId);
        // Numeric ids are converted to strings. checkTimestamp is always -1, and isNewAddEvent is
        // true only when the event id equals lastEventId.
        CalendarItem calendarItem = CalendarItem.newBuilder()
                .setInstanceID(String.valueOf(scheduleReminderEvent.getInstanceID()))
                .setEventID(String.valueOf(scheduleReminderEvent.getEventID()))
                .setCalID(String.valueOf(scheduleReminderEvent.getCalID()))
                .setTitle(scheduleReminderEvent.getTitle())
                .setDescription(scheduleReminderEvent.getDescription())
                .setEventLocation(scheduleReminderEvent.getEventLocation())
                .setStart(scheduleReminderEvent.getStart())
                .setEnd(scheduleReminderEvent.getEnd())
                .setDuration(scheduleReminderEvent.getDuration())
                .setEventTimeZone(scheduleReminderEvent.getEventTimeZone())
                .setEventEndTimeZone(scheduleReminderEvent.getEventEndTimeZone())
                .setAllDay(scheduleReminderEvent.getAllDay())
                .setRRule(scheduleReminderEvent.getRRule())
                .setRDate(scheduleReminderEvent.getRDate())
                .setCheckTimestamp(-1L)
                .setAccountName(scheduleReminderEvent.getAccountName())
                .setAccountType(scheduleReminderEvent.getAccountType())
                .setCalendarColor(scheduleReminderEvent.getCalendarColor())
                .setIsNewAddEvent(scheduleReminderEvent.getEventID() == lastEventId)
                .setEventType(scheduleReminderEvent.getEventType())
                .setExtendedProperties(scheduleReminderEvent.getExtendedProperties())
                .setReminders(scheduleReminderEvent.getReminders())
                .build();
        calendarItems.add(calendarItem);
    }

    /**
     * 获取wifi列表扫描时间距离上次获取相隔时间
     *
     * @return 单位：秒
     */
    private int getSecondsSinceWifiScan() {
        // Same rules as getSecondsSinceBaseStationScan: 0 before the first list, otherwise whole
        // seconds since lastWifiScanTime.
        if (lastWifiScanTime <= 0) {
            Logger.debug(TAG, "getHasSeenAboutWifi lastWifiScanTime <= " + 0);
            return 0;
        }
        int hasSeen = (int) (((System.currentTimeMillis() - lastWifiScanTime) / 1000));
        Logger.debug(TAG, "getHasSeenAboutWifi hasSeen = " + hasSeen);
        return hasSeen;
    }

    private static MessageRecord toMessageRecord(LocalMessageRecord messageRecordEntity) {
        // Returns the MessageRecord held by the entity; no fields are copied.
        return messageRecordEntity.getMessageRecord();
    }
}
