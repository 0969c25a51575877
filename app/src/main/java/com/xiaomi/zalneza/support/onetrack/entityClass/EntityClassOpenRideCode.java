/*
 * Carries the outcome of opening a ride code, together with the location data used for it, as a
 * tracking event under TIP_OPEN_RIDE_CODE. Nothing is stamped at construction: the caller supplies
 * both timestamp and location_timestamp, and no duration is computed. getOneTrackParams copies the
 * fields into a map, substitutes "" for null Strings, and sends the long and float fields as boxed
 * numbers.
 */
package com.xiaomi.zalneza.support.onetrack.entityClass;

import com.xiaomi.zalneza.support.onetrack.OtConstants;

import java.util.HashMap;
import java.util.Map;

public class EntityClassOpenRideCode implements EntityClassInterface {
    /**
     * 时间戳
     */
    private long timestamp = 0;

    /**
     * 地理位置类型
     */
    private String location_type = "";

    /**
     * 定位时间
     */
    private long location_timestamp = 0;

    /**
     * 包名
     */
    private String package_name = "";

    /**
     * 地点id
     */
    private String poi_id = "";

    /**
     * 状态
     */
    private String status = "";

    /**
     * 错误内容
     */
    private String error_content = "";

    /**
     * 定位权限状态
     */
    private String locate_access_status = "";

    /**
     * 定位方式
     */
    private String location_method = "";

    /**
     * 来源
     */
    private String from = "";

    /**
     * traceId goes out under KEY_TRACE_ID, the same key that the trace_id fields in the other
     * entity classes use.
     */
    private String traceId = "";

    /**
     * 定位精度
     */
    private float accuracy;

    /**
     * There is no automatic stamping, so KEY_TIMESTAMP is sent as 0 unless this is called.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setLocation_type(String location_type) {
        this.location_type = location_type;
    }

    /**
     * This is sent apart from timestamp, and the two can be compared; for example, 10000 and 9400
     * differ by 600.
     */
    public void setLocation_timestamp(long location_timestamp) {
        this.location_timestamp = location_timestamp;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setPoi_id(String poi_id) {
        this.poi_id = poi_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setLocate_access_status(String locate_access_status) {
        this.locate_access_status = locate_access_status;
    }

    public void setLocation_method(String location_method) {
        this.location_method = location_method;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    @Override
    public String getOneTrackTip() {
        return OtConstants.TIP_OPEN_RIDE_CODE;
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        Map<String,Object> map = new HashMap<>();
        // The map is a HashMap, so its iteration order is not the insertion order shown here.
        map.put(OtConstants.KEY_TIMESTAMP , timestamp);
        map.put(OtConstants.KEY_LOCATION_TYPE  , location_type == null ? "" : location_type);
        map.put(OtConstants.KEY_LOCATION_TIMESTAMP , location_timestamp);
        map.put(OtConstants.KEY_PACKAGE_NAME  , package_name == null ? "" : package_name);
        map.put(OtConstants.KEY_POI_ID  , poi_id == null ? "" : poi_id);
        map.put(OtConstants.KEY_STATUS  , status == null ? "" : status);
        map.put(OtConstants.KEY_ERROR_CONTENT  , error_content == null ? "" : error_content);
        map.put(OtConstants.KEY_LOCATE_ACCESS_STATUS  , locate_access_status == null ? "" : locate_access_status);
        map.put(OtConstants.KEY_LOCATION_METHOD  , location_method == null ? "" : location_method);
        map.put(OtConstants.KEY_FROM  , from == null ? "" : from);
        map.put(OtConstants.KEY_TRACE_ID  , traceId == null ? "" : traceId);
        // When setAccuracy is never called this sends 0.0f, which cannot be told apart from a real
        // zero.
        map.put(OtConstants.KEY_ACCURACY  , accuracy);
        return map;
    }
}
