/*
 * Exposes read access to a server fence prediction. It holds two repeated lists of GeoFence
 * messages, one for recommended fences and one for fences that passed probing. It also holds an
 * update time kept as a string and a lifetime in whole seconds kept as an int. Each list offers
 * the same five accessors: list, index, count, OrBuilder list and OrBuilder index, so index-based
 * reads must stay below the matching count.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface GeoFenceServerPredictedOrBuilder
    extends
    MessageOrBuilder {

    List<String> findInitializationErrors();

    @Override
    Map<Descriptors.FieldDescriptor, Object> getAllFields();

    Message getDefaultInstanceForType();

    @Override
    Descriptors.Descriptor getDescriptorForType();

    /**
     * For an unset singular field this returns the field's default value. For either fence list it
     * returns the whole List, not a single element.
     */
    @Override
    Object getField(Descriptors.FieldDescriptor field);

    String getInitializationErrorString();

    Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

    Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

    /**
     * Returns how many elements a repeated field holds; only repeated fields, such as the two
     * fence lists, are valid arguments.
     */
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
     * 推荐的围栏
     * </pre>
     */
    List<GeoFence>
    getGeoFenceList();
    /**
     * <pre>
     * 推荐的围栏
     * </pre>
     */
    GeoFence getGeoFence(int index);
    /**
     * <pre>
     * 推荐的围栏
     * </pre>
     */
    int getGeoFenceCount();
    /**
     * <pre>
     * 推荐的围栏
     * </pre>
     */
    List<? extends GeoFenceOrBuilder>
    getGeoFenceOrBuilderList();
    /**
     * <pre>
     * 推荐的围栏
     * </pre>
     */
    GeoFenceOrBuilder getGeoFenceOrBuilder(
            int index);

    /**
     * <pre>
     * 更新时间
     * </pre>
     */
    String getUpdateTime();
    /**
     * <pre>
     * 更新时间
     * </pre>
     */
    com.google.protobuf.ByteString
    getUpdateTimeBytes();

    /**
     * <pre>
     * 通过探测的围栏
     * </pre>
     */
    List<GeoFence>
    getPassedProbeFenceList();
    /**
     * <pre>
     * 通过探测的围栏
     * </pre>
     */
    GeoFence getPassedProbeFence(int index);
    /**
     * <pre>
     * 通过探测的围栏
     * </pre>
     */
    int getPassedProbeFenceCount();
    /**
     * <pre>
     * 通过探测的围栏
     * </pre>
     */
    List<? extends GeoFenceOrBuilder>
    getPassedProbeFenceOrBuilderList();
    /**
     * <pre>
     * 通过探测的围栏
     * </pre>
     */
    GeoFenceOrBuilder getPassedProbeFenceOrBuilder(
            int index);

    /**
     * <pre>
     * 围栏的生命周期(刷新频率)，单位是秒
     * </pre>
     */
    int getTtlSecond();
}
