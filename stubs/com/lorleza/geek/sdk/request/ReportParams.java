/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.request;

import android.content.Context;

import com.lorleza.geek.sdk.BaseMelroTra;
import com.lorleza.geek.sdk.upload.GeekCore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the geek SDK's common request fields, which the tree does not hold: the position
 * (under BaseMelroTra's parameter names), the city and the time. The data key's text is not in the
 * tree, so it is empty, like ObfuscatedStrings' emptied entries.
 */
public final class ReportParams {
    public static final String KEY_DATA = "";

    public static JSONObject create(Context context, double latitude, double longitude) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(BaseMelroTra.NEARBY_POI_URL_PARAM_LAT, latitude);
        json.put(BaseMelroTra.NEARBY_POI_URL_PARAM_LNG, longitude);
        json.put("cityId", GeekCore.getInstance().cityId);
        json.put("time", System.currentTimeMillis());
        return json;
    }
}
