/*
 * Converts MessageRecord to and from protobuf bytes. A null input, or bytes that fail to parse,
 * gives null instead of an exception, so callers must check the result for null.
 */
package com.xiaomi.zalneza.entity;

import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;

public class MessageRecordTypeConvert {
    /**
     * 由字节数组解析消息，解析失败时返回null
     */
    public static MessageRecord messageRecordFromStr(byte[] value) {
        if (value == null) {
            return null;
        }
        try {
            return MessageRecord.parseFrom(value);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    /**
     * 将消息序列化为字节数组
     */
    public static byte[] messageRecordToStr(MessageRecord data) {
        if (data != null) {
            return data.toByteArray();
        }
        return null;
    }
}
