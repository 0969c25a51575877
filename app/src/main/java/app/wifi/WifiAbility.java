/*
 * Turns Wi-Fi connection callbacks and scan-result broadcasts into EventMessage objects and passes
 * them to EventHandler.INSTANCE. While enabled, a state listener registered with WifiMonitor
 * builds a CONNECT WifiConnectionEvent for each connection. A receiver for scan-result broadcasts
 * converts the filtered scan list into a WifiScanEvent and also hands that list to WifiHelper.
 * updateState switches the listener and the receiver on or off together, following whether the
 * "RESIDENT" ability is enabled, and the enabled flag keeps registration and unregistration
 * paired.
 */
package app.wifi;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiScanEvent;

import com.xiaomi.zalneza.core.comm.IAbility;
import com.xiaomi.aireco.core.comm.AbilityDataManager;
import com.xiaomi.zalneza.core.wifi.IWifiStateListener;
import com.xiaomi.zalneza.core.wifi.WifiMonitor;
import com.xiaomi.zalneza.core.comm.SoulmateKvManager;

import app.util.WifiUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import app.zalneza.util.CollectionUtils;
import app.zalneza.util.IdGenerator;
import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.WifiScanHelper;
import app.bridge.EventHandler;
import app.util.Logger;

import org.apache.commons.lang3.StringUtils;

/**
 * 监听WIFI网络变化,连接和断开WIFI
 */
public class WifiAbility implements IAbility {
    /**
     * Records whether the listener and receiver are registered right now; updateState reads it so
     * enable and disable run only when the state changes.
     */
    private boolean enabled = false;
    @NonNull
    private final BroadcastReceiver scanReceiver;
    @NonNull
    private final IWifiStateListener stateListener;

    public WifiAbility() {
        this.enabled = false;

        // Both callbacks get their id from WifiMonitor; a disconnection is only logged and
        // produces no event.
        this.stateListener = new IWifiStateListener() {
            private WifiConnectionEvent.Builder connectionBuilder;

            @Override
            public void onWifiConnected(@NonNull String id, @Nullable WifiInfo info) {
                Logger.info("ZalneZaEngine_WifiAbility", "wifiStateListener onWifiConnected bssid = " + id);
                setupConnectionEvent(id, info);
            }

            @Override
            public void onWifiDisconnected(@NonNull String id) {
                Logger.info("ZalneZaEngine_WifiAbility", "wifiStateListener onWifiDisconnected bssid = " + id);

            }

            /**
             * 设置WiFi连接事件
             * */
            private void setupConnectionEvent(@NonNull String bssid, @Nullable WifiInfo info){
                // The trace id is a random UUID with its dashes removed, leaving 32 hex
                // characters.
                String eventId = UUID.randomUUID().toString().replace("-", "");
                WifiConnectionEvent.Builder builder = WifiConnectionEvent.newBuilder();
                builder
                        .setBssid(bssid)
                        .setActionType(WifiConnectionEvent.ActionType.CONNECT);

                // fillEventInfo may return early and leave only the bssid and action type set; the
                // event is still built and sent with that partial data.
                fillEventInfo(builder, info);

                EventMessage buildMessage =
                        EventMessage.newBuilder().setTraceId(eventId).setTimestamp(System.currentTimeMillis())
                                .setWifiConnectionEvent(builder.build()).build();
                // The builder is kept in this field after the message is built from it.
                this.connectionBuilder = builder;

                EventHandler.INSTANCE.handleEvent(buildMessage);
            }

            @SuppressLint("MissingPermission")
            private void fillEventInfo(@NonNull WifiConnectionEvent.Builder builder, @Nullable WifiInfo info) {
                if (info == null) {
                    Logger.warn("ZalneZaEngine_WifiAbility", "setEventInfo failed wifiInfo is null");
                    return;
                }

                String ssId = info.getBSSID();
                Logger.info("ZalneZaEngine_WifiAbility", "setEventInfo wifiInfo ssId = " + ssId);

                if(TextUtils.isEmpty(ssId)){
                    Logger.warn("ZalneZaEngine_WifiAbility", "setEventInfo failed wifiInfoBSSID is empty");
                    return;
                }

                // Details are copied only when the WifiInfo's BSSID equals the id this event was
                // built for, so data from a different access point is never attached to the event.
                if(!TextUtils.equals(ssId,builder.getBssid())){
                    Logger.warn("ZalneZaEngine_WifiAbility", "setEventInfo failed BSSID NOT EQUAL");
                    return;
                }

                // A null SSID is stored as "" through defaultString.
                builder.setSsid(StringUtils.defaultString(info.getSSID(),""));
                builder.setNetworkId(info.getNetworkId());
                builder.setSignalLevel(WifiScanHelper.getSignalLevel(ContextUtil.getContext(), info.getRssi()));
                // The strength field takes the raw RSSI here. The level is mapped through
                // WifiScanHelper.getSignalLevel, as in scan events.
                builder.setSignalStrength(info.getRssi());
                builder.setFrequency(info.getFrequency());
                builder.setIpAddress(info.getIpAddress());
                builder.setLinkSpeed(info.getLinkSpeed());
                builder.setWifiStandard(info.getWifiStandard());

                // 获取接收方向的最大链路速度（单位：Mbps） Mega bits per second（百万比特每秒）
                builder.setMaxSupportedRxLinkSpeedMbps(info.getMaxSupportedRxLinkSpeedMbps());

                // 获取发送方向的最大链路速度（单位：Mbps）
                builder.setMaxSupportedTxLinkSpeedMbps(info.getMaxSupportedTxLinkSpeedMbps());

                builder.setSecurityType(info.getCurrentSecurityType());
            }
        };

        this.scanReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Logger.info("ZalneZaEngine_WifiAbility", "onReceive wifiScan");
                // A false "resultsUpdated" extra means the scan gave no fresh results; that case
                // is only logged, and only after the permission and manager checks pass.
                boolean isSuccess = intent.getBooleanExtra("resultsUpdated", false);
                WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");

                // Reading scan results needs fine location permission. Without the permission the
                // broadcast is ignored.
                if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                    Logger.info("ZalneZaEngine_WifiAbility", "onReceive wifiScan checkSelfPermission false");
                    return;
                }

                if (wifiManager == null) {
                    Logger.error("ZalneZaEngine_WifiAbility", "onReceive wifiScan wifiManager is null");
                    return;
                }

                if (isSuccess) {
                    Logger.info("ZalneZaEngine_WifiAbility", "onReceive wifiScan success");
                    List<ScanResult> scanResults = wifiManager.getScanResults();
                    // The raw list goes through WifiScanHelper.filterValidResults, and the same
                    // filtered list feeds both the event and WifiHelper's collection.
                    List<ScanResult> validResults = WifiScanHelper.filterValidResults(scanResults);

                    WifiScanEvent.Builder scanEventBuilder = WifiScanEvent.newBuilder();
                    scanEventBuilder.addAllWifiList(toScanEvents(validResults));
                    WifiScanEvent wifiScanEvent = scanEventBuilder.build();

                    // Scan messages take their trace id from IdGenerator, unlike connection
                    // events. They also carry whether Wi-Fi was enabled and the screen active when
                    // the broadcast arrived.
                    EventMessage msg =
                            EventMessage.newBuilder()
                                    .setTraceId(IdGenerator.generateId())
                                    .setWifiScanEvent(wifiScanEvent)
                                    .setWifiEnabled(WifiUtils2.isWifiEnabledNow())
                                    .setScreenActive(WifiUtils2.isScreenActive())
                                    .setTimestamp(System.currentTimeMillis()).build();
                    EventHandler.INSTANCE.handleEvent(msg);

                    WifiHelper.INSTANCE.collectWifiScanData(validResults);

                } else {
                    Logger.error("ZalneZaEngine_WifiAbility", "onReceive wifiScan fail");
                }

            }
        };
    }

    @NonNull
    public static List<String> getBssidWhiteList() {
        // The stored value is comma-separated, e.g. "aa,bb" gives ["aa","bb"]; an unset or empty
        // value gives an empty list.
        String wifiBssidValue = SoulmateKvManager.getInstance().get("NEED_LISTENED_WIFIS");
        if (TextUtils.isEmpty(wifiBssidValue)) {
            Logger.info("ZalneZaEngine_WifiAbility", "getBssidWhiteList wifiBssidValue is empty");
            return new ArrayList<>();
        }

        String[] wifiBssidArray = wifiBssidValue.split(",");
        // String.split drops trailing empty strings, so a value made only of commas, such as ",,",
        // yields a zero-length array and lands here.
        if (wifiBssidArray.length == 0) {
            Logger.info("ZalneZaEngine_WifiAbility", "getBssidWhiteList wifiBssidArray is empty");
            return new ArrayList<>();
        }

        ArrayList<String> bssidSet = new ArrayList();
        // Entries keep their stored order and are not trimmed or de-duplicated, so "aa,aa" gives
        // two entries.
        Collections.addAll(bssidSet, wifiBssidArray);

        return bssidSet;
    }

    /**
     * Maps one scan result to a CONNECT-typed connection event with SSID, BSSID, frequency, the
     * raw level as strength and the mapped signal level; a null result maps to null.
     */
    private static WifiConnectionEvent toConnectionEvent(ScanResult result) {
        if (result == null) {
            return null;
        }
        WifiConnectionEvent.Builder builder = WifiConnectionEvent.newBuilder();

        builder.setSsid(result.SSID)
                .setBssid(result.BSSID)
                .setActionType(WifiConnectionEvent.ActionType.CONNECT)
                .setTimestamp(System.currentTimeMillis())
                .setFrequency(result.frequency)
                .setSignalStrength(result.level)
                .setSignalLevel(WifiScanHelper.getSignalLevel(ContextUtil.getContext(),result.level));

        return builder.build();
    }

    private void registerWifiReceiver() {
        Logger.info("ZalneZaEngine_WifiAbility", "registerWifiReceiver");
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.SCAN_RESULTS");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from the system or this app.
        ContextUtil.getContext().registerReceiver(this.scanReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    private void unregisterWifiReceiver() {
        Logger.info("ZalneZaEngine_WifiAbility", "unregisterWifiReceiver");
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; updateState calls disable only while enabled is true, which keeps this
        // paired with registerWifiReceiver.
        ContextUtil.getContext().unregisterReceiver(this.scanReceiver);
    }

    @Override
    public void updateState() {
        boolean isResident = this.isResident();
        Logger.info("ZalneZaEngine_WifiAbility", "updateState " + isResident);
        // Work is done only when the resident setting and the enabled flag differ, so repeated
        // calls with the same setting never register anything twice.
        if (!isResident && this.enabled) {
            this.disable();
        } else if (isResident && !this.enabled) {
            this.enable();
        }

    }

    /**
     * enable and disable each switch both the state listener and the scan receiver, so the two are
     * always on or off together.
     */
    public void disable() {
        Logger.info("ZalneZaEngine_WifiAbility", "disable()");
        WifiMonitor.getInstance().unregister(this.stateListener);
        this.enabled = false;
        this.unregisterWifiReceiver();
    }

    public void enable() {
        Logger.info("ZalneZaEngine_WifiAbility", "enable()");
        WifiMonitor.getInstance().register(this.stateListener);
        this.enabled = true;
        this.registerWifiReceiver();
    }

    @NonNull
    private List<WifiConnectionEvent> toScanEvents(@Nullable List<ScanResult> list) {
        // Each scan result becomes one connection event through toConnectionEvent.
        return CollectionUtils.mapNonNull(list, WifiAbility::toConnectionEvent);
    }

    private boolean isResident() {
        // Residency is read from AbilityDataManager on every call, not cached in this class.
        return AbilityDataManager.INSTANCE.isAbilityEnable("RESIDENT");
    }


}
