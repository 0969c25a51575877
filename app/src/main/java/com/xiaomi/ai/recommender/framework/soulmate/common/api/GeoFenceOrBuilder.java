package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;

import java.util.List;
import java.util.Map;

/**
 * Read view of one fence. latitude, longitude and radiusInMeters are plain doubles without
 * presence, so an unset value reads as 0.0 and cannot be told from a real zero. A fence at 0.0,
 * 0.0 with radius 0 is what an empty message looks like. hasTestInProbeFence is a message field,
 * so hasHasTestInProbeFence separates a value that was never reported from one that was. The debug
 * map holds at most one value per key. getDebugOrThrow throws IllegalArgumentException for an
 * absent key, while getDebugOrDefault returns the supplied default. getDebug is the deprecated
 * alias of getDebugMap.
 */
public interface GeoFenceOrBuilder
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

    /**
     * <pre>
     * 唯一标识id
     * </pre>
     */
    String getFenceId();
    /**
     * <pre>
     * 唯一标识id
     * </pre>
     */
    com.google.protobuf.ByteString
    getFenceIdBytes();

    /**
     * <pre>
     * 位置类型
     * </pre>
     */
    int getLocationValue();
    /**
     * <pre>
     * 位置类型
     * </pre>
     */
    GeoFence.Location getLocation();

    /**
     * <pre>
     * poi名称
     * </pre>
     */
    String getPoiName();
    /**
     * <pre>
     * poi名称
     * </pre>
     */
    com.google.protobuf.ByteString
    getPoiNameBytes();

    /**
     * <pre>
     * 纬度
     * </pre>
     */
    double getLatitude();

    /**
     * <pre>
     * 经度
     * </pre>
     */
    double getLongitude();

    /**
     * <pre>
     * 范围
     * </pre>
     */
    double getRadiusInMeters();

    /**
     * <pre>
     * 业务类型
     * </pre>
     */
    int getBusinessTypeValue();
    /**
     * <pre>
     * 业务类型
     * </pre>
     */
    GeoFence.BusinessType getBusinessType();

    /**
     * <pre>
     * 是否已在探测围栏中测试
     * </pre>
     */
    boolean hasHasTestInProbeFence();
    /**
     * <pre>
     * 是否已在探测围栏中测试
     * </pre>
     */
    BoolValue getHasTestInProbeFence();
    /**
     * <pre>
     * 是否已在探测围栏中测试
     * </pre>
     */
    BoolValueOrBuilder getHasTestInProbeFenceOrBuilder();

    /**
     * <pre>
     * 学习状态
     * </pre>
     */
    int getLearningStatusValue();
    /**
     * <pre>
     * 学习状态
     * </pre>
     */
    GeoFence.LearningStatus getLearningStatus();

    /**
     * <pre>
     * 调试信息
     * </pre>
     */
    String getDebugInfo();
    /**
     * <pre>
     * 调试信息
     * </pre>
     */
    com.google.protobuf.ByteString
    getDebugInfoBytes();

    /**
     * <pre>
     * 调试信息映射
     * </pre>
     */
    int getDebugCount();
    /**
     * <pre>
     * 调试信息映射
     * </pre>
     */
    boolean containsDebug(
            String key);
    /**
     * Use {@link #getDebugMap()} instead.
     */
    @Deprecated
    Map<String, String>
    getDebug();
    /**
     * <pre>
     * 调试信息映射
     * </pre>
     */
    Map<String, String>
    getDebugMap();
    /**
     * <pre>
     * 调试信息映射
     * </pre>
     */

    String getDebugOrDefault(
            String key,
            String defaultValue);
    /**
     * <pre>
     * 调试信息映射
     * </pre>
     */

    String getDebugOrThrow(
            String key);
}
