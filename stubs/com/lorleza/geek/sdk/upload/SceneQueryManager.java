/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.upload;

import android.text.TextUtils;

import com.lorleza.geek.sdk.BaseGeekCallback;
import com.lorleza.geek.sdk.BaseMelroTra;
import com.lorleza.geek.sdk.event.EventType;
import com.lorleza.geek.sdk.request.RequestManager;
import com.lorleza.geek.sdk.util.SdkLogger;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the geek SDK's scene query, which the tree does not hold. On handler 3 it posts the
 * position as JSON ({"lng", "lat", "coordinate", "categoryList", "cityId"}) to the scene server
 * given by the init parameter sceneUrl and reports event 112 to the host: result 1 with the
 * server's "data" list of scenes, 3002 when the list is empty, 3003 when the answer is not JSON,
 * 3001 for a server error, 3004 when the server cannot be reached, 12003 without a scene server.
 */
public final class SceneQueryManager {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final SceneQueryManager INSTANCE = new SceneQueryManager();

    public static SceneQueryManager getInstance() {
        return INSTANCE;
    }

    public void queryScene(final double longitude, final double latitude, final String coordinate, final JSONArray categories) {
        HandlerThreadPool.getInstance().getHandler(3).post(() -> query(longitude, latitude, coordinate, categories));
    }

    private void query(double longitude, double latitude, String coordinate, JSONArray categories) {
        GeekCore core = GeekCore.getInstance();
        int event = BaseGeekCallback.EVENT_SDK_QUERY_SCENE;
        String url = core.params.optString(BaseMelroTra.INIT_PARAM_SCENE_URL);
        if (TextUtils.isEmpty(url)) {
            core.notifyResult(false, event, BaseGeekCallback.QUERY_SCENE_RESULT_FAILED);
            return;
        }
        String body;
        try {
            JSONObject request = new JSONObject();
            request.put(BaseMelroTra.NEARBY_POI_URL_PARAM_LNG, longitude);
            request.put(BaseMelroTra.NEARBY_POI_URL_PARAM_LAT, latitude);
            request.put(BaseMelroTra.NEARBY_POI_URL_PARAM_COORDINATE, coordinate);
            request.put(BaseMelroTra.NEARBY_POI_URL_PARAM_CATEGORY_LIST, categories);
            request.put("cityId", core.cityId);
            body = request.toString();
        } catch (Exception e) {
            core.notifyResult(false, event, BaseGeekCallback.QUERY_SCENE_RESULT_PARAMETER_WRONG);
            return;
        }
        GeekCore.reportEvent(EventType.NETWORK_REQUEST);
        Request request = new Request.Builder().url(url).post(RequestBody.create(body, JSON)).build();
        String answer;
        try (Response response = RequestManager.getClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                core.notifyResult(false, event, BaseGeekCallback.GET_SCENE_RESULT_SERVER_ERROR);
                return;
            }
            answer = response.body().string();
        } catch (Exception e) {
            SdkLogger.logException("queryScene", e);
            core.notifyResult(false, event, BaseGeekCallback.GET_SCENE_RESULT_NETWORK_EXCEPTION);
            return;
        }
        JSONArray scenes;
        try {
            scenes = new JSONObject(answer).optJSONArray("data");
        } catch (Exception e) {
            core.notifyResult(false, event, BaseGeekCallback.GET_SCENE_RESULT_PARSE_EXCEPTION);
            return;
        }
        if (scenes == null || scenes.length() == 0) {
            core.notifyResult(false, event, BaseGeekCallback.GET_SCENE_RESULT_DATA_EMPTY);
            return;
        }
        try {
            core.sendCallback(event, GeekCore.result(BaseGeekCallback.GET_SCENE_RESULT_SUCCESS).put("data", scenes));
        } catch (Exception e) {
            core.notifyResult(false, event, BaseGeekCallback.GET_SCENE_RESULT_PARSE_EXCEPTION);
        }
    }
}
