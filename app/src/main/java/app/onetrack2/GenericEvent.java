/*
 * Reports four free-form string values under event code eventCode22863, mapped in order to the
 * pageName, clickContent, typeKey and topicName keys. Any value left null becomes an empty string
 * in the map.
 */
package app.onetrack2;

import java.util.HashMap;
import java.util.Map;

import app.config2.TrackKeys;

/**
 * 通用事件
 * 承载四个通用字段
 */
public class GenericEvent implements OneTrackEvent {
    private String firstValue = "";
    private String secondValue = "";
    private String thirdValue = "";
    /**
     * Unlike the other three, fourthValue starts as null, but getOneTrackParams still reports it
     * as an empty string until it is set.
     */
    private String fourthValue;

    @Override
    public Map<String, Object> getOneTrackParams() {
        Map<String, Object> params = new HashMap<>();
        params.put(TrackKeys.pageName, firstValue != null ? firstValue : "");
        params.put(TrackKeys.clickContent, secondValue != null ? secondValue : "");
        params.put(TrackKeys.typeKey, thirdValue != null ? thirdValue : "");
        params.put(TrackKeys.topicName, fourthValue != null ? fourthValue : "");
        return params;
    }

    @Override
    public String getOneTrackTip() {
        return TrackKeys.eventCode22863;
    }

    public void setFirstValue(String firstValue) {
        this.firstValue = firstValue;
    }

    public void setSecondValue(String secondValue) {
        this.secondValue = secondValue;
    }

    public void setThirdValue(String thirdValue) {
        this.thirdValue = thirdValue;
    }

    public void setFourthValue(String fourthValue) {
        this.fourthValue = fourthValue;
    }
}
