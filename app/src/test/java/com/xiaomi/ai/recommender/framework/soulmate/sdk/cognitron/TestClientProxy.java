package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.*;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.model.GeekConfigData;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import app.callback.DataCallback;
import app.util.SyncTrigger;
import zalneza.app.HttpResponse;

/**
 * The host side of the engine as the cognitron tests give it: files and the key-value store in
 * memory, tracking records and car-Bluetooth registrations kept for the test to read, an HTTP answer
 * the test sets; what a test does not use answers empty.
 */
public class TestClientProxy extends ClientProxy {
    public final Map<String, String> files = new HashMap<>();
    public final List<Map<String, Object>> tracks = new ArrayList<>();
    public final List<String> registeredCarBluetooth = new ArrayList<>();
    public byte[] httpAnswer;

    public TestClientProxy() {
        super(false);
    }

    /** The engine's key-value store as the host supplies it, kept in memory. */
    public static class MemoryKvStore implements LocalKvStore {
        public final Map<String, String> values = new HashMap<>();

        @Override public String get(String key) { return values.get(key); }
        @Override public boolean exist(String key) { return values.containsKey(key); }
        @Override public String set(String key, String value, long expire) { return values.put(key, value); }
        @Override public String setWithExpiredTime(String key, String value, long expiredTime) { return values.put(key, value); }
        @Override public long getExpireTime(String key) { return 0; }
    }

    @Override public boolean isDataAnnotationMode() { return false; }
    @Override public boolean isLoggable(int priority) { return true; }
    @Override public void logW(String msg, Throwable tr) { }
    @Override public void logE(String msg, Throwable tr) { }
    @Override public void logI(String msg) { }
    @Override public void logD(String msg) { }
    @Override public void logError(String message, Throwable t) { }
    @Override public void logWarn(String message, Throwable t) { }
    @Override public Map<String, String> getBusinessParams() { return new HashMap<>(); }
    @Override public CompletableFuture<HttpResponse> getDataByHttp(String url, byte[] request, Map<String, String> headers, boolean selfLog) {
        return CompletableFuture.completedFuture(new HttpResponse(httpAnswer, httpAnswer == null ? 404 : 200, null));
    }
    @Override public boolean unregisterCarBluetooth(List<String> devices) { return registeredCarBluetooth.removeAll(devices); }
    @Override public boolean registerCarBluetooth(List<String> devices) { return registeredCarBluetooth.addAll(devices); }
    @Override public DeviceInfo getDeviceInfo() { return DeviceInfo.getDefaultInstance(); }
    @Override public NativeRequestParam getNativeRequestParam() { return NativeRequestParam.getDefaultInstance(); }
    @Override public String readApkFile(String filePath) { return null; }
    @Override public String getTravelInfo() { return null; }
    @Override public CompletableFuture<Boolean> fileCreate(String filePath) { files.putIfAbsent(filePath, ""); return CompletableFuture.completedFuture(true); }
    @Override public CompletableFuture<Boolean> fileExists(String filePath) { return CompletableFuture.completedFuture(files.containsKey(filePath)); }
    @Override public CompletableFuture<Boolean> fileDelete(String filePath) { return CompletableFuture.completedFuture(files.remove(filePath) != null); }
    @Override public CompletableFuture<Path> getPath(String filePath) { return CompletableFuture.completedFuture(null); }
    @Override public CompletableFuture<File> getFile(String filePath) { return CompletableFuture.completedFuture(null); }
    @Override public CompletableFuture<String> readFile(String filePath) { return CompletableFuture.completedFuture(files.get(filePath)); }
    @Override public CompletableFuture<Void> writeFile(String filePath, String content) { files.put(filePath, content); return CompletableFuture.completedFuture(null); }
    @Override public void getBaseStationConnectionStatus(DataCallback<BaseStationConnectionEvent> callback) { }
    @Override public BaseStationConnectionEvent getBaseStationConnectionStatus() { return null; }
    @Override public long getCurrentTimestamp() { return System.currentTimeMillis(); }
    @Override public WifiConnectionEvent getWifiConnectionStatus() { return null; }
    @Override public WifiConnectionEvent getWifiCacheConnectionStatus() { return null; }
    @Override public List<EventMessage> getEventsFromCached(String listener, long cached, long eventId, Optional<EventMessage.EventCase> eventCaseOpt) { return new ArrayList<>(); }
    @Override public Map<String, Integer> getLocationPermission() { return new HashMap<>(); }
    @Override public IntentionInfo queryIntentionById(String id) { return null; }
    @Override public List<IntentionInfo> queryByTopicName(String topicName) { return new ArrayList<>(); }
    @Override public List<IntentionInfo> queryAllLocalIntentions() { return new ArrayList<>(); }
    @Override public void replaceIntention(IntentionInfo intention, boolean enforce) { }
    @Override public void deleteIntentionByTopic(String topicNameOrId) { }
    @Override public void deleteIntentionById(String id) { }
    @Override public void replaceIntentionList(List<IntentionInfo> intentionList, boolean enforce) { }
    @Override public void replaceIntentionFromNet(List<IntentionInfo> intention) { }
    @Override public void replaceNetIntentionByEventCase(List<IntentionInfo> itnent, String eventCase) { }
    @Override public List<EventMessage> querySoulmateCacheEvents(long fromTimestamp, long toTimestamp, int limit) { return new ArrayList<>(); }
    @Override public void updateLocalGeekConfigs(GeekConfigData geekConfig) { }
    @Override public InstalledAppList getInstalledAppList() { return InstalledAppList.getDefaultInstance(); }
    @Override public CompletableFuture<ActiveLocatingResult> getActiveLocatingResult(ActiveLocatingResult.ActiveLocatingMode mode, int locationTimeoutMillis, boolean isPih, String caller) {
        return CompletableFuture.completedFuture(new ActiveLocatingResult());
    }
    @Override public HistoricalLocatingResult getHistoricalLocatingResult() { return null; }
    @Override public CalendarQueryResult getCalendarEvent(int from, int to) { return null; }
    @Override public AppUsageHistory getAppUsageHistory(long from, long to) { return null; }
    @Override public StepData getStepData(long from, long to) { return null; }
    @Override public List<GeoFence> getOnlineGeoFences() { return new ArrayList<>(); }
    @Override public void insertLocalData(String key, List<LocalDataEntity> localData) { }
    @Override public void deleteLocalData(String key, int maxRetain) { }
    @Override public void notifyMessageService(EventMessage eventMessage, NativeRequestParam nativeRequestParam, List<IntentionInfo> matchedIntentions, SyncTrigger syncTrigger) { }
    @Override public List<LocalDataEntity> queryLocalData(String key, int offset, int limit) { return new ArrayList<>(); }
    @Override public List<LocalDataEntity> queryLocalDataByTimestamp(String key, long fromTimestamp, long toTimestamp, int offset, int limit) { return new ArrayList<>(); }
    @Override public int queryLocalDataCount(String key) { return 0; }
    @Override public int queryLocalDataCount(String key, long startTime, long endTime) { return 0; }
    @Override public long queryMinTimestamp(String key) { return 0; }
    @Override public long queryMaxTimestamp(String key) { return 0; }
    @Override public List<MessageRecord> filterMessageRecordByPrefix(String prefix) { return new ArrayList<>(); }
    @Override public List<WifiConnectionEvent> getWifiScanList() { return new ArrayList<>(); }
    @Override public void oneTrackRecord(String eventName, String key, Map<String, Object> extra) { tracks.add(extra); }
}
