/*
 * Records one image download as a tracking event. The constructor stamps the creation time,
 * callers fill the fields through the setters, and getOneTrackParams turns them into a key-value
 * map under the TIP_DOWNLOAD_IMAGE tip. Each String field is written as "" when it is null, so
 * those keys never carry a null value. The duration entry is measured from construction to the
 * moment the map is built, so the map should be built once the download has finished, for example
 * through the inherited track() default.
 */
package com.xiaomi.zalneza.support.onetrack.entityClass;

import com.xiaomi.zalneza.support.onetrack.OtConstants;

import java.util.HashMap;
import java.util.Map;

public class EntityClassDownloadImage implements EntityClassInterface {
    /**
     * url
     */
    private String picture_url = "";

    /**
     * 图片大小
     */
    private float image_size = 0.0f;

    /**
     * 状态
     */
    private String status = "";

    /**
     * 错误内容
     */
    private String error_content = "";

    /**
     * 消息id
     */
    private String message_id = "";

    /**
     * trace_id
     */
    private String trace_id = "";

    /**
     * 实体类型
     */
    private String topic_name = "";

    private String tags = "";

    /**
     * 时间戳
     */
    private long timestamp = 0;

    /**
     * The creation time is the start point for KEY_DURATION, so an instance created long before
     * the download starts reports that extra waiting time too.
     */
    public EntityClassDownloadImage(){
        timestamp = System.currentTimeMillis();
    }

    public void setPicture_url(String picture_url) {
        this.picture_url = picture_url;
    }

    public void setImage_size(float image_size) {
        this.image_size = image_size;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setError_content(String error_content) {
        this.error_content = error_content;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setTrace_id(String trace_id) {
        this.trace_id = trace_id;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    @Override
    public String getOneTrackTip() {
        return OtConstants.TIP_DOWNLOAD_IMAGE;
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        Map<String,Object> map = new HashMap<>();

        // The setters accept null, so each String is checked here; without the check the map would
        // hold a null for that key.
        map.put(OtConstants.KEY_PICTURE_URL  , picture_url == null ? "" : picture_url);
        // image_size is put as a boxed Float and stays 0.0f if setImage_size is never called.
        map.put(OtConstants.KEY_IMAGE_SIZE  , image_size);
        map.put(OtConstants.KEY_STATUS  , status == null ? "" : status);
        map.put(OtConstants.KEY_ERROR_CONTENT  , error_content == null ? "" : error_content);
        map.put(OtConstants.KEY_MESSAGE_ID  , message_id == null ? "" : message_id);
        map.put(OtConstants.KEY_TRACE_ID  , trace_id == null ? "" : trace_id);

        map.put(OtConstants.KEY_TOPIC_NAME  , topic_name == null ? "" : topic_name);
        map.put(OtConstants.KEY_TAGS  , tags == null ? "" : tags);
        // Elapsed milliseconds, computed at call time: built at 1000 and mapped at 1350 gives 350,
        // and calling the method twice gives two different values.
        map.put(OtConstants.KEY_DURATION, System.currentTimeMillis() - timestamp);
        return map;
    }
}
