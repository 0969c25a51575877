/*
 * Serves the host side of ClientProxy for the engine. It covers file access under a root
 * directory, HTTP requests, system queries (steps, app usage, launcher apps, permissions,
 * locations, calendar, Wi-Fi, cell), and storage of intentions, cached events and per-model local
 * data. Five file methods run their work on RxJava's io scheduler and hand results back through a
 * CompletableFuture completed inside the emitter; the other methods run on the caller's thread,
 * except active location and the callback form of the cell lookup. Two fields, lastWifiScanTime
 * and lastBaseStationScanTime, carry state between scans so each scan can report a hasSeen gap.
 * Several queries first check CtaUtil.isCtaNeeded() or location permissions and return an empty,
 * null or coded result without touching the system.
 */
package com.xiaomi.zalneza.soulmate;

import android.app.usage.UsageEvents;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Handler;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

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
import com.xiaomi.ai.soulmate.common.model.WidgetUserAction;
import com.xiaomi.zalneza.ability.CalendarEventAbility;
import com.xiaomi.zalneza.ability.ReminderEventResult;
import com.xiaomi.zalneza.di.AppModuleSingletonEntryPoint;
import com.xiaomi.zalneza.entity.LocalCellInfo;
import com.xiaomi.zalneza.entity.LocalGeofence;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.entity.ReportCalendar;
import com.xiaomi.zalneza.network.SoulmateRequestHelper;
import com.xiaomi.zalneza.network.entity.TravelResponseEntity;
import com.xiaomi.zalneza.network.repositories.UserInfoRepository;
import com.xiaomi.zalneza.storage.AppDatabase;
import com.xiaomi.zalneza.storage.MessageRecordRepository;
import com.xiaomi.zalneza.storage.SoulmateCacheEvent;
import app.util.Logger;
import com.xiaomi.zalneza.support.onetrack.CommonExceptionReporter;
import app.config2.TrackEvents;
import com.xiaomi.zalneza.support.onetrack.OtConstants;
import com.xiaomi.zalneza.support.onetrack.entityClass.EntityClassLocationInfo;
import com.xiaomi.aireco.support.onetrack.entityClass.permission.PermissionStatistics;
import app.util.CollectionUtils;
import com.xiaomi.zalneza.util.PermissionUtils;
import com.xiaomi.zalneza.util.UnitePullType;
import com.xiaomi.zalneza.util.WifiUtils;
import com.xiaomi.zalneza.util.callback.IGetDataCallback;
import com.xiaomi.zalneza.utils.AccountUtil;
import com.xiaomi.zalneza.utils.ArrayUtils;
import app.zalneza.util.CtaUtil;
import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.zalneza.utils.DebugUtil;
import app.zalneza.util.DeviceUtils;
import com.xiaomi.zalneza.utils.FileUtils;
import com.xiaomi.zalneza.utils.LocationUtil;
import com.xiaomi.zalneza.utils.ManualAnnotationUtil;
import com.xiaomi.zalneza.utils.NetworkUtils;
import com.xiaomi.zalneza.utils.PackageUtil;
import app.util.KvUtils;
import com.xiaomi.zalneza.utils.WifiHelper;
import com.xiaomi.zalneza.utils.system.StepUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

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

import miuix.util.Log;

/**
 * One instance holds the root path and both scan timestamps. The timestamps are plain fields:
 * getWifiScanList writes its timestamp on the caller's thread, while the cell callback writes
 * lastBaseStationScanTime on the main looper.
 */
public class SoulmateClientProxy extends ClientProxy {
    /**
     * Used only for this class's own Logger calls. Engine-side logging through isLoggable and the
     * logX methods uses the separate tag "ZalneZaEngine_Soulmate".
     */
    private static final String TAG = "ZalneZaEngine_SoulmateClientProxy";
    /**
     * Base directory for readFile, fileExists, fileDelete, fileCreate, getFile and writeFile,
     * which join it to fileName with "/". getPath joins it with Paths.get instead.
     */
    private String rootPath;
    /**
     * Wall-clock millis at the end of the last getWifiScanList call. It stays 0 until the first
     * scan, so getHasSeenAboutWifi reports 0 for that first scan.
     */
    private long lastWifiScanTime;
    /**
     * Wall-clock millis set only after the callback form of getBaseStationConnectionStatus
     * delivers a non-empty cell list. The no-argument form neither reads nor writes it.
     */
    private long lastBaseStationScanTime;

    /**
     * The debug flag goes to the superclass unchanged. The path is stored as given, with no check
     * that it exists or is a directory.
     */
    public SoulmateClientProxy(String path, boolean debug) {
        super(debug);
        this.rootPath = path;
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        Logger.info(TAG, "getDeviceInfo");
        return DeviceInfo.newBuilder().setDeviceId(DeviceUtils.getDeviceId(ContextUtil.getContext()))
                .setAppId("YOUR_APP_ID")
                .setUserId(AccountUtil.getXiaomiAccountId(ContextUtil.getContext()))
                .setUserAgent(DeviceUtils.getUserAgentAscii(ContextUtil.getContext()))
                .build();
    }

    @Override
    public boolean isDataAnnotationMode() {
        return ManualAnnotationUtil.INSTANCE.isEnable();
    }

    @Override
    public Map<String, String> getBusinessParams() {
        return new HashMap<>();
    }

    @Override
    public CompletableFuture<String> readFile(final String fileName) {
        CompletableFuture<String> result = new CompletableFuture<>();
        Observable.create(observableEmitter -> {
            try {
                // Joins by plain string concatenation with no normalising. For example, root
                // "/data/m" and "cfg/a.json" give "/data/m/cfg/a.json", while a fileName of "/a"
                // gives "/data/m//a".
                String path = getRootPath() + "/" + fileName;
                long begin = FileUtils.getFileSize(path);
                Logger.info(TAG, "readFile: fileName = " + fileName + ", size = " + begin);
                // A size above 10485760 is only logged, with a new exception attached to capture a
                // stack trace. The read still goes ahead.
                if (begin > 10485760L) {
                    Logger.errorWithThrowable(TAG, fileName + ": readFile size is too large", new IllegalArgumentException());
                }
                String value = FileUtils.readFile(path);
                // A null read result becomes an IllegalArgumentException. The catch below turns it
                // into an exceptional future, so callers never receive a null string.
                if (value == null) {
                    throw new IllegalArgumentException(fileName + ": readFile content is null");
                } else {
                    // The future is completed before the emitter is notified, so the caller's
                    // result does not depend on the subscriber, which discards the value.
                    result.complete(value);

                    observableEmitter.onNext(value);
                    observableEmitter.onComplete();
                }

            } catch (Exception e) {
                // The error reaches both the future and the emitter. The empty error consumer on
                // subscribe keeps the emitted error from going to RxJava's global error handler.
                result.completeExceptionally(e);
                observableEmitter.onError(e);
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(o -> {
                    // ignore
                }, throwable -> {
                    // ignore
                });
        return result;
    }

    @Override
    public CompletableFuture<Boolean> fileExists(final String fileName) {
        CompletableFuture<Boolean> result = new CompletableFuture<>();
        Observable.create(observableEmitter -> {
            try {
                String path = getRootPath() + "/" + fileName;
                boolean isExist = FileUtils.exists(path);
                Logger.info(TAG, "fileExists : " + isExist);
                result.complete(isExist);
                observableEmitter.onNext(isExist);
                observableEmitter.onComplete();
            } catch (Exception e) {
                result.completeExceptionally(e);
                observableEmitter.onError(e);
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(value -> { }, throwable -> { });
        return result;
    }

    @Override
    public CompletableFuture<Boolean> fileDelete(final String fileName) {
        CompletableFuture<Boolean> result = new CompletableFuture<>();
        Observable.create(observableEmitter -> {
            try {
                String path = getRootPath() + "/" + fileName;
                boolean success = FileUtils.deleteSingleFile(path);
                Logger.info(TAG, "fileDelete : " + fileName + " success=" + success);
                result.complete(success);
                observableEmitter.onNext(success);
                observableEmitter.onComplete();
            } catch (Exception e) {
                result.completeExceptionally(e);
                observableEmitter.onError(e);
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(value -> { }, throwable -> { });
        return result;
    }

    @Override
    public CompletableFuture<Boolean> fileCreate(final String fileName) {
        CompletableFuture<Boolean> result = new CompletableFuture<>();
        Observable.create(observableEmitter -> {
            try {
                String path = getRootPath() + "/" + fileName;
                File file = new File(path);
                boolean isSuccess = false;
                if (!file.exists()) {
                    Logger.info(TAG, "fileCreate:" + fileName);
                    // The inner catch logs creation errors and leaves isSuccess false, so a
                    // missing parent directory makes the future complete normally with false
                    // rather than exceptionally.
                    try {
                        isSuccess = file.createNewFile();
                        Logger.info(TAG, "fileCreate successful " + isSuccess);
                    } catch (Exception e) {
                        Logger.error(TAG, "fileCreate fail " + e.getMessage());
                    }
                }
                result.complete(isSuccess);
                observableEmitter.onNext(isSuccess);
                observableEmitter.onComplete();
            } catch (Exception e) {
                result.completeExceptionally(e);
                observableEmitter.onError(e);
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(value -> { }, throwable -> { });
        return result;
    }

    @Override
    public CompletableFuture<File> getFile(final String fileName) {
        CompletableFuture<File> result = new CompletableFuture<>();
        try {
            String path = getRootPath() + "/" + fileName;
            long begin = FileUtils.getFileSize(path);
            Logger.info(TAG, "getFile: fileName = " + fileName + ", size = " + begin);
            // Same size threshold as readFile. It logs only, and the File is still returned.
            if (begin > 10485760L) {
                Logger.errorWithThrowable(TAG, fileName + ": getFile size is too large", new IllegalArgumentException());
            }
            result.complete(new File(path));
        } catch (Exception e) {
            result.completeExceptionally(e);
        }
        return result;
    }

    @Override
    public CompletableFuture<Path> getPath(String fileName) {
        CompletableFuture<Path> result = new CompletableFuture<>();
        try {
            result.complete(Paths.get(getRootPath(), fileName));
        } catch (Exception e) {
            result.completeExceptionally(e);
        }
        return result;
    }

    @Override
    public CompletableFuture<Void> writeFile(final String content, final String fileName) {
        CompletableFuture<Void> result = new CompletableFuture<>();
        Observable.create(observableEmitter -> {
            try {
                String path = getRootPath() + "/" + fileName;
                long begin = FileUtils.getFileSize(path);
                Logger.info(TAG, "writeFile: fileName = " + fileName + ", size = " + begin);
                if (begin > 10485760L) {
                    Logger.errorWithThrowable(TAG, fileName + ": writeFile size is too large", new IllegalArgumentException());
                }
                boolean isSuccess = FileUtils.writeFile(path, content);
                Logger.info(TAG, "writeFile success : " + isSuccess);
                result.complete(null);
                observableEmitter.onNext(isSuccess);
                observableEmitter.onComplete();
            } catch (Exception e) {
                result.completeExceptionally(e);
                observableEmitter.onError(e);
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(value -> { }, throwable -> { });
        return result;
    }

    @Override
    public String readApkFile(final String fileName) {
        try {
            return FileUtils.readAndCloseInputStream(
                    ContextUtil.getContext().getAssets().open("soulmate/" + fileName), "utf-8");
        } catch (Exception e) {
            Logger.warnWithThrowable(TAG, "readApkFile fail " + fileName, e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public CompletableFuture<byte[]> getDataByHttp(String requestId, byte[] serializedRequest, Map<String, String> extras) {
        Logger.info(TAG, "requestId : " + requestId + ", thread : " + Thread.currentThread().getName());

        if (CtaUtil.isCtaNeeded()) {
            CompletableFuture<byte[]> result = new CompletableFuture<>();
            result.completeExceptionally(new RuntimeException("need CTA"));
            return result;
        }
        if (!NetworkUtils.isActive()) {
            CompletableFuture<byte[]> result = new CompletableFuture<>();
            result.completeExceptionally(new RuntimeException("no network"));
            return result;
        }
        CompletableFuture<byte[]> ret = new CompletableFuture<>();
        // Blocks until the helper returns. An exception thrown here leaves the method directly
        // rather than going into the future.
        byte[] response = SoulmateRequestHelper.INSTANCE.startRequest(requestId, serializedRequest, extras);
        ret.complete(response);
        return ret;
    }

    @Override
    public StepData getStepData(long startTime, long endTime) {
        Logger.info(TAG, "getStepData start=" + startTime + " end=" + endTime);
        if (CtaUtil.isCtaNeeded()) {
            return new StepData();
        }

        List<StepData.Step> steps = StepUtils.query(ContextUtil.getContext(), startTime,
                endTime)
                .stream()
                .map(step -> {
                    StepData.Step cStep = new StepData.Step();
                    cStep.setStepMode(changeToStepMode(step.getMode()));
                    cStep.setBeginTime(step.getBeginTime());
                    cStep.setEndTime(step.getEndTime());
                    cStep.setStepNum(step.getSteps());
                    return cStep;
                })
                .collect(Collectors.toList());
        StepData stepData = new StepData();
        stepData.setSteps(steps);
        Logger.info(TAG, "getStepData result = " + stepData);
        return stepData;
    }

    @Override
    public AppUsageHistory getAppUsageHistory(long startTime, long endTime) {
        // A single Event is reused because getNextEvent fills the passed object. Every field is
        // copied into the builder before the next call overwrites it.
        UsageEvents.Event event = new UsageEvents.Event();
        AppUsageHistory.Builder builder = AppUsageHistory.newBuilder();
        UsageEvents events = PackageUtil.getQueryEvents(ContextUtil.getContext(), startTime, endTime);
        while (events.hasNextEvent()) {
            if (events.getNextEvent(event)) {
                // This filter is what keeps getEventType from returning null for the events that
                // reach it.
                if (event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED
                        || event.getEventType() == UsageEvents.Event.ACTIVITY_STOPPED) {
                    builder.addApps(AppUsageEvent.newBuilder()
                            .setPackageName(event.getPackageName())
                            .setClassName(event.getClassName())
                            .setEventType(getEventType(event.getEventType()))
                            .setTimestamp(event.getTimeStamp())
                            .build()).build();
                }
            }
        }
        return builder.build();
    }

    private AppUsageEvent.EventType getEventType(int eventType) {
        // Maps the two supported platform event types to the API enum. Any other value gives null,
        // so it must only be called after the filter in getAppUsageHistory.
        AppUsageEvent.EventType type = null;
        switch (eventType) {
            case UsageEvents.Event.ACTIVITY_RESUMED:
                type = AppUsageEvent.EventType.ACTIVITY_RESUMED;
                break;
            case UsageEvents.Event.ACTIVITY_STOPPED:
                type = AppUsageEvent.EventType.ACTIVITY_STOPPED;
                break;
            default:
                break;
        }

        return type;
    }

    @Override
    public InstalledAppList getInstalledAppList() {
        InstalledAppList.Builder builder = InstalledAppList.newBuilder();
        PackageManager packageManager = ContextUtil.getContext().getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
        List<InstalledApp> list = resolveInfoList.stream()
                .map(resolveInfo -> {
                    String packageName = resolveInfo.activityInfo.packageName;
                    return InstalledApp.newBuilder()
                            .setPackageName(packageName)
                            .setVersionCode(PackageUtil.getVersionCode(ContextUtil.getContext(), packageName))
                            .build();
                }).collect(Collectors.toList());
        return builder.addAllInstalledApps(list).build();
    }

    @Override
    public Map<String, Integer> getLocationPermission() {
        Map<String, Integer> map = new HashMap<>();
        boolean hasCoarseLocationPermission = PermissionUtils.hasPermission("android.permission.ACCESS_COARSE_LOCATION");
        boolean hasFineLocationPermission = PermissionUtils.hasPermission("android.permission.ACCESS_FINE_LOCATION");
        boolean hasBackLocationPermission = PermissionUtils.hasPermission("android.permission.ACCESS_BACKGROUND_LOCATION");
        boolean hasCalendarPermission = PermissionUtils.hasPermission("android.permission.READ_CALENDAR");
        boolean locServiceEnable = PermissionUtils.isLocServiceEnable();
        Logger.info(TAG, "<getLocationPermission> coarse" + hasCoarseLocationPermission + ",fine=" + hasFineLocationPermission +
                ",background=" + hasBackLocationPermission + ",calendar=" + hasCalendarPermission + ",locService=" + locServiceEnable);
        map.put("COARSE_LOCATION", hasCoarseLocationPermission ? 0 : -1);
        map.put("FINE_LOCATION", hasFineLocationPermission ? 0 : -1);
        map.put("BACKGROUND_LOCATION", hasBackLocationPermission ? 0 : -1);
        map.put("CALENDER_PERMISSION", hasCalendarPermission ? 0 : -1);
        map.put("LOCATION_PERMISSION", locServiceEnable ? 0 : -1);

        // statistics permission state
        JsonObject permissionState = new JsonObject();
        permissionState.addProperty("COARSE_LOCATION", hasCoarseLocationPermission ? "on" : "off");
        permissionState.addProperty("FINE_LOCATION", hasFineLocationPermission ? "on" : "off");
        permissionState.addProperty("BACKGROUND_LOCATION", hasBackLocationPermission ? "on" : "off");
        permissionState.addProperty("CALENDER_PERMISSION", hasCalendarPermission ? "on" : "off");
        permissionState.addProperty("LOCATION_PERMISSION", locServiceEnable ? "on" : "off");
        // The same five states are also sent to PermissionStatistics as a JSON object of
        // "on"/"off" strings on every call, so each query produces a statistics record.
        PermissionStatistics.makePermissionState(permissionState.toString());

        return map;
    }

    @Override
    public HistoricalLocatingResult getHistoricalLocatingResult() {
        Logger.info(TAG, "getHistoricalLocatingResult");
        HistoricalLocatingResult data = new HistoricalLocatingResult();
        EntityClassLocationInfo info = new EntityClassLocationInfo();

        data.setCode(0);
        if (CtaUtil.isCtaNeeded()) {
            data.setCode(1);
            data.setErrorType("need cta");
            setLocationInfoTrackFail(info, "need cta", OtConstants.VALUE_HISTORY);
            Logger.debug(TAG, "getHistoricalLocationData result = " + data);
            return data;
        }

        // Either location permission is enough here, unlike the cell callback path, which also
        // requires fine location.
        if (!PermissionUtils.hasAnyOnePermission(
                new String[] {"android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"})) {
            Logger.info(TAG, "getHistoricalLocationData but no permission");
            data.setCode(101);
            data.setErrorType("need location permission");
            setLocationInfoTrackFail(info, "need cta", OtConstants.VALUE_HISTORY);
            Logger.debug(TAG, "getHistoricalLocationData result = " + data);
            return data;
        }
        List<Location> list
                = LocationUtil.getLastLocation(ContextUtil.getContext());
        // Only the first location feeds the tracking record. The returned result still carries
        // every location in list order.
        if (list.size() > 0) {
            info.setLongitude(String.valueOf(list.get(0).getLongitude()));
            info.setLatitude(String.valueOf(list.get(0).getLatitude()));
            info.setAccuracy(list.get(0).getAccuracy());
            setLocationInfoTrackSuccess(info, list.get(0).getProvider(), OtConstants.VALUE_HISTORY);
        }
        List<LocatingInfo> temp = list.stream().map(location -> {
            LocatingInfo locatingInfo = new LocatingInfo();
            locatingInfo.setLatitude(location.getLatitude());
            locatingInfo.setLongitude(location.getLongitude());
            locatingInfo.setLocatingType(location.getProvider());
            locatingInfo.setLocatingTimestamp(location.getTime());
            locatingInfo.setAccuracy(location.getAccuracy());
            return locatingInfo;
        }).collect(Collectors.toList());
        data.setLocations(temp);
        return data;
    }

    @Override
    public CalendarQueryResult getCalendarEvent(int startDay, int endDay) {
        Logger.info(TAG, "getCalendarEvent startDay = " + startDay + ", endDay = " + endDay);
        ReminderEventResult reminderEventResult =
                CalendarEventAbility.INSTANCE.load(ContextUtil.getContext(), startDay, endDay, true, true);
        return buildReminderResult(reminderEventResult, 0);
    }

    private CalendarQueryResult buildReminderResult(ReminderEventResult reminderEventResult, long newAddEventId) {
        // Converts each loaded event into a CalendarItem. IDs become strings and checkTimestamp is
        // fixed at -1, while the load's code and message are copied through. For example, with
        // newAddEventId 42, the item whose event ID is 42 gets isNewAddEvent true and
        // hasNewAddEvent is true; with 0 or a negative value, hasNewAddEvent is false.
        List<CalendarItem> comResultList = new ArrayList<>();
        reminderEventResult.getItemList().forEach(event -> {
            // The log shows a ReportCalendar built from calendar ID, event ID, rule, start and end
            // only, so titles, descriptions and locations stay out of the log.
            Logger.info(TAG, "buildReminderResult reminderEvent = "
                    + new ReportCalendar(event.getCalID(), event.getEventID(),
                    event.getRRule(), event.getStart(), event.getEnd())
                    + ", newAddEventId = " + newAddEventId);
            comResultList.add(CalendarItem.newBuilder().setInstanceID(String.valueOf(event.getInstanceID()))
                    .setEventID(String.valueOf(event.getEventID())).setCalID(String.valueOf(event.getCalID()))
                    .setTitle(event.getTitle()).setDescription(event.getDescription())
                    .setEventLocation(event.getEventLocation()).setStart(event.getStart()).setEnd(event.getEnd())
                    .setDuration(event.getDuration()).setEventTimeZone(event.getEventTimeZone())
                    .setEventEndTimeZone(event.getEventEndTimeZone())
                    .setAllDay(event.getAllDay())
                    .setRRule(event.getRRule()).setRDate(event.getRDate()).setCheckTimestamp(-1)
                    .setAccountName(event.getAccountName()).setAccountType(event.getAccountType())
                    .setCalendarColor(event.getCalendarColor()).setIsNewAddEvent(event.getEventID() == newAddEventId)
                    .setEventType(event.getEventType()).setExtendedProperties(event.getExtendedProperties())
                    .setReminders(event.getReminders())
                    .build());
        });
        return CalendarQueryResult.newBuilder().setCode(reminderEventResult.getCode())
                .setMsg(reminderEventResult.getMsg())
                .setHasNewAddEvent(newAddEventId > 0)
                .addAllItems(comResultList).build();
    }

    @Override
    public CompletableFuture<ActiveLocatingResult> getActiveLocatingResult(ActiveLocatingResult.ActiveLocatingMode mode,
            int locatingType, boolean precision, String callerScene) {
        Logger.info(TAG, "getActiveLocatingResult");
        EntityClassLocationInfo info = new EntityClassLocationInfo();
        info.setCallerScene(callerScene);
        CompletableFuture<ActiveLocatingResult> result = new CompletableFuture<>();
        LocationUtil.getActiveLocation(locatingType, precision, mode).subscribe(activeLocatingResult -> {
            ActiveLocatingResult data = new ActiveLocatingResult();
            data.setCode(activeLocatingResult.code);
            data.setErrorType(activeLocatingResult.err);
            // On failure the location can be null. The result then carries only the code and error
            // type, and the tracking record has no coordinates.
            if (activeLocatingResult.location != null) {
                LocatingInfo locatingInfo = new LocatingInfo();
                locatingInfo.setLocatingType(activeLocatingResult.location.getProvider());
                locatingInfo.setLocatingTimestamp(activeLocatingResult.location.getTime());
                locatingInfo.setLatitude(activeLocatingResult.location.getLatitude());
                locatingInfo.setLongitude(activeLocatingResult.location.getLongitude());
                locatingInfo.setAccuracy(activeLocatingResult.location.getAccuracy());
                data.setLocation(locatingInfo);
                info.setLongitude(String.valueOf(activeLocatingResult.location.getLongitude()));
                info.setLatitude(String.valueOf(activeLocatingResult.location.getLatitude()));
                info.setAccuracy(activeLocatingResult.location.getAccuracy());
            }

            Logger.debug(TAG, "getActiveLocatingResult result=" + data);
            result.complete(data);
            if (activeLocatingResult.isSuccess()) {
                setLocationInfoTrackSuccess(info, activeLocatingResult.provider, OtConstants.VALUE_INSTANT);
            } else {
                setLocationInfoTrackFail(info, activeLocatingResult.err, OtConstants.VALUE_INSTANT);
            }
        });
        return result;
    }

    private StepData.StepMode changeToStepMode(int mode) {
        // Treats the integer as an index into StepMode's declaration order. For example, 0 gives
        // the first constant, and -1 or any value at or above the number of constants throws and
        // falls back to REST.
        StepData.StepMode stepMode;
        try {
            stepMode = StepData.StepMode.values()[mode];
        } catch (Exception e) {
            stepMode = StepData.StepMode.REST;
        }
        return stepMode;
    }

    @Override
    public List<GeoFence> getOnlineGeoFences() {
        List<GeoFence> result = AppDatabase.getInstance().getGeofenceDao()
                .queryAll().stream()
                .map(LocalGeofence::toGeofence)
                .collect(Collectors.toList());
        if (DebugUtil.isDebug()) {
            Logger.debug(TAG, "getOnlineGeoFences " + ArrayUtils.toString(result, GeoFence::toString, ","));
        } else {
            Logger.debug(TAG, "getOnlineGeoFences size=" + result.size());
        }
        return result;
    }

    @Override
    public NativeRequestParam getNativeRequestParam() {
        // Delegates to SoulmateSdkHelper with the fixed argument 3 on each call, so every request
        // parameter is built fresh.
        return SoulmateSdkHelper.buildRequestParam(3);
    }

    @Override
    public void setStringMMKV(String key, String value) {
        KvUtils.putString(ContextUtil.getContext(), key, value);
    }

    @Override
    public WifiConnectionEvent getWifiConnectionStatus() {
        WifiInfo wifiInfo = WifiUtils.getWifiInfo(ContextUtil.getContext());
        if (wifiInfo == null) {
            Logger.info(TAG, "getWifiConnectionStatus failed: wifi disconnect");
            return WifiConnectionEvent.newBuilder()
                    .setActionType(WifiConnectionEvent.ActionType.DISCONNECT)
                    .build();
        }
        WifiConnectionEvent.Builder wifiConnectionEventBuilder = WifiConnectionEvent.newBuilder();
        try {
            // Empty or null SSID/BSSID values become "" so the builder never receives null.
            String bssid = TextUtils.isEmpty(wifiInfo.getBSSID()) ? "" : wifiInfo.getBSSID();
            String ssid = TextUtils.isEmpty(wifiInfo.getSSID()) ? "" : wifiInfo.getSSID();
            wifiConnectionEventBuilder.setBssid(bssid)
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
            // The MAC address is added only with fine location granted. Without it the field keeps
            // the builder default.
            boolean hasLocationPermission = ContextCompat.checkSelfPermission(ContextUtil.getContext(),
                    "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
            if (hasLocationPermission) {
                wifiConnectionEventBuilder.setMacAddress(wifiInfo.getMacAddress());
            }
            Logger.info(TAG, "getWifiConnectionStatus() connected");
        } catch (Exception e) {
            // If any getter or setter in the chain throws, the fields set before it stay in the
            // builder. That partly filled CONNECT event is returned rather than a disconnect.
            Logger.warnWithThrowable(TAG, "getWifiInfo error ", e);
        }
        return wifiConnectionEventBuilder.build();
    }

    @Override
    public List<WifiConnectionEvent> getWifiScanList() {
        List<ScanResult> scanResults = WifiHelper.getWifiScanResults(ContextUtil.getContext());
        List<WifiConnectionEvent> result = new ArrayList<>();
        for (ScanResult scanResult : scanResults) {
            if (scanResult == null) {
                continue;
            }
            WifiConnectionEvent.Builder wifiConnectionEventBuilder = WifiConnectionEvent.newBuilder();
            String bssid = TextUtils.isEmpty(scanResult.BSSID) ? "" : scanResult.BSSID;
            String ssid = TextUtils.isEmpty(scanResult.SSID) ? "" : scanResult.SSID;
            //BSSID + SSID 标记Scan结果
            wifiConnectionEventBuilder.setSsid(ssid)
                    .setBssid(bssid)
                    .setActionType(WifiConnectionEvent.ActionType.CONNECT)
                    .setTimestamp(System.currentTimeMillis())
                    .setFrequency(scanResult.frequency)
                    .setHasSeen(getHasSeenAboutWifi())
                    .setSignalStrength(scanResult.level)
                    .setSignalLevel(WifiHelper.calculateSignalLevel(ContextUtil.getContext(), scanResult.level));
            result.add(wifiConnectionEventBuilder.build());
        }
        // Written after the loop, not before it. Moving it earlier would make every entry report a
        // hasSeen of about 0.
        lastWifiScanTime = System.currentTimeMillis();
        return result;
    }

    private int getHasSeenAboutWifi() {
        // Whole seconds since the previous scan, truncated by integer division. For example, a
        // previous scan at T and a call at T+90500 ms gives 90. The first scan gives 0.
        if (lastWifiScanTime <= 0) {
            Logger.info(TAG, "getHasSeenAboutWifi lastWifiScanTime <= 0");
            return 0;
        }
        int result = (int) ((System.currentTimeMillis() - lastWifiScanTime) / 1000);
        Logger.info(TAG, "getHasSeenAboutWifi hasSeen = " + result);
        return result;
    }

    @Override
    public void getBaseStationConnectionStatus(IGetDataCallback<BaseStationConnectionEvent> callback) {
        if (!PermissionUtils.hasAnyOnePermission(
                new String[]{"android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                })) {
            Logger.info(TAG, "getBaseStationConnectionEvent but no permission");
            if (callback != null) {
                callback.onSuccess(null);
            }
            return;
        }
        TelephonyManager telephonyManager = (TelephonyManager) ContextUtil.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Posts each command to the main looper through a new Handler, so onCellInfo and the
        // callback run on the main thread, not on the caller's thread.
        Executor executor = new Executor() {
            @Override
            public void execute(Runnable command) {
                new Handler(ContextUtil.getContext().getMainLooper()).post(command);
            }
        };
        // requestCellInfoUpdate needs ACCESS_FINE_LOCATION, so a device with only coarse location
        // passes the first gate but stops here with a null result.
        if (ContextCompat.checkSelfPermission(ContextUtil.getContext(), "android.permission.ACCESS_FINE_LOCATION")
                != PackageManager.PERMISSION_GRANTED) {
            Logger.info(TAG, "getBaseStationConnectionEvent ACCESS_FINE_LOCATION no permission");
            if (callback != null) {
                callback.onSuccess(null);
            }
            return;
        }
        telephonyManager.requestCellInfoUpdate(executor, new TelephonyManager.CellInfoCallback() {
            @Override
            public void onCellInfo(List<CellInfo> list) {
                // A null or empty cell list is reported as null. The timestamp is left alone, so
                // the next hasSeen still measures from the last non-empty delivery.
                if (CollectionUtils.isEmpty(list)) {
                    if (callback != null) {
                        Logger.info(TAG, "getBaseStationConnectionEvent allCellInfo empty");
                        callback.onSuccess(null);
                    }
                    return;
                }
                // Only the first entry is used; which cell comes first is up to the platform.
                CellInfo firstCellInfo = list.get(0);
                LocalCellInfo cellInfo = LocalCellInfo.Companion.newInstance(firstCellInfo);
                Int32Value signalStrength = Int32Value.newBuilder()
                        .setValue(cellInfo.getSignalStrength())
                        .build();
                BaseStationConnectionEvent result = BaseStationConnectionEvent.newBuilder()
                        .setTimestamp(cellInfo.getTime())
                        .setActionType(BaseStationConnectionEvent.ActionType.CONNECT)
                        .setMobileCountryCode(cellInfo.getMcc())
                        .setMobileNetworkCode(cellInfo.getMnc())
                        .setLocationAreaCode(String.valueOf(cellInfo.getLac()))
                        .setCellId(String.valueOf(cellInfo.getCid()))
                        .setSignalStrength(signalStrength)
                        .setHasSeen(getHasSeenAboutBaseStation())
                        .build();
                if (callback != null) {
                    callback.onSuccess(result);
                }
                // Set after the event is built, so the hasSeen just sent is the gap to the
                // previous delivery, not zero.
                lastBaseStationScanTime =  System.currentTimeMillis();
            }
        });
    }

    private int getHasSeenAboutBaseStation() {
        // Same seconds arithmetic as getHasSeenAboutWifi, based on the last successful cell
        // callback.
        if (lastBaseStationScanTime <= 0) {
            Logger.info(TAG, "getHasSeenAboutBaseStation lastBaseStationScanTime <= 0");
            return 0;
        }
        int result = (int) ((System.currentTimeMillis() - lastBaseStationScanTime) / 1000);
        Logger.info(TAG, "getHasSeenAboutBaseStation hasSeen = " + result);
        return result;
    }

    @Override
    public BaseStationConnectionEvent getBaseStationConnectionStatus() {
        CellInfo firstCellInfo = WifiUtils.getCellInfo(ContextUtil.getContext());
        if (firstCellInfo == null) {
            Logger.info(TAG, "getBaseStationConnectionEvent cellInfo is null");
            return null;
        }
        LocalCellInfo cellInfo = LocalCellInfo.Companion.newInstance(firstCellInfo);
        Int32Value signalStrength = Int32Value.newBuilder()
                .setValue(cellInfo.getSignalStrength())
                .build();
        return BaseStationConnectionEvent.newBuilder()
                .setTimestamp(cellInfo.getTime())
                .setActionType(BaseStationConnectionEvent.ActionType.CONNECT)
                .setMobileCountryCode(cellInfo.getMcc())
                .setMobileNetworkCode(cellInfo.getMnc())
                .setLocationAreaCode(String.valueOf(cellInfo.getLac()))
                .setCellId(String.valueOf(cellInfo.getCid()))
                .setSignalStrength(signalStrength)
                .build();
    }

    @Override
    public String getRootPath() {
        return rootPath;
    }

    @Override
    public void oneTrackRecord(String pkgName, String sessionId, Map<String, Object> params) {
        if (TextUtils.isEmpty(pkgName) || TextUtils.isEmpty(sessionId) || params == null || params.size() == 0) {
            Logger.warn(TAG, "oneTrackRecord invalid params !");
            return;
        }
        TrackEvents.trackWithTip(pkgName, sessionId, params);
    }

    @Override
    public boolean isLoggable(int level) {
        return Logger.isLoggable("ZalneZaEngine_Soulmate", level);
    }

    @Override
    public void logD(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        String tag = "ZalneZaEngine_Soulmate";
        Log.getFileLogger(ContextUtil.getContext()).debug(tag, message);
    }

    @Override
    public void logI(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        String tag = "ZalneZaEngine_Soulmate";
        Log.getFileLogger(ContextUtil.getContext()).info(tag, message);
    }

    @Override
    public void logW(String message, Throwable e) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        String tag = "ZalneZaEngine_Soulmate";
        Log.getFileLogger(ContextUtil.getContext()).warn(tag, message, e);
        CommonExceptionReporter.INSTANCE.reportException(e, "error", tag, message);
    }

    @Override
    public void logE(String message, Throwable e) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        String tag = "ZalneZaEngine_Soulmate";
        Log.getFileLogger(ContextUtil.getContext()).error(tag, message, e);
        CommonExceptionReporter.INSTANCE.reportException(e, "error", tag, message);
    }

    @Override
    public List<EventMessage> getEventsFromCached(String topic, long beginTime, long endTime,
            Optional<EventMessage.EventCase> eventCase) {
        return new ArrayList<>();
    }

    @Override
    public List<MessageRecord> filterMessageRecordByPrefix(String topicPrefix) {
        return MessageRecordRepository.Companion.getInstance().queryAllByTopicPrefix(topicPrefix)
                .stream()
                .map(LocalMessageRecord::getMessageRecord)
                .collect(Collectors.toList());
    }

    @Override
    public void replaceIntention(IntentionInfo intentionInfo, boolean fromNet) {
        intentionInfo.setFromNet(fromNet);
        deleteIntentionByTopic(intentionInfo.getTopicName());
        AppDatabase.getInstance().getIntentionInfoDao().insert(intentionInfo);
    }

    @Override
    public void replaceIntentionList(List<IntentionInfo> list, boolean fromNet) {
        if (CollectionUtils.isEmpty(list)) {
            Logger.info(TAG, "replaceIntentionList intentList is empty");
            return;
        }
        deleteIntentionByTopic(list.get(0).getTopicName());
        List<IntentionInfo> result = list.stream().peek(intentionInfo -> intentionInfo.setFromNet(fromNet))
                .collect(Collectors.toList());
        Logger.info(TAG, "replaceIntentionList result = " + result);
        AppDatabase.getInstance().getIntentionInfoDao().insertAll(result);
    }

    @Override
    public List<IntentionInfo> queryByTopicName(String topicName) {
        List<IntentionInfo> result = AppDatabase.getInstance().getIntentionInfoDao().queryByTopicName(topicName);
        return CollectionUtils.isEmpty(result)
                ? new ArrayList<>() : result;
    }

    @Override
    public void deleteIntentionByTopic(String topicName) {
        AppDatabase.getInstance().getIntentionInfoDao().deleteIntentionByTopic(topicName);
    }

    @Override
    public void replaceIntentionFromNet(List<IntentionInfo> list) {
        AppDatabase.getInstance().getIntentionInfoDao().replaceNetIntentionInfos(list);
    }

    @Override
    public List<IntentionInfo> queryAllLocalIntentions() {
        List<IntentionInfo> result = AppDatabase.getInstance().getIntentionInfoDao().queryAll();
        return CollectionUtils.isEmpty(result) ? new ArrayList<>() : result;
    }

    @Override
    public void notifyMessageService(EventMessage eventMessage, NativeRequestParam nativeRequestParam, List<IntentionInfo> list, UnitePullType unitePullType) {
        Logger.info(TAG, "notifyMessageService traceId = " + eventMessage.getTraceId());
        SoulmateSdk.getInstance().notifyMessageService(eventMessage, nativeRequestParam, list, unitePullType);
    }

    @Override
    public String getTravelInfo() {
        // blockingFirst waits on the caller's thread for the repository's first emission. Any
        // error, including an empty stream, is logged and swallowed.
        try {
            TravelResponseEntity travelResponseEntity =
                    UserInfoRepository.Companion.getInstance()
                            .getUserTravel(DeviceUtils.getDeviceId(ContextUtil.getContext()))
                            .blockingFirst();
            if (travelResponseEntity != null) {
                travelResponseEntity.getData();
            }
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "getTravelInfo error", e);
        }

        return "";
    }

    @Override
    public List<WidgetUserAction> queryWidgetUserActions(long beginTimestamp, long endTimestamp) {
        List<WidgetUserAction> widgetUserActions =
                AppDatabase.getInstance().getWidgetUserActionDao().queryAll(beginTimestamp, endTimestamp);
        Logger.info(TAG, "queryWidgetUserActions result = " + widgetUserActions.size());
        return widgetUserActions;
    }

    @Override
    public List<EventMessage> querySoulmateCacheEvents(long beginTimestamp, long endTimestamp, int max) {
        if (beginTimestamp <= 0 || endTimestamp <= 0) {
            Logger.error(TAG, "querySoulmateCacheEvents failed beginTime = " + beginTimestamp + ", endTime = " + endTimestamp);
            return new ArrayList<>();
        } else if (beginTimestamp > endTimestamp) {
            Logger.error(TAG, "querySoulmateCacheEvents failed beginTime[" + beginTimestamp + "] > endTime[" + endTimestamp + "]");
            return new ArrayList<>();
        } else {
            List<SoulmateCacheEvent> result =
                    AppDatabase.getInstance().getSoulmateCacheEventDao().queryByPeriod(beginTimestamp, endTimestamp, max);
            if (CollectionUtils.isEmpty(result)) {
                Logger.error(TAG, "querySoulmateCacheEvents result is empty");
                return new ArrayList<>();
            }

            List<EventMessage> eventMessages = new ArrayList<>();
            for (SoulmateCacheEvent event : result) {
                if (event == null) {
                    continue;
                }
                // Each cached row holds an EventMessage in protobuf JSON form, which
                // toEventMessage parses back.
                String eventProto = event.getEvent();
                if (TextUtils.isEmpty(eventProto)) {
                    Logger.info(TAG, "querySoulmateCacheEvents eventProto is empty");
                    continue;
                }

                EventMessage eventMsg = toEventMessage(eventProto);
                if (eventMsg == null) {
                    Logger.info(TAG, "querySoulmateCacheEvents eventMsg is null");
                    continue;
                }

                eventMessages.add(eventMsg);
            }

            return eventMessages;
        }
    }

    public static EventMessage toEventMessage(String eventsString) {
        // Merges protobuf JSON text into a new EventMessage builder using ProtoUtils' parser. A
        // parse error is logged and returns null. Other runtime exceptions are not caught here.
        try {
            EventMessage.Builder builder = EventMessage.newBuilder();
            ProtoUtils.getJsonFormatParser().merge(eventsString, builder);
            return builder.build();
        } catch (InvalidProtocolBufferException e) {
            Logger.errorWithThrowable(TAG, "toEventMessage failed", e);
            return null;
        }
    }

    private void setLocationInfoTrackSuccess(EntityClassLocationInfo info, String provider, String type) {
        // Marks the record successful, sets the caller, location type and provider, and sends it
        // right away. Each call sends one event.
        info.setStatus(OtConstants.VALUE_STATUS_SUCCESS);
        info.setCaller(OtConstants.VALUE_SOULMATE);
        info.setLocation_type(type);
        info.setProvider_type(provider);
        TrackEvents.trackExecuteEvent(info);
    }

    private void setLocationInfoTrackFail(EntityClassLocationInfo info, String failMsg, String type) {
        // Same as the success path, but records the failure text in place of a provider.
        info.setStatus(OtConstants.VALUE_STATUS_ERROR);
        info.setCaller(OtConstants.VALUE_SOULMATE);
        info.setError_content(failMsg);
        info.setLocation_type(type);
        TrackEvents.trackExecuteEvent(info);
    }

    @Override
    public File getModelDir(String modelName) {
        File modelDir = AppModuleSingletonEntryPoint.get().provideMlModelStore().getNewestModelDir(modelName);
        if (modelDir != null && modelDir.exists() && modelDir.isDirectory()) {
            return modelDir;
        }
        return null;
    }

    @Override
    public List<LocalDataEntity> queryLocalData(String modelName, int page, int size) {
        return SoulmateLocalDataProvider.queryLocalData(
                SoulmateLocalDataProvider.createLocalDataRepository(modelName), page, size);
    }

    @Override
    public List<LocalDataEntity> queryLocalDataByTimestamp(String modelName, long startTimestamp, long endTimestamp, int page, int size) {
        return SoulmateLocalDataProvider.queryLocalDataByTimestamp(
                SoulmateLocalDataProvider.createLocalDataRepository(modelName),
                startTimestamp, endTimestamp, page, size
        );
    }

    @Override
    public void insertLocalData(String modelName, List<LocalDataEntity> entities) {
        SoulmateLocalDataProvider.insert(
                SoulmateLocalDataProvider.createLocalDataRepository(modelName), entities);
    }

    @Override
    public void deleteLocalData(String modelName, int remainingSize) {
        SoulmateLocalDataProvider.deleteOldLocalData(
                SoulmateLocalDataProvider.createLocalDataRepository(modelName), remainingSize);
    }

    @Override
    public int queryLocalDataCount(String modelName) {
        return SoulmateLocalDataProvider.count(SoulmateLocalDataProvider.createLocalDataRepository(modelName));
    }

    @Override
    public int queryLocalDataCount(String modelName, long startTimestamp, long endTimestamp) {
        return SoulmateLocalDataProvider.count(
                SoulmateLocalDataProvider.createLocalDataRepository(modelName),
                startTimestamp, endTimestamp);
    }

    @Override
    public long queryMaxTimestamp(String modelName) {
        return SoulmateLocalDataProvider.queryMaxTimestamp(
                SoulmateLocalDataProvider.createLocalDataRepository(modelName));
    }

    @Override
    public long queryMinTimestamp(String modelName) {
        return SoulmateLocalDataProvider.queryMinTimestamp(
                SoulmateLocalDataProvider.createLocalDataRepository(modelName));
    }
}
