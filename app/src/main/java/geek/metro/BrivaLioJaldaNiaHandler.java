/*
 * Handles a scene event for a subway station when the "metro_code" feature switch is on. After
 * requiring a non-empty poiId, it caches the scene under that id, writes the station's
 * line-to-color map and its coordinates to the key-value store under keys ending in the poiId,
 * sends an ENTER event for SUBWAY_STATION with a fresh trace id, and calls notifyHandled. A
 * disabled switch or empty poiId returns before anything is cached, stored or sent.
 */
package geek.metro;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.google.gson.JsonElement;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeekEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.zalneza.geek.comm.entity.GeekLineInfoData;
import com.xiaomi.zalneza.geek.comm.entity.GeekSceneData;

import app.util.CollectionUtils;
import app.util.JsonHelper;
import app.util.KvUtils;

import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.IdGenerator;

import geek.GeekSceneCache;

import handler.ResidentShopHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import geekbase.FeatureSwitch;
import app.util.Logger;

/**
 * metro code resident shop event handler.
 */
public class BrivaLioJaldaNiaHandler extends ResidentShopHandler {
    @NonNull
    private String validatePoiId(@NonNull GeekSceneData sceneData) {
        if (TextUtils.isEmpty(sceneData.poiId)) {
            return "poiId is empty";
        }
        return "";
    }

    private void storeSubwayStationLine(@NonNull GeekSceneData sceneData) {
        final List<GeekLineInfoData> lineInfoList = sceneData.lineInfoList;
        Logger.debug("BrivaLioJaldaNiaHandler", "storeSubwayStationLine poi=" + sceneData.poiId
                + ", lineInfoList=" + sceneData.lineInfoList);
        // A null or empty list stores nothing, though the caller still goes on to store the
        // location and send the event.
        if (CollectionUtils.isEmpty(lineInfoList)) {
            Logger.error("BrivaLioJaldaNiaHandler", "storeSubwayStationLine failed lineInfoList is empty");
            return;
        }

        // Keys are line names and values are colors; a line listed twice keeps the color of its
        // last occurrence.
        final Map<String, String> lineInfoMap = new HashMap<>();
        for (GeekLineInfoData lineInfo : lineInfoList) {
            lineInfoMap.put(lineInfo.line, lineInfo.color);
        }
        final JsonElement lineInfoJsonObject = JsonHelper.mapToJsonObject(lineInfoMap);
        if (lineInfoJsonObject == null) {
            Logger.error("BrivaLioJaldaNiaHandler", "storeSubwayStationLine failed lineJson is null");
            return;
        }
        // Stored per station, so poiId "P1" gives key "geek_subway_station_line_P1", and a later
        // event for the same station overwrites it.
        final String key = "geek_subway_station_line_" + sceneData.poiId;
        KvUtils.putString(ContextUtil.getContext(), key, lineInfoJsonObject.toString());
    }

    @Override
    @WorkerThread
    public void handleJaldaNiaEvent(
            @NonNull GeekSceneData sceneData,
            @NonNull LocalKvStore localKvStore) {
        final boolean enableBrivaLio = FeatureSwitch.isEnabled("metro_code");
        Logger.debug("BrivaLioJaldaNiaHandler", "handleJaldaNiaEvent enableBrivaLio=" + enableBrivaLio);
        if (!enableBrivaLio) {
            return;
        }

        String errMsg = validatePoiId(sceneData);
        Logger.debug("BrivaLioJaldaNiaHandler", "handleJaldaNiaEvent errMsg=" + errMsg);
        if (!TextUtils.isEmpty(errMsg)) {
            return;
        }

        // The trace id is generated only after both checks pass, so rejected events never get one.
        String traceId = IdGenerator.generateId();
        Logger.debug("BrivaLioJaldaNiaHandler",
                "handleJaldaNiaEvent traceId=" + traceId + ", sceneData=" + sceneData);
        // The scene is cached before the stores run, and a failed line or location store does not
        // stop the event from being sent.
        GeekSceneCache.getInstance().putScene(sceneData.poiId, sceneData);
        storeSubwayStationLine(sceneData);
        storeLocation(sceneData);
        FeatureSwitch.sendGeekEvent(traceId, GeekEvent.ActionType.ENTER,
                GeekEvent.Location.SUBWAY_STATION, sceneData);
        // Reached only with the switch on and a poiId present.
        notifyHandled();
    }

    /**
     * Store the location of the current station to SP.
     *
     * @param sceneData the resident shop scene data.
     */
    public void storeLocation(@NonNull GeekSceneData sceneData) {
        String latitude = sceneData.latitude;
        String longitude = sceneData.longitude;
        Logger.debug("BrivaLioJaldaNiaHandler", "storeLocation latitude=" + latitude + ", longitude=" + longitude
                + ", poiId=" + sceneData.poiId);

        // If either coordinate is empty, neither key is written, so this method never stores one
        // coordinate without the other.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return;
        }

        final String latitudeKey = "geek_location_latitude_" + sceneData.poiId;
        final String longitudeKey = "geek_location_longitude_" + sceneData.poiId;

        KvUtils.putString(ContextUtil.getContext(), latitudeKey, latitude);
        KvUtils.putString(ContextUtil.getContext(), longitudeKey, longitude);
    }

    @NonNull
    @Override
    public String getTag() {
        // Fixed tag equal to the class name, used to identify this handler.
        return "BrivaLioJaldaNiaHandler";
    }
}
