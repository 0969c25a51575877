/*
 * Read-only protobuf accessor contract for a request that carries device context: calendar events,
 * installed apps, alarms, anniversaries, app usage, location, health data and a string map of
 * extras. Under protobuf's generated-code convention, both the message and its builder implement
 * it, so callers can read fields without building first. Each repeated field has list, indexed,
 * count and OrBuilder accessors, and each string field is paired with its UTF-8 byte form.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;

import java.util.Map;

public interface NativeRequestParamOrBuilder extends
    MessageOrBuilder {

  java.util.List<CalendarItem> 
      getTodayCalendarEventsList();
  CalendarItem getTodayCalendarEvents(int index);
  int getTodayCalendarEventsCount();
  /**
   * The OrBuilder list lets a builder expose nested items that are still being edited without
   * building them.
   */
  java.util.List<? extends CalendarItemOrBuilder>
      getTodayCalendarEventsOrBuilderList();
  CalendarItemOrBuilder getTodayCalendarEventsOrBuilder(
      int index);

  java.util.List<CalendarItem> 
      getTomorrowCalendarEventsList();
  CalendarItem getTomorrowCalendarEvents(int index);
  int getTomorrowCalendarEventsCount();
  java.util.List<? extends CalendarItemOrBuilder>
      getTomorrowCalendarEventsOrBuilderList();
  CalendarItemOrBuilder getTomorrowCalendarEventsOrBuilder(
      int index);

  java.util.List<InstalledApp> 
      getInstalledAppsList();
  InstalledApp getInstalledApps(int index);
  int getInstalledAppsCount();
  java.util.List<? extends InstalledAppOrBuilder>
      getInstalledAppsOrBuilderList();
  InstalledAppOrBuilder getInstalledAppsOrBuilder(
      int index);

  /**
   * Despite the Is prefix, this is a string field, not a boolean, and the Bytes form returns the
   * same value as UTF-8.
   */
  String getIsAllMedicineOperated();
  ByteString
      getIsAllMedicineOperatedBytes();

  boolean getIsMedicineNew();

  boolean getIsSupportFence();

  boolean getIsFirstScreenWidget();

  /**
   * For a message field, has separates set from unset, because the getter alone cannot: an unset
   * field reads as its default instance.
   */
  boolean hasMenstrualData();
  MiHealthMenstrualData getMenstrualData();
  MiHealthMenstrualDataOrBuilder getMenstrualDataOrBuilder();

  String getRequestSource();
  ByteString
      getRequestSourceBytes();

  String getPrivacyVersion();
  ByteString
      getPrivacyVersionBytes();

  /**
   * The raw number survives even when it matches no known constant, whereas the enum getter maps
   * such values to an unrecognized constant.
   */
  int getUserInfoTypeValue();
  UserInfoType getUserInfoType();

  String getLocalLabelAddress();
  ByteString
      getLocalLabelAddressBytes();

  int getIntentType();

  int getExtraCount();
  /**
   * getExtraOrDefault cannot tell a missing key from one whose stored value equals the default, so
   * use containsExtra when that difference matters.
   */
  boolean containsExtra(
      String key);
  /**
   * Use {@link #getExtraMap()} instead.
   */
  @Deprecated
  Map<String, String>
      getExtra();
  Map<String, String>
      getExtraMap();

  String getExtraOrDefault(
      String key,
      String defaultValue);

  /**
   * Throws IllegalArgumentException when the key is absent, so call it only for keys known to be
   * present.
   */
  String getExtraOrThrow(
      String key);

  long getCurrentTimestamp();

  String getMusicPlayer();
  ByteString
      getMusicPlayerBytes();

  /**
   * These are plain doubles with no presence, so an unset coordinate reads as 0.0 and cannot be
   * told from a real zero.
   */
  double getLatitude();

  double getLongitude();

  int getTodoCount();

  boolean getIsEventType();

  /**
   * Wrapping the flag in BoolValue gives it presence, so unset can be told from false here, unlike
   * the plain boolean getters nearby.
   */
  boolean hasIsDebugMode();
  BoolValue getIsDebugMode();
  BoolValueOrBuilder getIsDebugModeOrBuilder();

  boolean getPersonalizationDisabled();

  java.util.List<AppLastUseInfo> 
      getInstalledAppLastUseInfoList();
  AppLastUseInfo getInstalledAppLastUseInfo(int index);
  int getInstalledAppLastUseInfoCount();
  java.util.List<? extends AppLastUseInfoOrBuilder>
      getInstalledAppLastUseInfoOrBuilderList();
  AppLastUseInfoOrBuilder getInstalledAppLastUseInfoOrBuilder(
      int index);

  String getGameApps();
  ByteString
      getGameAppsBytes();

  String getTopicName();
  ByteString
      getTopicNameBytes();

  String getMapApp();
  ByteString
      getMapAppBytes();

  java.util.List<SoulmateAlarm> 
      getAlarmsList();
  SoulmateAlarm getAlarms(int index);
  int getAlarmsCount();
  java.util.List<? extends SoulmateAlarmOrBuilder>
      getAlarmsOrBuilderList();
  SoulmateAlarmOrBuilder getAlarmsOrBuilder(
      int index);

  String getActiveMusicApp();
  ByteString
      getActiveMusicAppBytes();

  java.util.List<AnniversaryItem> 
      getAnniversaryDataList();
  AnniversaryItem getAnniversaryData(int index);
  int getAnniversaryDataCount();
  java.util.List<? extends AnniversaryItemOrBuilder>
      getAnniversaryDataOrBuilderList();
  AnniversaryItemOrBuilder getAnniversaryDataOrBuilder(
      int index);

  boolean hasAppUsageHistory();
  AppUsageHistory getAppUsageHistory();
  AppUsageHistoryOrBuilder getAppUsageHistoryOrBuilder();
}
