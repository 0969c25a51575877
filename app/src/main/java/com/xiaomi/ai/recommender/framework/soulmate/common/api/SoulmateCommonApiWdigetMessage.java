/*
 * Builds a protobuf file descriptor from an embedded serialized definition when the class is
 * initialized. It then derives a descriptor and a reflection field-accessor table for thirteen
 * top-level message types, picked by positions 0 to 12, and for four nested entry types, picked by
 * position within their parents. All of it is static and created once, in source order: the file
 * descriptor first, then each parent descriptor before its nested types. Each accessor table pairs
 * a descriptor with the camel-case field names that protobuf reflection later resolves to accessor
 * methods. Both registerAllExtensions overloads leave the registry as it was.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;

/**
 * Final and holding nothing but static members, so it is a shared holder of descriptor state that
 * cannot be subclassed.
 */
public final class SoulmateCommonApiWdigetMessage {
    /**
     * Private and empty, so no other class can create an instance; nothing here depends on
     * instance state.
     */
    private SoulmateCommonApiWdigetMessage() {
    }

    /**
     * Parsed from the concatenated escaped string during class initialization. The empty
     * dependency array links the definition against no other proto files, so every type it
     * references must be declared inside this same string. This assignment must stay above every
     * static field below. Java runs static initializers in textual order and those fields call
     * getDescriptor(); placed lower, getDescriptor() would still return null and the first of them
     * would throw during class initialization. A string that cannot be parsed or linked also makes
     * class initialization fail, leaving the class unusable.
     */
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{
        "\012(soulmate_common_api_wdiget_message.pro" +
        "to\"d\012\013ClickAction\022\034\012\011jump_type\030\001 \001(\0162\011.J" +
        "umpType\022\015\012\005value\030\002 \001(\011\022\024\012\014package_name\030\003" +
        " \001(\011\022\022\012\012intentType\030\004 \001(\011\"\301\002\012\006Button\022\"\012\014c" +
        "lick_action\030\001 \001(\0132\014.ClickAction\022\014\012\004text\030" +
        "\002 \001(\011\022\014\012\004icon\030\003 \001(\011\022\022\012\012text_color\030\004 \001(\011\022" +
        "\030\012\020background_color\030\005 \001(\011\022\012\012\002id\030\006 \001(\011\022\020\012" +
        "\010sub_text\030\007 \001(\011\022\026\012\016sub_text_color\030\010 \001(\011\022" +
        "\022\012\012icon_color\030\011 \001(\011\022\027\012\017text_color_dark\030\012" +
        " \001(\011\022\033\012\023sub_text_color_dark\030\013 \001(\011\022\035\012\025bac" +
        "kground_color_dark\030\014 \001(\011\022\021\012\011icon_dark\030\015 " +
        "\001(\011\022\027\012\017icon_color_dark\030\016 \001(\011\"\363\001\012\013FreqCon" +
        "trol\022,\012\011unit_type\030\001 \001(\0162\031.FreqControl.Da" +
        "teUnitType\022\020\012\010unit_num\030\002 \001(\005\022\017\012\007max_cnt\030" +
        "\003 \001(\005\022*\012\004type\030\004 \001(\0162\034.FreqControl.FreqCo" +
        "ntrolType\"D\012\014DateUnitType\022\010\012\004HOUR\020\000\022\012\012\006M" +
        "INUTE\020\001\022\012\012\006SECOND\020\002\022\007\012\003DAY\020\003\022\011\012\005MONTH\020\004\"" +
        "!\012\017FreqControlType\022\016\012\012IMPRESSION\020\000\"\365\016\012\015M" +
        "essageRecord\022)\012\004type\030\001 \001(\0162\033.MessageReco" +
        "rd.MESSAGE_TYPE\0224\012\014trigger_type\030\002 \001(\0162\036." +
        "MessageRecord.MESSAGE_TRIGGER\022\020\012\010priorit" +
        "y\030\003 \001(\005\022\022\012\012begin_time\030\004 \001(\003\022\020\012\010end_time\030" +
        "\005 \001(\003\022\022\012\012topic_name\030\006 \001(\011\022\022\012\012message_id\030" +
        "\007 \001(\011\022\030\012\007buttons\030\013 \003(\0132\007.Button\0223\012\015templ" +
        "ate_type\030\014 \001(\0162\034.MessageRecord.TEMPLATE_" +
        "TYPE\0227\012\015template_data\030\015 \003(\0132 .MessageRec" +
        "ord.TemplateDataEntry\022\"\012\014freq_control\030\016 " +
        "\003(\0132\014.FreqControl\022(\012\005score\030\017 \003(\0132\031.Messa" +
        "geRecord.ScoreEntry\022\017\012\007feature\030\020 \001(\011\022\014\012\004" +
        "tags\030\021 \003(\011\022\014\012\004hash\030\022 \001(\011\022\"\012\021background_b" +
        "utton\030\023 \001(\0132\007.Button\022\020\012\010trace_id\030\024 \001(\011\022\033" +
        "\012\012buttons2_2\030\025 \003(\0132\007.Button\022\033\012\012buttons2_" +
        "4\030\026 \003(\0132\007.Button\022\023\012\013is_prebuilt\030\027 \001(\010\022\023\012" +
        "\013create_time\030\030 \001(\003\022(\012\005extra\030\031 \003(\0132\031.Mess" +
        "ageRecord.ExtraEntry\022\021\012\011flush_key\030\032 \001(\011\022" +
        "4\012\026message_record_periods\030\033 \003(\0132\024.Messag" +
        "eRecordPeriod\022\035\012\025refresh_interval_time\030\034" +
        " \001(\003\022\017\012\007card_id\030\035 \001(\011\022\017\012\007sort_id\030\036 \001(\011\0323" +
        "\012\021TemplateDataEntry\022\013\012\003key\030\001 \001(\011\022\015\012\005valu" +
        "e\030\002 \001(\011:\0028\001\032,\012\012ScoreEntry\022\013\012\003key\030\001 \001(\011\022\015" +
        "\012\005value\030\002 \001(\001:\0028\001\032,\012\012ExtraEntry\022\013\012\003key\030\001" +
        " \001(\011\022\015\012\005value\030\002 \001(\011:\0028\001\"W\012\014MESSAGE_TYPE\022" +
        "\027\012\023MESSAGE_TYPE_UNKNOW\020\000\022\026\012\022MESSAGE_TYPE" +
        "_CLOUD\020\001\022\026\012\022MESSAGE_TYPE_LOCAL\020\002\"f\012\017MESS" +
        "AGE_TRIGGER\022\032\012\026MESSAGE_TRIGGER_UNKNOW\020\000\022" +
        "\031\012\025MESSAGE_TRIGGER_EVENT\020\001\022\034\012\030MESSAGE_TR" +
        "IGGER_CALENDAR\020\002\"\377\005\012\015TEMPLATE_TYPE\022\012\012\006UN" +
        "KOWN\020\000\022\031\012\025ANNIVERSARY_EDUCATION\020\001\022\016\012\012ATT" +
        "ENDANCE\020\002\022\025\012\021BOARDING_REMINDER\020\003\022\021\012\015CALE" +
        "NDAR_WORK\020\004\022\016\012\012COUNT_DOWN\020\005\022\034\012\030COUNT_DOW" +
        "N_DAY_EDUCATION\020\006\022\022\012\016EVENT_REMINDER\020\007\022\022\012" +
        "\016FLAG_EDUCATION\020\010\022\021\012\015FLAG_TEMPLATE\020\011\022\023\012\017" +
        "FOOD_EXPIRATION\020\012\022\035\012\031FOOD_EXPIRATION_EDU" +
        "CATION\020\013\022\007\012\003IOT\020\014\022\016\012\012JOURNALISM\020\015\022\014\012\010MED" +
        "ICINE\020\016\022\026\012\022MEDICINE_EDUCATION\020\017\022\023\012\017MEDIC" +
        "INE_PROMPT\020\020\022\032\012\026MENSTRUATION_EDUCATION\020\021" +
        "\022\011\012\005METRO\020\022\022\030\012\024NEW_RESTRICT_DRIVING\020\023\022\022\012" +
        "\016NEW_USER_GUIDE\020\024\022\027\012\023PARK_ASST_EDUCATION" +
        "\020\025\022\036\012\032PARK_ASST_GET_OFF_REMINDER\020\026\022\026\012\022PA" +
        "RK_ASST_REMINDER\020\027\022\013\012\007PICTURE\020\030\022\025\012\021PICTU" +
        "RE_COUNTDOWN\020\031\022\023\012\017PRIVACY_UPGRADE\020\032\022\024\012\020R" +
        "ESTRICT_DRIVING\020\033\022\015\012\011SCAN_CODE\020\034\022\026\012\022SCHE" +
        "DULE_EDUCATION\020\035\022\024\012\020SUBWAY_EDUCATION\020\036\022\013" +
        "\012\007TAKEOUT\020\037\022\024\012\020TRAVEL_EDUCATION\020 \022\013\012\007WEA" +
        "THER\020!\022\035\012\031WORK_ATTENDANCE_EDUCATION\020\"\022\011\012\005SLEEP\020#" +
        "\022\020\012\014TRAVEL_SCENE\020$" +
        "\"\227\002" +
        "\012\023MessageRecordPeriod\022\014\012\004type\030\001 \001(\003\022\021\012\011b" +
        "eginTime\030\002 \001(\003\022\017\012\007endTime\030\003 \001(\003\022\020\012\010prior" +
        "ity\030\004 \001(\005\022\015\012\005score\030\005 \001(\001\022\020\012\010periodId\030\006 \001" +
        "(\011\022\024\012\014defaultScore\030\007 \001(\005\022\021\012\011highScore\030\010 " +
        "\001(\005\022\025\012\015highBeginTime\030\011 \001(\003\022\023\012\013highEndTim" +
        "e\030\012 \001(\003\022\027\012\017highExposeCount\030\013 \001(\005\022\026\012\016high" +
        "ClickCount\030\014 \001(\005\022\025\012\015highNextCount\030\015 \001(\005\"" +
        ".\012\013MessageList\022\037\012\007message\030\001 \003(\0132\016.Messag" +
        "eRecord\"\263\001\012\015MessageResult\022\"\012\014message_lis" +
        "t\030\001 \001(\0132\014.MessageList\022\025\012\015success_topic\030\002" +
        " \003(\011\022\016\012\006status\030\003 \001(\005\022\013\012\003msg\030\004 \001(\011\022\022\012\012fai" +
        "l_topic\030\005 \003(\011\022\024\012\014delete_topic\030\006 \003(\011\022 \012\030d" +
        "elete_topic_message_ids\030\007 \003(\011\"\245\002\012\011Intent" +
        "ion\022\012\012\002id\030\001 \001(\011\022\020\012\010category\030\002 \001(\011\022\023\012\013sub" +
        "Category\030\003 \001(\011\022\014\012\004name\030\004 \001(\011\022\021\012\011beginTim" +
        "e\030\005 \001(\003\022\017\012\007endTime\030\006 \001(\003\022$\012\005slots\030\007 \003(\0132" +
        "\025.Intention.SlotsEntry\022\022\012\012confidence\030\010 \001" +
        "(\001\022\021\012\011initScore\030\011 \001(\005\022\024\012\014defaultScore\030\012 " +
        "\001(\005\022\021\012\011topicName\030\013 \001(\011\022\017\012\007traceId\030\014 \001(\011\032" +
        ",\012\012SlotsEntry\022\013\012\003key\030\001 \001(\011\022\015\012\005value\030\002 \001(" +
        "\011:\0028\001\"M\012\013MessageInfo\022\037\012\007message\030\001 \001(\0132\016." +
        "MessageRecord\022\035\012\011intention\030\002 \001(\0132\012.Inten" +
        "tion\"\245\001\012\012Navigation\022\020\012\010duration\030\001 \001(\003\022\016\012" +
        "\006action\030\002 \001(\011\022\032\012\022recommendSelectKey\030\003 \001(" +
        "\011\022\034\012\024recommendSelectValue\030\004 \001(\011\022\016\012\006inten" +
        "t\030\005 \001(\011\022+\012\020alternativeValue\030\006 \001(\0132\021.Alte" +
        "rnativeValue\"\344\001\012\020AlternativeValue\022\023\012\013pac" +
        "kageName\030\001 \001(\011\022\016\012\006intent\030\002 \001(\011\022\020\012\010startL" +
        "on\030\003 \001(\001\022\020\012\010startLat\030\004 \001(\001\022\024\012\014startPoiTy" +
        "pe\030\005 \001(\003\022\016\012\006endLon\030\006 \001(\001\022\016\012\006endLat\030\007 \001(\001" +
        "\022\022\012\012endPoiType\030\010 \001(\003\022\023\012\013requestMode\030\011 \001(" +
        "\003\022\024\012\014startPoiName\030\012 \001(\011\022\022\012\012endPoiName\030\013 " +
        "\001(\011\"P\012\017MessageResponse\022\"\012\014messageInfos\030\001" +
        " \003(\0132\014.MessageInfo\022\014\012\004code\030\002 \001(\005\022\013\012\003msg\030" +
        "\003 \001(\011\"N\012\021IntentionResponse\022\014\012\004code\030\001 \001(\003" +
        "\022\013\012\003msg\030\002 \001(\011\022\036\012\012intentions\030\003 \003(\0132\012.Inte" +
        "ntion*_\012\010JumpType\022\010\012\004NONE\020\000\022\007\012\003URL\020\001\022\012\012\006" +
        "INTENT\020\002\022\011\012\005QUERY\020\003\022\007\012\003IOT\020\004\022\007\012\003TTS\020\005\022\012\012" +
        "\006COMMON\020\006\022\013\012\007PACKAGE\020\007B[\0127com.xiaomi.ai." +
        "recommender.framework.soulmate.common.ap" +
        "iB\036SoulmateCommonApiWdigetMessageP\001b\006pro" +
        "to3"
    }, new Descriptors.FileDescriptor[0]);

    /**
     * Top-level message types are fetched by zero-based position in the file descriptor. Index 0
     * here, 1 for the next table and so on up to 12 must follow the declaration order in the
     * serialized definition. Inserting a message type earlier in that definition would shift every
     * later index and pair descriptors with the wrong name lists.
     */
    static final Descriptors.Descriptor internal_static_ClickAction_descriptor = getDescriptor().getMessageTypes().get(0);
    /**
     * The table just stores the descriptor and these names. Protobuf reflection resolves each name
     * to the generated accessor methods the first time ensureFieldAccessorsInitialized is called
     * with the message and builder classes. Names are matched to fields by position, so the array
     * needs one entry per declared field, in declaration order, each spelled exactly as the
     * accessor methods are. A mismatch surfaces only then, as a failure to find a method, not here
     * at class initialization.
     */
    static final GeneratedMessageV3.FieldAccessorTable internal_static_ClickAction_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_ClickAction_descriptor,
                    new String[]{"JumpType", "Value", "PackageName", "IntentType"});

    static final Descriptors.Descriptor internal_static_Button_descriptor = getDescriptor().getMessageTypes().get(1);
    /**
     * The kind of accessor for each entry comes from the field's type in the descriptor, not from
     * the name. ClickAction, a message-typed field, gets message accessors with get, set, merge
     * and builder methods, while string fields such as Text get plain getters and setters.
     */
    static final GeneratedMessageV3.FieldAccessorTable internal_static_Button_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_Button_descriptor,
                    new String[]{"ClickAction", "Text", "Icon", "TextColor", "BackgroundColor", "Id", "SubText",
                            "SubTextColor", "IconColor", "TextColorDark", "SubTextColorDark", "BackgroundColorDark", "IconDark", "IconColorDark"});

    /**
     * Index 2; the table below is built from this descriptor and has to be assigned after it,
     * which the textual order guarantees.
     */
    static final Descriptors.Descriptor internal_static_FreqControl_descriptor = getDescriptor().getMessageTypes().get(2);
    /**
     * For enum-typed fields, reflection works with enum value descriptors. In proto3 the numeric
     * Value accessors are used as well, so numbers that the generated enum does not recognise are
     * still carried through reflective get and set.
     */
    static final GeneratedMessageV3.FieldAccessorTable internal_static_FreqControl_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_FreqControl_descriptor,
                    new String[]{"UnitType", "UnitNum", "MaxCnt", "Type"});

    /**
     * Index 3, the largest message here; the three nested entry descriptors further down are read
     * from this descriptor rather than from the file.
     */
    static final Descriptors.Descriptor internal_static_MessageRecord_descriptor = getDescriptor().getMessageTypes().get(3);
    /**
     * Twenty-seven names covering singular, repeated and entry-typed fields alike. Repeated fields
     * resolve to list accessors such as getButtonsList, getButtonsCount and addButtons, and read
     * back as an empty list rather than null when unset. Names with digits follow the same
     * exact-match rule: Buttons22 and Buttons24 must correspond to accessor methods spelled with
     * those characters.
     */
    static final GeneratedMessageV3.FieldAccessorTable internal_static_MessageRecord_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_MessageRecord_descriptor,
                    new String[]{"Type", "TriggerType", "Priority", "BeginTime", "EndTime", "TopicName", "MessageId", "Buttons",
                            "TemplateType", "TemplateData", "FreqControl", "Score", "Feature", "Tags", "Hash", "BackgroundButton", "TraceId",
                            "Buttons22", "Buttons24", "IsPrebuilt", "CreateTime", "Extra", "FlushKey", "MessageRecordPeriods", 
                          "RefreshIntervalTime", "CardId", "SortId"});

    /**
     * Nested types are indexed within their parent, not within the file, so 0, 1 and 2 here are
     * positions among MessageRecord's own nested declarations. The parent descriptor field is read
     * by simple name, so the compiler rejects moving this line above it as an illegal forward
     * reference. Each entry table lists exactly Key and Value, so each entry type must declare
     * those two fields in that order.
     */
    static final Descriptors.Descriptor internal_static_MessageRecord_TemplateDataEntry_descriptor = internal_static_MessageRecord_descriptor.getNestedTypes().get(0);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_MessageRecord_TemplateDataEntry_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_MessageRecord_TemplateDataEntry_descriptor,
                    new String[]{"Key", "Value"});

    /**
     * Position 1 among MessageRecord's nested types. A change in the nested declaration order
     * would swap this with its neighbours, just as a reordering does at top level.
     */
    static final Descriptors.Descriptor internal_static_MessageRecord_ScoreEntry_descriptor = internal_static_MessageRecord_descriptor.getNestedTypes().get(1);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_MessageRecord_ScoreEntry_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_MessageRecord_ScoreEntry_descriptor,
                    new String[]{"Key", "Value"});

    /**
     * Position 2 among MessageRecord's nested types, and the last entry type read from that
     * parent.
     */
    static final Descriptors.Descriptor internal_static_MessageRecord_ExtraEntry_descriptor = internal_static_MessageRecord_descriptor.getNestedTypes().get(2);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_MessageRecord_ExtraEntry_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_MessageRecord_ExtraEntry_descriptor, 
                    new String[]{"Key", "Value"});

    /**
     * Index 4 follows MessageRecord at 3. Nested types do not count toward top-level positions, so
     * the three entry types above leave this index unaffected.
     */
    static final Descriptors.Descriptor internal_static_MessageRecordPeriod_descriptor = getDescriptor().getMessageTypes().get(4);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_MessageRecordPeriod_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_MessageRecordPeriod_descriptor, 
                    new String[]{"Type", "BeginTime", "EndTime", "Priority", "Score", "PeriodId","DefaultScore"
                    ,"HighScore","HighBeginTime","HighEndTime","HighExposeCount","HighClickCount","HighNextCount"});

    /**
     * Index 5; a one-entry table still needs the array, because the single name is matched to the
     * descriptor's first field by position.
     */
    static final Descriptors.Descriptor internal_static_MessageList_descriptor = getDescriptor().getMessageTypes().get(5);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_MessageList_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_MessageList_descriptor,
                    new String[]{"Message"});

    /**
     * Index 6 with seven names. As elsewhere, their order must equal the field declaration order,
     * not the field numbers' numeric order if the two ever differ.
     */
    static final Descriptors.Descriptor internal_static_MessageResult_descriptor = getDescriptor().getMessageTypes().get(6);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_MessageResult_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_MessageResult_descriptor,
                    new String[]{"MessageList", "SuccessTopic", "Status", "Msg", "FailTopic", "DeleteTopic", "DeleteTopicMessageIds"});

    /**
     * Index 7; its one nested entry type is taken from this descriptor two lines below, so this
     * field must be assigned first.
     */
    static final Descriptors.Descriptor internal_static_Intention_descriptor = getDescriptor().getMessageTypes().get(7);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_Intention_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_Intention_descriptor,
                    new String[]{"Id", "Category", "SubCategory", "Name", "BeginTime", "EndTime", "Slots", "Confidence",
                            "InitScore", "DefaultScore", "TopicName", "TraceId"});

    /**
     * Intention's own nested index 0. Indexes restart at zero for each parent, so this 0 is
     * unrelated to the 0 used under MessageRecord.
     */
    static final Descriptors.Descriptor internal_static_Intention_SlotsEntry_descriptor = internal_static_Intention_descriptor.getNestedTypes().get(0);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_Intention_SlotsEntry_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_Intention_SlotsEntry_descriptor,
                    new String[]{"Key", "Value"});

    /**
     * Index 8. Both fields refer to message types declared earlier in this same file, which the
     * empty dependency array permits because those references resolve within the file.
     */
    static final Descriptors.Descriptor internal_static_MessageInfo_descriptor = getDescriptor().getMessageTypes().get(8);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_MessageInfo_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_MessageInfo_descriptor,
                    new String[]{"Message", "Intention"});

    /**
     * Index 9; the AlternativeValue name here is a message-typed field, so reflection gives it
     * message accessors.
     */
    static final Descriptors.Descriptor internal_static_Navigation_descriptor = getDescriptor().getMessageTypes().get(9);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_Navigation_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_Navigation_descriptor,
                    new String[]{"Duration", "Action", "RecommendSelectKey", "RecommendSelectValue", "Intent", "AlternativeValue"});

    /**
     * Index 10. Coordinates and type codes among these names are separate scalar fields, each
     * resolved independently by name and position.
     */
    static final Descriptors.Descriptor internal_static_AlternativeValue_descriptor = getDescriptor().getMessageTypes().get(10);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_AlternativeValue_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_AlternativeValue_descriptor,
                    new String[]{"PackageName", "Intent", "StartLon", "StartLat", "StartPoiType", "EndLon", "EndLat", "EndPoiType", "RequestMode", "StartPoiName", "EndPoiName"});

    /**
     * Index 11; MessageInfos is a repeated message field, so it resolves to list accessors rather
     * than a single getter.
     */
    static final Descriptors.Descriptor internal_static_MessageResponse_descriptor = getDescriptor().getMessageTypes().get(11);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_MessageResponse_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_MessageResponse_descriptor,
                    new String[]{"MessageInfos", "Code", "Msg"});

    /**
     * Index 12, the highest position used. If the file declared fewer than thirteen top-level
     * message types, get(12) would throw IndexOutOfBoundsException during class initialization,
     * and no other member of this class could be used.
     */
    static final Descriptors.Descriptor internal_static_IntentionResponse_descriptor = getDescriptor().getMessageTypes().get(12);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_IntentionResponse_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_IntentionResponse_descriptor, 
                    new String[]{"Code", "Msg", "Intentions"});

    /**
     * Returns the static field itself, so all callers share one instance. Any call made before the
     * first assignment completes, from an initializer placed above it, would see null.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * The cast selects the ExtensionRegistryLite overload. Without it the call would resolve back
     * to this method, since ExtensionRegistry is the more specific type, and recurse until the
     * stack overflows.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Empty body, so either overload can be called any number of times with any registry, null
     * included, and changes nothing.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
