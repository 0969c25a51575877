// Stand-in for the navigation app's data-service SDK (not served): a route request (requestMode: the pick-up scene).
package com.autonavi.data.service.model;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestRouteModel {
    public PoiModel startPoi;
    public PoiModel endPoi;
    public int requestMode;

    public String toJson() throws JSONException {
        return new JSONObject().put("startPoi", startPoi == null ? null : startPoi.toJson())
                .put("endPoi", endPoi == null ? null : endPoi.toJson()).put("requestMode", requestMode).toString();
    }
}
