/*
 * Holds one on/off flag that is parsed from JSON and written back as JSON through the shared
 * defaultGson instance, and exposes it through isEnabled.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.model;

import app.json.GsonHolder;

public class FederatedLearningSwitch {
    /**
     * 机器学习是否开启的开关，默认false(不开启)
     */
    private boolean enabled;

    /**
     * If the JSON omits the enabled key, the flag keeps its Java default of false.
     */
    public static FederatedLearningSwitch fromJson(String json) {
        return GsonHolder.defaultGson.fromJson(json, FederatedLearningSwitch.class);
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }
}
