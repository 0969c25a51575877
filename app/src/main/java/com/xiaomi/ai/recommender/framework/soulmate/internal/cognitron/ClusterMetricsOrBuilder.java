/*
 * Declares the read-only view shared by ClusterMetrics and ClusterMetrics.Builder, so callers can
 * read the point count and the two distances from either a built message or a builder being
 * filled. It also redeclares the reflective accessors and initialization checks inherited from
 * MessageOrBuilder.
 */
package com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface ClusterMetricsOrBuilder extends MessageOrBuilder {

    List<String> findInitializationErrors();

    Map<Descriptors.FieldDescriptor, Object> getAllFields();

    double getAverageDistanceToCenter();

    /**
     * Implementations return the ClusterMetrics default instance, whose fields are all zero.
     */
    Message getDefaultInstanceForType();

    MessageLite getDefaultInstanceForType_2();

    Descriptors.Descriptor getDescriptorForType();

    Object getField(Descriptors.FieldDescriptor fieldDescriptor);

    String getInitializationErrorString();

    double getMaxDistance();

    Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneofDescriptor);

    int getPoints();

    Object getRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i);

    int getRepeatedFieldCount(Descriptors.FieldDescriptor fieldDescriptor);

    UnknownFieldSet getUnknownFields();

    boolean hasField(Descriptors.FieldDescriptor fieldDescriptor);

    boolean hasOneof(Descriptors.OneofDescriptor oneofDescriptor);

    /**
     * Both implementations return true, because the message has no required fields.
     */
    boolean isInitialized();
}
