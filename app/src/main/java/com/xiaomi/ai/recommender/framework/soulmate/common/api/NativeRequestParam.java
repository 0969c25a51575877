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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.BoolValueOrBuilder;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.Map;

/**
 * Immutable protobuf message. Each string field holds either a String or a ByteString and switches
 * lazily between the two. Equality, size and the wire tags follow the field numbers declared
 * below.
 *
 * Immutable protobuf message; DEFAULT_INSTANCE holds every field at its default and is what
 * toBuilder and newBuilder(prototype) start from.
 *
 * Immutable request message. Each string field holds either a String or a ByteString and is
 * converted on first access, so those fields are volatile to publish the converted value across
 * threads.
 *
 * Protobuf type {@code NativeRequestParam}
 *
 * Immutable request message; instances are produced by Builder, and its list fields are read-only
 * once built.
 *
 * Immutable request message with proto3 semantics: unset scalars read as zero, false or empty, and
 * message fields may be null when unset. String-like fields are stored as Object.
 *
 * Immutable request message. Instances are built only through Builder, and their lists are not
 * changed after building, which lets builders share them.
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
    /**
     * String fields are typed Object because they may hold either a String or a ByteString;
     * volatile lets a thread that swaps one form for the other publish the new reference safely.
     */
    /**
     * Each Object string field here holds a String or a ByteString. Being volatile, a newly stored
     * reference is visible to other threads reading the message.
     */
    /**
     * String fields are kept as Object so each can hold either a String or the raw ByteString it
     * was set or parsed from. The field is volatile so a value converted on first read is visible
     * to other threads without locking.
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
  // Default entry of the string-to-string "extra" map field.
  /**
   * The nested holder delays creating the default entry until the extra map is first used, by the
   * usual Java class-initialization rules.
   */
  private static final class ExtraDefaultEntryHolder {
    /**
     * Prototype for each extra map pair; key and value are both encoded as STRING.
     */
    static final com.google.protobuf.MapEntry<
        java.lang.String, java.lang.String> defaultEntry =
            com.google.protobuf.MapEntry
            .<java.lang.String, java.lang.String>newDefaultInstance(
                SoulmateCommonApiParams.internal_static_NativeRequestParam_ExtraEntry_descriptor, 
                com.google.protobuf.WireFormat.FieldType.STRING,
                "",
                com.google.protobuf.WireFormat.FieldType.STRING,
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
  /**
   * Parses into a new message without checking initialization; Builder.mergeFrom relies on this to
   * merge the result.
   */
  private static final Parser<NativeRequestParam> PARSER = new AbstractParser<NativeRequestParam>() {
    @Override
    public NativeRequestParam parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new NativeRequestParam(input, extensionRegistry);
    }
  };
  /**
   * Null means not set. Field 22 is sized and compared only when it is present.
   */
  /**
   * Wrapper message rather than a plain boolean, so an unset debug flag can be told apart from an
   * explicit false.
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
    public static NativeRequestParam parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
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

    private NativeRequestParam(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Sets the defaults: empty strings, shared empty lists, and enum number 0. Message fields and
     * extra_ stay null, and null is what has-checks and writeTo treat as absent.
     */
    private NativeRequestParam() {
        this.memoizedIsInitialized = -1;
        this.musicPlayer_ = "";
        this.activeMusicApp_ = "";
        this.gameApps_ = "";
        this.alarms_ = Collections.emptyList();
        this.installedApps_ = Collections.emptyList();
        this.todayCalendarEvents_ = Collections.emptyList();
        this.tomorrowCalendarEvents_ = Collections.emptyList();
        this.installedAppLastUseInfo_ = Collections.emptyList();
        this.topicName_ = "";
        this.userInfoType_ = 0;
        this.requestSource_ = "";
        this.privacyVersion_ = "";
        this.anniversaryData_ = Collections.emptyList();
        this.isAllMedicineOperated_ = "";
        this.localLabelAddress_ = "";
        this.mapApp_ = "";
    }

    /**
     * Parsing constructor. Each tag is field number * 8 + wire type. For example, 9 = 1*8+1
     * (64-bit double), 26 = 3*8+2 (length-delimited string), 56 = 7*8+0 (varint bool), 130 =
     * 16*8+2, 242 = 30*8+2. A repeated scalar or string field keeps only its last value.
     */
    private NativeRequestParam(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        this();
        try {
            // A null registry throws here, before any input is read.
            Objects.requireNonNull(extensionRegistry);
            // One bit per repeated or map field: 1 alarms, 2 installedApps, 4 today, 8 tomorrow,
            // 16 extra, 32 lastUseInfo, 64 anniversary. A bit is set once that field has its own
            // mutable collection, so the shared Collections.emptyList() from this() is never
            // appended to.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            // Tag 0 marks the end of the input.
                            done = true;
                            continue;
                        case 9:
                            this.longitude_ = input.readDouble();
                            continue;
                        case 17:
                            this.latitude_ = input.readDouble();
                            continue;
                        case 26:
                            this.musicPlayer_ = input.readStringRequireUtf8();
                            continue;
                        case 34:
                            this.activeMusicApp_ = input.readStringRequireUtf8();
                            continue;
                        case 42:
                            this.gameApps_ = input.readStringRequireUtf8();
                            continue;
                        case 50:
                            if ((mutable_bitField0_ & 1) == 0) {
                                this.alarms_ = new ArrayList<>();
                                mutable_bitField0_ |= 1;
                            }

                            this.alarms_.add(input.readMessage(SoulmateAlarm.parser(), extensionRegistry));
                            continue;
                        case 56:
                            this.personalizationDisabled_ = input.readBool();
                            continue;
                        case 66:
                            // A message field that appears more than once is merged into the
                            // earlier value instead of replacing it, as the protobuf wire rules
                            // require. The old value is captured as a builder before the new one
                            // is read.
                            MiHealthMenstrualData.Builder subBuilder = null;
                            if (this.menstrualData_ != null) {
                                subBuilder = this.menstrualData_.toBuilder();
                            }

                            this.menstrualData_ = input.readMessage(MiHealthMenstrualData.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.menstrualData_);
                                this.menstrualData_ = subBuilder.buildPartial();
                            }
                            continue;
                        case 74:
                            AppUsageHistory.Builder subBuilder1 = null;
                            if (this.appUsageHistory_ != null) {
                                subBuilder1 = this.appUsageHistory_.toBuilder();
                            }

                            this.appUsageHistory_ = input.readMessage(AppUsageHistory.parser(), extensionRegistry);
                            if (subBuilder1 != null) {
                                subBuilder1.mergeFrom(this.appUsageHistory_);
                                this.appUsageHistory_ = subBuilder1.buildPartial();
                            }
                            continue;
                        case 82:
                            if ((mutable_bitField0_ & 2) == 0) {
                                this.installedApps_ = new ArrayList<>();
                                mutable_bitField0_ |= 2;
                            }

                            this.installedApps_.add(input.readMessage(InstalledApp.parser(), extensionRegistry));
                            continue;
                        case 88:
                            this.todoCount_ = input.readInt32();
                            continue;
                        case 98:
                            if ((mutable_bitField0_ & 4) == 0) {
                                this.todayCalendarEvents_ = new ArrayList<>();
                                mutable_bitField0_ |= 4;
                            }

                            this.todayCalendarEvents_.add(input.readMessage(CalendarItem.parser(), extensionRegistry));
                            continue;
                        case 106:
                            if ((mutable_bitField0_ & 8) == 0) {
                                this.tomorrowCalendarEvents_ = new ArrayList<>();
                                mutable_bitField0_ |= 8;
                            }

                            this.tomorrowCalendarEvents_.add(input.readMessage(CalendarItem.parser(), extensionRegistry));
                            continue;
                        case 114:
                            if ((mutable_bitField0_ & 16) == 0) {
                                // The map is created only when field 14 first appears. When it
                                // never appears, this constructor leaves extra_ null. Unlike the
                                // lists, it is not wrapped in the finally block.
                                this.extra_ = MapField.newMapField(ExtraDefaultEntryHolder.defaultEntry);
                                mutable_bitField0_ |= 16;
                            }

                            // Each map item arrives as its own key/value entry message. A repeated
                            // key overwrites the earlier value.
                            MapEntry<String, String> extra__ = input.readMessage(ExtraDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                            this.extra_.getMutableMap().put(extra__.getKey(), extra__.getValue());
                            continue;
                        case 122:
                            if ((mutable_bitField0_ & 32) == 0) {
                                this.installedAppLastUseInfo_ = new ArrayList<>();
                                mutable_bitField0_ |= 32;
                            }

                            this.installedAppLastUseInfo_.add(input.readMessage(AppLastUseInfo.parser(), extensionRegistry));
                            continue;
                        case 130:
                            this.topicName_ = input.readStringRequireUtf8();
                            continue;
                        case 136:
                            this.isFirstScreenWidget_ = input.readBool();
                            continue;
                        case 144:
                            this.currentTimestamp_ = input.readInt64();
                            continue;
                        case 152:
                            this.userInfoType_ = input.readEnum();
                            continue;
                        case 160:
                            this.isEventType_ = input.readBool();
                            continue;
                        case 170:
                            this.requestSource_ = input.readStringRequireUtf8();
                            continue;
                        case 178:
                            BoolValue.Builder subBuilder2 = null;
                            if (this.isDebugMode_ != null) {
                                subBuilder2 = this.isDebugMode_.toBuilder();
                            }

                            this.isDebugMode_ = input.readMessage(BoolValue.parser(), extensionRegistry);
                            if (subBuilder2 != null) {
                                subBuilder2.mergeFrom(this.isDebugMode_);
                                this.isDebugMode_ = subBuilder2.buildPartial();
                            }
                            continue;
                        case 186:
                            this.privacyVersion_ = input.readStringRequireUtf8();
                            continue;
                        case 194:
                            if ((mutable_bitField0_ & 64) == 0) {
                                this.anniversaryData_ = new ArrayList<>();
                                mutable_bitField0_ |= 64;
                            }

                            this.anniversaryData_.add(input.readMessage(AnniversaryItem.parser(), extensionRegistry));
                            continue;
                        case 202:
                            this.isAllMedicineOperated_ = input.readStringRequireUtf8();
                            continue;
                        case 208:
                            this.isMedicineNew_ = input.readBool();
                            continue;
                        case 218:
                            this.localLabelAddress_ = input.readStringRequireUtf8();
                            continue;
                        case 224:
                            this.isSupportFence_ = input.readBool();
                            continue;
                        case 232:
                            this.intentType_ = input.readInt32();
                            continue;
                        case 242:
                            this.mapApp_ = input.readStringRequireUtf8();
                            continue;
                    }

                    // Unrecognized tags are kept in unknownFields so re-serializing does not lose
                    // them. A false return, such as at an end-group tag, stops the loop.
                    if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message is attached to the exception so a caller can inspect
                // what was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 1) != 0) {
                    this.alarms_ = Collections.unmodifiableList(this.alarms_);
                }
                if ((mutable_bitField0_ & 2) != 0) {
                    this.installedApps_ = Collections.unmodifiableList(this.installedApps_);
                }
                if ((mutable_bitField0_ & 4) != 0) {
                    this.todayCalendarEvents_ = Collections.unmodifiableList(this.todayCalendarEvents_);
                }
                if ((mutable_bitField0_ & 8) != 0) {
                    this.tomorrowCalendarEvents_ = Collections.unmodifiableList(this.tomorrowCalendarEvents_);
                }
                if ((mutable_bitField0_ & 32) != 0) {
                    this.installedAppLastUseInfo_ = Collections.unmodifiableList(this.installedAppLastUseInfo_);
                }
                if ((mutable_bitField0_ & 64) != 0) {
                    this.anniversaryData_ = Collections.unmodifiableList(this.anniversaryData_);
                }
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        } catch (Throwable throwable) {
            // Any Throwable, including the null-registry exception, is rethrown through
            // rethrowUnchecked, so this constructor declares no checked exceptions.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static NativeRequestParam parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static NativeRequestParam parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static NativeRequestParam parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static NativeRequestParam parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static NativeRequestParam parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static NativeRequestParam parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static NativeRequestParam parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static NativeRequestParam parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static NativeRequestParam parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static NativeRequestParam parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Starts from the default builder and merges the prototype in. Scalars are copied, repeated
     * fields are appended, and message fields are merged.
     */
    public static NativeRequestParam.Builder newBuilder(NativeRequestParam prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public NativeRequestParam getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public NativeRequestParam.Builder toBuilder() {
        // The default instance has nothing to merge, so it gets a fresh builder directly.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public NativeRequestParam.Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected NativeRequestParam.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return SoulmateCommonApiParams.internal_static_NativeRequestParam_fieldAccessorTable.ensureFieldAccessorsInitialized(NativeRequestParam.class, Builder.class);
    }

    /**
     * Field 14 (extra) is the only map field. Any other number is a caller error and throws.
     */
    @Override
    protected MapField internalGetMapField(int number) {
        switch(number) {
            case 14:
                return this.internalGetExtra();
            default:
                throw new RuntimeException("Invalid map field number: " + number);
        }
    }

    /**
     * The result is memoized, with 0 meaning "not yet computed". A message whose hash really is 0
     * is recomputed on every call. Each field mixes in its number (*37) and then its value (*53).
     */
    @Override
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = 41;
        hash = 19 * hash + getDescriptor().hashCode();
        hash = 37 * hash + 1;
        // doubleToLongBits folds every NaN into one bit pattern, so messages holding different NaN
        // encodings hash the same. It still keeps +0.0 and -0.0 apart.
        hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(getLongitude()));
        hash = 37 * hash + 2;
        hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(getLatitude()));
        hash = 37 * hash + 3;
        hash = 53 * hash + getMusicPlayer().hashCode();
        hash = 37 * hash + 4;
        hash = 53 * hash + getActiveMusicApp().hashCode();
        hash = 37 * hash + 5;
        hash = 53 * hash + getGameApps().hashCode();
        // Repeated fields, the map and message fields are mixed in only when non-empty or present.
        // An empty list therefore hashes the same as one that was never set.
        if (getAlarmsCount() > 0) {
            hash = 37 * hash + 6;
            hash = 53 * hash + getAlarmsList().hashCode();
        }
        hash = 37 * hash + 7;
        hash = 53 * hash + Internal.hashBoolean(getPersonalizationDisabled());
        if (hasMenstrualData()) {
            hash = 37 * hash + 8;
            hash = 53 * hash + getMenstrualData().hashCode();
        }
        if (hasAppUsageHistory()) {
            hash = 37 * hash + 9;
            hash = 53 * hash + getAppUsageHistory().hashCode();
        }
        if (getInstalledAppsCount() > 0) {
            hash = 37 * hash + 10;
            hash = 53 * hash + getInstalledAppsList().hashCode();
        }
        hash = 37 * hash + 11;
        hash = 53 * hash + getTodoCount();
        if (getTodayCalendarEventsCount() > 0) {
            hash = 37 * hash + 12;
            hash = 53 * hash + getTodayCalendarEventsList().hashCode();
        }
        if (getTomorrowCalendarEventsCount() > 0) {
            hash = 37 * hash + 13;
            hash = 53 * hash + getTomorrowCalendarEventsList().hashCode();
        }
        if (!internalGetExtra().getMap().isEmpty()) {
            hash = 37 * hash + 14;
            hash = 53 * hash + internalGetExtra().hashCode();
        }
        if (getInstalledAppLastUseInfoCount() > 0) {
            hash = 37 * hash + 15;
            hash = 53 * hash + getInstalledAppLastUseInfoList().hashCode();
        }
        hash = 37 * hash + 16;
        hash = 53 * hash + getTopicName().hashCode();
        hash = 37 * hash + 17;
        hash = 53 * hash + Internal.hashBoolean(getIsFirstScreenWidget());
        hash = 37 * hash + 18;
        hash = 53 * hash + Internal.hashLong(getCurrentTimestamp());
        hash = 37 * hash + 19;
        // The raw enum number is hashed, so a number this code has no constant for still
        // contributes consistently.
        hash = 53 * hash + this.userInfoType_;
        hash = 37 * hash + 20;
        hash = 53 * hash + Internal.hashBoolean(getIsEventType());
        hash = 37 * hash + 21;
        hash = 53 * hash + getRequestSource().hashCode();
        if (hasIsDebugMode()) {
            hash = 37 * hash + 22;
            hash = 53 * hash + getIsDebugMode().hashCode();
        }
        hash = 37 * hash + 23;
        hash = 53 * hash + getPrivacyVersion().hashCode();
        if (getAnniversaryDataCount() > 0) {
            hash = 37 * hash + 24;
            hash = 53 * hash + getAnniversaryDataList().hashCode();
        }
        hash = 37 * hash + 25;
        hash = 53 * hash + getIsAllMedicineOperated().hashCode();
        hash = 37 * hash + 26;
        hash = 53 * hash + Internal.hashBoolean(getIsMedicineNew());
        hash = 37 * hash + 27;
        hash = 53 * hash + getLocalLabelAddress().hashCode();
        hash = 37 * hash + 28;
        hash = 53 * hash + Internal.hashBoolean(getIsSupportFence());
        hash = 37 * hash + 29;
        hash = 53 * hash + getIntentType();
        hash = 37 * hash + 30;
        hash = 53 * hash + getMapApp().hashCode();
        hash = 29 * hash + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * No field is checked. The first call caches 1 and returns true. A cached 0 would make it
     * return false.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Writes fields in ascending field-number order, skipping scalars and strings that hold their
     * default value. The output is therefore the same as for a message that never set them.
     * Unknown fields go last.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Uses raw bits, so only +0.0 is skipped. A value of -0.0 (sign bit set) or NaN is still
        // written and survives a round trip.
        if (Double.doubleToRawLongBits(this.longitude_) != 0L) {
            output.writeDouble(1, this.longitude_);
        }

        if (Double.doubleToRawLongBits(this.latitude_) != 0L) {
            output.writeDouble(2, this.latitude_);
        }

        if (!GeneratedMessageV3.isStringEmpty(this.musicPlayer_)) {
            GeneratedMessageV3.writeString(output, 3, this.musicPlayer_);
        }

        if (!GeneratedMessageV3.isStringEmpty(this.activeMusicApp_)) {
            GeneratedMessageV3.writeString(output, 4, this.activeMusicApp_);
        }

        if (!GeneratedMessageV3.isStringEmpty(this.gameApps_)) {
            GeneratedMessageV3.writeString(output, 5, this.gameApps_);
        }

        int i;
        // Repeated message fields write one entry per element with the same field number. Empty
        // lists write nothing.
        for (i = 0; i < this.alarms_.size(); ++i) {
            output.writeMessage(6, this.alarms_.get(i));
        }

        if (this.personalizationDisabled_) {
            output.writeBool(7, this.personalizationDisabled_);
        }

        // Presence is decided by the stored reference being non-null, not by comparing with a
        // default message. A present but empty sub-message is still written.
        if (this.menstrualData_ != null) {
            output.writeMessage(8, this.getMenstrualData());
        }

        if (this.appUsageHistory_ != null) {
            output.writeMessage(9, this.getAppUsageHistory());
        }

        for (i = 0; i < this.installedApps_.size(); ++i) {
            output.writeMessage(10, this.installedApps_.get(i));
        }

        if (this.todoCount_ != 0) {
            output.writeInt32(11, this.todoCount_);
        }

        for (i = 0; i < this.todayCalendarEvents_.size(); ++i) {
            output.writeMessage(12, this.todayCalendarEvents_.get(i));
        }

        for (i = 0; i < this.tomorrowCalendarEvents_.size(); ++i) {
            output.writeMessage(13, this.tomorrowCalendarEvents_.get(i));
        }

        // Writes the extra map as field 14, placed between fields 13 and 15 to keep ascending
        // order. Each key/value pair becomes one entry message.
        GeneratedMessageV3.serializeStringMapTo(output, this.internalGetExtra(), ExtraDefaultEntryHolder.defaultEntry, 14);

        for (i = 0; i < this.installedAppLastUseInfo_.size(); ++i) {
            output.writeMessage(15, this.installedAppLastUseInfo_.get(i));
        }

        if (!GeneratedMessageV3.isStringEmpty(this.topicName_)) {
            GeneratedMessageV3.writeString(output, 16, this.topicName_);
        }

        if (this.isFirstScreenWidget_) {
            output.writeBool(17, this.isFirstScreenWidget_);
        }

        if (this.currentTimestamp_ != 0L) {
            output.writeInt64(18, this.currentTimestamp_);
        }

        // userInfoType_ is stored as an int. Any number other than UNKNOWN's is written back
        // as-is, including numbers with no matching constant.
        if (this.userInfoType_ != UserInfoType.UNKNOWN.getNumber()) {
            output.writeEnum(19, this.userInfoType_);
        }

        if (this.isEventType_) {
            output.writeBool(20, this.isEventType_);
        }

        if (!GeneratedMessageV3.isStringEmpty(this.requestSource_)) {
            GeneratedMessageV3.writeString(output, 21, this.requestSource_);
        }

        if (this.isDebugMode_ != null) {
            output.writeMessage(22, this.getIsDebugMode());
        }

        if (!GeneratedMessageV3.isStringEmpty(this.privacyVersion_)) {
            GeneratedMessageV3.writeString(output, 23, this.privacyVersion_);
        }

        for (i = 0; i < this.anniversaryData_.size(); ++i) {
            output.writeMessage(24, this.anniversaryData_.get(i));
        }

        if (!GeneratedMessageV3.isStringEmpty(this.isAllMedicineOperated_)) {
            GeneratedMessageV3.writeString(output, 25, this.isAllMedicineOperated_);
        }

        if (this.isMedicineNew_) {
            output.writeBool(26, this.isMedicineNew_);
        }

        if (!GeneratedMessageV3.isStringEmpty(this.localLabelAddress_)) {
            GeneratedMessageV3.writeString(output, 27, this.localLabelAddress_);
        }

        if (this.isSupportFence_) {
            output.writeBool(28, this.isSupportFence_);
        }

        if (this.intentType_ != 0) {
            output.writeInt32(29, this.intentType_);
        }

        if (!GeneratedMessageV3.isStringEmpty(this.mapApp_)) {
            GeneratedMessageV3.writeString(output, 30, this.mapApp_);
        }

        this.unknownFields.writeTo(output);
    }

  /**
   * Each repeated and message field works in one of two modes. While its field builder is null,
   * the plain value is edited directly. Once the field builder exists, it owns the data and every
   * accessor delegates to it.
   */
  /**
   * Mutable builder for NativeRequestParam. String fields start as empty and list fields start
   * as the shared empty list until first modified.
   */
  /**
   * Mutable builder for NativeRequestParam. It is not thread-safe, and each repeated field works
   * in one of two modes: a plain list, or a field builder once nested builders are requested.
   */
  public static final class Builder extends GeneratedMessageV3.Builder<Builder>
      implements
      NativeRequestParamOrBuilder {

        /**
         * Once this field builder exists, it owns the alarm entries and alarms_ is no longer read.
         * That is why every alarm method branches on whether it is null. The other ...Builder_
         * fields follow the same rule for their own fields.
         */
        private RepeatedFieldBuilderV3<SoulmateAlarm, SoulmateAlarm.Builder, SoulmateAlarmOrBuilder> alarmsBuilder_;
    private RepeatedFieldBuilderV3<AnniversaryItem, AnniversaryItem.Builder, AnniversaryItemOrBuilder> anniversaryDataBuilder_;
    private SingleFieldBuilderV3<AppUsageHistory, AppUsageHistory.Builder, AppUsageHistoryOrBuilder> appUsageHistoryBuilder_;
    private AppUsageHistory appUsageHistory_;
    // Each bit marks a repeated list that is currently a private mutable copy.
    /**
     * One bit per repeated list, set while that list is a private mutable copy owned by this
     * builder.
     */
    /**
     * One bit per repeated field, marking whether the list is a private mutable copy. Bits used
     * here: 1 alarms, 2 installedApps, 4 todayCalendarEvents, 8 tomorrowCalendarEvents, 32
     * installedAppLastUseInfo, 64 anniversaryData.
     */
    private int bitField0_;
    private long currentTimestamp_;
    private RepeatedFieldBuilderV3<AppLastUseInfo, AppLastUseInfo.Builder, AppLastUseInfoOrBuilder> installedAppLastUseInfoBuilder_;
    private RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> installedAppsBuilder_;
    private int intentType_;
    private SingleFieldBuilderV3<BoolValue, BoolValue.Builder, BoolValueOrBuilder> isDebugModeBuilder_;
    private BoolValue isDebugMode_;
    private boolean isEventType_;
    private boolean isFirstScreenWidget_;
    private boolean isMedicineNew_;
    private boolean isSupportFence_;
    private double latitude_;
    private double longitude_;
    private SingleFieldBuilderV3<MiHealthMenstrualData, MiHealthMenstrualData.Builder, MiHealthMenstrualDataOrBuilder> menstrualDataBuilder_;
    private MiHealthMenstrualData menstrualData_;
    private boolean personalizationDisabled_;
    private RepeatedFieldBuilderV3<CalendarItem, CalendarItem.Builder, CalendarItemOrBuilder> todayCalendarEventsBuilder_;
    private int todoCount_;
    private RepeatedFieldBuilderV3<CalendarItem, CalendarItem.Builder, CalendarItemOrBuilder> tomorrowCalendarEventsBuilder_;
    /**
     * String fields default to "", list fields to the empty list, and message fields stay null
     * until set or merged.
     */
    /**
     * String fields start empty and may later hold a String or a ByteString, whichever form was
     * last set or requested.
     */
    private Object musicPlayer_ = "";
    private Object activeMusicApp_ = "";
    private Object gameApps_ = "";

        /**
         * Lists start as the shared immutable empty list, so nothing is allocated until the first add.
         * Any in-place change must first make a private copy.
         */
        /**
         * The list starts as the shared immutable empty list, so every write must first go through
         * ensureAlarmsIsMutable, which replaces it with a list this builder owns.
         */
        /**
         * Starts as the shared immutable empty list. Every mutator calls the matching
         * ensure...IsMutable first, so the list is copied before it is written to. The same holds
         * for the other repeated fields below.
         */
        private List<SoulmateAlarm> alarms_ = Collections.emptyList();
    /**
     * Collections.emptyList() rejects additions, so each of these lists has to be replaced by a
     * mutable one before the first element is added.
     */
    private List<InstalledApp> installedApps_ = Collections.emptyList();
    private List<CalendarItem> todayCalendarEvents_ = Collections.emptyList();
    private List<CalendarItem> tomorrowCalendarEvents_ = Collections.emptyList();
    private List<AppLastUseInfo> installedAppLastUseInfo_ = Collections.emptyList();
    private Object topicName_ = "";
    /**
     * Holds the raw enum number, so values unknown to this version survive and come back from
     * getUserInfoTypeValue.
     */
    /**
     * The enum number is kept raw, so numbers with no matching constant are preserved rather than
     * lost.
     */
    private int userInfoType_ = 0;
    private Object requestSource_ = "";
    private Object privacyVersion_ = "";
    private List<AnniversaryItem> anniversaryData_ = Collections.emptyList();
    private Object isAllMedicineOperated_ = "";
    private Object localLabelAddress_ = "";
    private Object mapApp_ = "";

    public Builder addAllInstalledAppLastUseInfo(
        Iterable<? extends AppLastUseInfo> iterable) {
      if (installedAppLastUseInfoBuilder_ == null) {
        ensureInstalledAppLastUseInfoIsMutable();
        // The library helper adds every element of the iterable and rejects null elements.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(iterable, installedAppLastUseInfo_);
        onChanged();
      } else {
        installedAppLastUseInfoBuilder_.addAllMessages(iterable);
      }
      return this;
    }

    public Builder addAllInstalledApps(
        Iterable<? extends InstalledApp> iterable) {
      if (installedAppsBuilder_ == null) {
        ensureInstalledAppsIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(iterable, installedApps_);
        onChanged();
      } else {
        installedAppsBuilder_.addAllMessages(iterable);
      }
      return this;
    }

    public Builder addAllTodayCalendarEvents(
        Iterable<? extends CalendarItem> iterable) {
      if (todayCalendarEventsBuilder_ == null) {
        ensureTodayCalendarEventsIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(iterable, todayCalendarEvents_);
        onChanged();
      } else {
        todayCalendarEventsBuilder_.addAllMessages(iterable);
      }
      return this;
    }

    public Builder addAllTomorrowCalendarEvents(
        Iterable<? extends CalendarItem> iterable) {
      if (tomorrowCalendarEventsBuilder_ == null) {
        ensureTomorrowCalendarEventsIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(iterable, tomorrowCalendarEvents_);
        onChanged();
      } else {
        tomorrowCalendarEventsBuilder_.addAllMessages(iterable);
      }
      return this;
    }

    public Builder addAnniversaryData(AnniversaryItem item) {
      if (anniversaryDataBuilder_ == null) {
        // Null is checked only on the plain-list path. On the other path the field builder takes
        // the element.
        Objects.requireNonNull(item);
        ensureAnniversaryDataIsMutable();
        anniversaryData_.add(item);
        onChanged();
      } else {
        anniversaryDataBuilder_.addMessage(item);
      }
      return this;
    }

    public AnniversaryItem.Builder addAnniversaryDataBuilder() {
      // Appends a default-valued element and returns its builder, so later edits on it show up
      // here. This switches the field into field-builder mode for good.
      return getAnniversaryDataFieldBuilder()
          .addBuilder(AnniversaryItem.getDefaultInstance());
    }

    public Builder addInstalledAppLastUseInfo(AppLastUseInfo info) {
      if (installedAppLastUseInfoBuilder_ == null) {
        Objects.requireNonNull(info);
        ensureInstalledAppLastUseInfoIsMutable();
        installedAppLastUseInfo_.add(info);
        onChanged();
      } else {
        installedAppLastUseInfoBuilder_.addMessage(info);
      }
      return this;
    }

    public AppLastUseInfo.Builder addInstalledAppLastUseInfoBuilder() {
      return getInstalledAppLastUseInfoFieldBuilder()
          .addBuilder(AppLastUseInfo.getDefaultInstance());
    }

    public Builder addInstalledApps(InstalledApp app) {
      if (installedAppsBuilder_ == null) {
        Objects.requireNonNull(app);
        ensureInstalledAppsIsMutable();
        installedApps_.add(app);
        onChanged();
      } else {
        installedAppsBuilder_.addMessage(app);
      }
      return this;
    }

    public InstalledApp.Builder addInstalledAppsBuilder() {
      return getInstalledAppsFieldBuilder()
          .addBuilder(InstalledApp.getDefaultInstance());
    }

    public Builder addTodayCalendarEvents(CalendarItem item) {
      if (todayCalendarEventsBuilder_ == null) {
        Objects.requireNonNull(item);
        ensureTodayCalendarEventsIsMutable();
        todayCalendarEvents_.add(item);
        onChanged();
      } else {
        todayCalendarEventsBuilder_.addMessage(item);
      }
      return this;
    }

    public CalendarItem.Builder addTodayCalendarEventsBuilder() {
      return getTodayCalendarEventsFieldBuilder()
          .addBuilder(CalendarItem.getDefaultInstance());
    }

    public Builder addTomorrowCalendarEvents(CalendarItem item) {
      if (tomorrowCalendarEventsBuilder_ == null) {
        Objects.requireNonNull(item);
        ensureTomorrowCalendarEventsIsMutable();
        tomorrowCalendarEvents_.add(item);
        onChanged();
      } else {
        tomorrowCalendarEventsBuilder_.addMessage(item);
      }
      return this;
    }

    public CalendarItem.Builder addTomorrowCalendarEventsBuilder() {
      return getTomorrowCalendarEventsFieldBuilder()
          .addBuilder(CalendarItem.getDefaultInstance());
    }

    public Builder clearActiveMusicApp() {
      // Resets to the default instance's value instead of a literal, so it always matches the
      // message default.
      activeMusicApp_ = getDefaultInstance().getActiveMusicApp();
      onChanged();
      return this;
    }

    public Builder clearAlarms() {
      if (alarmsBuilder_ == null) {
        alarms_ = Collections.emptyList();
        // -2 is every bit except 1. Clearing that bit together with swapping in the shared empty
        // list makes the next add copy the list instead of writing into the immutable one.
        bitField0_ = bitField0_ & -2;
        onChanged();
      } else {
        alarmsBuilder_.clear();
      }
      return this;
    }

    public Builder clearAnniversaryData() {
      if (anniversaryDataBuilder_ == null) {
        anniversaryData_ = Collections.emptyList();
        // -65 clears only bit 64, the anniversaryData flag.
        bitField0_ = bitField0_ & -65;
        onChanged();
      } else {
        anniversaryDataBuilder_.clear();
      }
      return this;
    }

    public Builder clearAppUsageHistory() {
      if (appUsageHistoryBuilder_ == null) {
        appUsageHistory_ = null;
        onChanged();
      } else {
        appUsageHistory_ = null;
        // Dropping the field builder returns this field to plain-reference mode. A later builder
        // access starts from the unset state.
        appUsageHistoryBuilder_ = null;
      }
      return this;
    }

    public Builder clearCurrentTimestamp() {
      currentTimestamp_ = 0L;
      onChanged();
      return this;
    }

    public Builder clearExtra() {
      // Empties the map in place through its mutable view, rather than replacing the map.
      internalGetMutableExtra().getMutableMap()
          .clear();
      return this;
    }

    public Builder clearGameApps() {
      gameApps_ = getDefaultInstance().getGameApps();
      onChanged();
      return this;
    }

    public Builder clearInstalledAppLastUseInfo() {
      if (installedAppLastUseInfoBuilder_ == null) {
        installedAppLastUseInfo_ = Collections.emptyList();
        // -33 clears only bit 32, the installedAppLastUseInfo flag.
        bitField0_ = bitField0_ & -33;
        onChanged();
      } else {
        installedAppLastUseInfoBuilder_.clear();
      }
      return this;
    }

    public Builder clearInstalledApps() {
      if (installedAppsBuilder_ == null) {
        installedApps_ = Collections.emptyList();
        // -3 clears only bit 2, the installedApps flag.
        bitField0_ = bitField0_ & -3;
        onChanged();
      } else {
        installedAppsBuilder_.clear();
      }
      return this;
    }

    public Builder clearIntentType() {
      intentType_ = 0;
      onChanged();
      return this;
    }

    public Builder clearIsAllMedicineOperated() {
      isAllMedicineOperated_ = getDefaultInstance().getIsAllMedicineOperated();
      onChanged();
      return this;
    }

    public Builder clearIsDebugMode() {
      if (isDebugModeBuilder_ == null) {
        isDebugMode_ = null;
        onChanged();
      } else {
        isDebugMode_ = null;
        isDebugModeBuilder_ = null;
      }
      return this;
    }

    public Builder clearIsEventType() {
      isEventType_ = false;
      onChanged();
      return this;
    }

    public Builder clearIsFirstScreenWidget() {
      isFirstScreenWidget_ = false;
      onChanged();
      return this;
    }

    public Builder clearIsMedicineNew() {
      isMedicineNew_ = false;
      onChanged();
      return this;
    }

    public Builder clearIsSupportFence() {
      isSupportFence_ = false;
      onChanged();
      return this;
    }

    public Builder clearLatitude() {
      // Zero is the proto3 default for a double. A request with latitude 0 and one with latitude
      // unset look the same.
      latitude_ = 0;
      onChanged();
      return this;
    }

    public Builder clearLocalLabelAddress() {
      localLabelAddress_ = getDefaultInstance().getLocalLabelAddress();
      onChanged();
      return this;
    }

    public Builder clearLongitude() {
      longitude_ = 0;
      onChanged();
      return this;
    }

    public Builder clearMapApp() {
      mapApp_ = getDefaultInstance().getMapApp();
      onChanged();
      return this;
    }

    public Builder clearMenstrualData() {
      if (menstrualDataBuilder_ == null) {
        menstrualData_ = null;
        onChanged();
      } else {
        menstrualData_ = null;
        menstrualDataBuilder_ = null;
      }
      return this;
    }

    public Builder clearMusicPlayer() {
      musicPlayer_ = getDefaultInstance().getMusicPlayer();
      onChanged();
      return this;
    }

    public Builder clearPersonalizationDisabled() {
      personalizationDisabled_ = false;
      onChanged();
      return this;
    }

    public Builder clearPrivacyVersion() {
      privacyVersion_ = getDefaultInstance().getPrivacyVersion();
      onChanged();
      return this;
    }

    public Builder clearRequestSource() {
      requestSource_ = getDefaultInstance().getRequestSource();
      onChanged();
      return this;
    }

    public Builder clearTodayCalendarEvents() {
      if (todayCalendarEventsBuilder_ == null) {
        todayCalendarEvents_ = Collections.emptyList();
        // -5 clears only bit 4, the todayCalendarEvents flag.
        bitField0_ = bitField0_ & -5;
        onChanged();
      } else {
        todayCalendarEventsBuilder_.clear();
      }
      return this;
    }

    public Builder clearTodoCount() {
      todoCount_ = 0;
      onChanged();
      return this;
    }

    public Builder clearTomorrowCalendarEvents() {
      if (tomorrowCalendarEventsBuilder_ == null) {
        tomorrowCalendarEvents_ = Collections.emptyList();
        // -9 clears only bit 8, the tomorrowCalendarEvents flag.
        bitField0_ = bitField0_ & -9;
        onChanged();
      } else {
        tomorrowCalendarEventsBuilder_.clear();
      }
      return this;
    }

    public Builder clearTopicName() {
      topicName_ = getDefaultInstance().getTopicName();
      onChanged();
      return this;
    }

    public Builder clearUserInfoType() {
      userInfoType_ = 0;
      onChanged();
      return this;
    }

    @Override
    public boolean containsExtra(String key) {
      // Null keys are rejected with a NullPointerException labelled "map key" instead of returning
      // false.
      Objects.requireNonNull(key, "map key");
      return internalGetExtra().getMap().containsKey(key);
    }

    @Override
    public String getActiveMusicApp() {
      Object value = activeMusicApp_;
      // Decodes the bytes once as UTF-8 and caches the String, so repeated reads skip the
      // decoding. The field keeps whichever form was last requested.
      if (!(value instanceof String)) {
        value = ((ByteString) value).toStringUtf8();
        activeMusicApp_ = value;
        return (String) value;
      } else {
        return (String) value;
      }
    }

    @Override
    public ByteString getActiveMusicAppBytes() {
      Object value = activeMusicApp_;
      if ((value instanceof String)) {
        // Inverse of the getter: encodes to UTF-8 once and caches the ByteString in the same
        // field.
        value = ByteString.copyFromUtf8((String) value);
        activeMusicApp_ = value;
        return (ByteString) value;
      } else {
        return (ByteString) value;
      }
    }

    @Override
    public SoulmateAlarm getAlarms(int index) {
      if (alarmsBuilder_ == null) {
        return alarms_.get(index);
      } else {
        return alarmsBuilder_.getMessage(index);
      }
    }

    @Override
    public int getAlarmsCount() {
      if (alarmsBuilder_ == null) {
        return alarms_.size();
      } else {
        return alarmsBuilder_.getCount();
      }
    }

    @Override
    public List<SoulmateAlarm> getAlarmsList() {
      if (alarmsBuilder_ == null) {
        // Read-only view of the builder's list. Changes made through the builder later show
        // through it, and writes through it throw.
        return Collections.unmodifiableList(alarms_);
      } else {
        return alarmsBuilder_.getMessageList();
      }
    }

    @Override
    public SoulmateAlarmOrBuilder getAlarmsOrBuilder(int index) {
      if (alarmsBuilder_ == null) {
        return alarms_.get(index);
      } else {
        return alarmsBuilder_.getMessageOrBuilder(index);
      }
    }

    @Override
    public List<? extends SoulmateAlarmOrBuilder> getAlarmsOrBuilderList() {
      // The mode check is written the other way round here, but the choice of branch is the same
      // as in the other accessors.
      if (alarmsBuilder_ != null) {
        return alarmsBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(alarms_);
      }
    }

    @Override
    public AnniversaryItem getAnniversaryData(int index) {
      if (anniversaryDataBuilder_ == null) {
        return anniversaryData_.get(index);
      } else {
        return anniversaryDataBuilder_.getMessage(index);
      }
    }

    @Override
    public int getAnniversaryDataCount() {
      if (anniversaryDataBuilder_ == null) {
        return anniversaryData_.size();
      } else {
        return anniversaryDataBuilder_.getCount();
      }
    }

    @Override
    public List<AnniversaryItem> getAnniversaryDataList() {
      if (anniversaryDataBuilder_ == null) {
        return Collections.unmodifiableList(anniversaryData_);
      } else {
        return anniversaryDataBuilder_.getMessageList();
      }
    }

    @Override
    public AnniversaryItemOrBuilder getAnniversaryDataOrBuilder(int index) {
      if (anniversaryDataBuilder_ == null) {
        return anniversaryData_.get(index);
      } else {
        return anniversaryDataBuilder_.getMessageOrBuilder(index);
      }
    }

    @Override
    public List<? extends AnniversaryItemOrBuilder> getAnniversaryDataOrBuilderList() {
      if (anniversaryDataBuilder_ != null) {
        return anniversaryDataBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(anniversaryData_);
      }
    }

    @Override
    public AppUsageHistory getAppUsageHistory() {
      if (appUsageHistoryBuilder_ == null) {
        AppUsageHistory history;
        if (appUsageHistory_ == null) {
          // An unset message field reads as the default instance, never null. Presence cannot be
          // detected through this getter.
          history = AppUsageHistory.getDefaultInstance();
        } else {
          history = appUsageHistory_;
        }

        return history;
      } else {
        return appUsageHistoryBuilder_.getMessage();
      }
    }

    public AppUsageHistory.Builder getAppUsageHistoryBuilder() {
      // onChanged runs before the nested builder is handed out, because the caller can then edit
      // the nested message without any further call on this builder.
      onChanged();
      return getAppUsageHistoryFieldBuilder().getBuilder();
    }

    @Override
    public AppUsageHistoryOrBuilder getAppUsageHistoryOrBuilder() {
      // The field builder is checked first because, once created, it holds the current value.
      SingleFieldBuilderV3<AppUsageHistory, AppUsageHistory.Builder, AppUsageHistoryOrBuilder> appUsageHistoryBuilder_ = this.appUsageHistoryBuilder_;
      if (appUsageHistoryBuilder_ != null) {
        return appUsageHistoryBuilder_.getMessageOrBuilder();
      }
      AppUsageHistory appUsageHistory_ = this.appUsageHistory_;
      // Unset is stored as null, but callers always get the default instance instead, never null.
      return appUsageHistory_ == null ? AppUsageHistory.getDefaultInstance() : appUsageHistory_;
    }

    @Override
    public String getExtraOrDefault(String key, String defaultValue) {
      // A null key is rejected with a NullPointerException before the lookup.
      Objects.requireNonNull(key, "map key");
      Map<String, String> map = internalGetExtra().getMap();
      // containsKey is checked rather than testing get for null, so the default is returned only
      // when the key is absent.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    @Override
    public String getExtraOrThrow(String key) {
      Objects.requireNonNull(key, "map key");
      Map<String, String> map = internalGetExtra().getMap();
      if (!map.containsKey(key)) {
        // An absent key throws IllegalArgumentException with no message.
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    @Override
    public String getGameApps() {
      // The field holds either a String or a ByteString and nothing else; any other type would
      // make the cast throw ClassCastException. The volatile field is read once into a local so
      // the type test and the cast see the same object.
      Object gameApps_ = this.gameApps_;
      if (!(gameApps_ instanceof String)) {
        String s = ((ByteString) gameApps_).toStringUtf8();
        // The decoded String replaces the bytes, so the next call skips decoding. A later
        // getGameAppsBytes call switches the field back, so alternating the two calls re-encodes
        // or re-decodes each time.
        this.gameApps_ = s;
        return s;
      }
      return (String) gameApps_;
    }

    @Override
    public ByteString getGameAppsBytes() {
      Object gameApps_ = this.gameApps_;
      if (gameApps_ instanceof String) {
        // Encodes once and stores the bytes in place of the String. Both forms describe the same
        // value, so either may sit in the field.
        ByteString bytes = ByteString.copyFromUtf8((String) gameApps_);
        this.gameApps_ = bytes;
        return bytes;
      }
      return (ByteString) gameApps_;
    }

    @Override
    public AppLastUseInfo getInstalledAppLastUseInfo(int index) {
      RepeatedFieldBuilderV3<AppLastUseInfo, AppLastUseInfo.Builder, AppLastUseInfoOrBuilder> installedAppLastUseInfoBuilder_ = this.installedAppLastUseInfoBuilder_;
      // While no repeated-field builder exists, the elements live in the plain list. After it is
      // created only the builder is read. An index outside 0 to count minus 1 throws
      // IndexOutOfBoundsException.
      if (installedAppLastUseInfoBuilder_ == null) {
        return installedAppLastUseInfo_.get(index);
      }
      return installedAppLastUseInfoBuilder_.getMessage(index);
    }

    @Override
    public int getInstalledAppLastUseInfoCount() {
      RepeatedFieldBuilderV3<AppLastUseInfo, AppLastUseInfo.Builder, AppLastUseInfoOrBuilder> installedAppLastUseInfoBuilder_ = this.installedAppLastUseInfoBuilder_;
      if (installedAppLastUseInfoBuilder_ == null) {
        return installedAppLastUseInfo_.size();
      }
      return installedAppLastUseInfoBuilder_.getCount();
    }

    @Override
    public List<AppLastUseInfo> getInstalledAppLastUseInfoList() {
      RepeatedFieldBuilderV3<AppLastUseInfo, AppLastUseInfo.Builder, AppLastUseInfoOrBuilder> installedAppLastUseInfoBuilder_ = this.installedAppLastUseInfoBuilder_;
      if (installedAppLastUseInfoBuilder_ == null) {
        // This is an unmodifiable view, not a copy. It rejects changes but is backed by the list
        // currently in the field.
        return Collections.unmodifiableList(installedAppLastUseInfo_);
      }
      return installedAppLastUseInfoBuilder_.getMessageList();
    }

    @Override
    public AppLastUseInfoOrBuilder getInstalledAppLastUseInfoOrBuilder(int index) {
      RepeatedFieldBuilderV3<AppLastUseInfo, AppLastUseInfo.Builder, AppLastUseInfoOrBuilder> installedAppLastUseInfoBuilder_ = this.installedAppLastUseInfoBuilder_;
      if (installedAppLastUseInfoBuilder_ == null) {
        return installedAppLastUseInfo_.get(index);
      }
      return installedAppLastUseInfoBuilder_.getMessageOrBuilder(index);
    }

    @Override
    public List<? extends AppLastUseInfoOrBuilder> getInstalledAppLastUseInfoOrBuilderList() {
      RepeatedFieldBuilderV3<AppLastUseInfo, AppLastUseInfo.Builder, AppLastUseInfoOrBuilder> installedAppLastUseInfoBuilder_ = this.installedAppLastUseInfoBuilder_;
      if (installedAppLastUseInfoBuilder_ != null) {
        return installedAppLastUseInfoBuilder_.getMessageOrBuilderList();
      }
      return Collections.unmodifiableList(installedAppLastUseInfo_);
    }

    @Override
    public InstalledApp getInstalledApps(int index) {
      RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> installedAppsBuilder_ = this.installedAppsBuilder_;
      if (installedAppsBuilder_ == null) {
        return installedApps_.get(index);
      }
      return installedAppsBuilder_.getMessage(index);
    }

    @Override
    public int getInstalledAppsCount() {
      RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> installedAppsBuilder_ = this.installedAppsBuilder_;
      if (installedAppsBuilder_ == null) {
        return installedApps_.size();
      }
      return installedAppsBuilder_.getCount();
    }

    @Override
    public List<InstalledApp> getInstalledAppsList() {
      RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> installedAppsBuilder_ = this.installedAppsBuilder_;
      if (installedAppsBuilder_ == null) {
        return Collections.unmodifiableList(installedApps_);
      }
      return installedAppsBuilder_.getMessageList();
    }

    @Override
    public InstalledAppOrBuilder getInstalledAppsOrBuilder(int index) {
      RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> installedAppsBuilder_ = this.installedAppsBuilder_;
      if (installedAppsBuilder_ == null) {
        return installedApps_.get(index);
      }
      return installedAppsBuilder_.getMessageOrBuilder(index);
    }

    @Override
    public List<? extends InstalledAppOrBuilder> getInstalledAppsOrBuilderList() {
      RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> installedAppsBuilder_ = this.installedAppsBuilder_;
      if (installedAppsBuilder_ != null) {
        return installedAppsBuilder_.getMessageOrBuilderList();
      }
      return Collections.unmodifiableList(installedApps_);
    }

    @Override
    public String getIsAllMedicineOperated() {
      Object isAllMedicineOperated_ = this.isAllMedicineOperated_;
      if (!(isAllMedicineOperated_ instanceof String)) {
        String s = ((ByteString) isAllMedicineOperated_).toStringUtf8();
        this.isAllMedicineOperated_ = s;
        return s;
      }
      return (String) isAllMedicineOperated_;
    }

    @Override
    public ByteString getIsAllMedicineOperatedBytes() {
      Object isAllMedicineOperated_ = this.isAllMedicineOperated_;
      if (isAllMedicineOperated_ instanceof String) {
        ByteString bytes = ByteString.copyFromUtf8((String) isAllMedicineOperated_);
        this.isAllMedicineOperated_ = bytes;
        return bytes;
      }
      return (ByteString) isAllMedicineOperated_;
    }

    @Override
    public BoolValue getIsDebugMode() {
      // The field builder, if present, holds the value. Otherwise the plain field is used, with
      // the default instance when unset.
      SingleFieldBuilderV3<BoolValue, BoolValue.Builder, BoolValueOrBuilder> isDebugModeBuilder_ = this.isDebugModeBuilder_;
      if (isDebugModeBuilder_ == null) {
        BoolValue isDebugMode_ = this.isDebugMode_;
        return isDebugMode_ == null ? BoolValue.getDefaultInstance() : isDebugMode_;
      }
      return isDebugModeBuilder_.getMessage();
    }

    /**
     * As with getAppUsageHistoryBuilder, the change is reported before the nested builder is
     * returned, since edits through it bypass this builder.
     */
    public BoolValue.Builder getIsDebugModeBuilder() {
      onChanged();
      return getIsDebugModeFieldBuilder().getBuilder();
    }

    @Override
    public BoolValueOrBuilder getIsDebugModeOrBuilder() {
      SingleFieldBuilderV3<BoolValue, BoolValue.Builder, BoolValueOrBuilder> isDebugModeBuilder_ = this.isDebugModeBuilder_;
      if (isDebugModeBuilder_ != null) {
        return isDebugModeBuilder_.getMessageOrBuilder();
      }
      BoolValue isDebugMode_ = this.isDebugMode_;
      return isDebugMode_ == null ? BoolValue.getDefaultInstance() : isDebugMode_;
    }

    @Override
    public String getLocalLabelAddress() {
      Object localLabelAddress_ = this.localLabelAddress_;
      if (!(localLabelAddress_ instanceof String)) {
        String s = ((ByteString) localLabelAddress_).toStringUtf8();
        this.localLabelAddress_ = s;
        return s;
      }
      return (String) localLabelAddress_;
    }

    @Override
    public ByteString getLocalLabelAddressBytes() {
      Object localLabelAddress_ = this.localLabelAddress_;
      if (localLabelAddress_ instanceof String) {
        ByteString bytes = ByteString.copyFromUtf8((String) localLabelAddress_);
        this.localLabelAddress_ = bytes;
        return bytes;
      }
      return (ByteString) localLabelAddress_;
    }

    @Override
    public String getMapApp() {
      Object mapApp_ = this.mapApp_;
      if (!(mapApp_ instanceof String)) {
        String s = ((ByteString) mapApp_).toStringUtf8();
        this.mapApp_ = s;
        return s;
      }
      return (String) mapApp_;
    }

    @Override
    public ByteString getMapAppBytes() {
      Object mapApp_ = this.mapApp_;
      if (mapApp_ instanceof String) {
        ByteString bytes = ByteString.copyFromUtf8((String) mapApp_);
        this.mapApp_ = bytes;
        return bytes;
      }
      return (ByteString) mapApp_;
    }

    @Override
    public MiHealthMenstrualData getMenstrualData() {
      SingleFieldBuilderV3<MiHealthMenstrualData, MiHealthMenstrualData.Builder, MiHealthMenstrualDataOrBuilder> menstrualDataBuilder_ = this.menstrualDataBuilder_;
      if (menstrualDataBuilder_ == null) {
        MiHealthMenstrualData menstrualData_ = this.menstrualData_;
        return menstrualData_ == null ? MiHealthMenstrualData.getDefaultInstance() : menstrualData_;
      }
      return menstrualDataBuilder_.getMessage();
    }

    public MiHealthMenstrualData.Builder getMenstrualDataBuilder() {
      onChanged();
      return getMenstrualDataFieldBuilder().getBuilder();
    }

    @Override
    public MiHealthMenstrualDataOrBuilder getMenstrualDataOrBuilder() {
      SingleFieldBuilderV3<MiHealthMenstrualData, MiHealthMenstrualData.Builder, MiHealthMenstrualDataOrBuilder> menstrualDataBuilder_ = this.menstrualDataBuilder_;
      if (menstrualDataBuilder_ != null) {
        return menstrualDataBuilder_.getMessageOrBuilder();
      }
      MiHealthMenstrualData menstrualData_ = this.menstrualData_;
      return menstrualData_ == null ? MiHealthMenstrualData.getDefaultInstance() : menstrualData_;
    }

    @Override
    public String getMusicPlayer() {
      Object musicPlayer_ = this.musicPlayer_;
      if (!(musicPlayer_ instanceof String)) {
        String s = ((ByteString) musicPlayer_).toStringUtf8();
        this.musicPlayer_ = s;
        return s;
      }
      return (String) musicPlayer_;
    }

    @Override
    public ByteString getMusicPlayerBytes() {
      Object musicPlayer_ = this.musicPlayer_;
      if (musicPlayer_ instanceof String) {
        ByteString bytes = ByteString.copyFromUtf8((String) musicPlayer_);
        this.musicPlayer_ = bytes;
        return bytes;
      }
      return (ByteString) musicPlayer_;
    }

    @Override
    public String getPrivacyVersion() {
      Object privacyVersion_ = this.privacyVersion_;
      if (!(privacyVersion_ instanceof String)) {
        String s = ((ByteString) privacyVersion_).toStringUtf8();
        this.privacyVersion_ = s;
        return s;
      }
      return (String) privacyVersion_;
    }

    @Override
    public ByteString getPrivacyVersionBytes() {
      Object privacyVersion_ = this.privacyVersion_;
      if (privacyVersion_ instanceof String) {
        ByteString bytes = ByteString.copyFromUtf8((String) privacyVersion_);
        this.privacyVersion_ = bytes;
        return bytes;
      }
      return (ByteString) privacyVersion_;
    }

    @Override
    public String getRequestSource() {
      Object requestSource_ = this.requestSource_;
      if (!(requestSource_ instanceof String)) {
        String s = ((ByteString) requestSource_).toStringUtf8();
        this.requestSource_ = s;
        return s;
      }
      return (String) requestSource_;
    }

    @Override
    public ByteString getRequestSourceBytes() {
      Object requestSource_ = this.requestSource_;
      if (requestSource_ instanceof String) {
        ByteString bytes = ByteString.copyFromUtf8((String) requestSource_);
        this.requestSource_ = bytes;
        return bytes;
      }
      return (ByteString) requestSource_;
    }

    @Override
    public CalendarItem getTodayCalendarEvents(int index) {
      RepeatedFieldBuilderV3<CalendarItem, CalendarItem.Builder, CalendarItemOrBuilder> todayCalendarEventsBuilder_ = this.todayCalendarEventsBuilder_;
      if (todayCalendarEventsBuilder_ == null) {
        return todayCalendarEvents_.get(index);
      }
      return todayCalendarEventsBuilder_.getMessage(index);
    }

    @Override
    public int getTodayCalendarEventsCount() {
      RepeatedFieldBuilderV3<CalendarItem, CalendarItem.Builder, CalendarItemOrBuilder> todayCalendarEventsBuilder_ = this.todayCalendarEventsBuilder_;
      if (todayCalendarEventsBuilder_ == null) {
        return todayCalendarEvents_.size();
      }
      return todayCalendarEventsBuilder_.getCount();
    }

    @Override
    public List<CalendarItem> getTodayCalendarEventsList() {
      RepeatedFieldBuilderV3<CalendarItem, CalendarItem.Builder, CalendarItemOrBuilder> todayCalendarEventsBuilder_ = this.todayCalendarEventsBuilder_;
      if (todayCalendarEventsBuilder_ == null) {
        return Collections.unmodifiableList(todayCalendarEvents_);
      }
      return todayCalendarEventsBuilder_.getMessageList();
    }

    @Override
    public CalendarItemOrBuilder getTodayCalendarEventsOrBuilder(int index) {
      RepeatedFieldBuilderV3<CalendarItem, CalendarItem.Builder, CalendarItemOrBuilder> todayCalendarEventsBuilder_ = this.todayCalendarEventsBuilder_;
      if (todayCalendarEventsBuilder_ == null) {
        return todayCalendarEvents_.get(index);
      }
      return todayCalendarEventsBuilder_.getMessageOrBuilder(index);
    }

    @Override
    public List<? extends CalendarItemOrBuilder> getTodayCalendarEventsOrBuilderList() {
      RepeatedFieldBuilderV3<CalendarItem, CalendarItem.Builder, CalendarItemOrBuilder> todayCalendarEventsBuilder_ = this.todayCalendarEventsBuilder_;
      if (todayCalendarEventsBuilder_ != null) {
        return todayCalendarEventsBuilder_.getMessageOrBuilderList();
      }
      return Collections.unmodifiableList(todayCalendarEvents_);
    }

    @Override
    public CalendarItem getTomorrowCalendarEvents(int index) {
      RepeatedFieldBuilderV3<CalendarItem, CalendarItem.Builder, CalendarItemOrBuilder> tomorrowCalendarEventsBuilder_ = this.tomorrowCalendarEventsBuilder_;
      if (tomorrowCalendarEventsBuilder_ == null) {
        return tomorrowCalendarEvents_.get(index);
      }
      return tomorrowCalendarEventsBuilder_.getMessage(index);
    }

    @Override
    public int getTomorrowCalendarEventsCount() {
      RepeatedFieldBuilderV3<CalendarItem, CalendarItem.Builder, CalendarItemOrBuilder> tomorrowCalendarEventsBuilder_ = this.tomorrowCalendarEventsBuilder_;
      if (tomorrowCalendarEventsBuilder_ == null) {
        return tomorrowCalendarEvents_.size();
      }
      return tomorrowCalendarEventsBuilder_.getCount();
    }

    @Override
    public List<CalendarItem> getTomorrowCalendarEventsList() {
      RepeatedFieldBuilderV3<CalendarItem, CalendarItem.Builder, CalendarItemOrBuilder> tomorrowCalendarEventsBuilder_ = this.tomorrowCalendarEventsBuilder_;
      if (tomorrowCalendarEventsBuilder_ == null) {
        return Collections.unmodifiableList(tomorrowCalendarEvents_);
      }
      return tomorrowCalendarEventsBuilder_.getMessageList();
    }

    @Override
    public CalendarItemOrBuilder getTomorrowCalendarEventsOrBuilder(int index) {
      RepeatedFieldBuilderV3<CalendarItem, CalendarItem.Builder, CalendarItemOrBuilder> tomorrowCalendarEventsBuilder_ = this.tomorrowCalendarEventsBuilder_;
      if (tomorrowCalendarEventsBuilder_ == null) {
        return tomorrowCalendarEvents_.get(index);
      }
      return tomorrowCalendarEventsBuilder_.getMessageOrBuilder(index);
    }

    @Override
    public List<? extends CalendarItemOrBuilder> getTomorrowCalendarEventsOrBuilderList() {
      RepeatedFieldBuilderV3<CalendarItem, CalendarItem.Builder, CalendarItemOrBuilder> tomorrowCalendarEventsBuilder_ = this.tomorrowCalendarEventsBuilder_;
      if (tomorrowCalendarEventsBuilder_ != null) {
        return tomorrowCalendarEventsBuilder_.getMessageOrBuilderList();
      }
      return Collections.unmodifiableList(tomorrowCalendarEvents_);
    }

    @Override
    public String getTopicName() {
      Object topicName_ = this.topicName_;
      if (!(topicName_ instanceof String)) {
        String s = ((ByteString) topicName_).toStringUtf8();
        this.topicName_ = s;
        return s;
      }
      return (String) topicName_;
    }

    @Override
    public ByteString getTopicNameBytes() {
      Object topicName_ = this.topicName_;
      if (topicName_ instanceof String) {
        ByteString bytes = ByteString.copyFromUtf8((String) topicName_);
        this.topicName_ = bytes;
        return bytes;
      }
      return (ByteString) topicName_;
    }

    @Override
    public UserInfoType getUserInfoType() {
      // valueOf returns null for a number with no constant. Such numbers are reported as
      // UNRECOGNIZED, while userInfoType_ still keeps the raw number.
      UserInfoType type = UserInfoType.valueOf(userInfoType_);
      return type == null ? UserInfoType.UNRECOGNIZED : type;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // The table is initialized on first use and then shared, and reflective field access on this
      // builder goes through it.
      return SoulmateCommonApiParams.internal_static_NativeRequestParam_fieldAccessorTable
          .ensureFieldAccessorsInitialized(NativeRequestParam.class, Builder.class);
    }

    // Field 14 is the "extra" map, the only map field of this message.
    @Override
    protected MapField internalGetMapField(int number) {
      // Both map accessors must test the same number. Any other number throws a RuntimeException
      // rather than returning null.
      if (number != 14) {
        throw new RuntimeException("Invalid map field number: " + number);
      }
      return internalGetExtra();
    }

    @Override
    protected MapField internalGetMutableMapField(int number) {
      if (number != 14) {
        throw new RuntimeException("Invalid map field number: " + number);
      }
      return internalGetMutableExtra();
    }

    public Builder mergeAppUsageHistory(AppUsageHistory value) {
      SingleFieldBuilderV3<AppUsageHistory, AppUsageHistory.Builder, AppUsageHistoryOrBuilder> appUsageHistoryBuilder_ = this.appUsageHistoryBuilder_;
      // A null field builder means the value lives in appUsageHistory_. Once the field builder
      // exists it owns the value, and the plain field is no longer read.
      if (appUsageHistoryBuilder_ == null) {
        AppUsageHistory current = this.appUsageHistory_;
        if (current != null) {
          // A value already set is never changed in place. The merge builds a new message from a
          // copy of it: fields set in value override, and repeated fields are appended.
          // buildPartial skips the initialization check, so a partly filled result is kept.
          this.appUsageHistory_ = AppUsageHistory.newBuilder(current).mergeFrom(value)
              .buildPartial();
        } else {
          // With nothing set yet, value is stored as it is rather than merged into a default
          // instance.
          this.appUsageHistory_ = value;
        }
        // Only this branch calls onChanged here. In the other branch the change is made through
        // the field builder.
        onChanged();
      } else {
        appUsageHistoryBuilder_.mergeFrom(value);
      }
      return this;
    }


        /**
         * Merges value into the existing debug-mode message field by field instead of replacing
         * it. When nothing is set yet, value is taken as it is.
         */
        public Builder mergeIsDebugMode(BoolValue value) {
            SingleFieldBuilderV3<BoolValue, BoolValue.Builder, BoolValueOrBuilder> builder = this.isDebugModeBuilder_;
            if (builder == null) {
                BoolValue current = this.isDebugMode_;
                if (current != null) {
                    // buildPartial skips the required-field check, so a partly filled merge result
                    // is still stored.
                    this.isDebugMode_ = BoolValue.newBuilder(current).mergeFrom(value).buildPartial();
                } else {
                    this.isDebugMode_ = value;
                }
                // Only the direct path calls onChanged here; when a field builder is present, it
                // reports the change to this builder itself.
                onChanged();
            } else {
                builder.mergeFrom(value);
            }
            return this;
        }

        /**
         * Follows the same merge rule as mergeIsDebugMode. An unset field adopts value, and a set
         * one is merged through a new builder, so the earlier message object is not modified.
         */
        public Builder mergeMenstrualData(MiHealthMenstrualData value) {
            SingleFieldBuilderV3<MiHealthMenstrualData, MiHealthMenstrualData.Builder, MiHealthMenstrualDataOrBuilder> builder = this.menstrualDataBuilder_;
            if (builder == null) {
                MiHealthMenstrualData current = this.menstrualData_;
                if (current != null) {
                    this.menstrualData_ = MiHealthMenstrualData.newBuilder(current).mergeFrom(value)
                            .buildPartial();
                } else {
                    this.menstrualData_ = value;
                }
                onChanged();
            } else {
                builder.mergeFrom(value);
            }
            return this;
        }

        /**
         * Every entry of values is added, and keys already present take the new value.
         */
        public Builder putAllExtra(Map<String, String> values) {
            internalGetMutableExtra().getMutableMap().putAll(values);
            return this;
        }

        /**
         * Both key and value must be non-null. A missing one fails with NullPointerException
         * naming which it was, before the map is touched.
         */
        public Builder putExtra(String key, String value) {
            Objects.requireNonNull(key, "map key");
            Objects.requireNonNull(value, "map value");
            internalGetMutableExtra().getMutableMap().put(key, value);
            return this;
        }

        /**
         * index must lie in 0..count-1, otherwise the list or the field builder throws
         * IndexOutOfBoundsException. The same rule applies to every remove and indexed set method
         * here.
         */
        public Builder removeAlarms(int index) {
            RepeatedFieldBuilderV3<SoulmateAlarm, SoulmateAlarm.Builder, SoulmateAlarmOrBuilder> builder = this.alarmsBuilder_;
            if (builder == null) {
                // The copy has to happen before removal, because alarms_ may still be the
                // immutable empty list.
                ensureAlarmsIsMutable();
                this.alarms_.remove(index);
                onChanged();
            } else {
                builder.remove(index);
            }
            return this;
        }

        public Builder removeAnniversaryData(int index) {
            RepeatedFieldBuilderV3<AnniversaryItem, AnniversaryItem.Builder, AnniversaryItemOrBuilder> builder = this.anniversaryDataBuilder_;
            if (builder == null) {
                ensureAnniversaryDataIsMutable();
                this.anniversaryData_.remove(index);
                onChanged();
            } else {
                builder.remove(index);
            }
            return this;
        }

        /**
         * A key that is not present leaves the map unchanged; only a null key fails.
         */
        public Builder removeExtra(String key) {
            Objects.requireNonNull(key, "map key");
            internalGetMutableExtra().getMutableMap().remove(key);
            return this;
        }

        public Builder removeInstalledAppLastUseInfo(int index) {
            RepeatedFieldBuilderV3<AppLastUseInfo, AppLastUseInfo.Builder, AppLastUseInfoOrBuilder> builder = this.installedAppLastUseInfoBuilder_;
            if (builder == null) {
                ensureInstalledAppLastUseInfoIsMutable();
                this.installedAppLastUseInfo_.remove(index);
                onChanged();
            } else {
                builder.remove(index);
            }
            return this;
        }

        public Builder removeInstalledApps(int index) {
            RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> builder = this.installedAppsBuilder_;
            if (builder == null) {
                ensureInstalledAppsIsMutable();
                this.installedApps_.remove(index);
                onChanged();
            } else {
                builder.remove(index);
            }
            return this;
        }

        public Builder removeTodayCalendarEvents(int index) {
            RepeatedFieldBuilderV3<CalendarItem, CalendarItem.Builder, CalendarItemOrBuilder> builder = this.todayCalendarEventsBuilder_;
            if (builder == null) {
                ensureTodayCalendarEventsIsMutable();
                this.todayCalendarEvents_.remove(index);
                onChanged();
            } else {
                builder.remove(index);
            }
            return this;
        }

        public Builder removeTomorrowCalendarEvents(int index) {
            RepeatedFieldBuilderV3<CalendarItem, CalendarItem.Builder, CalendarItemOrBuilder> builder = this.tomorrowCalendarEventsBuilder_;
            if (builder == null) {
                ensureTomorrowCalendarEventsIsMutable();
                this.tomorrowCalendarEvents_.remove(index);
                onChanged();
            } else {
                builder.remove(index);
            }
            return this;
        }

        public Builder setActiveMusicApp(String value) {
            Objects.requireNonNull(value);
            this.activeMusicApp_ = value;
            onChanged();
            return this;
        }

        /**
         * This variant stores the ByteString as it is, so String decoding waits until the value is
         * read.
         */
        public Builder setActiveMusicAppBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Bytes that are not valid UTF-8 are rejected here, so the field never holds a value
            // that cannot later be read back as a String. Every ...Bytes setter makes the same
            // check.
            NativeRequestParam.checkByteStringIsUtf8(value);
            this.activeMusicApp_ = value;
            onChanged();
            return this;
        }

        public Builder setAlarms(int index, SoulmateAlarm value) {
            RepeatedFieldBuilderV3<SoulmateAlarm, SoulmateAlarm.Builder, SoulmateAlarmOrBuilder> builder = this.alarmsBuilder_;
            if (builder == null) {
                // The null check sits only on the direct path; with a field builder present, null
                // handling is left to its setMessage.
                Objects.requireNonNull(value);
                ensureAlarmsIsMutable();
                this.alarms_.set(index, value);
                onChanged();
            } else {
                builder.setMessage(index, value);
            }
            return this;
        }

        public Builder setAnniversaryData(int index, AnniversaryItem value) {
            RepeatedFieldBuilderV3<AnniversaryItem, AnniversaryItem.Builder, AnniversaryItemOrBuilder> builder = this.anniversaryDataBuilder_;
            if (builder == null) {
                Objects.requireNonNull(value);
                ensureAnniversaryDataIsMutable();
                this.anniversaryData_.set(index, value);
                onChanged();
            } else {
                builder.setMessage(index, value);
            }
            return this;
        }

        /**
         * Replaces any earlier AppUsageHistory outright. This differs from mergeIsDebugMode and
         * mergeMenstrualData, which combine the old and new messages.
         */
        public Builder setAppUsageHistory(AppUsageHistory value) {
            SingleFieldBuilderV3<AppUsageHistory, AppUsageHistory.Builder, AppUsageHistoryOrBuilder> builder = this.appUsageHistoryBuilder_;
            if (builder == null) {
                Objects.requireNonNull(value);
                this.appUsageHistory_ = value;
                onChanged();
            } else {
                builder.setMessage(value);
            }
            return this;
        }

        /**
         * Stored without validation, so any long, including zero or a negative value, is accepted.
         */
        public Builder setCurrentTimestamp(long value) {
            this.currentTimestamp_ = value;
            onChanged();
            return this;
        }

        public Builder setGameApps(String value) {
            Objects.requireNonNull(value);
            this.gameApps_ = value;
            onChanged();
            return this;
        }

        public Builder setGameAppsBytes(ByteString value) {
            Objects.requireNonNull(value);
            NativeRequestParam.checkByteStringIsUtf8(value);
            this.gameApps_ = value;
            onChanged();
            return this;
        }

        public Builder setInstalledAppLastUseInfo(int index, AppLastUseInfo value) {
            RepeatedFieldBuilderV3<AppLastUseInfo, AppLastUseInfo.Builder, AppLastUseInfoOrBuilder> builder = this.installedAppLastUseInfoBuilder_;
            if (builder == null) {
                Objects.requireNonNull(value);
                ensureInstalledAppLastUseInfoIsMutable();
                this.installedAppLastUseInfo_.set(index, value);
                onChanged();
            } else {
                builder.setMessage(index, value);
            }
            return this;
        }

        public Builder setInstalledApps(int index, InstalledApp value) {
            RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> builder = this.installedAppsBuilder_;
            if (builder == null) {
                Objects.requireNonNull(value);
                ensureInstalledAppsIsMutable();
                this.installedApps_.set(index, value);
                onChanged();
            } else {
                builder.setMessage(index, value);
            }
            return this;
        }

        public Builder setIntentType(int value) {
            this.intentType_ = value;
            onChanged();
            return this;
        }

        public Builder setIsAllMedicineOperated(String value) {
            Objects.requireNonNull(value);
            this.isAllMedicineOperated_ = value;
            onChanged();
            return this;
        }

        public Builder setIsAllMedicineOperatedBytes(ByteString value) {
            Objects.requireNonNull(value);
            NativeRequestParam.checkByteStringIsUtf8(value);
            this.isAllMedicineOperated_ = value;
            onChanged();
            return this;
        }

        public Builder setIsDebugMode(BoolValue value) {
            SingleFieldBuilderV3<BoolValue, BoolValue.Builder, BoolValueOrBuilder> builder = this.isDebugModeBuilder_;
            if (builder == null) {
                Objects.requireNonNull(value);
                this.isDebugMode_ = value;
                onChanged();
            } else {
                builder.setMessage(value);
            }
            return this;
        }

        public Builder setIsEventType(boolean value) {
            this.isEventType_ = value;
            onChanged();
            return this;
        }

        public Builder setIsFirstScreenWidget(boolean value) {
            this.isFirstScreenWidget_ = value;
            onChanged();
            return this;
        }

        public Builder setIsMedicineNew(boolean value) {
            this.isMedicineNew_ = value;
            onChanged();
            return this;
        }

        public Builder setIsSupportFence(boolean value) {
            this.isSupportFence_ = value;
            onChanged();
            return this;
        }

        /**
         * There is no range check: values outside -90..90, NaN and infinities are all stored as
         * given. setLongitude behaves the same for its -180..180 range.
         */
        public Builder setLatitude(double value) {
            this.latitude_ = value;
            onChanged();
            return this;
        }

        public Builder setLocalLabelAddress(String value) {
            Objects.requireNonNull(value);
            this.localLabelAddress_ = value;
            onChanged();
            return this;
        }

        public Builder setLocalLabelAddressBytes(ByteString value) {
            Objects.requireNonNull(value);
            NativeRequestParam.checkByteStringIsUtf8(value);
            this.localLabelAddress_ = value;
            onChanged();
            return this;
        }

        public Builder setLongitude(double value) {
            this.longitude_ = value;
            onChanged();
            return this;
        }

        public Builder setMapApp(String value) {
            Objects.requireNonNull(value);
            this.mapApp_ = value;
            onChanged();
            return this;
        }

        public Builder setMapAppBytes(ByteString value) {
            Objects.requireNonNull(value);
            NativeRequestParam.checkByteStringIsUtf8(value);
            this.mapApp_ = value;
            onChanged();
            return this;
        }

        public Builder setMenstrualData(MiHealthMenstrualData value) {
            SingleFieldBuilderV3<MiHealthMenstrualData, MiHealthMenstrualData.Builder, MiHealthMenstrualDataOrBuilder> builder = this.menstrualDataBuilder_;
            if (builder == null) {
                Objects.requireNonNull(value);
                this.menstrualData_ = value;
                onChanged();
            } else {
                builder.setMessage(value);
            }
            return this;
        }

        public Builder setMusicPlayer(String value) {
            Objects.requireNonNull(value);
            this.musicPlayer_ = value;
            onChanged();
            return this;
        }

        public Builder setMusicPlayerBytes(ByteString value) {
            Objects.requireNonNull(value);
            NativeRequestParam.checkByteStringIsUtf8(value);
            this.musicPlayer_ = value;
            onChanged();
            return this;
        }

        public Builder setPersonalizationDisabled(boolean value) {
            this.personalizationDisabled_ = value;
            onChanged();
            return this;
        }

        public Builder setPrivacyVersion(String value) {
            Objects.requireNonNull(value);
            this.privacyVersion_ = value;
            onChanged();
            return this;
        }

        public Builder setPrivacyVersionBytes(ByteString value) {
            Objects.requireNonNull(value);
            NativeRequestParam.checkByteStringIsUtf8(value);
            this.privacyVersion_ = value;
            onChanged();
            return this;
        }

        public Builder setRequestSource(String value) {
            Objects.requireNonNull(value);
            this.requestSource_ = value;
            onChanged();
            return this;
        }

        public Builder setRequestSourceBytes(ByteString value) {
            Objects.requireNonNull(value);
            NativeRequestParam.checkByteStringIsUtf8(value);
            this.requestSource_ = value;
            onChanged();
            return this;
        }

        public Builder setTodayCalendarEvents(int index, CalendarItem value) {
            RepeatedFieldBuilderV3<CalendarItem, CalendarItem.Builder, CalendarItemOrBuilder> builder = this.todayCalendarEventsBuilder_;
            if (builder == null) {
                Objects.requireNonNull(value);
                ensureTodayCalendarEventsIsMutable();
                this.todayCalendarEvents_.set(index, value);
                onChanged();
            } else {
                builder.setMessage(index, value);
            }
            return this;
        }

        /**
         * Nothing here bounds the count; negative values are stored as given.
         */
        public Builder setTodoCount(int value) {
            this.todoCount_ = value;
            onChanged();
            return this;
        }

        public Builder setTomorrowCalendarEvents(int index, CalendarItem value) {
            RepeatedFieldBuilderV3<CalendarItem, CalendarItem.Builder, CalendarItemOrBuilder> builder = this.tomorrowCalendarEventsBuilder_;
            if (builder == null) {
                Objects.requireNonNull(value);
                ensureTomorrowCalendarEventsIsMutable();
                this.tomorrowCalendarEvents_.set(index, value);
                onChanged();
            } else {
                builder.setMessage(index, value);
            }
            return this;
        }

        public Builder setTopicName(String value) {
            Objects.requireNonNull(value);
            this.topicName_ = value;
            onChanged();
            return this;
        }

        public Builder setTopicNameBytes(ByteString value) {
            Objects.requireNonNull(value);
            NativeRequestParam.checkByteStringIsUtf8(value);
            this.topicName_ = value;
            onChanged();
            return this;
        }

        /**
         * Stores only the enum's number, so both setters leave the field as a plain int.
         */
        public Builder setUserInfoType(UserInfoType value) {
            Objects.requireNonNull(value);
            this.userInfoType_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * Accepts any int, including numbers with no UserInfoType constant, so enum values this
         * code does not know survive a round trip unchanged.
         */
        public Builder setUserInfoTypeValue(int value) {
            this.userInfoType_ = value;
            onChanged();
            return this;
        }

        /**
         * Private, so a Builder cannot be created from outside this class.
         */
        private Builder() {
            maybeForceBuilderInitialization();
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Unlike buildPartial, this fails when required fields are missing.
         */
        @Override
        public NativeRequestParam build() {
            NativeRequestParam result = buildPartial();
            if (!result.isInitialized()) {
                // The partially built result is discarded, and the exception describes which
                // fields are uninitialized.
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }
        private MapField<String, String> extra_;

        @Override
        public NativeRequestParam buildPartial() {
            NativeRequestParam result = new NativeRequestParam(this);
            result.longitude_ = longitude_;
            result.latitude_ = latitude_;
            result.musicPlayer_ = musicPlayer_;
            result.activeMusicApp_ = activeMusicApp_;
            result.gameApps_ = gameApps_;
            if (alarmsBuilder_ == null) {
                // When no field builder is active, a set bit means the builder holds its own
                // mutable list. Wrapping it and clearing the bit hands the same list to the
                // result, so the next edit in this builder must make a fresh copy rather than
                // change the built message.
                if (((bitField0_ & 1) != 0)) {
                    alarms_ = Collections.unmodifiableList(alarms_);
                    bitField0_ = (bitField0_ & ~1);
                }
                result.alarms_ = alarms_;
            } else {
                result.alarms_ = alarmsBuilder_.build();
            }
            result.personalizationDisabled_ = personalizationDisabled_;
            // A nested field builder, once created, holds the current value, so it takes priority
            // over the plain field. A null plain field means the message field is unset.
            if (menstrualDataBuilder_ == null) {
                result.menstrualData_ = menstrualData_;
            } else {
                result.menstrualData_ = menstrualDataBuilder_.build();
            }
            if (appUsageHistoryBuilder_ == null) {
                result.appUsageHistory_ = appUsageHistory_;
            } else {
                result.appUsageHistory_ = appUsageHistoryBuilder_.build();
            }
            if (installedAppsBuilder_ == null) {
                if (((bitField0_ & 2) != 0)) {
                    installedApps_ = Collections.unmodifiableList(installedApps_);
                    bitField0_ = (bitField0_ & ~2);
                }
                result.installedApps_ = installedApps_;
            } else {
                result.installedApps_ = installedAppsBuilder_.build();
            }
            result.todoCount_ = todoCount_;
            if (todayCalendarEventsBuilder_ == null) {
                if (((bitField0_ & 4) != 0)) {
                    todayCalendarEvents_ = Collections.unmodifiableList(todayCalendarEvents_);
                    bitField0_ = (bitField0_ & ~4);
                }
                result.todayCalendarEvents_ = todayCalendarEvents_;
            } else {
                result.todayCalendarEvents_ = todayCalendarEventsBuilder_.build();
            }
            if (tomorrowCalendarEventsBuilder_ == null) {
                if (((bitField0_ & 8) != 0)) {
                    tomorrowCalendarEvents_ = Collections.unmodifiableList(tomorrowCalendarEvents_);
                    bitField0_ = (bitField0_ & ~8);
                }
                result.tomorrowCalendarEvents_ = tomorrowCalendarEvents_;
            } else {
                result.tomorrowCalendarEvents_ = tomorrowCalendarEventsBuilder_.build();
            }
            // The result takes the builder's map field object itself, not a copy of its entries.
            result.extra_ = internalGetExtra();
            result.extra_.makeImmutable();
            if (installedAppLastUseInfoBuilder_ == null) {
                if (((bitField0_ & 32) != 0)) {
                    installedAppLastUseInfo_ = Collections.unmodifiableList(installedAppLastUseInfo_);
                    bitField0_ = (bitField0_ & ~32);
                }
                result.installedAppLastUseInfo_ = installedAppLastUseInfo_;
            } else {
                result.installedAppLastUseInfo_ = installedAppLastUseInfoBuilder_.build();
            }
            result.topicName_ = topicName_;
            result.isFirstScreenWidget_ = isFirstScreenWidget_;
            result.currentTimestamp_ = currentTimestamp_;
            result.userInfoType_ = userInfoType_;
            result.isEventType_ = isEventType_;
            result.requestSource_ = requestSource_;
            if (isDebugModeBuilder_ == null) {
                result.isDebugMode_ = isDebugMode_;
            } else {
                result.isDebugMode_ = isDebugModeBuilder_.build();
            }
            result.privacyVersion_ = privacyVersion_;
            if (anniversaryDataBuilder_ == null) {
                if (((bitField0_ & 64) != 0)) {
                    anniversaryData_ = Collections.unmodifiableList(anniversaryData_);
                    bitField0_ = (bitField0_ & ~64);
                }
                result.anniversaryData_ = anniversaryData_;
            } else {
                result.anniversaryData_ = anniversaryDataBuilder_.build();
            }
            result.isAllMedicineOperated_ = isAllMedicineOperated_;
            result.isMedicineNew_ = isMedicineNew_;
            result.localLabelAddress_ = localLabelAddress_;
            result.isSupportFence_ = isSupportFence_;
            result.intentType_ = intentType_;
            result.mapApp_ = mapApp_;
            // Notifies the base builder that a message was built from it. This comes after all
            // fields are copied.
            onBuilt();
            return result;
        }

        /**
         * Overridden only to narrow the return type so calls can be chained on Builder.
         */
        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public NativeRequestParam getDefaultInstanceForType() {
            return NativeRequestParam.getDefaultInstance();
        }

        @Override
        public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        /**
         * Inserts a default-valued entry at index and returns its builder for editing in place.
         * Index follows the same 0..size rule as addAlarms.
         */
        public SoulmateAlarm.Builder addAlarmsBuilder(int index) {
            return getAlarmsFieldBuilder().addBuilder(index, SoulmateAlarm.getDefaultInstance());
        }

        public AnniversaryItem.Builder addAnniversaryDataBuilder(int index) {
            return getAnniversaryDataFieldBuilder().addBuilder(index, AnniversaryItem.getDefaultInstance());
        }

        public AppLastUseInfo.Builder addInstalledAppLastUseInfoBuilder(int index) {
            return getInstalledAppLastUseInfoFieldBuilder().addBuilder(index, AppLastUseInfo.getDefaultInstance());
        }

        public InstalledApp.Builder addInstalledAppsBuilder(int index) {
            return getInstalledAppsFieldBuilder().addBuilder(index, InstalledApp.getDefaultInstance());
        }

        public CalendarItem.Builder addTodayCalendarEventsBuilder(int index) {
            return getTodayCalendarEventsFieldBuilder().addBuilder(index, CalendarItem.getDefaultInstance());
        }

        public CalendarItem.Builder addTomorrowCalendarEventsBuilder(int index) {
            return getTomorrowCalendarEventsFieldBuilder().addBuilder(index, CalendarItem.getDefaultInstance());
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        /**
         * The returned builder is a separate instance, and changes to it do not affect this one.
         */
        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        /**
         * Resets every field to its proto3 default: zero, false, empty string, empty list, or null
         * for message fields. Nested message builders are dropped, while repeated field builders
         * are kept and emptied in place.
         */
        @Override
        public Builder clear() {
            super.clear();
            longitude_ = 0D;
            latitude_ = 0D;
            musicPlayer_ = "";
            activeMusicApp_ = "";
            gameApps_ = "";
            if (alarmsBuilder_ == null) {
                // The shared empty list cannot be modified, so the bit must be cleared with it.
                // Otherwise a later add would try to write into it.
                alarms_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~1);
            } else {
                alarmsBuilder_.clear();
            }
            personalizationDisabled_ = false;
            if (menstrualDataBuilder_ == null) {
                menstrualData_ = null;
            } else {
                menstrualData_ = null;
                menstrualDataBuilder_ = null;
            }
            if (appUsageHistoryBuilder_ == null) {
                appUsageHistory_ = null;
            } else {
                appUsageHistory_ = null;
                appUsageHistoryBuilder_ = null;
            }
            if (installedAppsBuilder_ == null) {
                installedApps_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~2);
            } else {
                installedAppsBuilder_.clear();
            }
            todoCount_ = 0;
            if (todayCalendarEventsBuilder_ == null) {
                todayCalendarEvents_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~4);
            } else {
                todayCalendarEventsBuilder_.clear();
            }
            if (tomorrowCalendarEventsBuilder_ == null) {
                tomorrowCalendarEvents_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~8);
            } else {
                tomorrowCalendarEventsBuilder_.clear();
            }
            internalGetMutableExtra().clear();
            if (installedAppLastUseInfoBuilder_ == null) {
                installedAppLastUseInfo_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~32);
            } else {
                installedAppLastUseInfoBuilder_.clear();
            }
            topicName_ = "";
            isFirstScreenWidget_ = false;
            currentTimestamp_ = 0L;
            userInfoType_ = 0;
            isEventType_ = false;
            requestSource_ = "";
            if (isDebugModeBuilder_ == null) {
                isDebugMode_ = null;
            } else {
                isDebugMode_ = null;
                isDebugModeBuilder_ = null;
            }
            privacyVersion_ = "";
            if (anniversaryDataBuilder_ == null) {
                anniversaryData_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~64);
            } else {
                anniversaryDataBuilder_.clear();
            }
            isAllMedicineOperated_ = "";
            isMedicineNew_ = false;
            localLabelAddress_ = "";
            isSupportFence_ = false;
            intentType_ = 0;
            mapApp_ = "";
            return this;
        }

        /**
         * The value is built immediately, so later edits to builderForValue are not seen.
         * onChanged is called only on the plain-field path.
         */
        public Builder setMenstrualData(MiHealthMenstrualData.Builder builderForValue) {
            if (menstrualDataBuilder_ == null) {
                menstrualData_ = builderForValue.build();
                onChanged();
            } else {
                menstrualDataBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * Like setMenstrualData, the value is snapshotted at call time.
         */
        public Builder setAppUsageHistory(AppUsageHistory.Builder builderForValue) {
            if (appUsageHistoryBuilder_ == null) {
                appUsageHistory_ = builderForValue.build();
                onChanged();
            } else {
                appUsageHistoryBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * Like setMenstrualData, the value is snapshotted at call time.
         */
        public Builder setIsDebugMode(BoolValue.Builder builderForValue) {
            if (isDebugModeBuilder_ == null) {
                isDebugMode_ = builderForValue.build();
                onChanged();
            } else {
                isDebugModeBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * Null is rejected here only when no field builder is active. Index must be in 0..size.
         * For example, with 2 alarms, index 2 appends and index 3 throws
         * IndexOutOfBoundsException.
         */
        public Builder addAlarms(int index, SoulmateAlarm value) {
            if (alarmsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAlarmsIsMutable();
                alarms_.add(index, value);
                onChanged();
            } else {
                alarmsBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * Same rules as addAlarms: null is rejected on the plain-list path and index runs from 0
         * to size inclusive.
         */
        public Builder addAnniversaryData(int index, AnniversaryItem value) {
            if (anniversaryDataBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAnniversaryDataIsMutable();
                anniversaryData_.add(index, value);
                onChanged();
            } else {
                anniversaryDataBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * Same rules as addAlarms: null is rejected on the plain-list path and index runs from 0
         * to size inclusive.
         */
        public Builder addInstalledAppLastUseInfo(int index, AppLastUseInfo value) {
            if (installedAppLastUseInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureInstalledAppLastUseInfoIsMutable();
                installedAppLastUseInfo_.add(index, value);
                onChanged();
            } else {
                installedAppLastUseInfoBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * Same rules as addAlarms: null is rejected on the plain-list path and index runs from 0
         * to size inclusive.
         */
        public Builder addInstalledApps(int index, InstalledApp value) {
            if (installedAppsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureInstalledAppsIsMutable();
                installedApps_.add(index, value);
                onChanged();
            } else {
                installedAppsBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * Same rules as addAlarms: null is rejected on the plain-list path and index runs from 0
         * to size inclusive.
         */
        public Builder addTodayCalendarEvents(int index, CalendarItem value) {
            if (todayCalendarEventsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTodayCalendarEventsIsMutable();
                todayCalendarEvents_.add(index, value);
                onChanged();
            } else {
                todayCalendarEventsBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * Same rules as addAlarms: null is rejected on the plain-list path and index runs from 0
         * to size inclusive.
         */
        public Builder addTomorrowCalendarEvents(int index, CalendarItem value) {
            if (tomorrowCalendarEventsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTomorrowCalendarEventsIsMutable();
                tomorrowCalendarEvents_.add(index, value);
                onChanged();
            } else {
                tomorrowCalendarEventsBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * A message of this exact type takes the typed merge path. Any other message falls back to
         * the reflective merge in the superclass.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof NativeRequestParam) {
                return mergeFrom((NativeRequestParam) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Replaces an existing entry, so index must be below the current size. With 2 alarms,
         * index 1 works and index 2 throws. A null builderForValue throws NullPointerException at
         * build().
         */
        public Builder setAlarms(int index, SoulmateAlarm.Builder builderForValue) {
            if (alarmsBuilder_ == null) {
                ensureAlarmsIsMutable();
                // The value is built once at this point, so later edits to builderForValue do not
                // reach this message.
                alarms_.set(index, builderForValue.build());
                onChanged();
            } else {
                alarmsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder setAnniversaryData(
                int index, AnniversaryItem.Builder builderForValue) {
            if (anniversaryDataBuilder_ == null) {
                ensureAnniversaryDataIsMutable();
                // The element is built at call time, so later edits to builderForValue do not
                // reach this list. index must be between 0 and size() - 1, or an
                // IndexOutOfBoundsException is thrown.
                anniversaryData_.set(index, builderForValue.build());
                onChanged();
            } else {
                anniversaryDataBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder setInstalledAppLastUseInfo(
                int index, AppLastUseInfo.Builder builderForValue) {
            if (installedAppLastUseInfoBuilder_ == null) {
                ensureInstalledAppLastUseInfoIsMutable();
                installedAppLastUseInfo_.set(index, builderForValue.build());
                onChanged();
            } else {
                installedAppLastUseInfoBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder setInstalledApps(
                int index, InstalledApp.Builder builderForValue) {
            if (installedAppsBuilder_ == null) {
                ensureInstalledAppsIsMutable();
                installedApps_.set(index, builderForValue.build());
                onChanged();
            } else {
                installedAppsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder setTodayCalendarEvents(
                int index, CalendarItem.Builder builderForValue) {
            if (todayCalendarEventsBuilder_ == null) {
                ensureTodayCalendarEventsIsMutable();
                todayCalendarEvents_.set(index, builderForValue.build());
                onChanged();
            } else {
                todayCalendarEventsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder setTomorrowCalendarEvents(
                int index, CalendarItem.Builder builderForValue) {
            if (tomorrowCalendarEventsBuilder_ == null) {
                ensureTomorrowCalendarEventsIsMutable();
                tomorrowCalendarEvents_.set(index, builderForValue.build());
                onChanged();
            } else {
                tomorrowCalendarEventsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        // Copies every non-default field of the given message into this builder; repeated fields are appended.
        public Builder mergeFrom(NativeRequestParam other) {
            // Merging the default instance changes nothing, so the whole walk and the final
            // onChanged are skipped.
            if (other == NativeRequestParam.getDefaultInstance()) {
                return this;
            }
            // Only non-default scalars are copied, so a merge can never reset a field to zero,
            // false or empty. -0.0 compares equal to 0D and is skipped, while NaN is not equal and
            // is copied.
            if (other.getLongitude() != 0D) {
                setLongitude(other.getLongitude());
            }
            if (other.getLatitude() != 0D) {
                setLatitude(other.getLatitude());
            }
            // The stored value is copied as is rather than re-read through the getter, so the two
            // messages share the same object. An empty string in other leaves this field
            // untouched.
            if (!other.getMusicPlayer().isEmpty()) {
                musicPlayer_ = other.musicPlayer_;
                onChanged();
            }
            if (!other.getActiveMusicApp().isEmpty()) {
                activeMusicApp_ = other.activeMusicApp_;
                onChanged();
            }
            if (!other.getGameApps().isEmpty()) {
                gameApps_ = other.gameApps_;
                onChanged();
            }

            // At any time the items live in either alarms_ or alarmsBuilder_, never both, so every
            // repeated field checks which one is active before touching it. The same rule holds
            // for the other five lists.
            if (alarmsBuilder_ == null) {
                if (!other.alarms_.isEmpty()) {
                    if (alarms_.isEmpty()) {
                        alarms_ = other.alarms_;
                        // Adopting the other message's list avoids a copy while this list is still
                        // empty. Clearing bit 0x1 marks the list as not owned by this builder, so
                        // the next ensureAlarmsIsMutable copies it before any write and the other
                        // message is never changed.
                        bitField0_ = ( bitField0_ & ~0x00000001 );
                    } else {
                        ensureAlarmsIsMutable();
                        alarms_.addAll(other.alarms_);
                    }
                    onChanged();
                }
            } else {
                if (!other.alarms_.isEmpty()) {
                    if (alarmsBuilder_.isEmpty()) {
                        // An empty field builder holds nothing worth keeping, so it is disposed
                        // and dropped, and the other list is adopted directly. Appending into it
                        // would copy every element.
                        alarmsBuilder_.dispose();
                        alarmsBuilder_ = null;
                        alarms_ = other.alarms_;
                        bitField0_ = ( bitField0_ & ~0x00000001 );
                        // The field builder is recreated only when alwaysUseFieldBuilders is set;
                        // otherwise the list stays the single owner of the items until a field
                        // builder is asked for.
                        alarmsBuilder_ =
                                NativeRequestParam.alwaysUseFieldBuilders ?
                                        getAlarmsFieldBuilder() : null;
                    } else {
                        // No onChanged here because the field builder notifies the parent itself
                        // when messages are added.
                        alarmsBuilder_.addAllMessages(other.alarms_);
                    }
                }
            }
            // A false value in other is indistinguishable from unset, so it never clears a true
            // value already in this builder.
            if (other.getPersonalizationDisabled() != false) {
                setPersonalizationDisabled(other.getPersonalizationDisabled());
            }
            // Message fields are merged field by field into the existing value rather than
            // replaced, and only when the other message has them set.
            if (other.hasMenstrualData()) {
                mergeMenstrualData(other.getMenstrualData());
            }
            if (other.hasAppUsageHistory()) {
                mergeAppUsageHistory(other.getAppUsageHistory());
            }
            if (installedAppsBuilder_ == null) {
                if (!other.installedApps_.isEmpty()) {
                    if (installedApps_.isEmpty()) {
                        installedApps_ = other.installedApps_;
                        // Same sharing rule as alarms; bit 0x2 tracks whether installedApps_ is
                        // owned.
                        bitField0_ = ( bitField0_ & ~0x00000002 );
                    } else {
                        ensureInstalledAppsIsMutable();
                        installedApps_.addAll(other.installedApps_);
                    }
                    onChanged();
                }
            } else {
                if (!other.installedApps_.isEmpty()) {
                    if (installedAppsBuilder_.isEmpty()) {
                        installedAppsBuilder_.dispose();
                        installedAppsBuilder_ = null;
                        installedApps_ = other.installedApps_;
                        bitField0_ = ( bitField0_ & ~0x00000002 );
                        installedAppsBuilder_ =
                                NativeRequestParam.alwaysUseFieldBuilders ?
                                        getInstalledAppsFieldBuilder() : null;
                    } else {
                        installedAppsBuilder_.addAllMessages(other.installedApps_);
                    }
                }
            }
            if (other.getTodoCount() != 0) {
                setTodoCount(other.getTodoCount());
            }
            if (todayCalendarEventsBuilder_ == null) {
                if (!other.todayCalendarEvents_.isEmpty()) {
                    if (todayCalendarEvents_.isEmpty()) {
                        todayCalendarEvents_ = other.todayCalendarEvents_;
                        // Same sharing rule as alarms; bit 0x4 tracks whether todayCalendarEvents_
                        // is owned.
                        bitField0_ = ( bitField0_ & ~0x00000004 );
                    } else {
                        ensureTodayCalendarEventsIsMutable();
                        todayCalendarEvents_.addAll(other.todayCalendarEvents_);
                    }
                    onChanged();
                }
            } else {
                if (!other.todayCalendarEvents_.isEmpty()) {
                    if (todayCalendarEventsBuilder_.isEmpty()) {
                        todayCalendarEventsBuilder_.dispose();
                        todayCalendarEventsBuilder_ = null;
                        todayCalendarEvents_ = other.todayCalendarEvents_;
                        bitField0_ = ( bitField0_ & ~0x00000004 );
                        todayCalendarEventsBuilder_ =
                                NativeRequestParam.alwaysUseFieldBuilders ?
                                        getTodayCalendarEventsFieldBuilder() : null;
                    } else {
                        todayCalendarEventsBuilder_.addAllMessages(other.todayCalendarEvents_);
                    }
                }
            }
            if (tomorrowCalendarEventsBuilder_ == null) {
                if (!other.tomorrowCalendarEvents_.isEmpty()) {
                    if (tomorrowCalendarEvents_.isEmpty()) {
                        tomorrowCalendarEvents_ = other.tomorrowCalendarEvents_;
                        // Same sharing rule as alarms; bit 0x8 tracks whether
                        // tomorrowCalendarEvents_ is owned.
                        bitField0_ = ( bitField0_ & ~0x00000008 );
                    } else {
                        ensureTomorrowCalendarEventsIsMutable();
                        tomorrowCalendarEvents_.addAll(other.tomorrowCalendarEvents_);
                    }
                    onChanged();
                }
            } else {
                if (!other.tomorrowCalendarEvents_.isEmpty()) {
                    if (tomorrowCalendarEventsBuilder_.isEmpty()) {
                        tomorrowCalendarEventsBuilder_.dispose();
                        tomorrowCalendarEventsBuilder_ = null;
                        tomorrowCalendarEvents_ = other.tomorrowCalendarEvents_;
                        bitField0_ = ( bitField0_ & ~0x00000008 );
                        tomorrowCalendarEventsBuilder_ =
                                NativeRequestParam.alwaysUseFieldBuilders ?
                                        getTomorrowCalendarEventsFieldBuilder() : null;
                    } else {
                        tomorrowCalendarEventsBuilder_.addAllMessages(other.tomorrowCalendarEvents_);
                    }
                }
            }
            // Map entries are merged on every call; an entry whose key is already present takes
            // the other message's value.
            internalGetMutableExtra().mergeFrom(other.internalGetExtra());
            if (installedAppLastUseInfoBuilder_ == null) {
                if (!other.installedAppLastUseInfo_.isEmpty()) {
                    if (installedAppLastUseInfo_.isEmpty()) {
                        installedAppLastUseInfo_ = other.installedAppLastUseInfo_;
                        // Same sharing rule as alarms; bit 0x20 tracks whether
                        // installedAppLastUseInfo_ is owned.
                        bitField0_ = ( bitField0_ & ~0x00000020 );
                    } else {
                        ensureInstalledAppLastUseInfoIsMutable();
                        installedAppLastUseInfo_.addAll(other.installedAppLastUseInfo_);
                    }
                    onChanged();
                }
            } else {
                if (!other.installedAppLastUseInfo_.isEmpty()) {
                    if (installedAppLastUseInfoBuilder_.isEmpty()) {
                        installedAppLastUseInfoBuilder_.dispose();
                        installedAppLastUseInfoBuilder_ = null;
                        installedAppLastUseInfo_ = other.installedAppLastUseInfo_;
                        bitField0_ = ( bitField0_ & ~0x00000020 );
                        installedAppLastUseInfoBuilder_ =
                                NativeRequestParam.alwaysUseFieldBuilders ?
                                        getInstalledAppLastUseInfoFieldBuilder() : null;
                    } else {
                        installedAppLastUseInfoBuilder_.addAllMessages(other.installedAppLastUseInfo_);
                    }
                }
            }
            if (!other.getTopicName().isEmpty()) {
                topicName_ = other.topicName_;
                onChanged();
            }
            if (other.getIsFirstScreenWidget() != false) {
                setIsFirstScreenWidget(other.getIsFirstScreenWidget());
            }
            if (other.getCurrentTimestamp() != 0L) {
                setCurrentTimestamp(other.getCurrentTimestamp());
            }
            // The raw int is compared and copied, so an enum number this code does not recognise
            // still carries over instead of being dropped.
            if (other.userInfoType_ != 0) {
                setUserInfoTypeValue(other.getUserInfoTypeValue());
            }
            if (other.getIsEventType() != false) {
                setIsEventType(other.getIsEventType());
            }
            if (!other.getRequestSource().isEmpty()) {
                requestSource_ = other.requestSource_;
                onChanged();
            }
            if (other.hasIsDebugMode()) {
                mergeIsDebugMode(other.getIsDebugMode());
            }
            if (!other.getPrivacyVersion().isEmpty()) {
                privacyVersion_ = other.privacyVersion_;
                onChanged();
            }
            if (anniversaryDataBuilder_ == null) {
                if (!other.anniversaryData_.isEmpty()) {
                    if (anniversaryData_.isEmpty()) {
                        anniversaryData_ = other.anniversaryData_;
                        // Same sharing rule as alarms; bit 0x40 tracks whether anniversaryData_ is
                        // owned.
                        bitField0_ = ( bitField0_ & ~0x00000040 );
                    } else {
                        ensureAnniversaryDataIsMutable();
                        anniversaryData_.addAll(other.anniversaryData_);
                    }
                    onChanged();
                }
            } else {
                if (!other.anniversaryData_.isEmpty()) {
                    if (anniversaryDataBuilder_.isEmpty()) {
                        anniversaryDataBuilder_.dispose();
                        anniversaryDataBuilder_ = null;
                        anniversaryData_ = other.anniversaryData_;
                        bitField0_ = ( bitField0_ & ~0x00000040 );
                        anniversaryDataBuilder_ =
                                NativeRequestParam.alwaysUseFieldBuilders ?
                                        getAnniversaryDataFieldBuilder() : null;
                    } else {
                        anniversaryDataBuilder_.addAllMessages(other.anniversaryData_);
                    }
                }
            }
            if (!other.getIsAllMedicineOperated().isEmpty()) {
                isAllMedicineOperated_ = other.isAllMedicineOperated_;
                onChanged();
            }
            if (other.getIsMedicineNew() != false) {
                setIsMedicineNew(other.getIsMedicineNew());
            }
            if (!other.getLocalLabelAddress().isEmpty()) {
                localLabelAddress_ = other.localLabelAddress_;
                onChanged();
            }
            if (other.getIsSupportFence() != false) {
                setIsSupportFence(other.getIsSupportFence());
            }
            if (other.getIntentType() != 0) {
                setIntentType(other.getIntentType());
            }
            if (!other.getMapApp().isEmpty()) {
                mapApp_ = other.mapApp_;
                onChanged();
            }
            // Unknown fields are appended last. onChanged runs even when no field differed,
            // because the unknown fields may have changed.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        public Builder addAlarms(SoulmateAlarm.Builder builderForValue) {
            if (alarmsBuilder_ == null) {
                ensureAlarmsIsMutable();
                alarms_.add(builderForValue.build());
                onChanged();
            } else {
                alarmsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addAnniversaryData(AnniversaryItem.Builder builderForValue) {
            if (anniversaryDataBuilder_ == null) {
                ensureAnniversaryDataIsMutable();
                anniversaryData_.add(builderForValue.build());
                onChanged();
            } else {
                anniversaryDataBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addInstalledAppLastUseInfo(AppLastUseInfo.Builder builderForValue) {
            if (installedAppLastUseInfoBuilder_ == null) {
                ensureInstalledAppLastUseInfoIsMutable();
                installedAppLastUseInfo_.add(builderForValue.build());
                onChanged();
            } else {
                installedAppLastUseInfoBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addInstalledApps(InstalledApp.Builder builderForValue) {
            if (installedAppsBuilder_ == null) {
                ensureInstalledAppsIsMutable();
                installedApps_.add(builderForValue.build());
                onChanged();
            } else {
                installedAppsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addTodayCalendarEvents(CalendarItem.Builder builderForValue) {
            if (todayCalendarEventsBuilder_ == null) {
                ensureTodayCalendarEventsIsMutable();
                todayCalendarEvents_.add(builderForValue.build());
                onChanged();
            } else {
                todayCalendarEventsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addTomorrowCalendarEvents(CalendarItem.Builder builderForValue) {
            if (tomorrowCalendarEventsBuilder_ == null) {
                ensureTomorrowCalendarEventsIsMutable();
                tomorrowCalendarEvents_.add(builderForValue.build());
                onChanged();
            } else {
                tomorrowCalendarEventsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addAlarms(
                int index, SoulmateAlarm.Builder builderForValue) {
            if (alarmsBuilder_ == null) {
                ensureAlarmsIsMutable();
                // index may equal size(), which appends; elements from index onwards shift right
                // by one. For example, adding at 1 into [a, b] gives [a, new, b].
                alarms_.add(index, builderForValue.build());
                onChanged();
            } else {
                alarmsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAnniversaryData(
                int index, AnniversaryItem.Builder builderForValue) {
            if (anniversaryDataBuilder_ == null) {
                ensureAnniversaryDataIsMutable();
                anniversaryData_.add(index, builderForValue.build());
                onChanged();
            } else {
                anniversaryDataBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addInstalledAppLastUseInfo(
                int index, AppLastUseInfo.Builder builderForValue) {
            if (installedAppLastUseInfoBuilder_ == null) {
                ensureInstalledAppLastUseInfoIsMutable();
                installedAppLastUseInfo_.add(index, builderForValue.build());
                onChanged();
            } else {
                installedAppLastUseInfoBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addInstalledApps(
                int index, InstalledApp.Builder builderForValue) {
            if (installedAppsBuilder_ == null) {
                ensureInstalledAppsIsMutable();
                installedApps_.add(index, builderForValue.build());
                onChanged();
            } else {
                installedAppsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addTodayCalendarEvents(
                int index, CalendarItem.Builder builderForValue) {
            if (todayCalendarEventsBuilder_ == null) {
                ensureTodayCalendarEventsIsMutable();
                todayCalendarEvents_.add(index, builderForValue.build());
                onChanged();
            } else {
                todayCalendarEventsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addTomorrowCalendarEvents(
                int index, CalendarItem.Builder builderForValue) {
            if (tomorrowCalendarEventsBuilder_ == null) {
                ensureTomorrowCalendarEventsIsMutable();
                tomorrowCalendarEvents_.add(index, builderForValue.build());
                onChanged();
            } else {
                tomorrowCalendarEventsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        private Builder(
                GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            // Creates the field builders at once when alwaysUseFieldBuilders is set, so that every
            // list runs in field builder mode from the start.
            maybeForceBuilderInitialization();
        }

    public static final Descriptors.Descriptor
      getDescriptor() {
      return SoulmateCommonApiParams.internal_static_NativeRequestParam_descriptor;
    }

    @java.lang.Override
    public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
                             com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      NativeRequestParam parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Fields decoded before the failure are still merged by the finally block, so the builder
        // keeps partial data even though the error is rethrown.
        parsedMessage = (NativeRequestParam) e.getUnfinishedMessage();
        // IO failures are rethrown as IOException and not as InvalidProtocolBufferException.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // Always true: no field here is checked as required, so build() never fails for missing
      // values.
      return true;
    }

    public SoulmateAlarm.Builder getAlarmsBuilder(
        int index) {
      // The index must be below the current alarm count; the returned builder edits that element
      // in place.
      return getAlarmsFieldBuilder().getBuilder(index);
    }

    public AnniversaryItem.Builder getAnniversaryDataBuilder(int index) {
      return getAnniversaryDataFieldBuilder().getBuilder(index);
    }

    public AppLastUseInfo.Builder getInstalledAppLastUseInfoBuilder(int index) {
      return getInstalledAppLastUseInfoFieldBuilder().getBuilder(index);
    }

    public InstalledApp.Builder getInstalledAppsBuilder(int index) {
      return getInstalledAppsFieldBuilder().getBuilder(index);
    }

    @Override
    @Deprecated
    public Map<String, String> getExtra() {
      // Same map as getExtraMap; kept only for older callers.
      return getExtraMap();
    }

    @Override
    public Map<String, String> getExtraMap() {
      return internalGetExtra().getMap();
    }

    @Deprecated
    public Map<String, String> getMutableExtra() {
      // Edits to the returned map go straight into this builder's extra entries.
      return internalGetMutableExtra().getMutableMap();
    }

    @Override
    public long getCurrentTimestamp() {
      return currentTimestamp_;
    }

    public CalendarItem.Builder getTodayCalendarEventsBuilder(int index) {
      return getTodayCalendarEventsFieldBuilder().getBuilder(index);
    }

    @Override
    public int getTodoCount() {
      return todoCount_;
    }

    public CalendarItem.Builder getTomorrowCalendarEventsBuilder(int index) {
      return getTomorrowCalendarEventsFieldBuilder().getBuilder(index);
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return SoulmateCommonApiParams.internal_static_NativeRequestParam_descriptor;
    }

    @Override
    public boolean hasAppUsageHistory() {
      // Presence for message fields is a non-null builder or value; the scalar fields have no
      // has-method and read as 0 or false when unset.
      return appUsageHistoryBuilder_ != null || appUsageHistory_ != null;
    }

    @Override
    public boolean hasIsDebugMode() {
      return isDebugModeBuilder_ != null || isDebugMode_ != null;
    }

    @Override
    public boolean hasMenstrualData() {
      return menstrualDataBuilder_ != null || menstrualData_ != null;
    }

    public List<SoulmateAlarm.Builder> getAlarmsBuilderList() {
      // The list is a view over this builder's alarms, so changes made through its elements are
      // kept on build.
      return this.getAlarmsFieldBuilder().getBuilderList();
    }
    public List<AnniversaryItem.Builder> 
        getAnniversaryDataBuilderList() {
      return getAnniversaryDataFieldBuilder().getBuilderList();
    }
    @Override
    public int getExtraCount() {
      // Counts the current entries; each key appears once, so a repeated key counts once.
      return internalGetExtra().getMap().size();
    }
    public List<AppLastUseInfo.Builder> 
        getInstalledAppLastUseInfoBuilderList() {
      return getInstalledAppLastUseInfoFieldBuilder().getBuilderList();
    }
    public List<InstalledApp.Builder> 
        getInstalledAppsBuilderList() {
      return getInstalledAppsFieldBuilder().getBuilderList();
    }
    @Override
    public int getIntentType() {
      return intentType_;
    }
    @java.lang.Override
    public boolean getIsEventType() {
      return isEventType_;
    }
    @java.lang.Override
    public boolean getIsFirstScreenWidget() {
      return isFirstScreenWidget_;
    }
    @java.lang.Override
    public boolean getIsMedicineNew() {
      return isMedicineNew_;
    }
    @java.lang.Override
    public boolean getIsSupportFence() {
      return isSupportFence_;
    }
    @java.lang.Override
    public double getLatitude() {
      return latitude_;
    }
    @java.lang.Override
    public double getLongitude() {
      return longitude_;
    }
    @Override
    public boolean getPersonalizationDisabled() {
      return personalizationDisabled_;
    }
    public List<CalendarItem.Builder> 
        getTodayCalendarEventsBuilderList() {
      return getTodayCalendarEventsFieldBuilder().getBuilderList();
    }
    public List<CalendarItem.Builder> 
        getTomorrowCalendarEventsBuilderList() {
      return getTomorrowCalendarEventsFieldBuilder().getBuilderList();
    }
    @Override
    public int getUserInfoTypeValue() {
      return userInfoType_;
    }

    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getAlarmsFieldBuilder();
        getInstalledAppsFieldBuilder();
        getTodayCalendarEventsFieldBuilder();
        getTomorrowCalendarEventsFieldBuilder();
        getInstalledAppLastUseInfoFieldBuilder();
        getAnniversaryDataFieldBuilder();
      }
    }
    private void ensureAlarmsIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        alarms_ = new java.util.ArrayList<com.xiaomi.ai.recommender.framework.soulmate.common.api.SoulmateAlarm>(alarms_);
        bitField0_ |= 0x00000001;
       }
    }
    /**
     * <code>repeated .SoulmateAlarm alarms = 6;</code>
     */
    public Builder addAlarms(com.xiaomi.ai.recommender.framework.soulmate.common.api.SoulmateAlarm value) {
      if (alarmsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureAlarmsIsMutable();
        alarms_.add(value);
        onChanged();
      } else {
        alarmsBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .SoulmateAlarm alarms = 6;</code>
     */
    public com.xiaomi.ai.recommender.framework.soulmate.common.api.SoulmateAlarm.Builder addAlarmsBuilder() {
      return getAlarmsFieldBuilder().addBuilder(
          com.xiaomi.ai.recommender.framework.soulmate.common.api.SoulmateAlarm.getDefaultInstance());
    }
    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.xiaomi.ai.recommender.framework.soulmate.common.api.SoulmateAlarm, com.xiaomi.ai.recommender.framework.soulmate.common.api.SoulmateAlarm.Builder, com.xiaomi.ai.recommender.framework.soulmate.common.api.SoulmateAlarmOrBuilder> 
        getAlarmsFieldBuilder() {
      if (alarmsBuilder_ == null) {
        alarmsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            com.xiaomi.ai.recommender.framework.soulmate.common.api.SoulmateAlarm, com.xiaomi.ai.recommender.framework.soulmate.common.api.SoulmateAlarm.Builder, com.xiaomi.ai.recommender.framework.soulmate.common.api.SoulmateAlarmOrBuilder>(
                alarms_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        alarms_ = null;
      }
      return alarmsBuilder_;
    }
    /**
     * <code>.MiHealthMenstrualData menstrualData = 8;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.xiaomi.ai.recommender.framework.soulmate.common.api.MiHealthMenstrualData, com.xiaomi.ai.recommender.framework.soulmate.common.api.MiHealthMenstrualData.Builder, com.xiaomi.ai.recommender.framework.soulmate.common.api.MiHealthMenstrualDataOrBuilder> 
        getMenstrualDataFieldBuilder() {
      if (menstrualDataBuilder_ == null) {
        menstrualDataBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.xiaomi.ai.recommender.framework.soulmate.common.api.MiHealthMenstrualData, com.xiaomi.ai.recommender.framework.soulmate.common.api.MiHealthMenstrualData.Builder, com.xiaomi.ai.recommender.framework.soulmate.common.api.MiHealthMenstrualDataOrBuilder>(
                getMenstrualData(),
                getParentForChildren(),
                isClean());
        menstrualData_ = null;
      }
      return menstrualDataBuilder_;
    }
    /**
     * <code>.AppUsageHistory appUsageHistory = 9;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.xiaomi.ai.recommender.framework.soulmate.common.api.AppUsageHistory, com.xiaomi.ai.recommender.framework.soulmate.common.api.AppUsageHistory.Builder, com.xiaomi.ai.recommender.framework.soulmate.common.api.AppUsageHistoryOrBuilder> 
        getAppUsageHistoryFieldBuilder() {
      if (appUsageHistoryBuilder_ == null) {
        appUsageHistoryBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.xiaomi.ai.recommender.framework.soulmate.common.api.AppUsageHistory, com.xiaomi.ai.recommender.framework.soulmate.common.api.AppUsageHistory.Builder, com.xiaomi.ai.recommender.framework.soulmate.common.api.AppUsageHistoryOrBuilder>(
                getAppUsageHistory(),
                getParentForChildren(),
                isClean());
        appUsageHistory_ = null;
      }
      return appUsageHistoryBuilder_;
    }
    private void ensureInstalledAppsIsMutable() {
      if (!((bitField0_ & 0x00000002) != 0)) {
        installedApps_ = new java.util.ArrayList<com.xiaomi.ai.recommender.framework.soulmate.common.api.InstalledApp>(installedApps_);
        bitField0_ |= 0x00000002;
       }
    }
    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.xiaomi.ai.recommender.framework.soulmate.common.api.InstalledApp, com.xiaomi.ai.recommender.framework.soulmate.common.api.InstalledApp.Builder, com.xiaomi.ai.recommender.framework.soulmate.common.api.InstalledAppOrBuilder> 
        getInstalledAppsFieldBuilder() {
      if (installedAppsBuilder_ == null) {
        installedAppsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            com.xiaomi.ai.recommender.framework.soulmate.common.api.InstalledApp, com.xiaomi.ai.recommender.framework.soulmate.common.api.InstalledApp.Builder, com.xiaomi.ai.recommender.framework.soulmate.common.api.InstalledAppOrBuilder>(
                installedApps_,
                ((bitField0_ & 0x00000002) != 0),
                getParentForChildren(),
                isClean());
        installedApps_ = null;
      }
      return installedAppsBuilder_;
    }
    private void ensureTodayCalendarEventsIsMutable() {
      if (!((bitField0_ & 0x00000004) != 0)) {
        todayCalendarEvents_ = new java.util.ArrayList<com.xiaomi.ai.recommender.framework.soulmate.common.api.CalendarItem>(todayCalendarEvents_);
        bitField0_ |= 0x00000004;
       }
    }
    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.xiaomi.ai.recommender.framework.soulmate.common.api.CalendarItem, com.xiaomi.ai.recommender.framework.soulmate.common.api.CalendarItem.Builder, com.xiaomi.ai.recommender.framework.soulmate.common.api.CalendarItemOrBuilder> 
        getTodayCalendarEventsFieldBuilder() {
      if (todayCalendarEventsBuilder_ == null) {
        todayCalendarEventsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            com.xiaomi.ai.recommender.framework.soulmate.common.api.CalendarItem, com.xiaomi.ai.recommender.framework.soulmate.common.api.CalendarItem.Builder, com.xiaomi.ai.recommender.framework.soulmate.common.api.CalendarItemOrBuilder>(
                todayCalendarEvents_,
                ((bitField0_ & 0x00000004) != 0),
                getParentForChildren(),
                isClean());
        todayCalendarEvents_ = null;
      }
      return todayCalendarEventsBuilder_;
    }
    private void ensureTomorrowCalendarEventsIsMutable() {
      if (!((bitField0_ & 0x00000008) != 0)) {
        tomorrowCalendarEvents_ = new java.util.ArrayList<com.xiaomi.ai.recommender.framework.soulmate.common.api.CalendarItem>(tomorrowCalendarEvents_);
        bitField0_ |= 0x00000008;
       }
    }
    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.xiaomi.ai.recommender.framework.soulmate.common.api.CalendarItem, com.xiaomi.ai.recommender.framework.soulmate.common.api.CalendarItem.Builder, com.xiaomi.ai.recommender.framework.soulmate.common.api.CalendarItemOrBuilder> 
        getTomorrowCalendarEventsFieldBuilder() {
      if (tomorrowCalendarEventsBuilder_ == null) {
        tomorrowCalendarEventsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            com.xiaomi.ai.recommender.framework.soulmate.common.api.CalendarItem, com.xiaomi.ai.recommender.framework.soulmate.common.api.CalendarItem.Builder, com.xiaomi.ai.recommender.framework.soulmate.common.api.CalendarItemOrBuilder>(
                tomorrowCalendarEvents_,
                ((bitField0_ & 0x00000008) != 0),
                getParentForChildren(),
                isClean());
        tomorrowCalendarEvents_ = null;
      }
      return tomorrowCalendarEventsBuilder_;
    }
    private com.google.protobuf.MapField<java.lang.String, java.lang.String>
    internalGetExtra() {
      if (extra_ == null) {
        return com.google.protobuf.MapField.emptyMapField(
            ExtraDefaultEntryHolder.defaultEntry);
      }
      return extra_;
    }
    private com.google.protobuf.MapField<java.lang.String, java.lang.String>
    internalGetMutableExtra() {
      onChanged();;
      if (extra_ == null) {
        extra_ = com.google.protobuf.MapField.newMapField(
            ExtraDefaultEntryHolder.defaultEntry);
      }
      if (!extra_.isMutable()) {
        extra_ = extra_.copy();
      }
      return extra_;
    }
    private void ensureInstalledAppLastUseInfoIsMutable() {
      if (!((bitField0_ & 0x00000020) != 0)) {
        installedAppLastUseInfo_ = new java.util.ArrayList<com.xiaomi.ai.recommender.framework.soulmate.common.api.AppLastUseInfo>(installedAppLastUseInfo_);
        bitField0_ |= 0x00000020;
       }
    }
    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.xiaomi.ai.recommender.framework.soulmate.common.api.AppLastUseInfo, com.xiaomi.ai.recommender.framework.soulmate.common.api.AppLastUseInfo.Builder, com.xiaomi.ai.recommender.framework.soulmate.common.api.AppLastUseInfoOrBuilder> 
        getInstalledAppLastUseInfoFieldBuilder() {
      if (installedAppLastUseInfoBuilder_ == null) {
        installedAppLastUseInfoBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            com.xiaomi.ai.recommender.framework.soulmate.common.api.AppLastUseInfo, com.xiaomi.ai.recommender.framework.soulmate.common.api.AppLastUseInfo.Builder, com.xiaomi.ai.recommender.framework.soulmate.common.api.AppLastUseInfoOrBuilder>(
                installedAppLastUseInfo_,
                ((bitField0_ & 0x00000020) != 0),
                getParentForChildren(),
                isClean());
        installedAppLastUseInfo_ = null;
      }
      return installedAppLastUseInfoBuilder_;
    }
    /**
     * <code>.google.protobuf.BoolValue is_debug_mode = 22;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.google.protobuf.BoolValue, com.google.protobuf.BoolValue.Builder, com.google.protobuf.BoolValueOrBuilder> 
        getIsDebugModeFieldBuilder() {
      if (isDebugModeBuilder_ == null) {
        isDebugModeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.google.protobuf.BoolValue, com.google.protobuf.BoolValue.Builder, com.google.protobuf.BoolValueOrBuilder>(
                getIsDebugMode(),
                getParentForChildren(),
                isClean());
        isDebugMode_ = null;
      }
      return isDebugModeBuilder_;
    }
    private void ensureAnniversaryDataIsMutable() {
      if (!((bitField0_ & 0x00000040) != 0)) {
        anniversaryData_ = new java.util.ArrayList<com.xiaomi.ai.recommender.framework.soulmate.common.api.AnniversaryItem>(anniversaryData_);
        bitField0_ |= 0x00000040;
       }
    }
    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.xiaomi.ai.recommender.framework.soulmate.common.api.AnniversaryItem, com.xiaomi.ai.recommender.framework.soulmate.common.api.AnniversaryItem.Builder, com.xiaomi.ai.recommender.framework.soulmate.common.api.AnniversaryItemOrBuilder> 
        getAnniversaryDataFieldBuilder() {
      if (anniversaryDataBuilder_ == null) {
        anniversaryDataBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            com.xiaomi.ai.recommender.framework.soulmate.common.api.AnniversaryItem, com.xiaomi.ai.recommender.framework.soulmate.common.api.AnniversaryItem.Builder, com.xiaomi.ai.recommender.framework.soulmate.common.api.AnniversaryItemOrBuilder>(
                anniversaryData_,
                ((bitField0_ & 0x00000040) != 0),
                getParentForChildren(),
                isClean());
        anniversaryData_ = null;
      }
      return anniversaryDataBuilder_;
    }
  }
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return com.xiaomi.ai.recommender.framework.soulmate.common.api.SoulmateCommonApiParams.internal_static_NativeRequestParam_descriptor;
  }
  /**
   * <code>double longitude = 1;</code>
   * @return The longitude.
   */
  public double getLongitude() {
    return longitude_;
  }
  /**
   * <code>double latitude = 2;</code>
   * @return The latitude.
   */
  public double getLatitude() {
    return latitude_;
  }
  /**
   * <code>repeated .SoulmateAlarm alarms = 6;</code>
   */
  public java.util.List<com.xiaomi.ai.recommender.framework.soulmate.common.api.SoulmateAlarm> getAlarmsList() {
    return alarms_;
  }
  /**
   * <code>repeated .SoulmateAlarm alarms = 6;</code>
   */
  public java.util.List<? extends com.xiaomi.ai.recommender.framework.soulmate.common.api.SoulmateAlarmOrBuilder> 
      getAlarmsOrBuilderList() {
    return alarms_;
  }
  /**
   * <code>repeated .SoulmateAlarm alarms = 6;</code>
   */
  public int getAlarmsCount() {
    return alarms_.size();
  }
  /**
   * <code>repeated .SoulmateAlarm alarms = 6;</code>
   */
  public com.xiaomi.ai.recommender.framework.soulmate.common.api.SoulmateAlarm getAlarms(int index) {
    return alarms_.get(index);
  }
  /**
   * <code>repeated .SoulmateAlarm alarms = 6;</code>
   */
  public com.xiaomi.ai.recommender.framework.soulmate.common.api.SoulmateAlarmOrBuilder getAlarmsOrBuilder(
      int index) {
    return alarms_.get(index);
  }
  /**
   * <code>bool personalization_disabled = 7;</code>
   * @return The personalizationDisabled.
   */
  public boolean getPersonalizationDisabled() {
    return personalizationDisabled_;
  }
  /**
   * <code>.MiHealthMenstrualData menstrualData = 8;</code>
   * @return Whether the menstrualData field is set.
   */
  public boolean hasMenstrualData() {
    return menstrualData_ != null;
  }
  /**
   * <code>.MiHealthMenstrualData menstrualData = 8;</code>
   * @return The menstrualData.
   */
  public com.xiaomi.ai.recommender.framework.soulmate.common.api.MiHealthMenstrualData getMenstrualData() {
    return menstrualData_ == null ? com.xiaomi.ai.recommender.framework.soulmate.common.api.MiHealthMenstrualData.getDefaultInstance() : menstrualData_;
  }
  /**
   * <code>.MiHealthMenstrualData menstrualData = 8;</code>
   */
  public com.xiaomi.ai.recommender.framework.soulmate.common.api.MiHealthMenstrualDataOrBuilder getMenstrualDataOrBuilder() {
    return getMenstrualData();
  }
  /**
   * <code>.AppUsageHistory appUsageHistory = 9;</code>
   * @return Whether the appUsageHistory field is set.
   */
  public boolean hasAppUsageHistory() {
    return appUsageHistory_ != null;
  }
  /**
   * <code>.AppUsageHistory appUsageHistory = 9;</code>
   * @return The appUsageHistory.
   */
  public com.xiaomi.ai.recommender.framework.soulmate.common.api.AppUsageHistory getAppUsageHistory() {
    return appUsageHistory_ == null ? com.xiaomi.ai.recommender.framework.soulmate.common.api.AppUsageHistory.getDefaultInstance() : appUsageHistory_;
  }
  /**
   * <code>.AppUsageHistory appUsageHistory = 9;</code>
   */
  public com.xiaomi.ai.recommender.framework.soulmate.common.api.AppUsageHistoryOrBuilder getAppUsageHistoryOrBuilder() {
    return getAppUsageHistory();
  }
  /**
   * <code>repeated .InstalledApp installedApps = 10;</code>
   */
  public java.util.List<com.xiaomi.ai.recommender.framework.soulmate.common.api.InstalledApp> getInstalledAppsList() {
    return installedApps_;
  }
  /**
   * <code>repeated .InstalledApp installedApps = 10;</code>
   */
  public java.util.List<? extends com.xiaomi.ai.recommender.framework.soulmate.common.api.InstalledAppOrBuilder> 
      getInstalledAppsOrBuilderList() {
    return installedApps_;
  }
  /**
   * <code>repeated .InstalledApp installedApps = 10;</code>
   */
  public int getInstalledAppsCount() {
    return installedApps_.size();
  }
  /**
   * <code>repeated .InstalledApp installedApps = 10;</code>
   */
  public com.xiaomi.ai.recommender.framework.soulmate.common.api.InstalledApp getInstalledApps(int index) {
    return installedApps_.get(index);
  }
  /**
   * <code>repeated .InstalledApp installedApps = 10;</code>
   */
  public com.xiaomi.ai.recommender.framework.soulmate.common.api.InstalledAppOrBuilder getInstalledAppsOrBuilder(
      int index) {
    return installedApps_.get(index);
  }
  /**
   * <code>int32 todo_count = 11;</code>
   * @return The todoCount.
   */
  public int getTodoCount() {
    return todoCount_;
  }
  /**
   * <code>repeated .CalendarItem today_calendar_events = 12;</code>
   */
  public java.util.List<com.xiaomi.ai.recommender.framework.soulmate.common.api.CalendarItem> getTodayCalendarEventsList() {
    return todayCalendarEvents_;
  }
  /**
   * <code>repeated .CalendarItem today_calendar_events = 12;</code>
   */
  public java.util.List<? extends com.xiaomi.ai.recommender.framework.soulmate.common.api.CalendarItemOrBuilder> 
      getTodayCalendarEventsOrBuilderList() {
    return todayCalendarEvents_;
  }
  /**
   * <code>repeated .CalendarItem today_calendar_events = 12;</code>
   */
  public int getTodayCalendarEventsCount() {
    return todayCalendarEvents_.size();
  }
  /**
   * <code>repeated .CalendarItem today_calendar_events = 12;</code>
   */
  public com.xiaomi.ai.recommender.framework.soulmate.common.api.CalendarItem getTodayCalendarEvents(int index) {
    return todayCalendarEvents_.get(index);
  }
  /**
   * <code>repeated .CalendarItem today_calendar_events = 12;</code>
   */
  public com.xiaomi.ai.recommender.framework.soulmate.common.api.CalendarItemOrBuilder getTodayCalendarEventsOrBuilder(
      int index) {
    return todayCalendarEvents_.get(index);
  }
  /**
   * <code>repeated .CalendarItem tomorrow_calendar_events = 13;</code>
   */
  public java.util.List<com.xiaomi.ai.recommender.framework.soulmate.common.api.CalendarItem> getTomorrowCalendarEventsList() {
    return tomorrowCalendarEvents_;
  }
  /**
   * <code>repeated .CalendarItem tomorrow_calendar_events = 13;</code>
   */
  public java.util.List<? extends com.xiaomi.ai.recommender.framework.soulmate.common.api.CalendarItemOrBuilder> 
      getTomorrowCalendarEventsOrBuilderList() {
    return tomorrowCalendarEvents_;
  }
  /**
   * <code>repeated .CalendarItem tomorrow_calendar_events = 13;</code>
   */
  public int getTomorrowCalendarEventsCount() {
    return tomorrowCalendarEvents_.size();
  }
  /**
   * <code>repeated .CalendarItem tomorrow_calendar_events = 13;</code>
   */
  public com.xiaomi.ai.recommender.framework.soulmate.common.api.CalendarItem getTomorrowCalendarEvents(int index) {
    return tomorrowCalendarEvents_.get(index);
  }
  /**
   * <code>repeated .CalendarItem tomorrow_calendar_events = 13;</code>
   */
  public com.xiaomi.ai.recommender.framework.soulmate.common.api.CalendarItemOrBuilder getTomorrowCalendarEventsOrBuilder(
      int index) {
    return tomorrowCalendarEvents_.get(index);
  }

  public int getExtraCount() {
    return internalGetExtra().getMap().size();
  }
  /**
   * Use {@link #getExtraMap()} instead.
   */
  @java.lang.Deprecated
  public java.util.Map<java.lang.String, java.lang.String> getExtra() {
    return getExtraMap();
  }
  /**
   * <code>map&lt;string, string&gt; extra = 14;</code>
   */

  public java.util.Map<java.lang.String, java.lang.String> getExtraMap() {
    return internalGetExtra().getMap();
  }
  /**
   * <code>repeated .AppLastUseInfo installedAppLastUseInfo = 15;</code>
   */
  public java.util.List<com.xiaomi.ai.recommender.framework.soulmate.common.api.AppLastUseInfo> getInstalledAppLastUseInfoList() {
    return installedAppLastUseInfo_;
  }
  /**
   * <code>repeated .AppLastUseInfo installedAppLastUseInfo = 15;</code>
   */
  public java.util.List<? extends com.xiaomi.ai.recommender.framework.soulmate.common.api.AppLastUseInfoOrBuilder> 
      getInstalledAppLastUseInfoOrBuilderList() {
    return installedAppLastUseInfo_;
  }
  /**
   * <code>repeated .AppLastUseInfo installedAppLastUseInfo = 15;</code>
   */
  public int getInstalledAppLastUseInfoCount() {
    return installedAppLastUseInfo_.size();
  }
  /**
   * <code>repeated .AppLastUseInfo installedAppLastUseInfo = 15;</code>
   */
  public com.xiaomi.ai.recommender.framework.soulmate.common.api.AppLastUseInfo getInstalledAppLastUseInfo(int index) {
    return installedAppLastUseInfo_.get(index);
  }
  /**
   * <code>repeated .AppLastUseInfo installedAppLastUseInfo = 15;</code>
   */
  public com.xiaomi.ai.recommender.framework.soulmate.common.api.AppLastUseInfoOrBuilder getInstalledAppLastUseInfoOrBuilder(
      int index) {
    return installedAppLastUseInfo_.get(index);
  }
  /**
   * <code>bool is_first_screen_widget = 17;</code>
   * @return The isFirstScreenWidget.
   */
  public boolean getIsFirstScreenWidget() {
    return isFirstScreenWidget_;
  }
  /**
   * <code>int64 current_timestamp = 18;</code>
   * @return The currentTimestamp.
   */
  public long getCurrentTimestamp() {
    return currentTimestamp_;
  }
  /**
   * <code>.UserInfoType user_info_type = 19;</code>
   * @return The enum numeric value on the wire for userInfoType.
   */
  public int getUserInfoTypeValue() {
    return userInfoType_;
  }
  /**
   * <code>bool is_event_type = 20;</code>
   * @return The isEventType.
   */
  public boolean getIsEventType() {
    return isEventType_;
  }
  /**
   * <code>.google.protobuf.BoolValue is_debug_mode = 22;</code>
   * @return Whether the isDebugMode field is set.
   */
  public boolean hasIsDebugMode() {
    return isDebugMode_ != null;
  }
  /**
   * <code>.google.protobuf.BoolValue is_debug_mode = 22;</code>
   * @return The isDebugMode.
   */
  public com.google.protobuf.BoolValue getIsDebugMode() {
    return isDebugMode_ == null ? com.google.protobuf.BoolValue.getDefaultInstance() : isDebugMode_;
  }
  /**
   * <code>.google.protobuf.BoolValue is_debug_mode = 22;</code>
   */
  public com.google.protobuf.BoolValueOrBuilder getIsDebugModeOrBuilder() {
    return getIsDebugMode();
  }
  /**
   * <code>repeated .AnniversaryItem anniversaryData = 24;</code>
   */
  public java.util.List<com.xiaomi.ai.recommender.framework.soulmate.common.api.AnniversaryItem> getAnniversaryDataList() {
    return anniversaryData_;
  }
  /**
   * <code>repeated .AnniversaryItem anniversaryData = 24;</code>
   */
  public java.util.List<? extends com.xiaomi.ai.recommender.framework.soulmate.common.api.AnniversaryItemOrBuilder> 
      getAnniversaryDataOrBuilderList() {
    return anniversaryData_;
  }
  /**
   * <code>repeated .AnniversaryItem anniversaryData = 24;</code>
   */
  public int getAnniversaryDataCount() {
    return anniversaryData_.size();
  }
  /**
   * <code>repeated .AnniversaryItem anniversaryData = 24;</code>
   */
  public com.xiaomi.ai.recommender.framework.soulmate.common.api.AnniversaryItem getAnniversaryData(int index) {
    return anniversaryData_.get(index);
  }
  /**
   * <code>repeated .AnniversaryItem anniversaryData = 24;</code>
   */
  public com.xiaomi.ai.recommender.framework.soulmate.common.api.AnniversaryItemOrBuilder getAnniversaryDataOrBuilder(
      int index) {
    return anniversaryData_.get(index);
  }
  /**
   * <code>bool is_medicine_new = 26;</code>
   * @return The isMedicineNew.
   */
  public boolean getIsMedicineNew() {
    return isMedicineNew_;
  }
  /**
   * <code>bool is_support_fence = 28;</code>
   * @return The isSupportFence.
   */
  public boolean getIsSupportFence() {
    return isSupportFence_;
  }
  /**
   * <code>int32 intentType = 29;</code>
   * @return The intentType.
   */
  public int getIntentType() {
    return intentType_;
  }

  public static com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static com.google.protobuf.Parser<NativeRequestParam> parser() {
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<NativeRequestParam> getParserForType() {
    return PARSER;
  }
}
