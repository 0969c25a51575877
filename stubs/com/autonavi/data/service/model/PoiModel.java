// Stand-in for the navigation app's data-service SDK (not served): a place.
package com.autonavi.data.service.model;

import org.json.JSONException;
import org.json.JSONObject;

public class PoiModel {
    public double lon;
    public double lat;
    public int poiType;
    public String poiName;

    JSONObject toJson() throws JSONException {
        return new JSONObject().put("lon", lon).put("lat", lat).put("poiType", poiType).put("poiName", poiName);
    }
}
