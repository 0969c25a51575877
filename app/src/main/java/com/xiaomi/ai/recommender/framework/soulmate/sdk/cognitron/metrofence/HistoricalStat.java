/*
 * Holds per-place statistics about fence entries, app opens and widget exposures and clicks, and
 * turns them into JSON or a short map. Every setter and getter reads or writes one field with no
 * checks, so any ratio stays as the caller set it. toString writes JSON with the shared Gson
 * instance and fromJson reads it back with that same instance, so the field names are the stored
 * format. desc builds a smaller map with its own short key names.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.metrofence;

import com.google.gson.JsonSyntaxException;
import app.json.GsonHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-POI statistics about how often the user enters a fence there and opens the app inside it.
 */
public class HistoricalStat {
    private String poiId;
    private String poiName;

    /**
     * Averages are stored as given; this class keeps no running sum or sample count to update them
     * with.
     */
    private double avgLongitude;
    private double avgLatitude;

    private int enterFenceCount;

    private int openAppCountInFence;
    /**
     * Nothing here derives this from openAppCountInFence and enterFenceCount, so callers must keep
     * the three in step, for example open 3 and enter 12 with 0.25.
     */
    private double openAppProbInFence;

    /**
     * 应用推荐曝光数
     */
    private int widgetExposeCount;
    /**
     * 应用推荐点击数
     */
    private int widgetClickCount;
    /**
     * 应用推荐点击率：widgetClickCount/widgetExposeCount
     */
    private double widgetCtr;

    private String reason;

    public void setAvgLatitude(double avgLatitude) {
        this.avgLatitude = avgLatitude;
    }

    public void setAvgLongitude(double avgLongitude) {
        this.avgLongitude = avgLongitude;
    }

    public void setEnterFenceCount(int enterFenceCount) {
        this.enterFenceCount = enterFenceCount;
    }

    public void setOpenAppCountInFence(int openAppCountInFence) {
        this.openAppCountInFence = openAppCountInFence;
    }

    public void setOpenAppProbInFence(double openAppProbInFence) {
        this.openAppProbInFence = openAppProbInFence;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setWidgetClickCount(int widgetClickCount) {
        this.widgetClickCount = widgetClickCount;
    }

    public void setWidgetCtr(double widgetCtr) {
        this.widgetCtr = widgetCtr;
    }

    public void setWidgetExposeCount(int widgetExposeCount) {
        this.widgetExposeCount = widgetExposeCount;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getPoiName() {
        return poiName;
    }

    public double getAvgLongitude() {
        return avgLongitude;
    }

    public double getAvgLatitude() {
        return avgLatitude;
    }

    public int getEnterFenceCount() {
        return enterFenceCount;
    }

    public int getOpenAppCountInFence() {
        return openAppCountInFence;
    }

    public double getOpenAppProbInFence() {
        return openAppProbInFence;
    }

    public int getWidgetExposeCount() { return widgetExposeCount; }

    public int getWidgetClickCount() {
        return widgetClickCount;
    }

    public double getWidgetCtr() {
        return widgetCtr;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        // The output goes through the same Gson instance as fromJson, so renaming a field changes
        // the stored JSON and older strings no longer fill that field.
        return GsonHolder.defaultGson.toJson(this);
    }

    /**
     * A compact summary using short keys. Coordinates and widget counts are left out. The reason
     * key is present only when a reason was set.
     */
    public Map<String, Object> desc() {
        // A new map is built on each call, so a caller can change it without touching this object.
        Map<String, Object> statDesc = new HashMap<>();
        statDesc.put("id", poiId);
        statDesc.put("name", poiName);
        // The short keys differ from the field names: open holds openAppCountInFence and trigger
        // holds enterFenceCount.
        statDesc.put("open", openAppCountInFence);
        statDesc.put("trigger", enterFenceCount);
        // The probability is copied as stored, not recomputed from open and trigger.
        statDesc.put("prob", openAppProbInFence);
        if (reason != null) {
            statDesc.put("reason", reason);
        }
        return statDesc;
    }

    /**
     * Throws JsonSyntaxException on malformed input. A null string is handled as Gson decides.
     */
    public static HistoricalStat fromJson(String json) throws JsonSyntaxException {
        return GsonHolder.defaultGson.fromJson(json, HistoricalStat.class);
    }

}
