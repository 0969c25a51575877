package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;

public final class SoulmateCommonApiWdigetMessage {
    private SoulmateCommonApiWdigetMessage() {
    }

    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""}, new Descriptors.FileDescriptor[0]);

    static final Descriptors.Descriptor internal_static_ClickAction_descriptor = getDescriptor().getMessageTypes().get(0);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_ClickAction_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_ClickAction_descriptor,
                    new String[]{"JumpType", "Value", "PackageName", "IntentType"});

    static final Descriptors.Descriptor internal_static_Button_descriptor = getDescriptor().getMessageTypes().get(1);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_Button_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_Button_descriptor,
                    new String[]{"ClickAction", "Text", "Icon", "TextColor", "BackgroundColor", "", "SubText",
                            "SubTextColor", "IconColor", "TextColorDark", "SubTextColorDark", "BackgroundColorDark", "IconDark", "IconColorDark"});

    static final Descriptors.Descriptor internal_static_FreqControl_descriptor = getDescriptor().getMessageTypes().get(2);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_FreqControl_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_FreqControl_descriptor,
                    new String[]{"UnitType", "UnitNum", "MaxCnt", "Type"});

    static final Descriptors.Descriptor internal_static_MessageRecord_descriptor = getDescriptor().getMessageTypes().get(3);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_MessageRecord_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_MessageRecord_descriptor,
                    new String[]{"Type", "TriggerType", "Priority", "BeginTime", "EndTime", "TopicName", "MessageId", "Buttons",
                            "TemplateType", "TemplateData", "FreqControl", "Score", "Feature", "Tags", "Hash", "BackgroundButton", "TraceId",
                            "Buttons22", "Buttons24", "IsPrebuilt", "CreateTime", "Extra", "FlushKey", "MessageRecordPeriods", 
                          "RefreshIntervalTime", "CardId", "SortId"});

    static final Descriptors.Descriptor internal_static_MessageRecord_TemplateDataEntry_descriptor = internal_static_MessageRecord_descriptor.getNestedTypes().get(0);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_MessageRecord_TemplateDataEntry_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_MessageRecord_TemplateDataEntry_descriptor,
                    new String[]{"Key", "Value"});

    static final Descriptors.Descriptor internal_static_MessageRecord_ScoreEntry_descriptor = internal_static_MessageRecord_descriptor.getNestedTypes().get(1);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_MessageRecord_ScoreEntry_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_MessageRecord_ScoreEntry_descriptor,
                    new String[]{"Key", "Value"});

    static final Descriptors.Descriptor internal_static_MessageRecord_ExtraEntry_descriptor = internal_static_MessageRecord_descriptor.getNestedTypes().get(2);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_MessageRecord_ExtraEntry_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_MessageRecord_ExtraEntry_descriptor, 
                    new String[]{"Key", "Value"});

    static final Descriptors.Descriptor internal_static_MessageRecordPeriod_descriptor = getDescriptor().getMessageTypes().get(4);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_MessageRecordPeriod_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_MessageRecordPeriod_descriptor, 
                    new String[]{"Type", "BeginTime", "EndTime", "Priority", "Score", "PeriodId","DefaultScore"
                    ,"HighScore","HighBeginTime","HighEndTime","HighExposeCount","HighClickCount","HighNextCount"});

    static final Descriptors.Descriptor internal_static_MessageList_descriptor = getDescriptor().getMessageTypes().get(5);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_MessageList_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_MessageList_descriptor,
                    new String[]{"Message"});

    static final Descriptors.Descriptor internal_static_MessageResult_descriptor = getDescriptor().getMessageTypes().get(6);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_MessageResult_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_MessageResult_descriptor,
                    new String[]{"MessageList", "SuccessTopic", "Status", "Msg", "FailTopic", "DeleteTopic", "DeleteTopicMessageIds"});

    static final Descriptors.Descriptor internal_static_Intention_descriptor = getDescriptor().getMessageTypes().get(7);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_Intention_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_Intention_descriptor,
                    new String[]{"", "Category", "SubCategory", "Name", "BeginTime", "EndTime", "Slots", "Confidence",
                            "InitScore", "DefaultScore", "TopicName", "TraceId"});

    static final Descriptors.Descriptor internal_static_Intention_SlotsEntry_descriptor = internal_static_Intention_descriptor.getNestedTypes().get(0);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_Intention_SlotsEntry_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_Intention_SlotsEntry_descriptor,
                    new String[]{"Key", "Value"});

    static final Descriptors.Descriptor internal_static_MessageInfo_descriptor = getDescriptor().getMessageTypes().get(8);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_MessageInfo_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_MessageInfo_descriptor,
                    new String[]{"Message", "Intention"});

    static final Descriptors.Descriptor internal_static_Navigation_descriptor = getDescriptor().getMessageTypes().get(9);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_Navigation_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_Navigation_descriptor,
                    new String[]{"Duration", "Action", "RecommendSelectKey", "RecommendSelectValue", "Intent", "AlternativeValue"});

    static final Descriptors.Descriptor internal_static_AlternativeValue_descriptor = getDescriptor().getMessageTypes().get(10);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_AlternativeValue_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_AlternativeValue_descriptor,
                    new String[]{"PackageName", "Intent", "StartLon", "StartLat", "StartPoiType", "EndLon", "EndLat", "EndPoiType", "RequestMode", "StartPoiName", "EndPoiName"});

    static final Descriptors.Descriptor internal_static_MessageResponse_descriptor = getDescriptor().getMessageTypes().get(11);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_MessageResponse_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_MessageResponse_descriptor,
                    new String[]{"MessageInfos", "Code", "Msg"});

    static final Descriptors.Descriptor internal_static_IntentionResponse_descriptor = getDescriptor().getMessageTypes().get(12);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_IntentionResponse_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_IntentionResponse_descriptor, 
                    new String[]{"Code", "Msg", "Intentions"});

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
