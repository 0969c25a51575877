package onetrack;

import java.util.HashMap;
import java.util.Map;

import app.config2.TrackKeys;
import app.onetrack2.OneTrackEvent;

/**
 * 拉取专题事件: the result, error code and message of a topic pull, with its topic count and the
 * time from its start.
 */
public class PullTopicTrackEvent implements OneTrackEvent {
    private long startTime = System.currentTimeMillis();
    private String result = "";
    private int status = 0;
    private String msg = "";
    private String traceId = "";
    private int topicCount = 0;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setTopicCount(int topicCount) {
        this.topicCount = topicCount;
    }

    @Override
    public String getOneTrackTip() {
        return TrackKeys.eventCode21712;
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        Map<String, Object> params = new HashMap<>();
        params.put(TrackKeys.timestamp, startTime);
        params.put(TrackKeys.status, result != null ? result : "");
        params.put(TrackKeys.errorCode, status);
        params.put(TrackKeys.errorContent, msg != null ? msg : "");
        params.put(TrackKeys.featureCount, topicCount);
        params.put(TrackKeys.traceId, traceId != null ? traceId : "");
        params.put(TrackKeys.duration, System.currentTimeMillis() - startTime);
        return params;
    }
}
