/*
 * Turns device readings into the framework's events: the serving cell becomes a
 * BaseStationConnectionEvent, the current Wi-Fi link becomes a WifiConnectionEvent, and nearby
 * scan results become a list of them. It also returns a map of location, calendar and Bluetooth
 * states. Log, error and tracking calls from the framework are forwarded to the app's logger,
 * ErrorReporter and TrackEvents. The only shared state is lastWifiScanTime. getWifiScanList reads
 * it for each entry through getSecondsSinceLastWifiScan and then sets it, so on a given instance
 * the first call reports 0 and later calls report the gap since the previous call.
 */
package app.config;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.telephony.CellInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.google.protobuf.Int32Value;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseStationConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.EmptyClientProxy;

import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.WifiScanHelper;
import com.xiaomi.zalneza.entity.LocalCellInfo;
import app.util.PermissionUtils;
import app.util.WifiUtils2;
import app.config2.ErrorReporter;
import app.config2.TrackEvents;
import app.util.Logger;
import miuix.util.Log;
import com.xiaomi.aireco.support.onetrack.entityClass.permission.PermissionStatistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gives the prejudge step device state (cell, Wi-Fi, permissions) plus logging and tracking. One
 * instance is made per handled event, so its fields last only for that call.
 */
public class PrejudgeClientProxy extends EmptyClientProxy {

    /**
     * Used as the tag on every log line here and passed to ErrorReporter by logE and logW.
     */
    private static final String TAG = "PrejudgeClientProxy";

    /**
     * Epoch milliseconds at the end of the last getWifiScanList call on this instance. It stays 0
     * until the first call.
     */
    private long lastWifiScanTime;

    /**
     * Seconds since the previous getWifiScanList on this instance, or 0 if there was none. Integer
     * division truncates, so 2500 ms gives 2.
     */
    private int getSecondsSinceLastWifiScan() {
        // Without this guard the first call would measure from the epoch instead of from a real
        // scan.
        if (lastWifiScanTime <= 0L) {
            Logger.debug(TAG, "getHasSeenAboutWifi lastWifiScanTime <= 0");
            return 0;
        }
        long diff = System.currentTimeMillis() - lastWifiScanTime;
        int hasSeen = (int) (diff / 1000);
        Logger.debug(TAG, "getHasSeenAboutWifi hasSeen = " + hasSeen);
        return hasSeen;
    }

    @Nullable
    @Override
    public BaseStationConnectionEvent getBaseStationConnectionStatus() {
        // Null means no cell reading is available, and the caller then gets null rather than an
        // event.
        CellInfo cellInfo = WifiUtils2.getCellInfo(ContextUtil.getContext());
        if (null == cellInfo) {
            Logger.debug(TAG, "getBaseStationConnectionEvent cellInfo is null");
            return null;
        }
        // The timestamp set below comes from this reading, not from the current clock.
        LocalCellInfo localCellInfo = LocalCellInfo.Companion.newInstance(cellInfo);
        // The protobuf wrapper type makes the signal strength distinguishable from an unset field.
        Int32Value signalStrength = Int32Value.newBuilder()
                .setValue(localCellInfo.getSignalStrength()).build();
        // The action is always CONNECT. LAC and cell ID are sent as decimal strings, while MCC and
        // MNC are passed through as they are.
        return BaseStationConnectionEvent.newBuilder()
                .setTimestamp(localCellInfo.getTime())
                .setActionType(BaseStationConnectionEvent.ActionType.CONNECT)
                .setMobileCountryCode(localCellInfo.getMcc())
                .setMobileNetworkCode(localCellInfo.getMnc())
                .setLocationAreaCode(String.valueOf(localCellInfo.getLac()))
                .setCellId(String.valueOf(localCellInfo.getCid()))
                .setSignalStrength(signalStrength)
                .build();
    }

    @Override
    public Map<String, Integer> getLocationPermission() {
        // There are always six fixed keys, each 0 when on and -1 when off.
        Map<String, Integer> permission = new HashMap<>();
        boolean permission1 = PermissionUtils.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
        boolean permission2 = PermissionUtils.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION);
        boolean permission3 = PermissionUtils.isPermissionGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        boolean permission4 = PermissionUtils.isPermissionGranted(Manifest.permission.READ_CALENDAR);
        // This records whether the device's location service is switched on, not an app
        // permission, yet it is stored under LOCATION_PERMISSION.
        boolean permission5 = PermissionUtils.isLocationEnabled();
        boolean permission6  = PermissionUtils.isPermissionGranted(Manifest.permission.BLUETOOTH_CONNECT);
        Logger.debug(TAG, "<getLocationPermission> " +
                "coarse" + permission1 +
                ",fine=" + permission2 +
                ",background=" + permission3 +
                ",calendar=" + permission4 +
                ",locService=" + permission5 +
                ",blueTooth=" + permission6);
        // Example: coarse granted and fine denied gives COARSE_LOCATION=0 and FINE_LOCATION=-1.
        permission.put("COARSE_LOCATION", permission1 ? 0 : -1);
        permission.put("FINE_LOCATION", permission2 ? 0 : -1);
        permission.put("BACKGROUND_LOCATION", permission3 ? 0 : -1);
        permission.put("CALENDER_PERMISSION", permission4 ? 0 : -1);
        permission.put("LOCATION_PERMISSION", permission5 ? 0 : -1);
        permission.put("BLUETOOTH_PERMISSION", permission6 ? 0 : -1);
        // Debug-only mirror of the map using on/off.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("COARSE_LOCATION",permission1 ? "on" : "off");
        jsonObject.addProperty("FINE_LOCATION",permission2 ? "on" : "off");
        jsonObject.addProperty("BACKGROUND_LOCATION",permission3 ? "on" : "off");
        jsonObject.addProperty("CALENDER_PERMISSION",permission4 ? "on" : "off");
        jsonObject.addProperty("LOCATION_PERMISSION",permission5 ? "on" : "off");
        jsonObject.addProperty("BLUETOOTH_PERMISSION",permission6 ? "on" : "off");
        // This side effect runs on every call, and the returned map does not depend on it.
        PermissionStatistics.makePermissionState(jsonObject.toString());
        return permission;
    }

    /**
     * The flag is only passed to the base class.
     */
    public PrejudgeClientProxy(boolean isInternalVersion) {
        super(isInternalVersion);
    }

    @NonNull
    @Override
    public WifiConnectionEvent getWifiConnectionStatus() {
        // A null WifiInfo is treated as no connection.
        WifiInfo wifiInfo = WifiUtils2.getWifiInfo(ContextUtil.getContext());
        if (null == wifiInfo) {
            Logger.debug(TAG, "getWifiConnectionStatus failed: wifi disconnect");
            // Only the action type is set here, so every other field keeps its protobuf default.
            return WifiConnectionEvent.newBuilder().setActionType(WifiConnectionEvent.ActionType.DISCONNECT).build();
        }

        WifiConnectionEvent.Builder builder = WifiConnectionEvent.newBuilder();
        // If a getter throws, the error is logged and the partly filled builder is still returned.
        try {
            // Null or empty values become "" because protobuf setters reject null.
            String bssid = TextUtils.isEmpty(wifiInfo.getBSSID()) ? "" : wifiInfo.getBSSID();
            String ssid = TextUtils.isEmpty(wifiInfo.getSSID()) ? "" : wifiInfo.getSSID();
            // RSSI fills both signalLevel and signalStrength. getWifiScanList instead fills
            // signalLevel with a bucket from getSignalLevel.
            builder.setBssid(bssid)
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

            // The MAC is only set with fine location granted. Otherwise the field keeps its
            // protobuf default.
            int permission = ContextCompat.checkSelfPermission(ContextUtil.getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                String macAddress = !TextUtils.isEmpty(wifiInfo.getMacAddress()) ? wifiInfo.getMacAddress() : "";
                builder.setMacAddress(macAddress);
            }
            Logger.debug(TAG, "getWifiConnectionStatus() connected");
        } catch (Exception e) {
            // After a failure, fields set before the throwing getter are kept. The action type may
            // then still be unset.
            Logger.errorWithThrowable(TAG, "getWifiInfo error ", e);
        }

        return builder.build();
    }

    @NonNull
    @Override
    public List<WifiConnectionEvent> getWifiScanList() {
        // Each entry is reported as CONNECT with the current time. Null entries are skipped.
        List<ScanResult> wifiScanResults = WifiScanHelper.getWifiScanResults(ContextUtil.getContext());
        List<WifiConnectionEvent> result = new ArrayList<>();
        // An empty scan list gives an empty result, but lastWifiScanTime is still updated below.
        for (ScanResult scanResult : wifiScanResults) {
            if (null == scanResult) {
                continue;
            }
            WifiConnectionEvent.Builder builder = WifiConnectionEvent.newBuilder();
            String bssid = TextUtils.isEmpty(scanResult.BSSID) ? "" : scanResult.BSSID;
            String ssid = TextUtils.isEmpty(scanResult.SSID) ? "" : scanResult.SSID;
            builder.setSsid(ssid)
                    .setBssid(bssid)
                    .setActionType(WifiConnectionEvent.ActionType.CONNECT)
                    .setTimestamp(System.currentTimeMillis())
                    .setFrequency(scanResult.frequency)
                    .setHasSeen(getSecondsSinceLastWifiScan())
                    .setSignalStrength(scanResult.level)
                    .setSignalLevel(WifiScanHelper.getSignalLevel(ContextUtil.getContext(), scanResult.level));
            result.add(builder.build());
        }
        // Set after the loop so the next call measures from the end of this one.
        lastWifiScanTime = System.currentTimeMillis();
        // The returned list is newly built on each call and is not kept by this instance.
        return result;
    }

    @Override
    public void logD(String log) {
        // Empty messages are dropped silently.
        if (TextUtils.isEmpty(log)) {
            return;
        }

        // The logger is looked up from the application context on each call.
        Log.getLogger(ContextUtil.getContext()).debug(TAG, log);
    }

    @Override
    public void logE(String msg, Throwable throwable) {
        // An empty message also drops the throwable, so nothing is logged or reported.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        Log.getLogger(ContextUtil.getContext()).error(TAG, msg, throwable);
        // Both errors and warnings are also sent to ErrorReporter, tagged "error".
        ErrorReporter.INSTANCE.reportThrowable(throwable, "error", TAG, msg);
    }

    @Override
    public void logI(String log) {
        if (TextUtils.isEmpty(log)) {
            return;
        }

        // As in logD, empty text is skipped before the logger is looked up.
        Log.getLogger(ContextUtil.getContext()).info(TAG, log);
    }

    @Override
    public void logW(String msg, Throwable throwable) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        Log.getLogger(ContextUtil.getContext()).warn(TAG, msg, throwable);
        // The throwable is reported even for a warning, under the same "error" tag that logE uses.
        ErrorReporter.INSTANCE.reportThrowable(throwable, "error", TAG, msg);
    }

    @Override
    public void oneTrackRecord(String type, String event, Map<String, Object> stringMap) {
        // Type, event and a non-empty map are required. Otherwise the record is logged and
        // dropped.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(event) || stringMap == null || stringMap.size() == 0) {
            // This warning does not say which of the parameters was missing.
            Logger.warn(TAG, "oneTrackRecord invalid params !");
            return;
        }
        // The map is passed on without being copied or checked further.
        TrackEvents.trackWithTip(type, event, stringMap);
    }
}
