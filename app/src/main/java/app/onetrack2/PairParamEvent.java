/*
 * Reports two strings fixed at construction under event code eventCode22864: the first under
 * keyValue and the second under fromKey, with null sent as an empty string.
 */
package app.onetrack2;

import java.util.HashMap;
import java.util.Map;

import app.config2.TrackKeys;

/**
 * 双参数事件
 */
public class PairParamEvent implements OneTrackEvent {
    private String firstParam;
    private String secondParam;

    public PairParamEvent(String firstParam, String secondParam) {
        this.firstParam = firstParam;
        this.secondParam = secondParam;
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        // A new map is built on each call; the class has no setters, so both values stay as
        // constructed.
        Map<String, Object> params = new HashMap<>();

        params.put(TrackKeys.keyValue, firstParam != null ? firstParam : "");
        params.put(TrackKeys.fromKey, secondParam != null ? secondParam : "");

        return params;
    }

    @Override
    public String getOneTrackTip() {
        return TrackKeys.eventCode22864;
    }
}
