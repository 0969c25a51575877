package com.xiaomi.ai.recommender.framework.soulmate;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.DeviceInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

import zalneza.app.HttpResponse;

/**
 * The host side for engine tests: HTTP requests go to the test's answer function (and are kept), files
 * are kept in memory, car-Bluetooth registrations are kept for the test to read, the rest answers as a
 * phone with no data would.
 */
public class TestClientProxy extends ClientProxy {
    public final List<Map<String, String>> requestHeaders = new ArrayList<>();
    public final List<byte[]> requestBodies = new ArrayList<>();
    public final Map<String, String> files = new java.util.HashMap<>();
    public final List<String> registeredCarBluetooth = new ArrayList<>();
    private final BiFunction<Map<String, String>, byte[], HttpResponse> http;

    /** A host with no server: every HTTP request is answered 404. */
    public TestClientProxy() {
        this(false, (headers, body) -> new HttpResponse(null, 404, null));
    }

    public TestClientProxy(boolean debugMode, BiFunction<Map<String, String>, byte[], HttpResponse> http) {
        super(debugMode);
        this.http = http;
    }

    /** The engine's key-value store as the host supplies it, kept in memory. */
    public static class MemoryKvStore implements com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore {
        public final Map<String, String> values = new java.util.HashMap<>();

        @Override public String get(String key) { return values.get(key); }
        @Override public boolean exist(String key) { return values.containsKey(key); }
        @Override public String set(String key, String value, long expire) { return values.put(key, value); }
        @Override public String setWithExpiredTime(String key, String value, long expiredTime) { return values.put(key, value); }
        @Override public long getExpireTime(String key) { return 0; }
    }

    @Override
    public CompletableFuture<HttpResponse> getDataByHttp(String url, byte[] request, Map<String, String> headers, boolean selfLog) {
        requestHeaders.add(headers);
        requestBodies.add(request);
        return CompletableFuture.completedFuture(http.apply(headers, request));
    }

    @Override public boolean isDataAnnotationMode() { return false; }
    @Override public boolean isLoggable(int a0) { return false; }
    @Override public void logW(java.lang.String a0, java.lang.Throwable a1) {  }
    @Override public void logE(java.lang.String a0, java.lang.Throwable a1) {  }
    @Override public void logI(java.lang.String a0) {  }
    @Override public void logD(java.lang.String a0) {  }
    @Override public void logError(java.lang.String a0, java.lang.Throwable a1) {  }
    @Override public void logWarn(java.lang.String a0, java.lang.Throwable a1) {  }
    @Override public java.util.Map<java.lang.String, java.lang.String> getBusinessParams() { return new java.util.HashMap<>(); }
    @Override public boolean unregisterCarBluetooth(java.util.List<java.lang.String> a0) { return registeredCarBluetooth.removeAll(a0); }
    @Override public boolean registerCarBluetooth(java.util.List<java.lang.String> a0) { return registeredCarBluetooth.addAll(a0); }
    @Override public com.xiaomi.ai.recommender.framework.soulmate.common.api.DeviceInfo getDeviceInfo() { return DeviceInfo.newBuilder().setDeviceId("dev").setAppId("app").setUserId("user").setUserAgent("ua").build(); }
    @Override public com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam getNativeRequestParam() { return NativeRequestParam.getDefaultInstance(); }
    @Override public java.lang.String readApkFile(java.lang.String a0) { return null; }
    @Override public java.lang.String getTravelInfo() { return null; }
    @Override public java.util.concurrent.CompletableFuture<java.lang.Boolean> fileCreate(java.lang.String a0) { files.putIfAbsent(a0, ""); return java.util.concurrent.CompletableFuture.completedFuture(true); }
    @Override public java.util.concurrent.CompletableFuture<java.lang.Boolean> fileExists(java.lang.String a0) { return java.util.concurrent.CompletableFuture.completedFuture(files.containsKey(a0)); }
    @Override public java.util.concurrent.CompletableFuture<java.lang.Boolean> fileDelete(java.lang.String a0) { return java.util.concurrent.CompletableFuture.completedFuture(files.remove(a0) != null); }
    @Override public java.util.concurrent.CompletableFuture<java.nio.file.Path> getPath(java.lang.String a0) { return java.util.concurrent.CompletableFuture.completedFuture(null); }
    @Override public java.util.concurrent.CompletableFuture<java.io.File> getFile(java.lang.String a0) { return java.util.concurrent.CompletableFuture.completedFuture(null); }
    @Override public java.util.concurrent.CompletableFuture<java.lang.String> readFile(java.lang.String a0) { return java.util.concurrent.CompletableFuture.completedFuture(files.get(a0)); }
    @Override public java.util.concurrent.CompletableFuture<java.lang.Void> writeFile(java.lang.String a0, java.lang.String a1) { files.put(a1, a0); return java.util.concurrent.CompletableFuture.completedFuture(null); }
    @Override public void getBaseStationConnectionStatus(app.callback.DataCallback<com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseStationConnectionEvent> a0) {  }
    @Override public com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseStationConnectionEvent getBaseStationConnectionStatus() { return null; }
    @Override public long getCurrentTimestamp() { return System.currentTimeMillis(); }
    @Override public com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent getWifiConnectionStatus() { return null; }
    @Override public com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent getWifiCacheConnectionStatus() { return null; }
    @Override public java.util.List<com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage> getEventsFromCached(java.lang.String a0, long a1, long a2, java.util.Optional<com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage.EventCase> a3) { return new java.util.ArrayList<>(); }
    @Override public java.util.Map<java.lang.String, java.lang.Integer> getLocationPermission() { return new java.util.HashMap<>(); }
    @Override public com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo queryIntentionById(java.lang.String a0) { return null; }
    @Override public java.util.List<com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo> queryByTopicName(java.lang.String a0) { return new java.util.ArrayList<>(); }
    @Override public java.util.List<com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo> queryAllLocalIntentions() { return new java.util.ArrayList<>(); }
    @Override public void replaceIntention(com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo a0, boolean a1) {  }
    @Override public void deleteIntentionByTopic(java.lang.String a0) {  }
    @Override public void deleteIntentionById(java.lang.String a0) {  }
    @Override public void replaceIntentionList(java.util.List<com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo> a0, boolean a1) {  }
    @Override public void replaceIntentionFromNet(java.util.List<com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo> a0) {  }
    @Override public void replaceNetIntentionByEventCase(java.util.List<com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo> a0, java.lang.String a1) {  }
    @Override public java.util.List<com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage> querySoulmateCacheEvents(long a0, long a1, int a2) { return new java.util.ArrayList<>(); }
    @Override public void updateLocalGeekConfigs(com.xiaomi.ai.recommender.framework.soulmate.sdk.model.GeekConfigData a0) {  }
    @Override public com.xiaomi.ai.recommender.framework.soulmate.common.api.InstalledAppList getInstalledAppList() { return null; }
    @Override public java.util.concurrent.CompletableFuture<com.xiaomi.ai.recommender.framework.soulmate.common.api.ActiveLocatingResult> getActiveLocatingResult(com.xiaomi.ai.recommender.framework.soulmate.common.api.ActiveLocatingResult.ActiveLocatingMode a0, int a1, boolean a2, java.lang.String a3) { return java.util.concurrent.CompletableFuture.completedFuture(null); }
    @Override public com.xiaomi.ai.recommender.framework.soulmate.common.api.HistoricalLocatingResult getHistoricalLocatingResult() { return null; }
    @Override public com.xiaomi.ai.recommender.framework.soulmate.common.api.CalendarQueryResult getCalendarEvent(int a0, int a1) { return null; }
    @Override public com.xiaomi.ai.recommender.framework.soulmate.common.api.AppUsageHistory getAppUsageHistory(long a0, long a1) { return null; }
    @Override public com.xiaomi.ai.recommender.framework.soulmate.common.api.StepData getStepData(long a0, long a1) { return null; }
    @Override public java.util.List<com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence> getOnlineGeoFences() { return new java.util.ArrayList<>(); }
    @Override public void insertLocalData(java.lang.String a0, java.util.List<com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalDataEntity> a1) {  }
    @Override public void deleteLocalData(java.lang.String a0, int a1) {  }
    @Override public void notifyMessageService(com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage a0, com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam a1, java.util.List<com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo> a2, app.util.SyncTrigger a3) {  }
    @Override public java.util.List<com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalDataEntity> queryLocalData(java.lang.String a0, int a1, int a2) { return new java.util.ArrayList<>(); }
    @Override public java.util.List<com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalDataEntity> queryLocalDataByTimestamp(java.lang.String a0, long a1, long a2, int a3, int a4) { return new java.util.ArrayList<>(); }
    @Override public int queryLocalDataCount(java.lang.String a0) { return 0; }
    @Override public int queryLocalDataCount(java.lang.String a0, long a1, long a2) { return 0; }
    @Override public long queryMinTimestamp(java.lang.String a0) { return 0; }
    @Override public long queryMaxTimestamp(java.lang.String a0) { return 0; }
    @Override public java.util.List<com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord> filterMessageRecordByPrefix(java.lang.String a0) { return new java.util.ArrayList<>(); }
    @Override public java.util.List<com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent> getWifiScanList() { return new java.util.ArrayList<>(); }
    @Override public void oneTrackRecord(java.lang.String a0, java.lang.String a1, java.util.Map<java.lang.String, java.lang.Object> a2) {  }
}
