/*
 * Describes one location request as a tracking event under TIP_LOCATION_INFO. Construction records
 * the start time, the setters collect caller, location and provider types, accuracy, result and
 * caller scene, and getOneTrackParams flattens them into a map. Null Strings are sent as "", and
 * the duration is the time from construction to map building.
 */
package com.xiaomi.zalneza.support.onetrack.entityClass;

import com.xiaomi.zalneza.support.onetrack.OtConstants;

import java.util.HashMap;
import java.util.Map;

public class EntityClassLocationInfo implements EntityClassInterface {
    /**
     * 获取地理位置的调用方
     */
    private String caller = "";

    /**
     * 地理位置类型
     */
    private String location_type = "";

    /**
     * 定位类型
     */
    private String provider_type = "";

    /**
     * 定位的纬度
     */
    private String latitude = "";


    private String longitude = "";


    /**
     * 状态
     */
    private String status = "";

    /**
     * 错误内容
     */
    private String error_content = "";

    /**
     * 时间戳
     */
    private long timestamp = 0;

    /**
     * 定位精度
     */
    private float accuracy;

    private String callerScene = "";

    /**
     * This moment is the start point for KEY_DURATION, so the object should be built right before
     * the location request begins.
     */
    public EntityClassLocationInfo(){
        this.timestamp = System.currentTimeMillis();
    }

    public void setCaller(String caller) {
        this.caller = caller;
    }

    public void setLocation_type(String location_type) {
        this.location_type = location_type;
    }

    public void setProvider_type(String provider_type) {
        this.provider_type = provider_type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setError_content(String error_content) {
        this.error_content = error_content;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setCallerScene(String callerScene) {
        this.callerScene = callerScene;
    }

    @Override
    public String getOneTrackTip() {
        return OtConstants.TIP_LOCATION_INFO;
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        Map<String,Object> map = new HashMap<>();

        map.put(OtConstants.KEY_CALLER  , caller == null ? "" : caller);
        map.put(OtConstants.KEY_LOCATION_TYPE  , location_type == null ? "" : location_type);
        map.put(OtConstants.KEY_PROVIDER_TYPE  , provider_type == null ? "" : provider_type);

        // The caller scene uses a literal key rather than an OtConstants entry, so renaming that
        // key means editing this line.
        map.put("caller_scene" , callerScene == null ? "": callerScene);

        // accuracy has no initializer, so an unset value goes out as 0.0f, boxed as a Float.
        map.put(OtConstants.KEY_ACCURACY  , accuracy);

        map.put(OtConstants.KEY_STATUS  , status == null ? "" : status);
        map.put(OtConstants.KEY_ERROR_CONTENT  , error_content == null ? "" : error_content);
        // Milliseconds since construction; created at 5000 and mapped at 5200 reports 200.
        map.put(OtConstants.KEY_DURATION, System.currentTimeMillis() - timestamp);
        return map;
    }
}
