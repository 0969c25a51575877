/*
 * Tracks one topic pull under TIP_PULL_TOPIC. Construction stamps a start time, the setters record
 * status, error, trace id and feature count, and getOneTrackParams reports them with the elapsed
 * time. Because setTimestamp can replace the start time, both KEY_TIMESTAMP and KEY_DURATION
 * follow whichever value was set last.
 */
package com.xiaomi.zalneza.support.onetrack.entityClass;

import com.xiaomi.zalneza.support.onetrack.OtConstants;

import java.util.HashMap;
import java.util.Map;

public class EntityClassPullTopic implements EntityClassInterface {
    /**
     * 时间戳
     */
    private long timestamp = 0;

    /**
     * 拉取状态
     */
    private String status = "";

    /**
     * 错误详情对应的错误码
     */
    private int errorCode = 0;

    /**
     * 错误码内容
     */
    private String errorContent = "";

    /**
     * 请求追踪id
     */
    private String traceId = "";

    /**
     * 特征数量
     */
    private int featureCount = 0;

    public EntityClassPullTopic(){
        this.timestamp = System.currentTimeMillis();
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorContent(String errorContent) {
        this.errorContent = errorContent;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    /**
     * Overriding the start time also shifts the duration: setting 2000 and mapping at 2500 reports
     * 500, whatever the construction time was. A value later than the mapping time gives a
     * negative duration.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String getOneTrackTip() {
        return OtConstants.TIP_PULL_TOPIC;
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        Map<String,Object> map = new HashMap<>();
        map.put(OtConstants.KEY_TIMESTAMP , timestamp);
        map.put(OtConstants.KEY_STATUS  , status == null ? "" : status);
        map.put(OtConstants.KEY_ERROR_CODE  , errorCode);
        map.put(OtConstants.KEY_ERROR_CONTENT  , errorContent == null ? "" : errorContent);
        // featureCount is sent as a boxed Integer and is 0 unless setFeatureCount is called.
        map.put(OtConstants.KEY_FEATURE_COUNT , featureCount);
        map.put(OtConstants.KEY_TRACE_ID  , traceId == null ? "" : traceId);
        // This is computed at call time from the current value of the timestamp field, so it
        // includes any setTimestamp override.
        map.put(OtConstants.KEY_DURATION, System.currentTimeMillis() - timestamp);
        return map;
    }

    public void setFeatureCount(int featureCount) {
        this.featureCount = featureCount;
    }
}
