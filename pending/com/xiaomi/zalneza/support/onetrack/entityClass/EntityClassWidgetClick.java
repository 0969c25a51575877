/*
 * Carries one widget click event: separate setters record the message, topic, tags, trace id,
 * widget type, operation type and value, status and error text, the clicked control and opened
 * activity for jumps, and the exposure id, message id list, offset and path id. getOneTrackParams
 * copies each of the sixteen string fields into the map under its own key, so every key is always
 * sent. Setters may be called in any order and for any subset; unset fields keep their empty
 * default.
 */
package com.xiaomi.zalneza.support.onetrack.entityClass;

import com.xiaomi.zalneza.support.onetrack.OtConstants;

import java.util.HashMap;
import java.util.Map;

public class EntityClassWidgetClick implements EntityClassInterface{
    private String messageId = "";
    private String traceId = "";
    private String tags = "";

    private String topicName = "";
    private String widgetType = ""; // 卡片类目
    private String operateType = ""; // 操作类型
    private String operateValue = "";  // 操作类型对应的值
    private String status = ""; // 操作状态
    private String errorContent = "";

    //跳转字段
    private String clickType = ""; // 点击类型
    private String clickContent = ""; // 被点击控件的名称
    private String openActivity = ""; // 跳转的activity名称

    private String exposeId = "";
    /**
     * Unlike the trigger event's card list, this is already text, and it is sent under the message
     * id list key.
     */
    private String messageList = ""; // 消息id集合
    private String offset = ""; // 位置偏移
    private String pathId = "";  // 轨迹的id

    /**
     * All fields start empty, so a bare instance already yields a map of sixteen empty strings.
     */
    public EntityClassWidgetClick() {
    }

    //  messageId 消息id
    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    //  request_id 请求id
    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    //  tags标签
    public void setTags(String tags) {
        this.tags = tags;
    }

    //  topic_name messageId所属topic
    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    //  widget_type 卡片类目
    public void setWidgetType(String widgetType) {
        this.widgetType = widgetType;
    }

    //  operate_type 操作类型
    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    //  operate_value 操作类型对应的值
    public void setOperateValue(String operateValue) {
        this.operateValue = operateValue;
    }

    //  status 操作状态
    public void setStatus(String status) {
        this.status = status;
    }

    //  Err_content 错误信息
    public void setErrorContent(String errorContent) {
        this.errorContent = errorContent;
    }

    //  click_type 点击类型
    public void setClickType(String clickType) {
        this.clickType = clickType;
    }

    //  click_content 被点击控件的名称
    public void setClickContent(String clickContent) {
        this.clickContent = clickContent;
    }

    //  open_activity 被点击卡片跳转的activity名称
    public void setOpenActivity(String openActivity) {
        this.openActivity = openActivity;
    }

    //  expose_id
    public void setExposeId(String exposeId) {
        this.exposeId = exposeId;
    }

    public void setMessageList(String messageList) {
        this.messageList = messageList;
    }

    //  offset 位置偏移
    public void setOffset(String offset) {
        this.offset = offset;
    }

    //  path_id 轨迹的id
    public void setPathId(String pathId) {
        this.pathId = pathId;
    }

    @Override
    public String getOneTrackTip() {
        return OtConstants.TIP_WIDGET_CLICK;
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        // Each null field becomes empty text, so a click with only messageId and clickType set
        // still sends all sixteen keys, the other fourteen as empty strings.
        Map<String, Object> params = new HashMap<>();
        params.put(OtConstants.KEY_MESSAGE_ID, messageId == null ? "" :messageId);
        params.put(OtConstants.KEY_TOPIC_NAME, topicName == null ? "" : topicName);
        params.put(OtConstants.KEY_TAGS, tags == null ? "" : tags);
        params.put(OtConstants.KEY_TRACE_ID, traceId == null ? "" : traceId);
        params.put(OtConstants.KEY_WIDGET_TYPE, widgetType == null ? "" : widgetType);

        params.put(OtConstants.KEY_STATUS, status == null ? "" : status);
        params.put(OtConstants.KEY_ERROR_CONTENT, errorContent == null ? "" : errorContent);
        params.put(OtConstants.KEY_OPERATE_TYPE, operateType == null ? "" : operateType);
        params.put(OtConstants.KEY_OPERATE_VALUE, operateValue == null ? "" : operateValue);

        // Jump fields are sent even for clicks that open nothing, then as empty text.
        params.put(OtConstants.KEY_CLICK_TYPE, clickType == null ? "" : clickType);
        params.put(OtConstants.KEY_CLICK_CONTENT, clickContent == null ? "" : clickContent);
        params.put(OtConstants.KEY_OPEN_ACTIVITY, openActivity == null ? "" : openActivity);

        // The exposure id, message id list text, offset and path id are passed through unchanged
        // apart from the null check.
        params.put(OtConstants.KEY_EXPOSE_ID, exposeId == null ? "" : exposeId);
        params.put(OtConstants.KEY_MESSAGE_ID_LIST, messageList == null ? "" : messageList);
        params.put(OtConstants.KEY_OFFSET, offset == null ? "" : offset);
        params.put(OtConstants.KEY_PATH_ID, pathId == null ? "" : pathId);

        return params;
    }
}
