/*
 * Plain Jackson data holder for one TTS record: request identifiers, a timestamp, audio data, a
 * nested device description and a nested audio format, with Java fields mapped to snake_case JSON
 * keys. NON_NULL on each class drops null object fields when writing JSON.
 */
package com.xiaomi.ai.android.helper;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class TtsInfo {
    public Device device;
    @JsonProperty("device_id")
    public String deviceId;
    @JsonProperty("request_app_id")
    public String requestAppId;
    @JsonProperty("request_id")
    public String requestId;
    /**
     * A primitive is never null, so NON_NULL never omits it; an unset value is written as 0.
     */
    public long timestamp;
    @JsonProperty("tts_audio")
    public String ttsAudio;
    @JsonProperty("tts_format")
    public TtsFormat ttsFormat;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Device {
        @JsonProperty("bind_id")
        public String bindId;
        @JsonProperty("feature_id")
        public int featureId;
        public String ip;
        /**
         * The doubles and ints in Device always appear in output, as 0 when unset.
         */
        public double latitude;
        @JsonProperty("license_provider")
        public int licenseProvider;
        public double longitude;
        @JsonProperty("miot_version")
        public String miotVersion;
        public String model;
        public String network;
        @JsonProperty("platform_id")
        public int platformId;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class TtsFormat {
        public String codec;
        public String format;
        /**
         * Always written, as 0 when no rate was set.
         */
        @JsonProperty("sample_rate")
        public int sampleRate;
        public String speaker;
        @JsonProperty("to_speak")
        public String toSpeak;
        public String vendor;
    }
}
