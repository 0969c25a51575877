/*
 * Abstract gateway through which the SDK reaches host-side services: logging, HTTP, file access,
 * network, location and app state, the stored intention list, keyed local data and event tracking.
 * A concrete subclass supplies each abstract method. Both constructors store a root path and a
 * debug flag, then register the instance with LogUtil before the first log line, so LogUtil's
 * output goes through this subclass. The non-abstract query methods give defaults that a subclass
 * may override: empty lists, zero counts, null, or an exception.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.model.GeekConfigData;
import com.xiaomi.ai.soulmate.common.model.BaseStationConnectionRecord;
import com.xiaomi.ai.soulmate.common.model.BaseStationRecord;
import com.xiaomi.ai.soulmate.common.model.WidgetUserAction;
import com.xiaomi.ai.soulmate.common.model.WifiConnectionRecord;
import com.xiaomi.ai.soulmate.common.model.WifiScanRecord;

import app.util.SyncTrigger;

import app.callback.DataCallback;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import zalneza.app.HttpResponse;

import org.apache.commons.lang3.StringUtils;

/**
 * 负责各种接口查询入口
 *
 * @noinspection DeprecatedIsStillUsed
 */
public abstract class ClientProxy {

    /**
     * Log priority levels; the values 2 to 7 match those of android.util.Log, so they can be
     * passed straight to isLoggable.
     */
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;
    public static final int ASSERT = 7;

    /**
     * Base directory for SDK storage, fixed at construction; no method here reassigns it.
     */
    private String rootPath;

    /**
     * Set once by the constructor and exposed through isDebugMode; the constructor also logs it.
     */
    private boolean isDebugMode;

    /**
     * Lets the caller pick the root directory; the other constructor always uses a fixed
     * app-private path.
     */
    @Deprecated
    public ClientProxy(String rootPath, boolean isDebugMode) {
        this.rootPath = rootPath;
        this.isDebugMode = isDebugMode;
        // Must run before the next line, because LogUtil needs this instance before it can log.
        LogUtil.init(this);
        LogUtil.info("soulmate_sdk isDebugMode:{}", isDebugMode);
    }

    /**
     * Builds a fresh map from getBusinessParams and drops every key containing a dot, logging each
     * dropped key; the source map is left as it is. For example {"a.b":"1","c":"2"} gives
     * {"c":"2"}. StringUtils.contains returns false for a null key, so a null key is kept.
     */
    public Map<String, String> getNormalizedBusinessParams() {
        final Map<String, String> newBusinessParams = new HashMap<>();
        getBusinessParams().forEach((k, v) -> {
            if (StringUtils.contains(k, ".")) {
                LogUtil.info("key:{} has special char:'.', drop it!", k);
            } else {
                newBusinessParams.put(k, v);
            }
        });
        return newBusinessParams;
    }

    /**
     * Same setup as the deprecated constructor, but rootPath is always the hard-coded app data
     * directory.
     */
    public ClientProxy(boolean isDebugMode) {
        rootPath = "/data/user/0/com.xiaomi.zalneza/app_soulmate";
        this.isDebugMode = isDebugMode;
        LogUtil.init(this);
        LogUtil.info("soulmate_sdk isDebugMode:{}", isDebugMode);
    }

    public String getRootPath() {
        return rootPath;
    }

    public boolean isDebugMode() {
        return isDebugMode;
    }

    public abstract boolean isDataAnnotationMode();

    // log info
    public abstract boolean isLoggable(int priority);

    // log info
    public abstract void logW(String msg, Throwable tr);

    public abstract void logE(String msg, Throwable tr);

    public abstract void logI(String msg);

    public abstract void logD(String msg);

    public abstract void logError(String message, Throwable t);

    public abstract void logWarn(String message, Throwable t);

    public abstract Map<String, String> getBusinessParams();

    /**
     * The response comes back asynchronously as a future; the call itself does not block on the
     * network.
     */
    public abstract CompletableFuture<HttpResponse> getDataByHttp(String url,
                                                                  byte[] request,
                                                                  Map<String, String> headers,
                                                                  boolean selfLog);

    public abstract boolean unregisterCarBluetooth(@NonNull List<String> devices);

    public abstract boolean registerCarBluetooth(@NonNull List<String> devices);

    public abstract DeviceInfo getDeviceInfo();

    public abstract NativeRequestParam getNativeRequestParam();

    public abstract String readApkFile(String filePath);

    /**
     * @noinspection unused
     */
    public TfLiteInterpreterProxy createTfLiteInterpreter(ByteBuffer model) {
        // Default with no TFLite support: any caller reaching this version gets a
        // RuntimeException, so a subclass that needs models must override it.
        throw new RuntimeException("createTfLiteInterpreter not implemention");
    }

    /**
     * Default returns null for every subDirName, so callers must handle null unless a subclass
     * overrides it.
     */
    public File getModelDir(String subDirName) {
        return null;
    }

    public abstract String getTravelInfo();

    /**
     * Each file operation returns a future, so success or failure shows up only when the future
     * completes.
     */
    public abstract CompletableFuture<Boolean> fileCreate(String filePath);

    public abstract CompletableFuture<Boolean> fileExists(String filePath);

    public abstract CompletableFuture<Boolean> fileDelete(String filePath);

    public abstract CompletableFuture<Path> getPath(String filePath);

    public abstract CompletableFuture<File> getFile(String filePath);

    public abstract CompletableFuture<String> readFile(String filePath);

    public abstract CompletableFuture<Void> writeFile(String content, String filePath);

    /**
     * 异步获取当前的基站连接状态
     *
     * @param callback 回调
     */
    public abstract void getBaseStationConnectionStatus(
            @Nullable DataCallback<BaseStationConnectionEvent> callback);

    /**
     * 获取当前的基站连接状态
     *
     * @return 基站连接状态
     * @noinspection unused
     */
    public abstract BaseStationConnectionEvent getBaseStationConnectionStatus();

    // get current timestamp
    public abstract long getCurrentTimestamp();

    /**
     * Declared non-null, so a subclass must return an event object even when there is no
     * connection.
     */
    @NonNull
    public abstract WifiConnectionEvent getWifiConnectionStatus();

    @NonNull
    public abstract WifiConnectionEvent getWifiCacheConnectionStatus();

    // get eventMessage from cached
    public abstract List<EventMessage> getEventsFromCached(String listener, long cached, long eventId,
                                                           Optional<EventMessage.EventCase> eventCaseOpt);

    /**
     * Returns permission states keyed by name; the key and value meanings are left to the
     * subclass.
     */
    public abstract Map<String, Integer> getLocationPermission();

    // get intention by id
    @Nullable
    @WorkerThread
    public abstract IntentionInfo queryIntentionById(@NonNull String id);

    @NonNull
    @WorkerThread
    public abstract List<IntentionInfo> queryByTopicName(String topicName);

    // get all local intentions
    @NonNull
    @WorkerThread
    public abstract List<IntentionInfo> queryAllLocalIntentions();

    /**
     * The intention methods are marked for worker threads and may do blocking storage work.
     */
    @WorkerThread
    public abstract void replaceIntention(@NonNull IntentionInfo intention, boolean enforce);

    @WorkerThread
    public abstract void deleteIntentionByTopic(@NonNull String topicNameOrId);

    @WorkerThread
    public abstract void deleteIntentionById(@NonNull String id);

    @WorkerThread
    public abstract void replaceIntentionList(@NonNull List<IntentionInfo> intentionList, boolean enforce);

    @WorkerThread
    public abstract void replaceIntentionFromNet(@NonNull List<IntentionInfo> intention);

    @WorkerThread
    public abstract void replaceNetIntentionByEventCase(@NonNull List<IntentionInfo> itnent, @NonNull String eventCase);

    @NonNull
    @WorkerThread
    public abstract List<EventMessage> querySoulmateCacheEvents(long fromTimestamp, long toTimestamp,
                                                                int limit);

    /**
     * Default returns a new empty list, so together with the zero count from
     * querySystemLocatingCount, paging by offset and limit yields nothing.
     */
    @NonNull
    @WorkerThread
    public List<LocatingInfo> querySystemLocatingByTime(long fromTimestamp, long toTimestamp, int offset, int limit) {
        return new ArrayList<>();
    }

    /**
     * Defaults to 0, which callers can use to stop paging before calling the matching ByTime
     * query.
     */
    public int querySystemLocatingCount(long fromTimestamp, long toTimestamp) {
        return 0;
    }

    /**
     * Unlike the locating, Wi-Fi scan and base station sampling queries, this default returns
     * null, not an empty list, so callers must check for null before iterating.
     */
    public List<WifiConnectionRecord> queryWifiConnectionEventByTime(long fromTimestamp, long toTimestamp, int offset, int limit) {
        return null;
    }

    public int queryWifiConnectionEventCount(long fromTimestamp, long toTimestamp) {
        return 0;
    }

    /**
     * Also returns null by default, like queryWifiConnectionEventByTime; the matching count method
     * returns 0.
     */
    public List<BaseStationConnectionRecord> queryBaseStationConnectionEventByTime(long fromTimestamp, long toTimestamp, int offset, int limit) {
        return null;
    }

    public int queryBaseStationConnectionEventCount(long fromTimestamp, long toTimestamp) {
        return 0;
    }

    @NonNull
    @WorkerThread
    public List<WifiScanRecord> queryWifiScanEventByTime(long fromTimestamp, long toTimestamp, int offset, int limit) {
        return new ArrayList<>();
    }

    public int queryWifiScanEventCount(long fromTimestamp, long toTimestamp) {
        return 0;
    }

    @NonNull
    @WorkerThread
    public List<BaseStationRecord> queryBaseStationSamplingsByTime(long fromTimestamp, long toTimestamp,
                                                                   int offset, int limit) {
        // Default returns an empty list; queryBaseStationSamplingsCount returns 0 to match.
        return new ArrayList<>();
    }

    public int queryBaseStationSamplingsCount(long fromTimestamp, long toTimestamp) {
        return 0;
    }

    public abstract void updateLocalGeekConfigs(@NonNull GeekConfigData geekConfig);

    public abstract InstalledAppList getInstalledAppList();

    /**
     * Asynchronous; locationTimeoutMillis and caller are passed on to the subclass unchanged.
     */
    public abstract CompletableFuture<ActiveLocatingResult> getActiveLocatingResult(ActiveLocatingResult.ActiveLocatingMode mode,
                                                                                    int locationTimeoutMillis,
                                                                                    boolean isPih,
                                                                                    String caller);

    public abstract HistoricalLocatingResult getHistoricalLocatingResult();

    public abstract CalendarQueryResult getCalendarEvent(int from, int to);

    public abstract AppUsageHistory getAppUsageHistory(long from, long to);

    public abstract StepData getStepData(long from, long to);

    public abstract List<GeoFence> getOnlineGeoFences();

    /**
     * Local data is grouped under a string key; the query, count and min/max timestamp methods
     * below take the same key.
     */
    public abstract void insertLocalData(String key, List<LocalDataEntity> localData);

    /**
     * How many entries are kept for the key is controlled by maxRetain, as implemented by the
     * subclass.
     */
    public abstract void deleteLocalData(String key, int maxRetain);

    /**
     * All four arguments are declared non-null, so the caller must supply the event, request
     * parameters, matched intentions and sync trigger together.
     */
    public abstract void notifyMessageService(@NonNull final EventMessage eventMessage,
                                              @NonNull final NativeRequestParam nativeRequestParam,
                                              @NonNull final List<IntentionInfo> matchedIntentions,
                                              @NonNull final SyncTrigger syncTrigger);

    public abstract List<LocalDataEntity> queryLocalData(String key, int offset, int limit);

    /**
     * Paged form of queryLocalData limited to a time range; pair it with the three-argument
     * queryLocalDataCount to know when to stop.
     */
    public abstract List<LocalDataEntity> queryLocalDataByTimestamp(String key, long fromTimestamp, long toTimestamp,
                                                                    int offset, int limit);

    public abstract int queryLocalDataCount(String key);

    public abstract int queryLocalDataCount(String key, long startTime, long endTime);

    public abstract long queryMinTimestamp(String key);

    public abstract long queryMaxTimestamp(String key);

    public abstract List<MessageRecord> filterMessageRecordByPrefix(String prefix);

    public abstract List<WifiConnectionEvent> getWifiScanList();

    public abstract void oneTrackRecord(String eventName, String key, Map<String, Object> extra);

    /**
     * Default returns Collections.emptyList(), which is immutable, so callers must not add to the
     * result.
     */
    public List<WidgetUserAction> queryWidgetUserActions(long begin, long end) {
        return Collections.emptyList();
    }
}
