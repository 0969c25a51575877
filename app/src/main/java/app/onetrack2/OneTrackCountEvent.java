/*
 * Builds a count-style tracking event: setters fill the fields, and getOneTrackParams flattens
 * them into a map tagged with eventCode21712.
 */
package app.onetrack2;

import app.config2.TrackKeys;

import java.util.HashMap;
import java.util.Map;

public class OneTrackCountEvent implements OneTrackEvent {
    /**
     * Set to the construction time. setStartTime can move it, which changes both the reported
     * timestamp and the reported duration.
     */
    private long startTime = 0;
    private String scene = "";
    private int count = 0;
    private String category = "";
    private int resultCode = 0;
    private String message = "";

    public OneTrackCountEvent() {
        this.startTime = System.currentTimeMillis();
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public String getOneTrackTip() {
        return TrackKeys.eventCode21712;
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        // Built fresh on each call; null strings become "" so the map holds no null text.
        Map<String, Object> param = new HashMap<>();
        param.put(TrackKeys.timestamp, startTime);
        param.put(TrackKeys.status, scene != null ? scene : "");
        param.put(TrackKeys.errorCode, count);
        param.put(TrackKeys.errorContent, category != null ? category : "");
        param.put(TrackKeys.featureCount, resultCode);
        param.put(TrackKeys.traceId, message != null ? message : "");
        // Measured at call time, not stored: with startTime 1000 and the clock at 4500 this gives
        // 3500, and a later call gives more.
        param.put(TrackKeys.duration, System.currentTimeMillis() - startTime);
        return param;
    }

}
