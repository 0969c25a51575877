package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.Int32Value;
import com.google.protobuf.util.JsonFormat;
import com.xiaomi.ai.recommender.framework.rules.syntax.ElementTypeMessage;
import com.xiaomi.ai.recommender.framework.rules.syntax.SyntaxType;
import com.xiaomi.ai.recommender.framework.rules.syntax.ValueType;

import org.junit.Test;

public class ApiMessagesTest {

    private static MessageRecord card() {
        return MessageRecord.newBuilder()
                .setTopicName("metro")
                .setMessageId("m-1")
                .setTemplateType(MessageRecord.TEMPLATE_TYPE.METRO)
                .putTemplateData("station", "Central")
                .addButtons(Button.newBuilder().setText("Open")
                        .setClickAction(ClickAction.newBuilder().setJumpType(JumpType.INTENT).setValue("intent:#x")))
                .addFreqControl(FreqControl.newBuilder().setUnitType(FreqControl.DateUnitType.DAY).setMaxCnt(2))
                .build();
    }

    @Test
    public void messagesWithNestedMessagesSurviveBytes() throws Exception {
        MessageResult result = MessageResult.newBuilder()
                .setMessageList(MessageList.newBuilder().addMessage(card()))
                .setStatus(1)
                .build();
        MessageResult back = MessageResult.parseFrom(result.toByteArray());
        assertEquals(result, back);
        MessageRecord record = back.getMessageList().getMessage(0);
        assertEquals(JumpType.INTENT, record.getButtons(0).getClickAction().getJumpType());
        assertEquals("Central", record.getTemplateDataOrDefault("station", ""));
        assertEquals(2, record.getFreqControl(0).getMaxCnt());

        EventMessage event = EventMessage.newBuilder()
                .setEventId("e-1")
                .setTimestamp(1_700_000_000_000L)
                .putDebug("src", "test")
                .setBaseStationConnectionEvent(BaseStationConnectionEvent.newBuilder()
                        .setActionType(BaseStationConnectionEvent.ActionType.CONNECT)
                        .setCellId("4113")
                        .setSignalStrength(Int32Value.of(-90)))
                .build();
        EventMessage parsed = EventMessage.parseFrom(event.toByteArray());
        assertEquals(event, parsed);
        assertEquals(EventMessage.EventCase.BASE_STATION_CONNECTION_EVENT, parsed.getEventCase());
        assertEquals(-90, parsed.getBaseStationConnectionEvent().getSignalStrength().getValue());
    }

    /** These classes' outer files held an empty descriptor: reflection (JSON) over their fields failed. */
    @Test
    public void classesOfFormerlyEmptyDescriptorsWorkByReflection() throws Exception {
        String json = JsonFormat.printer().print(card());
        MessageRecord.Builder record = MessageRecord.newBuilder();
        JsonFormat.parser().merge(json, record);
        assertEquals(card(), record.build());

        NativeRequestParam param = NativeRequestParam.newBuilder()
                .setTopicName("metro").setLatitude(39.9).addInstalledApps(InstalledApp.newBuilder().setPackageName("a.b"))
                .build();
        NativeRequestParam.Builder paramBack = NativeRequestParam.newBuilder();
        JsonFormat.parser().merge(JsonFormat.printer().print(param), paramBack);
        assertEquals(param, paramBack.build());

        SyntaxType listOfStrings = SyntaxType.newBuilder()
                .setListType(ElementTypeMessage.newBuilder().setElementType(ValueType.STRING)).build();
        assertEquals("syntax.SyntaxType", SyntaxType.getDescriptor().getFullName());
        SyntaxType.SyntaxTypeBuilder typeBack = SyntaxType.newBuilder();
        JsonFormat.parser().merge(JsonFormat.printer().print(listOfStrings), typeBack);
        assertEquals(listOfStrings, typeBack.build());
    }
}
