package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import app.json.GsonHolder;

import java.util.List;

/**
 * The host's answer to a query for the phone's past locatings: code 0 with the locations, or an
 * error code with its type.
 */
public class HistoricalLocatingResult {

    private int code;
    private String errorType;
    private List<LocatingInfo> locations;

    public int getCode() {
        return code;
    }

    public String getErrorType() {
        return errorType;
    }

    public List<LocatingInfo> getLocations() {
        return locations;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public void setLocations(List<LocatingInfo> locations) {
        this.locations = locations;
    }

    @Override
    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }
}
