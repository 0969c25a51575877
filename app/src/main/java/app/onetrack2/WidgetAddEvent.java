/*
 * Records adding a desktop widget under event code eventCode22641. Seven string fields set by
 * setters map to keys with null sent as empty, except layoutInfo, whose null is sent as the text
 * "null". The two size counts are packed into one JSON object string under the remainCount key.
 */
package app.onetrack2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.config2.TrackKeys;
import app.util.Logger;

/**
 * 添加桌面组件事件
 */
public class WidgetAddEvent implements OneTrackEvent {
    private String widgetName="";  // 挂件名称
    private String widgetType="";  // 挂件类型
    private String packageName="";  // 包名
    private String appName="";  // 应用名称
    private String source="";  // 来源
    private String status="";  // 类型/状态
    private String layoutInfo="";  // 布局信息
    public WidgetAddEvent() {
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        Map<String, Object> params = new HashMap<>();
        params.put(TrackKeys.operateType, widgetName != null ? widgetName : "");
        params.put(TrackKeys.messageId, widgetType != null ? widgetType : "");
        params.put(TrackKeys.topicName, packageName != null ? packageName : "");
        params.put(TrackKeys.tags, appName != null ? appName : "");
        params.put(TrackKeys.traceId, source != null ? source : "");
        params.put(TrackKeys.widgetType, status != null ? status : "");
        params.put(TrackKeys.screenNo, layoutInfo != null ? layoutInfo : "null");

        // With count2x2 = 1 and count4x2 = 3, the value is a JSON string holding "2x2":1 and
        // "4x2":3.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("2x2", count2x2);
            jsonObject.put("4x2", count4x2);
        } catch (JSONException e) {
            // If a put fails, the error is logged and the entries already added are still sent.
            Logger.error("ZalneZaEngine_EntityClassWidgetAdd","json parse error" + e.getMessage());
        }
        params.put(TrackKeys.remainCount, jsonObject.toString());

        return params;
    }

    @Override
    public String getOneTrackTip() {
        return TrackKeys.eventCode22641;
    }

    // Setter methods
    public void setWidgetName(String widgetName) {
        this.widgetName = widgetName;
    }

    public void setWidgetType(String widgetType) {
        this.widgetType = widgetType;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setLayoutInfo(String layoutInfo) {
        this.layoutInfo = layoutInfo;
    }
    /**
     * Declared after the setters but read by getOneTrackParams; as ints they start at 0 if never
     * set.
     */
    private int count4x2;
    private int count2x2;
    public void setCount4x2(int count4x2){
        this.count4x2=count4x2;
    }
    public void setCount2x2(int count2x2){
        this.count2x2=count2x2;
    }
}
