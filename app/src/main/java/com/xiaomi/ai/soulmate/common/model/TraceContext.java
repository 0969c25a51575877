/*
 * Collects trace data for a request: key/value pairs grouped by topic, the error message from
 * getting labels or topics for each topic, and a label map supplied by the caller.
 */
package com.xiaomi.ai.soulmate.common.model;

import com.xiaomi.aiservice.airecommendapi.thrift.Label;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TraceContext {
    private Map<String, Label> preLabelMap;
    private Map<String, Map<String, Object>> topicTraceInfos = new ConcurrentHashMap<>();
    private Map<String, String> getLabelErrs = new HashMap<>();
    private Map<String, String> getTopicErrs = new HashMap<>();

    public TraceContext traceTopic(String topic, String key, Object value) {
        // Creates a topic's map on first use; being a LinkedHashMap, it keeps keys in insertion
        // order, and a repeated key overwrites the value but keeps its place.
        topicTraceInfos.computeIfAbsent(topic, t -> new LinkedHashMap<>()).put(key, value);
        return this;
    }

    public void addGetLabelErr(String topic, String err) {
        // A later error for the same topic replaces the earlier one.
        getLabelErrs.put(topic, err);
    }

    public void addGetTopicErr(String topic, String err) {
        getTopicErrs.put(topic, err);
    }

    public void setPreLabelMap(Map<String, Label> preLabelMap) {
        this.preLabelMap = preLabelMap;
    }
}
