/*
 * Requests driving routes and route plans from a navigation service reached through
 * DataProtocolManager, using one shared instance created on first use by the holder class. Each
 * public retry method re-runs registration if the manager is not ready, then asks for a status
 * report. The status callback parses that JSON's code: if the code is not 10000 and retries
 * remain, it sleeps 500 ms and starts over with one fewer retry. Otherwise it builds the request
 * model, installs a cancel listener that only logs, and posts the request to a work thread after
 * 200 ms. Results are only logged.
 */
package abilities;

import com.autonavi.data.service.model.PoiModel;
import com.autonavi.data.service.model.RequestRouteModel;
import com.autonavi.data.service.model.RoutePlanModel;

import com.xiaomi.zalneza.util.ThreadUtil;

import com.xiaomi.aireco.utils.ContextUtil;

import callback.RouteCancelCallback;

import org.json.JSONException;
import org.json.JSONObject;

import data.protocol.DataProtocolManager;

import service.ServiceStateListener;

import app.util.Logger;

/**
 * Uses AutoNavi to request routes and route plans.
 */
public class AutoNaviRouteAbility {
    private static final String TAG = "ZalneZaEngine_AutoNaviAbility";

    /**
     * Runs once, when the holder class creates the instance, so the first getInstance call also
     * registers the listeners and initialises the manager.
     */
    private AutoNaviRouteAbility() {
        registerSdkCallbacks();
    }

    public static AutoNaviRouteAbility getInstance() {
        return AutoNaviRouteAbility.InstanceHolder.instance;
    }

    /**
     * Runs before each status request and again inside each status callback; an exception from
     * re-registering is logged and swallowed, so the caller goes on to use the protocol anyway.
     */
    private void checkSdkConnection() {
        if (!DataProtocolManager.getInstance().isReady()) {
            try {
                registerSdkCallbacks();
            } catch (Exception e) {
                Logger.info(TAG, "checkAMapSdkConnectState: error" + e);
            }
        }
    }

    /**
     * Takes longitude before latitude; the name and type are copied unchanged into the model.
     */
    public static PoiModel createPoi(double longitude, double latitude, int poiType, String poiName) {
        PoiModel poi = new PoiModel();
        poi.lon = longitude;
        poi.lat = latitude;
        poi.poiType = poiType;
        poi.poiName = poiName;
        return poi;
    }

    /**
     * Initialisation comes last, so both the connection listener and the event listener are
     * registered before init runs.
     */
    private void registerSdkCallbacks() {
        DataProtocolManager.getInstance().registerCallback(new ServiceStateListener() {
            @Override
            public void onServiceDisconnected() {
                Logger.info(TAG, "onServiceDisconnected");
            }

            @Override
            public void onServiceConnected() {
                Logger.info(TAG, "onServiceConnected");
            }
        });
        DataProtocolManager.getInstance().registerListener(AutoNaviRouteAbility::onSdkEvent);
        DataProtocolManager.getInstance().init(ContextUtil.getContext());
    }

    /**
     * retryCount counts the further status checks allowed after this one; for example, 2 allows up
     * to three status requests, and the route is then requested whatever the last code was.
     */
    public void retryPoiAutoNavi(PoiModel startPoi, PoiModel endPoi, int operationMode, int retryCount) {
        checkSdkConnection();
        DataProtocolManager.getInstance().getProtocol().requestAmapStatus((index, getAmapStatusResponse) -> {performPoiAutoNavi(retryCount, startPoi, endPoi, operationMode, index, getAmapStatusResponse);});
    }

    private void performPoiAutoNavi(int retryCount, PoiModel startPoi, PoiModel endPoi, int operationMode, int index, String getAmapStatusResponse
    ) {
        Logger.info(TAG, "possPoiPerformAutoNavi: index=" + index + ", getAmapStatusResponse=" + getAmapStatusResponse);
        checkSdkConnection();
        try {
            JSONObject jsonObject = new JSONObject(getAmapStatusResponse);
            int code = jsonObject.getInt("code");
            // Any code other than 10000 leads to a retry while retries remain. The 500 ms sleep
            // blocks the thread that delivered the status callback. Once retryCount is 0, the
            // route is requested even if the code still differs.
            if (code != 10000 && retryCount > 0) {
                // relink
                Thread.sleep(500);
                retryPoiAutoNavi(startPoi, endPoi, operationMode, retryCount - 1);
                return;
            }
            RequestRouteModel requestRouteModel = new RequestRouteModel();
            requestRouteModel.startPoi = startPoi;
            requestRouteModel.endPoi = endPoi;
            requestRouteModel.requestMode = operationMode;
            // Set before the delayed request is posted, so a cancel for this request reaches the
            // log.
            DataProtocolManager.getInstance().getProtocol().setCancelListener((index2, s2) -> {onPoiCancel(index2, s2);});
            // The route request is sent 200 ms later from a work thread rather than from inside
            // the status callback.
            ThreadUtil.postDelayedOnWorkThread(() -> AutoNaviRouteAbility.requestRoute(requestRouteModel), 200);
        } catch (JSONException e) {
            Logger.error(TAG, "possPoiPerformAutoNavi: error json = " + getAmapStatusResponse);
        } catch (InterruptedException e2) {
            Logger.error(TAG, "possPoiPerformAutoNavi: error json = " + getAmapStatusResponse);
            // Catching InterruptedException clears the thread's interrupt flag, so it is set again
            // for code higher up the stack to see.
            Thread.currentThread().interrupt();
        }
    }

    private static void onSdkEvent(String s) {

    }

    private static void onPoiCancel(int index, String s) {
        Logger.info(TAG, "possPoiPerformAutoNavi: cancel i = " + index + ", s = " + s);
    }

    private static void onRouteResult(int index, String s) {
        Logger.info(TAG, "possPoiPerformAutoNavi requestRoute i = " + index + "  s = " + s);
    }

    /**
     * The result index and string are only logged; nothing is returned to the caller.
     */
    private static void requestRoute(RequestRouteModel requestRouteModel) {
        DataProtocolManager.getInstance().getProtocol().requestRoute(requestRouteModel, (index, s) -> {onRouteResult(index, s);});
    }
    
    /**
     * Uses the same status check and retry scheme as retryPoiAutoNavi, but ends in a route plan
     * request that carries no operation mode.
     */
    public void retryRoutePlan(PoiModel startPoi, PoiModel endPoi, int retryCount) {
        checkSdkConnection();
        DataProtocolManager.getInstance().getProtocol().requestAmapStatus((index, getAmapStatusResponse) -> {requestRoutePlan(retryCount, startPoi, endPoi, index, getAmapStatusResponse);});
    }

    private static void onRoutePlanResult(int index, String s) {
        Logger.info(TAG, "requestRoutePlan: i = " + index + "  s = " + s);
    }

    private static void requestRoutePlanAsync(RoutePlanModel routePlanModel) {
        DataProtocolManager.getInstance().getProtocol().requestRoutePlan(routePlanModel, (index, s) -> {onRoutePlanResult(index, s);});
    }

    private void requestRoutePlan(int retryCount, PoiModel startPoi, PoiModel endPoi, int index, String getAmapStatusResponse
    ) {
        Logger.info(TAG, "requestRoutePlan: index = " + index + ", getAmapStatusResponse is " + getAmapStatusResponse);
        checkSdkConnection();
        try {
            JSONObject jsonObject = new JSONObject(getAmapStatusResponse);
            int code = jsonObject.getInt("code");
            // As in performPoiAutoNavi, once retryCount is 0 the plan is requested whatever the
            // code.
            if (code != 10000 && retryCount > 0) {
                // relink
                Thread.sleep(500);
                retryRoutePlan(startPoi, endPoi, retryCount - 1);
                return;
            }
            RoutePlanModel routePlanModel = new RoutePlanModel();
            routePlanModel.startPoi = startPoi;
            routePlanModel.endPoi = endPoi;
            // Every plan request sets t to 1.
            routePlanModel.t = 1;
            DataProtocolManager.getInstance().getProtocol().setCancelListener(new RouteCancelCallback(){

                @Override
                public void onResult(int index2, String s2) {
                    Logger.info(TAG, "requestRoutePlan：" + " cancel i = " +
                            index2 + ", s = " + s2);
                }
            });
            ThreadUtil.postDelayedOnWorkThread(() -> AutoNaviRouteAbility.requestRoutePlanAsync(routePlanModel), 200);
        } catch (JSONException e) {
            Logger.error(TAG, "requestRoutePlan: error json = " + getAmapStatusResponse);
        } catch (InterruptedException e2) {
            Logger.error(TAG, "requestRoutePlan: error json = " + getAmapStatusResponse);
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The JVM initialises this class, and so the instance, only on first access, and class
     * initialisation runs once even with concurrent callers.
     */
    public static class InstanceHolder {
        private static final AutoNaviRouteAbility instance = new AutoNaviRouteAbility();
    }
}
