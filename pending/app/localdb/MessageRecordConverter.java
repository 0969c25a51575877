/*
 * Lets Room store a MessageRecord protobuf message as a byte array column and read it back, with
 * null mapping to null both ways.
 */
package app.localdb;

import androidx.room.TypeConverter;

import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;

public class MessageRecordConverter {
    @TypeConverter
    public static MessageRecord parseMessageRecord(byte[] messageRecord) {
        if (messageRecord == null) {
            return null;
        }
        try {
            return MessageRecord.parseFrom(messageRecord);
        } catch (InvalidProtocolBufferException e) {
            // Bytes that do not parse as a MessageRecord read back as null instead of throwing.
            return null;
        }
    }

    @TypeConverter
    public static byte[] serializeMessageRecord(MessageRecord messageRecord) {
        if (messageRecord != null) {
            return messageRecord.toByteArray();
        }
        return null;
    }
}
