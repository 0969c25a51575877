/*
 * Holds data payloads for the "Internal" namespace: plain objects whose fields start empty or
 * unset and are filled through setters that return this, so calls chain. SpeechService,
 * SpeechStreamControl, SDKNlpState and OfflineExecution carry @NamespaceName and implement
 * InstructionPayload. The remaining classes are values those payloads hold: SpeechService takes
 * SpeechTTSConfig and SpeechLargeLanguageModelData, OfflineExecution takes TTSChangeInfo, and
 * SDKNlpState takes NetworkType. No method validates its input or enforces @Required; that mark is
 * only metadata on fields and accessors.
 */
package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.core.nlp.Externals;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * Internal has no fields or methods of its own; it only nests the types below, which callers refer
 * to as Internal.X.
 */
public class Internal {

    /**
     * SDKNlpState stores a value of this enum. When Jackson reads an enum name it does not know
     * and the mapper has READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE enabled, it maps that name
     * to the UNKNOWN constant marked below.
     */
    public enum NetworkType {
        /**
         * The ids do not follow ordinal(): UNKNOWN is -1 and the rest count up from 0, so NO_NET
         * has ordinal 3 but id 2. Use getId() wherever the number itself is needed.
         */
        @JsonEnumDefaultValue UNKNOWN(-1),
        NORMAL(0),
        WEAK_NET(1),    // 弱网
        NO_NET(2);      // 无网

        /**
         * The constructor sets id once, and no method changes it after that; for example,
         * WEAK_NET.getId() returns 1.
         */
        private int id;
        NetworkType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Holds whether the TTS changed, plus an optional speak instruction id and domain;
     * OfflineExecution carries it through setTtsChanged.
     */
    public static class TTSChangeInfo {
        /**
         * Each Optional field starts empty and only its setter fills it; no method here empties it
         * again, so a value once set stays set.
         */
        private Optional<String> speak_inst_id = Optional.empty();
        private Optional<String> tts_domain = Optional.empty();
        /**
         * tts_changed is a primitive boolean, so unlike the Optional fields it can never be
         * absent.
         */
        @Required
        private boolean tts_changed;

        /**
         * This constructor leaves tts_changed false, so a false from isTtsChanged() cannot tell an
         * explicit false from a value never set.
         */
        public TTSChangeInfo() {
        }

        /**
         * This constructor sets only the flag. The id and domain are added by chained setters, for
         * example new TTSChangeInfo(true).setTtsDomain(d).
         */
        public TTSChangeInfo(boolean tts_changed) {
            this.tts_changed = tts_changed;
        }

        /**
         * Each getter returns the stored Optional rather than an unwrapped value, so a caller
         * checks presence before reading the string.
         */
        public Optional<String> getSpeakInstId() {
            return speak_inst_id;
        }

        public Optional<String> getTtsDomain() {
            return tts_domain;
        }

        @Required
        public boolean isTtsChanged() {
            return tts_changed;
        }

        /**
         * Each call replaces any id stored before and returns this so the next setter can chain.
         */
        public TTSChangeInfo setSpeakInstId(String speakInstId) {
            this.speak_inst_id = Optional.of(speakInstId);
            return this;
        }

        @Required
        public TTSChangeInfo setTtsChanged(boolean tts_changed) {
            this.tts_changed = tts_changed;
            return this;
        }

        /**
         * As with setSpeakInstId, a second call overwrites the first domain, and nothing checks
         * the string's content.
         */
        public TTSChangeInfo setTtsDomain(String tts_domain) {
            this.tts_domain = Optional.of(tts_domain);
            return this;
        }
    }

    /**
     * Optional TTS settings that SpeechService carries through setTts; both tone and tail silence
     * may stay empty.
     */
    public static class SpeechTTSConfig {
        private Optional<Common.TTSTone> tone = Optional.empty();

        /**
         * No range is checked here, so zero or a negative tail silence is kept exactly as passed.
         */
        private Optional<Integer> stream_tts_tail_silence = Optional.empty();

        public Optional<Integer> getStreamTtsTailSilence() {
            return stream_tts_tail_silence;
        }

        public Optional<Common.TTSTone> getTone() {
            return tone;
        }

        /**
         * Setters taking int, boolean or double box their argument, so passing a null Integer or
         * Boolean fails with a NullPointerException during unboxing before anything is stored.
         */
        public SpeechTTSConfig setStreamTtsTailSilence(int stream_tts_tail_silence) {
            this.stream_tts_tail_silence = Optional.of(stream_tts_tail_silence);
            return this;
        }

        /**
         * The tone replaces any earlier one, and this same object is returned for chaining.
         */
        public SpeechTTSConfig setTone(Common.TTSTone tone) {
            this.tone = Optional.of(tone);
            return this;
        }
    }

    /**
     * A new SpeechService carries no settings at all, because every field below starts empty. Only
     * the setters a caller invokes decide which values are present.
     */
    @NamespaceName(name = "SpeechService", namespace = "Internal")
    public static class SpeechService implements InstructionPayload {
        /**
         * The deprecated need_avatar and need_avatar_v3 are stored apart; setting one never
         * changes the other.
         */
        @Deprecated
        private Optional<Boolean> need_avatar = Optional.empty();
        /**
         * Each Boolean flag here has three states: empty, true or false. An empty flag is
         * therefore not the same as an explicit false.
         */
        private Optional<Boolean> need_empty_query = Optional.empty();
        private Optional<SpeechTTSConfig> tts = Optional.empty();
        private Optional<Boolean> tts_enable = Optional.empty();
        private Optional<String> domain = Optional.empty();
        /**
         * intention is a free-form Jackson ObjectNode, unlike the typed fields around it, and no
         * structure is checked when it is set.
         */
        private Optional<ObjectNode> intention = Optional.empty();
        private Optional<Boolean> need_avatar_v3 = Optional.empty();
        /**
         * vad_max_pause_time and asr_max_record_time are plain ints with no range check. Zero or
         * negative values are stored as given.
         */
        private Optional<Integer> vad_max_pause_time = Optional.empty();
        private Optional<Integer> asr_max_record_time = Optional.empty();
        private Optional<Externals.PPRejectionType> rejection_type = Optional.empty();
        private Optional<Boolean> skill_enable = Optional.empty();
        private Optional<String> skill_id = Optional.empty();
        /**
         * This holds the whole model request, whose own query and TTS flag are required while its
         * sampling values stay optional.
         */
        private Optional<SpeechLargeLanguageModelData> large_language_model_data = Optional.empty();

        public Optional<Integer> getAsrMaxRecordTime() {
            return asr_max_record_time;
        }

        public Optional<String> getDomain() {
            return domain;
        }

        public Optional<ObjectNode> getIntention() {
            return intention;
        }

        public Optional<SpeechLargeLanguageModelData> getLargeLanguageModelData() {
            return large_language_model_data;
        }

        public Optional<Externals.PPRejectionType> getRejectionType() {
            return rejection_type;
        }

        public Optional<String> getSkillId() {
            return skill_id;
        }

        public Optional<SpeechTTSConfig> getTts() {
            return tts;
        }

        public Optional<Integer> getVadMaxPauseTime() {
            return vad_max_pause_time;
        }

        /**
         * This reads only the deprecated flag and does not fall back to need_avatar_v3.
         */
        @Deprecated
        public Optional<Boolean> isNeedAvatar() {
            return need_avatar;
        }

        public Optional<Boolean> isNeedAvatarV3() {
            return need_avatar_v3;
        }

        public Optional<Boolean> isNeedEmptyQuery() {
            return need_empty_query;
        }

        public Optional<Boolean> isSkillEnable() {
            return skill_enable;
        }

        public Optional<Boolean> isTtsEnable() {
            return tts_enable;
        }

        /**
         * Boxes the int into the Optional. Calling it again replaces the earlier record time.
         */
        public SpeechService setAsrMaxRecordTime(int asr_max_record_time) {
            this.asr_max_record_time = Optional.of(asr_max_record_time);
            return this;
        }

        public SpeechService setDomain(String domain) {
            this.domain = Optional.of(domain);
            return this;
        }

        public SpeechService setIntention(ObjectNode intention) {
            this.intention = Optional.of(intention);
            return this;
        }

        public SpeechService setLargeLanguageModelData(SpeechLargeLanguageModelData large_language_model_data) {
            this.large_language_model_data = Optional.of(large_language_model_data);
            return this;
        }

        @Deprecated
        public SpeechService setNeedAvatar(boolean need_avatar) {
            this.need_avatar = Optional.of(need_avatar);
            return this;
        }

        public SpeechService setNeedAvatarV3(boolean need_avatar_v3) {
            this.need_avatar_v3 = Optional.of(need_avatar_v3);
            return this;
        }

        public SpeechService setNeedEmptyQuery(boolean need_empty_query) {
            this.need_empty_query = Optional.of(need_empty_query);
            return this;
        }

        public SpeechService setRejectionType(Externals.PPRejectionType rejection_type) {
            this.rejection_type = Optional.of(rejection_type);
            return this;
        }

        public SpeechService setSkillEnable(boolean skill_enable) {
            this.skill_enable = Optional.of(skill_enable);
            return this;
        }

        public SpeechService setSkillId(String skillId) {
            this.skill_id = Optional.of(skillId);
            return this;
        }

        /**
         * Stores the config object as given. Its own fields may all still be empty, so a present
         * tts does not imply a tone or tail silence.
         */
        public SpeechService setTts(SpeechTTSConfig tts) {
            this.tts = Optional.of(tts);
            return this;
        }

        /**
         * tts_enable is independent of tts. Setting a config does not turn this flag on, and
         * enabling it does not require a config.
         */
        public SpeechService setTtsEnable(boolean tts_enable) {
            this.tts_enable = Optional.of(tts_enable);
            return this;
        }

        public SpeechService setVadMaxPauseTime(int vad_max_pause_time) {
            this.vad_max_pause_time = Optional.of(vad_max_pause_time);
            return this;
        }
    }

    /**
     * This payload has a single field, so it carries one stream-end signal and nothing else.
     */
    @NamespaceName(name = "SpeechStreamControl", namespace = "Internal")
    public static class SpeechStreamControl implements InstructionPayload {
        /**
         * Three states are possible: empty when never set, or an explicit true or false.
         */
        private Optional<Boolean> end_speak_stream = Optional.empty();

        public Optional<Boolean> isEndSpeakStream() {
            return end_speak_stream;
        }

        /**
         * Once set, the flag cannot return to empty through any method here; only a later call can
         * switch it between true and false.
         */
        public SpeechStreamControl setEndSpeakStream(boolean end_speak_stream) {
            this.end_speak_stream = Optional.of(end_speak_stream);
            return this;
        }
    }

    /**
     * SentenceAnswer has no namespace annotation and no other class here holds it. Its three
     * fields start empty.
     */
    public static class SentenceAnswer {
        private Optional<String> history_operator_type = Optional.empty();
        private Optional<String> current_operator_type = Optional.empty();
        /**
         * cache_time is filled through setCacheTime(int). No range is checked, so for example
         * setCacheTime(-1) stores -1.
         */
        private Optional<Integer> cache_time = Optional.empty();

        public Optional<Integer> getCacheTime() {
            return cache_time;
        }

        public Optional<String> getCurrentOperatorType() {
            return current_operator_type;
        }

        public Optional<String> getHistoryOperatorType() {
            return history_operator_type;
        }

        public SentenceAnswer setCacheTime(int cacheTime) {
            this.cache_time = Optional.of(cacheTime);
            return this;
        }

        public SentenceAnswer setCurrentOperatorType(String current_operator_type) {
            this.current_operator_type = Optional.of(current_operator_type);
            return this;
        }

        public SentenceAnswer setHistoryOperatorType(String history_operator_type) {
            this.history_operator_type = Optional.of(history_operator_type);
            return this;
        }
    }

    /**
     * Large language model input that SpeechService carries through setLargeLanguageModelData;
     * only query and the TTS flag are required, the sampling values stay empty unless set.
     */
    public static class SpeechLargeLanguageModelData {
        /**
         * query is a plain String, not an Optional, so setQuery(null) stores null directly and
         * getQuery then returns it.
         */
        @Required
        private String query;
        @Required
        private boolean enable_large_language_model_tts;
        private Optional<String> model_name = Optional.empty();
        private Optional<String> history_system_init = Optional.empty();
        /**
         * temperature and top_p are boxed doubles stored without range checks; setTemperature(2.5)
         * or setTopP(-1) are kept unchanged.
         */
        private Optional<Double> temperature = Optional.empty();
        private Optional<Double> top_p = Optional.empty();
        private Optional<Boolean> is_model_changed = Optional.empty();

        /**
         * With this constructor query stays null and enable_large_language_model_tts stays false
         * until their setters run, even though both are marked required.
         */
        public SpeechLargeLanguageModelData() {
        }

        /**
         * The TTS flag comes first and the query second, the reverse of the field order, so
         * swapped arguments would not compile only because the types differ.
         */
        public SpeechLargeLanguageModelData(boolean enable_large_language_model_tts, String query) {
            // Both required fields are assigned here, so after this constructor only the optional
            // sampling fields remain unset.
            this.enable_large_language_model_tts = enable_large_language_model_tts;
            this.query = query;
        }

        public Optional<String> getHistorySystemInit() {
            return history_system_init;
        }

        public Optional<String> getModelName() {
            return model_name;
        }

        /**
         * Returns null when neither the two-argument constructor nor setQuery provided a query.
         */
        @Required
        public String getQuery() {
            return query;
        }

        public Optional<Double> getTemperature() {
            return temperature;
        }

        public Optional<Double> getTopP() {
            return top_p;
        }

        @Required
        public boolean isEnableLargeLanguageModelTts() {
            return enable_large_language_model_tts;
        }

        public Optional<Boolean> isModelChanged() {
            return is_model_changed;
        }

        @Required
        public SpeechLargeLanguageModelData setEnableLargeLanguageModelTts(boolean enable_large_language_model_tts) {
            this.enable_large_language_model_tts = enable_large_language_model_tts;
            return this;
        }

        public SpeechLargeLanguageModelData setHistorySystemInit(String history_system_init) {
            this.history_system_init = Optional.of(history_system_init);
            return this;
        }

        /**
         * The setter carries an "Is" prefix while the getter is isModelChanged(); both act on
         * is_model_changed.
         */
        public SpeechLargeLanguageModelData setIsModelChanged(boolean is_model_changed) {
            this.is_model_changed = Optional.of(is_model_changed);
            return this;
        }

        public SpeechLargeLanguageModelData setModelName(String model_name) {
            this.model_name = Optional.of(model_name);
            return this;
        }

        /**
         * Plain assignment with no Optional wrapper. Each call overwrites the previous query and
         * returns this.
         */
        @Required
        public SpeechLargeLanguageModelData setQuery(String query) {
            this.query = query;
            return this;
        }

        /**
         * Replaces any earlier temperature. The boxed Double inside the Optional is what
         * getTemperature later returns.
         */
        public SpeechLargeLanguageModelData setTemperature(double temperature) {
            this.temperature = Optional.of(temperature);
            return this;
        }

        public SpeechLargeLanguageModelData setTopP(double top_p) {
            this.top_p = Optional.of(top_p);
            return this;
        }
    }

    /**
     * A status payload whose four fields are independent and optional. A receiver must check each
     * one for presence separately.
     */
    @NamespaceName(name = "SDKNlpState", namespace = "Internal")
    public static class SDKNlpState implements InstructionPayload {
        private Optional<Boolean> is_reject = Optional.empty();
        /**
         * Like is_reject, this is empty until its setter runs, so an absent value is different
         * from an explicit false.
         */
        private Optional<Boolean> is_asr_final_generated = Optional.empty();
        /**
         * An empty network_type means the value was never set, which is a separate state from an
         * explicit NetworkType.UNKNOWN.
         */
        private Optional<NetworkType> network_type = Optional.empty();
        /**
         * The context id is stored as an opaque string; nothing here parses or checks it.
         */
        private Optional<String> synced_global_context_id = Optional.empty();

        public Optional<NetworkType> getNetworkType() {
            return network_type;
        }

        public Optional<String> getSyncedGlobalContextId() {
            return synced_global_context_id;
        }

        public Optional<Boolean> isAsrFinalGenerated() {
            return is_asr_final_generated;
        }

        public Optional<Boolean> isReject() {
            return is_reject;
        }

        public SDKNlpState setIsAsrFinalGenerated(boolean is_asr_final_generated) {
            this.is_asr_final_generated = Optional.of(is_asr_final_generated);
            return this;
        }

        public SDKNlpState setIsReject(boolean is_reject) {
            this.is_reject = Optional.of(is_reject);
            return this;
        }

        /**
         * Wraps the enum constant. To get the numeric code, call getNetworkType().get().getId()
         * after checking presence; for example, NO_NET yields 2.
         */
        public SDKNlpState setNetworkType(NetworkType network_type) {
            this.network_type = Optional.of(network_type);
            return this;
        }

        public SDKNlpState setSyncedGlobalContextId(String synced_global_context_id) {
            this.synced_global_context_id = Optional.of(synced_global_context_id);
            return this;
        }
    }

    /**
     * The payload's only content is an optional TTSChangeInfo, so an instance with nothing set
     * carries no TTS change data at all.
     */
    @NamespaceName(name = "OfflineExecution", namespace = "Internal")
    public static class OfflineExecution implements InstructionPayload {
        /**
         * Despite its name this holds a whole TTSChangeInfo, so the flag itself is read as
         * getTtsChanged().get().isTtsChanged() once presence is checked.
         */
        private Optional<TTSChangeInfo> tts_changed = Optional.empty();

        public Optional<TTSChangeInfo> getTtsChanged() {
            return tts_changed;
        }

        /**
         * Stores the given TTSChangeInfo, replacing any earlier one, and returns this for
         * chaining.
         */
        public OfflineExecution setTtsChanged(TTSChangeInfo tts_changed) {
            this.tts_changed = Optional.of(tts_changed);
            return this;
        }
    }

    /**
     * All three identifiers are required and can be set together through the three-argument
     * constructor.
     */
    public static class CrossDeviceSession {
        /**
         * All three fields are plain Strings without Optional wrappers, so a missing value shows
         * up as null rather than as empty.
         */
        @Required
        private String app_id;
        @Required
        private String device_id;
        @Required
        private String session_id;

        /**
         * The arguments run app id, device id, session id. All three are Strings, so swapped
         * arguments still compile, and none is checked for null.
         */
        public CrossDeviceSession(String app_id, String device_id, String session_id) {
            this.app_id = app_id;
            this.device_id = device_id;
            this.session_id = session_id;
        }

        /**
         * This constructor leaves app_id, device_id and session_id null; all three setters must
         * run before the getters return usable values.
         */
        public CrossDeviceSession() {
        }

        /**
         * Like the other two getters, this returns the raw field, which is null when neither
         * constructor argument nor setter supplied it.
         */
        @Required
        public String getAppId() {
            return app_id;
        }

        @Required
        public String getDeviceId() {
            return device_id;
        }

        @Required
        public String getSessionId() {
            return session_id;
        }

        /**
         * Each of the three setters assigns its value directly, with no null check, and returns
         * this so that they can chain.
         */
        @Required
        public CrossDeviceSession setAppId(String app_id) {
            this.app_id = app_id;
            return this;
        }

        @Required
        public CrossDeviceSession setDeviceId(String device_id) {
            this.device_id = device_id;
            return this;
        }

        @Required
        public CrossDeviceSession setSessionId(String session_id) {
            this.session_id = session_id;
            return this;
        }
    }
}
