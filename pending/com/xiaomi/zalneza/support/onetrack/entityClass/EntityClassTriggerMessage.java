/*
 * Builds one trigger-event tracking record: setters fill ids, event type and value, status, tags
 * and the card message list, and getOneTrackParams turns them into a flat map. The constructor
 * stamps the creation time, which the params method uses to report elapsed time, so the map should
 * be built once the work being timed is done. The message list travels as JSON text, with an empty
 * string whenever there is nothing to send or the conversion fails.
 */
package com.xiaomi.zalneza.support.onetrack.entityClass;

import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageList;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils;
import app.util.Logger;
import com.xiaomi.zalneza.support.onetrack.OtConstants;

import java.util.HashMap;
import java.util.Map;

public class EntityClassTriggerMessage implements EntityClassInterface {
    private String traceId = ""; // 请求id
    private String eventType = ""; // 场景类型
    private String eventValue = ""; // 场景id
    /**
     * Held as the protocol buffer object and only turned into JSON when params are built.
     */
    private MessageList messageList; // 卡片内容
    private String status = ""; // 状态
    private int errorCode = 0; // 错误码
    private String errorContent = ""; // 详细错误信息
    private long timestamp = 0; // 创建时间（用于计算耗时）：ms为单位

    private String messageIdList = ""; // 消息id集合
    private String tag1 = "";
    private String tag2 = "";
    private String tag3 = "";

    public EntityClassTriggerMessage() {
        this.timestamp = System.currentTimeMillis();
    }

    //  request_id 请求id
    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }
    //  event_type 场景类型
    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setEventValue(String eventValue) {
        this.eventValue = eventValue;
    }

    //  messageList 卡片内容
    public void setMessageList(MessageList messageList) {
        this.messageList = messageList;
    }

    //  status 状态码
    public void setStatus(String status) {
        this.status = status;
    }

    //  Err_content 错误信息
    public void setErrorContent(String errorContent) {
        this.errorContent = errorContent;
    }

    //  message_id_list 消息id集合
    public void setMessageIdList(String messageIdList) {
        this.messageIdList = messageIdList;
    }

    public void setTag1(String tag1) {
        this.tag1 = tag1;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }

    public void setTag3(String tag3) {
        this.tag3 = tag3;
    }

    @Override
    public String getOneTrackTip() {
        return OtConstants.TIP_TRIGGER_EVENT;
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        Map<String, Object> params = new HashMap<>();
        // Null strings are sent as empty text; the error code goes out as an int.
        params.put(OtConstants.KEY_STATUS, status == null? "" : status);
        params.put(OtConstants.KEY_ERROR_CODE, errorCode);
        params.put(OtConstants.KEY_ERROR_CONTENT, errorContent == null? "" : errorContent);
        params.put(OtConstants.KEY_EVENT_TYPE, eventType == null? "" : eventType);
        params.put(OtConstants.KEY_EVENT_VALUE, eventValue == null? "" : eventValue);
        params.put(OtConstants.KEY_MESSAGE_ID_LIST, messageIdList == null ? "" :messageIdList);
        params.put(OtConstants.KEY_TRACE_ID, traceId == null? "" : traceId);

        params.put(OtConstants.KEY_TAG1, tag1 == null? "" : tag1);
        params.put(OtConstants.KEY_TAG2, tag2 == null? "" : tag2);
        params.put(OtConstants.KEY_TAG3, tag3 == null? "" : tag3);

        // Duration is measured at each call, so a map built 450 ms after construction reads 450,
        // and calling again later gives a larger value.
        params.put(OtConstants.KEY_DURATION, System.currentTimeMillis() - this.timestamp);
        try {
            // A null list or one with no messages skips conversion and sends empty content.
            if (this.messageList == null || this.messageList.getMessageCount() <= 0) {
                params.put(OtConstants.KEY_CONTENT, "");
            } else {
                params.put(OtConstants.KEY_CONTENT, ProtoUtils.toJson(this.messageList));
            }
        } catch (InvalidProtocolBufferException e) {
            Logger.warnWithThrowable("ZalneZaEngine_" + EntityClassTriggerMessage.class.getSimpleName(),
                    "parse json error", e);
            params.put(OtConstants.KEY_CONTENT, "");
            e.printStackTrace();
        }
        return params;
    }
}
