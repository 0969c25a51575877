/*
 * Stand-in for the OneTrack analytics SDK's configuration (com.xiaomi.onetrack), which no registry
 * serves: the builder members the app calls, holding the values for the OneTrack stand-in.
 */
package com.xiaomi.onetrack;

public class Configuration {
    final String appId;
    final boolean useCustomPrivacyPolicy;

    private Configuration(Builder builder) {
        appId = builder.appId;
        useCustomPrivacyPolicy = builder.useCustomPrivacyPolicy;
    }

    public static class Builder {
        private String appId;
        private boolean useCustomPrivacyPolicy;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setChannel(String channel) {
            return this;
        }

        public Builder setMode(OneTrack.Mode mode) {
            return this;
        }

        public Builder setExceptionCatcherEnable(boolean enabled) {
            return this;
        }

        public Builder setUseCustomPrivacyPolicy(boolean enabled) {
            this.useCustomPrivacyPolicy = enabled;
            return this;
        }

        public Builder setAutoTrackActivityAction(boolean enabled) {
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
