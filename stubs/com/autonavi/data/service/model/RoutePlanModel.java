// Stand-in for the navigation app's data-service SDK (not served): a route-plan request (t: the plan type).
package com.autonavi.data.service.model;

import org.json.JSONException;
import org.json.JSONObject;

public class RoutePlanModel {
    public PoiModel startPoi;
    public PoiModel endPoi;
    public int t;

    public String toJson() throws JSONException {
        return new JSONObject().put("startPoi", startPoi == null ? null : startPoi.toJson())
                .put("endPoi", endPoi == null ? null : endPoi.toJson()).put("t", t).toString();
    }
}
