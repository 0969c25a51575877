/*
 * Per-user history record that a new Gson reads from and writes to JSON on each call, using the
 * field names as the JSON keys. Besides the id and the flat totals, it holds two-level maps for
 * topic, scate, hour, hour-topic, cell and wifi. Each of these maps an outer key to a map of named
 * values.
 */
package com.xiaomi.ai.soulmate.common;

import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;

@SuppressWarnings({"all"})
@Data
public class HistUserData implements Serializable {

    private String id;
    private Map<String, Double> total_stats;
    private Map<String, Map<String, Double>> topic_stats;
    private Map<String, Map<String, Double>> scate_stats;
    private Map<String, Map<String, Double>> hour_stats;
    private Map<String, Map<String, Double>> hour_topic_stats;
    private Map<String, Map<String, Double>> cell_stats;
    private Map<String, Map<String, Double>> wifi_stats;

    public static HistUserData fromJson(String jsonStr) {
        return new GsonBuilder().create()
                .fromJson(jsonStr, HistUserData.class);
    }


    @Override
    public String toString() {
        return new GsonBuilder().create().toJson(this);
    }
}
