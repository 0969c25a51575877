/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.upload;

import com.lorleza.geek.sdk.BaseGeekCallback;
import com.lorleza.geek.sdk.request.RequestSender;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the geek SDK's answer handler of the nearby-POI query, which the tree does not
 * hold. It ends the query (querying false) and reports to the host under the query's event (113):
 * the server's "data" list with result 1, 11303 when it is empty, 11302 when the answer is not
 * JSON, 11304 when the request failed.
 */
class ScanDataUploader$8 implements RequestSender.ResponseCallback {
    final ScanDataUploader uploader;
    final JSONArray categories;
    final String callbackId;
    private final int event;

    ScanDataUploader$8(ScanDataUploader uploader, JSONArray categories, String callbackId) {
        this(uploader, categories, callbackId, BaseGeekCallback.EVENT_SDK_QUERY_NEARBY_POI);
    }

    ScanDataUploader$8(ScanDataUploader uploader, JSONArray categories, String callbackId, int event) {
        this.uploader = uploader;
        this.categories = categories;
        this.callbackId = callbackId;
        this.event = event;
    }

    @Override
    public void onSuccess(String result) {
        uploader.querying = false;
        GeekCore core = GeekCore.getInstance();
        try {
            JSONArray data = new JSONObject(result).optJSONArray("data");
            if (data == null || data.length() == 0) {
                core.notifyQueryResult(event, BaseGeekCallback.QUERY_NEARBY_POI_NOT_FOUND, callbackId);
                return;
            }
            core.sendCallback(event, GeekCore.result(BaseGeekCallback.QUERY_NEARBY_POI_SUCCESS)
                    .put("callbackId", callbackId).put("categoryList", categories).put("data", data));
        } catch (Exception e) {
            core.notifyQueryResult(event, BaseGeekCallback.QUERY_NEARBY_POI_PARSE_EXCEPTION, callbackId);
        }
    }

    @Override
    public void onFailure(Throwable throwable, int errorCode) {
        uploader.querying = false;
        GeekCore.getInstance().notifyQueryResult(event, BaseGeekCallback.QUERY_NEARBY_POI_NETWORK_EXCEPTION, callbackId);
    }
}
