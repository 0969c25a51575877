// Stand-in for the navigation app's data-service SDK (not served): the requests, each sent to the bound
// navigation app and answered through its callback.
package com.autonavi.data.service.api;

import com.autonavi.data.service.manager.DataProtocolManager;
import com.autonavi.data.service.model.RequestRouteModel;
import com.autonavi.data.service.model.RoutePlanModel;

import org.json.JSONException;

public class ServiceAPI {
    private final DataProtocolManager manager;

    public ServiceAPI(DataProtocolManager manager) {
        this.manager = manager;
    }

    public int getAmapStatus(IProtocolCallBack callBack) {
        return manager.send("getAmapStatus", null, callBack);
    }

    public int cancel(IProtocolCallBack callBack) {
        return manager.send("cancel", null, callBack);
    }

    public int requestRoute(RequestRouteModel model, IProtocolCallBack callBack) {
        try {
            return manager.send("requestRoute", model.toJson(), callBack);
        } catch (JSONException e) {
            return manager.fail("bad request: " + e.getMessage(), callBack);
        }
    }

    public int requestRoutePlan(RoutePlanModel model, IProtocolCallBack callBack) {
        try {
            return manager.send("requestRoutePlan", model.toJson(), callBack);
        } catch (JSONException e) {
            return manager.fail("bad request: " + e.getMessage(), callBack);
        }
    }
}
