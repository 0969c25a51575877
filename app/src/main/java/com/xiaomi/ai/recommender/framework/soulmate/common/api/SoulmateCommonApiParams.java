/*
 * Builds the protobuf file descriptor for the Soulmate common API messages once, when the class
 * loads, and exposes a descriptor and a reflection accessor table for each message to the rest of
 * the package. The static initializer parses the serialized descriptor along with its dependency
 * on the protobuf wrapper types. It then walks the resulting top-level message types by position
 * and pairs each one with the camel-case names that reflection uses to find its accessors. All of
 * this runs in a fixed order inside one static block, so the first access to any field or to
 * getDescriptor triggers the whole setup.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.WrappersProto;

/**
 * Holds only static state and cannot be instantiated. Its package-private fields are visible to
 * every class in this package, and each one is final and assigned exactly once in the static
 * initializer below, so readers see either the fully built values or, if initialization failed, no
 * usable class at all.
 */
public final class SoulmateCommonApiParams {
  /**
   * Each Descriptor field holds the schema of one message type taken from the file descriptor by
   * position. The FieldAccessorTable next to it pairs that schema with camel-case field names so
   * that GeneratedMessageV3 reflection can reach the message's getters and its builder's setters.
   */
  static final Descriptors.Descriptor internal_static_AppLastUseInfo_descriptor;

  /**
   * An accessor table is built here with only a descriptor and names. The method lookups against
   * concrete message and builder classes happen later, when the library asks the table to
   * initialize its field accessors, so a name that matches no method fails at that point and not
   * during class loading.
   */
  static final GeneratedMessageV3.FieldAccessorTable internal_static_AppLastUseInfo_fieldAccessorTable;

  static final Descriptors.Descriptor internal_static_AppUsageEvent_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable internal_static_AppUsageEvent_fieldAccessorTable;

  static final Descriptors.Descriptor internal_static_AppUsageHistory_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable internal_static_AppUsageHistory_fieldAccessorTable;

  static final Descriptors.Descriptor internal_static_BaseResult_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable internal_static_BaseResult_fieldAccessorTable;

  static final Descriptors.Descriptor internal_static_CalendarItem_descriptor;

  /**
   * A nested type: it is read from the CalendarItem descriptor's nested types, not from the file's
   * top-level list, so it can only be assigned after the CalendarItem descriptor itself.
   */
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

  /**
   * Declared ahead of its own descriptor field, which is harmless. Java final statics get their
   * values in the order the static block assigns them, not in declaration order, and the block
   * assigns this table only after the descriptor it wraps.
   */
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

  /**
   * The parsed file descriptor is kept private and reached through getDescriptor. It is the first
   * value the static block assigns, and every later lookup of a message type reads from it.
   */
  private static Descriptors.FileDescriptor descriptor;

  /**
   * The private constructor keeps callers to the static members.
   */
  private SoulmateCommonApiParams() {
  }

  /**
   * Returns the file descriptor built during class initialization. Callers outside the class
   * trigger that initialization on first use, so they never observe null. Inside the static block,
   * every call comes after the assignment, which is why that assignment must stay first.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  /**
   * Widens the full registry to its lite supertype and delegates, so both overloads share one code
   * path.
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  /**
   * The body is empty, so calling this adds nothing to the registry. Callers can still invoke it
   * uniformly alongside other descriptor holders that do register extensions.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  static {
    // The serialized form of the file descriptor, split into adjacent literals that Java
    // concatenates at compile time into one array element. The protobuf runtime reads each
    // character as one byte, so the escapes must stay exactly as they are. Changing any character
    // alters the schema or makes parsing fail.
    String[] descriptorData = {
        "\012 soulmate_common_api_params.proto\032\036goog" +
        "le/protobuf/wrappers.proto\"\227\002\012\015FeatureDe" +
        "tail\022\013\012\003key\030\001 \001(\011\022\015\012\005title\030\002 \001(\011\022\021\012\011sub_" +
        "title\030\003 \001(\011\022,\012\016primary_option\030\004 \001(\0132\024.Fe" +
        "atureDetailOption\0220\012\015option_groups\030\005 \003(\013" +
        "2\031.FeatureDetailOptionGroup\022\015\012\005order\030\006 \001" +
        "(\005\022\022\012\012item_title\030\010 \001(\011\022\026\012\016item_sub_title" +
        "\030\011 \001(\011\022\021\012\011image_url\030\012 \001(\011\022\027\012\017night_image" +
        "_url\030\013 \001(\011\022\020\012\010build_no\030\014 \001(\003\";\012\017Permissi" +
        "onApply\022\022\012\012permission\030\001 \001(\011\022\024\012\014is_necess" +
        "ary\030\002 \001(\010\"V\012\030FeatureDetailOptionGroup\022\023\012" +
        "\013group_title\030\001 \001(\011\022%\012\007options\030\002 \003(\0132\024.Fe" +
        "atureDetailOption\"\221\002\012\023FeatureDetailOptio" +
        "n\022\015\012\005title\030\001 \001(\011\022\014\012\004desc\030\002 \001(\011\022\'\012\004type\030\003" +
        " \001(\0162\031.FeatureDetailOption.Type\022\013\012\003key\030\004" +
        " \001(\011\022\025\012\015activity_name\030\005 \001(\011\022\016\012\006enable\030\006 " +
        "\001(\010\022\016\012\006intent\030\007 \001(\011\022,\012\022permission_applie" +
        "s\030\014 \003(\0132\020.PermissionApply\022\023\012\013abilityList" +
        "\030\015 \003(\011\"-\012\004Type\022\012\012\006UNKNOW\020\000\022\013\012\007TRIGGER\020\001\022" +
        "\014\012\010ACTIVITY\020\002\"7\012\014CommonConfig\022\'\012\017feature" +
        "_details\030\001 \003(\0132\016.FeatureDetail\"T\012\012Device" +
        "Info\022\021\012\011device_id\030\001 \001(\011\022\017\012\007user_id\030\002 \001(\011" +
        "\022\022\012\012user_agent\030\003 \001(\011\022\016\012\006app_id\030\004 \001(\011\"\032\012\013" +
        "LabelConfig\022\013\012\003ttl\030\001 \001(\005\")\012\015SoulmateAlar" +
        "m\022\012\012\002id\030\001 \001(\011\022\014\012\004time\030\002 \001(\003\"\301\001\012\017Menstrua" +
        "lPeriod\0229\012\024begin_date_timestamp\030\001 \001(\0132\033." +
        "google.protobuf.Int64Value\0227\012\022end_date_t" +
        "imestamp\030\002 \001(\0132\033.google.protobuf.Int64Va" +
        "lue\022:\012\025last_update_timestamp\030\003 \001(\0132\033.goo" +
        "gle.protobuf.Int64Value\"`\012\025MiHealthMenst" +
        "rualData\022$\012\012user_fills\030\001 \001(\0132\020.Menstrual" +
        "Period\022!\012\007predict\030\002 \001(\0132\020.MenstrualPerio" +
        "d\"\314\001\012\015AppUsageEvent\022\024\012\014package_name\030\001 \001(" +
        "\011\022\022\012\012class_name\030\002 \001(\011\022\021\012\011timestamp\030\003 \001(\003" +
        "\022\015\012\005debug\030\004 \001(\011\022,\012\012event_type\030\005 \001(\0162\030.Ap" +
        "pUsageEvent.EventType\"A\012\011EventType\022\010\012\004NO" +
        "NE\020\000\022\024\012\020ACTIVITY_RESUMED\020\001\022\024\012\020ACTIVITY_S" +
        "TOPPED\020\002\"\223\001\012\017AppUsageHistory\022\034\012\004apps\030\001 \003" +
        "(\0132\016.AppUsageEvent\022\027\012\017begin_timestamp\030\002 " +
        "\001(\003\022\025\012\015end_timestamp\030\003 \001(\003\022\035\012\025app_usage_" +
        "event_count\030\004 \001(\005\022\023\012\013update_time\030\005 \001(\011\":" +
        "\012\014InstalledApp\022\024\012\014package_name\030\001 \001(\011\022\024\012\014" +
        "version_code\030\002 \001(\003\"8\012\020InstalledAppList\022$" +
        "\012\015installedApps\030\001 \003(\0132\015.InstalledApp\"\371\004\012" +
        "\014CalendarItem\022\015\012\005calID\030\001 \001(\011\022\015\012\005title\030\002 " +
        "\001(\011\022\023\012\013description\030\003 \001(\011\022\015\012\005start\030\004 \001(\003\022" +
        "\013\012\003end\030\005 \001(\003\022\020\012\010duration\030\006 \001(\011\022\016\012\006allDay" +
        "\030\007 \001(\005\022\025\012\015eventLocation\030\010 \001(\011\022\015\012\005rRule\030\011" +
        " \001(\011\022\015\012\005rDate\030\012 \001(\011\022\026\012\016checkTimestamp\030\013 " +
        "\001(\003\022\022\012\012instanceID\030\014 \001(\011\022\017\012\007eventID\030\015 \001(\011" +
        "\022\025\012\015eventTimeZone\030\016 \001(\011\022\030\012\020eventEndTimeZ" +
        "one\030\017 \001(\011\022\023\012\013accountName\030\020 \001(\011\022\023\012\013accoun" +
        "tType\030\021 \001(\011\022\025\012\015calendarColor\030\022 \001(\005\022\017\012\007ch" +
        "ecked\030\025 \001(\010\022\020\012\010timeText\030\030 \001(\011\022\'\012\005extra\030\033" +
        " \003(\0132\030.CalendarItem.ExtraEntry\022\030\012\020is_new" +
        "_add_event\030\034 \001(\010\022\021\012\011eventType\030\035 \001(\005\022\032\012\022e" +
        "xtendedProperties\030\036 \001(\011\022\021\012\011reminders\030\037 \001" +
        "(\011\032,\012\012ExtraEntry\022\013\012\003key\030\001 \001(\011\022\015\012\005value\030\002" +
        " \001(\011:\0028\001\">\012\006Status\022\012\012\006UNKOWN\020\000\022\013\012\007STARTE" +
        "D\020\001\022\015\012\011NOT_START\020\002\022\014\012\010FINISHED\020\003\"\325\001\012\017Ann" +
        "iversaryItem\022\012\012\002id\030\001 \001(\011\022\030\012\020anniversary_" +
        "type\030\002 \001(\011\022\030\012\020anniversary_date\030\003 \001(\011\022\021\012\011" +
        "nick_name\030\004 \001(\011\022\024\012\014relationship\030\005 \001(\011\022\015\012" +
        "\005theme\030\006 \001(\011\022\021\012\011days_away\030\007 \001(\005\022\015\012\005lunar" +
        "\030\010 \001(\010\022\022\012\012solar_date\030\011 \001(\011\022\024\012\014lunar_stri" +
        "ng\030\012 \001(\011\"0\012\020CalendarItemList\022\034\012\005items\030\001 " +
        "\003(\0132\015.CalendarItem\"i\012\023CalendarQueryResul" +
        "t\022\014\012\004code\030\001 \001(\005\022\013\012\003msg\030\002 \001(\011\022\034\012\005items\030\003 " +
        "\003(\0132\015.CalendarItem\022\031\012\021has_new_add_event\030" +
        "\004 \001(\010\"Q\012\016AppLastUseInfo\022\020\012\010pkg_name\030\001 \001(" +
        "\011\022\033\012\023begin_use_timestamp\030\002 \001(\003\022\020\012\010durati" +
        "on\030\003 \001(\005\"\360\007\012\022NativeRequestParam\022\021\012\011longi" +
        "tude\030\001 \001(\001\022\020\012\010latitude\030\002 \001(\001\022\024\012\014music_pl" +
        "ayer\030\003 \001(\011\022\030\012\020active_music_app\030\004 \001(\011\022\021\012\011" +
        "game_apps\030\005 \001(\011\022\036\012\006alarms\030\006 \003(\0132\016.Soulma" +
        "teAlarm\022 \012\030personalization_disabled\030\007 \001(" +
        "\010\022-\012\015menstrualData\030\010 \001(\0132\026.MiHealthMenst" +
        "rualData\022)\012\017appUsageHistory\030\011 \001(\0132\020.AppU" +
        "sageHistory\022$\012\015installedApps\030\012 \003(\0132\015.Ins" +
        "talledApp\022\022\012\012todo_count\030\013 \001(\005\022,\012\025today_c" +
        "alendar_events\030\014 \003(\0132\015.CalendarItem\022/\012\030t" +
        "omorrow_calendar_events\030\015 \003(\0132\015.Calendar" +
        "Item\022-\012\005extra\030\016 \003(\0132\036.NativeRequestParam" +
        ".ExtraEntry\0220\012\027installedAppLastUseInfo\030\017" +
        " \003(\0132\017.AppLastUseInfo\022\022\012\012topic_name\030\020 \001(" +
        "\011\022\036\012\026is_first_screen_widget\030\021 \001(\010\022\031\012\021cur" +
        "rent_timestamp\030\022 \001(\003\022%\012\016user_info_type\030\023" +
        " \001(\0162\015.UserInfoType\022\025\012\015is_event_type\030\024 \001" +
        "(\010\022\026\012\016request_source\030\025 \001(\011\0221\012\015is_debug_m" +
        "ode\030\026 \001(\0132\032.google.protobuf.BoolValue\022\027\012" +
        "\017privacy_version\030\027 \001(\011\022)\012\017anniversaryDat" +
        "a\030\030 \003(\0132\020.AnniversaryItem\022 \012\030is_all_medi" +
        "cine_operated\030\031 \001(\011\022\027\012\017is_medicine_new\030\032" +
        " \001(\010\022\031\012\021localLabelAddress\030\033 \001(\011\022\030\012\020is_su" +
        "pport_fence\030\034 \001(\010\022\022\012\012intentType\030\035 \001(\005\022\016\012" +
        "\006mapApp\030\036 \001(\011\032,\012\012ExtraEntry\022\013\012\003key\030\001 \001(\011" +
        "\022\015\012\005value\030\002 \001(\011:\0028\001\"g\012\017PullTopicResult\022 " +
        "\012\010features\030\001 \003(\0132\016.FeatureDetail\022\016\012\006stat" +
        "us\030\002 \001(\005\022\013\012\003msg\030\003 \001(\011\022\025\012\015featureSwitch\030\004" +
        " \003(\011\")\012\012BaseResult\022\016\012\006status\030\001 \001(\005\022\013\012\003ms" +
        "g\030\002 \001(\011\"\\\012\016POIDescRequest\022\022\012\012request_id\030" +
        "\001 \001(\011\022\020\012\010latitude\030\002 \001(\001\022\021\012\011longitude\030\003 \001" +
        "(\001\022\021\012\011timestamp\030\004 \001(\003\"T\012\016POIDescAddress\022" +
        "\020\012\010province\030\001 \001(\011\022\014\012\004city\030\002 \001(\011\022\020\012\010distr" +
        "ict\030\003 \001(\011\022\020\012\010township\030\004 \001(\011\"\231\001\012\007POIDesc\022" +
        " \012\007address\030\001 \001(\0132\017.POIDescAddress\022\021\012\011for" +
        "matted\030\002 \001(\011\022\023\012\013description\030\003 \001(\011\022\020\012\010lat" +
        "itude\030\004 \001(\001\022\021\012\011longitude\030\005 \001(\001\022\016\012\006status" +
        "\030\006 \001(\005\022\017\012\007message\030\007 \001(\011*w\012\014UserInfoType\022" +
        "\013\012\007UNKNOWN\020\000\022\007\012\003SEX\020\001\022\023\012\017COMPANY_ADDRESS" +
        "\020\002\022\022\012\016FAMILY_ADDRESS\020\003\022\014\012\010NICKNAME\020\004\022\011\012\005" +
        "LOGIN\020\005\022\017\012\013ANNIVERSARY\020\006BT\0127com.xiaomi.a" +
        "i.recommender.framework.soulmate.common." +
        "apiB\027SoulmateCommonApiParamsP\001b\006proto3"
    };
    // Parses the serialized data and links it against the wrappers file descriptor, so that
    // messages here can refer to the well-known wrapper types. If the data is malformed or a
    // dependency does not match, the exception aborts class initialization, and later uses of the
    // class fail with NoClassDefFoundError.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{
        WrappersProto.getDescriptor()});

        // getMessageTypes returns the top-level messages in the order they are declared in the
        // descriptor, so each index from 0 to 24 is used exactly once below. An index that points
        // at the wrong message binds mismatched names, and one that is out of range throws during
        // initialization.
        internal_static_FeatureDetail_descriptor = getDescriptor().getMessageTypes().get(0);
        // The names line up one to one, in order, with the descriptor's fields. Here there are 11,
        // so the message must declare 11 fields. A name such as Key leads reflection to accessor
        // methods such as getKey on the message and setKey on its builder.
        String[] FeatureDetail_descriptorData =
        {"Key", "Title", "SubTitle", "PrimaryOption", "OptionGroups", "Order", "ItemTitle", "ItemSubTitle", "ImageUrl","NightImageUrl", "BuildNo"};
        // Binds the FeatureDetail descriptor to its 11 names. Reordering or dropping a name would
        // pair the remaining names with the wrong fields.
        internal_static_FeatureDetail_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_FeatureDetail_descriptor, FeatureDetail_descriptorData);

        // Position 1 carries two accessor names, one for each of its fields.
        internal_static_PermissionApply_descriptor = getDescriptor().getMessageTypes().get(1);
        String[] PermissionApply_descriptorData = {"Permission", "IsNecessary"};
        internal_static_PermissionApply_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_PermissionApply_descriptor, PermissionApply_descriptorData);

        // GroupTitle and Options must stay in the same order as the fields at position 2.
        internal_static_FeatureDetailOptionGroup_descriptor = getDescriptor().getMessageTypes().get(2);
        String[] FeatureDetailOptionGroup_descriptorData = {"GroupTitle", "Options"};
        internal_static_FeatureDetailOptionGroup_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_FeatureDetailOptionGroup_descriptor, FeatureDetailOptionGroup_descriptorData);

        // Nine names for position 3. The table takes the array as given, so the missing space in
        // the array declaration has no effect.
        internal_static_FeatureDetailOption_descriptor = getDescriptor().getMessageTypes().get(3);
        String[]FeatureDetailOption_descriptorData = {
            "Title", "Desc","Type", "Key", "ActivityName", "Enable", "Intent", "PermissionApplies", "AbilityList"};
        internal_static_FeatureDetailOption_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_FeatureDetailOption_descriptor, FeatureDetailOption_descriptorData);

        // A single name, FeatureDetails, so the message at position 4 must have exactly one field.
        internal_static_CommonConfig_descriptor = getDescriptor().getMessageTypes().get(4);
        String[] CommonConfig_descriptorData = {"FeatureDetails"};
        internal_static_CommonConfig_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_CommonConfig_descriptor, CommonConfig_descriptorData);

        // Four names for position 5, in field order: DeviceId, UserId, UserAgent, AppId.
        internal_static_DeviceInfo_descriptor = getDescriptor().getMessageTypes().get(5);
        String[] DeviceInfo_descriptorData = {"DeviceId", "UserId", "UserAgent", "AppId"};
        internal_static_DeviceInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_DeviceInfo_descriptor, DeviceInfo_descriptorData);

        // Position 6 has one field. Its accessor name is Ttl, so reflection looks for getTtl-style
        // methods.
        internal_static_LabelConfig_descriptor = getDescriptor().getMessageTypes().get(6);
        String[] LabelConfig_descriptorData = {"Ttl"};
        internal_static_LabelConfig_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_LabelConfig_descriptor, LabelConfig_descriptorData); 

        // Id and Time give the SoulmateAlarm accessors, and the same table shape holds for any
        // two-field message.
        internal_static_SoulmateAlarm_descriptor = getDescriptor().getMessageTypes().get(7);
        String[] SoulmateAlarm_descriptorData = {"Id", "Time"};
        internal_static_SoulmateAlarm_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_SoulmateAlarm_descriptor, SoulmateAlarm_descriptorData);




        // Three timestamp names for position 8. The descriptor's wrapper dependency lets fields
        // like these refer to wrapper message types, but the accessor names do not depend on field
        // types.
        internal_static_MenstrualPeriod_descriptor = getDescriptor().getMessageTypes().get(8);
        String[] MenstrualPeriod_descriptorData = {"BeginDateTimestamp", "EndDateTimestamp", "LastUpdateTimestamp"};
        internal_static_MenstrualPeriod_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_MenstrualPeriod_descriptor, MenstrualPeriod_descriptorData);
            
        // Position 9 pairs UserFills with its first field and Predict with its second.
        internal_static_MiHealthMenstrualData_descriptor = getDescriptor().getMessageTypes().get(9);
        String[] MiHealthMenstrualData_descriptorData = {"UserFills", "Predict"};
         // The extra leading space on this line is only layout and does not change the assignment.
         internal_static_MiHealthMenstrualData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_MiHealthMenstrualData_descriptor, MiHealthMenstrualData_descriptorData);

        // Five names for position 10. An enum-typed field needs no special entry here, because the
        // descriptor alone tells reflection how to handle it.
        internal_static_AppUsageEvent_descriptor = getDescriptor().getMessageTypes().get(10);
        String[] AppUsageEvent_descriptorData = {"PackageName", "ClassName", "Timestamp", "Debug", "EventType"};
        internal_static_AppUsageEvent_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_AppUsageEvent_descriptor, AppUsageEvent_descriptorData);

        // Five names for position 11, ending with UpdateTime, which must match the message's fifth
        // field.
        internal_static_AppUsageHistory_descriptor = getDescriptor().getMessageTypes().get(11);
        String[] AppUsageHistory_descriptorData = {"Apps", "BeginTimestamp", "EndTimestamp", "AppUsageEventCount", "UpdateTime"};
        internal_static_AppUsageHistory_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_AppUsageHistory_descriptor, AppUsageHistory_descriptorData);

        // PackageName and VersionCode give getPackageName-style accessors for the message at
        // position 12.
        internal_static_InstalledApp_descriptor = getDescriptor().getMessageTypes().get(12);
        String[] InstalledApp_descriptorData = {"PackageName", "VersionCode"};
        internal_static_InstalledApp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_InstalledApp_descriptor, InstalledApp_descriptorData);

        // One name for position 13, so that message's single field must be the one whose accessors
        // are named after InstalledApps.
        internal_static_InstalledAppList_descriptor = getDescriptor().getMessageTypes().get(13);
        String[] InstalledAppList_descriptorData = {"InstalledApps"};
        internal_static_InstalledAppList_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_InstalledAppList_descriptor, InstalledAppList_descriptorData);

        // CalendarItem sits at position 14, and its 25 names must match its 25 fields in order.
        // Names such as CalID and RRule are used as written, so reflection expects methods named
        // getCalID and getRRule.
        internal_static_CalendarItem_descriptor = getDescriptor().getMessageTypes().get(14);
        String[] CalendarItem_descriptorData =
            {"CalID", "Title", "Description", "Start", "End", "Duration", "AllDay", "EventLocation", "RRule", "RDate",
                "CheckTimestamp", "InstanceID", "EventID", "EventTimeZone", "EventEndTimeZone", "AccountName", "AccountType",
                "CalendarColor", "Checked", "TimeText", "Extra", "IsNewAddEvent","EventType","ExtendedProperties","Reminders"};
        // Built before the nested descriptor below, though either order works, since both read
        // only from the CalendarItem descriptor assigned just above.
        internal_static_CalendarItem_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_CalendarItem_descriptor, CalendarItem_descriptorData);
        // Index 0 of CalendarItem's nested types. If the descriptor gains another nested message
        // declared before this one, this index must change with it.
        internal_static_CalendarItem_ExtraEntry_descriptor = internal_static_CalendarItem_descriptor
            .getNestedTypes().get(0);
        // Key and Value name the two fields of the nested entry type.
        String[] CalendarItem_ExtraEntry_descriptorData =
            {"Key", "Value"};
        // The nested entry gets its own accessor table, separate from the one for the message that
        // contains it.
        internal_static_CalendarItem_ExtraEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_CalendarItem_ExtraEntry_descriptor, CalendarItem_ExtraEntry_descriptorData);


        // Position 15 carries ten names. They include DaysAway and Lunar, which reflection
        // resolves to getDaysAway and getLunar.
        internal_static_AnniversaryItem_descriptor = getDescriptor().getMessageTypes().get(15);
        String[] AnniversaryItem_descriptorData =
            {"Id", "AnniversaryType", "AnniversaryDate", "NickName" ,"Relationship","Theme","DaysAway","Lunar","SolarDate","LunarString"};
        internal_static_AnniversaryItem_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_AnniversaryItem_descriptor, AnniversaryItem_descriptorData);

        // Position 16 has a single field, reached through accessors named after Items.
        internal_static_CalendarItemList_descriptor = getDescriptor().getMessageTypes().get(16);
        String[] CalendarItemList_descriptorData =
            {"Items"};
        internal_static_CalendarItemList_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_CalendarItemList_descriptor, CalendarItemList_descriptorData);




        // Four names for position 17. Items here is a separate field of another message, so it
        // does not clash with Items at position 16.
        internal_static_CalendarQueryResult_descriptor = getDescriptor().getMessageTypes().get(17);
        String[] CalendarQueryResult_descriptorData = {"Code", "Msg", "Items", "HasNewAddEvent"};
        internal_static_CalendarQueryResult_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_CalendarQueryResult_descriptor, CalendarQueryResult_descriptorData);

        // PkgName, BeginUseTimestamp and Duration match the three fields at position 18, in order.
        internal_static_AppLastUseInfo_descriptor = getDescriptor().getMessageTypes().get(18);
        String[] AppLastUseInfo_descriptorData = {"PkgName", "BeginUseTimestamp", "Duration"};
        internal_static_AppLastUseInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_AppLastUseInfo_descriptor, AppLastUseInfo_descriptorData);

        // Position 19 holds the largest name list in the file, 30 names. Inserting a name in the
        // middle shifts every later pairing, so a new field must be added at the point that
        // matches its position in the descriptor.
        internal_static_NativeRequestParam_descriptor = getDescriptor().getMessageTypes().get(19);
        String[] NativeRequestParam_descriptorData =
            {"Longitude", "Latitude", "MusicPlayer", "ActiveMusicApp", "GameApps", "Alarms",
                "PersonalizationDisabled", "MenstrualData", "AppUsageHistory", "InstalledApps", "TodoCount",
                "TodayCalendarEvents", "TomorrowCalendarEvents", "Extra", "InstalledAppLastUseInfo","TopicName",
                "IsFirstScreenWidget","CurrentTimestamp","UserInfoType","IsEventType","RequestSource","IsDebugMode","PrivacyVersion"
                ,"AnniversaryData","IsAllMedicineOperated","IsMedicineNew","LocalLabelAddress","IsSupportFence", "IntentType"
                , "MapApp"};

        // The table is built before the nested entry descriptor below. Each only reads the
        // descriptor assigned above, so swapping them would change nothing.
        internal_static_NativeRequestParam_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_NativeRequestParam_descriptor, NativeRequestParam_descriptorData);
        // Index 0 of this message's nested types, taken from this message's own descriptor and not
        // from CalendarItem's, even though both nested types use the same accessor names.
        internal_static_NativeRequestParam_ExtraEntry_descriptor = internal_static_NativeRequestParam_descriptor
            .getNestedTypes().get(0);
        // As with CalendarItem, Key and Value name the nested entry's two fields.
        String[] NativeRequestParam_ExtraEntry_descriptorData =
            {"Key", "Value"};
        internal_static_NativeRequestParam_ExtraEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_NativeRequestParam_ExtraEntry_descriptor, NativeRequestParam_ExtraEntry_descriptorData);





        // Four names for position 20. FeatureSwitch comes last and must match the fourth field.
        internal_static_PullTopicResult_descriptor = getDescriptor().getMessageTypes().get(20);
        String[] PullTopicResult_descriptorData = {"Features", "Status", "Msg","FeatureSwitch"};
        internal_static_PullTopicResult_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_PullTopicResult_descriptor, PullTopicResult_descriptorData);

        // Status and Msg for position 21, in that order.
        internal_static_BaseResult_descriptor = getDescriptor().getMessageTypes().get(21);
        String[] BaseResult_descriptorData = {"Status", "Msg"};
        internal_static_BaseResult_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_BaseResult_descriptor, BaseResult_descriptorData);

        // Four names for position 22. The order Latitude then Longitude must follow the field
        // order, even though position 24 lists the same two names further into its own list.
        internal_static_POIDescRequest_descriptor = getDescriptor().getMessageTypes().get(22);
        String[] POIDescRequest_descriptorData = {"RequestId", "Latitude", "Longitude", "Timestamp"};
        internal_static_POIDescRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_POIDescRequest_descriptor, POIDescRequest_descriptorData);

        // The four address names at position 23 map to getProvince, getCity, getDistrict and
        // getTownship.
        internal_static_POIDescAddress_descriptor = getDescriptor().getMessageTypes().get(23);
        String[] POIDescAddress_descriptorData = {"Province", "City", "District", "Township"};
        internal_static_POIDescAddress_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_POIDescAddress_descriptor, POIDescAddress_descriptorData);

        // Position 24 is the last index used. Address comes first, matching the first of its seven
        // fields.
        internal_static_POIDesc_descriptor = getDescriptor().getMessageTypes().get(24);
        String[] POIDesc_descriptorData = {"Address", "Formatted", "Description", "Latitude", "Longitude", "Status", "Message"};
        internal_static_POIDesc_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_POIDesc_descriptor, POIDesc_descriptorData);


    // Runs after all tables are built and throws away its result. The wrappers descriptor was
    // already obtained when the file descriptor was built, so this call only returns that same
    // loaded descriptor.
    WrappersProto.getDescriptor();
  }
}
