/*
 * Holds the outcome of an active location request: a result code, the locating mode used, an error
 * type and the resolved location. fromJson builds an instance from a JSON string, and toString
 * writes one back out, both through the shared GsonHolder instance. The setters let code build a
 * result by hand.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import app.json.GsonHolder;

public class ActiveLocatingResult {

    private int code;
    /**
     *  NETWORK：低精度定位
     *  GPS：高精度定位
     *  SPEED_PRIORITY：速度优先定位
     */
    private ActiveLocatingMode activeLocatingMode;
    private String errorType;
    private LocatingInfo location;


    /**
     * When Gson reads activeLocatingMode, it matches these constants by name, so renaming one
     * changes which JSON value it accepts.
     */
    public enum ActiveLocatingMode {
        SPEED_PRIORITY,
        NETWORK,
        GPS;
    }
    public static ActiveLocatingResult fromJson(String jsonString) {
        return GsonHolder.defaultGson.fromJson(jsonString, ActiveLocatingResult.class);
    }

    public ActiveLocatingMode getActiveLocatingMode() {
        return activeLocatingMode;
    }

    public int getCode() {
        return code;
    }

    public String getErrorType() {
        return errorType;
    }

    public LocatingInfo getLocation() {
        return location;
    }

    public void setActiveLocatingMode(ActiveLocatingMode activeLocatingMode) {
        this.activeLocatingMode = activeLocatingMode;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public void setLocation(LocatingInfo locatingInfo) {
        this.location = locatingInfo;
    }
    /**
     * Renders every field as JSON through the same Gson instance that fromJson uses, so logging a
     * result shows its contents instead of an object reference.
     */
    @Override
    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }
}
