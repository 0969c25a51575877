package com.xiaomi.ai.recommender.framework.soulmate.common.utils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LabelConfig;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;

/**
 * Protobuf models from the JSON the server and the local store keep them in (unknown fields are
 * ignored). Text that is not such JSON throws InvalidProtocolBufferException.
 */
public class ProtoModelUtil {

    public static MessageRecord parseMessageRecord(String json) throws InvalidProtocolBufferException {
        MessageRecord.Builder builder = MessageRecord.newBuilder();
        ProtoUtils.getJsonFormatParser().merge(json, builder);
        return builder.build();
    }

    public static LabelConfig parseLabelConfig(String json) throws InvalidProtocolBufferException {
        LabelConfig.Builder builder = LabelConfig.newBuilder();
        ProtoUtils.getJsonFormatParser().merge(json, builder);
        return builder.build();
    }

    public static FeatureDetail parseFeatureDetail(String json) throws InvalidProtocolBufferException {
        FeatureDetail.Builder builder = FeatureDetail.newBuilder();
        ProtoUtils.getJsonFormatParser().merge(json, builder);
        return builder.build();
    }
}
