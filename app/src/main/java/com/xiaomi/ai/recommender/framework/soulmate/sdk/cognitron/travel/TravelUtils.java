package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.travel;

import com.google.gson.reflect.TypeToken;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.BluetoothConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.label.LocalLabel;
import com.xiaomi.ai.recommender.framework.soulmate.utils.DateUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.FileUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.OneTrackUtils;

import app.json.GsonHolder;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import com.google.common.collect.Lists;

import lombok.Data;
import zalneza.app.HttpResponse;

/**
 * The travel cognitron's car-Bluetooth helpers: a device whose name matches one of the car brands'
 * Bluetooth name patterns (pulled from the server) is recognized as a car and registered with the
 * host; the on/off-car label; the slow-learning reports (accelerometer statistics, recognized
 * devices). Written from TravelCognition and StatsUtils, its callers.
 */
public class TravelUtils {
    public static final String CAR_STATUS_LABEL_NAME = "personalInfo.behavior_info.travel.car_status";
    static final String BRAND_BT_PATTERN_KEY = "travel_brand_bt_pattern";
    static final String RECOGNIZED_CAR_BT_KEY = "travel_recognized_car_bt";
    private static final int TTL_SECOND = 90 * 24 * 3600;
    private static final String ACCEL_FILE = "accel_data/accel_collect_%s/accel_collect_data.txt";
    private static final String TIP = "939.3.0.1.23226";

    /** One accelerometer line "millis, x, y, z" as the host's collector writes it. */
    @Data
    public static class Accel {
        private long timestamp;
        private double xAxis;
        private double yAxis;
        private double zAxis;

        static Accel parse(String line) {
            String[] parts = line.split(",");
            if (parts.length < 4) {
                return null;
            }
            try {
                Accel accel = new Accel();
                accel.setTimestamp(Long.parseLong(parts[0].trim()));
                accel.setXAxis(Double.parseDouble(parts[1].trim()));
                accel.setYAxis(Double.parseDouble(parts[2].trim()));
                accel.setZAxis(Double.parseDouble(parts[3].trim()));
                return accel;
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    public static class CarStatusLabel extends LocalLabel {
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /** Recognized car devices: MAC address to Bluetooth name. */
    static Map<String, String> readRecognized(LocalKvStore store) {
        String json = store.get(RECOGNIZED_CAR_BT_KEY);
        Map<String, String> map = json == null ? null
                : GsonHolder.defaultGson.fromJson(json, new TypeToken<Map<String, String>>() { }.getType());
        return map == null ? new HashMap<>() : map;
    }

    static List<String> readPatterns(LocalKvStore store) {
        String json = store.get(BRAND_BT_PATTERN_KEY);
        List<String> patterns = json == null ? null
                : GsonHolder.defaultGson.fromJson(json, new TypeToken<List<String>>() { }.getType());
        return patterns == null ? new ArrayList<>() : patterns;
    }

    static boolean matches(String btName, List<String> patterns) {
        return btName != null && patterns.stream()
                .anyMatch(p -> Pattern.compile(p, Pattern.CASE_INSENSITIVE).matcher(btName).find());
    }

    /**
     * True when the event's device name matches a car brand's pattern; a newly recognized device is
     * kept in the store and registered with the host.
     */
    public static boolean checkAndUpdateCarBluetooth(String logTag, EventMessage eventMessage, LocalKvStore store,
                                                     ClientProxy clientProxy) {
        BluetoothConnectionEvent event = eventMessage.getBluetoothConnectionEvent();
        if (!matches(event.getBluetoothName(), readPatterns(store))) {
            return false;
        }
        Map<String, String> recognized = readRecognized(store);
        if (!recognized.containsKey(event.getMacAddress())) {
            recognized.put(event.getMacAddress(), event.getBluetoothName());
            store.set(RECOGNIZED_CAR_BT_KEY, GsonHolder.defaultGson.toJson(recognized), TTL_SECOND);
            boolean registered = clientProxy.registerCarBluetooth(Lists.newArrayList(event.getMacAddress()));
            LogUtil.info("{} recognized car bluetooth by name, registered: {}", logTag, registered);
        }
        return true;
    }

    /** Devices whose names no longer match the current patterns are dropped and unregistered. */
    public static void checkRecognizedCarBt(String logTag, LocalKvStore store, ClientProxy clientProxy) {
        Map<String, String> recognized = readRecognized(store);
        List<String> patterns = readPatterns(store);
        List<String> stale = recognized.entrySet().stream()
                .filter(e -> !matches(e.getValue(), patterns))
                .map(Map.Entry::getKey)
                .collect(Collectors.toList());
        if (stale.isEmpty()) {
            return;
        }
        stale.forEach(recognized::remove);
        store.set(RECOGNIZED_CAR_BT_KEY, GsonHolder.defaultGson.toJson(recognized), TTL_SECOND);
        boolean unregistered = clientProxy.unregisterCarBluetooth(stale);
        LogUtil.info("{} {} recognized car bluetooth no longer match, unregistered: {}", logTag, stale.size(), unregistered);
    }

    public static boolean hasRecognized(String btName, String btMacAddress, LocalKvStore store) {
        Map<String, String> recognized = readRecognized(store);
        return recognized.containsKey(btMacAddress) && (btName == null || btName.equals(recognized.get(btMacAddress)));
    }

    /** Writes the on/off-car label ("已上车" / "已下车") with the reason it was decided. */
    public static void updateLabel(String logTag, String status, String debugMsg, long timestamp, LocalKvStore store) {
        CarStatusLabel label = new CarStatusLabel();
        label.setName(CAR_STATUS_LABEL_NAME);
        label.setStatus(status);
        label.setUpdateTimestamp(timestamp);
        label.setTtlSecond(TTL_SECOND);
        label.putDebug("reason", debugMsg);
        String json = label.toString();
        store.set(CAR_STATUS_LABEL_NAME, json, TTL_SECOND);
        LogUtil.info("{} label: {} value: {}", logTag, CAR_STATUS_LABEL_NAME, json);
    }

    /** Pulls the car brands' Bluetooth name patterns (a JSON list of regular expressions). */
    public static void pullBrandBTPattern(String logTag, ClientProxy clientProxy, LocalKvStore store) {
        Map<String, String> header = new HashMap<>();
        header.put("business", "SUGGEST_PULL_MSG");
        header.put("task", "pullBrandBTPattern");
        try {
            HttpResponse response = clientProxy.getDataByHttp(logTag, logTag.getBytes(StandardCharsets.UTF_8), header, true)
                    .get(10, TimeUnit.SECONDS);
            if (response == null || response.getCode() != 200 || response.getData() == null) {
                LogUtil.warn("{} pull brand bt pattern failed, code: {}", logTag, response == null ? -1 : response.getCode());
                return;
            }
            List<String> patterns = GsonHolder.defaultGson.fromJson(new String(response.getData(), StandardCharsets.UTF_8),
                    new TypeToken<List<String>>() { }.getType());
            if (patterns != null) {
                store.set(BRAND_BT_PATTERN_KEY, GsonHolder.defaultGson.toJson(patterns), TTL_SECOND);
                LogUtil.info("{} pulled {} brand bt patterns", logTag, patterns.size());
            }
        } catch (Exception e) {
            LogUtil.error("{} pull brand bt pattern error", logTag, e);
        }
    }

    /** Reports the recognized car devices. */
    public static void uploadRecognizedBtData(String logTag, LocalKvStore store) {
        Map<String, String> recognized = readRecognized(store);
        if (recognized.isEmpty()) {
            return;
        }
        OneTrackUtils.newTrackLog()
                .tip(TIP)
                .event("execute")
                .add("business_type", TravelCognition.class.getSimpleName())
                .add("task_type", "recognized_car_bt")
                .add("result", GsonHolder.defaultGson.toJson(recognized.values()))
                .send();
        LogUtil.info("{} uploaded {} recognized car bluetooth", logTag, recognized.size());
    }

    /**
     * Reports statistics of today's accelerometer magnitudes, one record per window of
     * statsDurationInSeconds, when the config collects accelerometer data.
     */
    public static void uploadAccelerometerData(String logTag, ClientProxy clientProxy, LocalKvStore store,
                                               TravelCognition.CommutingConfig config) {
        if (!config.isCollectAccelData() && !config.isCollectAccelDataV2()) {
            return;
        }
        String file = String.format(ACCEL_FILE, DateUtils.toMonthDay(System.currentTimeMillis()));
        List<Accel> accels;
        try {
            Optional<List<String>> lines = FileUtils.readLinesFromFile(logTag, file, "\n").get(500, TimeUnit.MILLISECONDS);
            accels = lines.orElse(new ArrayList<>()).stream().limit(config.getMaxReadLine())
                    .map(Accel::parse).filter(a -> a != null).collect(Collectors.toList());
        } catch (Exception e) {
            LogUtil.error("{} read accelerometer data error", logTag, e);
            return;
        }
        long windowMs = config.getStatsDurationInSeconds() * 1000L;
        Map<Long, List<Accel>> windows = accels.stream()
                .collect(Collectors.groupingBy(a -> a.getTimestamp() / windowMs));
        windows.forEach((window, list) -> {
            List<Double> magnitudes = StatsUtils.squareRoot(list);
            OneTrackUtils.newTrackLog()
                    .tip(TIP)
                    .event("execute")
                    .add("business_type", TravelCognition.class.getSimpleName())
                    .add("task_type", "accelerometer_stats")
                    .add("start", window * windowMs)
                    .add("count", magnitudes.size())
                    .add("mean", StatsUtils.mean(magnitudes))
                    .add("deviation", StatsUtils.deviation(magnitudes))
                    .add("percentiles", StatsUtils.getPercentiles(magnitudes, Lists.newArrayList(10, 50, 90)))
                    .send();
        });
        LogUtil.info("{} uploaded accelerometer stats of {} samples in {} windows", logTag, accels.size(), windows.size());
    }
}
