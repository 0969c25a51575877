/*
 * Mutable settings holder for a client SDK config map, an ExpInfo and a map of mock local labels,
 * with plain getters and setters for each. toString renders the whole object as JSON through the
 * shared Gson instance.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import app.json.GsonHolder;

import java.util.Map;

@Deprecated
public class ClientCognitionConfig {
    @Deprecated
    private Map<String, String> clientSdkConfig;

    @Deprecated
    private ExpInfo expInfo;

    @Deprecated
    private Map<String, String> mockLocalLabelMap;

    @Deprecated
    public Map<String, String> getClientSdkConfig() {
        return clientSdkConfig;
    }

    @Deprecated
    public ExpInfo getExpInfo() {
        return expInfo;
    }

    @Deprecated
    public Map<String, String> getMockLocalLabelMap() {
        return mockLocalLabelMap;
    }

    @Deprecated
    public void setClientSdkConfig(Map<String, String> clientSdkConfig) {
        // Stores the caller's map reference itself, so later changes the caller makes to that map
        // show through getClientSdkConfig.
        this.clientSdkConfig = clientSdkConfig;
    }

    @Deprecated
    public void setExpInfo(ExpInfo expInfo) {
        this.expInfo = expInfo;
    }

    @Deprecated
    public void setMockLocalLabelMap(Map<String, String> mockLocalLabelMap) {
        // Keeps the given map reference without copying it, just as setClientSdkConfig does.
        this.mockLocalLabelMap = mockLocalLabelMap;
    }

    @Override
    public String toString() {
        // The JSON comes from the fields via GsonHolder.defaultGson, so its form follows that
        // instance's settings.
        return GsonHolder.defaultGson.toJson(this);
    }
}
