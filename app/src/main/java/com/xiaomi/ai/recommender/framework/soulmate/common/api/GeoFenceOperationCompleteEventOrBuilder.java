/*
 * Exposes read access to an event that reports geofence operations. It holds a repeated sequence
 * of GeoFenceOperation messages, readable by index, by count, as a list or as OrBuilder views. It
 * also holds a success flag wrapped in a BoolValue. Because the flag is a message and not a plain
 * bool, hasSuccess tells an unset flag apart from one set to false.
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

public interface GeoFenceOperationCompleteEventOrBuilder
    extends
    MessageOrBuilder {

    List<String> findInitializationErrors();

    @Override
    Map<Descriptors.FieldDescriptor, Object> getAllFields();

    Message getDefaultInstanceForType();

    @Override
    Descriptors.Descriptor getDescriptorForType();

    @Override
    Object getField(Descriptors.FieldDescriptor field);

    /**
     * Joins the errors from findInitializationErrors into one string, for use when isInitialized
     * is false.
     */
    String getInitializationErrorString();

    Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

    Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

    int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

    @Override
    UnknownFieldSet getUnknownFields();

    /**
     * Valid only for singular fields such as the success flag. The repeated operation sequence
     * must be checked through getRepeatedFieldCount instead, since hasField rejects repeated
     * fields with IllegalArgumentException.
     */
    @Override
    boolean hasField(Descriptors.FieldDescriptor field);

    boolean hasOneof(Descriptors.OneofDescriptor oneof);

    @Override
    boolean isInitialized();

    /**
     * <pre>
     * 记录客户端所有执行成功的操作
     * </pre>
     */
    List<GeoFenceOperation>
    getFenceOperationSeqList();

    /**
     * <pre>
     * 记录客户端所有执行成功的操作
     * </pre>
     */
    GeoFenceOperation getFenceOperationSeq(int index);

    /**
     * <pre>
     * 记录客户端所有执行成功的操作
     * </pre>
     */
    int getFenceOperationSeqCount();

    /**
     * <pre>
     * 记录客户端所有执行成功的操作
     * </pre>
     */
    List<? extends GeoFenceOperationOrBuilder>
    getFenceOperationSeqOrBuilderList();

    /**
     * <pre>
     * 记录客户端所有执行成功的操作
     * </pre>
     */
    GeoFenceOperationOrBuilder getFenceOperationSeqOrBuilder(
            int index);

    /**
     * <pre>
     * 上报操作的结果
     * </pre>
     */
    boolean hasSuccess();

    /**
     * <pre>
     * 上报操作的结果
     * </pre>
     */
    BoolValue getSuccess();

    /**
     * <pre>
     * 上报操作的结果
     * </pre>
     */
    BoolValueOrBuilder getSuccessOrBuilder();
}
