package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.WrappersProto;

public final class SoulmateCommonApiParams {
  static final Descriptors.Descriptor internal_static_AppLastUseInfo_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable internal_static_AppLastUseInfo_fieldAccessorTable;

  static final Descriptors.Descriptor internal_static_AppUsageEvent_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable internal_static_AppUsageEvent_fieldAccessorTable;

  static final Descriptors.Descriptor internal_static_AppUsageHistory_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable internal_static_AppUsageHistory_fieldAccessorTable;

  static final Descriptors.Descriptor internal_static_BaseResult_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable internal_static_BaseResult_fieldAccessorTable;

  static final Descriptors.Descriptor internal_static_CalendarItem_descriptor;

  static final Descriptors.Descriptor internal_static_CalendarItem_ExtraEntry_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable internal_static_CalendarItem_ExtraEntry_fieldAccessorTable;

  static final GeneratedMessageV3.FieldAccessorTable internal_static_CalendarItem_fieldAccessorTable;

  static final Descriptors.Descriptor internal_static_CalendarItemList_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable internal_static_CalendarItemList_fieldAccessorTable;

  static final Descriptors.Descriptor internal_static_CalendarQueryResult_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable internal_static_CalendarQueryResult_fieldAccessorTable;

  static final Descriptors.Descriptor internal_static_CommonConfig_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable internal_static_CommonConfig_fieldAccessorTable;

  static final Descriptors.Descriptor internal_static_DeviceInfo_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable internal_static_DeviceInfo_fieldAccessorTable;

  static final Descriptors.Descriptor internal_static_FeatureDetail_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable internal_static_FeatureDetail_fieldAccessorTable;

  static final Descriptors.Descriptor internal_static_FeatureDetailOption_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable internal_static_FeatureDetailOption_fieldAccessorTable;

  static final Descriptors.Descriptor internal_static_FeatureDetailOptionGroup_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable internal_static_FeatureDetailOptionGroup_fieldAccessorTable;

  static final Descriptors.Descriptor internal_static_InstalledApp_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable internal_static_InstalledApp_fieldAccessorTable;

  static final Descriptors.Descriptor internal_static_InstalledAppList_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable internal_static_InstalledAppList_fieldAccessorTable;

  static final Descriptors.Descriptor internal_static_LabelConfig_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable internal_static_LabelConfig_fieldAccessorTable;

  static final Descriptors.Descriptor internal_static_MenstrualPeriod_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable internal_static_MenstrualPeriod_fieldAccessorTable;

  static final Descriptors.Descriptor internal_static_MiHealthMenstrualData_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable internal_static_MiHealthMenstrualData_fieldAccessorTable;

  static final Descriptors.Descriptor internal_static_NativeRequestParam_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable internal_static_NativeRequestParam_ExtraEntry_fieldAccessorTable;

  static final Descriptors.Descriptor internal_static_NativeRequestParam_ExtraEntry_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable internal_static_NativeRequestParam_fieldAccessorTable;

  static final Descriptors.Descriptor internal_static_PermissionApply_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable internal_static_PermissionApply_fieldAccessorTable;

  static final Descriptors.Descriptor internal_static_POIDesc_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable internal_static_POIDesc_fieldAccessorTable;

  static final Descriptors.Descriptor internal_static_POIDescAddress_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable internal_static_POIDescAddress_fieldAccessorTable;

  static final Descriptors.Descriptor internal_static_POIDescRequest_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable internal_static_POIDescRequest_fieldAccessorTable;

  static final Descriptors.Descriptor internal_static_PullTopicResult_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable internal_static_PullTopicResult_fieldAccessorTable;

  static final Descriptors.Descriptor internal_static_SoulmateAlarm_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable internal_static_SoulmateAlarm_fieldAccessorTable;

  static final Descriptors.Descriptor internal_static_AnniversaryItem_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable internal_static_AnniversaryItem_fieldAccessorTable;

  private static Descriptors.FileDescriptor descriptor;

  private SoulmateCommonApiParams() {
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  static {
    String[] descriptorData = {""};
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{
        WrappersProto.getDescriptor()});

        internal_static_FeatureDetail_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        String[] FeatureDetail_descriptorData =
        {"Key", "Title", "SubTitle", "PrimaryOption", "OptionGroups", "Order", "ItemTitle", "ItemSubTitle", "ImageUrl","NightImageUrl", "BuildNo"};
        internal_static_FeatureDetail_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_FeatureDetail_descriptor, FeatureDetail_descriptorData);

        internal_static_PermissionApply_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
        String[] PermissionApply_descriptorData = {"Permission", "IsNecessary"};
        internal_static_PermissionApply_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_PermissionApply_descriptor, PermissionApply_descriptorData);

        internal_static_FeatureDetailOptionGroup_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(2);
        String[] FeatureDetailOptionGroup_descriptorData = {"GroupTitle", "Options"};
        internal_static_FeatureDetailOptionGroup_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_FeatureDetailOptionGroup_descriptor, FeatureDetailOptionGroup_descriptorData);

        internal_static_FeatureDetailOption_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(3);
        String[]FeatureDetailOption_descriptorData = {
            "Title", "Desc","Type", "Key", "ActivityName", "Enable", "Intent", "PermissionApplies", "AbilityList"};
        internal_static_FeatureDetailOption_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_FeatureDetailOption_descriptor, FeatureDetailOption_descriptorData);

        internal_static_CommonConfig_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(4);
        String[] CommonConfig_descriptorData = {"FeatureDetails"};
        internal_static_CommonConfig_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_CommonConfig_descriptor, CommonConfig_descriptorData);

        internal_static_DeviceInfo_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(5);
        String[] DeviceInfo_descriptorData = {"DeviceId", "UserId", "UserAgent", "AppId"};
        internal_static_DeviceInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_DeviceInfo_descriptor, DeviceInfo_descriptorData);

        internal_static_LabelConfig_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(6);
        String[] LabelConfig_descriptorData = {"Ttl"};
        internal_static_LabelConfig_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_LabelConfig_descriptor, LabelConfig_descriptorData); 

        internal_static_SoulmateAlarm_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(7);
        String[] SoulmateAlarm_descriptorData = {"", "Time"};
        internal_static_SoulmateAlarm_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_SoulmateAlarm_descriptor, SoulmateAlarm_descriptorData);




        internal_static_MenstrualPeriod_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(8);
        String[] MenstrualPeriod_descriptorData = {"BeginDateTimestamp", "EndDateTimestamp", "LastUpdateTimestamp"};
        internal_static_MenstrualPeriod_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_MenstrualPeriod_descriptor, MenstrualPeriod_descriptorData);
            
        internal_static_MiHealthMenstrualData_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(9);
        String[] MiHealthMenstrualData_descriptorData = {"UserFills", "Predict"};
         internal_static_MiHealthMenstrualData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_MiHealthMenstrualData_descriptor, MiHealthMenstrualData_descriptorData);

        internal_static_AppUsageEvent_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(10);
        String[] AppUsageEvent_descriptorData = {"PackageName", "ClassName", "Timestamp", "Debug", "EventType"};
        internal_static_AppUsageEvent_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_AppUsageEvent_descriptor, AppUsageEvent_descriptorData);

        internal_static_AppUsageHistory_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(11);
        String[] AppUsageHistory_descriptorData = {"Apps", "BeginTimestamp", "EndTimestamp", "AppUsageEventCount", "UpdateTime"};
        internal_static_AppUsageHistory_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_AppUsageHistory_descriptor, AppUsageHistory_descriptorData);

        internal_static_InstalledApp_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(12);
        String[] InstalledApp_descriptorData = {"PackageName", "VersionCode"};
        internal_static_InstalledApp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_InstalledApp_descriptor, InstalledApp_descriptorData);

        internal_static_InstalledAppList_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(13);
        String[] InstalledAppList_descriptorData = {"InstalledApps"};
        internal_static_InstalledAppList_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_InstalledAppList_descriptor, InstalledAppList_descriptorData);

        internal_static_CalendarItem_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(14);
        String[] CalendarItem_descriptorData =
            {"", "Title", "Description", "Start", "End", "Duration", "AllDay", "EventLocation", "RRule", "RDate",
                "CheckTimestamp", "InstanceID", "EventID", "EventTimeZone", "EventEndTimeZone", "AccountName", "AccountType",
                "CalendarColor", "Checked", "TimeText", "Extra", "IsNewAddEvent","EventType","ExtendedProperties","Reminders"};
        internal_static_CalendarItem_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_CalendarItem_descriptor, CalendarItem_descriptorData);
        internal_static_CalendarItem_ExtraEntry_descriptor = (Descriptors.Descriptor) internal_static_CalendarItem_descriptor
            .getNestedTypes().get(0);
        String[] CalendarItem_ExtraEntry_descriptorData =
            {"Key", "Value"};
        internal_static_CalendarItem_ExtraEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_CalendarItem_ExtraEntry_descriptor, CalendarItem_ExtraEntry_descriptorData);


        internal_static_AnniversaryItem_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(15);
        String[] AnniversaryItem_descriptorData =
            {"", "AnniversaryType", "AnniversaryDate", "NickName" ,"Relationship","Theme","DaysAway","Lunar","SolarDate","LunarString"};
        internal_static_AnniversaryItem_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_AnniversaryItem_descriptor, AnniversaryItem_descriptorData);

        internal_static_CalendarItemList_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(16);
        String[] CalendarItemList_descriptorData =
            {"Items"};
        internal_static_CalendarItemList_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_CalendarItemList_descriptor, CalendarItemList_descriptorData);




        internal_static_CalendarQueryResult_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(17);
        String[] CalendarQueryResult_descriptorData = {"Code", "Msg", "Items", "HasNewAddEvent"};
        internal_static_CalendarQueryResult_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_CalendarQueryResult_descriptor, CalendarQueryResult_descriptorData);

        internal_static_AppLastUseInfo_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(18);
        String[] AppLastUseInfo_descriptorData = {"PkgName", "BeginUseTimestamp", "Duration"};
        internal_static_AppLastUseInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_AppLastUseInfo_descriptor, AppLastUseInfo_descriptorData);

        internal_static_NativeRequestParam_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(19);
        String[] NativeRequestParam_descriptorData =
            {"Longitude", "Latitude", "MusicPlayer", "ActiveMusicApp", "GameApps", "Alarms",
                "PersonalizationDisabled", "MenstrualData", "AppUsageHistory", "InstalledApps", "TodoCount",
                "TodayCalendarEvents", "TomorrowCalendarEvents", "Extra", "InstalledAppLastUseInfo","TopicName",
                "IsFirstScreenWidget","CurrentTimestamp","UserInfoType","IsEventType","RequestSource","IsDebugMode","PrivacyVersion"
                ,"AnniversaryData","IsAllMedicineOperated","IsMedicineNew","LocalLabelAddress","IsSupportFence", "IntentType"
                , "MapApp"};

        internal_static_NativeRequestParam_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_NativeRequestParam_descriptor, NativeRequestParam_descriptorData);
        internal_static_NativeRequestParam_ExtraEntry_descriptor = (Descriptors.Descriptor) internal_static_NativeRequestParam_descriptor
            .getNestedTypes().get(0);
        String[] NativeRequestParam_ExtraEntry_descriptorData =
            {"Key", "Value"};
        internal_static_NativeRequestParam_ExtraEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_NativeRequestParam_ExtraEntry_descriptor, NativeRequestParam_ExtraEntry_descriptorData);





        internal_static_PullTopicResult_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(20);
        String[] PullTopicResult_descriptorData = {"Features", "Status", "Msg","FeatureSwitch"};
        internal_static_PullTopicResult_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_PullTopicResult_descriptor, PullTopicResult_descriptorData);

        internal_static_BaseResult_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(21);
        String[] BaseResult_descriptorData = {"Status", "Msg"};
        internal_static_BaseResult_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_BaseResult_descriptor, BaseResult_descriptorData);

        internal_static_POIDescRequest_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(22);
        String[] POIDescRequest_descriptorData = {"RequestId", "Latitude", "Longitude", "Timestamp"};
        internal_static_POIDescRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_POIDescRequest_descriptor, POIDescRequest_descriptorData);

        internal_static_POIDescAddress_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(23);
        String[] POIDescAddress_descriptorData = {"Province", "City", "District", "Township"};
        internal_static_POIDescAddress_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_POIDescAddress_descriptor, POIDescAddress_descriptorData);

        internal_static_POIDesc_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(24);
        String[] POIDesc_descriptorData = {"Address", "Formatted", "Description", "Latitude", "Longitude", "Status", "Message"};
        internal_static_POIDesc_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_POIDesc_descriptor, POIDesc_descriptorData);


    WrappersProto.getDescriptor();
  }
}
