/*
 * Routes an EventMessage to the handler registered for its event case, using a map filled once
 * when the lazily created singleton is built. Before a handler runs, a prejudge step goes through
 * CognitionEventController with a fresh local KV store and client proxy. If that step yields
 * events, the message is rebuilt with them attached, sent to the bridge's triggerEvent, and the
 * mapped handler is skipped. Only an empty prejudge result lets the mapped handler decide the
 * outcome.
 */
package app.config;

import androidx.annotation.NonNull;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.PrejudgeEvent;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.safe.CognitionEventController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.zalneza.util.DebugSignatureUtils;
import basestation.BaseStationEventHandler;
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore;
import app.util.CollectionUtils;
import app.wifi.WifiConnectionHandler;
import app.wifi.WifiScanHandler;
import app.util.Logger;

public class EventHandlerManager {

    private static final String TAG = "ZalneZaEngine_EventHandlerManager";

    @NonNull
    private final Map<EventMessage.EventCase, EventHandler> eventHandlers = new HashMap<>();

    private void registerHandlers() {
        eventHandlers.put(EventMessage.EventCase.BASE_STATION_CONNECTION_EVENT, new BaseStationEventHandler());
        eventHandlers.put(EventMessage.EventCase.WIFI_CONNECTION_EVENT, new WifiConnectionHandler());
        eventHandlers.put(EventMessage.EventCase.WIFI_SCAN_EVENT, new WifiScanHandler());
    }

    private EventHandlerManager() {
        registerHandlers();
    }

    /**
     * The holder class is initialised on the first getInstance call, so the manager and its
     * handler map are built once, on first use.
     */
    private static class Holder {
        private static final EventHandlerManager instance = new EventHandlerManager();
    }

    public static EventHandlerManager getInstance() {
        return Holder.instance;
    }

    public boolean handleEvent(@NonNull EventMessage event) {
        EventHandler eventHandler = eventHandlers.get(event.getEventCase());
        // Unregistered cases return false before any prejudge work is done.
        if (null == eventHandler) {
            Logger.debug(TAG, "handleEvent not handle eventCase = " + event.getEventCase());
            return false;
        }

        CognitionEventController prejudgeApi = new CognitionEventController();
        // A new controller, store and proxy are created on every call; the proxy gets the result
        // of isInternalBuild.
        List<PrejudgeEvent> prejudgeEvents = prejudgeApi.prejudge(event, new SoulmateLocalKVStore(), new PrejudgeClientProxy(DebugSignatureUtils.isInternalBuild()));
        if (!CollectionUtils.isEmpty(prejudgeEvents)) {
            // Prejudged events are re-dispatched with the original message instead of being handled here
            Logger.debug(TAG, "handleEvent prejudgeEvents not empty");
            // toBuilder copies the incoming message and appends the prejudge events, and false is
            // returned so the caller sees the event as not handled by the mapped handler.
            EventMessage prejudgeEventMessage = event.toBuilder().addAllPrejudgeEvent(prejudgeEvents).build();
            app.bridge.EventHandler.INSTANCE.triggerEvent(prejudgeEventMessage);
            return false;
        }

        Logger.debug(TAG, "handleEvent prejudgeEvents empty");
        // Reached only when prejudge returned nothing, so the registered handler's result is
        // returned as is.
        return eventHandler.handle(event);
    }

}
