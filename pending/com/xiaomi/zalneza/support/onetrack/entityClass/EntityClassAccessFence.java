/*
 * Records one fence access request and its response as a tracking event under TIP_ACCESS_FENCE.
 * The constructor stamps the creation time, the setters fill the request and result fields, and
 * getOneTrackParams maps all of them, sending "" for null Strings. The timestamp is sent as it is,
 * and no duration is derived from it.
 */
package com.xiaomi.zalneza.support.onetrack.entityClass;

import com.xiaomi.zalneza.support.onetrack.OtConstants;

import java.util.HashMap;
import java.util.Map;

public class EntityClassAccessFence implements EntityClassInterface {
    /**
     * 触发类型
     */
    private String type = "";

    /**
     * 时间戳
     */
    private long timestamp = 0;

    /**
     * 请求追踪id
     */
    private String trace_id = "";

    /**
     * 围栏id
     */
    private String fence_id = "";

    /**
     * 速度
     */
    private float speed = 0.0f;

    /**
     * 地点id
     */
    private String poi_id = "";

    /**
     * 是否返回消息
     */
    private String is_return_message = "";

    /**
     * 返回的消息体
     */
    private String message_info = "";

    /**
     * 返回的消息是否是正确格式
     */
    private String is_right_format = "";


    /**
     * timestamp has no setter, so KEY_TIMESTAMP always reflects when the object was created.
     */
    public EntityClassAccessFence(){
        this.timestamp = System.currentTimeMillis();
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTrace_id(String trace_id) {
        this.trace_id = trace_id;
    }

    public void setFence_id(String fence_id) {
        this.fence_id = fence_id;
    }

    /**
     * speed is sent as a boxed Float and stays 0.0f unless it is set.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setPoi_id(String poi_id) {
        this.poi_id = poi_id;
    }

    /**
     * The flag fields are Strings rather than booleans, so whatever text the caller passes is sent
     * verbatim.
     */
    public void setIs_return_message(String is_return_message) {
        this.is_return_message = is_return_message;
    }

    public void setIs_right_format(String is_right_format) {
        this.is_right_format = is_right_format;
    }

    @Override
    public String getOneTrackTip() {
        return OtConstants.TIP_ACCESS_FENCE;
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        Map<String,Object> map = new HashMap<>();

        map.put(OtConstants.KEY_TYPE      , type == null ? "" : type);
        map.put(OtConstants.KEY_TIMESTAMP , timestamp);
        map.put(OtConstants.KEY_TRACE_ID  , trace_id == null ? "" : trace_id);
        map.put(OtConstants.KRY_FENCE_ID  , fence_id == null ? "" : fence_id);
        map.put(OtConstants.KEY_SPEED  , speed);

        map.put(OtConstants.KEY_POI_ID  , poi_id == null ? "" : poi_id);
        map.put(OtConstants.KRY_IS_RETURN_MESSAGE  , is_return_message == null ? "" : is_return_message);
        map.put(OtConstants.KEY_MESSAGE_INFO  , message_info == null ? "" : message_info);
        map.put(OtConstants.KRY_IS_RIGHT_FORMAT  , is_right_format == null ? "" : is_right_format);
        return map;
    }
}
