package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Immutable request message. Each string field holds either a String or a ByteString and is
 * converted on first access, so those fields are volatile to publish the converted value across
 * threads.
 */
public final class NativeRequestParam extends GeneratedMessageV3 implements NativeRequestParamOrBuilder {
  private volatile Object musicPlayer_;
  private volatile Object activeMusicApp_;
  private volatile Object gameApps_;
  private List<SoulmateAlarm> alarms_;
  private List<InstalledApp> installedApps_;
  private List<CalendarItem> todayCalendarEvents_;
  private List<CalendarItem> tomorrowCalendarEvents_;
  private List<AppLastUseInfo> installedAppLastUseInfo_;
  private volatile Object topicName_;
  private int userInfoType_;
  private volatile Object requestSource_;
  private volatile Object privacyVersion_;
  private List<AnniversaryItem> anniversaryData_;
  private volatile Object isAllMedicineOperated_;
  private volatile Object localLabelAddress_;
  private volatile Object mapApp_;
  private int intentType_;
  private boolean isSupportFence_;
  private boolean isMedicineNew_;
  /**
   * Wrapper message rather than a plain boolean, so an unset debug flag can be told apart from an
   * explicit false.
   */
  private BoolValue isDebugMode_;
  private boolean isEventType_;
  private long currentTimestamp_;
  private boolean isFirstScreenWidget_;
  private int todoCount_;
  private AppUsageHistory appUsageHistory_;
  private MiHealthMenstrualData menstrualData_;
  private boolean personalizationDisabled_;
  private double latitude_;
  private double longitude_;

  /**
   * Each repeated and message field works in one of two modes. While its field builder is null,
   * the plain value is edited directly. Once the field builder exists, it owns the data and every
   * accessor delegates to it.
   */
  public static final class Builder extends GeneratedMessageV3.Builder<Builder>
      implements
      NativeRequestParamOrBuilder {

    private RepeatedFieldBuilderV3<SoulmateAlarm, SoulmateAlarm.Builder, SoulmateAlarmOrBuilder> alarmsBuilder_;
    private RepeatedFieldBuilderV3<AnniversaryItem, AnniversaryItem.Builder, AnniversaryItemOrBuilder> anniversaryDataBuilder_;
    private SingleFieldBuilderV3<AppUsageHistory, AppUsageHistory.Builder, AppUsageHistoryOrBuilder> appUsageHistoryBuilder_;
    private AppUsageHistory appUsageHistory_;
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
    private List<SoulmateAlarm> alarms_ = Collections.emptyList();
    private List<InstalledApp> installedApps_ = Collections.emptyList();
    private List<CalendarItem> todayCalendarEvents_ = Collections.emptyList();
    private List<CalendarItem> tomorrowCalendarEvents_ = Collections.emptyList();
    private List<AppLastUseInfo> installedAppLastUseInfo_ = Collections.emptyList();
    private Object topicName_ = "";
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
      return (AnniversaryItem.Builder) getAnniversaryDataFieldBuilder()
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
      return (AppLastUseInfo.Builder) getInstalledAppLastUseInfoFieldBuilder()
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
      return (InstalledApp.Builder) getInstalledAppsFieldBuilder()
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
      return (CalendarItem.Builder) getTodayCalendarEventsFieldBuilder()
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
      return (CalendarItem.Builder) getTomorrowCalendarEventsFieldBuilder()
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

  }
}
