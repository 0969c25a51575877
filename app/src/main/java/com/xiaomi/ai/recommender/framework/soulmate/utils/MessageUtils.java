package com.xiaomi.ai.recommender.framework.soulmate.utils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils;
import com.xiaomi.ai.soulmate.common.model.ClientTopicInfo;

import java.util.List;
import java.util.stream.Collectors;

/**
 * A utility class containing helper methods for message operations.
 */
public class MessageUtils {
    /**
     * Converts a list of MessageRecords to a JSON string to be printed.
     *
     * @param msgs The list of MessageRecords
     * @return A JSON string representing the list of MessageRecords
     */
    public static String print(List<MessageRecord> msgs) {
        // Every record is printed with the shared JSON printer. A record that fails is logged and
        // contributes "", so the output keeps one entry per input, e.g. "[{...}, ]".
        return msgs.stream().map(s -> {
            try {
                return ProtoUtils.getJsonFormatPrinter().print(s);
            } catch (InvalidProtocolBufferException e) {
                LogUtil.error("{} toJson error", s, e);
                return "";
            }
        }).collect(Collectors.toList()).toString();
    }

    /**
     * Gets the short names of the server topics.
     *
     * @param list The list of ClientTopicInfo
     * @return A string representation of the list of short names of the server topics
     */
    public static String serverTopicNames(List<ClientTopicInfo> list) {
        // A null list gives "" rather than "[]".
        if (list == null) {
            return "";
        }
        return list.stream().map(s -> {
            String clientTopicName = s.completeName;
            // The short name is the text after the last dot, e.g. "a.b.Weather" gives "Weather".
            // With no dot, lastIndexOf is -1 and the whole name is kept.
            return clientTopicName.substring(clientTopicName.lastIndexOf(".") + 1);
        }).collect(Collectors.toList()).toString();
    }

    /**
     * Gets the short names of the topics.
     *
     * @param list The list of MessageContext
     * @return A string representation of the list of short names of the topics
     */
    public static String shortNames(List<MessageContext> list) {
        // Unlike serverTopicNames, a null list is not accepted here. Short names are derived the
        // same way.
        return list.stream()
                .map(
                        e -> {
                            String topicName = e.getTopicName();
                            return topicName.substring(topicName.lastIndexOf(".") + 1);
                        })
                .collect(Collectors.toList())
                .toString();
    }

    /**
     * Gets the topic names of the MessageRecords.
     *
     * @param msgs The list of MessageRecords
     * @return A string representation of the list of topic names of the MessageRecords
     */
    public static String topicNames(List<MessageRecord> msgs) {
        // Names are joined with commas and no brackets, e.g. "Weather,Traffic"; an empty list
        // gives "". The methods above use List.toString, "[a, b]", instead.
        return msgs.stream()
                .map(e -> {
                    String topicName = e.getTopicName();
                    return topicName.substring(topicName.lastIndexOf(".") + 1);
                })
                .collect(Collectors.joining(","));
    }
}
