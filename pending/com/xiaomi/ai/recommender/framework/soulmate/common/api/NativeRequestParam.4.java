package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MapField;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Protobuf type {@code NativeRequestParam}
 */
public final class NativeRequestParam extends GeneratedMessageV3 implements
    NativeRequestParamOrBuilder {
  /**
   * Each Object string field here holds a String or a ByteString. Being volatile, a newly stored
   * reference is visible to other threads reading the message.
   */
  private volatile Object musicPlayer_;
  private volatile Object gameApps_;
  private List<InstalledApp> installedApps_;
  private List<CalendarItem> todayCalendarEvents_;
  private List<CalendarItem> tomorrowCalendarEvents_;
  private List<AppLastUseInfo> installedAppLastUseInfo_;
  private volatile Object topicName_;
  private int userInfoType_;
  private volatile Object requestSource_;
  private volatile Object privacyVersion_;
  private volatile Object isAllMedicineOperated_;
  private volatile Object localLabelAddress_;
  private volatile Object mapApp_;
  private BoolValue isDebugMode_;
  private AppUsageHistory appUsageHistory_;
  private MiHealthMenstrualData menstrualData_;

  public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
      NativeRequestParamOrBuilder {
    private SingleFieldBuilderV3<AppUsageHistory, AppUsageHistory.Builder, AppUsageHistoryOrBuilder> appUsageHistoryBuilder_;
    private AppUsageHistory appUsageHistory_;
    private RepeatedFieldBuilderV3<AppLastUseInfo, AppLastUseInfo.Builder, AppLastUseInfoOrBuilder> installedAppLastUseInfoBuilder_;
    private RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> installedAppsBuilder_;
    private SingleFieldBuilderV3<BoolValue, BoolValue.Builder, BoolValueOrBuilder> isDebugModeBuilder_;
    private BoolValue isDebugMode_;
    private SingleFieldBuilderV3<MiHealthMenstrualData, MiHealthMenstrualData.Builder, MiHealthMenstrualDataOrBuilder> menstrualDataBuilder_;
    private MiHealthMenstrualData menstrualData_;
    private RepeatedFieldBuilderV3<CalendarItem, CalendarItem.Builder, CalendarItemOrBuilder> todayCalendarEventsBuilder_;
    private RepeatedFieldBuilderV3<CalendarItem, CalendarItem.Builder, CalendarItemOrBuilder> tomorrowCalendarEventsBuilder_;
    private Object musicPlayer_ = "";
    private Object gameApps_ = "";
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
     * The enum number is kept raw, so numbers with no matching constant are preserved rather than
     * lost.
     */
    private int userInfoType_ = 0;
    private Object requestSource_ = "";
    private Object privacyVersion_ = "";
    private Object isAllMedicineOperated_ = "";
    private Object localLabelAddress_ = "";
    private Object mapApp_ = "";

    public AppUsageHistory.Builder getAppUsageHistoryBuilder() {
      // onChanged runs before the nested builder is handed out, because the caller can then edit
      // the nested message without any further call on this builder.
      onChanged();
      return (AppUsageHistory.Builder) getAppUsageHistoryFieldBuilder().getBuilder();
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
      return (BoolValue.Builder) getIsDebugModeFieldBuilder().getBuilder();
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
      return (MiHealthMenstrualData.Builder) getMenstrualDataFieldBuilder().getBuilder();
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
  }
}
