/*
 * Tracks one message pull. The constructor stamps the start time, the setters record status, error
 * and trace id, and addMessage and addTrigger collect ids and trigger results while the pull runs.
 * getOneTrackParams serialises the trigger map to JSON with Gson, joins the ids with commas and
 * adds the time elapsed since construction. The map reflects only additions made before it is
 * built, so it should be built after the last add call.
 */
package com.xiaomi.zalneza.support.onetrack.entityClass;

import com.google.gson.Gson;
import com.xiaomi.zalneza.support.onetrack.OtConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class EntityClassPullMessage implements EntityClassInterface {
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
     * 记录触发条件的结果，true 表示触发了。
     */
    private Map<String, Boolean> triggerStatus = new HashMap<>();

    /**
     * 本次拉取的message_id
     */
    private List<String> messageIdList = new ArrayList<>();

    /**
     * 参数
     */
    private String param = "";

    private String traceId;

    public EntityClassPullMessage(){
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
     * Ids are appended in call order and duplicates are kept, so an id added twice appears twice
     * in the joined list.
     */
    public void addMessage(String message_id) {
        messageIdList.add(message_id);
    }

    /**
     * Results are keyed by type, so a second call with the same type overwrites the earlier flag.
     */
    public void addTrigger(String type,boolean triggerFlag) {
        triggerStatus.put(type,triggerFlag);
    }

    @Override
    public String getOneTrackTip() {
        return OtConstants.TIP_PULL_MESSAGE;
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        Map<String,Object> map = new HashMap<>();
        map.put(OtConstants.KEY_TIMESTAMP , timestamp);
        map.put(OtConstants.KEY_STATUS  , status == null ? "" : status);
        map.put(OtConstants.KEY_ERROR_CODE  , errorCode);
        map.put(OtConstants.KEY_ERROR_CONTENT  , errorContent == null ? "" : errorContent);
        map.put(OtConstants.KEY_TRACE_ID  , traceId == null ? "" : traceId);

        // Gson renders the map as a JSON object, for example {"a":true}, and an empty map gives
        // {}. Key order follows HashMap iteration, not insertion.
        map.put(OtConstants.KEY_TRIGGER_STATUS, new Gson().toJson(triggerStatus));
        // The ids are joined with no spaces: "m1" and "m2" become "m1,m2", and an empty list gives
        // "".
        String s = messageIdList.stream().collect(Collectors.joining(","));
        map.put(OtConstants.KEY_MESSAGE_ID_LIST  , s );

        map.put(OtConstants.KEY_PARAM  , param == null ? "" : param);
        // Milliseconds from construction to this call.
        map.put(OtConstants.KEY_DURATION, System.currentTimeMillis() - timestamp);
        return map;

    }
}
