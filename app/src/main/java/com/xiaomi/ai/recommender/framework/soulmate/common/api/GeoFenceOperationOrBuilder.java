/*
 * Exposes read access to a single geofence operation: an operation type as an enum constant or raw
 * int, the GeoFence it acts on, and a success flag held in a BoolValue. Both the fence and the
 * flag are message fields, so each has a has-method that tells an absent value apart from one
 * present with default content.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;

import java.util.List;
import java.util.Map;

public interface GeoFenceOperationOrBuilder
    extends
    MessageOrBuilder {

    List<String> findInitializationErrors();

    @Override
    Map<Descriptors.FieldDescriptor, Object> getAllFields();

    Message getDefaultInstanceForType();

    /**
     * Gives the descriptor whose FieldDescriptors are the valid arguments to getField, hasField
     * and the other reflection methods here.
     */
    @Override
    Descriptors.Descriptor getDescriptorForType();

    @Override
    Object getField(Descriptors.FieldDescriptor field);

    String getInitializationErrorString();

    Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

    Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

    int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

    /**
     * Holds fields that were read from the wire but whose numbers are not in this type's
     * descriptor.
     */
    @Override
    UnknownFieldSet getUnknownFields();

    @Override
    boolean hasField(Descriptors.FieldDescriptor field);

    boolean hasOneof(Descriptors.OneofDescriptor oneof);

    @Override
    boolean isInitialized();

    /**
     * <pre>
     * 操作类型
     * </pre>
     */
    int getOperationTypeValue();
    /**
     * <pre>
     * 操作类型
     * </pre>
     */
    GeoFenceOperation.OperationType getOperationType();
    
    /**
     * <pre>
     * 被操作的围栏
     * </pre>
     */
    boolean hasGeofence();
    /**
     * <pre>
     * 被操作的围栏
     * </pre>
     */
    GeoFence getGeofence();
    /**
     * <pre>
     * 被操作的围栏
     * </pre>
     */
    GeoFenceOrBuilder getGeofenceOrBuilder();

    /**
     * <pre>
     * 操作的结果
     * </pre>
     */
    boolean hasSuccess();
    /**
     * <pre>
     * 操作的结果
     * </pre>
     */
    BoolValue getSuccess();
    /**
     * <pre>
     * 操作的结果
     * </pre>
     */
    BoolValueOrBuilder getSuccessOrBuilder();
}
