package onetrack;

import java.util.HashMap;
import java.util.Map;

import app.config2.TrackKeys;
import app.onetrack2.OneTrackEvent;

/**
 * 学习事件: the kind of a learn run (fast or slow), its result and error message.
 */
public class LearnTrackEvent implements OneTrackEvent {
    private String eventName = "";
    private String result = "";
    private String msg = "";
    private String traceId = "";

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    @Override
    public String getOneTrackTip() {
        return TrackKeys.eventCode22664;
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        Map<String, Object> params = new HashMap<>();
        params.put(TrackKeys.status, result != null ? result : "");
        params.put(TrackKeys.errorContent, msg != null ? msg : "");
        params.put(TrackKeys.learnType, eventName != null ? eventName : "");
        params.put(TrackKeys.traceId, traceId != null ? traceId : "");
        return params;
    }
}
