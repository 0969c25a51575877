/*
 * Holds one location fix: coordinates, accuracy, fix time, cell and Wi-Fi context, purpose, and
 * screen and Wi-Fi state. It is a Lombok getter/setter bean that converts to and from JSON through
 * the shared Gson instance in fromJson and toString. The coordinate constructors seed a lazily
 * created debug map through addDebug, and callers can keep chaining more entries onto it.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.soulmate.utils.DateUtils;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LocatingInfo {
    private double longitude;
    private double latitude;
    // 位置精度
    private double accuracy;

    // 定位时间戳
    private long locatingTimestamp;

    private String baseStation;
    private String connectedWifi;

    // 定位来源
    private String locatingType;

    // 定位目的
    private String locatingPurpose;

    // 屏幕是否点亮
    private Boolean screenActive;

    /**
     * Stays null until the first addDebug call; toString serializes it with the rest of the
     * object.
     */
    private Map<String, Object> debug;

    // 无线是否打开
    private Boolean wifiEnabled;

    public LocatingInfo(double longitude, double latitude, double accuracy) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.accuracy = accuracy;
        this.addDebug("time", DateUtils.toTimestampStr(this.locatingTimestamp));
    }

    /**
     * Creates the map on first use, so callers never need a null check; a repeated key overwrites
     * the earlier value, and returning this allows chained calls.
     */
    public LocatingInfo addDebug(String key, Object value) {
        if (this.debug == null) {
            this.debug = new HashMap<>();
        }
        this.debug.put(key, value);
        return this;
    }

    public LocatingInfo(double longitude, double latitude) {
        // Accuracy defaults to 0.0, and the debug time entry is still added through the
        // three-argument constructor.
        this(longitude, latitude, 0.0);
    }

    /**
     * Unlike the other constructors, this one leaves debug null.
     */
    public LocatingInfo() {

    }

    public static LocatingInfo fromJson(String json) {
        return GsonHolder.defaultGson.fromJson(json, LocatingInfo.class);
    }

    @Override
    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }
}
