/*
 * Declares read accessors for a response message, extending protobuf's MessageOrBuilder. The
 * message carries a long code, a message string in both String and ByteString form, and a repeated
 * list of Intention entries. The Intention list can be read whole, by index, as a count, or as
 * IntentionOrBuilder views.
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

public interface IntentionResponseOrBuilder extends MessageOrBuilder {
    long getCode();

    String getMsg();

    ByteString getMsgBytes();

    List<Intention> getIntentionsList();

    Intention getIntentions(int i);

    int getIntentionsCount();

    /**
     * The wildcard element type lets the list hold either messages or builders, and callers cannot
     * add non-null elements through it.
     */
    List<? extends IntentionOrBuilder> getIntentionsOrBuilderList();

    IntentionOrBuilder getIntentionsOrBuilder(int i);

    /**
     * The generic reflective readers of MessageOrBuilder follow.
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
