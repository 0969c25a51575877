/*
 * Packs three constructor strings into a new map under the setting name, bubble content and from
 * keys, reported under one fixed event code.
 */
package app.onetrack2;

import java.util.HashMap;
import java.util.Map;

import app.config2.TrackKeys;

/**
 * 三参数事件
 */
public class TripleParamEvent implements OneTrackEvent {
    private String firstParam;
    private String secondParam;
    private String thirdParam;

    public TripleParamEvent(String firstParam, String secondParam, String thirdParam) {
        this.firstParam = firstParam;
        this.secondParam = secondParam;
        this.thirdParam = thirdParam;
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        // A null secondParam is sent as the text "null", while a null first or third value becomes
        // an empty string.
        Map<String, Object> params = new HashMap<>();
        // 设置名称
        params.put(TrackKeys.settingName, firstParam != null ? firstParam : "");
        // 气泡内容
        params.put(TrackKeys.bubbleContent, secondParam != null ? secondParam : "null");
        // 来自
        params.put(TrackKeys.fromKey, thirdParam != null ? thirdParam : "");

        return params;
    }

    @Override
    public String getOneTrackTip() {
        return TrackKeys.eventCode22862;
    }
}
