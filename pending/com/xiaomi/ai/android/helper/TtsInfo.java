package com.xiaomi.ai.android.helper;

import json.JsonInclusion;
import json.JsonName;

/**
 * Null reference fields are dropped from the JSON. Primitive fields like timestamp can never be
 * null, so this rule never drops them, and an unset one is written as 0.
 */
@JsonInclusion(JsonInclusion.Include.NON_NULL)
public class TtsInfo {
    public Device device;
    @JsonName("device_id")
    public String deviceId;
    @JsonName("request_app_id")
    public String requestAppId;
    @JsonName("request_id")
    public String requestId;
    public long timestamp;
    @JsonName("tts_audio")
    public String ttsAudio;
    @JsonName("tts_format")
    public TtsFormat ttsFormat;

    @JsonInclusion(JsonInclusion.Include.NON_NULL)
    public static class Device {
        @JsonName("bind_id")
        public String bindId;
        @JsonName("feature_id")
        public int featureId;
        public String ip;
        /**
         * latitude and longitude are never dropped either, so an unset location goes out as 0.0,
         * 0.0.
         */
        public double latitude;
        @JsonName("license_provider")
        public int licenseProvider;
        public double longitude;
        @JsonName("miot_version")
        public String miotVersion;
        public String model;
        public String network;
        @JsonName("platform_id")
        public int platformId;
    }

    @JsonInclusion(JsonInclusion.Include.NON_NULL)
    public static class TtsFormat {
        public String codec;
        public String format;
        @JsonName("sample_rate")
        public int sampleRate;
        public String speaker;
        @JsonName("to_speak")
        public String toSpeak;
        public String vendor;
    }
}
