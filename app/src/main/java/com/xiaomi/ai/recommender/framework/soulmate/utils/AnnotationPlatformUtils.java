/*
 * Builds one annotation sample of device context and hands it to AnnotationPlatformManager. The
 * sample holds an active location fix, recent step counts, the Wi-Fi connection and the cell
 * connection, and it is built only when the client is in data annotation mode.
 * collectAnnotationData is the entry for Wi-Fi connection events: it turns the event's action into
 * a reason string and passes the event on. collectAndSaveData polls each source, logs it and adds
 * it to a Debug record. mergeCollectedData then copies only the values that are present into the
 * item.
 */
package com.xiaomi.ai.recommender.framework.soulmate.utils;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.ActiveLocatingResult;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseStationConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.CollectedData;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocatingInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.StepData;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.NativeEngineConfig;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.AnnotationPlatformManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.LocatingManager;

import app.zalneza.util.ListUtils;

import org.apache.commons.lang3.StringUtils;

public class AnnotationPlatformUtils {

    /**
     * 用户行为触发式采样:
     *  WiFi状态变化
     *
     * 定时采样:
     *  - 定位
     *  - 步数
     *  - 网络状态(wifi)
     *  - 移动基站(cell)
     *
     */
    public static void collectAndSaveData(String imei, String dataCollectionReason, ClientProxy clientProxy,
                                          NativeEngineConfig engineConfig, EventMessage eventMessage) {
        // The reason and any Wi-Fi event are added to the debug record before the mode check, so
        // they are recorded even when the method returns early; dataCollectionReason must be
        // non-null because startsWith is called on it.
        Debug debug = Debug.newLog();
        debug.add("dataCollectionReason", dataCollectionReason);
        // Only reasons starting with "WIFI" print eventMessage here, so other reasons may pass a
        // null event, which the merge step below also allows.
        if (dataCollectionReason.startsWith("WIFI")) {
            debug.add("wifiEvent", PrintUtils.printEventOneLine(eventMessage));
        }
        if (!clientProxy.isDataAnnotationMode()) {
            return;
        }

        // This single timestamp becomes the item's timestamp and the end of the step window.
        long currTime = System.currentTimeMillis();

        //定位信息
        LocatingInfo locatingInfo = LocatingManager.getActiveLocatingInfo(imei, ActiveLocatingResult.ActiveLocatingMode.SPEED_PRIORITY,
                engineConfig.getLocatingTimeOutInSecondForAnnotationDataCollect(), "periodic_data_collection");
        debug.add("activeLocatingInfo", (locatingInfo == null) ? "null" : locatingInfo.toString());
        LogUtil.info("{} activeLocatingInfo: {}", imei, (locatingInfo == null)? "null" : locatingInfo.toString());

        //步数信息
        int stepSamplingTimeInMin = engineConfig.getStepSamplingTimeInMinuteForAnnotationDataCollect();
        // The window start comes from a second clock read; for 30 minutes it is 30 * 60 * 1000 =
        // 1,800,000 ms earlier. The product is int arithmetic, so the minutes value must stay
        // below about 35,791 to fit.
        StepData stepData = clientProxy.getStepData(System.currentTimeMillis() - stepSamplingTimeInMin * 60 * 1000, currTime);
        debug.add("stepData", (stepData == null)? "null" : stepData.toString());
        LogUtil.info("{} stepData: {}", imei, (stepData != null) ? stepData.toString() : "null");

        //1. wifi event
        WifiConnectionEvent wifiEvent = clientProxy.getWifiConnectionStatus();
        // The polled Wi-Fi status is wrapped in an EventMessage only so PrintUtils can format it
        // on one line.
        EventMessage wifiEventMessage = EventMessage.newBuilder().setWifiConnectionEvent(wifiEvent).build();
        String wifiConnectionStatus = PrintUtils.printEventOneLine(wifiEventMessage);
        debug.add("wifiConnectionStatus", wifiConnectionStatus);
        LogUtil.info("{} wifiConnectionStatus: {}", imei, wifiConnectionStatus);

        //2.cell base
        BaseStationConnectionEvent baseStationConnectionEvent = clientProxy.getBaseStationConnectionStatus();
        // A null cell connection is neither logged nor merged, so the item's cell fields stay
        // unset.
        if (baseStationConnectionEvent != null) {
            EventMessage baseStationEventMessage = EventMessage.newBuilder().setBaseStationConnectionEvent(baseStationConnectionEvent).build();
            String baseStationConnectionStatus = PrintUtils.printEventOneLine(baseStationEventMessage);
            debug.add("baseStationConnectionStatus", baseStationConnectionStatus);
            LogUtil.info("{} baseStationConnectionStatus: {}", imei, baseStationConnectionStatus);
        }

        // The triggering event's Wi-Fi payload takes precedence over the polled status. If
        // eventMessage holds another kind of event, the protobuf getter yields a default Wi-Fi
        // event whose empty SSID leaves the Wi-Fi name unset.
        CollectedData.CollectedDataItem item = mergeCollectedData(dataCollectionReason, currTime, locatingInfo,
                stepData, (eventMessage != null) ? eventMessage.getWifiConnectionEvent() : wifiEvent,
                baseStationConnectionEvent, /*native request param*/null);
        AnnotationPlatformManager.addCollectedDataItem(item);
        debug.add("collectedDataItem", item);
    }


    public static void collectAnnotationData(String imei, EventMessage event, ClientProxy clientProxy,
                                             NativeEngineConfig engineConfig) {
        // Events of any other case are ignored and nothing is collected.
        if (event.getEventCase() == EventMessage.EventCase.WIFI_CONNECTION_EVENT) {
            // CONNECT maps to "WIFI_CONNECT" and DISCONNECT to "WIFI_DISCONNECT". Any other action
            // becomes "UNKNOWN", which does not start with "WIFI", so its event is not printed.
            collectAndSaveData(imei, (event.getWifiConnectionEvent().getActionType() == WifiConnectionEvent.ActionType.CONNECT) ?
                            "WIFI_CONNECT" : ((event.getWifiConnectionEvent().getActionType() == WifiConnectionEvent.ActionType.DISCONNECT)
                            ? "WIFI_DISCONNECT" : "UNKNOWN"), clientProxy, engineConfig, event);
        }
    }

    /**
     * Each source is copied only when it carries data, and absent sources leave the item's
     * defaults untouched.
     */
    private static CollectedData.CollectedDataItem mergeCollectedData(String dataCollectionReason, long currTime,
                                                                      LocatingInfo activeLocatingInfo, StepData stepData,
                                                                      WifiConnectionEvent wifiConnectionEvent,
                                                                      BaseStationConnectionEvent baseStationConnectionEvent,
                                                                      NativeRequestParam nativeRequestParam) {

        CollectedData.CollectedDataItem item = new CollectedData.CollectedDataItem();
        item.setDataCollectionReason(dataCollectionReason);
        item.setTimestamp(currTime);
        // Step counts are summed over all returned intervals; for example, intervals of 120 and 80
        // steps give 200.
        if (stepData != null && ListUtils.isNotEmpty(stepData.getSteps())) {
            int recentSteps = stepData.getSteps().stream().mapToInt(StepData.Step::getStepNum).sum();
            item.setRecentSteps(recentSteps);
        }
        // A longitude of exactly 0.0 is treated as no fix, so latitude is skipped as well.
        if (activeLocatingInfo != null && activeLocatingInfo.getLongitude() != 0.0) {
            item.setLongitude(activeLocatingInfo.getLongitude());
            item.setLatitude(activeLocatingInfo.getLatitude());
        }
        if (wifiConnectionEvent != null && StringUtils.isNotEmpty(wifiConnectionEvent.getSsid())) {
            item.setConnectedWifiName(wifiConnectionEvent.getSsid());
        }
        if (baseStationConnectionEvent != null) {
            item.setCellId(baseStationConnectionEvent.getCellId());
            item.setLocationAreaCode(baseStationConnectionEvent.getLocationAreaCode());
        }
        return item;
    }
}
