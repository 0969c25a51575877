/*
 * Holds the fields of one state statistic and turns them into a parameter map for the tracking
 * interface. StatisticReporter fills it through the setters, and getOneTrackParams is read when
 * the event is tracked.
 */
package app.event;

import java.util.HashMap;
import java.util.Map;

/**
 * The fully qualified interface is named here because it shares this class's simple name.
 */
public class OneTrackEvent implements app.onetrack2.OneTrackEvent {

    private String status;
    private String callerScene;
    private String jikeSdkVersion;
    private String errorType;
    private long callbackCount;
    /**
     * The event time in milliseconds. It can differ from the send time when cached daily counts
     * are reported later.
     */
    private long eventTimestamp;

    /**
     * Builds a new map on each call, with fixed snake_case keys. Unset strings go in as null
     * values, and the long fields are boxed as Long.
     */
    @Override
    public Map<String, Object> getOneTrackParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("status", getStatus());
        params.put("caller_scene", getCallerScene());
        params.put("jike_sdk_ver", getJikeSdkVersion());
        params.put("error_type", getErrorType());
        // The number of occurrences this event stands for. It is 1 for single reports and the
        // cached daily count for flushed days.
        params.put("callback_count", getCallbackCount());
        params.put("e_ts", getEventTimestamp());
        return params;
    }

    public long getCallbackCount() {
        return callbackCount;
    }

    public String getCallerScene() {
        return callerScene;
    }

    public String getErrorType() {
        return errorType;
    }

    public String getJikeSdkVersion() {
        return jikeSdkVersion;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns a constant tip identifier that is the same for every instance of this event type.
     */
    @Override
    public String getOneTrackTip() {
        return "939.8.0.1.29289";
    }

    public long getEventTimestamp() {
        return eventTimestamp;
    }

    public void setCallbackCount(long callbackCount) {
        this.callbackCount = callbackCount;
    }

    public void setCallerScene(String callerScene) {
        this.callerScene = callerScene;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public void setJikeSdkVersion(String jikeSdkVersion) {
        this.jikeSdkVersion = jikeSdkVersion;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setEventTimestamp(long eventTimestamp) {
        this.eventTimestamp = eventTimestamp;
    }
}
