/*
 * Describes one widget add or delete event: setters fill the operation, message, topic, tags,
 * trace id, widget type, screen number and how many 2x2 and 4x2 cards remain on the desktop, and
 * getOneTrackParams flattens them into a string-keyed map of eight entries. The two counts are
 * packed into one JSON object string rather than sent as separate keys.
 */
package com.xiaomi.zalneza.support.onetrack.entityClass;

import app.util.Logger;
import com.xiaomi.zalneza.support.onetrack.OtConstants;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EntityClassWidgetAdd implements EntityClassInterface {
    private String operate_type = ""; // 操作类型
    private String messageId = "";
    private String topicName = "";
    private String tags = "";
    private String traceId = "";
    private String widgetType = ""; // 卡片类目
    /**
     * Both counts are plain ints with no initializer, so they report 0 unless set.
     */
    private int count2x2; // 桌面剩余的 2x2 窄桌面卡片数量
    private int count4x2; // 桌面剩余的 4x2 宽桌面卡片数量
    private String screenNo = ""; // 桌面屏幕号

    public EntityClassWidgetAdd() {
    }

    public void setOperate_type(String operate_type) {
        this.operate_type = operate_type;
    }

    //  messageId 消息id
    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    //  tags标签
    public void setTags(String tags) {
        this.tags = tags;
    }

    //  request_id 请求id
    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    //  widget_type 小窗卡片类目
    public void setWidgetType(String widgetType) {
        this.widgetType = widgetType;
    }


    public void setCount2x2(int count2x2) {
        this.count2x2 = count2x2;
    }

    public void setCount4x2(int count4x2) {
        this.count4x2 = count4x2;
    }

    public void setScreenNo(String screenNo) {
        this.screenNo = screenNo;
    }

    @Override
    public String getOneTrackTip() {
        return OtConstants.TIP_ADD_OR_DELETE_WIDGET;
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        Map<String, Object> params = new HashMap<>();
        // Null string fields are replaced, so each key is present in the map.
        params.put(OtConstants.KEY_OPERATE_TYPE, operate_type == null? "" : operate_type);
        params.put(OtConstants.KEY_MESSAGE_ID, messageId == null? "" : messageId);
        params.put(OtConstants.KEY_TOPIC_NAME, topicName == null? "" : topicName);

        params.put(OtConstants.KEY_TAGS, tags == null? "" : tags);
        params.put(OtConstants.KEY_TRACE_ID, traceId == null? "" : traceId);
        params.put(OtConstants.KEY_WIDGET_TYPE, widgetType == null? "" : widgetType);
        params.put(OtConstants.KEY_SCREEN_NO, screenNo == null? "null" : screenNo);

        // The remaining counts become text like {"2x2":3,"4x2":1} for three narrow and one wide
        // card.
        JSONObject remainCount = new JSONObject();
        try {
            remainCount.put("2x2", count2x2);
            remainCount.put("4x2", count4x2);
        } catch (JSONException e) {
            Logger.warnWithThrowable("ZalneZaEngine_" + EntityClassWidgetAdd.class.getSimpleName(),
                    "json parse error", e);
        }
        params.put(OtConstants.KEY_REMAIN_COUNT, remainCount.toString());
        return params;
    }
}
