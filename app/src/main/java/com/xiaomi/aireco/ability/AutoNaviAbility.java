/*
 * Sends route requests to an external navigation data service through the DataProtocolManager
 * singleton, which this class connects on first use. Each public request first re-initialises the
 * connection if it is down, then asks the service for its status. A status code other than 10000
 * triggers a retry after 500 ms while retries remain. Otherwise it cancels whatever the service is
 * doing and, 200 ms later on a work thread, sends the new request. Results are only logged, so
 * callers get no outcome back, and getPoiModel builds the point objects these requests take.
 */
package com.xiaomi.aireco.ability;

import com.autonavi.data.service.api.IProtocolCallBack;
import com.autonavi.data.service.connector.IServiceListener;
import com.autonavi.data.service.manager.DataProtocolManager;
import com.autonavi.data.service.model.PoiModel;
import com.autonavi.data.service.model.RequestRouteModel;
import com.autonavi.data.service.model.RoutePlanModel;
import app.util.Logger;
import com.xiaomi.zalneza.util.ThreadUtil;
import com.xiaomi.aireco.utils.ContextUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调用高德功能
 */
public class AutoNaviAbility {

    private static final String TAG = "ZalneZaEngine_AutoNaviAbility";

    /**
     * Holder idiom: INSTANCE, and with it the connection set up in init, is created only when
     * getInstance is first called, and JVM class initialisation makes that happen once.
     */
    public static class AutoNaviAbilityHolder {
        private static final AutoNaviAbility INSTANCE = new AutoNaviAbility();
    }

    public static AutoNaviAbility getInstance() {
        return AutoNaviAbilityHolder.INSTANCE;
    }

    private AutoNaviAbility() {
        init();
    }

    /**
     * Registers listeners that only log connection changes and an empty protocol message callback,
     * then starts the connection with the application context. It may run again from
     * checkAMapSdkConnectState, which replaces both listeners.
     */
    private void init() {
        DataProtocolManager.getInstance().setIServiceListener(new IServiceListener() {
            @Override
            public void onServiceConnected() {
                Logger.info(TAG, "onServiceConnected");
            }

            @Override
            public void onServiceDisconnected() {
                Logger.info(TAG, "onServiceDisconnected");
            }
        });

        DataProtocolManager.getInstance().setProtocolMessageCallback(msg -> {
            //协议数据接收回调
        });

        DataProtocolManager.getInstance().init(ContextUtil.getContext());
    }

    /**
     * 接续奔赴的路线规划
     *
     * @param startPoi    起点poi
     * @param endPoi      终点poi
     * @param requestMode 接送场景
     */
    public void possPoiPerformAutoNavi(PoiModel startPoi, PoiModel endPoi, int requestMode, int retryTime) {
        // Trace with retryTime 2 and a service that keeps answering other than 10000: the status
        // is queried three times with 500 ms sleeps between. At retryTime 0 the else branch runs
        // anyway, so unless the reply fails to parse, the route is requested once the retries run
        // out or the status is 10000.
        checkAMapSdkConnectState();
        DataProtocolManager.getInstance().getServiceAPI().getAmapStatus((i, s) -> {
            Logger.info(TAG, "possPoiPerformAutoNavi: index = " + i + ", result = " + s);
            checkAMapSdkConnectState();
            try {
                JSONObject object = new JSONObject(s);
                // A reply without an integer "code" field throws JSONException, which is only
                // logged, so no request is sent.
                if (object.getInt("code") != 10000 && retryTime > 0) {
                    // The sleep blocks whichever thread delivers the status callback, and the
                    // retry then starts from inside that callback.
                    Thread.sleep(500);
                    possPoiPerformAutoNavi(startPoi, endPoi, requestMode, retryTime - 1);
                } else {
                    final RequestRouteModel requestRouteModel = new RequestRouteModel();
                    requestRouteModel.startPoi = startPoi;
                    requestRouteModel.endPoi = endPoi;
                    requestRouteModel.requestMode = requestMode;

                    // The cancel reply is only logged; the route request does not wait for it but
                    // is posted with a fixed 200 ms delay instead.
                    DataProtocolManager.getInstance().getServiceAPI().cancel((index, json) -> Logger.info(
                            TAG, "possPoiPerformAutoNavi: cancel i = " + index + ", s = " + json
                    ));
                    ThreadUtil.postDelayedOnWorkThread(
                            () -> DataProtocolManager.getInstance().getServiceAPI().requestRoute(
                                    requestRouteModel,
                                    (index, json) -> Logger.info(
                                            TAG, "possPoiPerformAutoNavi requestRoute i = " + index + "  s = " + json
                                    )
                            ), 200);
                }
            } catch (JSONException e) {
                Logger.error(TAG, "possPoiPerformAutoNavi: error json = " + s);
            } catch (InterruptedException ex) {
                Logger.error(TAG, "possPoiPerformAutoNavi: error json = " + s);
                // Restores the interrupt flag that the sleep's exception cleared; the request is
                // abandoned.
                Thread.currentThread().interrupt();
            }
        });
    }

    /**
     * 路线规划
     *
     * @param startPoi 起点poi
     * @param endPoi   终点poi
     */
    public void requestRoutePlan(PoiModel startPoi, PoiModel endPoi, int retryTime) {
        // Same status, retry and cancel-then-delay sequence as possPoiPerformAutoNavi, but it
        // builds a RoutePlanModel and calls requestRoutePlan instead of requestRoute.
        checkAMapSdkConnectState();
        DataProtocolManager.getInstance().getServiceAPI().getAmapStatus((i, s) -> {
            Logger.info(TAG, "requestRoutePlan: index = " + i + ", result = " + s);
            checkAMapSdkConnectState();
            try {
                JSONObject object = new JSONObject(s);
                if (object.getInt("code") != 10000 && retryTime > 0) {
                    Thread.sleep(500);
                    requestRoutePlan(startPoi, endPoi, retryTime - 1);
                } else {
                    final RoutePlanModel routePlanModel = new RoutePlanModel();
                    routePlanModel.startPoi = startPoi;
                    routePlanModel.endPoi = endPoi;
                    //路线规划类型
                    routePlanModel.t = 1;

                    DataProtocolManager.getInstance().getServiceAPI().cancel(new IProtocolCallBack() {

                        @Override
                        public void onJSONResult(int i, String s) {
                            Logger.info(TAG, "requestRoutePlan： cancel i = " + i + ", s = " + s);
                        }
                    });

                    ThreadUtil.postDelayedOnWorkThread(
                            () -> DataProtocolManager.getInstance().getServiceAPI().requestRoutePlan(routePlanModel,
                                    (index, json) -> Logger.info(TAG, "requestRoutePlan: i = " + index + "  s = " + json)
                            ), 200);
                }
            } catch (JSONException e) {
                Logger.error(TAG, "requestRoutePlan: error json = " + s);
            } catch (InterruptedException ex) {
                Logger.error(TAG, "requestRoutePlan: error json = " + s);
                Thread.currentThread().interrupt();
            }
        });
    }

    /**
     * Copies the four values into a new PoiModel without checking them; note that lon comes before
     * lat in the parameters.
     */
    public static PoiModel getPoiModel(double lon, double lat, int poiType, String poiName) {
        PoiModel poiModel = new PoiModel();
        poiModel.lon = lon;
        poiModel.lat = lat;
        poiModel.poiType = poiType;
        poiModel.poiName = poiName;
        return poiModel;
    }

    /**
     * Called before and inside every request. If the manager is not connected it reruns init, and
     * any exception from that is logged rather than thrown, so the request still goes ahead on the
     * unconnected manager.
     */
    private void checkAMapSdkConnectState() {
        if (!DataProtocolManager.getInstance().isServiceConnected()) {
            try {
                init();
            } catch (Exception e) {
                Logger.info(TAG, "checkAMapSdkConnectState: error" + e);
            }
        }
    }
}
