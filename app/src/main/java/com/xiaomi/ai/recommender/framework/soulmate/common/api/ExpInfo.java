/*
 * Holds experiment parameters as a map from layer name to that layer's key/value parameters. It
 * converts to and from JSON through the shared Gson instance in GsonHolder.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import app.json.GsonHolder;

import java.util.Map;

public class ExpInfo {
    private Map<String, Map<String, String>> layerToParams;

    public static ExpInfo fromJson(String json) {
        return GsonHolder.defaultGson.fromJson(json, ExpInfo.class);
    }

    /**
     * Returns the stored map itself, so changes a caller makes reach this object. It is null when
     * the parsed JSON had no such field.
     */
    public Map<String, Map<String, String>> getLayerToParams() {
        return layerToParams;
    }

    public void setLayerToParams(Map<String, Map<String, String>> layerToParams) {
        this.layerToParams = layerToParams;
    }

    @Override
    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }
}
