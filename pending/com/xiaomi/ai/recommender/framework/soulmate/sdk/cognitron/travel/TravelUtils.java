package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.travel;

import com.google.gson.reflect.TypeToken;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.BluetoothConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalDataEntity;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.SoulmateServerProxy;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.label.LocalLabel;
import com.xiaomi.ai.recommender.framework.soulmate.utils.OneTrackUtils;

import app.json.GsonHolder;
import zalneza.app.HttpResponse;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;

/**
 * Car Bluetooth recognition by device name and the travel cognition's server exchanges (written from
 * TravelCognition's and StatsUtils' calls; the first commit names it but does not hold it).
 * <p>
 * The brand name patterns are pulled from the server through the ClientProxy (task
 * "pullBrandBTPattern", as SoulmateServerProxy's requests) and kept in the LocalKvStore. A device whose
 * name matches one is recognized (kept by MAC address with its name) and registered with the host as a
 * car device. The on/off-car state is a label in the LocalKvStore.
 */
public class TravelUtils {
    public static final String CAR_STATUS_LABEL_NAME = "personalInfo.behavior_info.travel.car_status";
    static final String BRAND_BT_PATTERN_KEY = "travel_brand_bt_pattern";
    static final String RECOGNIZED_CAR_BT_KEY = "travel_recognized_car_bt";
    /** Local data key under which the host keeps accelerometer samples (an {@link Accel} as JSON each). */
    static final String ACCEL_DATA_KEY = "travel_accelerometer";
    private static final int TTL_SECOND = 90 * 24 * 3600;
    private static final int HTTP_TIMEOUT_SECONDS = 10;

    @Data
    public static class Accel {
        private long timestamp;
        private double xAxis;
        private double yAxis;
        private double zAxis;
    }

    public static class CarStatusLabel extends LocalLabel {
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    private static List<String> readPatterns(LocalKvStore localKvStore) {
        String json = localKvStore.get(BRAND_BT_PATTERN_KEY);
        if (StringUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return GsonHolder.defaultGson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    private static Map<String, String> readRecognized(LocalKvStore localKvStore) {
        String json = localKvStore.get(RECOGNIZED_CAR_BT_KEY);
        if (StringUtils.isEmpty(json)) {
            return new LinkedHashMap<>();
        }
        return GsonHolder.defaultGson.fromJson(json, new TypeToken<LinkedHashMap<String, String>>() {
        }.getType());
    }

    private static boolean matchesBrand(String btName, List<String> patterns) {
        return StringUtils.isNotEmpty(btName)
                && patterns.stream().anyMatch(p -> Pattern.compile(p, Pattern.CASE_INSENSITIVE).matcher(btName).find());
    }

    /**
     * True when the event's device name matches a car brand pattern. A connecting device that matches
     * is kept as recognized (MAC address to name) and registered with the host as a car device.
     */
    public static boolean checkAndUpdateCarBluetooth(String logTag, EventMessage eventMessage,
                                                     LocalKvStore localKvStore, ClientProxy clientProxy) {
        BluetoothConnectionEvent event = eventMessage.getBluetoothConnectionEvent();
        if (!matchesBrand(event.getBluetoothName(), readPatterns(localKvStore))) {
            return false;
        }
        Map<String, String> recognized = readRecognized(localKvStore);
        if (event.getActionType() == BluetoothConnectionEvent.ActionType.CONNECT
                && !StringUtils.equals(recognized.get(event.getMacAddress()), event.getBluetoothName())) {
            recognized.put(event.getMacAddress(), event.getBluetoothName());
            localKvStore.set(RECOGNIZED_CAR_BT_KEY, GsonHolder.defaultGson.toJson(recognized), TTL_SECOND);
            boolean registered = clientProxy.registerCarBluetooth(Arrays.asList(event.getMacAddress()));
            LogUtil.info("{} recognized car bluetooth by name, registered: {}", logTag, registered);
        }
        return true;
    }

    /**
     * Drops the recognized devices whose names no longer match a brand pattern and unregisters them.
     */
    public static void checkRecognizedCarBt(String logTag, LocalKvStore localKvStore, ClientProxy clientProxy) {
        Map<String, String> recognized = readRecognized(localKvStore);
        if (recognized.isEmpty()) {
            return;
        }
        List<String> patterns = readPatterns(localKvStore);
        List<String> stale = recognized.entrySet().stream()
                .filter(e -> !matchesBrand(e.getValue(), patterns))
                .map(Map.Entry::getKey)
                .collect(Collectors.toList());
        if (stale.isEmpty()) {
            return;
        }
        stale.forEach(recognized::remove);
        localKvStore.set(RECOGNIZED_CAR_BT_KEY, GsonHolder.defaultGson.toJson(recognized), TTL_SECOND);
        boolean unregistered = clientProxy.unregisterCarBluetooth(stale);
        LogUtil.info("{} {} recognized car bluetooth no longer match, unregistered: {}", logTag, stale.size(), unregistered);
    }

    public static boolean hasRecognized(String btName, String btMacAddress, LocalKvStore localKvStore) {
        return StringUtils.equals(readRecognized(localKvStore).get(btMacAddress), btName);
    }

    /**
     * Writes the on/off-car label ("已上车" / "已下车"), with what recognized the car as its debug source.
     */
    public static void updateLabel(String logTag, String value, String debugMsg, long timestamp,
                                   LocalKvStore localKvStore) {
        CarStatusLabel label = new CarStatusLabel();
        label.setName(CAR_STATUS_LABEL_NAME);
        label.setValue(value);
        label.setUpdateTimestamp(timestamp);
        label.setTtlSecond(TTL_SECOND);
        label.putDebug("source", debugMsg);
        String json = GsonHolder.defaultGson.toJson(label);
        LogUtil.info("{} update label {}: {}", logTag, CAR_STATUS_LABEL_NAME, json);
        localKvStore.set(CAR_STATUS_LABEL_NAME, json, TTL_SECOND);
    }

    /**
     * Uploads the magnitude statistics of the accelerometer samples the host kept, one entry per
     * statsDurationInSeconds window, and then drops the samples.
     */
    public static void uploadAccelerometerData(String logTag, ClientProxy clientProxy, LocalKvStore localKvStore,
                                               TravelCognition.CommutingConfig config) {
        if (!config.isCollectAccelData() && !config.isCollectAccelDataV2()) {
            return;
        }
        List<LocalDataEntity> samples = clientProxy.queryLocalData(ACCEL_DATA_KEY, 0, config.getMaxReadLine());
        if (samples == null || samples.isEmpty()) {
            return;
        }
        long windowMs = config.getStatsDurationInSeconds() * 1000L;
        Map<Long, List<Accel>> windows = samples.stream()
                .map(e -> GsonHolder.defaultGson.fromJson(e.getValue(), Accel.class))
                .collect(Collectors.groupingBy(a -> a.getTimestamp() / windowMs, LinkedHashMap::new, Collectors.toList()));
        List<Map<String, Object>> stats = new ArrayList<>();
        windows.forEach((window, accels) -> {
            List<Double> magnitudes = StatsUtils.squareRoot(accels);
            Map<String, Object> stat = new HashMap<>();
            stat.put("start", window * windowMs);
            stat.put("count", magnitudes.size());
            stat.put("mean", StatsUtils.mean(magnitudes));
            stat.put("deviation", StatsUtils.deviation(magnitudes));
            stat.put("percentiles", StatsUtils.getPercentiles(magnitudes, Arrays.asList(10, 50, 90)));
            stats.add(stat);
        });
        byte[] data = GsonHolder.defaultGson.toJson(stats).getBytes(StandardCharsets.UTF_8);
        new SoulmateServerProxy(clientProxy)
                .uploadData(logTag, "SUGGEST_PULL_MSG", "uploadAccelerometerData", data, "gzip", "travel")
                .thenAccept(ok -> {
                    LogUtil.info("{} accelerometer stats of {} windows uploaded: {}", logTag, stats.size(), ok);
                    if (ok) {
                        clientProxy.deleteLocalData(ACCEL_DATA_KEY, 0);
                    }
                });
    }

    /**
     * Pulls the car brand Bluetooth name patterns (a JSON list of regular expressions) and keeps them.
     */
    public static void pullBrandBTPattern(String logTag, ClientProxy clientProxy, LocalKvStore localKvStore) {
        Map<String, String> header = new HashMap<>();
        header.put("business", "SUGGEST_PULL_MSG");
        header.put("task", "pullBrandBTPattern");
        new SoulmateServerProxy(clientProxy).addDeviceInfo(header);
        try {
            HttpResponse response = clientProxy.getDataByHttp(logTag, new byte[0], header, true)
                    .get(HTTP_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            if (response == null || response.getCode() != 200 || response.getData() == null) {
                LogUtil.warn("{} pull brand bluetooth pattern failed, code: {}", logTag,
                        response == null ? -1 : response.getCode());
                return;
            }
            String json = new String(response.getData(), StandardCharsets.UTF_8);
            List<String> patterns = GsonHolder.defaultGson.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
            localKvStore.set(BRAND_BT_PATTERN_KEY, GsonHolder.defaultGson.toJson(patterns), TTL_SECOND);
            LogUtil.info("{} pulled {} brand bluetooth patterns", logTag, patterns.size());
        } catch (Exception e) {
            LogUtil.error("{} pull brand bluetooth pattern error", logTag, e);
        }
    }

    /**
     * Reports the devices recognized by name (their names, not their addresses) to the analytics log.
     */
    public static void uploadRecognizedBtData(String logTag, LocalKvStore localKvStore) {
        Map<String, String> recognized = readRecognized(localKvStore);
        if (recognized.isEmpty()) {
            return;
        }
        LogUtil.info("{} upload {} recognized car bluetooth", logTag, recognized.size());
        OneTrackUtils.newTrackLog()
                .tip("939.3.0.1.23226")
                .event("execute")
                .add("business_type", TravelCognition.class.getSimpleName())
                .add("task_type", "recognized_car_bluetooth")
                .add("bt_names", String.join(",", recognized.values()))
                .send();
    }
}
