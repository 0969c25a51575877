/*
 * Gson-mapped config with one flag; fromJson reads it and toString writes it back as JSON.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import app.json.GsonHolder;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@Getter
@Setter
public class TopicConfig {

    /**
     * Lombok names its accessors isGetTopicResultByDomain and setGetTopicResultByDomain; a missing
     * JSON key leaves it false.
     */
    private boolean getTopicResultByDomain;

    public static TopicConfig fromJson(final String json) {
        return GsonHolder.defaultGson.fromJson(json, TopicConfig.class);
    }

    @Override
    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }
}
