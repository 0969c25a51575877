/*
 * Serializable holder that pairs one user's history statistics with a list of per-item statistics.
 * Lombok supplies the accessors and equality. toString and fromJson convert to and from JSON,
 * building a new Gson on each call.
 */
package com.xiaomi.ai.soulmate.common;

import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@SuppressWarnings({"all"})
@Data
public class HistFeaturesData implements Serializable {

    private HistUserData userHistData;

    private List<HistItemData> itemsHistData;

    public static HistFeaturesData fromJson(String jsonStr) {
        return new GsonBuilder().create()
                .fromJson(jsonStr, HistFeaturesData.class);
    }


    @Override
    public String toString() {
        return new GsonBuilder().create().toJson(this);
    }
}
