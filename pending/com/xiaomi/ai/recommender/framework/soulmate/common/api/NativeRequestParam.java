package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;
import com.google.protobuf.BoolValue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Immutable protobuf message. Each string field holds either a String or a ByteString and switches
 * lazily between the two. Equality, size and the wire tags follow the field numbers declared
 * below.
 */
public final class NativeRequestParam extends GeneratedMessageV3 implements NativeRequestParamOrBuilder {

    /**
     * <code>double longitude = 1;</code>
     */
    private double longitude_;
    /**
     * Field numbers are the wire tags. Renumbering any of them makes data already encoded with the
     * old numbers decode into the wrong fields.
     */
    public static final int LONGITUDE_FIELD_NUMBER = 1;
    /**
     * <code>double latitude = 2;</code>
     */
    private double latitude_;
    public static final int LATITUDE_FIELD_NUMBER = 2;
    /**
     * <code>string music_player = 3;</code>
     */
    private volatile Object musicPlayer_;
    public static final int MUSIC_PLAYER_FIELD_NUMBER = 3;
    /**
     * <code>string active_music_app = 4;</code>
     */
    private volatile Object activeMusicApp_;
    public static final int ACTIVE_MUSIC_APP_FIELD_NUMBER = 4;
    /**
     * <code>string game_apps = 5;</code>
     */
    private volatile Object gameApps_;
    public static final int GAME_APPS_FIELD_NUMBER = 5;
    /**
     * <code>repeated .SoulmateAlarm alarms = 6;</code>
     */
    private List<SoulmateAlarm> alarms_;
    public static final int ALARMS_FIELD_NUMBER = 6;
    private boolean personalizationDisabled_;
    public static final int PERSONALIZATION_DISABLED_FIELD_NUMBER = 7;
    /**
     * Null means not set. getSerializedSize writes field 8 only when this is non-null, and equals
     * compares presence before content.
     */
    private MiHealthMenstrualData menstrualData_;
    public static final int MENSTRUALDATA_FIELD_NUMBER = 8;
    private AppUsageHistory appUsageHistory_;
    public static final int APPUSAGEHISTORY_FIELD_NUMBER = 9;
    private List<InstalledApp> installedApps_;
    public static final int INSTALLEDAPPS_FIELD_NUMBER = 10;
    private int todoCount_;
    public static final int TODO_COUNT_FIELD_NUMBER = 11;
    private List<CalendarItem> todayCalendarEvents_;
    public static final int TODAY_CALENDAR_EVENTS_FIELD_NUMBER = 12;
    private List<CalendarItem> tomorrowCalendarEvents_;
    public static final int TOMORROW_CALENDAR_EVENTS_FIELD_NUMBER = 13;
    /**
     * May be null. Read it through internalGetExtra rather than directly.
     */
    private MapField<String, String> extra_;
    public static final int EXTRA_FIELD_NUMBER = 14;
    private List<AppLastUseInfo> installedAppLastUseInfo_;
    public static final int INSTALLEDAPPLASTUSEINFO_FIELD_NUMBER = 15;
    private volatile Object topicName_;
    public static final int TOPIC_NAME_FIELD_NUMBER = 16;
    private boolean isFirstScreenWidget_;
    public static final int IS_FIRST_SCREEN_WIDGET_FIELD_NUMBER = 17;
    private long currentTimestamp_;
    public static final int CURRENT_TIMESTAMP_FIELD_NUMBER = 18;
    /**
     * Kept as the raw enum number so that numbers outside UserInfoType still round-trip and still
     * count in equals.
     */
    private int userInfoType_;
    public static final int USER_INFO_TYPE_FIELD_NUMBER = 19;
    private boolean isEventType_;
    public static final int IS_EVENT_TYPE_FIELD_NUMBER = 20;
    private volatile Object requestSource_;
    public static final int REQUEST_SOURCE_FIELD_NUMBER = 21;

    /**
     * The holder defers building the default map entry until extra is first touched. Keys and
     * values both default to "".
     */
    private static final class ExtraDefaultEntryHolder {
        static final MapEntry<String, String> defaultEntry =
                MapEntry
                        .newDefaultInstance(
                                SoulmateCommonApiParams.internal_static_NativeRequestParam_ExtraEntry_descriptor,
                                WireFormat.FieldType.STRING,
                                "",
                                WireFormat.FieldType.STRING,
                                "");
    }

    /**
     * newBuilder starts from this instance, so every field of a fresh builder begins at its
     * default.
     */
    private static final NativeRequestParam DEFAULT_INSTANCE = new NativeRequestParam();

    /**
     * parsePartialFrom builds the message straight from the stream constructor without an
     * initialization check.
     */
    private static final Parser<NativeRequestParam> PARSER = new AbstractParser<NativeRequestParam>() {
        @Override
        public NativeRequestParam parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return new NativeRequestParam(input, extensionRegistry);
        }
    };

    /**
     * Null means not set. Field 22 is sized and compared only when it is present.
     */
    private BoolValue isDebugMode_;
    public static final int IS_DEBUG_MODE_FIELD_NUMBER = 22;
    /**
     * <code>string privacy_version = 23;</code>
     */
    private volatile Object privacyVersion_;
    public static final int PRIVACY_VERSION_FIELD_NUMBER = 23;
    /**
     * <code>repeated .AnniversaryItem anniversaryData = 24;</code>
     */
    private List<AnniversaryItem> anniversaryData_;
    public static final int ANNIVERSARYDATA_FIELD_NUMBER = 24;
    /**
     * <code>string is_all_medicine_operated = 25;</code>
     */
    private volatile Object isAllMedicineOperated_;
    public static final int IS_ALL_MEDICINE_OPERATED_FIELD_NUMBER = 25;
    /**
     * <code>bool is_medicine_new = 26;</code>
     */
    private boolean isMedicineNew_;
    public static final int IS_MEDICINE_NEW_FIELD_NUMBER = 26;
    /**
     * <code>string localLabelAddress = 27;</code>
     */
    private volatile Object localLabelAddress_;
    public static final int LOCALLABELADDRESS_FIELD_NUMBER = 27;
    /**
     * <code>bool is_support_fence = 28;</code>
     */
    private boolean isSupportFence_;
    public static final int IS_SUPPORT_FENCE_FIELD_NUMBER = 28;
    private int intentType_;
    public static final int INTENTTYPE_FIELD_NUMBER = 29;
    /**
     * <code>string mapApp = 30;</code>
     */
    private volatile Object mapApp_;
    public static final int MAPAPP_FIELD_NUMBER = 30;
    private static final long serialVersionUID = 0L;

    // Falls back to an empty map field while extra_ has not been set.
    private MapField<String, String> internalGetExtra() {
        MapField<String, String> extra = this.extra_;
        // equals and getSerializedSize both go through here, so neither reads extra_ while it is
        // null.
        return extra == null ? MapField.emptyMapField(ExtraDefaultEntryHolder.defaultEntry) : extra;
    }

    @Override
    public boolean containsExtra(
            String key) {
        // Null keys are rejected before the map is touched. The three extra accessors share this
        // rule.
        if (key == null) {
            throw new NullPointerException("map key");
        }
        return internalGetExtra().getMap().containsKey(key);
    }

    @Override
    public String getExtraOrDefault(
            String key,
            String defaultValue) {
        if (key == null) {
            throw new NullPointerException("map key");
        }
        java.util.Map<String, String> map =
                internalGetExtra().getMap();
        // Checking containsKey first means defaultValue is returned only for an absent key.
        return !map.containsKey(key) ? defaultValue : map.get(key);
    }

    @Override
    public String getExtraOrThrow(
            String key) {
        if (key == null) {
            throw new NullPointerException("map key");
        }
        java.util.Map<String, String> map =
                internalGetExtra().getMap();
        if (!map.containsKey(key)) {
            // An absent key throws with no message, not a null return.
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NativeRequestParam)) {
            // Objects of any other type fall back to the superclass comparison.
            return super.equals(obj);
        }
        NativeRequestParam other = (NativeRequestParam) obj;

        // Comparing bit patterns makes NaN equal NaN but 0.0 unequal to -0.0, unlike ==.
        if (java.lang.Double.doubleToLongBits(getLongitude())
                != java.lang.Double.doubleToLongBits(
                other.getLongitude())) {
            return false;
        }
        if (java.lang.Double.doubleToLongBits(getLatitude())
                != java.lang.Double.doubleToLongBits(
                other.getLatitude())) {
            return false;
        }
        if (!getMusicPlayer()
                .equals(other.getMusicPlayer())) {
            return false;
        }
        if (!getActiveMusicApp()
                .equals(other.getActiveMusicApp())) {
            return false;
        }
        if (!getGameApps()
                .equals(other.getGameApps())) {
            return false;
        }
        if (!getAlarmsList()
                .equals(other.getAlarmsList())) {
            return false;
        }
        if (getPersonalizationDisabled()
                != other.getPersonalizationDisabled()) {
            return false;
        }
        // Presence is compared before content, so an unset message and one set to its defaults are
        // unequal.
        if (hasMenstrualData() != other.hasMenstrualData()) {
            return false;
        }
        if (hasMenstrualData()) {
            if (!getMenstrualData()
                    .equals(other.getMenstrualData())) {
                return false;
            }
        }
        if (hasAppUsageHistory() != other.hasAppUsageHistory()) {
            return false;
        }
        if (hasAppUsageHistory()) {
            if (!getAppUsageHistory()
                    .equals(other.getAppUsageHistory())) {
                return false;
            }
        }
        if (!getInstalledAppsList()
                .equals(other.getInstalledAppsList())) {
            return false;
        }
        if (getTodoCount()
                != other.getTodoCount()) {
            return false;
        }
        if (!getTodayCalendarEventsList()
                .equals(other.getTodayCalendarEventsList())) {
            return false;
        }
        if (!getTomorrowCalendarEventsList()
                .equals(other.getTomorrowCalendarEventsList())) {
            return false;
        }
        if (!internalGetExtra().equals(
                other.internalGetExtra())) {
            return false;
        }
        if (!getInstalledAppLastUseInfoList()
                .equals(other.getInstalledAppLastUseInfoList())) {
            return false;
        }
        if (!getTopicName()
                .equals(other.getTopicName())) {
            return false;
        }
        if (getIsFirstScreenWidget()
                != other.getIsFirstScreenWidget()) {
            return false;
        }
        if (getCurrentTimestamp()
                != other.getCurrentTimestamp()) {
            return false;
        }
        // The raw number is compared, so two different unrecognized values are unequal even though
        // both map to UNRECOGNIZED.
        if (userInfoType_ != other.userInfoType_) {
            return false;
        }
        if (getIsEventType()
                != other.getIsEventType()) {
            return false;
        }
        if (!getRequestSource()
                .equals(other.getRequestSource())) {
            return false;
        }
        if (hasIsDebugMode() != other.hasIsDebugMode()) {
            return false;
        }
        if (hasIsDebugMode()) {
            if (!getIsDebugMode()
                    .equals(other.getIsDebugMode())) {
                return false;
            }
        }
        if (!getPrivacyVersion()
                .equals(other.getPrivacyVersion())) {
            return false;
        }
        if (!getAnniversaryDataList()
                .equals(other.getAnniversaryDataList())) {
            return false;
        }
        if (!getIsAllMedicineOperated()
                .equals(other.getIsAllMedicineOperated())) {
            return false;
        }
        if (getIsMedicineNew()
                != other.getIsMedicineNew()) {
            return false;
        }
        if (!getLocalLabelAddress()
                .equals(other.getLocalLabelAddress())) {
            return false;
        }
        if (getIsSupportFence()
                != other.getIsSupportFence()) {
            return false;
        }
        if (getIntentType()
                != other.getIntentType()) {
            return false;
        }
        if (!getMapApp()
                .equals(other.getMapApp())) {
            return false;
        }
        // Unknown fields count too. Two messages parsed from bytes that differ only in
        // unrecognized tags are unequal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    /**
     * <code>string privacy_version = 23;</code>
     * @return The privacyVersion.
     */
    @Override
    public String getPrivacyVersion() {
        // A parsed value starts as a ByteString. The first call decodes it and caches the String
        // in the volatile field. Concurrent callers may each decode, but each writes an equal
        // value.
        Object ref = privacyVersion_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            // Anything other than String or ByteString here fails with ClassCastException.
            // toStringUtf8 replaces malformed UTF-8 with U+FFFD rather than failing.
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            privacyVersion_ = s;
            return s;
        }
    }

    /**
     * <code>string privacy_version = 23;</code>
     * @return The bytes for privacyVersion.
     */
    @Override
    public ByteString getPrivacyVersionBytes() {
        Object ref = privacyVersion_;
        if (ref instanceof String) {
            // Caching swaps the stored form to ByteString. Alternating String and Bytes calls
            // re-convert on every call.
            ByteString b = ByteString.copyFromUtf8((String) ref);
            privacyVersion_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string is_all_medicine_operated = 25;</code>
     * @return The isAllMedicineOperated.
     */
    @Override
    public String getIsAllMedicineOperated() {
        // Same lazy String/ByteString caching as privacyVersion.
        Object ref = isAllMedicineOperated_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            isAllMedicineOperated_ = s;
            return s;
        }
    }

    /**
     * <code>string is_all_medicine_operated = 25;</code>
     * @return The bytes for isAllMedicineOperated.
     */
    @Override
    public ByteString getIsAllMedicineOperatedBytes() {
        Object ref = isAllMedicineOperated_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            isAllMedicineOperated_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string localLabelAddress = 27;</code>
     * @return The localLabelAddress.
     */
    @Override
    public String getLocalLabelAddress() {
        // Same lazy String/ByteString caching as privacyVersion.
        Object ref = localLabelAddress_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            localLabelAddress_ = s;
            return s;
        }
    }

    /**
     * <code>string localLabelAddress = 27;</code>
     * @return The bytes for localLabelAddress.
     */
    @Override
    public ByteString getLocalLabelAddressBytes() {
        Object ref = localLabelAddress_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            localLabelAddress_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string mapApp = 30;</code>
     * @return The mapApp.
     */
    @Override
    public String getMapApp() {
        // Same lazy String/ByteString caching as privacyVersion.
        Object ref = mapApp_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            mapApp_ = s;
            return s;
        }
    }

    /**
     * <code>string mapApp = 30;</code>
     * @return The bytes for mapApp.
     */
    @Override
    public ByteString getMapAppBytes() {
        Object ref = mapApp_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            mapApp_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string music_player = 3;</code>
     * @return The musicPlayer.
     */
    @Override
    public String getMusicPlayer() {
        Object ref = musicPlayer_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            musicPlayer_ = s;
            return s;
        }
    }

    /**
     * <code>string music_player = 3;</code>
     * @return The bytes for musicPlayer.
     */
    @Override
    public ByteString getMusicPlayerBytes() {
        Object ref = musicPlayer_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            musicPlayer_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string active_music_app = 4;</code>
     * @return The activeMusicApp.
     */
    @Override
    public String getActiveMusicApp() {
        Object ref = activeMusicApp_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            activeMusicApp_ = s;
            return s;
        }
    }

    /**
     * <code>string active_music_app = 4;</code>
     * @return The bytes for activeMusicApp.
     */
    @Override
    public ByteString getActiveMusicAppBytes() {
        Object ref = activeMusicApp_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            activeMusicApp_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string game_apps = 5;</code>
     * @return The gameApps.
     */
    @Override
    public String getGameApps() {
        Object ref = gameApps_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            gameApps_ = s;
            return s;
        }
    }

    /**
     * <code>string game_apps = 5;</code>
     * @return The bytes for gameApps.
     */
    @Override
    public ByteString getGameAppsBytes() {
        Object ref = gameApps_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            gameApps_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed. The cache holds because the fields never change after
        // construction; the getters only change how strings are stored, not their content.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Only +0.0 is skipped, because its raw bits are all zero. -0.0 has raw bits
        // 0x8000000000000000, so it is still written.
        if (java.lang.Double.doubleToRawLongBits(longitude_) != 0) {
            size += CodedOutputStream.computeDoubleSize(1, longitude_);
        }
        if (java.lang.Double.doubleToRawLongBits(latitude_) != 0) {
            size += CodedOutputStream.computeDoubleSize(2, latitude_);
        }
        // Empty strings are proto3 defaults and take no bytes.
        if (!GeneratedMessageV3.isStringEmpty(musicPlayer_)) {
            size += GeneratedMessageV3.computeStringSize(3, musicPlayer_);
        }
        if (!GeneratedMessageV3.isStringEmpty(activeMusicApp_)) {
            size += GeneratedMessageV3.computeStringSize(4, activeMusicApp_);
        }
        if (!GeneratedMessageV3.isStringEmpty(gameApps_)) {
            size += GeneratedMessageV3.computeStringSize(5, gameApps_);
        }
        // Each element is sized with its own tag. An empty list adds 0, but the list itself must
        // be non-null.
        for (int i = 0; i < alarms_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(6, alarms_.get(i));
        }
        if (personalizationDisabled_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(7, personalizationDisabled_);
        }
        // Message fields count only when non-null, which matches the presence checks in equals.
        if (menstrualData_ != null) {
            size += CodedOutputStream.computeMessageSize(8, getMenstrualData());
        }
        if (appUsageHistory_ != null) {
            size += CodedOutputStream.computeMessageSize(9, getAppUsageHistory());
        }
        for (int i = 0; i < installedApps_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(10, installedApps_.get(i));
        }
        // Zero is the default and is not written.
        if (todoCount_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(11, todoCount_);
        }
        for (int i = 0; i < todayCalendarEvents_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(12, todayCalendarEvents_.get(i));
        }
        for (int i = 0; i < tomorrowCalendarEvents_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(13, tomorrowCalendarEvents_.get(i));
        }
        // Each map entry is sized as a nested message under tag 14. Iteration order does not
        // affect the total.
        for (java.util.Map.Entry<String, String> entry
                : internalGetExtra().getMap().entrySet()) {
            MapEntry<String, String>
                    extra__ = ExtraDefaultEntryHolder.defaultEntry.newBuilderForType()
                    .setKey(entry.getKey())
                    .setValue(entry.getValue())
                    .build();
            size += CodedOutputStream.computeMessageSize(14, extra__);
        }
        for (int i = 0; i < installedAppLastUseInfo_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(15, installedAppLastUseInfo_.get(i));
        }
        if (!GeneratedMessageV3.isStringEmpty(topicName_)) {
            size += GeneratedMessageV3.computeStringSize(16, topicName_);
        }
        if (isFirstScreenWidget_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(17, isFirstScreenWidget_);
        }
        if (currentTimestamp_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(18, currentTimestamp_);
        }
        // The default enum value takes no bytes. Any other number, including unrecognized ones, is
        // written.
        if (userInfoType_ != UserInfoType.UNKNOWN.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(19, userInfoType_);
        }
        if (isEventType_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(20, isEventType_);
        }
        if (!GeneratedMessageV3.isStringEmpty(requestSource_)) {
            size += GeneratedMessageV3.computeStringSize(21, requestSource_);
        }
        if (isDebugMode_ != null) {
            size += CodedOutputStream.computeMessageSize(22, getIsDebugMode());
        }
        if (!GeneratedMessageV3.isStringEmpty(privacyVersion_)) {
            size += GeneratedMessageV3.computeStringSize(23, privacyVersion_);
        }
        for (int i = 0; i < anniversaryData_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(24, anniversaryData_.get(i));
        }
        if (!GeneratedMessageV3.isStringEmpty(isAllMedicineOperated_)) {
            size += GeneratedMessageV3.computeStringSize(25, isAllMedicineOperated_);
        }
        if (isMedicineNew_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(26, isMedicineNew_);
        }
        if (!GeneratedMessageV3.isStringEmpty(localLabelAddress_)) {
            size += GeneratedMessageV3.computeStringSize(27, localLabelAddress_);
        }
        if (isSupportFence_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(28, isSupportFence_);
        }
        if (intentType_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(29, intentType_);
        }
        if (!GeneratedMessageV3.isStringEmpty(mapApp_)) {
            size += GeneratedMessageV3.computeStringSize(30, mapApp_);
        }
        // Unknown fields are added so that re-serializing keeps tags this class does not
        // recognize.
        size += unknownFields.getSerializedSize();
        // Cached for later calls. The first call's result stays fixed for the life of the message.
        memoizedSize = size;
        return size;
    }

    /**
     * <code>string topic_name = 16;</code>
     * @return The topicName.
     */
    @Override
    public String getTopicName() {
        Object ref = topicName_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            topicName_ = s;
            return s;
        }
    }

    /**
     * <code>string topic_name = 16;</code>
     * @return The bytes for topicName.
     */
    @Override
    public ByteString getTopicNameBytes() {
        Object ref = topicName_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            topicName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>.UserInfoType user_info_type = 19;</code>
     * @return The userInfoType.
     */
    @Override
    public UserInfoType getUserInfoType() {
        // valueOf(int) is deprecated but returns null for numbers with no constant, which maps
        // here to UNRECOGNIZED. The raw number stays in userInfoType_.
        @SuppressWarnings("deprecation")
        UserInfoType result = UserInfoType.valueOf(userInfoType_);
        return result == null ? UserInfoType.UNRECOGNIZED : result;
    }

    /**
     * -1 means the initialization check has not run yet.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * <code>string request_source = 21;</code>
     * @return The requestSource.
     */
    @Override
    public String getRequestSource() {
        Object ref = requestSource_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            requestSource_ = s;
            return s;
        }
    }

    /**
     * <code>string request_source = 21;</code>
     * @return The bytes for requestSource.
     */
    @Override
    public ByteString getRequestSourceBytes() {
        Object ref = requestSource_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            requestSource_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Delegates to PARSER and builds the message from the buffer's remaining bytes.
     */
    public static NativeRequestParam parseFrom(ByteBuffer data) {
        return PARSER.parseFrom(data);
    }

    public static Builder newBuilder() {
        // The builder copies from the default instance, so unset fields read as their defaults.
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes. Returns null if the stream is
     * already at its end.
     */
    public static NativeRequestParam parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
}
