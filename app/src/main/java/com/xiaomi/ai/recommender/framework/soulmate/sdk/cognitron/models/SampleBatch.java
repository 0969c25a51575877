/*
 * Holds a list of samples and a debug map. The debug methods return this so calls can be chained,
 * and toString writes the whole batch, samples and debug entries, to JSON through the shared Gson
 * instance.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.models;

import app.json.GsonHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class SampleBatch {
    /**
     * The elements are the common Sample type, not the Sample model in this package.
     */
    private List<com.xiaomi.ai.soulmate.common.Sample> samples = new ArrayList<>();
    /**
     * LinkedHashMap keeps insertion order, so the JSON output lists debug entries in the order
     * they were added.
     */
    private Map<String, Object> debug = new LinkedHashMap<>();

    /**
     * 批量添加元素到 debug map
     */
    public SampleBatch addAllDebug(Map<String, ? extends Object> debugObjects) {
        // Keys that already exist are overwritten by the incoming values.
        debug.putAll(debugObjects);
        return this;
    }

    /**
     * 添加元素到 debug map
     */
    public SampleBatch addDebug(String key, Object value) {
        debug.put(key, value);
        return this;
    }

    /**
     * 从 debug map 中删除元素
     */
    public SampleBatch removeDebug(String key) {
        debug.remove(key);
        return this;
    }

    @Override
    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }
}
