/*
 * Gson-mapped holder for one map from topic to widget, read from JSON by fromJson and written back
 * as JSON by toString, so the two round-trip.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import app.json.GsonHolder;

import java.util.Map;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class SuggestWidgetData {

    /**
     * Stays null when the JSON has no such key.
     */
    private Map<String, String> topicToWidgetMap;

    public static SuggestWidgetData fromJson(final String json) {
        return GsonHolder.defaultGson.fromJson(json, SuggestWidgetData.class);
    }

    public Map<String, String> getTopicToWidgetMap() {
        return topicToWidgetMap;
    }

    public void setTopicToWidgetMap(Map<String, String> topicToWidgetMap) {
        this.topicToWidgetMap = topicToWidgetMap;
    }

    @Override
    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }
}
