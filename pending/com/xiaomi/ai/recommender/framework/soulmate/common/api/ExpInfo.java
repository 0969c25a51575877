package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.xiaomi.ai.recommender.framework.soulmate.common.utils.GsonUtil;

import java.util.Map;

/**
 * Experiment parameters keyed first by layer, then by parameter name.
 */
public class ExpInfo {
    private Map<String, Map<String, String>> layerToParams;

    public static ExpInfo fromJson(String json) {
        return GsonUtil.normalGson.fromJson(json, ExpInfo.class);
    }

    public Map<String, Map<String, String>> getLayerToParams() {
        return layerToParams;
    }

    /**
     * Stores the caller's map itself, so later changes to that map show through here.
     */
    public void setLayerToParams(Map<String, Map<String, String>> layerToParams) {
        this.layerToParams = layerToParams;
    }

    @Override
    public String toString() {
        return GsonUtil.normalGson.toJson(this);
    }
}
