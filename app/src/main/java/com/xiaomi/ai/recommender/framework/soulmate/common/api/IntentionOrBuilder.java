/*
 * Declares read accessors for an intention message, extending protobuf's MessageOrBuilder. Each
 * text field comes as a String and as a ByteString. The message also has a confidence double, two
 * long times, two int scores and a String-to-String slots map. The slots map can be read whole, by
 * key with a default or with a throwing lookup, or by presence and count.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface IntentionOrBuilder extends MessageOrBuilder {
    String getTraceId();

    ByteString getTraceIdBytes();

    String getTopicName();

    ByteString getTopicNameBytes();

    String getCategory();

    ByteString getCategoryBytes();

    String getSubCategory();

    ByteString getSubCategoryBytes();

    String getName();

    ByteString getNameBytes();

    double getConfidence();

    int getSlotsCount();

    boolean containsSlots(String key);

    /**
     * Marked deprecated. getSlotsMap below returns the same Map<String, String> type.
     */
    @Deprecated
    Map<String, String> getSlots();

    Map<String, String> getSlotsMap();

    String getSlotsOrDefault(String key, String defaultValue);

    String getSlotsOrThrow(String key);

    long getBeginTime();

    long getEndTime();

    int getInitScore();

    int getDefaultScore();

    String getId();

    ByteString getIdBytes();

    /**
     * The generic reflective readers of MessageOrBuilder are restated from here on.
     * getDefaultInstanceForType_2 returns a MessageLite.
     */
    List<String> findInitializationErrors();

    @Override
    Map<Descriptors.FieldDescriptor, Object> getAllFields();

    Message getDefaultInstanceForType();

    MessageLite getDefaultInstanceForType_2();

    @Override
    Descriptors.Descriptor getDescriptorForType();

    @Override
    Object getField(Descriptors.FieldDescriptor field);

    String getInitializationErrorString();

    Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

    Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

    int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

    @Override
    UnknownFieldSet getUnknownFields();

    @Override
    boolean hasField(Descriptors.FieldDescriptor field);

    boolean hasOneof(Descriptors.OneofDescriptor oneof);

    @Override
    boolean isInitialized();
}
