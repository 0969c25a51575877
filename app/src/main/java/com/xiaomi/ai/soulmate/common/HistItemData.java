/*
 * Per-item history record holding an id and a map of named totals. Gson reads and writes the
 * snake-case field names as the JSON keys, since no naming policy is set.
 */
package com.xiaomi.ai.soulmate.common;

import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;

@SuppressWarnings({"all"})
@Data
public class HistItemData implements Serializable {

    private String id;
    private Map<String, Double> total_stats;

    public static HistItemData fromJson(String jsonStr) {
        return new GsonBuilder().create()
                .fromJson(jsonStr, HistItemData.class);
    }


    @Override
    public String toString() {
        return new GsonBuilder().create().toJson(this);
    }
}
