/*
 * Turns Bluetooth connect and disconnect events into car ENTER and LEAVE travel events, and learns
 * whether the user commutes by car on weekdays. init and setCognitionConfig load a static
 * CommutingConfig that every method here reads. onEvent decides whether a device is a car, emits
 * the travel event, and appends it as one JSON line to a local file. On disconnect it also locates
 * the phone and stores a parking record. slowLearn later reads that file back, prunes old lines,
 * counts weekday commute-hour entries and writes the self-driving label.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.travel;

import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.AbstractCognitron;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ActiveLocatingResult;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.BluetoothConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocatingInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.POIDesc;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.SlowLearnConfig;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.TravelEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.SoulmateNativeEngineHelper;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.SoulmateServerProxy;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.LocatingManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.label.LocalLabel;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.model.AddressData;
import com.xiaomi.ai.recommender.framework.soulmate.utils.DateUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.FileUtils;
import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.soulmate.utils.OneTrackUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.SoulmateMMKVUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.StrUtils;

import com.xiaomi.aireco.utils.ContextUtil;

import app.lunar.Pair2;

import org.apache.commons.collections.CollectionUtils;

import org.apache.commons.lang.exception.ExceptionUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import lombok.Data;
import lombok.EqualsAndHashCode;

import com.google.protobuf.util.JsonFormat;

import org.apache.commons.lang3.StringUtils;

public class TravelCognition extends AbstractCognitron<Boolean> {
    /**
     * Holds one compact JSON EventMessage per line; onEvent appends lines and slowLearn rewrites
     * the file with only the events inside the history window.
     */
    private static final String BLUETOOTH_CONNECTION_EVENT_FILE_NAME =
            "bluetooth_connection_event.json";
    private static final String CONFIG_KEY = "travel_cognition_conf";
    private static final String LABEL_NAME = "personalInfo.behavior_info.travel.commute_mode_selfdriving";
    public static final String LATEST_PARKING_STATUS_KEY =
            "personalInfo.behavior_info.travel.latest_parking_status";
    private static final String LOCATING_REASON = "travel_cognition";
    private static final String NONE_WORK_DAY = "NoneWorkDay";
    /**
     * 90 * 24 * 3600 = 7,776,000 seconds; used both for caching the config JSON and for the write
     * that clears the parking record on connect.
     */
    private static final int TTL_SECOND = 90 * 24 * 3600; // 保持 90 天忽略 config 配置
    private static final String WORK_DAY = "WorkDay";

    /**
     * AudioVideo - Video minor device classes: bit 2-7
     * Car Audio
     **/
    public static Set<String> CAR_BLUETOOTH_TYPES = Sets.newHashSet("CAR_AUDIO", "AUDIO_VIDEO_CAR_AUDIO", "AUDIO_VIDEO_HANDSFREE");

    /**
     * Static, so a config loaded by init or setCognitionConfig on any instance replaces it for all
     * instances and for the static buildParkingStatus.
     */
    private static CommutingConfig config = new CommutingConfig();
    private SoulmateServerProxy soulmateServerProxy;

    /**
     * Always returns a ParkingStatus carrying the event timestamp; coordinates and address are
     * filled only as far as locating and the POI lookup succeed, so a total failure yields zero
     * coordinates and a null address.
     */
    public static ParkingStatus buildParkingStatus(String logTag, EventMessage eventMessage, SoulmateServerProxy soulmateServerProxy) {
        ParkingStatus parkingStatus = new ParkingStatus();
        LogUtil.info("{} Getting active locating with network for parking status.", logTag);
        // Blocks for up to locatingTimeoutInSeconds waiting for a network fix, so the disconnect
        // handler that calls this can stall for that long.
        LocatingInfo locatingInfo = LocatingManager.getActiveLocatingInfo(logTag, ActiveLocatingResult.ActiveLocatingMode.NETWORK,
                config.locatingTimeoutInSeconds, false, LOCATING_REASON);

        if (locatingInfo != null) {
            parkingStatus.setLongitude(locatingInfo.getLongitude());
            parkingStatus.setLatitude(locatingInfo.getLatitude());
        } else {
            LogUtil.error("{} Failed to get active locating with network, getting null", logTag);
        }

        // Zero latitude or longitude counts as no fix; because the fields default to 0d, a null
        // locatingInfo also ends up here and the POI lookup is skipped.
        if (parkingStatus.getLatitude() == 0 || parkingStatus.getLongitude() == 0) {
            LogUtil.error("{} not get active locating with network for no coords", logTag);
        } else {
            // The lambda wraps any checked exception in RuntimeException so it fits the supplier;
            // maxRetryQueryPoiDesc (default 3) is passed as the retry limit.
            POIDesc poiDesc =
                    SoulmateNativeEngineHelper.withRetry(logTag, "get_poi_desc",
                            () -> {
                                try {
                                    return soulmateServerProxy.queryPoiDesc(logTag, parkingStatus.getLongitude(), parkingStatus.getLatitude());
                                } catch (Exception e) {
                                    throw new RuntimeException(e);
                                }

                            }, config.maxRetryQueryPoiDesc);

            if (poiDesc != null) {
                // The POI service's GCJ-02 coordinates are kept apart from the raw fix, so the
                // record holds both coordinate systems.
                parkingStatus.setLatitudeInGCJ02(poiDesc.getLatitude());
                parkingStatus.setLongitudeInGCJ02(poiDesc.getLongitude());
                AddressData addressData = new AddressData();
                addressData.setDescription(poiDesc.getDescription());
                addressData.setFormatted(poiDesc.getFormatted());
                addressData.setProvince(poiDesc.getAddress().getProvince());
                addressData.setCity(poiDesc.getAddress().getCity());
                addressData.setDistrict(poiDesc.getAddress().getDistrict());
                addressData.setTownship(poiDesc.getAddress().getTownship());
                parkingStatus.setAddress(addressData);
                parkingStatus.setStatus(String.valueOf(poiDesc.getStatus()));
                parkingStatus.setMessage(poiDesc.getMessage());
            } else {
                LogUtil.errorEncryptStr(new int[]{1}, "{} did not get valid poi desc for {}", logTag,
                        parkingStatus);
            }
        }
        // The timestamp comes from the Bluetooth event, not from when the fix was taken.
        parkingStatus.setTimestamp(eventMessage.getTimestamp());
        return parkingStatus;
    }

    /**
     * Bounds are minutes of the day and both ends are inclusive; with the default [420, 600]
     * (07:00 to 10:00), 08:30 gives 510 and is accepted, while 10:01 gives 601 and is rejected.
     * commutingTime needs at least two entries.
     */
    private boolean isCommutingTime(int minuteOfDay) {
        int leftBound = config.getCommutingTime().get(0);
        int rightBound = config.getCommutingTime().get(1);
        return minuteOfDay >= leftBound && minuteOfDay <= rightBound;
    }

    /**
     * Returns null when the store is null, the key is absent or the stored value is null; the
     * connect branch of onEvent writes null, so a read right after getting into the car gives
     * null.
     */
    public static ParkingStatus readParkingStatus(LocalKvStore store) {
        if (store == null || !store.exist(LATEST_PARKING_STATUS_KEY)) {
            return null;
        }
        String json = store.get(LATEST_PARKING_STATUS_KEY);
        if (json == null) {
            return null;
        } else {
            return GsonHolder.defaultGson.fromJson(json, ParkingStatus.class);
        }
    }

    /**
     * 基于蓝牙设备名字识别车机蓝牙，并根据连接或断开更新上下车标签
     */
    private void recognizeByBluetoothName(String logTag, EventMessage eventMessage, ClientProxy clientProxy) {
        // Only reached for devices whose type is not one of the car classes; such a device
        // produces no travel event here, only a label update.
        if (!TravelUtils.checkAndUpdateCarBluetooth(logTag, eventMessage, localKvStore, clientProxy)) {
            LogUtil.info("{} bluetooth: {} is not a car bluetooth",
                    logTag,
                    eventMessage.getBluetoothConnectionEvent().getBluetoothName());
            return;
        }
        BluetoothConnectionEvent.ActionType actionType =
                eventMessage.getBluetoothConnectionEvent().getActionType();
        LogUtil.info("{} is car bluetooth event, actionType: {}", logTag, actionType);
        // Action types other than CONNECT and DISCONNECT leave the label unchanged.
        if (actionType == BluetoothConnectionEvent.ActionType.CONNECT) {
            TravelUtils.updateLabel(logTag, "已上车", "BT_NAME", eventMessage.getTimestamp(), localKvStore);
        } else {
            if (actionType == BluetoothConnectionEvent.ActionType.DISCONNECT) {
                TravelUtils.updateLabel(logTag, "已下车", "BT_NAME", eventMessage.getTimestamp(), localKvStore);
            }
        }
    }

    @Override
    public void init(String logTag, ClientProxy clientProxy, LocalKvStore localKvStore) {
        super.init(logTag, clientProxy, localKvStore);
        // The server proxy built here is what the disconnect branch hands to buildParkingStatus
        // for POI lookups.
        this.soulmateServerProxy = new SoulmateServerProxy(clientProxy);
        // 从 kv 中获取 config
        String cachedConfig = localKvStore.get(CONFIG_KEY);
        // A cached config that fails to parse is reported and replaced by defaults, so init
        // carries on instead of failing.
        if (StringUtils.isNotEmpty(cachedConfig)) {
            LogUtil.info("get travel config from cache:{}", cachedConfig);
            try {
                config = GsonHolder.defaultGson.fromJson(cachedConfig,
                        CommutingConfig.class);
            } catch (Exception e) {
                config = new CommutingConfig();
                LogUtil.error("TravelCognition init config from cache error", e);
                OneTrackUtils.trackGeneralError(logTag, e.getClass().getSimpleName(), ExceptionUtils.getStackTrace(e),
                        TravelCognition.class.getSimpleName(), "init", "json");
            }
        } else {
            // 直接使用默认配置
            config = new CommutingConfig();
        }
    }

    @Override
    public EventMessage onEvent(String logTag, EventMessage eventMessage) {

        // Only Bluetooth connection events are handled; every other event case falls through and
        // returns null.
        switch (eventMessage.getEventCase()) {
            case BLUETOOTH_CONNECTION_EVENT: {
                // 检查识别状态
                TravelUtils.checkRecognizedCarBt(logTag, localKvStore, clientProxy);

                String btName = eventMessage.getBluetoothConnectionEvent().getBluetoothName();
                // Upper-casing makes the match against CAR_BLUETOOTH_TYPES case-insensitive;
                // protobuf string getters return an empty string rather than null, so toUpperCase
                // is safe to call.
                String btType =
                        eventMessage.getBluetoothConnectionEvent().getBluetoothType().toUpperCase();
                boolean isCarBt = CAR_BLUETOOTH_TYPES.contains(btType);
                if (!isCarBt) {
                    recognizeByBluetoothName(logTag, eventMessage, clientProxy);
                }

                String btMacAddress = eventMessage.getBluetoothConnectionEvent().getMacAddress();
                boolean isRecognizedCarBt = TravelUtils.hasRecognized(btName, btMacAddress, localKvStore);
                // A device recognized by name or MAC only counts as a car when useBtName is on,
                // and its default is false.
                boolean hasRecognizedCarBt = config.useBtName && isRecognizedCarBt;

                boolean isConnect = eventMessage.getBluetoothConnectionEvent().getActionType() == BluetoothConnectionEvent.ActionType.CONNECT;
                boolean isDisconnect = eventMessage.getBluetoothConnectionEvent().getActionType() == BluetoothConnectionEvent.ActionType.DISCONNECT;

                // Passes when the blacklist is empty or does not hold this MAC, so an empty
                // blacklist lets every device through.
                boolean isNotBlackMacAddress = !CollectionUtils.isNotEmpty(config.blackMacAddressSet) ||
                        !config.blackMacAddressSet.contains(btMacAddress);

                // Recorded with the label, for example "false:true:true" for a device that only
                // matched as a recognized car Bluetooth.
                String debugMsg = isCarBt + ":" + config.useBtName + ":" + isRecognizedCarBt;

                // Needs a connect action, a car type or an enabled name match, and a MAC that is
                // not blacklisted; failing any of these gives no output event.
                if (isConnect && (isCarBt || hasRecognizedCarBt) && isNotBlackMacAddress) {
                    // 上车
                    EventMessage outEvent = EventMessage.newBuilder()
                            .setTraceId(eventMessage.getEventId())
                            .setTimestamp(eventMessage.getTimestamp())
                            .setTravelEvent(TravelEvent.newBuilder()
                                    .setCommuteMode(TravelEvent.CommuteMode.CAR)
                                    .setActionType(TravelEvent.ActionType.ENTER)
                                    .build())
                            .build();
                    // 清除最近一次的停车状态
                    localKvStore.set(LATEST_PARKING_STATUS_KEY, null, TTL_SECOND);

                    TravelUtils.updateLabel(logTag, "已上车", debugMsg, eventMessage.getTimestamp(), localKvStore);

                    try {
                        // Waits at most 100 ms for the append; a timeout or write failure is only
                        // logged and the event is still returned. slowLearn drops empty lines when
                        // it reads the file back.
                        FileUtils.appendLineToFile(logTag, BLUETOOTH_CONNECTION_EVENT_FILE_NAME, Lists.newArrayList(
                                JsonFormat.printer().omittingInsignificantWhitespace().print(outEvent) + "\n")).get(100, TimeUnit.MILLISECONDS);
                    } catch (Exception e) {
                        LogUtil.error("{} failed to write event message!", logTag, e);
                    }

                    return outEvent;
                } else if (isDisconnect && (isCarBt || hasRecognizedCarBt) && isNotBlackMacAddress) {
                    LogUtil.info("{} got car disconnect event, trying to get parking status.", logTag);
                    EventMessage outEvent = EventMessage.newBuilder()
                            .setTraceId(eventMessage.getEventId())
                            .setTimestamp(eventMessage.getTimestamp())
                            .setTravelEvent(TravelEvent.newBuilder()
                                    .setCommuteMode(TravelEvent.CommuteMode.CAR)
                                    .setActionType(TravelEvent.ActionType.LEAVE)
                                    .build())
                            .build();

                    // Locating and the POI retries run synchronously inside the event handler
                    // before the LEAVE event is returned.
                    ParkingStatus parkingStatus = buildParkingStatus(logTag, eventMessage, soulmateServerProxy);
                    String parkingStatusJson =
                            GsonHolder.defaultGson.toJson(parkingStatus);
                    LogUtil.infoEncryptStr(new int[]{1}, "{} got parking status: {}", logTag,
                            parkingStatusJson);

                    // The kv copy expires after maxTTLForParkingStatus (default 604,800 s, seven
                    // days), while the MMKV copy is written with no expiry.
                    localKvStore.set(LATEST_PARKING_STATUS_KEY, parkingStatusJson,
                            config.getMaxTTLForParkingStatus());

                    LogUtil.info("{} writing parking status to mmkv.", logTag);
                    SoulmateMMKVUtils.setString(ContextUtil.getContext(),
                            LATEST_PARKING_STATUS_KEY, parkingStatusJson);
                    TravelUtils.updateLabel(logTag, "已下车", debugMsg, eventMessage.getTimestamp(), localKvStore);
                    try {
                        FileUtils.appendLineToFile(logTag, BLUETOOTH_CONNECTION_EVENT_FILE_NAME, Lists.newArrayList(
                                JsonFormat.printer().omittingInsignificantWhitespace().print(outEvent) + "\n")).get(100, TimeUnit.MILLISECONDS);
                    } catch (Exception e) {
                        LogUtil.error("{} failed to write event message!", logTag, e);
                    }
                    return outEvent;
                }
            }
            break;

            default:
                break;
        }
        // Reached by non-Bluetooth events and by Bluetooth events that fail the car or blacklist
        // checks.
        return null;
    }

    @Override
    public void setCognitionConfig(String logTag, SlowLearnConfig cognitionConfig) {
        super.setCognitionConfig(logTag, cognitionConfig);
        if (cognitionConfig == null) {
            LogUtil.error("cognitionConfig is null, no need to set!");
            return;
        }
        LogUtil.debugEncryptStr(new int[]{1}, "{} setCognitionConfig, clientSdkConfig: {}", logTag,
                StrUtils.subStr(
                        GsonHolder.defaultGson.toJson(cognitionConfig.getClientSdkConfig()), 500));
        Map<String, String> config1 = cognitionConfig.getClientSdkConfig();
        Arrays.stream(new String[]{CONFIG_KEY})
                .forEach(key -> {
                    if (config1.containsKey(key)) {
                        // Unlike init, a parse error here is not caught and propagates to the
                        // caller.
                        TravelCognition.config =
                                GsonHolder.defaultGson.fromJson(config1.get(key), CommutingConfig.class);
                        LogUtil.info("{} set config key:{}, config content: {}", logTag, key, GsonHolder.defaultGson.toJson(config));

                        localKvStore.set(key, config1.get(key), TTL_SECOND);
                    } else {
                        LogUtil.info("{} config does not contains key:{}, set to default: {}", logTag, key, GsonHolder.defaultGson.toJson(config));
                    }
                });

    }

    @Override
    public void slowLearn(String logTag, NativeRequestParam nativeRequestParam) {
        String recognitionTag = logTag + "_travel_recognition";
        LogUtil.info("{} start slowLearn.", recognitionTag);
        TravelUtils.uploadAccelerometerData(logTag, clientProxy, localKvStore, config);
        TravelUtils.pullBrandBTPattern(recognitionTag, clientProxy, localKvStore);
        TravelUtils.uploadRecognizedBtData(logTag, localKvStore);

        CompletableFuture<Optional<List<String>>> completableFuture =
                FileUtils.readLinesFromFile(recognitionTag, BLUETOOTH_CONNECTION_EVENT_FILE_NAME, "\n");

        List<String> events = null;
        try {
            // Waits up to 500 ms for the read; a timeout or an empty result leaves events null, so
            // the method returns early.
            Optional<List<String>> readEvents = completableFuture.get(500, TimeUnit.MILLISECONDS);
            if (readEvents.isPresent()) {
                events =
                        readEvents.get().stream().filter(StringUtils::isNotEmpty).collect(Collectors.toList());
            } else {
                LogUtil.warn("{} read empty bluetooth connection events!", recognitionTag);
            }
        } catch (Exception e) {
            LogUtil.error("{} failed to read bluetooth connection events file!", recognitionTag, e);
        }

        if (CollectionUtils.isEmpty(events)) {
            return;
        }

        long currentTimestamp = System.currentTimeMillis();
        // With the default histDays of 14 the window starts 14 * 24 * 3600 * 1000 = 1,209,600,000
        // ms before now.
        long histTimestamp =
                currentTimestamp - config.getHistDays() * 24 * 3600 * 1000L;

        // 0. 解析并清洗无效事件
        List<EventMessage> eventMessages =
                events.stream()
                        .map(e -> {
                            EventMessage.Builder eventMsgBuilder = EventMessage.newBuilder();
                            try {
                                // A line that fails to parse still yields whatever the builder
                                // holds; with no timestamp merged its timestamp is 0 and the
                                // window filter drops it.
                                ProtoUtils.getJsonFormatParser().merge(e, eventMsgBuilder);
                            } catch (InvalidProtocolBufferException ex) {
                                LogUtil.error("{} failed to parse event: {}.", recognitionTag,
                                        e, ex);
                            }
                            return eventMsgBuilder.build();
                        })
                        .filter(ev -> {
                            long ts = ev.getTimestamp();
                            // The window is inclusive at both ends, so events older than histDays
                            // and events stamped in the future are both dropped.
                            return ts >= histTimestamp && ts <= currentTimestamp;
                        })
                        .collect(Collectors.toList());

        LogUtil.info("{} validity events size: {}", recognitionTag, eventMessages.size());

        // 将干净数据塞回文件
        FileUtils.safeWrite(recognitionTag, BLUETOOTH_CONNECTION_EVENT_FILE_NAME,
                String.join("\n", eventMessages.stream().map(msg -> {
                    try {
                        return JsonFormat.printer().omittingInsignificantWhitespace().print(msg);
                    } catch (InvalidProtocolBufferException e) {
                        LogUtil.error("{} failed to print event msg: {}.", recognitionTag, msg);
                    }
                    return "";
                }).filter(StringUtils::isNotEmpty).collect(Collectors.toList())));

        // 1. 统计工作日通勤时段的 ENTER 事件，并与最近 N 个工作日取交集
        Set<Integer> totalOkDays = IntStream.iterate(0, delta -> delta + 1)
                .mapToObj(delta -> {
                    Calendar calendar = DateUtils.getByOffset(System.currentTimeMillis(), -delta);
                    return Pair2.of(
                            calendar.get(Calendar.DAY_OF_YEAR),
                            getWorkDayType(calendar.get(Calendar.DAY_OF_WEEK))
                    );
                })
                .filter(dayWithType -> StringUtils.equals(dayWithType.getRight(), WORK_DAY))
                .map(Pair2::getLeft)
                .limit(config.recentNDays)
                .collect(Collectors.toSet());

        // A weekday with several ENTER events in the commute window counts once, because only its
        // day-of-year goes into the set.
        Set<Integer> commuteDays =
                eventMessages.stream()
                        .filter(eventMessage -> eventMessage.getTravelEvent().getActionType() == TravelEvent.ActionType.ENTER)
                        .filter(eventMessage -> {
                            Calendar calendar = DateUtils.getCalendar(eventMessage.getTimestamp());
                            int hour = calendar.get(Calendar.HOUR_OF_DAY);
                            int minute = calendar.get(Calendar.MINUTE);
                            return StringUtils.equals(getWorkDayType(calendar.get(Calendar.DAY_OF_WEEK)), WORK_DAY) &&
                                    isCommutingTime(hour * 60 + minute);
                        })
                        .map(eventMessage -> DateUtils.getCalendar(eventMessage.getTimestamp()).get(Calendar.DAY_OF_YEAR))
                        .collect(Collectors.toSet());

        // The recent weekdays that had at least one commute-hour car entry.
        Set<Integer> recentOkDays =
                Sets.intersection(commuteDays, totalOkDays);

        LogUtil.info("{} event stats details: {}", recognitionTag,
                GsonHolder.defaultGson.toJson(commuteDays));

        SelfDrivingCommuteModeLabel label = new SelfDrivingCommuteModeLabel();
        label.setName(LABEL_NAME);
        label.setUpdateTimestamp(System.currentTimeMillis());
        // The default recentNDays of 3 gives 259,200 s; a zero or negative value falls back to
        // seven days, 604,800 s.
        label.setTtlSecond(config.getRecentNDays() * 24 * 3600 > 0 ?
                config.getRecentNDays() * 24 * 3600 :
                7 * 24 * 3600);
        label.putDebug("config", GsonHolder.defaultGson.toJson(config));
        label.putDebug("total_cnt", String.valueOf(commuteDays.size()));
        label.putDebug("recent_cnt", String.valueOf(recentOkDays.size()));
        // With defaults, car entries on at least 3 distinct weekdays within 14 days, at least one
        // of them among the last 3 weekdays, give true; otherwise the flag keeps its default of
        // false.
        if (commuteDays.size() >= config.getThreshold() && recentOkDays.size() >= config.getRecentNDaysThreshold()) {
            label.setSelfDriving(true);
        }

        String labelValue = label.toString();

        // 写本地 KV
        LogUtil.info("{} label: {} learned value: {}.", recognitionTag, LABEL_NAME, labelValue);
        // The learned label overwrites the previous value each run and expires after the TTL set
        // above.
        localKvStore.set(LABEL_NAME, label.toString(), label.getTtlSecond());
        OneTrackUtils.newTrackLog()
                .tip("939.3.0.1.23226")
                .event("execute")
                .add("business_type", TravelCognition.class.getSimpleName())
                .add("label_name", LABEL_NAME)
                .add("task_type", "commute_mode_self_driving")
                .add("label_value", labelValue)
                .send();

    }

    /**
     * Calendar numbers Sunday as 1 through Saturday as 7, so only 2 to 6 (Monday to Friday) count
     * as work days; public holidays are not considered.
     */
    public static String getWorkDayType(int dayOfWeek) {
        if (dayOfWeek < Calendar.MONDAY || dayOfWeek > Calendar.FRIDAY) {
            return NONE_WORK_DAY;
        }
        return WORK_DAY;
    }

    public ParkingStatus getParkingStatus() {
        // Reads the kv copy, not the MMKV copy, so the result follows the kv TTL and the null
        // written on connect.
        return readParkingStatus(localKvStore);
    }

    @Override
    public Set<String> provideLabelNames() {
        // Both the learned label and the parking record key are exposed as label names.
        return Sets.newHashSet(
                LABEL_NAME,
                LATEST_PARKING_STATUS_KEY
        );
    }

    @EqualsAndHashCode
    @Data
    public static class CommutingConfig {
        /**
         * Inclusive commute window in minutes of the day, read by isCommutingTime; the default
         * covers 07:00 to 10:00.
         */
        private List<Integer> commutingTime = Lists.newArrayList(420, 600);
        /**
         * Days of Bluetooth events kept in the file and counted by slowLearn.
         */
        private int histDays = 14;
        /**
         * Minimum number of distinct weekday commute days in the history window.
         */
        private int threshold = 3;
        /**
         * Number of most recent weekdays that must contain at least recentNDaysThreshold commute
         * days; also sets the label TTL in days.
         */
        private int recentNDays = 3;
        private int recentNDaysThreshold = 1;
        private int locatingTimeoutInSeconds = 3;
        private int locatingMaxAccuracyInMeters = 1000;
        private int maxRetryQueryPoiDesc = 3;
        /**
         * 60 * 60 * 24 * 7 = 604,800 seconds of kv lifetime for a parking record.
         */
        private int maxTTLForParkingStatus = 60 * 60 * 24 * 7;
        /**
         * When true, devices matched by TravelUtils.hasRecognized also trigger ENTER and LEAVE
         * events.
         */
        private boolean useBtName = false;
        private Set<String> blackMacAddressSet = new HashSet<String>();
        private int statsDurationInSeconds = 30;
        private boolean collectAccelData = false;
        private boolean collectAccelDataV2 = false;
        private int maxReadLine = 10000;
    }

    @EqualsAndHashCode
    @Data
    public static class ParkingStatus {
        /**
         * Raw coordinates come from the network fix and the GCJ-02 ones from the POI service;
         * zeros mean the matching step did not succeed. The whole object is stored as JSON under
         * LATEST_PARKING_STATUS_KEY.
         */
        public AddressData address;
        public long timestamp;
        public double longitude = 0d;
        public double latitude = 0d;
        public double longitudeInGCJ02 = 0d;
        public double latitudeInGCJ02 = 0d;
        /**
         * The POI response status turned into a string with String.valueOf.
         */
        public String status;
        public String message;
    }

    public static class SelfDrivingCommuteModeLabel extends LocalLabel {
        /**
         * Carries the learned flag in the label JSON; fromJson reads a stored label back into this
         * type with Gson.
         */
        private boolean isSelfDriving;

        public static SelfDrivingCommuteModeLabel fromJson(String json) {
            return GsonHolder.defaultGson.fromJson(json, SelfDrivingCommuteModeLabel.class);
        }

        public boolean isSelfDriving() {
            return isSelfDriving;
        }

        public void setSelfDriving(boolean isSelfDriving) {
            this.isSelfDriving = isSelfDriving;
        }
    }
}
