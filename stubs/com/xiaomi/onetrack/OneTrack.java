/*
 * Stand-in for the OneTrack analytics SDK (com.xiaomi.onetrack), which no registry serves. Keeps
 * the members the app calls; it sends nothing anywhere: each tracked event, with the common and
 * dynamic properties merged in, is written to the app's logger.
 */
package com.xiaomi.onetrack;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.util.Logger;

public class OneTrack {
    private static final String TAG = "OneTrack";

    public enum Mode { APP }

    public interface ICommonPropertyProvider {
        Map<String, Object> getDynamicProperty(String eventName);
    }

    private final Configuration config;
    private final Map<String, Object> commonProperty = new HashMap<>();
    private ICommonPropertyProvider dynamicProvider;
    private boolean privacyPolicyAccepted;
    private String instanceId;

    private OneTrack(Configuration config) {
        this.config = config;
    }

    public static OneTrack createInstance(Context context, Configuration config) {
        return new OneTrack(config);
    }

    public void setCustomPrivacyPolicyAccepted(boolean accepted) {
        privacyPolicyAccepted = accepted;
    }

    public void setInstanceId(String id) {
        instanceId = id;
    }

    public void setCommonProperty(Map<String, Object> properties) {
        if (properties != null) {
            commonProperty.putAll(properties);
        }
    }

    public void setDynamicCommonProperty(ICommonPropertyProvider provider) {
        dynamicProvider = provider;
    }

    public static void setTestMode(boolean enabled) {
    }

    public static void setDebugMode(boolean enabled) {
    }

    public static void setUseSystemNetTrafficOnly() {
    }

    /** Nothing is sent over the network here, so there is nothing to switch. */
    public static void setAccessNetworkEnable(Context context, boolean enabled) {
    }

    /** Logs the event with the common and dynamic properties; with a custom privacy policy, only once it is accepted. */
    public void track(String eventName, Map<String, Object> params) {
        if (config.useCustomPrivacyPolicy && !privacyPolicyAccepted) {
            return;
        }
        Map<String, Object> all = new HashMap<>(commonProperty);
        if (dynamicProvider != null) {
            Map<String, Object> dynamic = dynamicProvider.getDynamicProperty(eventName);
            if (dynamic != null) {
                all.putAll(dynamic);
            }
        }
        if (params != null) {
            all.putAll(params);
        }
        Logger.info(TAG, "app " + config.appId + " instance " + instanceId + " event " + eventName + " " + all);
    }
}
