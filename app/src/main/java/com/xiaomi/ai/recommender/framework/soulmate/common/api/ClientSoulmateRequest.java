/*
 * Carries one request from the client SDK as a flat set of device state: a timestamp, coordinates,
 * permission codes, switch states, version strings, history lists and free-form string maps. A
 * request can be made three ways: with the all-arguments constructor, with the nested builder, or
 * with fromJson through the shared defaultGson. Each field has a getter and a setter. Only the
 * no-argument constructor creates businessKvParams and ext up front, so the other paths can leave
 * them null. That is why putExt and putKvParams create their map on first use before writing.
 * toString writes the object out through the same defaultGson that fromJson reads with.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;
import com.xiaomi.aiservice.airecommendapi.thrift.SuggestRequestSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 来自客户端soulmate sdk的请求
 */

public class ClientSoulmateRequest {
    // 当前时间
    private long timestamp;

    // 来自端侧的内部数据。（端侧的用户配置，比如开关）
    // kv 映射。
    private Map<String, String> businessKvParams;

    /**
     * A plain string copied as given, with no format check here.
     */
    private String recommendAntlrRuleVersion;

    private String soulmateSdkVersion;

    /**
     * These are primitive doubles, so a request with no location set carries 0.0 for both, which
     * cannot be told apart from a real reading at those coordinates.
     */
    private double longitude;

    private double latitude;

    /**
     * These permission fields are boxed Integers, so each one is null until set; code that unboxes
     * one into an int must check for null first or it gets a NullPointerException.
     */
    private Integer locationPermission;
    private Integer coarseLocation;
    private Integer fineLocation;
    private Integer backgroundLocation;
    private Integer calenderPermission;
    private Integer blueToothPermission;

    /**
     * This is held as a plain string and is printed by the builder's toString along with every
     * other field.
     */
    private String iotAccessToken;

    /**
     * Nothing in this class creates this map, so it stays null unless a setter, a builder call or
     * the parsed JSON supplies it.
     */
    private Map<String, Boolean> switchStatusMap;

    /**
     * This is primitive, so it reads false unless set, and a missing value cannot be told apart
     * from an explicit false.
     */
    private boolean personalizationDisabled;

    // 是否支持白盒调试
    private boolean isDebugMode;

    // request的来源
    private SuggestRequestSource suggestRequestSource;

    // 附加信息
    private Map<String, String> ext;

    /**
     * These are boxed Booleans with three states: true, false, or null when absent; an if test on
     * one unboxes it and throws on null.
     */
    private Boolean hasGetSlowLearnConfigInterface;
    private Boolean supportDAGPreBuilt;

    private String privacyVersion;

    // 表示历史意图数据
    private List<IntentionInfo> intentionList;
    /**
     * Like intentionList and learnData, no path here gives this a default, so it stays null until
     * set.
     */
    private List<String> labelKeys;

    private Map<String, String> learnData;

    private String eventCase;

    /**
     * Creates only the two string maps that the put helpers write into, so getExt().put(...) works
     * directly on a request made this way; every other collection field stays null.
     */
    public ClientSoulmateRequest() {
        businessKvParams = new HashMap<>();
        ext = new HashMap<>();
    }

    /**
     * Stores each argument as given, with no null checks and no defaults. Maps and lists passed in
     * are kept as the caller's own objects, so later changes to them show in this request. ext and
     * businessKvParams are null here if the caller passed null.
     */
    public ClientSoulmateRequest(long timestamp, Map<String, String> businessKvParams, String recommendAntlrRuleVersion, String soulmateSdkVersion, double longitude, double latitude, Integer locationPermission, Integer coarseLocation, Integer fineLocation, Integer backgroundLocation, Integer calenderPermission, Integer blueToothPermission, String iotAccessToken, Map<String, Boolean> switchStatusMap, boolean personalizationDisabled, boolean isDebugMode, SuggestRequestSource suggestRequestSource, Map<String, String> ext, Boolean hasGetSlowLearnConfigInterface, Boolean supportDAGPreBuilt, String privacyVersion, List<IntentionInfo> intentionList, List<String> labelKeys, Map<String, String> learnData, String eventCase) {
        this.timestamp = timestamp;
        this.businessKvParams = businessKvParams;
        this.recommendAntlrRuleVersion = recommendAntlrRuleVersion;
        this.soulmateSdkVersion = soulmateSdkVersion;
        this.longitude = longitude;
        this.latitude = latitude;
        this.locationPermission = locationPermission;
        this.coarseLocation = coarseLocation;
        this.fineLocation = fineLocation;
        this.backgroundLocation = backgroundLocation;
        this.calenderPermission = calenderPermission;
        this.blueToothPermission = blueToothPermission;
        this.iotAccessToken = iotAccessToken;
        this.switchStatusMap = switchStatusMap;
        this.personalizationDisabled = personalizationDisabled;
        this.isDebugMode = isDebugMode;
        this.suggestRequestSource = suggestRequestSource;
        this.ext = ext;
        this.hasGetSlowLearnConfigInterface = hasGetSlowLearnConfigInterface;
        this.supportDAGPreBuilt = supportDAGPreBuilt;
        this.privacyVersion = privacyVersion;
        this.intentionList = intentionList;
        this.labelKeys = labelKeys;
        this.learnData = learnData;
        this.eventCase = eventCase;
    }

    /**
     * Collects the same 25 fields one call at a time and passes them to the all-arguments
     * constructor in build(). A field that is never set keeps Java's default (0, 0.0, false or
     * null), and unlike the no-argument constructor the builder creates no empty maps.
     */
    public static class ClientSoulmateRequestBuilder {
        private long timestamp;
        private Map<String, String> businessKvParams;
        private String recommendAntlrRuleVersion;
        private String soulmateSdkVersion;
        private double longitude;
        private double latitude;
        private Integer locationPermission;
        private Integer coarseLocation;
        private Integer fineLocation;
        private Integer backgroundLocation;
        private Integer calenderPermission;
        private Integer blueToothPermission;
        private String iotAccessToken;
        private Map<String, Boolean> switchStatusMap;
        private boolean personalizationDisabled;
        private boolean isDebugMode;
        private SuggestRequestSource suggestRequestSource;
        private Map<String, String> ext;
        private Boolean hasGetSlowLearnConfigInterface;
        private Boolean supportDAGPreBuilt;
        private String privacyVersion;
        private List<IntentionInfo> intentionList;
        private List<String> labelKeys;
        private Map<String, String> learnData;
        private String eventCase;

        /**
         * This constructor is package-private, so code outside this package starts a builder
         * through ClientSoulmateRequest.builder().
         */
        ClientSoulmateRequestBuilder() {
        }

        /**
         * Each builder method overwrites its field and returns the same builder, so calls chain
         * and a repeated call keeps the last value; for example, timestamp(1).timestamp(2) builds
         * a request with timestamp 2.
         */
        public ClientSoulmateRequest.ClientSoulmateRequestBuilder timestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public ClientSoulmateRequest.ClientSoulmateRequestBuilder businessKvParams(Map<String, String> businessKvParams) {
            this.businessKvParams = businessKvParams;
            return this;
        }

        public ClientSoulmateRequest.ClientSoulmateRequestBuilder recommendAntlrRuleVersion(String recommendAntlrRuleVersion) {
            this.recommendAntlrRuleVersion = recommendAntlrRuleVersion;
            return this;
        }

        public ClientSoulmateRequest.ClientSoulmateRequestBuilder soulmateSdkVersion(String soulmateSdkVersion) {
            this.soulmateSdkVersion = soulmateSdkVersion;
            return this;
        }

        public ClientSoulmateRequest.ClientSoulmateRequestBuilder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public ClientSoulmateRequest.ClientSoulmateRequestBuilder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public ClientSoulmateRequest.ClientSoulmateRequestBuilder locationPermission(Integer locationPermission) {
            this.locationPermission = locationPermission;
            return this;
        }

        public ClientSoulmateRequest.ClientSoulmateRequestBuilder coarseLocation(Integer coarseLocation) {
            this.coarseLocation = coarseLocation;
            return this;
        }

        public ClientSoulmateRequest.ClientSoulmateRequestBuilder fineLocation(Integer fineLocation) {
            this.fineLocation = fineLocation;
            return this;
        }

        public ClientSoulmateRequest.ClientSoulmateRequestBuilder backgroundLocation(Integer backgroundLocation) {
            this.backgroundLocation = backgroundLocation;
            return this;
        }

        public ClientSoulmateRequest.ClientSoulmateRequestBuilder calenderPermission(Integer calenderPermission) {
            this.calenderPermission = calenderPermission;
            return this;
        }

        public ClientSoulmateRequest.ClientSoulmateRequestBuilder blueToothPermission(Integer blueToothPermission) {
            this.blueToothPermission = blueToothPermission;
            return this;
        }

        public ClientSoulmateRequest.ClientSoulmateRequestBuilder iotAccessToken(String iotAccessToken) {
            this.iotAccessToken = iotAccessToken;
            return this;
        }

        public ClientSoulmateRequest.ClientSoulmateRequestBuilder switchStatusMap(Map<String, Boolean> switchStatusMap) {
            this.switchStatusMap = switchStatusMap;
            return this;
        }

        public ClientSoulmateRequest.ClientSoulmateRequestBuilder personalizationDisabled(boolean personalizationDisabled) {
            this.personalizationDisabled = personalizationDisabled;
            return this;
        }

        public ClientSoulmateRequest.ClientSoulmateRequestBuilder isDebugMode(boolean isDebugMode) {
            this.isDebugMode = isDebugMode;
            return this;
        }

        public ClientSoulmateRequest.ClientSoulmateRequestBuilder suggestRequestSource(SuggestRequestSource suggestRequestSource) {
            this.suggestRequestSource = suggestRequestSource;
            return this;
        }

        public ClientSoulmateRequest.ClientSoulmateRequestBuilder ext(Map<String, String> ext) {
            this.ext = ext;
            return this;
        }

        public ClientSoulmateRequest.ClientSoulmateRequestBuilder hasGetSlowLearnConfigInterface(Boolean hasGetSlowLearnConfigInterface) {
            this.hasGetSlowLearnConfigInterface = hasGetSlowLearnConfigInterface;
            return this;
        }

        public ClientSoulmateRequest.ClientSoulmateRequestBuilder supportDAGPreBuilt(Boolean supportDAGPreBuilt) {
            this.supportDAGPreBuilt = supportDAGPreBuilt;
            return this;
        }

        public ClientSoulmateRequest.ClientSoulmateRequestBuilder privacyVersion(String privacyVersion) {
            this.privacyVersion = privacyVersion;
            return this;
        }

        public ClientSoulmateRequest.ClientSoulmateRequestBuilder intentionList(List<IntentionInfo> intentionList) {
            this.intentionList = intentionList;
            return this;
        }

        public ClientSoulmateRequest.ClientSoulmateRequestBuilder labelKeys(List<String> labelKeys) {
            this.labelKeys = labelKeys;
            return this;
        }

        public ClientSoulmateRequest.ClientSoulmateRequestBuilder learnData(Map<String, String> learnData) {
            this.learnData = learnData;
            return this;
        }

        public ClientSoulmateRequest.ClientSoulmateRequestBuilder eventCase(String eventCase) {
            this.eventCase = eventCase;
            return this;
        }

        /**
         * Each call makes a new request from the builder's current fields, so one builder can
         * produce several requests; those requests all hold the same map and list objects the
         * builder was given.
         */
        public ClientSoulmateRequest build() {
            return new ClientSoulmateRequest(this.timestamp, this.businessKvParams, this.recommendAntlrRuleVersion, this.soulmateSdkVersion, this.longitude, this.latitude, this.locationPermission, this.coarseLocation, this.fineLocation, this.backgroundLocation, this.calenderPermission, this.blueToothPermission, this.iotAccessToken, this.switchStatusMap, this.personalizationDisabled, this.isDebugMode, this.suggestRequestSource, this.ext, this.hasGetSlowLearnConfigInterface, this.supportDAGPreBuilt, this.privacyVersion, this.intentionList, this.labelKeys, this.learnData, this.eventCase);
        }

        @Override
        public String toString() {
            // Prints field=value pairs in declaration order, not JSON, unlike the outer class's
            // toString.
            return "ClientSoulmateRequest.ClientSoulmateRequestBuilder(timestamp=" + this.timestamp + ", businessKvParams=" + this.businessKvParams + ", recommendAntlrRuleVersion=" + this.recommendAntlrRuleVersion + ", soulmateSdkVersion=" + this.soulmateSdkVersion + ", longitude=" + this.longitude + ", latitude=" + this.latitude + ", locationPermission=" + this.locationPermission + ", coarseLocation=" + this.coarseLocation + ", fineLocation=" + this.fineLocation + ", backgroundLocation=" + this.backgroundLocation + ", calenderPermission=" + this.calenderPermission + ", blueToothPermission=" + this.blueToothPermission + ", iotAccessToken=" + this.iotAccessToken + ", switchStatusMap=" + this.switchStatusMap + ", personalizationDisabled=" + this.personalizationDisabled + ", isDebugMode=" + this.isDebugMode + ", suggestRequestSource=" + this.suggestRequestSource + ", ext=" + this.ext + ", hasGetSlowLearnConfigInterface=" + this.hasGetSlowLearnConfigInterface + ", supportDAGPreBuilt=" + this.supportDAGPreBuilt + ", privacyVersion=" + this.privacyVersion + ", intentionList=" + this.intentionList + ", labelKeys=" + this.labelKeys + ", learnData=" + this.learnData + ", eventCase=" + this.eventCase + ")";
        }
    }

    /**
     * Reads with the same defaultGson that toString writes with, so the field names in the JSON
     * line up in both directions.
     */
    public static ClientSoulmateRequest fromJson(String json) {
        return GsonHolder.defaultGson.fromJson(json, ClientSoulmateRequest.class);
    }

    /**
     * Each call returns a new, empty builder; builders are not shared between callers.
     */
    public static ClientSoulmateRequest.ClientSoulmateRequestBuilder builder() {
        return new ClientSoulmateRequest.ClientSoulmateRequestBuilder();
    }

    public Integer getBackgroundLocation() {
        return this.backgroundLocation;
    }

    public Integer getBlueToothPermission() {
        return this.blueToothPermission;
    }

    /**
     * Returns the stored map itself, not a copy, so edits through it change this request; it is
     * null if the request was built or set without one.
     */
    public Map<String, String> getBusinessKvParams() {
        return this.businessKvParams;
    }

    public Integer getCalenderPermission() {
        return this.calenderPermission;
    }

    public Integer getCoarseLocation() {
        return this.coarseLocation;
    }

    public String getEventCase() {
        return this.eventCase;
    }

    public Map<String, String> getExt() {
        return this.ext;
    }

    public Integer getFineLocation() {
        return this.fineLocation;
    }

    public Boolean getHasGetSlowLearnConfigInterface() {
        return this.hasGetSlowLearnConfigInterface;
    }

    /**
     * Returns the stored list reference itself, so adding to it changes this request's history.
     */
    public List<IntentionInfo> getIntentionList() {
        return this.intentionList;
    }

    public String getIotAccessToken() {
        return this.iotAccessToken;
    }

    public List<String> getLabelKeys() {
        return this.labelKeys;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public Map<String, String> getLearnData() {
        return this.learnData;
    }

    public Integer getLocationPermission() {
        return this.locationPermission;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public String getPrivacyVersion() {
        return this.privacyVersion;
    }

    public String getRecommendAntlrRuleVersion() {
        return this.recommendAntlrRuleVersion;
    }

    public String getSoulmateSdkVersion() {
        return this.soulmateSdkVersion;
    }

    public SuggestRequestSource getSuggestRequestSource() {
        return this.suggestRequestSource;
    }

    public Boolean getSupportDAGPreBuilt() {
        return this.supportDAGPreBuilt;
    }

    public Map<String, Boolean> getSwitchStatusMap() {
        return this.switchStatusMap;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    /**
     * The getter and setter for isDebugMode are named differently: isDebugMode() reads the field
     * and setDebugMode(boolean) writes the same field.
     */
    public boolean isDebugMode() {
        return this.isDebugMode;
    }

    public boolean isPersonalizationDisabled() {
        return this.personalizationDisabled;
    }

    public void setBackgroundLocation(Integer backgroundLocation) {
        this.backgroundLocation = backgroundLocation;
    }

    public void setBlueToothPermission(Integer blueToothPermission) {
        this.blueToothPermission = blueToothPermission;
    }

    public void setBusinessKvParams(Map<String, String> businessKvParams) {
        this.businessKvParams = businessKvParams;
    }

    public void setCalenderPermission(Integer calenderPermission) {
        this.calenderPermission = calenderPermission;
    }

    public void setCoarseLocation(Integer coarseLocation) {
        this.coarseLocation = coarseLocation;
    }

    public void setDebugMode(boolean isDebugMode) {
        this.isDebugMode = isDebugMode;
    }

    public void setEventCase(String eventCase) {
        this.eventCase = eventCase;
    }

    /**
     * Replaces the whole map, and passing null here is one way the put helpers later find ext
     * null.
     */
    public void setExt(Map<String, String> ext) {
        this.ext = ext;
    }

    public void setFineLocation(Integer fineLocation) {
        this.fineLocation = fineLocation;
    }

    public void setHasGetSlowLearnConfigInterface(Boolean hasGetSlowLearnConfigInterface) {
        this.hasGetSlowLearnConfigInterface = hasGetSlowLearnConfigInterface;
    }

    public void setIntentionList(List<IntentionInfo> intentionList) {
        this.intentionList = intentionList;
    }

    public void setIotAccessToken(String iotAccessToken) {
        this.iotAccessToken = iotAccessToken;
    }

    public void setLabelKeys(List<String> labelKeys) {
        this.labelKeys = labelKeys;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLearnData(Map<String, String> learnData) {
        this.learnData = learnData;
    }

    public void setLocationPermission(Integer locationPermission) {
        this.locationPermission = locationPermission;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPersonalizationDisabled(boolean personalizationDisabled) {
        this.personalizationDisabled = personalizationDisabled;
    }

    public void setPrivacyVersion(String privacyVersion) {
        this.privacyVersion = privacyVersion;
    }

    public void setRecommendAntlrRuleVersion(String recommendAntlrRuleVersion) {
        this.recommendAntlrRuleVersion = recommendAntlrRuleVersion;
    }

    public void setSoulmateSdkVersion(String soulmateSdkVersion) {
        this.soulmateSdkVersion = soulmateSdkVersion;
    }

    public void setSuggestRequestSource(SuggestRequestSource suggestRequestSource) {
        this.suggestRequestSource = suggestRequestSource;
    }

    public void setSupportDAGPreBuilt(Boolean supportDAGPreBuilt) {
        this.supportDAGPreBuilt = supportDAGPreBuilt;
    }

    public void setSwitchStatusMap(Map<String, Boolean> switchStatusMap) {
        this.switchStatusMap = switchStatusMap;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Serializes the whole request to JSON instead of listing fields, so logging a request prints
     * the fields as the serializer writes them.
     */
    @Override
    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }

    /**
     * Creates ext on first use, because the builder, the all-arguments constructor and
     * setExt(null) can all leave it null. A duplicate key replaces the old value, and returning
     * this lets calls chain; for example, r.putExt("a","1").putExt("a","2") leaves a=2.
     */
    public ClientSoulmateRequest putExt(String key, String value) {
        if (this.ext == null) {
            this.ext = new HashMap<>();
        }

        this.ext.put(key, value);
        return this;
    }

    /**
     * Uses the same first-use creation for businessKvParams; the key and value are stored as
     * given, and HashMap accepts null for either.
     */
    public ClientSoulmateRequest putKvParams(String key, String value) {
        if (this.businessKvParams == null) {
            this.businessKvParams = new HashMap<>();
        }

        this.businessKvParams.put(key, value);
        return this;
    }

    /**
     * Copies every entry of the given map into ext, overwriting keys that ext already has. The
     * argument is not checked for null, and HashMap.putAll with null throws a NullPointerException
     * after ext has already been created.
     */
    public ClientSoulmateRequest putExt(Map<String, String> ext) {
        if (this.ext == null) {
            this.ext = new HashMap<>();
        }

        this.ext.putAll(ext);
        return this;
    }

    /**
     * Unlike the map form of putExt, this skips a null kv, so in that case the call only makes
     * sure businessKvParams exists.
     */
    public ClientSoulmateRequest putKvParams(Map<String, String> kv) {
        if (this.businessKvParams == null) {
            this.businessKvParams = new HashMap<>();
        }

        if (kv != null) {
            this.businessKvParams.putAll(kv);
        }

        return this;
    }
}
