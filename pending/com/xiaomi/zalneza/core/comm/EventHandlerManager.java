/*
 * Singleton that routes an EventMessage to a handler chosen by the message's event case. Handlers
 * for base-station connection, Wi-Fi connection and Wi-Fi scan events are created once in the
 * constructor. handleEvent returns the chosen handler's needHandleEvent result, or false when no
 * handler is mapped.
 */
package com.xiaomi.zalneza.core.comm;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.zalneza.core.basestation.BaseStationConnectionHandler;
import com.xiaomi.zalneza.core.wifi.WifiConnectionHandler;
import com.xiaomi.zalneza.core.wifi.WifiScanHandler;
import app.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class EventHandlerManager {
    private EventHandlerManager(){
        // Field initializers run before the constructor body, so handlerMap already exists
        // although it is declared below.
        initHandlerMap();
    }

    /**
     * Filled only during construction and only read afterwards; it holds one handler instance per
     * event case.
     */
    private final Map<EventMessage.EventCase,IEventHandler> handlerMap = new HashMap<>();
    private void initHandlerMap(){
        handlerMap.put(EventMessage.EventCase.BASE_STATION_CONNECTION_EVENT, new BaseStationConnectionHandler());
        handlerMap.put(EventMessage.EventCase.WIFI_CONNECTION_EVENT, new WifiConnectionHandler());
        handlerMap.put(EventMessage.EventCase.WIFI_SCAN_EVENT, new WifiScanHandler());
    }

    private static class SingletonHolder {
        private static final EventHandlerManager INSTANCE = new EventHandlerManager();
    }

    public static EventHandlerManager getInstance(){
        return SingletonHolder.INSTANCE;
    }


    public boolean handleEvent(EventMessage eventMessage){
        IEventHandler eventHandler = handlerMap.get(eventMessage.getEventCase());
        // Unmapped cases, including a message with no event set, are logged and return false.
        if(eventHandler==null){
            Logger.info("ZalneZaEngine_EventHandlerManager", "handleEvent not handle eventCase = " + eventMessage.getEventCase());
            return false;
        }
        return eventHandler.needHandleEvent(eventMessage);
    }





}
