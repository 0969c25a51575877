package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;
import java.util.List;
import java.util.Map;

public final class NativeRequestParam extends GeneratedMessageV3 implements NativeRequestParamOrBuilder {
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

  private int userInfoType_;
  private int intentType_;
  private boolean isSupportFence_;
  private boolean isMedicineNew_;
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

  public static final class Builder extends
          GeneratedMessageV3.Builder<Builder> implements NativeRequestParamOrBuilder {

    private SingleFieldBuilderV3<AppUsageHistory, AppUsageHistory.Builder, AppUsageHistoryOrBuilder> appUsageHistoryBuilder_;
    private AppUsageHistory appUsageHistory_;
    private long currentTimestamp_;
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
    private int todoCount_;

    /**
     * Holds the raw enum number, so values unknown to this version survive and come back from
     * getUserInfoTypeValue.
     */
    private int userInfoType_ = 0;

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
  }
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
}
