package com.xiaomi.ai.recommender.framework.soulmate.common.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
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
import com.xiaomi.ai.recommender.framework.soulmate.common.api.*;

/**
 * A client proxy with nothing behind it: no data, no storage, no network, no device state. Each
 * query answers empty (no rows, no value, a future already done), each write does nothing, and the
 * log calls drop their lines. Subclasses answer the few calls they can serve (the event router's
 * prejudge proxy: device state, logging, tracking).
 */
public class EmptyClientProxy extends ClientProxy {

    public EmptyClientProxy(boolean isDebugMode) {
        super(isDebugMode);
    }

    @Override
    public boolean isDataAnnotationMode() {
        return false;
    }

    @Override
    public boolean isLoggable(int priority) {
        return true;
    }

    @Override
    public void logW(String msg, Throwable tr) {
    }

    @Override
    public void logE(String msg, Throwable tr) {
    }

    @Override
    public void logI(String msg) {
    }

    @Override
    public void logD(String msg) {
    }

    @Override
    public void logError(String message, Throwable t) {
    }

    @Override
    public void logWarn(String message, Throwable t) {
    }

    @Override
    public Map<String, String> getBusinessParams() {
        return new HashMap<>();
    }

    @Override
    public CompletableFuture<HttpResponse> getDataByHttp(String url, byte[] request, Map<String, String> headers, boolean selfLog) {
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public boolean unregisterCarBluetooth(@NonNull List<String> devices) {
        return false;
    }

    @Override
    public boolean registerCarBluetooth(@NonNull List<String> devices) {
        return false;
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        return null;
    }

    @Override
    public NativeRequestParam getNativeRequestParam() {
        return null;
    }

    @Override
    public String readApkFile(String filePath) {
        return null;
    }

    @Override
    public String getTravelInfo() {
        return null;
    }

    @Override
    public CompletableFuture<Boolean> fileCreate(String filePath) {
        return CompletableFuture.completedFuture(false);
    }

    @Override
    public CompletableFuture<Boolean> fileExists(String filePath) {
        return CompletableFuture.completedFuture(false);
    }

    @Override
    public CompletableFuture<Boolean> fileDelete(String filePath) {
        return CompletableFuture.completedFuture(false);
    }

    @Override
    public CompletableFuture<Path> getPath(String filePath) {
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public CompletableFuture<File> getFile(String filePath) {
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public CompletableFuture<String> readFile(String filePath) {
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public CompletableFuture<Void> writeFile(String content, String filePath) {
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public void getBaseStationConnectionStatus(@Nullable DataCallback<BaseStationConnectionEvent> callback) {
        if (callback != null) {
            callback.onSuccess(getBaseStationConnectionStatus());
        }
    }

    @Override
    public BaseStationConnectionEvent getBaseStationConnectionStatus() {
        return null;
    }

    @Override
    public long getCurrentTimestamp() {
        return System.currentTimeMillis();
    }

    @Override
    public WifiConnectionEvent getWifiConnectionStatus() {
        return null;
    }

    @Override
    public WifiConnectionEvent getWifiCacheConnectionStatus() {
        return getWifiConnectionStatus();
    }

    @Override
    public List<EventMessage> getEventsFromCached(String listener, long cached, long eventId, Optional<EventMessage.EventCase> eventCaseOpt) {
        return new ArrayList<>();
    }

    @Override
    public Map<String, Integer> getLocationPermission() {
        return new HashMap<>();
    }

    @Override
    public IntentionInfo queryIntentionById(@NonNull String id) {
        return null;
    }

    @Override
    public List<IntentionInfo> queryByTopicName(String topicName) {
        return new ArrayList<>();
    }

    @Override
    public List<IntentionInfo> queryAllLocalIntentions() {
        return new ArrayList<>();
    }

    @Override
    public void replaceIntention(@NonNull IntentionInfo intention, boolean enforce) {
    }

    @Override
    public void deleteIntentionByTopic(@NonNull String topicNameOrId) {
    }

    @Override
    public void deleteIntentionById(@NonNull String id) {
    }

    @Override
    public void replaceIntentionList(@NonNull List<IntentionInfo> intentionList, boolean enforce) {
    }

    @Override
    public void replaceIntentionFromNet(@NonNull List<IntentionInfo> intention) {
    }

    @Override
    public void replaceNetIntentionByEventCase(@NonNull List<IntentionInfo> itnent, @NonNull String eventCase) {
    }

    @Override
    public List<EventMessage> querySoulmateCacheEvents(long fromTimestamp, long toTimestamp, int limit) {
        return new ArrayList<>();
    }

    @Override
    public void updateLocalGeekConfigs(@NonNull GeekConfigData geekConfig) {
    }

    @Override
    public InstalledAppList getInstalledAppList() {
        return null;
    }

    @Override
    public CompletableFuture<ActiveLocatingResult> getActiveLocatingResult(ActiveLocatingResult.ActiveLocatingMode mode, int locationTimeoutMillis, boolean isPih, String caller) {
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public HistoricalLocatingResult getHistoricalLocatingResult() {
        return null;
    }

    @Override
    public CalendarQueryResult getCalendarEvent(int from, int to) {
        return null;
    }

    @Override
    public AppUsageHistory getAppUsageHistory(long from, long to) {
        return null;
    }

    @Override
    public StepData getStepData(long from, long to) {
        return null;
    }

    @Override
    public List<GeoFence> getOnlineGeoFences() {
        return new ArrayList<>();
    }

    @Override
    public void insertLocalData(String key, List<LocalDataEntity> localData) {
    }

    @Override
    public void deleteLocalData(String key, int maxRetain) {
    }

    @Override
    public void notifyMessageService(@NonNull final EventMessage eventMessage, @NonNull final NativeRequestParam nativeRequestParam, @NonNull final List<IntentionInfo> matchedIntentions, @NonNull final SyncTrigger syncTrigger) {
    }

    @Override
    public List<LocalDataEntity> queryLocalData(String key, int offset, int limit) {
        return new ArrayList<>();
    }

    @Override
    public List<LocalDataEntity> queryLocalDataByTimestamp(String key, long fromTimestamp, long toTimestamp, int offset, int limit) {
        return new ArrayList<>();
    }

    @Override
    public int queryLocalDataCount(String key) {
        return 0;
    }

    @Override
    public int queryLocalDataCount(String key, long startTime, long endTime) {
        return 0;
    }

    @Override
    public long queryMinTimestamp(String key) {
        return 0L;
    }

    @Override
    public long queryMaxTimestamp(String key) {
        return 0L;
    }

    @Override
    public List<MessageRecord> filterMessageRecordByPrefix(String prefix) {
        return new ArrayList<>();
    }

    @Override
    public List<WifiConnectionEvent> getWifiScanList() {
        return new ArrayList<>();
    }

    @Override
    public void oneTrackRecord(String eventName, String key, Map<String, Object> extra) {
    }
}
