/*
 * Holds the slow-learn configuration, a map of client SDK settings plus experiment info, which is
 * read from and written back to JSON through GsonHolder.defaultGson.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import app.json.GsonHolder;

import java.util.Map;

public class SlowLearnConfig {

    private Map<String, String> clientSdkConfig;
    private ExpInfo expInfo;

    /**
     * Fields missing from the JSON stay null, so callers must check getClientSdkConfig and
     * getExpInfo before use.
     */
    public static SlowLearnConfig fromJson(String jsonStr) {
        return GsonHolder.defaultGson.fromJson(jsonStr, SlowLearnConfig.class);
    }

    public Map<String, String> getClientSdkConfig() {
        return clientSdkConfig;
    }

    public ExpInfo getExpInfo() {
        return expInfo;
    }

    public void setClientSdkConfig(
            Map<String, String> clientSdkConfig) {
        this.clientSdkConfig = clientSdkConfig;
    }

    public void setExpInfo(ExpInfo expInfo) {
        this.expInfo = expInfo;
    }

    @Override
    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }


}
