/*
 * Read-only view shared by UserGuideEvent and its Builder, so code can read either one the same
 * way. Each of the two enum fields has a raw int getter and a typed getter. The remaining methods
 * re-declare the MessageOrSet of MessageOrBuilder.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface UserGuideEventOrBuilder
        extends
        MessageOrBuilder {
    int getContentTypeValue();

    /**
     * Returns UNRECOGNIZED instead of null when the raw value from getContentTypeValue has no
     * constant, in both implementations shown.
     */
    UserGuideEvent.ContentType getContentType();

    int getAnswerTypeValue();

    UserGuideEvent.AnswerType getAnswerType();

    Descriptors.Descriptor getDescriptorForType();

    Map<Descriptors.FieldDescriptor, Object> getAllFields();

    boolean hasOneof(Descriptors.OneofDescriptor oneof);

    Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

    boolean hasField(Descriptors.FieldDescriptor field);

    Object getField(Descriptors.FieldDescriptor field);

    int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

    Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

    UnknownFieldSet getUnknownFields();

    List<String> findInitializationErrors();

    String getInitializationErrorString();

    boolean isInitialized();

    Message getDefaultInstanceForType();
}
