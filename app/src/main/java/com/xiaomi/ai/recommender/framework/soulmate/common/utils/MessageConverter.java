package com.xiaomi.ai.recommender.framework.soulmate.common.utils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageList;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;

/**
 * Turns a topic's message result (the MessageRecord JSON the server or a rule produced for it)
 * into the messages of the topic.
 */
public class MessageConverter {

    /**
     * The message of messageResult, marked with its topic, type and trigger; an empty list for an
     * empty result. Text that is not a MessageRecord JSON throws.
     */
    public static MessageList.Builder parseMessageList(String topicName, String messageResult,
                                                       MessageRecord.MESSAGE_TYPE type,
                                                       MessageRecord.MESSAGE_TRIGGER trigger)
            throws InvalidProtocolBufferException {
        MessageList.Builder list = MessageList.newBuilder();
        if (messageResult == null || messageResult.trim().isEmpty()) {
            return list;
        }
        MessageRecord.Builder record = ProtoModelUtil.parseMessageRecord(messageResult).toBuilder()
                .setType(type)
                .setTriggerType(trigger);
        if (record.getTopicName().isEmpty()) {
            record.setTopicName(topicName);
        }
        return list.addMessage(record);
    }
}
