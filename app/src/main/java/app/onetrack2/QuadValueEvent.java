/*
 * Reports four string values, set through numbered setters, under event code eventCode22664: a
 * learning type, a status, an error reason and a trace ID. Each starts empty, setters may store
 * null, and getOneTrackParams sends null as an empty string.
 */
package app.onetrack2;

import java.util.HashMap;
import java.util.Map;

import app.config2.TrackKeys;

/**
 * 四值事件
 * 
 * 用于记录学习类型、状态、差错原因、trace_id等信息
 * 
 */
public class QuadValueEvent implements OneTrackEvent {
    private String firstValue = "";    // 学习类型
    private String secondValue = "";   // 状态
    private String thirdValue = "";    // 差错原因
    private String fourthValue = "";   // Trace ID

    public QuadValueEvent() {
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        // Keys are filled in a different order from the fields: secondValue goes to status,
        // thirdValue to errorContent, firstValue to learnType and fourthValue to traceId. Put
        // order does not matter because the result is a HashMap.
        Map<String, Object> params = new HashMap<>();
        //  状态
        params.put(TrackKeys.status, secondValue != null ? secondValue : "");
        // 差错原因
        params.put(TrackKeys.errorContent, thirdValue != null ? thirdValue : "");
        // 学习类型
        params.put(TrackKeys.learnType, firstValue != null ? firstValue : "");
        // 追踪ID
        params.put(TrackKeys.traceId, fourthValue != null ? fourthValue : "");
        return params;
    }

    @Override
    public String getOneTrackTip() {
        return TrackKeys.eventCode22664;
    }

    // Setter methods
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
