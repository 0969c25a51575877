/*
 * Ability switched by the "RESIDENT" flag in AbilityDataManager that reports Wi-Fi activity as
 * EventMessages to EventHandler.INSTANCE. While enabled it keeps two registrations. A WifiMonitor
 * listener turns each connection into a WifiConnectionEvent, with WifiInfo details added only if
 * the BSSID matches. A broadcast receiver turns each scan-results update into a WifiScanEvent that
 * also records whether Wi-Fi is enabled and the screen is active. enable and disable add and
 * remove both registrations together. The static getBssidWhiteList reads a comma-separated BSSID
 * list from SoulmateKvManager.
 */
package com.xiaomi.zalneza.core.wifi;

import android.Manifest;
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

import androidx.core.content.ContextCompat;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiScanEvent;
import com.xiaomi.zalneza.core.EventHandler;
import com.xiaomi.zalneza.core.comm.AbilityDataManager;
import com.xiaomi.zalneza.core.comm.IAbility;
import com.xiaomi.zalneza.core.comm.SoulmateKvManager;
import app.util.Logger;
import com.xiaomi.zalneza.util.WifiUtils;
import com.xiaomi.zalneza.utils.CommonUtils;
import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.zalneza.utils.ParseUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class WifiAbility implements IAbility {
    /**
     * True exactly while both the WifiMonitor listener and the scan receiver are registered;
     * updateState relies on it to act only on a change.
     */
    private boolean enabled = false;

    @Override
    public void updateState() {
        boolean shouldEnable = requirementReached();
        Logger.info("ZalneZaEngine_WifiAbility","updateState " +shouldEnable);
        // For example, if the flag is on and nothing is registered, enable() runs; if the flag is
        // off while enabled, disable() runs; otherwise nothing happens.
        if(!shouldEnable && enabled){
            disable();
        }else if(shouldEnable && !enabled){
            enable();
        }
    }

    public void enable() {
        Logger.info("ZalneZaEngine_WifiAbility","enable()");
        WifiMonitor.getInstance().register(wifiStateListener);
        this.enabled = true;
        /**
         * 注册广播，用于上报wifi扫描结果
         */
        registerWifiReceiver();
    }

    public void disable() {
        Logger.info("ZalneZaEngine_WifiAbility","disable()");
        WifiMonitor.getInstance().unregister(wifiStateListener);
        this.enabled = false;
        /**
         * 注销用于上报连接扫描结果的广播
         */
        unregisterWifiReceiver();
    }

    private boolean requirementReached(){
        return AbilityDataManager.INSTANCE.isAbilityEnable("RESIDENT");
    }


    private final IWifiStateListener wifiStateListener = new IWifiStateListener() {
        // Builder of the most recent connection event, replaced on each connect.
        private WifiConnectionEvent.Builder lastBuilder;

        @Override
        public void onWifiConnected(String bssid, WifiInfo info) {
            /**
             * 监控wifi连接事件
             */
            Logger.info("ZalneZaEngine_WifiAbility","wifiStateListener onWifiConnected bssid = " + bssid);
            onWifiConnectedEvent(bssid, info);
        }


        private void onWifiConnectedEvent(String bssid, WifiInfo wifiInfo){
            String traceId =  UUID.randomUUID().toString().replace("-", "");
            // Protobuf setters reject null, so a null BSSID is turned into "" before setBssid.
            if(TextUtils.isEmpty(bssid)){
                bssid = "";
            }
            /**
             * 此处增加事件信息
             */

            WifiConnectionEvent.Builder builder = WifiConnectionEvent.newBuilder();
            builder.setBssid(bssid)
                    .setActionType(WifiConnectionEvent.ActionType.CONNECT);
            // Called after the BSSID is set, because setEventInfo compares against
            // builder.getBssid().
            setEventInfo(builder,wifiInfo);
            EventMessage event = EventMessage.newBuilder().setTraceId(traceId).setTimestamp(System.currentTimeMillis()).setWifiConnectionEvent(builder.build()).build();
            // Kept after build(); the built event is a separate immutable message.
            lastBuilder =  builder;
            EventHandler.INSTANCE.handleEvent(event);


        }

        @Override
        public void onWifiDisconnected(String lastWifiBssid) {
            Logger.info("ZalneZaEngine_WifiAbility","wifiStateListener onWifiDisconnected bssid = " + lastWifiBssid);
        }


        @SuppressLint("MissingPermission")
        private void setEventInfo(WifiConnectionEvent.Builder builder,WifiInfo wifiInfo){
            if(wifiInfo==null){
                return;
            }
            Logger.info("ZalneZaEngine_WifiAbility", "wifi info ssId = " + wifiInfo.getBSSID());
            // If the WifiInfo describes another access point, for example after a quick reconnect,
            // the event keeps only the BSSID and the CONNECT action.
            if(!wifiInfo.getBSSID().equals(builder.getBssid())){
                Logger.warn("ZalneZaEngine_WifiAbility","BSSID NOT EQUAL!");
                return;
            }
            builder.setSsid(wifiInfo.getSSID());
            builder.setNetworkId(wifiInfo.getNetworkId());
            builder.setSignalLevel(com.xiaomi.zalneza.utils.WifiHelper.calculateSignalLevel(ContextUtil.getContext(), wifiInfo.getRssi()));
            // Raw RSSI in dBm; the line above stores WifiHelper's level computed from the same
            // value.
            builder.setSignalStrength(wifiInfo.getRssi());
            builder.setFrequency(wifiInfo.getFrequency());
            builder.setIpAddress(wifiInfo.getIpAddress());
            // An exception while reading or setting the MAC address is ignored so that the
            // remaining fields are still filled.
            try{
                builder.setMacAddress(wifiInfo.getMacAddress());
            }catch (Exception e){
                // do nothing
            }
            builder.setLinkSpeed(wifiInfo.getLinkSpeed());
            builder.setWifiStandard(wifiInfo.getWifiStandard());
            builder.setMaxSupportedRxLinkSpeedMbps(wifiInfo.getMaxSupportedRxLinkSpeedMbps());
            builder.setMaxSupportedTxLinkSpeedMbps(wifiInfo.getMaxSupportedTxLinkSpeedMbps());
            builder.setSecurityType(wifiInfo.getCurrentSecurityType());

        }

    };

    private final BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.info("ZalneZaEngine_WifiAbility", "onReceive wifiScan");
            // False when the scan produced no fresh results, and also when the extra is absent.
            boolean success = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false);
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);


            // Reading scan results needs fine location permission; without it the broadcast is
            // dropped and no event is sent.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                Logger.info("ZalneZaEngine_WifiAbility", "onReceive wifiScan checkSelfPermission false");
                return;

            }

            if (null == wifiManager) {
                Logger.error("ZalneZaEngine_WifiAbility", "onReceive wifiScan wifiManager is null");
                return;
            }

            if (success) {
                Logger.info("ZalneZaEngine_WifiAbility", "onReceive wifiScan success");
                List<ScanResult> scanResults = wifiManager.getScanResults();

                WifiScanEvent.Builder scanBuilder = WifiScanEvent.newBuilder();

                // Each ScanResult becomes a WifiConnectionEvent via parseToConnectionEvents.
                scanBuilder.addAllWifiList(parseToConnectionEvents(scanResults));

                WifiScanEvent wifiScanEvent =  scanBuilder.build();

                // Wi-Fi enabled and screen active are sampled when the broadcast arrives, not when
                // the scan ran.
                EventMessage event = EventMessage.newBuilder().setTraceId(CommonUtils.getUuid())
                        .setWifiScanEvent(wifiScanEvent)
                        .setWifiEnabled(WifiUtils.isWifiEnabled())
                        .setScreenActive(WifiUtils.isScreenActive())
                        .setTimestamp(System.currentTimeMillis()).build();
                EventHandler.INSTANCE.handleEvent(event);

            } else {
                Logger.error("ZalneZaEngine_WifiAbility", "onReceive wifiScan fail");
            }
        }
    };

    private void registerWifiReceiver() {
        Logger.info("ZalneZaEngine_WifiAbility", "registerWifiReceiver");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // RECEIVER_NOT_EXPORTED keeps other apps from sending to this receiver; scan broadcasts
        // come from the system.
        ContextUtil.getContext().registerReceiver(wifiReceiver,intentFilter,Context.RECEIVER_NOT_EXPORTED);
    }

    private void unregisterWifiReceiver() {
        Logger.info("ZalneZaEngine_WifiAbility", "unregisterWifiReceiver");
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this must follow a matching registerWifiReceiver, as the enabled check in
        // updateState ensures.
        ContextUtil.getContext().unregisterReceiver(wifiReceiver);
    }

    private List<WifiConnectionEvent> parseToConnectionEvents(List<ScanResult> wifiList) {
        return ParseUtils.parseListFromOri(wifiList, scanResult -> {
                    // A null scan entry yields null from the mapper instead of throwing.
                    if(scanResult == null){
                        return null;
                    }
                    WifiConnectionEvent.Builder builder = WifiConnectionEvent.newBuilder();
                    // Scan entries reuse the connection-event message with action CONNECT and
                    // their own timestamp; level is the RSSI in dBm, also turned into a signal
                    // level.
                    builder.setSsid(scanResult.SSID).setBssid(scanResult.BSSID)
                            .setActionType(WifiConnectionEvent.ActionType.CONNECT).setTimestamp(System.currentTimeMillis())
                            .setFrequency(scanResult.frequency)
                            .setSignalStrength(scanResult.level)
                            .setSignalLevel(com.xiaomi.zalneza.utils.WifiHelper.calculateSignalLevel(ContextUtil.getContext(),scanResult.level));
                    return builder.build();
        });
    }

    /**
     * Reads key "NEED_LISTENED_WIFIS"; for example "a,b" yields [a, b], and because entries are
     * not trimmed, "a, b" yields "a" and " b".
     */
    public static List<String> getBssidWhiteList() {
        String wifiBssidValue = SoulmateKvManager.getInstance().get("NEED_LISTENED_WIFIS");
        if (TextUtils.isEmpty(wifiBssidValue)) {
            Logger.info("ZalneZaEngine_WifiAbility", "getBssidWhiteList wifiBssidValue is empty");
            return  new ArrayList<>();
        }
        String[] wifiBssidArray = wifiBssidValue.split(",");
        // split drops trailing empty strings, so a value made only of commas, such as ",,", gives
        // length 0 and an empty list.
        if (wifiBssidArray.length == 0) {
            Logger.info("ZalneZaEngine_WifiAbility", "getBssidWhiteList wifiBssidArray is empty");
            return  new ArrayList<>();
        }
        List<String> result = new ArrayList<>();
        Collections.addAll(result, wifiBssidArray);
        return result;
    }




}
