/*
 * Collects the trace id, status, error text and learn type of one learning request through setters
 * and returns them as four string parameters under a fixed tip. Each field starts empty and may be
 * set in any order before the map is built.
 */
package com.xiaomi.zalneza.support.onetrack.entityClass;

import com.xiaomi.zalneza.support.onetrack.OtConstants;

import java.util.HashMap;
import java.util.Map;

public class EntityClassSoulmateLearn implements EntityClassInterface {

    private String traceId = ""; // 请求id
    private String status = ""; // 状态
    private String errorContent = ""; // 详细错误信息

    private String learnType = ""; // 学习类型

    public EntityClassSoulmateLearn() {
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setErrorContent(String errorContent) {
        this.errorContent = errorContent;
    }

    public void setLearnType(String learnType) {
        this.learnType = learnType;
    }

    @Override
    public String getOneTrackTip() {
        return OtConstants.TIP_FAST_LEARN;
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        Map<String, Object> params = new HashMap<>();
        // A field set to null is sent as empty text, so all four keys always appear.
        params.put(OtConstants.KEY_STATUS, status == null? "" : status);
        params.put(OtConstants.KEY_ERROR_CONTENT, errorContent == null? "" : errorContent);
        params.put(OtConstants.KEY_LEARN_TYPE, learnType == null? "" : learnType);
        params.put(OtConstants.KEY_TRACE_ID, traceId == null? "" : traceId);
        return params;
    }
}
